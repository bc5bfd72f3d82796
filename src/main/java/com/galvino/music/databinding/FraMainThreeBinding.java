/*
 * Binds a page made of a tab strip above a ViewPager2 inside a LinearLayout root. bind resolves
 * both children by id once, and the caller links tabs and pages.
 */
package com.galvino.music.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.wyjiaoyan.miusejjbvtb.R;

public final class FraMainThreeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  private FraMainThreeBinding(View root) {
    rootView = (LinearLayout) root;
    tabLayout = root.findViewById(R.id.tab_layout);
    viewPager = root.findViewById(R.id.view_pager);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FraMainThreeBinding bind(View rootView) {
    return new FraMainThreeBinding(rootView);
  }

  /**
   * Only the root receives the listener; the tab layout and pager keep their own touch handling.
   */
  public void setOnClickListener(View.OnClickListener listener) {
    rootView.setOnClickListener(listener);
  }
}
