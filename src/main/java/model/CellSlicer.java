package model;

/**
 * Cuts the row of a cell out of its grid.
 */
public class CellSlicer {

    public final Grid grid;
    public final Cell cell;

    public CellSlicer(Grid grid, Cell cell) {
        this.grid = grid;
        this.cell = cell;
    }

    /**
     * The cells of cell's row, left to right.
     */
    public Cell[] slice() {
        Cell[] row = new Cell[grid.columns];
        for (int c = 0; c < grid.columns; c++) {
            row[c] = new Cell(cell.row, c);
        }
        return row;
    }
}
