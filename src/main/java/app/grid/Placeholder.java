/*
 * Implements Dataset with an empty body, adding no fields or methods of its own.
 */
package app.grid;

import data.Dataset;

public class Placeholder implements Dataset {

}
