package com.galvino.music.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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
        binding = LayoutTopNavBarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivBack.setOnClickListener(v -> {
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c instanceof Activity) ((Activity) c).finish();
        });
    }

    public LayoutTopNavBarBinding getBinding() {
        return binding;
    }
}
