/*
 * Stand-in for the card stack library (not served).
 */
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    boolean automatic() {
        return this == AutomaticAndManual || this == Automatic;
    }

    boolean manual() {
        return this == AutomaticAndManual || this == Manual;
    }
}
