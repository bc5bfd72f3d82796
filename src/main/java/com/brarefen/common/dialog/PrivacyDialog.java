/*
 * Shows a titled alert with a fixed message about where personalised recommendations are switched.
 * The OK button has no listener, so it only closes the dialog.
 */
package com.brarefen.common.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Privacy settings: tells where the personalised setting is changed.
 */
public class PrivacyDialog {
    private final Context context;

    public PrivacyDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle("隐私设置")
                .setMessage("个性化推荐可在“我的”页面的个性化开关中随时开启或关闭。")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
