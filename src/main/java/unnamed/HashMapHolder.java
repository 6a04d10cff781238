/*
 * A class with no fields and a single no-argument constructor.
 */
package unnamed;

import java.util.HashMap;

public class HashMapHolder {
  public HashMapHolder() {
    new HashMap<>();
  }
}
