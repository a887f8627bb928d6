/*
 * Binds the twelve views of the activity_poster_collection_new layout to typed final fields.
 * inflate creates the view tree and delegates to bind. bind searches the root for eleven child ids
 * in a fixed order, stops at the first one that is absent, and otherwise builds the binding
 * through the constructor. Callers reach the tree through getRoot and the public fields, which
 * never change after construction.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPosterCollectionNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlEditPoster;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvCollectPoster;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final View viewLine;

  /**
   * Assigns the twelve references without validating them. bind is the path that guarantees they
   * are all present and belong to one tree.
   */
  public ActivityPosterCollectionNewBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlEditPoster, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvCollectPoster, @NonNull ImageView titleLeft,
      @NonNull TextView tvCollectTitle, @NonNull TextView tvDelete, @NonNull TextView tvSelectAll,
      @NonNull TextView tvTitleRight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.refreshLayout = refreshLayout;
    this.rlEditPoster = rlEditPoster;
    this.rlTitle = rlTitle;
    this.rvCollectPoster = rvCollectPoster;
    this.titleLeft = titleLeft;
    this.tvCollectTitle = tvCollectTitle;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
    this.tvTitleRight = tvTitleRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterCollectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are derived from a container, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterCollectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, and attachment is done by the addView call below, so the
    // root is never added twice. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_poster_collection_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterCollectionNewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each break leaves this block with id still set to the child that failed, which the code
    // after the block turns into the error message. A child found earlier in the order, such as
    // pageStateView, is never reported ahead of a later one.
    missingId: {
      id = R.id.pageStateView;
      // findChildViewById is generic, so the assignment casts the result to the declared type. A
      // view with this id but of another class throws ClassCastException here rather than
      // returning null.
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlEditPoster;
      RelativeLayout rlEditPoster = ViewBindings.findChildViewById(rootView, id);
      if (rlEditPoster == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvCollectPoster;
      RecyclerView rvCollectPoster = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectPoster == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      ImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.tvCollectTitle;
      TextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only when every lookup found a view. The cast assumes the layout's root element is a
      // RelativeLayout.
      return new ActivityPosterCollectionNewBinding((RelativeLayout) rootView, pageStateView,
          refreshLayout, rlEditPoster, rlTitle, rvCollectPoster, titleLeft, tvCollectTitle,
          tvDelete, tvSelectAll, tvTitleRight, viewLine);
    }
    // The resource name is resolved only on failure, so a successful bind pays no lookup cost. The
    // message then shows a readable id such as com.ValdeNix.InsuranceForAndroid:id/tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
