/*
 * Holds the course detail screen's views, each found once in bind. The root must be a
 * LinearLayout, the included title bar gets its own binding, and a click listener can be set on
 * the root. BaseActivity finds bind(View) by reflection.
 */
package com.galvino.music.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import com.wyjiaoyan.miusejjbvtb.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IncludeTitleBarBinding includeTitleBar;
  public final LinearLayout llContainer;

  private ActivityCourseDetailBinding(View root) {
    rootView = (LinearLayout) root;
    includeTitleBar = IncludeTitleBarBinding.bind(root.findViewById(R.id.include_title_bar));
    llContainer = root.findViewById(R.id.ll_container);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCourseDetailBinding bind(View rootView) {
    return new ActivityCourseDetailBinding(rootView);
  }

  public void setOnClickListener(View.OnClickListener listener) {
    rootView.setOnClickListener(listener);
  }
}
