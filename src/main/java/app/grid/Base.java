/*
 * Tree node base built from a final-node flag, which goes on to Node, and a Placeholder.
 */
package app.grid;

import tree.Node;

public class Base extends Node {

    public Base(boolean isFinalNode, Placeholder data) {
        super( isFinalNode );
    }

}
