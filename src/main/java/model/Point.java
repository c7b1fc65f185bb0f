/*
 * Immutable row and column pair, both set once in the constructor.
 */
package model;

/**
 * A row/column position.
 */
public class Point {

    public final int row, column;

    public Point(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
