/*
 * Binds the first main page, whose root is a NestedScrollView holding a card stack, five text
 * views and a frame container. bind resolves them all once. setOnClickListener wires the banner
 * and the four short-named text views to a single listener, and leaves the card stack and
 * container to the caller.
 */
package com.galvino.music.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.yuyakaido.android.cardstackview.CardStackView;
import com.wyjiaoyan.miusejjbvtb.R;

public final class FraMainOneBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final CardStackView cardStackView;
  public final TextView banner;
  public final TextView bs;
  public final TextView xg;
  public final TextView yc;
  public final TextView rg;
  public final FrameLayout container5;

  /**
   * The cast requires the inflated root to be a NestedScrollView, or construction throws
   * ClassCastException.
   */
  private FraMainOneBinding(View root) {
    rootView = (NestedScrollView) root;
    cardStackView = root.findViewById(R.id.cardStackView);
    banner = root.findViewById(R.id.banner);
    bs = root.findViewById(R.id.bs);
    xg = root.findViewById(R.id.xg);
    yc = root.findViewById(R.id.yc);
    rg = root.findViewById(R.id.rg);
    container5 = root.findViewById(R.id.container5);
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FraMainOneBinding bind(View rootView) {
    return new FraMainOneBinding(rootView);
  }

  /**
   * The banner plus bs, xg, yc and rg share the listener; cardStackView and container5 get none
   * here.
   */
  public void setOnClickListener(View.OnClickListener listener) {
    banner.setOnClickListener(listener);
    bs.setOnClickListener(listener);
    xg.setOnClickListener(listener);
    yc.setOnClickListener(listener);
    rg.setOnClickListener(listener);
  }
}
