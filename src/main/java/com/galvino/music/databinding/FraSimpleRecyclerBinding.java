/*
 * Binds a layout whose root is itself a RecyclerView, exposing it both as the root and as the
 * recycler field.
 */
package com.galvino.music.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wyjiaoyan.miusejjbvtb.R;

public final class FraSimpleRecyclerBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView recycler;

  private FraSimpleRecyclerBinding(View root) {
    rootView = (RecyclerView) root;
    // findViewById also checks the view it is called on, so when the root carries this id both
    // fields refer to the same view.
    recycler = root.findViewById(R.id.recycler);
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FraSimpleRecyclerBinding bind(View rootView) {
    return new FraSimpleRecyclerBinding(rootView);
  }
}
