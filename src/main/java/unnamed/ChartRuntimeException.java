/*
 * Unchecked chart error that carries only a message, built on Android's AndroidRuntimeException.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class ChartRuntimeException extends AndroidRuntimeException  {
   public ChartRuntimeException(String msg) {
      super(msg);
   }
}
