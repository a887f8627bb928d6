/*
 * Binds the fragment_home_center layout, whose RelativeLayout root contains two FrameLayouts, two
 * LinearLayouts, a page-state view, a SmartRefreshLayout, a NestedScrollView and a plain View.
 * Inflation always goes through bind, which checks all eight children in a fixed order and throws
 * at the first absent one, so a returned binding has no null fields. Code that owns the page then
 * reaches these views through the final fields and getRoot.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 中心页面
 */
public final class FragmentHomeCenterBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCenterTitle;

  @NonNull
  public final FrameLayout flIndexTab;

  /**
   * Required like every other child, so the layout must always contain llDebug; if it is removed
   * from the layout, bind throws on every inflation.
   */
  @NonNull
  public final LinearLayout llDebug;

  @NonNull
  public final LinearLayout llRootLayout;

  /**
   * This PageStateView is the baselibrary class, the same type the greeting-card list binding
   * uses.
   */
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView svCenterLayout;

  /**
   * Typed as a plain View, so bind confirms only that an entry with this id exists, whatever
   * widget it is.
   */
  @NonNull
  public final View transStatusView;

  /**
   * Stores its arguments as given. The parameter order must match the final call in bind, where
   * the two FrameLayouts or the two LinearLayouts could be swapped without a compile error.
   */
  public FragmentHomeCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCenterTitle, @NonNull FrameLayout flIndexTab,
      @NonNull LinearLayout llDebug, @NonNull LinearLayout llRootLayout,
      @NonNull PageStateView pageStateView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView svCenterLayout, @NonNull View transStatusView) {
    this.rootView = rootView;
    this.flCenterTitle = flCenterTitle;
    this.flIndexTab = flIndexTab;
    this.llDebug = llDebug;
    this.llRootLayout = llRootLayout;
    this.pageStateView = pageStateView;
    this.refreshLayout = refreshLayout;
    this.svCenterLayout = svCenterLayout;
    this.transStatusView = transStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set, so the error can name it.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: flCenterTitle is
      // checked first and transStatusView last.
      id = R.id.flCenterTitle;
      FrameLayout flCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (flCenterTitle == null) {
        break missingId;
      }

      id = R.id.flIndexTab;
      FrameLayout flIndexTab = ViewBindings.findChildViewById(rootView, id);
      if (flIndexTab == null) {
        break missingId;
      }

      id = R.id.llDebug;
      LinearLayout llDebug = ViewBindings.findChildViewById(rootView, id);
      if (llDebug == null) {
        break missingId;
      }

      id = R.id.llRootLayout;
      LinearLayout llRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRootLayout == null) {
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

      id = R.id.svCenterLayout;
      NestedScrollView svCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (svCenterLayout == null) {
        break missingId;
      }

      id = R.id.transStatusView;
      View transStatusView = ViewBindings.findChildViewById(rootView, id);
      if (transStatusView == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast after all eight lookups have
      // succeeded.
      return new FragmentHomeCenterBinding((RelativeLayout) rootView, flCenterTitle, flIndexTab,
          llDebug, llRootLayout, pageStateView, refreshLayout, svCenterLayout, transStatusView);
    }
    // If only svCenterLayout were absent, id would hold R.id.svCenterLayout here, and the message
    // would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
