/*
 * Builds a typed holder for the poster index screen: a title bar, a search hint, a tab strip, a
 * pager, a page-state view and two divider views. inflate always ends in bind, which looks up each
 * required child in a fixed order. bind builds the holder only when every child is found, and
 * otherwise throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;
import com.flyco.tablayout.AdaptTabLayout;

/**
 * As with the detail binding, all fields are final and set once, so one instance maps to a single
 * view tree and cannot be rebound to another.
 */
public final class ActivityPosterIndexBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearchRight;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTabLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final AdaptTabLayout tlPosterIndex;

  @NonNull
  public final TextView tvMoreTab;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final ViewPager vpPosterIndex;

  /**
   * Stores its arguments as given. Callers that build it directly bypass the lookup checks in
   * bind, so nothing guarantees that the views come from one tree.
   */
  public ActivityPosterIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSearchRight, @NonNull PageStateView pageStateView,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlTabLayout,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView titleLeft,
      @NonNull AdaptTabLayout tlPosterIndex, @NonNull TextView tvMoreTab,
      @NonNull TextView tvSearchHint, @NonNull TextView tvTitleRight, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull ViewPager vpPosterIndex) {
    this.rootView = rootView;
    this.ivSearchRight = ivSearchRight;
    this.pageStateView = pageStateView;
    this.rlContent = rlContent;
    this.rlTabLayout = rlTabLayout;
    this.rlTitle = rlTitle;
    this.titleLeft = titleLeft;
    this.tlPosterIndex = tlPosterIndex;
    this.tvMoreTab = tvMoreTab;
    this.tvSearchHint = tvSearchHint;
    this.tvTitleRight = tvTitleRight;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.vpPosterIndex = vpPosterIndex;
  }

  /**
   * Returns the RelativeLayout that bind cast from the inflated root, so a caller sees the exact
   * top-level view the other fields sit under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; otherwise addView throws a
   * NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityPosterIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root; the parent, when
    // given, is used only to build matching layout params.
    View root = inflater.inflate(R.layout.activity_poster_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterIndexBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so when a lookup returns null the break leaves id
    // pointing at that view's resource, which the code below reports.
    missingId: {
      id = R.id.ivSearchRight;
      ImageView ivSearchRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRight == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlTabLayout;
      RelativeLayout rlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTabLayout == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      ImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      // The tab strip is a library class, AdaptTabLayout, so the view in the layout under this ID
      // must be that type or a subclass for the lookup result to fit this variable.
      id = R.id.tlPosterIndex;
      AdaptTabLayout tlPosterIndex = ViewBindings.findChildViewById(rootView, id);
      if (tlPosterIndex == null) {
        break missingId;
      }

      id = R.id.tvMoreTab;
      TextView tvMoreTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTab == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.vpPosterIndex;
      ViewPager vpPosterIndex = ViewBindings.findChildViewById(rootView, id);
      if (vpPosterIndex == null) {
        break missingId;
      }

      // This is reached only after all thirteen children are found; a root that is not a
      // RelativeLayout then fails with a ClassCastException at this cast.
      return new ActivityPosterIndexBinding((RelativeLayout) rootView, ivSearchRight, pageStateView,
          rlContent, rlTabLayout, rlTitle, titleLeft, tlPosterIndex, tvMoreTab, tvSearchHint,
          tvTitleRight, viewLine1, viewLine2, vpPosterIndex);
    }
    // The message names only the first missing view in check order. If tvMoreTab and vpPosterIndex
    // are both absent, the error mentions tvMoreTab only, and vpPosterIndex shows up only after
    // tvMoreTab has been restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
