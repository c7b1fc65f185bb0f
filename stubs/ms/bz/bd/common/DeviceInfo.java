// Stand-in for the ByteDance install SDK's device-info type (package ms.bz.bd.common, not on
// Maven Central): install.InstallFacade keeps one, app.telemetry.DeviceInfo is one; no member is
// called. Default is the value used until a config supplies its own.
package ms.bz.bd.common;

public interface DeviceInfo {

    class Default implements DeviceInfo {
    }
}
