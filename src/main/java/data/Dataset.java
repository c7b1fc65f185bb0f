package data;

/**
 * Marker for the data attached to a tree node.
 */
public interface Dataset {
}
