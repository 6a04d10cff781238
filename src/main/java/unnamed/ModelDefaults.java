/*
 * A LockFreeQueue of QueueEntry items whose superclass constructor gets false.
 */
package unnamed;

public final class  ModelDefaults extends LockFreeQueue<QueueEntry> {
  public ModelDefaults() {
    super(false);
  }

}
