package unnamed;

/**
 * A controller that can be reset, given a service locator, and asked whether it is initialized.
 */
public interface SceneController {

    /**
     * 重置控制器。
     */
    void reset();

    /**
     * 设置控制器使用的服务定位器。
     *
     * @param locator 类型：{@link AttachContext}
     *                含义：服务定位器，用于注册和解析所需的服务依赖。
     */
    void setServiceLocator(AttachContext locator);

    /**
     * 返回控制器是否已初始化。
     *
     * @return 是否已初始化。
     */
    boolean isInitialized();
}
