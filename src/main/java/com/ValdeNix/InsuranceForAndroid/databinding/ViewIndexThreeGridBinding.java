/*
 * Wraps the view_index_three_grid layout: a LinearLayout root, also exposed as llIndexThreeGrid,
 * with three ImageViews and one title TextView beneath it. inflate builds the layout and delegates
 * to bind. bind looks up the four children in a fixed order and constructs the binding only when
 * every one is found. The order of the lookups decides which id a failure reports, because the
 * search stops at the first child that is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewIndexThreeGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivThreeGridFirst;

  @NonNull
  public final ImageView ivThreeGridSecond;

  @NonNull
  public final ImageView ivThreeGridThird;

  /**
   * Holds the root itself, not a child: bind casts rootView into this field without any id lookup.
   */
  @NonNull
  public final LinearLayout llIndexThreeGrid;

  @NonNull
  public final TextView tvThreeGridTitle;

  public ViewIndexThreeGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThreeGridFirst, @NonNull ImageView ivThreeGridSecond,
      @NonNull ImageView ivThreeGridThird, @NonNull LinearLayout llIndexThreeGrid,
      @NonNull TextView tvThreeGridTitle) {
    this.rootView = rootView;
    this.ivThreeGridFirst = ivThreeGridFirst;
    this.ivThreeGridSecond = ivThreeGridSecond;
    this.ivThreeGridThird = ivThreeGridThird;
    this.llIndexThreeGrid = llIndexThreeGrid;
    this.tvThreeGridTitle = tvThreeGridTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexThreeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexThreeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters at this point; attaching is done by the
    // explicit addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_index_three_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexThreeGridBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so on a break the variable still names the
      // failed view. For example, if only ivThreeGridSecond is absent, the break leaves id as
      // R.id.ivThreeGridSecond, the message names it, and ivThreeGridThird and tvThreeGridTitle
      // are never looked up.
      id = R.id.ivThreeGridFirst;
      ImageView ivThreeGridFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeGridFirst == null) {
        break missingId;
      }

      id = R.id.ivThreeGridSecond;
      ImageView ivThreeGridSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeGridSecond == null) {
        break missingId;
      }

      id = R.id.ivThreeGridThird;
      ImageView ivThreeGridThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeGridThird == null) {
        break missingId;
      }

      // The root cast sits between lookups but cannot cause a break; a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      LinearLayout llIndexThreeGrid = (LinearLayout) rootView;

      id = R.id.tvThreeGridTitle;
      TextView tvThreeGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeGridTitle == null) {
        break missingId;
      }

      return new ViewIndexThreeGridBinding((LinearLayout) rootView, ivThreeGridFirst,
          ivThreeGridSecond, ivThreeGridThird, llIndexThreeGrid, tvThreeGridTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
