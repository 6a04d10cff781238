/*
 * Maps a T to a TResult through one method, map.
 */
package unnamed;

public interface Mapper2<T, TResult>
{
    TResult map(T obj);
}
