package model;

/**
 * A rows x columns grid; cells are numbered row by row from 0.
 */
public class Grid {

    public final int rows, columns;

    public Grid(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }
}
