/*
 * Keeps a stack of weak references to XML parsers that arrive as attribute sets. It reports when a
 * new depth-1 parser begins while the parser below it sits on an include start tag.
 */
package unnamed;

import android.util.AttributeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IncludeParserTracker {

    public final Deque<WeakReference<XmlPullParser>> parserStack = new ArrayDeque<>();

    public IncludeParserTracker() {
    }

    // A missing parser, or one that cannot report its state, counts as finished.
    public static boolean isEndOrDocument(XmlPullParser parser) {
        try {
            // In XmlPullParser, event 3 is END_TAG and 1 is END_DOCUMENT. A cleared weak reference
            // also arrives here as null.
            return parser == null || (parser.getEventType() == 3 || parser.getEventType() == 1);
        } catch (XmlPullParserException e) {
            return true;
        }
    }

    /**
     * Pops finished or collected parsers from the top until one is still mid-document, or returns
     * null once the stack is empty.
     */
    public static XmlPullParser findActiveParser(Deque<WeakReference<XmlPullParser>> parserStack) {
        while (!parserStack.isEmpty()) {
            WeakReference<XmlPullParser> ref = parserStack.peek();
            XmlPullParser parser = ref.get();
            if (!isEndOrDocument(parser)) {
                return parser;
            }

            parserStack.pop();
        }

        return null;
    }

    public static boolean isIncludeTag(XmlPullParser parentParser, XmlPullParser parser) {
        try {
            // Event 2 is START_TAG; a parser compared with itself never counts.
            if (parser != null && parentParser != parser && parser.getEventType() == 2) {
                if ("include".equals(parser.getName())) {
                    return true;
                }
            }
        } catch (XmlPullParserException e) {
        }

        return false;
    }

    public boolean handleIncludeTag(AttributeSet attrs) {
        if (attrs instanceof XmlPullParser) {
            XmlPullParser attrsParser = (XmlPullParser) attrs;
            if (attrsParser.getDepth() == 1) {
                XmlPullParser activeParser = findActiveParser(this.parserStack);
                // Every depth-1 parser is pushed, whether or not it came from an include.
                this.parserStack.push(new WeakReference<>(attrsParser));
                if (isIncludeTag(attrsParser, activeParser)) {
                    return true;
                }
            }
        }

        return false;
    }
}
