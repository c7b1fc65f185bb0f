package tree;

/**
 * Base of every tree node; a final node is a leaf that takes no children.
 */
public class Node {

    public final boolean finalNode;

    public Node(boolean finalNode) {
        this.finalNode = finalNode;
    }
}
