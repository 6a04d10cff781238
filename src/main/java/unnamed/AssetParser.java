/*
 * Builds an AssetDocument tree from an XML stream with Android's pull parser. A stack of open
 * elements tracks nesting: each start tag becomes a child of the element on top of the stack and
 * is pushed, and each end tag pops it. Text is added to whichever element is open.
 */
package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Reads an XML asset into an AssetDocument tree.
 */
public class AssetParser {
    /**
     * Closes the stream. Malformed XML is reported as an IOException, like a failed read.
     */
    public AssetDocument parse(InputStream inputStream) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            Deque<AssetDocument> open = new ArrayDeque<>();
            AssetDocument root = null;
            // Before the first next(), getEventType gives START_DOCUMENT, which matches none of
            // the branches.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    AssetDocument element = new AssetDocument(parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        element.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    // The first start tag read while no element is open becomes the root.
                    if (open.isEmpty()) {
                        root = element;
                    } else {
                        open.peek().children.add(element);
                    }
                    open.push(element);
                } else if (event == XmlPullParser.TEXT && !open.isEmpty()) {
                    // Text chunks are trimmed and then joined, so spacing between them is lost.
                    // For example, "a <b/> c" gives the outer element the text "ac".
                    open.peek().text += parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    open.pop();
                }
            }
            // Reached when the document ended without any start tag.
            if (root == null) throw new IOException("No root element");
            return root;
        } catch (XmlPullParserException e) {
            // The cause is kept, so callers handle a single exception type.
            throw new IOException(e);
        } finally {
            // Runs on success and on every failure, so the stream is always closed.
            inputStream.close();
        }
    }
}
