/*
 * Holds two arrays of style attribute ids and constants that index into them; the arrays' contents
 * and order must stay as they are, since the index constants name fixed positions.
 */
package unnamed;

// 样式属性 ID 数组及其中各属性的下标
public final class AttrIds {

    public static final int[] viewAttrIds = {
            16842931,
            2130969091,
            2130969092,
            2130969093,
            2130969143,
            2130969154,
            2130969155
    };

    public static final int[] configAttrIds = {
            2130969080,
            2130969439
    };

    /**
     * styleIndex0 to styleIndex6 span the seven entries of viewAttrIds, and attrIndex0 and
     * attrIndex1 span the two of configAttrIds.
     */
    public static final int attrIndex0 = 0;

    public static final int styleIndex1 = 1;

    public static final int styleIndex2 = 2;

    public static final int styleIndex3 = 3;

    public static final int styleIndex4 = 4;

    public static final int styleIndex5 = 5;

    public static final int styleIndex6 = 6;

    public static final int styleIndex0 = 0;

    public static final int attrIndex1 = 1;
}
