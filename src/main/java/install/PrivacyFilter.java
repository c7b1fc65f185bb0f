package install;

/**
 * Filter for privacy-relevant fields; AppConfig.getPrivacyFilter returns none.
 */
public interface PrivacyFilter {
}
