/*
 * A top bar view that inflates the nav bar layout into itself. Its back arrow finishes the hosting
 * activity, and getBinding lets screens set the title.
 */
package com.galvino.music.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galvino.music.databinding.LayoutTopNavBarBinding;

/**
 * Top bar with a title and a back arrow that closes the screen.
 */
public class TopNavBar extends FrameLayout {
    private final LayoutTopNavBarBinding binding;

    public TopNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is true, so the inflated bar is added as this FrameLayout's only child.
        binding = LayoutTopNavBarBinding.inflate(LayoutInflater.from(context), this, true);
        // The cast requires the view's context to be an Activity. A wrapped context such as a
        // ContextThemeWrapper would throw ClassCastException on tap.
        binding.ivBack.setOnClickListener(v -> ((Activity) getContext()).finish());
    }

    public LayoutTopNavBarBinding getBinding() {
        return binding;
    }
}
