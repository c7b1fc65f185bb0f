/*
 * Tree node that carries a text label along with the final-node flag it hands to Node.
 */
package app.grid;

import tree.Node;

public class Labeled extends Node {

    public String label;

    public Labeled(boolean finalNode, String label) {
        super(finalNode);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
