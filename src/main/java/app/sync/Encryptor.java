package app.sync;

/**
 * Encrypts an AppLog request body.
 */
public interface Encryptor {

    byte[] encrypt(byte[] data, int len);
}
