/*
 * Holds the music detail screen's views, each found once by id when bind(View) builds the binding:
 * a top navigation bar, the cover image, five text views and a frame container. The root is cast
 * to LinearLayout, so a different root type fails at bind, and an id missing from the layout
 * leaves its field null.
 */
package com.galvino.music.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.galvino.music.widget.TopNavBar;
import com.wyjiaoyan.miusejjbvtb.R;

public final class ActivityMusicDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TopNavBar topNavBar;
  public final ImageView ivCover;
  public final TextView tv1;
  public final TextView tv2;
  public final TextView tv3;
  public final TextView tvDesc;
  public final TextView tvWord;
  public final FrameLayout container5;

  private ActivityMusicDetailBinding(View root) {
    rootView = (LinearLayout) root;
    topNavBar = root.findViewById(R.id.topNavBar);
    ivCover = root.findViewById(R.id.ivCover);
    tv1 = root.findViewById(R.id.tv1);
    tv2 = root.findViewById(R.id.tv2);
    tv3 = root.findViewById(R.id.tv3);
    tvDesc = root.findViewById(R.id.tvDesc);
    tvWord = root.findViewById(R.id.tvWord);
    container5 = root.findViewById(R.id.container5);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMusicDetailBinding bind(View rootView) {
    return new ActivityMusicDetailBinding(rootView);
  }
}
