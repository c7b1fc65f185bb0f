package app.telemetry;

/**
 * Device info a config may bring; install.InstallFacade keeps it as its ms.bz.bd.common.DeviceInfo.
 */
public interface DeviceInfo extends ms.bz.bd.common.DeviceInfo {
}
