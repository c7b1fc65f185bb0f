package model;

/**
 * A region of a grid, identified by the linear index of its cell.
 */
public class Region2 {

    public final int index;

    public Region2(int index) {
        this.index = index;
    }

    public Region2(Region2 other) {
        this(other.index);
    }

    public int getIndex() {
        return index;
    }
}
