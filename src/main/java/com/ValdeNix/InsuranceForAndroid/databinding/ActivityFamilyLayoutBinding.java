/*
 * Binds the activity_family_layout tree: a RelativeLayout root holding a LinearLayout, a
 * PageStateView from the baselibrary package, a SmartRefreshLayout, a RecyclerView and a
 * MainTitleBar. inflate creates the views from the resource and always ends in bind. bind looks up
 * each child by id and either returns a fully populated binding or throws, naming the first id it
 * could not find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;
import com.valdenix.baselibrary.views.PageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFamilyLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDebug;

  /**
   * This PageStateView comes from com.valdenix.baselibrary.views, not from the consortium package
   * used by the evaluate-class binding, so the two fields have unrelated types.
   */
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIndexFragment;

  @NonNull
  public final MainTitleBar titleBar;

  public ActivityFamilyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDebug, @NonNull PageStateView pageStateView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvIndexFragment,
      @NonNull MainTitleBar titleBar) {
    this.rootView = rootView;
    this.llDebug = llDebug;
    this.pageStateView = pageStateView;
    this.refreshLayout = refreshLayout;
    this.rvIndexFragment = rvIndexFragment;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the argument is; when the caller asks for attaching,
    // addView does it afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Each typed local takes the result of a generic lookup, so a view whose id matches but whose
    // class differs fails at the assignment with a ClassCastException. A view that is absent
    // instead breaks out with id still set to the id that was tried.
    missingId: {
      id = R.id.llDebug;
      LinearLayout llDebug = ViewBindings.findChildViewById(rootView, id);
      if (llDebug == null) {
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

      id = R.id.rvIndexFragment;
      RecyclerView rvIndexFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvIndexFragment == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MainTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must itself be a RelativeLayout for
      // the cast to work.
      return new ActivityFamilyLayoutBinding((RelativeLayout) rootView, llDebug, pageStateView,
          refreshLayout, rvIndexFragment, titleBar);
    }
    // The id left by the last lookup names the missing view in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
