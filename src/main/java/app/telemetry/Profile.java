package app.telemetry;

/**
 * Session profile a config may bring; install.InstallFacade keeps it as its ms.bz.bd.common.Profile.
 */
public interface Profile extends ms.bz.bd.common.Profile {
}
