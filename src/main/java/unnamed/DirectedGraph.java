/*
 * Stores a directed graph as a map from each node to the list of nodes its edges point to; the
 * list stays null until the node's first edge. Edge lists are taken from and returned to a small
 * pool, so clearing and rebuilding the graph reuses them. topologicalSort runs a depth-first visit
 * over every node, using the visiting set to detect cycles and the shared sortBuffer for the
 * result. Each call therefore overwrites the list the previous call returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import androidx.core.util.Pools;
import androidx.collection.SimpleArrayMap;

public final class DirectedGraph<T> {
    /**
     * Holds at most 10 spare lists; lists released while it is full are dropped.
     */
    public final  Pools.Pool<ArrayList<T>> listPool = new BoundedPool<ArrayList<T>>(10);
    public final SimpleArrayMap<T, ArrayList<T>> adjacency = new SimpleArrayMap<T, ArrayList<T>>();
    public final ArrayList<T> sortBuffer = new ArrayList<T>();
    public final HashSet<T> visiting = new HashSet<T>();

    public final ArrayList<T> obtainList() {
        ArrayList<T> list = listPool.acquire();
        if (list == null) {
            list = new ArrayList<T>();
        }
        return list;
    }

    public final void recycleList(ArrayList<T> list) {
        // The list is cleared first so that any list taken from the pool starts empty.
        list.clear();
        listPool.release(list);
    }

    public void addNode(T node) {
        if (!adjacency.containsKey(node)) {
            // A null value records a node with no outgoing edges without allocating a list.
            adjacency.put(node, null);
        }
    }

    public void clearGraph() {
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            ArrayList<T> list = adjacency.valueAt(i);
            if (list != null) {
                recycleList(list);
            }
        }
        adjacency.clear();
    }

    public void addEdge(T nodeFrom, T nodeTo) {
        // Both ends must be added first. Repeating an edge appends the target again, so duplicate
        // edges are kept.
        if (!adjacency.containsKey(nodeFrom) || !adjacency.containsKey(nodeTo)) {
            throw new IllegalArgumentException(
                    "All nodes must be present in the graph before being added as an edge");
        }

        ArrayList<T> c = adjacency.get(nodeFrom);
        if (c == null) {
            c = obtainList();
            adjacency.put(nodeFrom, c);
        }
        c.add(nodeTo);
    }

    public List getEdges(T node) {
        // Returns the stored list itself, or null when the node has no edges or is not in the
        // graph.
        return adjacency.get(node);
    }

    public boolean containsNode(T node) {
        return adjacency.containsKey(node);
    }

    public List<T> getIncomingNodes(T node) {
        List<T> incoming = null;
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            ArrayList<T> list = adjacency.valueAt(i);
            if (list != null && list.contains(node)) {
                if (incoming == null) {
                    incoming = new ArrayList<T>();
                }
                incoming.add(adjacency.keyAt(i));
            }
        }
        // Returns null, not an empty list, when no node points at the given one.
        return incoming;
    }

    public boolean hasIncomingEdge(T node) {
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            ArrayList<T> list = adjacency.valueAt(i);
            if (list != null && list.contains(node)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Orders the nodes so that every node comes after the nodes its edges point to.
     * The returned list is reused by later calls.
     *
     * @throws RuntimeException if the graph contains a cycle
     */
    public ArrayList<T> topologicalSort() {
        sortBuffer.clear();
        visiting.clear();
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            T n = adjacency.keyAt(i);
            visit(n, sortBuffer, visiting);
        }
        return sortBuffer;
    }

    /**
     * Post-order walk: a node is added only after everything it points to. With edges A to B and B
     * to C, visiting A adds C, then B, then A.
     */
    public final void visit(T node, ArrayList<T> sorted, HashSet<T> visiting){
        // if already sorted, no need to visit
        if (sorted.contains(node)) {
            return;
        }
        // A node still in visiting is on the current path, so reaching it again means a cycle, as
        // with edges A to B and B to A.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        visiting.add(node);
        ArrayList<T> dependencies = adjacency.get(node);
        if (dependencies != null) {
            for (int i = 0, count = dependencies.size(); i < count; i++) {
                T n = dependencies.get(i);
                visit(n, sorted, visiting);
            }
        }
        // The node is removed once its descendants finish, so a later path that reaches it finds
        // it in sorted instead of reporting a cycle.
        visiting.remove(node);

        sorted.add(node);
    }
}
