package install;

/**
 * Ids of an older install SDK; InstallFacade.getLegacyInfo returns none.
 */
public interface LegacyInfo {
}
