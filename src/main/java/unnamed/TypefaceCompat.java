/*
 * Static helpers that build Typefaces. An implementation chosen once by SDK level in the static
 * initializer does the work, and a 16-entry LRU cache keeps typefaces loaded from resources, keyed
 * by package name, resource id and style. createFromFontInfo handles two kinds of font-family
 * entry: provider families, tried first as an installed system family and otherwise fetched
 * through FontsContractCompat, and file families, loaded through impl. Non-null results of
 * createFromFontInfo and createFromResource go into the cache, and getCachedTypeface looks up the
 * same key. A callback, when given, is notified of success or failure on the supplied handler.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

public class TypefaceCompat {
    public static final TypefaceCompatBaseImpl impl;
    public static final LruCache<String, Typeface> typefaceCache;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        TypefaceCompatBaseImpl typefaceCompatBaseImpl;
        // Highest level first, so the first matching branch wins; on API 24 or 25 the API 24
        // implementation is used only if isSupported(), otherwise the API 21 one.
        if (sdkInt >= 29) {
            typefaceCompatBaseImpl = new TypefaceCompatApi29Impl();
        } else if (sdkInt >= 28) {
            typefaceCompatBaseImpl = new TypefaceCompatApi28Impl();
        } else if (sdkInt >= 26) {
            typefaceCompatBaseImpl = new TypefaceCompatApi26Impl();
        } else if (sdkInt >= 24 && TypefaceCompatApi24Impl.isSupported()) {
            typefaceCompatBaseImpl = new TypefaceCompatApi24Impl();
        } else if (sdkInt >= 21) {
            typefaceCompatBaseImpl = new TypefaceCompatApi21Impl();
        } else {
            typefaceCompatBaseImpl = new TypefaceCompatBaseImpl();
        }
        impl = typefaceCompatBaseImpl;
        typefaceCache = new LruCache<>(16);
    }

    /**
     * A null context throws IllegalArgumentException; below API 21 a font file matching the
     * typeface is tried before the platform's Typeface.create.
     */
    public static Typeface createFromTypeface(Context context, Typeface typeface, int i) {
        if (context != null) {
            if (Build.VERSION.SDK_INT < 21) {
                Typeface reservedFont = findFallbackTypeface(context, typeface, i);
                if (reservedFont != null) {
                    return reservedFont;
                }
            }
            return Typeface.create(typeface, i);
        }
        throw new IllegalArgumentException("Context cannot be null");
    }

    public static Typeface createFromFontFiles(Context context, CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] fontInfoArr, int i) {
        return impl.createFromFontFiles(context, cancellationSignal, fontInfoArr, i);
    }

    public static Typeface createFromFontInfo(Context context, FontResourceParser.FontFamilyEntry fontFamilyEntry, Resources resources, int i, int i2, ResourcesCompat.FontCallback fontCallback, Handler handler, boolean z) {
        Typeface create;
        if (fontFamilyEntry instanceof FontResourceParser.ProviderFontFamily) {
            FontResourceParser.ProviderFontFamily fontFamily = (FontResourceParser.ProviderFontFamily) fontFamilyEntry;
            boolean z2 = false;
            // An installed system family wins outright: it is returned and reported at once, with
            // no fetch and no cache entry.
            final Typeface systemTypeface = createSystemTypeface(fontFamily.getSystemFamilyName());
            if (systemTypeface != null) {
                if (fontCallback != null) {
                    fontCallback.callbackSuccessAsync(systemTypeface, handler);
                }
                return systemTypeface;
            }
            // z2 is true when z is set and the family's fetch strategy is 0, or when z is clear
            // and no callback was given; otherwise it is false.
            if (z) {
                if (fontFamily.getFetchStrategy() == 0) {
                    z2 = true;
                }
            } else if (fontCallback == null) {
                z2 = true;
            }
            // With z clear the timeout passed is -1 instead of the family's own timeout.
            int timeoutMillis = z ? fontFamily.getTimeoutMillis() : -1;
            Handler resolveHandler = ResourcesCompat.FontCallback.resolveHandler(handler);
            // The wrapper lets fetchFonts report back even when no callback was given.
            FontCallbackWrapper fontCallbackWrapper = new FontCallbackWrapper(fontCallback);
            Typeface fetchFonts = FontsContractCompat.fetchFonts(context, fontFamily.getRequest(), i2, z2, timeoutMillis, resolveHandler, fontCallbackWrapper);
            create = fetchFonts;
        } else {
            // Any entry that is not a provider family must be a FontFamilyFiles, or the cast
            // throws; a null load is reported with failure code -3.
            create = impl.createFromResourcesFontFile(context, (FontResourceParser.FontFamilyFiles) fontFamilyEntry, resources, i2);
            if (fontCallback != null) {
                if (create != null) {
                    fontCallback.callbackSuccessAsync(create, handler);
                } else {
                    fontCallback.callbackFailAsync(-3, handler);
                }
            }
        }
        // Only successful loads are cached, under the id i and style i2.
        if (create != null) {
            typefaceCache.put(createResourceKey(resources, i, i2), create);
        }
        return create;
    }

    public static Typeface createFromResource(Context context, Resources resources, int i, String str, int i2) {
        Typeface createFromResource = impl.createFromResource(context, resources, i, str, i2);
        if (createFromResource != null) {
            typefaceCache.put(createResourceKey(resources, i, i2), createFromResource);
        }
        return createFromResource;
    }

    public static String createResourceKey(Resources resources, int i, int i2) {
        // Joins package name, id and style, e.g. package "pkg", id 42 and style 1 give "pkg-42-1".
        return resources.getResourcePackageName(i) + "-" + i + "-" + i2;
    }

    public static Typeface getCachedTypeface(Resources resources, int i, int i2) {
        return typefaceCache.get(createResourceKey(resources, i, i2));
    }

    public static Typeface findFallbackTypeface(Context context, Typeface typeface, int i) {
        FontResourceParser.FontFamilyFiles findFontFile = impl.findFontFile(typeface);
        if (findFontFile == null) {
            return null;
        }
        return impl.createFromResourcesFontFile(context, findFontFile, context.getResources(), i);
    }

    public static Typeface createSystemTypeface(String str) {
        Typeface create;
        // Null for a null or empty name, and also when the result equals the default typeface,
        // because Typeface.create falls back to the default for a family it does not know.
        if (str == null || str.isEmpty() || (create = Typeface.create(str, 0)) == null || create.equals(Typeface.create(Typeface.DEFAULT, 0))) {
            return null;
        }
        return create;
    }

    /**
     * Adapts fetch results to a FontCallback; the callback may be null, so each method checks it
     * first.
     */
    public static class FontCallbackWrapper extends FontsContractCompat.FontRequestCallback {
        public ResourcesCompat.FontCallback callback;

        public FontCallbackWrapper(ResourcesCompat.FontCallback fontCallback) {
            this.callback = fontCallback;
        }

        @Override // unnamed.FontsContractCompat.FontRequestCallback
        public void onTypefaceRetrieved(Typeface typeface) {
            ResourcesCompat.FontCallback fontCallback = this.callback;
            if (fontCallback != null) {
                fontCallback.onFontRetrieved(typeface);
            }
        }

        @Override // unnamed.FontsContractCompat.FontRequestCallback
        public void onTypefaceRequestFailed(int i) {
            ResourcesCompat.FontCallback fontCallback = this.callback;
            if (fontCallback != null) {
                fontCallback.onFontRetrievalFailed(i);
            }
        }
    }
}
