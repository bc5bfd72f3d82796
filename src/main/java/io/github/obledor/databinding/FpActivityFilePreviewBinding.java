/*
 * Binds the fp_activity_file_preview layout: a LinearLayout root holding a toolbar and a
 * FragmentContainerView that can host a fragment. bind checks fragment_container and then toolBar,
 * throwing with the first missing ID, so a returned binding always holds both views.
 */
package io.github.obledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import io.github.obledor.R;

public final class FpActivityFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolBar;

  private FpActivityFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without being attached. attachToParent true adds it here
   * and requires a non-null parent; false leaves attaching to the caller.
   */
  @NonNull
  public static FpActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fp_activity_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpActivityFilePreviewBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, and the code after it uses the last
    // assigned id to build the error message.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException if it is
      // not.
      return new FpActivityFilePreviewBinding((LinearLayout) rootView, fragmentContainer, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
