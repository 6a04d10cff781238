/*
 * An immutable row of the examples list; isHeader decides whether it is a category title or an
 * example with an icon name and id.
 */
package unnamed;

/**
 * A row of the examples list: a category header, or an example with its icon and id.
 */
public class ListItem {
    public final String title;
    public final String iconName;
    public final String id;
    public final boolean isHeader;

    public ListItem(String title, String iconName, String id, boolean isHeader) {
        this.title = title;
        this.iconName = iconName;
        this.id = id;
        this.isHeader = isHeader;
    }
}
