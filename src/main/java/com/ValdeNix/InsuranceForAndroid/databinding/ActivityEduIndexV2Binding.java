/*
 * Holds typed references to the views of the activity_edu_index_v2 layout, so callers can reach
 * them without their own lookups. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind finds each required child by id, then either builds a binding with every
 * field set or throws, naming the first id it could not find. Each field is final and is set once
 * by the constructor. getRoot hands out the outer ConstraintLayout.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;
import com.valdenix.baselibrary.views.PageStateView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEduIndexV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final ClassicsFooter loadMoreView;

  /**
   * This PageStateView is the com.valdenix.baselibrary.views class, not the same-named class that
   * other bindings in this package use.
   */
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCenterList;

  @NonNull
  public final MainTitleBar titleBar;

  public ActivityEduIndexV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContentContainer, @NonNull AppCompatImageView ivTopBg,
      @NonNull ClassicsFooter loadMoreView, @NonNull PageStateView pageStateView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCenterList,
      @NonNull MainTitleBar titleBar) {
    this.rootView = rootView;
    this.flContentContainer = flContentContainer;
    this.ivTopBg = ivTopBg;
    this.loadMoreView = loadMoreView;
    this.pageStateView = pageStateView;
    this.refreshLayout = refreshLayout;
    this.rvCenterList = rvCenterList;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduIndexV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduIndexV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so the parent only supplies layout params and
    // the result is always the layout's own root. Attaching, when asked for, happens separately
    // just below.
    View root = inflater.inflate(R.layout.activity_edu_index_v2, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the descendants of rootView, not rootView itself. The lookups
   * run in alphabetical field order, which decides the reported id when several views are missing.
   */
  @NonNull
  public static ActivityEduIndexV2Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A break here skips the return and drops to the throw, while id still holds the id being
    // checked. For example, if flContentContainer is found but ivTopBg is not, id equals
    // R.id.ivTopBg on exit and the later views are never looked up.
    missingId: {
      id = R.id.flContentContainer;
      FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.loadMoreView;
      ClassicsFooter loadMoreView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreView == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCenterList;
      RecyclerView rvCenterList = ViewBindings.findChildViewById(rootView, id);
      if (rvCenterList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MainTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivityEduIndexV2Binding((ConstraintLayout) rootView, flContentContainer, ivTopBg,
          loadMoreView, pageStateView, refreshLayout, rvCenterList, titleBar);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
