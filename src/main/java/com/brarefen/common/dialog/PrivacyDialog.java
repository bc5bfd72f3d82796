package com.brarefen.common.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.brarefen.basecore.CoreManager;

/**
 * Privacy settings: turns the personalised (share) setting on or off.
 */
public class PrivacyDialog {
    private final Context context;

    public PrivacyDialog(Context context) {
        this.context = context;
    }

    public void show() {
        boolean[] state = {CoreManager.getInstance().getShareState(context)};
        new AlertDialog.Builder(context).setTitle("隐私设置")
                .setMultiChoiceItems(new String[]{"个性化推荐"}, state, (d, which, checked) -> state[0] = checked)
                .setPositiveButton(android.R.string.ok, (d, w) -> CoreManager.getInstance().setShareState(context, state[0]))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
