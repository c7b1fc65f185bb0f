/*
 * Builds and shows a confirmation dialog before an app ad downloads its app, and passes the user's
 * choice to the caller's listener.
 */
package com.lannevel.union.sdk.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import ad.feed.AdInfo2;

/** Dialogs of the union SDK. */
public class UnionSDKDialog {

    /** The user's answer to the download confirmation. */
    public interface OnDownloadDialogBtnClickListener {
        void onDownload();

        void onCancel();
    }

    /** Asks before an app ad downloads its app; returns the dialog, already shown. */
    public static Dialog showDownloadSureDialog(Context context, final OnDownloadDialogBtnClickListener listener, AdInfo2 info) {
        // Falls back to a generic word for "app" when info is null or its appName is empty, so the
        // message always names something.
        String app = info == null || TextUtils.isEmpty(info.appName) ? "应用" : info.appName;
        // The default cancelable setting is kept, so closing with back or an outside tap calls
        // neither onDownload nor onCancel.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("下载提示")
                .setMessage("是否下载 " + app + "？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // A null listener is allowed; the buttons then only close the dialog,
                        // which AlertDialog does after any button click.
                        if (listener != null) {
                            listener.onDownload();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
        // Shown before returning, so context must be able to host a window, such as an Activity.
        // The returned dialog lets the caller dismiss it later.
        dialog.show();
        return dialog;
    }
}
