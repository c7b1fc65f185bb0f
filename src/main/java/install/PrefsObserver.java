/*
 * Content observer that forwards each change, with its URI, to AppKeyProvider.handleChange for its
 * owner; callbacks are posted to the given handler.
 */
package install;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class PrefsObserver extends ContentObserver {

    public final AppKeyProvider owner;

    public PrefsObserver(AppKeyProvider owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange);
        AppKeyProvider.handleChange(owner, uri);
    }
}
