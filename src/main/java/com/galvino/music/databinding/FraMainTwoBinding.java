/*
 * Binds the second main page: a LinearLayout root with a plain RecyclerView, a ComplexRecyclerView
 * and a frame container, resolved by id once in the constructor. Adapters and content are left to
 * the caller.
 */
package com.galvino.music.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import io.github.obledor.ComplexRecyclerView;

import com.wyjiaoyan.miusejjbvtb.R;

public final class FraMainTwoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recycler;
  public final ComplexRecyclerView historyRecycler;
  public final FrameLayout container;

  private FraMainTwoBinding(View root) {
    rootView = (LinearLayout) root;
    recycler = root.findViewById(R.id.recycler);
    historyRecycler = root.findViewById(R.id.historyRecycler);
    container = root.findViewById(R.id.container);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FraMainTwoBinding bind(View rootView) {
    return new FraMainTwoBinding(rootView);
  }

  /**
   * The listener goes on the root view only, not on either list or the container.
   */
  public void setOnClickListener(View.OnClickListener listener) {
    rootView.setOnClickListener(listener);
  }
}
