/*
 * Groups three bounded object pools, each built with a bound of 256, and a 32-slot Segment array
 * for reuse.
 */
package unnamed;

public class ObjectPools {
    public ObjectPool<PooledItem> primaryPool = new BoundedObjectPool<>(256);
    public ObjectPool<PooledItem> secondaryPool = new BoundedObjectPool<>(256);
    public ObjectPool<Segment> segmentPool = new BoundedObjectPool<>(256);
    public Segment[] segmentArray = new Segment[32];
}
