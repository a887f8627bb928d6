/*
 * Gives typed access to the view_index_header layout: a LinearLayout root holding a banner area,
 * an icon RecyclerView, a tab indicator, two images and five ViewStub placeholders. inflate builds
 * the view tree and attaches it to the parent only when asked. bind then looks up each child by id
 * in a fixed order and packs them into one holder. Any missing child stops binding with an
 * exception that names its id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar.MagicIndicator;

public final class ViewIndexHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout LLIndexBanner;

  @NonNull
  public final ImageView ivIndexActiveBottom;

  @NonNull
  public final ImageView ivIndexActiveTop;

  @NonNull
  public final MagicIndicator miIndexTable;

  @NonNull
  public final RecyclerView rvIcons;

  /**
   * The stub fields point at the ViewStub objects found at bind time. Once a stub is inflated it
   * is replaced in the hierarchy, so these fields still hold the stub, not the view it produced.
   */
  @NonNull
  public final ViewStub vsEduRecommend;

  @NonNull
  public final ViewStub vsHeadlines;

  @NonNull
  public final ViewStub vsMiniBanner;

  @NonNull
  public final ViewStub vsSixGridView;

  @NonNull
  public final ViewStub vsThreeGridView;

  public ViewIndexHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LLIndexBanner, @NonNull ImageView ivIndexActiveBottom,
      @NonNull ImageView ivIndexActiveTop, @NonNull MagicIndicator miIndexTable,
      @NonNull RecyclerView rvIcons, @NonNull ViewStub vsEduRecommend,
      @NonNull ViewStub vsHeadlines, @NonNull ViewStub vsMiniBanner,
      @NonNull ViewStub vsSixGridView, @NonNull ViewStub vsThreeGridView) {
    this.rootView = rootView;
    this.LLIndexBanner = LLIndexBanner;
    this.ivIndexActiveBottom = ivIndexActiveBottom;
    this.ivIndexActiveTop = ivIndexActiveTop;
    this.miIndexTable = miIndexTable;
    this.rvIcons = rvIcons;
    this.vsEduRecommend = vsEduRecommend;
    this.vsHeadlines = vsHeadlines;
    this.vsMiniBanner = vsMiniBanner;
    this.vsSixGridView = vsSixGridView;
    this.vsThreeGridView = vsThreeGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so bind always receives the layout's own root.
    // The view is added by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_index_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a failed lookup that breaks out of the labelled block
    // still names the missing view.
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, if rvIcons is absent, id
    // equals R.id.rvIcons at the break, and the stubs after it are never searched.
    missingId: {
      id = R.id.LLIndexBanner;
      LinearLayout LLIndexBanner = ViewBindings.findChildViewById(rootView, id);
      if (LLIndexBanner == null) {
        break missingId;
      }

      id = R.id.ivIndexActiveBottom;
      ImageView ivIndexActiveBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexActiveBottom == null) {
        break missingId;
      }

      id = R.id.ivIndexActiveTop;
      ImageView ivIndexActiveTop = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexActiveTop == null) {
        break missingId;
      }

      id = R.id.miIndexTable;
      MagicIndicator miIndexTable = ViewBindings.findChildViewById(rootView, id);
      if (miIndexTable == null) {
        break missingId;
      }

      id = R.id.rvIcons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.vsEduRecommend;
      ViewStub vsEduRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vsEduRecommend == null) {
        break missingId;
      }

      id = R.id.vsHeadlines;
      ViewStub vsHeadlines = ViewBindings.findChildViewById(rootView, id);
      if (vsHeadlines == null) {
        break missingId;
      }

      id = R.id.vsMiniBanner;
      ViewStub vsMiniBanner = ViewBindings.findChildViewById(rootView, id);
      if (vsMiniBanner == null) {
        break missingId;
      }

      id = R.id.vsSixGridView;
      ViewStub vsSixGridView = ViewBindings.findChildViewById(rootView, id);
      if (vsSixGridView == null) {
        break missingId;
      }

      id = R.id.vsThreeGridView;
      ViewStub vsThreeGridView = ViewBindings.findChildViewById(rootView, id);
      if (vsThreeGridView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found. A root of another
      // class throws ClassCastException.
      return new ViewIndexHeaderBinding((LinearLayout) rootView, LLIndexBanner, ivIndexActiveBottom,
          ivIndexActiveTop, miIndexTable, rvIcons, vsEduRecommend, vsHeadlines, vsMiniBanner,
          vsSixGridView, vsThreeGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
