/*
 * A boolean holder that calls onChanged with the old and new value only when setValue actually
 * changes it. notifyEnabled gates setValueIfEnabled; setValueAndDisableNotify sets a value once
 * and then turns that gate off, and no method here turns it back on.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ObservableFlag {
    /**
     * 当前布尔值
     */
    public boolean value;
    /**
     * 是否允许 setValueIfEnabled 设置值
     */
    public boolean notifyEnabled = true;

    public ObservableFlag() {
    }

    public ObservableFlag(boolean initialValue) {
        /**
         * 变量：initialValue
         * 类型：boolean
         * 含义：初始状态值
         */
        value = initialValue;
    }

    /**
     * 设置布尔值并通知状态变化
     */
    public final void setValue(boolean newValue) {
        // Setting the current value again returns early, so onChanged never fires for a no-op.
        if (value == newValue) {
            return;
        }

        boolean oldValue = value;
        // The field is updated before the callback, so getValue inside onChanged already returns
        // the new value.
        value = newValue;
        onChanged(oldValue, newValue);
    }

    /**
     * 获取布尔值
     */
    public final boolean getValue() {
        return value;
    }

    /**
     * 状态变化回调（供子类覆盖）
     */
    public void onChanged(boolean oldValue, boolean newValue) {
    }

    /**
     * 设置值，之后 setValueIfEnabled 不再生效
     */
    public final void setValueAndDisableNotify(boolean newValue) {
        try {
            setValue(newValue);
        } finally {
            // The gate is closed in finally, so it ends up disabled even if onChanged throws.
            notifyEnabled = false;
        }
    }

    /**
     * 若启用，则设置值
     */
    public final void setValueIfEnabled(boolean newValue) {
        if (notifyEnabled) {
            setValue(newValue);
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison means a subclass instance never equals a plain ObservableFlag,
        // even with the same value.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ObservableFlag observableBoolean = (ObservableFlag) o;
        return value == observableBoolean.value;
    }

    @Override
    public int hashCode() {
        return value ? 1 : 0;
    }

    @Override
    @NonNull
    public String toString() {
        /**
         * 变量：value
         * 类型：boolean
         * 值：当前状态值
         */
        return Boolean.toString(value);
    }
}
