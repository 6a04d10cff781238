/*
 * Bit operations on packed ARGB ints, with alpha in the top byte.
 */
package unnamed;

/**
 * Packs and unpacks ARGB colour ints and folds an opacity into a colour's alpha.
 */
public final class ColorUtils {
    public static int argb(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    public static int getAlpha(int color) {
        // The unsigned shift keeps alpha in 0..255; a signed shift would make opaque colours
        // negative.
        return color >>> 24;
    }

    public static int red(int color) {
        return (color >> 16) & 0xFF;
    }

    public static int green(int color) {
        return (color >> 8) & 0xFF;
    }

    public static int blue(int color) {
        return color & 0xFF;
    }

    /**
     * Opacity 0..1 as an alpha byte; values outside the range are clamped.
     */
    public static int toAlpha(float opacity) {
        // Example: opacity 0.5 gives round(127.5) = 128.
        return Math.round(Math.max(0f, Math.min(1f, opacity)) * 255f);
    }

    /**
     * The colour with its own alpha multiplied by the opacity (0..1).
     */
    public static int withAlpha(int color, float opacity) {
        // Example: 0x80FF0000 with opacity 0.5 gives alpha round(64) = 64, so the result is
        // 0x40FF0000; the RGB bits are kept.
        final int alpha = Math.round(getAlpha(color) * Math.max(0f, Math.min(1f, opacity)));
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    /**
     * Black or white, whichever reads better on the given background.
     */
    public static int textColorFor(int background) {
        // Weighted brightness from 0 to 1. A white background gives 1, so the text is black; a
        // black background gives 0, so the text is white.
        final double luminance = (0.299 * red(background) + 0.587 * green(background) + 0.114 * blue(background)) / 255;
        return luminance > 0.5 ? 0xFF000000 : 0xFFFFFFFF;
    }
}
