/*
 * Stand-in for the card stack library (not served): the side the cards below the top one show on.
 */
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None, Top, Bottom, Left, Right
}
