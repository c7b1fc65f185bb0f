/*
 * Installs itself as the process-wide handler for uncaught exceptions. On a crash it gathers the
 * app version and the static fields of Build into deviceInfo, and shows a toast on a helper
 * thread. It then builds a report from that info plus the exception chain, sends it as a
 * Crash_Report event through reportEventJson, and writes the stack-trace text to a timestamped
 * file on external storage. Finally it sleeps three seconds, starts the app's launch activity and
 * kills its own process. register must run before any crash, because the toast and restartApp use
 * the stored context.
 */
package com.dalnora.pack.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.report.ReportEngine;

import static app.util3.Logger.logEvent;

/**
 * Shared as a lazily created singleton; all of its state lives in public fields that register and
 * collectDeviceInfo fill.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * volatile, so a thread that sees a non-null instance in the unlocked check also sees a fully
     * constructed object.
     */
    public static volatile CrashHandler instance;
    public Context context; // 上下文
    public Thread.UncaughtExceptionHandler defaultHandler; // 默认奔溃处理

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two racing threads from each creating one.
     */
    public static  CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /* 用来存储设备信息和异常信息*/
    public Map<String, String> deviceInfo = new HashMap<>();

    /**初始化方法，将本处理器设为默认异常处理器*/
    public void register(Context context) {
        // The context is kept for the life of the process. The handler that was default before
        // this call is saved so uncaughtException can hand exceptions back to it.
        this.context = context;
        //获取系统默认的 UncaughtException 处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该 CrashHandler 为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);


    }
    /**
     * Parses JSON shaped as {eventName, params:[{paramName, paramValue}, ...]} into a name and a
     * flat map, then flushes it at once. A missing eventName, a missing params array (optJSONArray
     * gives null, so length() throws) or an entry without both keys throws, and the catch only
     * prints it, so nothing is sent. A repeated paramName keeps its last value.
     */
    public static void reportEventJson(String eventJson) {
        try {
            logEvent("CrashHandler", "reportDataNow:" + eventJson);
            HashMap<String, String> params = new HashMap<>();
            // 创建 JSONObject
            JSONObject jsonObject = new JSONObject(eventJson);
            // 获取 params 数组
            JSONArray paramsArray = jsonObject.optJSONArray("params");
            // 获取 eventName 字段
            String eventName = jsonObject.getString("eventName");

            for (int i = 0; i < paramsArray.length(); i++) {
                params.put(paramsArray.optJSONObject(i).getString("paramName"), paramsArray.optJSONObject(i).getString("paramValue"));
            }
            logEvent("CrashHandler", "reportDataNow-eventName:" + eventName);
            ReportEngine.getOrCreateInstance().reportEventFlush(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new thread has no Looper, so one is prepared before the Toast is made, and loop() then
     * keeps that thread running to deliver it until the process is killed.
     */
    private void showCrashToast() {
        Looper.prepare();
        Toast.makeText(context, "很抱歉，程序出现异常，即将退出", Toast.LENGTH_SHORT).show();
        Looper.loop();
    }


    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        // handleException returns false only for a null throwable. The previous handler is called
        // only in that case and only if one was saved; every other path sleeps and restarts.
        boolean handled = handleException(throwable);

        if (!handled && defaultHandler != null) {
            // 如果自定义处理器没有处理异常，则交给系统处理
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            // 自定义异常处理
            try {
                // 等待 3 秒
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();

            }
            // The pause above leaves the toast thread and the report upload three seconds to run;
            // restartApp then kills this process, so nothing after it executes.
            restartApp(); // 重启应用程序
        }
    }




    // 格式化当前时间为指定的格式
    public String formatCurrentTime() {
     Date curDate = new Date(System.currentTimeMillis());
     // Uses the default locale and time zone; the result, with its space and colons, goes straight
     // into the crash log file name.
     SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
     String time = format.format(curDate);
     return  time;
    }

    // 收集应用版本和设备信息
    public void collectDeviceInfo(Context context) {
        // Fills deviceInfo in place and never clears it, so keys from an earlier call are
        // overwritten rather than removed; a failed package lookup only skips the two version
        // keys.
        try {
            // 获取应用程序的包信息
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                // 获取版本名称和版本代码，如果没有则设置为 "null"
                String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                // The int versionCode becomes a decimal string through concatenation.
                String versionCode = packageInfo.versionCode + "";
                // 将版本名称和版本代码存储到设备信息中
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (Exception e) {
            // 忽略包信息获取失败
        }
        // 使用反射获取设备的详细信息
        Field[] declaredFields = Build.class.getDeclaredFields();
        // Reads every field declared on Build by reflection, keyed by field name. get(null) works
        // for static fields. A non-static field, or one whose value is null and throws on
        // toString(), is skipped by the catch.
        for (Field field : declaredFields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());

            } catch (Exception e) {
                // 忽略无法读取的字段
            }
        }
    }

    //重启应用程序
    public void restartApp() {
        //获取应用程序的启动 Intent
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        //启动应用程序
        context.startActivity(launchIntent);
        //停止当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    /**
     * Returns false only for null. Otherwise it collects device info, starts the toast thread,
     * saves and reports on the crashing thread itself, and then returns true.
     */
    public final boolean handleException(Throwable throwable) {
        if (throwable == null) return false;
        //收集错误设备信息
        collectDeviceInfo(context);

        //弹出土司并显示退出
        new Thread(this::showCrashToast).start();
        //保存错误文件信息到文件中
        saveCrashInfo(throwable);
        return true;
    }

    //保存错误文件信息到文件中，并上报
    public final void saveCrashInfo(Throwable ex) {
        // Device info is written as key=value lines in HashMap iteration order, followed by the
        // stack traces.
        StringBuffer sb = new StringBuffer();
        //在 StringBuffer 中添加设备信息
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        //将异常栈信息打印到 PrintWriter 中
        ex.printStackTrace(printWriter);
        // printStackTrace already prints the cause chain as "Caused by" sections, so the loop
        // below prints each cause again as its own block.
        Throwable cause = ex.getCause();

        //遍历异常链，将异常栈信息打印到 PrintWriter 中
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        // Closing flushes the PrintWriter into the StringWriter, so toString() sees all of the
        // text.
        printWriter.close();
        String err = writer.toString();
        sb.append(err);//加入错误堆栈信息
        // Built in the exact shape reportEventJson parses: eventName Crash_Report and a single
        // err_msg param holding the whole text.
        JSONObject object = new JSONObject();
        try {
            object.put("eventName", "Crash_Report");
            JSONArray array = new JSONArray();
            JSONObject item = new JSONObject();
            item.put("paramName", "err_msg");
            item.put("paramValue", sb.toString());
            array.put(item);
            object.put("params", array);
        } catch (Exception e) {
        }


        // Sent before the storage check, so the report goes out even when external storage is not
        // mounted.
        reportEventJson(object.toString());

        //获取当前时间
        String time = formatCurrentTime();
        // 设置日志文件名
        String fileName = "crash-" + time + ".log";
        //判断 SD 卡是否可用
        //如果 SD 卡可用，则将崩溃信息写入到文件中
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 获取 SD 卡的路径
            String path = Environment.getExternalStorageDirectory().getPath() + "/crash_logInfo/";
            // 创建文件目录
            File dir = new File(path);
            // Only the stack-trace text from writer goes into the file; the device-info lines stay
            // in the reported event. If the directory cannot be created, the output stream throws,
            // and the exception is caught and printed.
            if (!dir.exists()) {
                // 创建目录
                dir.mkdirs();
            }
            try {
                // 创建文件输出流
                FileOutputStream fos = new FileOutputStream(path + fileName);
                // 将崩溃信息写入到文件中
                fos.write(writer.toString().getBytes());
                // 关闭文件输出流
                fos.close();
            } catch (IOException e) {
                // 打印异常信息
                e.printStackTrace();
            } catch (Exception e) {
                // 打印异常信息
                e.printStackTrace();
            }
        }

    }


}
