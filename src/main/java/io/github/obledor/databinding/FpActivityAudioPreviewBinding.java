/*
 * Binds the fp_activity_audio_preview layout: a RelativeLayout root holding a toolbar, the audio
 * name, the ivPlay, ivPause, ivPlayBack and ivPlayFast image views inside the llPlayMenu row, a
 * seek bar, and current and total time labels. bind checks all ten views in declaration order and
 * fails on the first missing one, so a binding is either created holding every view or not created
 * at all.
 */
package io.github.obledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.github.obledor.R;

public final class FpActivityAudioPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayBack;

  @NonNull
  public final ImageView ivPlayFast;

  @NonNull
  public final LinearLayout llPlayMenu;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalDuration;

  private FpActivityAudioPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPause, @NonNull ImageView ivPlay, @NonNull ImageView ivPlayBack,
      @NonNull ImageView ivPlayFast, @NonNull LinearLayout llPlayMenu, @NonNull SeekBar seekBar,
      @NonNull Toolbar toolBar, @NonNull TextView tvAudioName, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivPlayBack = ivPlayBack;
    this.ivPlayFast = ivPlayFast;
    this.llPlayMenu = llPlayMenu;
    this.seekBar = seekBar;
    this.toolBar = toolBar;
    this.tvAudioName = tvAudioName;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes parent only for layout parameters; attachToParent true adds the root
   * afterwards and needs a non-null parent.
   */
  @NonNull
  public static FpActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fp_activity_audio_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpActivityAudioPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before the lookup, so after a break id names the first view not
    // found. For example, with ivPlayBack absent the message ends in id/ivPlayBack, and ivPlayFast
    // and later views are never searched.
    missingId: {
      id = R.id.ivPause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayBack;
      ImageView ivPlayBack = rootView.findViewById(id);
      if (ivPlayBack == null) {
        break missingId;
      }

      id = R.id.ivPlayFast;
      ImageView ivPlayFast = rootView.findViewById(id);
      if (ivPlayFast == null) {
        break missingId;
      }

      id = R.id.llPlayMenu;
      LinearLayout llPlayMenu = rootView.findViewById(id);
      if (llPlayMenu == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // The file preview binding also looks up this toolBar ID; each search stays inside its own
      // root.
      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = rootView.findViewById(id);
      if (tvAudioName == null) {
        break missingId;
      }

      // The time labels use snake_case IDs while the fields use camelCase, so tv_current_time
      // fills tvCurrentTime and tv_total_duration fills tvTotalDuration.
      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = rootView.findViewById(id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout's root
      // is of another type.
      return new FpActivityAudioPreviewBinding((RelativeLayout) rootView, ivPause, ivPlay,
          ivPlayBack, ivPlayFast, llPlayMenu, seekBar, toolBar, tvAudioName, tvCurrentTime,
          tvTotalDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
