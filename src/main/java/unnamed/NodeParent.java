package unnamed;

/**
 * Defines a class which holds children nodes and passes its collection and lifecycle events on
 * to them
 */
public interface NodeParent extends ChildNode {
    /**
     * Add a node to the parent
     *
     * @param node the node to add
     */
    void addNode(ChildNode node);

    /**
     * Remove a node from the parent
     *
     * @param node the node to remove
     */
    void removeNode(ChildNode node);
}
