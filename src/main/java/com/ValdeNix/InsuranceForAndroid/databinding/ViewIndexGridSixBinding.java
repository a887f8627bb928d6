/*
 * Gives typed access to the view_index_grid_six layout, a RelativeLayout root holding one
 * RecyclerView. inflate builds the tree and hands it to bind, and bind can also wrap a tree that
 * already exists. Either way the RecyclerView must be found by id, or bind throws.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewIndexGridSixBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlIndexSixGrid;

  @NonNull
  public final RecyclerView rvIndexSixGrid;

  public ViewIndexGridSixBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlIndexSixGrid, @NonNull RecyclerView rvIndexSixGrid) {
    this.rootView = rootView;
    this.rlIndexSixGrid = rlIndexSixGrid;
    this.rvIndexSixGrid = rvIndexSixGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexGridSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexGridSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_index_grid_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexGridSixBinding bind(@NonNull View rootView) {
    // The root itself serves as rlIndexSixGrid, so both fields end up as the same object. A root
    // of any other type throws ClassCastException here.
    RelativeLayout rlIndexSixGrid = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.rvIndexSixGrid;
      RecyclerView rvIndexSixGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvIndexSixGrid == null) {
        break missingId;
      }

      return new ViewIndexGridSixBinding((RelativeLayout) rootView, rlIndexSixGrid, rvIndexSixGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
