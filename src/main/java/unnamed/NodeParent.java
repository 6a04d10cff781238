package unnamed;

/**
 * Defines a class which holds children nodes
 */
public interface NodeParent extends Node {
    /**
     * Add a node to the parent
     *
     * @param node the node to add
     */
    void addNode(Node node);

    /**
     * Remove a node from the parent
     *
     * @param node the node to remove
     */
    void removeNode(Node node);
}
