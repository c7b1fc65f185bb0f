package app.report;

/**
 * Service registered by ApiClient under "confme".
 */
public interface ConfMeApi {
}
