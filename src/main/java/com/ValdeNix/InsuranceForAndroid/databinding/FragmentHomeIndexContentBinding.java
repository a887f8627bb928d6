/*
 * Gives typed access to the fragment_home_index_content layout: a RelativeLayout root plus ten
 * child views held in final fields. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks up each child by id and only then calls the constructor, so a returned
 * binding never holds a null view. bind can also wrap a tree inflated elsewhere, and getRoot
 * returns the same RelativeLayout that bind was given.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.DraggableAssistiveLayout;
import com.valdenix.baselibrary.views.PageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeIndexContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flIndexTab;

  @NonNull
  public final FrameLayout indexTitleBar;

  @NonNull
  public final ImageView ivGlobal;

  @NonNull
  public final LinearLayout llDebug;

  @NonNull
  public final TextView netWorkStatue;

  /**
   * This PageStateView is the com.valdenix.baselibrary.views class, not the consortium one that
   * other bindings in this package use.
   */
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final DraggableAssistiveLayout rlTaskCenter;

  @NonNull
  public final RecyclerView rvIndexFragment;

  @NonNull
  public final View transStatusView;

  /**
   * Stores the views as given, with no checks; the non-null guarantee comes from bind, which calls
   * this only after every lookup succeeds.
   */
  public FragmentHomeIndexContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flIndexTab, @NonNull FrameLayout indexTitleBar,
      @NonNull ImageView ivGlobal, @NonNull LinearLayout llDebug, @NonNull TextView netWorkStatue,
      @NonNull PageStateView pageStateView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull DraggableAssistiveLayout rlTaskCenter, @NonNull RecyclerView rvIndexFragment,
      @NonNull View transStatusView) {
    this.rootView = rootView;
    this.flIndexTab = flIndexTab;
    this.indexTitleBar = indexTitleBar;
    this.ivGlobal = ivGlobal;
    this.llDebug = llDebug;
    this.netWorkStatue = netWorkStatue;
    this.pageStateView = pageStateView;
    this.refreshLayout = refreshLayout;
    this.rlTaskCenter = rlTaskCenter;
    this.rvIndexFragment = rvIndexFragment;
    this.transStatusView = transStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeIndexContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeIndexContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching lets the inflater derive LayoutParams from it,
    // while the addView below does the attaching; so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_index_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeIndexContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order and stop at the first null, so only one id is reported; e.g. if
    // llDebug is absent, netWorkStatue through transStatusView are never searched.
    missingId: {
      id = R.id.flIndexTab;
      FrameLayout flIndexTab = ViewBindings.findChildViewById(rootView, id);
      if (flIndexTab == null) {
        break missingId;
      }

      id = R.id.indexTitleBar;
      FrameLayout indexTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (indexTitleBar == null) {
        break missingId;
      }

      id = R.id.ivGlobal;
      ImageView ivGlobal = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobal == null) {
        break missingId;
      }

      id = R.id.llDebug;
      LinearLayout llDebug = ViewBindings.findChildViewById(rootView, id);
      if (llDebug == null) {
        break missingId;
      }

      id = R.id.netWorkStatue;
      TextView netWorkStatue = ViewBindings.findChildViewById(rootView, id);
      if (netWorkStatue == null) {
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

      id = R.id.rlTaskCenter;
      // findChildViewById returns an unchecked generic type, so if the view under rlTaskCenter is
      // not a DraggableAssistiveLayout, this assignment throws ClassCastException.
      DraggableAssistiveLayout rlTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskCenter == null) {
        break missingId;
      }

      id = R.id.rvIndexFragment;
      RecyclerView rvIndexFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvIndexFragment == null) {
        break missingId;
      }

      id = R.id.transStatusView;
      View transStatusView = ViewBindings.findChildViewById(rootView, id);
      if (transStatusView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root throws
      // ClassCastException here even after all ten children were found.
      return new FragmentHomeIndexContentBinding((RelativeLayout) rootView, flIndexTab,
          indexTitleBar, ivGlobal, llDebug, netWorkStatue, pageStateView, refreshLayout,
          rlTaskCenter, rvIndexFragment, transStatusView);
    }
    // getResourceName returns the package:type/entry form, so a missing llDebug gives a message
    // ending in id/llDebug.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
