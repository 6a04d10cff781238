/*
 * Supplies one shared Editable.Factory. Its editables are built by SpannableBuilder with the
 * platform DynamicLayout change watcher class when that class loads, and by the default factory
 * otherwise. getInstance creates the instance lazily with double-checked locking on a volatile
 * field.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;
import androidx.emoji2.text.SpannableBuilder;

public final class SafeEditableFactory extends Editable.Factory {
    public static Editable.Factory getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SafeEditableFactory();
                }
            }
        }
        return instance;
    }

    public final static Object lock = new Object();

    public static volatile Editable.Factory instance;

    public static Class<?> dynamicLayoutWatcher;

    @SuppressLint("PrivateApi")
    public SafeEditableFactory() {
        try {
            // If the lookup fails, dynamicLayoutWatcher stays null and newEditable uses the base
            // factory.
            dynamicLayoutWatcher = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, SafeEditableFactory.class.getClassLoader());
        } catch (Throwable ex) {
            //expected exception
        }
    }

    @Override
    public Editable newEditable(CharSequence source) {
        if (dynamicLayoutWatcher != null) {
            return SpannableBuilder.create(dynamicLayoutWatcher, source);
        }

        return super.newEditable(source);
    }
}
