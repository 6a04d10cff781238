/*
 * Turns an enum class into the list of its constant names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumSet;

public class EnumUtils {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ArrayList<String> enumNames(Class<? extends Enum> enumClass) {
        // EnumSet.allOf iterates in ordinal order, so the names follow declaration order.
        EnumSet values = EnumSet.allOf((Class) enumClass);

        ArrayList<String> names = new ArrayList<String>(values.size());
        for (Object value : values) {
            names.add(((Enum) value).name());
        }
        return names;
    }
}
