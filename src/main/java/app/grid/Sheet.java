/*
 * Final tree node over a grid anchor and a target cell, holding row and column counts, start and
 * end points and a caller-supplied owner region. At construction it builds a second region,
 * wrapper, from RegionFactory on anchor and target. It also slices the target against the anchor
 * into cells. Both are computed once and are not updated if the public fields change afterwards.
 */
package app.grid;

import model.CellSlicer;
import model.Grid;
import model.Cell;
import model.Point;
import model.Region2;
import model.RegionFactory;

public class Sheet extends Base {

    public int rows, columns;
    public Grid anchor;
    public Cell target;
    public Region2 wrapper;
    public Point start, end;
    /**
     * Owner comes from the caller and is separate from the factory-built wrapper.
     */
    public Region2 owner;
    public Cell [] cells;

    public Sheet(int rows, int columns, Grid anchor, Cell target, Point start, Point end, Region2 owner) {
        // Passes true as the final-node flag and null as Base's data argument.
        super(true, null);
        this.rows = rows;
        this.columns = columns;
        this.target = target;
        this.anchor = anchor;
        this.owner = owner;
        this.start = start;
        this.end = end;
        this.wrapper = RegionFactory.create(anchor, target);
        this.cells = new CellSlicer(anchor, target).slice();
    }

    public Cell getTarget() {
        return target;
    }

    public Region2 getOwner() {
        return owner;
    }

    public Point getStart() {
        return start;
    }

    public int getColumns() {
        return columns;
    }

    public Grid getAnchor() {
        return anchor;
    }

    public Point getEnd() {
        return end;
    }

    public int getRows() {
        return rows;
    }

    public Region2 getWrapper() {
        return wrapper;
    }

    public Cell[] getCells() {
        return cells;
    }
}
