/*
 * Reads and writes install info as a JSON string under the key "install_info". Loading reads from
 * the "ug_install_op_pref" preferences file, while saving goes through AppKeyProvider's
 * preferences.
 */
package install;

import android.content.Context;

import androidx.annotation.NonNull;

public final class InfoStore implements AdInfo {

    public final Context context;

    public InfoStore(Context context) {
        this.context = context;
    }

    public InstallInfo loadInstallInfo() {
        InstallInfo installInfo = null;
        // A missing key or a parse failure that throws ends in null rather than an exception
        // reaching the caller.
        try {
            String s = context.getSharedPreferences("ug_install_op_pref", Context.MODE_PRIVATE).getString("install_info", null);
            installInfo = InstallInfo.parse(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installInfo;
    }

    @Override
    public void saveInstallInfo(@NonNull InstallInfo installInfo) {
        AppKeyProvider.getPrefs(this.context).putString("install_info", installInfo.toJson().toString());
    }

    public interface InfoStoreHook {
    }
}
