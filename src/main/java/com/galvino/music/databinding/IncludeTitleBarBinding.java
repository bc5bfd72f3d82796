/*
 * Binds an included title bar: a LinearLayout root with a back icon and a title text, looked up
 * once. The back icon can be given a click listener through the helper.
 */
package com.galvino.music.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.wyjiaoyan.miusejjbvtb.R;

public final class IncludeTitleBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivLeftBack;
  public final TextView tvTitle;

  private IncludeTitleBarBinding(View root) {
    rootView = (LinearLayout) root;
    ivLeftBack = root.findViewById(R.id.iv_left_back);
    tvTitle = root.findViewById(R.id.tvTitle);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeTitleBarBinding bind(View rootView) {
    return new IncludeTitleBarBinding(rootView);
  }

  /**
   * Only the back icon is wired; the title text stays without a listener.
   */
  public void setOnClickListener(View.OnClickListener listener) {
    ivLeftBack.setOnClickListener(listener);
  }
}
