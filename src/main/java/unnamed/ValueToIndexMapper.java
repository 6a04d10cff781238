package unnamed;

/**
 * Maps a float value to an int index; each implementation sets the rule.
 */
public interface ValueToIndexMapper {

    /**
     * 根据值映射到索引。
     *
     * @param value 类型：{@code float}
     *              含义：值
     * @return 映射后的索引
     */
    int mapToIndex(float value);
}
