/*
 * Shows a loading tip dialog through one static reference. Each show call builds a new dialog and
 * replaces the reference, and cancelLoadingDialog dismisses only the latest one.
 */
package com.calvevia.app.utils;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class LoadingDialog {
    private static QMUITipDialog sDialog;

    public static void showLoadingDialog(Context context, String msg) {
        showProgressLoading(context, msg);
    }

    public static void showLoadingDialog(Context context) {
        showProgressLoading(context, "加载中....");
    }

    private static void showProgressLoading(final Context mContext, String str) {
        sDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(str)
                .create();
        // The back key can cancel the dialog, but touches outside it do not.
        sDialog.setCancelable(true);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void cancelLoadingDialog() {
        if (sDialog != null) {
            sDialog.dismiss();
        }
    }

}
