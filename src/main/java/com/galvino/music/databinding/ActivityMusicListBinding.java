/*
 * Binds a screen whose root is a LinearLayout: bind wraps a root that is already inflated and
 * looks up the top bar child once, so callers reach it as a field.
 */
package com.galvino.music.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import com.galvino.music.widget.TopNavBar;
import com.wyjiaoyan.miusejjbvtb.R;

public final class ActivityMusicListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TopNavBar topNavBar;

  private ActivityMusicListBinding(View root) {
    // The cast throws ClassCastException if the inflated root is not a LinearLayout.
    rootView = (LinearLayout) root;
    topNavBar = root.findViewById(R.id.topNavBar);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMusicListBinding bind(View rootView) {
    return new ActivityMusicListBinding(rootView);
  }
}
