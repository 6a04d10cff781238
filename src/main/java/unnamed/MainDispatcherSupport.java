package unnamed;

import java.util.List;

import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Builds the main coroutine dispatcher from a factory and, if creation throws, substitutes a
 * MissingMainDispatcher that carries the failure and the factory's hint. Because DEBUG is the
 * constant true, createDiagnosticError takes the placeholder branch on every call. The mask
 * overload applies default arguments: bit 1 clears the cause and bit 2 clears the hint before
 * delegating.
 */
public final class MainDispatcherSupport {
    public static final boolean DEBUG = true;

    public static MainDispatcher createMainDispatcher(MainDispatcherFactory factory, List<? extends MainDispatcherFactory> allFactories) {
        Object dispatcher;
        try {
            dispatcher = factory.createDispatcher(allFactories);
        } catch (Throwable e) {
            // Any throwable is caught, so a failing factory yields a placeholder dispatcher rather
            // than an exception at this point.
            dispatcher = createDiagnosticError(e, factory.hintOnError());
        }

        MainDispatcher result = (MainDispatcher) dispatcher;
        return result;
    }


    public static final MissingMainDispatcher createDiagnosticError(Throwable cause, String hint) {
        Object result;
        if (DEBUG) {
            result = new MissingMainDispatcher(cause, hint);
        } else {
            if (cause != null) {
                throw sneakyThrow(cause);
            }

            throwMissingMainDispatcher();
            throw new NothingValueException();
        }

        return (MissingMainDispatcher) result;
    }

    public static MissingMainDispatcher createDiagnosticError(Throwable cause, String hint, int mask, Object marker) {
        // Bit 1 means the caller left out the cause, and bit 2 that it left out the hint; the
        // marker is not read.
        if ((mask & 1) != 0) {
            cause = null;
        }

        if ((mask & 2) != 0) {
            hint = null;
        }

        return createDiagnosticError(cause, hint);
    }

    public static final Void throwMissingMainDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
