/*
 * Stand-in for the card stack library (not served): whether swipe() and/or the user's drag move the stack.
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
