/*
 * Binds the activity_xb_rankinglist layout: a RelativeLayout root holding a ScrollableLayout and a
 * top FrameLayout, an EduTitleBar, a plain View, a MagicIndicator, a PageStateView, a TextView and
 * a NoScrollViewPager. bind resolves all eight children in a fixed order before creating the
 * holder. inflate is only a wrapper that loads the layout and calls bind. Each binding is built in
 * one step, so callers get either a fully populated holder or an exception naming the first absent
 * view.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar.MagicIndicator;
import com.ValdeNix.InsuranceForAndroid.view.NoScrollViewPager;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.scroll.ScrollableLayout;

public final class ActivityXbRankinglistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollableLayout idStickynavlayoutScrolling;

  @NonNull
  public final FrameLayout idStickynavlayoutTopview;

  @NonNull
  public final EduTitleBar rankingTitle;

  @NonNull
  public final View transStatusView;

  @NonNull
  public final MagicIndicator xbReankinglistIndicator;

  @NonNull
  public final PageStateView xbReankinglistPagestateview;

  @NonNull
  public final TextView xbReankinglistRule;

  @NonNull
  public final NoScrollViewPager xbReankinglistViewpage;

  public ActivityXbRankinglistBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollableLayout idStickynavlayoutScrolling,
      @NonNull FrameLayout idStickynavlayoutTopview, @NonNull EduTitleBar rankingTitle,
      @NonNull View transStatusView, @NonNull MagicIndicator xbReankinglistIndicator,
      @NonNull PageStateView xbReankinglistPagestateview, @NonNull TextView xbReankinglistRule,
      @NonNull NoScrollViewPager xbReankinglistViewpage) {
    this.rootView = rootView;
    this.idStickynavlayoutScrolling = idStickynavlayoutScrolling;
    this.idStickynavlayoutTopview = idStickynavlayoutTopview;
    this.rankingTitle = rankingTitle;
    this.transStatusView = transStatusView;
    this.xbReankinglistIndicator = xbReankinglistIndicator;
    this.xbReankinglistPagestateview = xbReankinglistPagestateview;
    this.xbReankinglistRule = xbReankinglistRule;
    this.xbReankinglistViewpage = xbReankinglistViewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXbRankinglistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_* attributes, and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbRankinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the view is added afterwards
    // with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_xb_rankinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbRankinglistBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor with id holding the id that failed. For
    // example, if rankingTitle is absent, the two scrolling views were found, transStatusView and
    // later views are never searched, and the message names rankingTitle.
    missingId: {
      id = R.id.id_stickynavlayout_scrolling;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of breaking.
      ScrollableLayout idStickynavlayoutScrolling = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutScrolling == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_topview;
      FrameLayout idStickynavlayoutTopview = ViewBindings.findChildViewById(rootView, id);
      if (idStickynavlayoutTopview == null) {
        break missingId;
      }

      id = R.id.rankingTitle;
      EduTitleBar rankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingTitle == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class with this id is accepted.
      id = R.id.transStatusView;
      View transStatusView = ViewBindings.findChildViewById(rootView, id);
      if (transStatusView == null) {
        break missingId;
      }

      id = R.id.xb_reankinglist_indicator;
      MagicIndicator xbReankinglistIndicator = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistIndicator == null) {
        break missingId;
      }

      id = R.id.xb_reankinglist_pagestateview;
      PageStateView xbReankinglistPagestateview = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistPagestateview == null) {
        break missingId;
      }

      id = R.id.xb_reankinglist_rule;
      TextView xbReankinglistRule = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistRule == null) {
        break missingId;
      }

      id = R.id.xb_reankinglist_viewpage;
      NoScrollViewPager xbReankinglistViewpage = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistViewpage == null) {
        break missingId;
      }

      // All arguments are non-null by now; the root cast requires a RelativeLayout root.
      return new ActivityXbRankinglistBinding((RelativeLayout) rootView,
          idStickynavlayoutScrolling, idStickynavlayoutTopview, rankingTitle, transStatusView,
          xbReankinglistIndicator, xbReankinglistPagestateview, xbReankinglistRule,
          xbReankinglistViewpage);
    }
    // getResourceName maps the integer id to its readable resource name for the message; it runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
