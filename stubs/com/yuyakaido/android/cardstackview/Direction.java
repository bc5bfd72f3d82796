/*
 * Stand-in for the card stack library (com.yuyakaido.android.cardstackview), which no registry
 * here serves: only the members this app calls, written from its calls.
 */
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.List;

public enum Direction {
    Left, Right;

    public static final List<Direction> HORIZONTAL = Arrays.asList(Left, Right);
}
