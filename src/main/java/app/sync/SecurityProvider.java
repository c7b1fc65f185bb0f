package app.sync;

/**
 * Security settings of the engine; applog.api.AppConfig.getSecurityProvider returns none.
 */
public interface SecurityProvider {
}
