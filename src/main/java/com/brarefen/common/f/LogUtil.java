/*
 * Writes debug lines to Logcat; String.valueOf turns a null message into the text null.
 */
package com.brarefen.common.f;

import android.util.Log;

/**
 * Log helper.
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
