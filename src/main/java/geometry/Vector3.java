package geometry;

/**
 * Mutable three-component float vector; new instances start at (0, 0, 0).
 */
public class Vector3
{
    
    /**
     * The x coordinate of this Vector3.
     */
    public float x;
    
    /**
     * The y coordinate of this Vector3.
     */
    public float y;
    
    /**
     * The z coordinate of this Vector3.
     */
    public float z;
}
