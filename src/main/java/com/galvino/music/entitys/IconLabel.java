package com.galvino.music.entitys;

import android.view.View;

import java.util.function.BiConsumer;

/**
 * A tool entry: icon, label and what a tap does.
 */
public class IconLabel {
    public final int icon;
    public final String label;
    public final BiConsumer<View, IconLabel> onClick;

    public IconLabel(int icon, String label, BiConsumer<View, IconLabel> onClick) {
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
    }
}
