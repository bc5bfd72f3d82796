/*
 * Stand-in for the card stack library (not served).
 */
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None, Right
}
