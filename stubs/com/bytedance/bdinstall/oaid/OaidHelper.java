// Stand-in for the bdinstall SDK's OAID helper (not on Maven Central; no OAID provider exists
// under Robolectric): one instance per application; clear() drops the OAID it has cached in
// its preferences file.
package com.bytedance.bdinstall.oaid;

import android.content.Context;
import android.content.SharedPreferences;

public final class OaidHelper {

    private static volatile OaidHelper instance;

    private final SharedPreferences prefs;

    private OaidHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("bdinstall_oaid", Context.MODE_PRIVATE);
    }

    public static OaidHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper(context);
                }
            }
        }
        return instance;
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
