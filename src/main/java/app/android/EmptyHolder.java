/*
 * Declares a final class that has no fields or methods.
 */
package app.android;

public final class EmptyHolder {

}
