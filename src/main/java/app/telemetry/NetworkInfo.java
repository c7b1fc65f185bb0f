package app.telemetry;

/**
 * Network details a config may bring; install.AppConfig never sets one.
 */
public interface NetworkInfo {
}
