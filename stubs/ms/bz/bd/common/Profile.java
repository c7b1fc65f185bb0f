// Stand-in for the ByteDance install SDK's session profile type (package ms.bz.bd.common, not on
// Maven Central): install.InstallFacade keeps one, app.telemetry.Profile is one; no member is
// called.
package ms.bz.bd.common;

public interface Profile {
}
