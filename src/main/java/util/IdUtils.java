package util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class IdUtils {

    /**
     * A random install identifier, created on first use and kept in the "d_data" preferences.
     */
    public static synchronized String getIdentifier() {
        SpUtils.init();
        SharedPreferences sp = SpUtils.context.getSharedPreferences("d_data", Context.MODE_PRIVATE);
        String id = sp.getString("install_identifier", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("install_identifier", id).apply();
        }
        return id;
    }
}
