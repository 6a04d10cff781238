/*
 * Abstract pair of public mutable int indices; compareTo is left to subclasses.
 */
package unnamed;

public abstract class IndexPair implements Comparable<IndexPair>
{
    public int first;
    public int second;
}
