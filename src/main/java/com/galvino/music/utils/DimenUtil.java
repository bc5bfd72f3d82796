/*
 * Converts density-independent pixels to whole pixels.
 */
package com.galvino.music.utils;

import android.content.Context;

public class DimenUtil {
    public static int dp2px(Context context, float dp) {
        // Scales by the display density and rounds, e.g. 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
