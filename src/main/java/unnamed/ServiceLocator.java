package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * 简单的服务定位器实现：按类型注册、解析和移除实例。
 * */
public class ServiceLocator implements AttachContext, SceneController {
    /**
     * 服务字典
     */
    public final HashMap<Class<?>, Object> instances;

    /**
     * Parent context, asked for types not registered here; null while detached.
     */
    public AttachContext parent;

    public ServiceLocator() {
        instances = new HashMap<>();
    }

    /**
     * Each exact Class key holds one instance. Registering the same class again replaces the old
     * one, and getService returns null for a type registered neither here nor in the parent.
     */
    @Override
    public <T> void register(@NonNull Class<T> type, @NonNull T instance) {
        /**
         * 变量：instance
         * 类型：T
         * 含义：注册的服务实例
         */
        instances.put(type, instance);
    }

    /**
     * 根据服务类型返回对应实例
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getService(@NonNull Class<T> type) {
        /**
         * instances 类型：HashMap<Class<?>, Object>
         * 含义：已注册的实例集合
         */
        T instance = (T) instances.get(type);
        // A type not registered here is looked up in the parent context, when attached to one.
        return instance == null && parent != null ? parent.getService(type) : instance;
    }

    /**
     * 取消注册
     *
     * @param type 类型：Class<T>
     * @param <T>  服务类型
     */
    @Override
    public <T> void unregister(@NonNull Class<T> type) {
        /**
         * 变量：type
         * 类型：Class<T>
         * 含义：要移除的服务接口类
         */
        instances.remove(type);
    }

    /**
     * Attaches to a parent context; the services registered here stay.
     */
    @Override
    public void setServiceLocator(AttachContext parent) {
        this.parent = parent;
    }

    @Override
    public void reset() {
        parent = null;
    }

    @Override
    public boolean isInitialized() {
        return parent != null;
    }
}
