/*
 * Supplies a list of ListItem entries through one method.
 */
package unnamed;

import java.util.List;

public interface ItemListProvider {
    List<ListItem> getItems();
}
