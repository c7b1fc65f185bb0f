// Stand-in for the ByteDance install SDK's preferences helper (package ms.bz.bd.common, not on
// Maven Central): the install SDK's own preferences file, the one install.InfoStore reads.
package ms.bz.bd.common;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("ug_install_op_pref", Context.MODE_PRIVATE);
    }
}
