package model;

/**
 * One cell of a Grid, at row and column.
 */
public class Cell {

    public final int row, column;

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
