/*
 * Wraps the view_index_six_grid layout, whose root LinearLayout is exposed both as rootView and as
 * llIndexSixGrid, together with one RecyclerView found beneath it. Callers get an instance in one
 * of two ways. The inflate overloads build the layout and pass its root to bind. Alternatively,
 * callers call bind directly on a view that is already inflated. Either way, bind is the only
 * place that resolves the child view, so a layout without rvIndexSixGrid always fails there with a
 * NullPointerException.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewIndexSixGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child,
   * so the root must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llIndexSixGrid;

  @NonNull
  public final RecyclerView rvIndexSixGrid;

  public ViewIndexSixGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIndexSixGrid, @NonNull RecyclerView rvIndexSixGrid) {
    this.rootView = rootView;
    this.llIndexSixGrid = llIndexSixGrid;
    this.rvIndexSixGrid = rvIndexSixGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexSixGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexSixGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters; attaching
    // happens below, which means attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_index_six_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexSixGridBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      LinearLayout llIndexSixGrid = (LinearLayout) rootView;

      id = R.id.rvIndexSixGrid;
      RecyclerView rvIndexSixGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvIndexSixGrid == null) {
        break missingId;
      }

      return new ViewIndexSixGridBinding((LinearLayout) rootView, llIndexSixGrid, rvIndexSixGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
