/*
 * LiveData subclass that makes the protected setValue public by overriding it with a plain call to
 * super.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class ValueLiveData<T> extends LiveData<T> {

  @Override
  public void setValue(T value) {
    super.setValue(value);
  }
}
