/*
 * Creates an instance of a class named at runtime through its no-argument constructor; when the
 * class can't be found, instantiated or accessed, it logs the error and returns null.
 */
package unnamed;

import android.util.Log;

public class ObjectFactory {
    public static Object newInstance2(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            Log.e("Utils", String.format("Can't find object with class name: %s\n [CallStack]:", new Object[]{className}), e);
            return null;
        }
    }
}
