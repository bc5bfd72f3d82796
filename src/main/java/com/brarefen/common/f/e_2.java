package com.brarefen.common.f;

import android.util.Log;

/**
 * Log helper.
 */
public class e_2 {
    public static void b(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
