/*
 * Finds the name of the current process and caches it in a static field. getProcessName tries
 * three sources in order: Application.getProcessName on API 28 and later, the /proc/<pid>/cmdline
 * file, then ActivityManager's running process list matched by pid. The first non-empty answer is
 * stored and returned. isProcessNamed and isMainProcess compare that name, ignoring case, with a
 * given name or the package name. The cache is a plain static field without synchronization, so
 * concurrent first calls may each run the lookup.
 */
package app.android;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public final class ProcessUtils {

    /**
     * 进程名称
     */
    public static String processName;

    /**
     * 查找运行中的进程名
     *
     * @return 进程名，一般为包名
     */
    public static String findRunningProcessName(final Context context) {
        // A null context only disables this third source; the earlier ones need no context.
        if (context == null) {
            return null;
        }
        final int pid = android.os.Process.myPid();
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        final List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
        if (apps == null) {
            return null;
        }
        for (final ActivityManager.RunningAppProcessInfo app : apps) {
            if (app == null) {
                continue;
            }
            // The first entry whose pid matches wins; entries for other processes are skipped.
            if (app.pid == pid) {
                return app.processName;
            }
        }
        return null;
    }

    /**
     * 判断进程是否指定名称
     *
     * @param context 上下文
     * @param pid     进程名
     * @return 真假
     */
    public static boolean isProcessNamed(final Context context, final String pid) {
        // The argument is matched as a name, ignoring case; a null argument, or a null current
        // name, gives false.
        final String currentPid = getProcessName(context);
        return pid != null && pid.equalsIgnoreCase(currentPid);
    }

    /**
     * 从API接口调用（API 28起可用）
     *
     * @return 进程名称
     */
    public static String getProcessNameFromApi() {
        // P is API level 28, the first release with Application.getProcessName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        } else {
            return null;
        }
    }

    /**
     * 获取当前运行的进程名
     *
     * @param context Context对象
     * @return 进程名称，一般用包名
     */
    public static String getProcessName(final Context context) {
        // A null or empty cache means no name has been found yet; once it is set, the context
        // argument is ignored.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        //1)通过Application的API获取当前进程名，但是Android 9.0（Api 28）才启用
        String currentProcessName = getProcessNameFromApi();
        if (!TextUtils.isEmpty(currentProcessName)) {
            processName = currentProcessName;
            return processName;
        }

        //2)通过读取/proc/pid/cmdline获取当前进程名
        currentProcessName = getProcessNameFromProc();
        if (!TextUtils.isEmpty(currentProcessName)) {
            processName = currentProcessName;
            return processName;
        }

        //3)通过ActivityManager获取当前进程名
        currentProcessName = findRunningProcessName(context);
        if (!TextUtils.isEmpty(currentProcessName)) {
            processName = currentProcessName;
            return processName;
        }

        // All three sources failed, so this returns the cached field, which is still null or
        // empty.
        return processName;
    }

    /**
     * 从进程文件中获取进程名称，注意读取文件，异常捕获
     *
     * @return 进程名称，一般用包名
     */
    public static String getProcessNameFromProc() {
        // For example, pid 1234 gives the path "/proc/1234/cmdline".
        String sPid = "/proc/" + android.os.Process.myPid() + "/cmdline";
        // Only one read of at most 1024 bytes is made, so a longer command line is cut off.
        byte[] buffer = new byte[1024];
        int bytesRead = 0;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(sPid);
            // A failed open or read leaves bytesRead at 0, and an empty file makes read return -1;
            // in both cases the method returns null.
            bytesRead = fis.read(buffer);
        } catch (Exception e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        String result = null;
        if (bytesRead > 0) {
            // String.trim removes characters at or below U+0020, NUL included, so
            // "com.example.app\0" becomes "com.example.app"; NULs between arguments stay.
            result = new String(buffer, 0, bytesRead).trim();
        }
        return result;
    }

    /**
     * 是否主进程
     *
     * @param context 上下文
     * @return 真假
     */
    public static boolean isMainProcess(final Context context) {
        // A null context throws NullPointerException here, before any lookup.
        return isProcessNamed(context, context.getPackageName());
    }

}
