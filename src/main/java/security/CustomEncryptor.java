package security;

/**
 * A caller's own encryption for AppLog request bodies (applog.api.AppConfig.encryptor).
 */
public interface CustomEncryptor {

    byte[] encrypt(byte[] data, int len);
}
