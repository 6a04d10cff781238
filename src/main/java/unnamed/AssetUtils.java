/*
 * Reads text from an app asset or from a given input stream into one string, line by line,
 * decoding with the platform default charset. Both methods catch read errors and print the stack
 * trace, so callers get a partial or empty string instead of an exception.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetUtils {

    public static String readAsset(final Context context, final String assetName) {
        try {
            final InputStream is = context.getAssets().open(assetName);
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            final StringBuilder builder = new StringBuilder();
            String line;
            // readLine strips each line terminator and one newline is appended back, so "a\r\nb"
            // comes out as "a\nb\n", and a non-empty result always ends with a newline.
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }
            reader.close();
            return builder.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        InputStreamReader ireader = null;
        BufferedReader breader = null;
        try {
            ireader = new InputStreamReader(is);
            breader = new BufferedReader(ireader);
            String line;
            while ((line = breader.readLine()) != null) sb.append(line).append("\n");
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (ireader != null) ireader.close();
                // The finally block also closes the stream the caller passed in, so that stream
                // cannot be read again; a failure while closing is printed, not thrown.
                if (is != null) is.close();
                if (breader != null) breader.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return sb.toString();
    }
}
