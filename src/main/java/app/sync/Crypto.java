package app.sync;

import applog.api.AppConfig;
import security.CustomEncryptor;

/**
 * Body encryption of the AppLog engine.
 */
public final class Crypto {

    /**
     * An encryptor that can be chained (ChainEncryptor).
     */
    public interface Encryptor extends app.sync.Encryptor {
    }

    /**
     * With encryption on, the caller's CustomEncryptor wins over the config's filter; with neither
     * (or encryption off) the body goes as it is.
     */
    public static byte[] encrypt(AppConfig config, byte[] body) {
        if (!config.isEncryptEnabled()) {
            return body;
        }
        CustomEncryptor custom = config.getEncryptor();
        if (custom != null) {
            return custom.encrypt(body, body.length);
        }
        app.sync.Encryptor filter = config.getFilter();
        return filter != null ? filter.encrypt(body, body.length) : body;
    }
}
