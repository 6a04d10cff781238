/*
 * Reads the kotlinx.coroutines.debug system property once, while the class initializes, and fixes
 * the result in constant flags that the two accessors return. Debug mode gates stack-trace
 * recovery, and assertions stay off whatever the property says. A value outside the accepted set
 * throws from the static initializer, so loading the class fails instead of quietly picking a
 * mode.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CoroutineDebugConfig
{
    public static final boolean debugEnabled;
    public static final boolean assertionsEnabled;
    public static final boolean stackTraceRecovery;
    
    public static final boolean isAssertionsEnabled() {
        return CoroutineDebugConfig.assertionsEnabled;
    }
    
    public static final boolean isStackTraceRecoveryEnabled() {
        return CoroutineDebugConfig.stackTraceRecovery;
    }
    
    static {
        // Null when the property is unset, which takes the disabled path.
        final String property = SystemPropertyUtil.getProperty("kotlinx.coroutines.debug");
        boolean debug = false;
        // "" and "on" enable debug mode, "off", "auto" and an unset property disable it
        resolved: {
            disabled: {
                if (property != null) {
                    // The hash code picks a branch and equals confirms it, so a different string
                    // that shares one of these hashes still ends at the throw.
                    final int hashCode = property.hashCode();
                    unrecognized: {
                        if (hashCode != 0) {
                            if (hashCode != 3551) {
                                if (hashCode != 109935) {
                                    if (hashCode != 3005871 || !property.equals("auto")) {
                                        break unrecognized;
                                    }
                                    break disabled;
                                }
                                else {
                                    if (property.equals("off")) {
                                        break disabled;
                                    }
                                    break unrecognized;
                                }
                            }
                            else if (property.equals("on")) {
                                debug = true;
                                break resolved;
                            }
                        }
                        else {
                            if (property.equals("")) {
                                debug = true;
                                break resolved;
                            }
                            break unrecognized;
                        }
                    }
                    // Thrown for any value other than the four accepted spellings.
                    throw new IllegalStateException("System property 'kotlinx.coroutines.debug' has unrecognized value '" + property + '\'');
                }
            }
            debug = false;
        }
        debugEnabled = debug;
        assertionsEnabled = false;
        // Recovery needs debug on and the recovery property not turned off; true is passed as its
        // fallback, so an unset property allows it.
        stackTraceRecovery = (debug && SystemPropertyUtil.getBoolean("kotlinx.coroutines.stacktrace.recovery", true));
        new AtomicLong(0L);
    }
}
