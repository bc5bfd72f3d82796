/*
 * Stand-in for the card stack library (not served).
 */
package com.yuyakaido.android.cardstackview;

public enum Duration {
    Fast(100), Slow(500);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
