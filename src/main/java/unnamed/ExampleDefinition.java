/*
 * Immutable record of one example, searchable by its id and text. It is built from a parsed asset
 * document and the three parts of the asset name. fromDocument gathers the file and demo child
 * elements in document order, then reads the attributes, using an empty string for any attribute
 * that is missing.
 */
package unnamed;

import com.ixvevio.examples.demo.DemoItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One example as its definition asset describes it. Category, title and class name come from the
 * asset's path (ExampleDefinition/Category/Title/ClassName.xml), the rest from its XML:
 * {@code <example id="uuid" package="..." icon="..." subtitle="..."><file name="...">path</file>
 * <demo title="..."/></example>}.
 */
public class ExampleDefinition implements SearchableItem {
    public final String id;
    public final String category;
    public final String title;
    public final String subtitle;
    public final String className;
    public final String packageName;
    public final String iconName;
    /** File name to the file's path in the source tree. */
    public final Map<String, String> files;
    public final List<DemoItem> demos;

    public ExampleDefinition(String id, String category, String title, String subtitle, String className,
                             String packageName, String iconName, Map<String, String> files, List<DemoItem> demos) {
        this.id = id;
        this.category = category;
        this.title = title;
        this.subtitle = subtitle;
        this.className = className;
        this.packageName = packageName;
        this.iconName = iconName;
        this.files = files;
        this.demos = demos;
    }

    /**
     * name.first, second and third become category, title and class name. A repeated file name
     * keeps the last path, while the LinkedHashMap keeps that name at its first position.
     */
    public static ExampleDefinition fromDocument(StringTriple name, AssetDocument document) {
        Map<String, String> files = new LinkedHashMap<>();
        for (AssetDocument file : document.children("file")) {
            files.put(file.get("name", ""), file.text);
        }
        List<DemoItem> demos = new ArrayList<>();
        for (AssetDocument demo : document.children("demo")) {
            demos.add(new DemoItem(demo.get("title", "")));
        }
        return new ExampleDefinition(document.get("id", ""), name.first, name.second, document.get("subtitle", ""),
                name.third, document.get("package", ""), document.get("icon", ""), files, demos);
    }

    @Override
    public UUID getId() {
        // Throws IllegalArgumentException when id is not in UUID form, as when the id attribute
        // was absent.
        return UUID.fromString(id);
    }

    @Override
    public String getSearchText() {
        // Joins title, subtitle and category with single spaces so one search text matches any of
        // them.
        return title + " " + subtitle + " " + category;
    }
}
