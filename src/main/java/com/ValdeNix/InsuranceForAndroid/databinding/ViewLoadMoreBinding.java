/*
 * Wraps the view_load_more layout, a FrameLayout root holding three containers (load end, load
 * fail and loading) plus the text, progress and line views nested among them. The inflate
 * overloads inflate the layout, optionally attach it, and hand the root to bind. bind checks nine
 * children in a fixed order and builds the binding only if all nine are found. Because the search
 * stops at the first miss, the lookup order decides which id appears in the NullPointerException
 * message.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.ProgressBarItem;

public final class ViewLoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout customMoreLoadEndView;

  @NonNull
  public final FrameLayout customMoreLoadFailView;

  /**
   * A LinearLayout, unlike the two FrameLayout state containers, so the layout must declare this
   * id on a LinearLayout or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout customMoreLoadingView;

  @NonNull
  public final TextView listviewFootMore;

  /**
   * A custom view class from the app; bind requires the layout element with this id to be exactly
   * this class or a subclass of it.
   */
  @NonNull
  public final ProgressBarItem listviewFootProgressbar;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvText;

  /**
   * Typed only as View, so any view class with these ids passes the lookups for vLineLeft and
   * vLineRight.
   */
  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  public ViewLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customMoreLoadEndView, @NonNull FrameLayout customMoreLoadFailView,
      @NonNull LinearLayout customMoreLoadingView, @NonNull TextView listviewFootMore,
      @NonNull ProgressBarItem listviewFootProgressbar, @NonNull TextView tvPrompt,
      @NonNull TextView tvText, @NonNull View vLineLeft, @NonNull View vLineRight) {
    this.rootView = rootView;
    this.customMoreLoadEndView = customMoreLoadEndView;
    this.customMoreLoadFailView = customMoreLoadFailView;
    this.customMoreLoadingView = customMoreLoadingView;
    this.listviewFootMore = listviewFootMore;
    this.listviewFootProgressbar = listviewFootProgressbar;
    this.tvPrompt = tvPrompt;
    this.tvText = tvText;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters; attaching is done by addView below and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadMoreBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The ids mix snake_case and camelCase names from the layout, and the fields use camelCase.
      // Renaming an id in the layout removes its R.id constant, which breaks compilation here
      // rather than failing at runtime.
      id = R.id.custom_more_load_end_view;
      FrameLayout customMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (customMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.custom_more_load_fail_view;
      FrameLayout customMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (customMoreLoadFailView == null) {
        break missingId;
      }

      // Each id is stored before its search, so the failure path reports the view that was
      // actually missing. For example, if custom_more_loading_view is absent, the two containers
      // before it are found, id holds R.id.custom_more_loading_view at the break, and the six
      // later lookups never run.
      id = R.id.custom_more_loading_view;
      LinearLayout customMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (customMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.listview_foot_more;
      TextView listviewFootMore = ViewBindings.findChildViewById(rootView, id);
      if (listviewFootMore == null) {
        break missingId;
      }

      // The result type is inferred from the assignment to ProgressBarItem, so a view with this id
      // of any other class throws ClassCastException here instead of reaching the null check.
      id = R.id.listview_foot_progressbar;
      ProgressBarItem listviewFootProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (listviewFootProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vLineLeft;
      View vLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLineLeft == null) {
        break missingId;
      }

      id = R.id.vLineRight;
      View vLineRight = ViewBindings.findChildViewById(rootView, id);
      if (vLineRight == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all nine children are found, so a root of
      // another type fails here and not with the missing-view message.
      return new ViewLoadMoreBinding((FrameLayout) rootView, customMoreLoadEndView,
          customMoreLoadFailView, customMoreLoadingView, listviewFootMore, listviewFootProgressbar,
          tvPrompt, tvText, vLineLeft, vLineRight);
    }
    // Only reached through a break, which guarantees id holds a real resource id. getResourceName
    // turns it into a full resource name for the message, which is more readable than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
