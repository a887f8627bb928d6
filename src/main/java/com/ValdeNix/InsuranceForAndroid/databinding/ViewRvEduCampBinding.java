/*
 * Binds the view_rv_edu_camp layout: two header TextViews, a PageStateView from the base library,
 * and a RecyclerView, all under a FrameLayout root. inflate creates the tree and hands its root to
 * bind. bind looks up the four children by id and builds the instance. The fields are final and
 * assigned once, so a binding stays tied to the tree it was made from.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;

public final class ViewRvEduCampBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so that view must be a FrameLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * 左边的文字
   */
  @NonNull
  public final TextView liveHeaderLeft;

  /**
   * 右边的文字
   */
  @NonNull
  public final TextView liveHeaderRight;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView rvCamp;

  /**
   * Stores the references as given. bind has already confirmed that each one is non-null.
   */
  public ViewRvEduCampBinding(@NonNull FrameLayout rootView, @NonNull TextView liveHeaderLeft,
      @NonNull TextView liveHeaderRight, @NonNull PageStateView pageStateView,
      @NonNull RecyclerView rvCamp) {
    this.rootView = rootView;
    this.liveHeaderLeft = liveHeaderLeft;
    this.liveHeaderRight = liveHeaderRight;
    this.pageStateView = pageStateView;
    this.rvCamp = rvCamp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRvEduCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRvEduCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it.
    // Otherwise parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_rv_edu_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRvEduCampBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.liveHeaderLeft;
      TextView liveHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveHeaderLeft == null) {
        break missingId;
      }

      id = R.id.liveHeaderRight;
      TextView liveHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (liveHeaderRight == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      // findChildViewById is generic, so its result is cast to PageStateView on assignment. A view
      // with this id but of another class throws ClassCastException here.
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rvCamp;
      RecyclerView rvCamp = ViewBindings.findChildViewById(rootView, id);
      if (rvCamp == null) {
        break missingId;
      }

      return new ViewRvEduCampBinding((FrameLayout) rootView, liveHeaderLeft, liveHeaderRight,
          pageStateView, rvCamp);
    }
    // Reached only after a lookup returned null. At that point id holds the id of the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
