/*
 * Binds the top navigation bar layout. It can inflate the layout itself or wrap a root that is
 * already inflated, and exposes the back icon and title resolved by id.
 */
package com.galvino.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.wyjiaoyan.miusejjbvtb.R;

public final class LayoutTopNavBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBack;
  public final TextView tvTitle;

  private LayoutTopNavBarBinding(View root) {
    rootView = (LinearLayout) root;
    ivBack = root.findViewById(R.id.ivBack);
    tvTitle = root.findViewById(R.id.tvTitle);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutTopNavBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_top_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTopNavBarBinding bind(View rootView) {
    return new LayoutTopNavBarBinding(rootView);
  }
}
