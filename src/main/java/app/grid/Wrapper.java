/*
 * Non-final labeled tree node carrying top and left values and its own Region2 built from the
 * region passed in; innerLeft returns that region's index, which is separate from left.
 */
package app.grid;

import model.Region2;

public class Wrapper extends Labeled {

    public int top, left;
    public Region2 inner;

    public Wrapper(int top, int left,
                   Region2 inner,
                   String label) {
        super(false, label);
        this.top = top;
        this.left = left;
        // Builds a new Region2 from the argument instead of keeping the caller's instance.
        this.inner = new Region2(inner);
    }

    public Region2 getInner() {
        return inner;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int innerLeft() {
        return inner.getIndex();
    }
}
