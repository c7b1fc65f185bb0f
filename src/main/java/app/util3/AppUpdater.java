/*
 * Checks a server for an app update, shows an update dialog, downloads the package and opens an
 * installer for it. checkUpdate requests JSON for this package and channel, and for mode "force"
 * or "suggest" shows a dialog whose right button calls download. download checks the URL and
 * target path, starts a multi-threaded DownloadManager task with the shared downloadListener, and
 * records the directory and file name in instance fields. When the task completes, onComplete
 * rebuilds the file path from those fields and launches an ACTION_VIEW intent, preferring an
 * installer ResolveInfo reports as system, then any handler outside this app.
 */
package app.util3;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.config.AppConstants;
import app.dialog.DialogFactory;
import app.report.AppInfo;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

import download.DownloadListener;
import download.DownloadManager;
import download.DownloadTask;

public class AppUpdater {

    public static AppUpdater instance;
    public String downloadDir = "";
    public String fileName = "";

    /**
     * Uses the text after the last dot, lowercased, e.g. "App.APK" gives "apk"; with no dot,
     * lastIndexOf is -1 and the whole name is used. MimeTypeMap returns null for an unknown
     * extension.
     */
    public String getMimeType(File file) {
        String fName = file.getName();
        String suffix = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
    }

    /**
     * Target directory is the app's external cache directory; fileName comes from the update
     * response.
     */
    public void download(String url, String fileName) {
        String downloadDir = GlobalContext.getContext().getExternalCacheDir().getPath();
        // An empty or null URL stops here with a toast, before any field is changed.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(GlobalContext.getContext(), "数据错误不能进行下载", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(downloadDir, fileName);
        // Rejects names that resolve outside the cache directory, such as "../x.apk", so a
        // server-supplied name cannot write elsewhere.
        if (!isInsideDir(new File(downloadDir), file)) {
            Toast.makeText(GlobalContext.getContext(), "数据错误不能进行下载", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager.getInstance()
                .setUrl(url)
                .setFilePath(file.getAbsolutePath(), false)
                .setThreadCount(40)
                .setListener(downloadListener)
                .start();
        // Stored for onComplete, which has no other way to find the file.
        this.downloadDir = downloadDir;
        this.fileName = fileName;
    }

    /**
     * Canonical paths resolve ".." and symlinks. The separator appended to the base stops a
     * sibling such as "cache2" matching "cache", and also rejects the directory itself. An
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only onComplete acts; every other callback just logs.
     */
    public DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onWarn(DownloadTask task) {
            Logger.logMessage("checkUpdate FileDownloadListener warn");
        }

        @Override
        public void onComplete(DownloadTask task) {
            Logger.logMessage("checkUpdate FileDownloadListener progress");
            File file = new File(getDownloadDir(AppUpdater.this), getFileName(AppUpdater.this));

            // A missing file ends the flow silently, with no installer shown.
            if (!file.exists()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Needed because the activity is started from the application context, not from an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //判读版本是否在7.0以上
                Uri apkUri = FileProvider.getUriForFile(GlobalContext.getContext(), AppConstants.fileProviderAuthority, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                // Before 7.0 a plain file URI works; its type comes from the file extension.
                intent.setDataAndType(Uri.fromFile(file), getMimeType(file));
            }
            List<ResolveInfo> list = GlobalContext.getContext().getPackageManager().queryIntentActivities(intent, 0);
            // Prefer a system installer
            try {
                // ResolveInfo exposes no public "system" flag, so it is read by reflection. If the
                // field is absent, the outer catch skips this pass and the next one decides.
                Field field = ResolveInfo.class.getDeclaredField("system");
                field.setAccessible(true);
                for (ResolveInfo resolveInfo : list) {
                    boolean isSystem = false;
                    try {
                        isSystem = (boolean) field.get(resolveInfo);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    if (isSystem) {
                        // Setting both package and component pins the intent to that one installer
                        // activity.
                        intent.setPackage(resolveInfo.activityInfo.packageName);
                        intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                        break;
                    }
                }
            } catch (Exception e) {
            }

            // Otherwise take the first handler that is not this app
            try {
                // Runs only if no system handler was chosen. Skipping this app's own package keeps
                // it from resolving its own install intent; with no other handler the intent stays
                // implicit.
                if (intent.getPackage() == null) {
                    for (ResolveInfo resolveInfo : list) {
                        if (resolveInfo.activityInfo.packageName.equals(GlobalContext.getContext().getPackageName())) {
                            continue;
                        }
                        intent.setPackage(resolveInfo.activityInfo.packageName);
                        intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                        break;
                    }
                }
            } catch (Exception e) {
            }
            Logger.logMessage("checkUpdate FileDownloadListener startActivity");
            GlobalContext.getContext().startActivity(intent);
        }

        @Override
        public void onPaused(DownloadTask task, int completedIndex, int sumIndex) {
            Logger.logMessage("checkUpdate FileDownloadListener paused");
        }

        @Override
        public void onError(DownloadTask task, Throwable e) {
            Logger.logMessage("checkUpdate FileDownloadListener error");
        }

        @Override
        public void onPending(DownloadTask task, int completedIndex, int sumIndex) {
            Logger.logEvent("checkUpdate FileDownloadListener pending", "" + completedIndex);
        }

        @Override
        public void onProgress(DownloadTask task, int completedIndex, int sumIndex) {
            Logger.logEvent("checkUpdate FileDownloadListener progress", "" + completedIndex);
        }
    };

    /**
     * Static accessors taking the instance, used by the anonymous listener through
     * AppUpdater.this.
     */
    public static String getFileName(AppUpdater appUpdater) {
        return appUpdater.fileName;
    }

    public static String getDownloadDir(AppUpdater appUpdater) {
        return appUpdater.downloadDir;
    }

    /**
     * Created lazily on first call and then reused.
     */
    public static AppUpdater getInstance() {
        if (instance == null) {
            instance = new AppUpdater();
        }
        return instance;
    }

    public void checkUpdate(Activity activity, String channel) {
        RetrofitHttpManager
                .get("http://update.example/app_update?package_name=" + AppInfo.getPackageName() + "&channel=" + channel)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.logMessage("checkUpdate onError ");
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Logger.logEvent("checkUpdate OnSucceed ", result);
                        // A destroyed activity gets no dialog. A null activity passes this check
                        // and is left to isActivityValid.
                        if (activity != null && activity.isDestroyed()) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws if any of the four keys is missing; the catch below
                            // then ends the flow with no dialog. Any mode other than "force" or
                            // "suggest" shows nothing.
                            String mode = jsonObject.getString("mode"); // mode 类型: force|suggest
                            String desc = jsonObject.getString("desc");
                            String fileName = jsonObject.getString("fileName");
                            String url = jsonObject.getString("url");

                            if (TextUtils.equals(mode, "force")) { // 强制升级
                                if (ActivityUtil.isActivityValid(activity)) {
                                    Dialog dialog = DialogFactory.showLeftAndRightDialog(activity, "New Version", desc, "exit", "download", R.drawable.dialog_top_1, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                        }
                                    }, new DialogFactory.OnLeftRightClickListener() {
                                        @Override
                                        public void onLeftClick() {
                                            // In force mode the only way past the dialog without
                                            // downloading is to finish the activity.
                                            activity.finish();
                                        }

                                        @Override
                                        public void onRightClick() {
                                            // Uses the url and fileName from this same response.
                                            download(url, fileName);
                                        }
                                    });
                                    // Neither an outside touch nor the back key can dismiss the
                                    // forced dialog, so one of its two buttons must be chosen.
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setCancelable(false);
                                }
                            } else if (TextUtils.equals(mode, "suggest")) { // 建议 升级
                                if (ActivityUtil.isActivityValid(activity)) {
                                    // The cancel button does nothing of its own.
                                    DialogFactory.showLeftAndRightDialog(activity, "New Version", desc, "cancel", "download", R.drawable.dialog_top_a, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                        }
                                    }, new DialogFactory.OnLeftRightClickListener() {
                                        @Override
                                        public void onLeftClick() {

                                        }

                                        @Override
                                        public void onRightClick() {
                                            download(url, fileName);
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
