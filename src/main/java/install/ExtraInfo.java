/*
 * Empty marker type with no methods; AppConfig.getExtraInfo returns null for it.
 */
package install;

public interface ExtraInfo {
}
