package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Mutable builder. build reads the current fields on every call, so one builder can produce
 * several styles, and the setters return this for chaining.
 */
public class TextStyleBuilder {
    /**
     * 变量：typeface
     * 类型：Typeface
     * 含义：字体样式，默认为系统默认字体。
     */
    public Typeface typeface;
    /**
     * 变量：textSize
     * 类型：float
     * 含义：文本字号大小，默认为 16。
     */
    public float textSize;
    /**
     * 变量：textColor
     * 类型：int
     * 含义：字体颜色（ARGB），默认为不透明黑色（0xFF000000）。
     */
    public int textColor;
    /**
     * 变量：enabled
     * 类型：boolean
     * 含义：布尔标志，默认开启。
     */
    public boolean enabled;
    /**
     * 变量：displayMetrics
     * 类型：DisplayMetrics
     * 含义：显示设备的显示度量（用于单位转换）。
     */
    public final DisplayMetrics displayMetrics;

    /**
     * 构造：TextStyleBuilder
     * 类型：public TextStyleBuilder(Context context)
     * 含义：使用上下文的显示度量初始化字体样式构建器。
     */
    public TextStyleBuilder(Context context) {
        this(context.getResources().getDisplayMetrics());
    }

    /**
     * 构造：TextStyleBuilder
     * 类型：public TextStyleBuilder(DisplayMetrics displayMetrics)
     * 含义：使用显示度量初始化字体样式构建器。
     */
    public TextStyleBuilder(DisplayMetrics displayMetricsValue) {
        typeface = Typeface.DEFAULT;
        // Stored as given and not converted through displayMetrics, unlike values passed to
        // setTextSize.
        textSize = 16.0f;
        textColor = 0xFF000000;
        enabled = true;
        displayMetrics = displayMetricsValue;
    }

    /**
     * 方法：build
     * 类型：FontStyle
     * 含义：构造并返回文本的属性组合对象。
     */
    public FontStyle build() {
        // Passes typeface, size, color and enabled in that order. The size is whatever textSize
        // holds, which is pixels only after setTextSize.
        return new FontStyle(typeface, textSize, textColor, enabled);
    }

    /**
     * 方法：setTextColor
     * 类型：TextStyleBuilder
     * 含义：设置字体颜色。
     *
     * @param colorValue int，ARGB 颜色值
     * @return TextStyleBuilder 当前对象
     */
    public TextStyleBuilder setTextColor(int colorValue) {
        textColor = colorValue;
        return this;
    }

    /**
     * 方法：setTextSizeSp
     * 类型：TextStyleBuilder
     * 含义：通过 SP 单位设置字体大小。
     *
     * @param textSizeSpValue float，文本大小（单位：SP）
     * @return TextStyleBuilder 当前对象
     */
    public TextStyleBuilder setTextSizeSp(float textSizeSpValue) {
        /**
         * 变量：TypedValue.COMPLEX_UNIT_SP
         * 类型：int
         * 值：SP 单位类型常量
         */
        return setTextSize(textSizeSpValue, TypedValue.COMPLEX_UNIT_SP);
    }

    /**
     * 方法：setTextSize
     * 类型：TextStyleBuilder
     * 含义：设置字体大小（通用单位）。
     *
     * @param textSizeValue float，文本大小
     * @param unit          TypedValue 单位类型（如 SP、PX）
     * @return TextStyleBuilder 当前对象
     */
    public TextStyleBuilder setTextSize(float textSizeValue, int unit) {
        /**
         * 变量：displayMetrics
         * 类型：DisplayMetrics
         * 含义：显示单位转换参数
         */
        textSize = TypedValue.applyDimension(unit, textSizeValue, displayMetrics);
        // textSize now holds pixels. For example, 16 with COMPLEX_UNIT_DIP at density 2.0 is
        // stored as 32, while COMPLEX_UNIT_PX keeps 16.
        return this;
    }

    /**
     * 方法：setTypeface
     * 类型：TextStyleBuilder
     * 含义：设置字体样式。
     *
     * @param typefaceValue Typeface，字体对象
     * @return TextStyleBuilder 当前对象
     */
    public TextStyleBuilder setTypeface(Typeface typefaceValue) {
        typeface = typefaceValue;
        return this;
    }
}
