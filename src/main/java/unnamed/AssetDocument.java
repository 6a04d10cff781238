/*
 * A mutable tree node. The parser fills attributes in document order, which the LinkedHashMap
 * keeps, and appends children as their elements are read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One element of a parsed XML asset: its name, attributes, text and child elements. The document
 * itself is its root element.
 */
public class AssetDocument {
    public final String name;
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<AssetDocument> children = new ArrayList<>();
    /**
     * Never null; the parser only appends to it.
     */
    public String text = "";

    public AssetDocument(String name) {
        this.name = name;
    }

    /**
     * Returns fallback when the attribute is absent.
     */
    public String get(String attribute, String fallback) {
        String value = attributes.get(attribute);
        // An attribute that is present with an empty value is returned as it is, not replaced by
        // fallback.
        return value != null ? value : fallback;
    }

    public List<AssetDocument> children(String childName) {
        List<AssetDocument> result = new ArrayList<>();
        // Matching children keep their document order. No match gives an empty list, never null.
        for (AssetDocument child : children) {
            if (child.name.equals(childName)) result.add(child);
        }
        return result;
    }
}
