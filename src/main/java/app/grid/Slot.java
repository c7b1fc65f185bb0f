/*
 * Non-final tree node with an offset, a size and its own Region2 built from the one passed in;
 * innerOffset reads that region's index.
 */
package app.grid;

import model.Region2;

public class Slot extends Base {

    public int offset, size;
    public Region2 inner;

    public Slot(int offset, int size, Region2 inner) {
        super(false, null);
        this.offset = offset;
        this.size = size;
        // Builds a new Region2 from the argument instead of keeping the caller's instance.
        this.inner = new Region2(inner);
    }

    public int innerOffset() {
        return inner.getIndex();
    }

    public int getSize() {
        return size;
    }

    public Region2 getInner() {
        return inner;
    }

    public int getOffset() {
        return offset;
    }
}
