/*
 * Empty interface with no methods, usable only as a type.
 */
package applog.api;

public interface AdBiddingManager {
}
