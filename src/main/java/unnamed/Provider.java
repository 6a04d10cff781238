/*
 * Abstract int provider whose shared instance is built once by
 * ProviderFactory.INSTANCE.createDefault(). Companion is a Default, whose value() returns whatever
 * that shared instance returns.
 */
package unnamed;

import java.io.Serializable;

public abstract class Provider {

    public abstract int value();

    public static final Default Companion = new Default(null);

    public static final Provider instance = ProviderFactory.INSTANCE.createDefault();

    public static Provider getInstance() {
        return instance;
    }

    public static final class Default extends Provider implements Serializable{
        public Default() {}

        public Default(ConstructorMarker marker) {
            this();
        }

        @Override
        public int value() {
            return getInstance().value();
        }
    }
}
