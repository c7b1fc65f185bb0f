/*
 * Final labeled tree node holding dimensions, a parent grid, a source cell, an owning region and a
 * bounds point. The short constructor gets the owning region from RegionFactory using parent and
 * source, then delegates to the full constructor. The full constructor also slices the source cell
 * against the parent right away. Slices is computed once there and is not recomputed if the public
 * fields are reassigned later.
 */
package app.grid;

import model.CellSlicer;
import model.Grid;
import model.Cell;
import model.Point;
import model.Region2;
import model.RegionFactory;

public class Layer extends Labeled {

    /**
     * Width and height are stored as given and play no part in deriving owner or slices.
     */
    public int width, height;
    public Grid parent;
    public Cell source;
    public Region2 owner;
    public Point bounds;
    public Cell [] slices;

    public Layer(int width, int height, Grid parent, Cell source, Point bounds, String label) {
        this(width, height, parent, source, RegionFactory.create(parent, source), bounds, label);
    }

    public Layer(int width, int height, Grid parent, Cell source, Region2 owner, Point bounds, String label) {
        super(true, label);
        this.width = width;
        this.height = height;
        this.parent = parent;
        this.source = source;
        this.owner = owner;
        this.bounds = bounds;
        this.slices = new CellSlicer(parent, source).slice();
    }

    public Grid getParent() {
        return parent;
    }

    public int getWidth() {
        return width;
    }

    public Region2 getOwner() {
        return owner;
    }

    public Point getBounds() {
        return bounds;
    }

    public int getHeight() {
        return height;
    }

    public Cell getSource() {
        return source;
    }

    public Cell[] getSlices() {
        return slices;
    }

}
