/*
 * Binds the crv_complex_recycler_view layout: a FrameLayout root holding a RecyclerView and three
 * included sub-layouts for the empty, error and loading states, each wrapped in its own binding
 * type. Callers inflate or bind once and then reach the views through the final fields instead of
 * repeating lookups.
 */
package io.github.obledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.github.obledor.R;

public final class CrvComplexRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CrvViewEmptyBinding viewEmpty;

  @NonNull
  public final CrvViewErrorBinding viewError;

  @NonNull
  public final CrvViewLoadingBinding viewLoading;

  private CrvComplexRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CrvViewEmptyBinding viewEmpty,
      @NonNull CrvViewErrorBinding viewError, @NonNull CrvViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrvComplexRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent only for its layout parameters and is never attached by
   * the inflater. When attachToParent is true it is added here, so parent must then be non-null.
   */
  @NonNull
  public static CrvComplexRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crv_complex_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrvComplexRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that was just tried,
    // and the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Binding the included layout here also checks its own children, so a missing child throws
      // from CrvViewEmptyBinding.bind rather than from this method.
      CrvViewEmptyBinding bindingViewEmpty = CrvViewEmptyBinding.bind(viewEmpty);

      id = R.id.view_error;
      View viewError = rootView.findViewById(id);
      if (viewError == null) {
        break missingId;
      }
      CrvViewErrorBinding bindingViewError = CrvViewErrorBinding.bind(viewError);

      id = R.id.view_loading;
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }
      CrvViewLoadingBinding bindingViewLoading = CrvViewLoadingBinding.bind(viewLoading);

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new CrvComplexRecyclerViewBinding((FrameLayout) rootView, recyclerView,
          bindingViewEmpty, bindingViewError, bindingViewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
