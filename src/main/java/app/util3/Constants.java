/*
 * Declares an empty final class that has no fields or methods.
 */
package app.util3;

public final class Constants {
}
