package install;

import android.content.Context;
import android.text.TextUtils;

import ms.bz.bd.common.PrefsHelper;

/**
 * Produces the cdid when it is first read, from the copies the main process wrote; never creates
 * one (only the main process does that, in DeviceIdManager).
 */
public final class IdGenerator {

    public String generate(Context context) {
        String cdid = PrefsHelper.getPrefs(context).getString("cdid", null);
        if (TextUtils.isEmpty(cdid)) {
            cdid = context.getSharedPreferences("applog_stats", Context.MODE_PRIVATE).getString("cdid", null);
        }
        return TextUtils.isEmpty(cdid) ? null : cdid;
    }
}
