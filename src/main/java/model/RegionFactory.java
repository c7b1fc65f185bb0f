package model;

public final class RegionFactory {

    /**
     * The region of cell in grid: its row-major index, e.g. row 2, column 1 of a 4-column grid is 9.
     * Throws IndexOutOfBoundsException for a cell outside the grid.
     */
    public static Region2 create(Grid grid, Cell cell) {
        if (cell.row < 0 || cell.row >= grid.rows || cell.column < 0 || cell.column >= grid.columns) {
            throw new IndexOutOfBoundsException("cell " + cell.row + "," + cell.column + " outside " + grid.rows + "x" + grid.columns);
        }
        return new Region2(cell.row * grid.columns + cell.column);
    }
}
