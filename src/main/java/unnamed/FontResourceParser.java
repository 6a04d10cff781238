/*
 * Parses an Android font-family XML resource into one of two results: a set of local font files,
 * or a font provider request with fetch settings. parse moves to the first start tag and hands off
 * to parseFontFamily, which checks the tag and reads the family's attributes. When the provider
 * authority, package and query are all present, the children are skipped and a ProviderFontFamily
 * is built with certificates loaded from a resource array. Otherwise each font child becomes a
 * FontFile. Each TypedArray is recycled once its values are read, and skipElement keeps the parser
 * aligned by consuming whole subtrees.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.core.provider.FontRequest;
import androidx.core.R;

public class FontResourceParser {
    /**
     * On API 21 and later the type comes straight from TypedArray.getType. Earlier versions read
     * the entry into a TypedValue and return its type field.
     */
    public static int getAttributeType(TypedArray typedArray, int i) {
        if (Build.VERSION.SDK_INT >= 21) {
            return typedArray.getType(i);
        }
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(i, typedValue);
        return typedValue.type;
    }

    /**
     * Events are consumed until a START_TAG (2) or END_DOCUMENT (1). Reaching the end first means
     * the document has no element, which is reported as a parse error.
     */
    public static FontFamilyEntry parse( XmlPullParser xmlPullParser,  Resources resources) throws XmlPullParserException, IOException {
        int next;
        do {
            next = xmlPullParser.next();
        } while (next != 2 && next != 1);
        if (next == 2) {
            return parseFontFamily(xmlPullParser, resources);
        }
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * A resource id of 0 or an empty array yields an empty list. If the first entry is a reference
     * (type 1), each entry is read as its own string array, so an array of two references gives
     * two inner lists, and entries whose id resolves to 0 are skipped. Otherwise the whole
     * resource is read as one string array, giving a single inner list. The TypedArray is recycled
     * in the finally block on every path.
     */
    public static List<List<byte[]>> loadCertificates( Resources resources,  int i) {
        if (i == 0) {
            return Collections.emptyList();
        }
        TypedArray obtainTypedArray = resources.obtainTypedArray(i);
        try {
            if (obtainTypedArray.length() == 0) {
                return Collections.emptyList();
            }
            List<List<byte[]>> arrayList = new ArrayList();
            if (getAttributeType(obtainTypedArray, 0) == 1) {
                for (int i2 = 0; i2 < obtainTypedArray.length(); i2++) {
                    int resourceId = obtainTypedArray.getResourceId(i2, 0);
                    if (resourceId != 0) {
                        arrayList.add(decodeCertificates(resources.getStringArray(resourceId)));
                    }
                }
            } else {
                 List<byte[]> decodeCertificates = decodeCertificates(resources.getStringArray(i));
                arrayList.add(decodeCertificates);
            }
            return arrayList;
        } finally {
            obtainTypedArray.recycle();
        }
    }

    public static FontFamilyEntry parseFontFamily( XmlPullParser xmlPullParser,  Resources resources) throws XmlPullParserException, IOException {
        // require throws unless the parser sits on a start tag named font-family.
        xmlPullParser.require(2, null, "font-family");
        if (xmlPullParser.getName().equals("font-family")) {
            return parseFontFamilyBody(xmlPullParser, resources);
        }
        skipElement(xmlPullParser);
        return null;
    }

    public static FontFamilyEntry parseFontFamilyBody( XmlPullParser xmlPullParser,  Resources resources) throws XmlPullParserException, IOException {
        // The fetch strategy defaults to 1 and the timeout to 500 when the attributes are absent.
        // The certificate resource id defaults to 0, which loadCertificates turns into an empty
        // list.
        TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.FontFamily);
         String string = obtainAttributes.getString(R.styleable.FontFamily_fontProviderAuthority);
         String string2 = obtainAttributes.getString(R.styleable.FontFamily_fontProviderPackage);
         String string3 = obtainAttributes.getString(R.styleable.FontFamily_fontProviderQuery);
        int resourceId = obtainAttributes.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0);
        int integer = obtainAttributes.getInteger(R.styleable.FontFamily_fontProviderFetchStrategy, 1);
        int integer2 = obtainAttributes.getInteger(R.styleable.FontFamily_fontProviderFetchTimeout, 500);
         String string4 = obtainAttributes.getString(R.styleable.FontFamily_fontProviderSystemFontFamily);
        obtainAttributes.recycle();
        // Missing any one of authority, package or query means the family is treated as a list of
        // inline font elements instead of a provider request.
        if (string == null || string2 == null || string3 == null) {
             List<FontFile> arrayList = new ArrayList<>();
            // The loop runs until the next END_TAG (3). Each child subtree is fully consumed by
            // parseFont or skipElement, so the end tag reached is the family's own.
            while (xmlPullParser.next() != 3) {
                if (xmlPullParser.getEventType() == 2) {
                    if (xmlPullParser.getName().equals("font")) {
                        arrayList.add(parseFont(xmlPullParser, resources));
                    } else {
                        skipElement(xmlPullParser);
                    }
                }
            }
            // A family with no font children gives null rather than an empty FontFamilyFiles.
            if (arrayList.isEmpty()) {
                return null;
            }
            return new FontFamilyFiles((FontFile[]) arrayList.toArray(new FontFile[arrayList.size()]));
        }
        // Provider families ignore their children, so each child is skipped whole before the
        // certificates are loaded.
        while (xmlPullParser.next() != 3) {
            skipElement(xmlPullParser);
        }
        List<List<byte[]>> loadCertificates = loadCertificates(resources, resourceId);
        return new ProviderFontFamily(new FontRequest( string,  string2, string3, loadCertificates), integer, integer2, string4);
    }

    /**
     * For each attribute, the non-android attribute is preferred and the android-namespace
     * attribute is the fallback when the first has no value. Weight defaults to 400. A style value
     * of 1 means italic. ttcIndex defaults to 0 and the resource id to 0.
     */
    public static FontFile parseFont( XmlPullParser xmlPullParser,  Resources resources) throws XmlPullParserException, IOException {
        int c;
        boolean z;
        TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.FontFamilyFont);
        int i = !obtainAttributes.hasValue(R.styleable.FontFamilyFont_fontWeight) ? R.styleable.FontFamilyFont_android_fontWeight : R.styleable.FontFamilyFont_fontWeight;
        int i2 = !obtainAttributes.hasValue(R.styleable.FontFamilyFont_fontStyle) ? R.styleable.FontFamilyFont_android_fontStyle : R.styleable.FontFamilyFont_fontStyle;
        if (!obtainAttributes.hasValue(R.styleable.FontFamilyFont_ttcIndex)) {
            c = R.styleable.FontFamilyFont_android_ttcIndex;
        } else {
            c = R.styleable.FontFamilyFont_ttcIndex;
        }
        int i3 = !obtainAttributes.hasValue(R.styleable.FontFamilyFont_fontVariationSettings) ? R.styleable.FontFamilyFont_android_fontVariationSettings : R.styleable.FontFamilyFont_fontVariationSettings;
        int i4 = !obtainAttributes.hasValue(R.styleable.FontFamilyFont_font) ? R.styleable.FontFamilyFont_android_font : R.styleable.FontFamilyFont_font;
        int i5 = obtainAttributes.getInt(i, 400);
        if (1 == obtainAttributes.getInt(i2, 0)) {
            z = true;
        } else {
            z = false;
        }
        // i2 is reused here to hold the ttc index; its earlier role as an attribute index ends at
        // the italic check.
        i2 = obtainAttributes.getInt(c, 0);
        int resourceId = obtainAttributes.getResourceId(i4, 0);
         // The font attribute is read twice: once as a resource id and once as its raw string,
         // which becomes the file name.
         String string = obtainAttributes.getString(i4);
         String string2 = obtainAttributes.getString(i3);
        obtainAttributes.recycle();
        // The font element's children are not read; the parser is advanced past them to the font's
        // own end tag.
        while (xmlPullParser.next() != 3) {
            skipElement(xmlPullParser);
        }
        return new FontFile(string, i5, z, string2, i2, resourceId);
    }

    /**
     * Expects the parser to be on a start tag. depth counts open elements: +1 on each START_TAG
     * and -1 on each END_TAG, and the method returns when the matching end tag brings depth to 0.
     * For <a><b/></a> starting on a, the depth goes 1, 2, 1, 0.
     */
    public static void skipElement( XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        int i = 1;
        while (i > 0) {
            int next = xmlPullParser.next();
            if (next != 2) {
                if (next == 3) {
                    i--;
                }
            } else {
                i++;
            }
        }
    }

    /**
     * Each string is Base64-decoded with flags 0 into one byte array, keeping the input order; an
     * empty array gives an empty list.
     */
    public static List<byte[]> decodeCertificates( String[] strArr) {
         List<byte[]> arrayList = new ArrayList();
         for (String decode : strArr) {
             byte[] decode2 = Base64.decode(decode, 0);
            arrayList.add(decode2);
        }
        return arrayList;
    }

    /**
     * The result for a family of local fonts; the array passed in is stored as given.
     */
    public static final class FontFamilyFiles implements FontFamilyEntry {
         public final FontFile[] fontFiles;

        public FontFamilyFiles( FontFile[] fontFileArr) {
            this.fontFiles =  fontFileArr;
        }

        public FontFile[] getFontFiles() {
            return this.fontFiles;
        }
    }

    /**
     * The result for a provider-backed family: the FontRequest plus the fetch strategy, the
     * timeout in milliseconds and an optional system family name, all read from the family's
     * attributes.
     */
    public static final class ProviderFontFamily implements FontFamilyEntry {
         public final FontRequest request;
        public final int fetchStrategy;
        public final int timeoutMillis;
         public final String systemFamilyName;

        public ProviderFontFamily( FontRequest fontRequest, int i, int i2,  String str) {
            this.request = fontRequest;
            this.fetchStrategy = i;
            this.timeoutMillis = i2;
            this.systemFamilyName =  str;
        }

        public int getFetchStrategy() {
            return this.fetchStrategy;
        }

        public FontRequest getRequest() {
            return this.request;
        }

        public String getSystemFamilyName() {
            return this.systemFamilyName;
        }

        public int getTimeoutMillis() {
            return this.timeoutMillis;
        }
    }

    /**
     * One font element's settings. resourceId is 0 when the font attribute is not a resource
     * reference, and fileName then holds whatever string value it has.
     */
    public static final class FontFile {
         public final String fileName;
         public int weight;
         public boolean italic;
         public String variationSettings;
         public int ttcIndex;
         public int resourceId;

        public FontFile( String str, int i, boolean z,  String str2, int i2, int i3) {
            this.fileName =  str;
            this.weight = i;
            this.italic = z;
            this.variationSettings =  str2;
            this.ttcIndex = i2;
            this.resourceId = i3;
        }

        public String getFileName() {
            return this.fileName;
        }

        public int getResourceId() {
            return this.resourceId;
        }

        public int getTtcIndex() {
            return this.ttcIndex;
        }

        public String getVariationSettings() {
            return this.variationSettings;
        }

        public int getWeight() {
            return this.weight;
        }

        public boolean isItalic() {
            return this.italic;
        }
    }

    /**
     * A common type that lets parsing return either FontFamilyFiles or ProviderFontFamily.
     */
    public interface FontFamilyEntry {
    }
}
