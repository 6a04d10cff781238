/*
 * Walks the app's bundled assets under the ExampleDefinition folder and hands a chosen asset to
 * AssetParser. listFiles gathers root/dir/entry paths, and collectPaths lists each of those again
 * as a folder, so its paths have four segments. That is the shape parseAssetName splits apart. An
 * IOException is printed and that folder skipped, so results can be partial.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AssetLoader {

    /**
     * This list is never cleared, so each collectPaths call appends to it and a second call
     * repeats every entry.
     */
    public final List<String> paths = new ArrayList<>();

    public Context context;

    public AssetLoader(Context context) {
        this.context = context;
    }

    public List<String> collectPaths() {
        List<String> dirResult = listFiles("ExampleDefinition");

        for (String dir : dirResult) {
            try {
                String[] files = context.getAssets().list(dir);

                for (String f : files) {
                    paths.add(dir + "/" + f);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return paths;
    }

    public final List<String> listFiles(String directoryPath) {
        List<String> output = new ArrayList<>();
        try {
            String[] chartDirectories = context.getAssets().list(directoryPath);

            for (String dir : chartDirectories) {
                String subDirPath = directoryPath + "/" + dir;
                String[] dirFiles = context.getAssets().list(subDirPath);

                for (String dirFile : dirFiles) {
                    output.add(directoryPath + "/" + dir + "/" + dirFile);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return output;
    }

    public AssetDocument parseAsset(String asset) {
        try {
            InputStream inputStream = context.getAssets().open(asset);
            return new AssetParser().parse(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null is returned when opening or parsing throws an IOException.
        return null;
    }

    public StringTriple parseAssetName(String path) {
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length; i++) {
            // Underscores become spaces in every segment, e.g. Line_Charts gives Line Charts.
            parts[i] = parts[i].replaceAll("_", " ");
        }

        // Expected layout: root/category/name/file.ext
        String category = parts[1];
        String name = parts[2];
        // file name without extension
        String className = parts[3].split("\\.")[0];

        // Paths with fewer than four segments throw ArrayIndexOutOfBoundsException above. The
        // class name keeps only the text before the first dot, so a.b.c yields a.
        return new StringTriple(category, name, className);
    }
}
