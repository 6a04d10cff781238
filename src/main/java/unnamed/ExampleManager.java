/*
 * Loads every example definition from the assets once, then answers lookups by id, fragment class
 * and source URL. load sorts the paths before parsing so the list order is stable, and takes the
 * base URL from a string resource. The other methods only read the list.
 */
package unnamed;

import android.content.Context;

import com.ixvevio.examples.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The examples the app offers, loaded from the definition assets.
 */
public class ExampleManager {
    public final List<ExampleDefinition> examples;
    public final String sourceBaseUrl;

    public ExampleManager(List<ExampleDefinition> examples, String sourceBaseUrl) {
        this.examples = examples;
        this.sourceBaseUrl = sourceBaseUrl;
    }

    /**
     * Examples come sorted by asset path, so by category and then by title. Assets that can't be
     * read are left out.
     */
    public static ExampleManager load(Context context) {
        AssetLoader loader = new AssetLoader(context);
        // Copied into an ArrayList so the collected paths can be sorted in place.
        List<String> paths = new ArrayList<>(loader.collectPaths());
        Collections.sort(paths);
        List<ExampleDefinition> examples = new ArrayList<>();
        for (String path : paths) {
            AssetDocument document = loader.parseAsset(path);
            if (document != null) {
                examples.add(ExampleDefinition.fromDocument(loader.parseAssetName(path), document));
            }
        }
        return new ExampleManager(examples, context.getString(R.string.example_source_base_url));
    }

    /**
     * Null when no example has this id.
     */
    public ExampleDefinition getExample(String id) {
        for (ExampleDefinition example : examples) {
            // Calls equals on the stored id, so a null argument matches nothing rather than
            // throwing.
            if (example.id.equals(id)) return example;
        }
        return null;
    }

    public String getFragmentClass(ExampleDefinition example) {
        // Builds the fully qualified name; for example, package a.b with class C gives a.b.C.
        return example.packageName + "." + example.className;
    }

    /**
     * The URL of the example's main source file: the one named after its fragment class.
     */
    public String getSourceUrl(ExampleDefinition example) {
        // The lookup key is the class name plus .java; for example, class Demo looks up Demo.java.
        return sourceBaseUrl + example.files.get(example.className + ".java");
    }
}
