/*
 * Search index contract: a UUID identity and the text matched against queries.
 */
package unnamed;

import java.util.UUID;

/**
 * An item the search index can find: its id and the text it is found by.
 */
public interface SearchableItem {
    UUID getId();

    String getSearchText();
}
