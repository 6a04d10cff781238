/*
 * Attaches one exception to another as suppressed, through Throwable.addSuppressed found once by
 * reflection; the call is skipped when no such method exists. Any throwable raised on the way,
 * from the null checks or the reflective call, is rethrown as is, even if it is checked. create
 * returns a new ThreadLocalRandomSource.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;
import kotlin.collections.ArraysKt;
import kotlin.random.Random;

public class SuppressionHelper {
    public void suppress(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = SuppressedMethodHolder.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                // invoke wraps exceptions thrown by addSuppressed itself in
                // InvocationTargetException, so suppress(e, e), which addSuppressed rejects,
                // throws that wrapper.
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is erased, so the throwable is thrown unchanged while callers need not declare
     * checked types; the RuntimeException return type lets them write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public Random create() {
        return new ThreadLocalRandomSource();
    }

    /**
     * The lookup runs in this class's static initializer, that is, once, on first access to
     * addSuppressedMethod.
     */
    public static final class SuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            new SuppressedMethodHolder();
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            int length = methods.length;
            int i = 0;
            Method method;
            while (true) {
                if (i >= length) {
                    // With no match the field stays null, and suppress then does nothing.
                    method = null;
                    break;
                }
                method = methods[i];
                Intrinsics.checkNotNullExpressionValue(method, "it");
                boolean z = false;
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // single throws unless the method has exactly one parameter, and the match
                    // also requires that parameter to be Throwable.
                    if (Intrinsics.areEqual(ArraysKt.single(parameterTypes), Throwable.class)) {
                        z = true;
                    }
                }
                if (z) {
                    break;
                }
                i++;
            }
            addSuppressedMethod = method;
            for (Method it : methods) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (Intrinsics.areEqual(it.getName(), "getSuppressed")) {
                    break;
                }
            }
        }
    }
}
