/*
 * Declares an empty interface that has no methods.
 */
package signing;

public interface SignerInstance
{
}
