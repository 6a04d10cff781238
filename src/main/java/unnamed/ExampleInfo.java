/*
 * Holds the display data for one example: its title, subtitle, demo items and the name of its XML
 * layout, which is taken from an ExampleDefinition's files map.
 */
package unnamed;

import com.ixvevio.examples.demo.DemoItem;

import java.util.List;
import java.util.Map;

public class ExampleInfo {

    public final String title;
    public final String subtitle;
    public final String xmlLayoutName;
    public final List<DemoItem> demos;

    public ExampleInfo(String title, String subtitle, String xmlLayoutName, List<DemoItem> demos) {
        this.title = title;
        this.subtitle = subtitle;
        this.xmlLayoutName = xmlLayoutName;
        this.demos = demos;
    }

    public static ExampleInfo fromItem(ExampleDefinition item) {

        String xmlLayoutName = findXmlLayoutName(item);

        return new ExampleInfo(item.title, item.subtitle, xmlLayoutName, item.demos);
    }


    public static String findXmlLayoutName(ExampleDefinition item) {
        String key;
        String value = "";
        // Scans every file entry and keeps the value of the last key containing .xml, in the map's
        // iteration order. A single XML entry therefore gives its own value, and no XML entry
        // leaves an empty string.
        for (Map.Entry<String, String> entry : item.files.entrySet()) {
            key = entry.getKey();
            if (!key.contains(".xml")) continue;
            value = entry.getValue();
        }
        return value;
    }
}
