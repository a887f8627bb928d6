/*
 * Gives typed access to the views of the activity_edit_icon layout: app bar, search row, tab
 * layouts, two channel lists, two constraint containers, two title bars and a page-state view. The
 * inflate overloads build the tree and delegate to bind. bind resolves seventeen required children
 * by id and passes them, with the root cast to FrameLayout, to the constructor. A missing child
 * makes bind throw naming that id, so a returned instance never has a null field.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.home.icon.views.ChannelTopView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.home.LeftRightTextTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.ClearEditText;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;
import com.valdenix.baselibrary.views.PageStateView;
import com.flyco.tablayout.NoPageAdaptTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Each field is final and set once in the constructor; the class adds no behaviour beyond
 * returning the root.
 */
public final class ActivityEditIconBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarTop;

  @NonNull
  public final ChannelTopView channelTopView;

  /**
   * clEdit and clNormal are both ConstraintLayouts, and both are required; nothing here switches
   * between them.
   */
  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final LeftRightTextTitleBar editTitle;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MainTitleBar normalTitle;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTabLayout;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final RecyclerView rvChannelEdit;

  /**
   * Despite its prefix, this field is typed ChannelTopView, not RecyclerView, so the view with
   * this id must be a ChannelTopView or the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final ChannelTopView rvExistIcon;

  /**
   * Two separate NoPageAdaptTabLayout fields come from distinct ids, tabNoPager and tbTabLayout,
   * and neither is derived from the other.
   */
  @NonNull
  public final NoPageAdaptTabLayout tabNoPager;

  @NonNull
  public final NoPageAdaptTabLayout tbTabLayout;

  public ActivityEditIconBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarTop,
      @NonNull ChannelTopView channelTopView, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout clNormal, @NonNull LeftRightTextTitleBar editTitle,
      @NonNull ClearEditText etSearch, @NonNull ImageView ivSearch, @NonNull MainTitleBar normalTitle,
      @NonNull PageStateView pageStateView, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTabLayout, @NonNull RecyclerView rvChannel,
      @NonNull RecyclerView rvChannelEdit, @NonNull ChannelTopView rvExistIcon,
      @NonNull NoPageAdaptTabLayout tabNoPager, @NonNull NoPageAdaptTabLayout tbTabLayout) {
    this.rootView = rootView;
    this.appBarTop = appBarTop;
    this.channelTopView = channelTopView;
    this.clEdit = clEdit;
    this.clNormal = clNormal;
    this.editTitle = editTitle;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.normalTitle = normalTitle;
    this.pageStateView = pageStateView;
    this.rlSearch = rlSearch;
    this.rlTabLayout = rlTabLayout;
    this.rvChannel = rvChannel;
    this.rvChannelEdit = rvChannelEdit;
    this.rvExistIcon = rvExistIcon;
    this.tabNoPager = tabNoPager;
    this.tbTabLayout = tbTabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root's XML layout params are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's root instead of the parent; attachment
    // is then done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_icon, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditIconBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
    // Any null lookup breaks out of this block past the return, so reaching the constructor means
    // all seventeen views were found.
    missingId: {
      id = R.id.appBarTop;
      AppBarLayout appBarTop = ViewBindings.findChildViewById(rootView, id);
      if (appBarTop == null) {
        break missingId;
      }

      id = R.id.channelTopView;
      ChannelTopView channelTopView = ViewBindings.findChildViewById(rootView, id);
      if (channelTopView == null) {
        break missingId;
      }

      id = R.id.clEdit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.clNormal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.editTitle;
      LeftRightTextTitleBar editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.etSearch;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.normalTitle;
      MainTitleBar normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlTabLayout;
      RelativeLayout rlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTabLayout == null) {
        break missingId;
      }

      id = R.id.rvChannel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.rvChannelEdit;
      RecyclerView rvChannelEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelEdit == null) {
        break missingId;
      }

      id = R.id.rvExistIcon;
      ChannelTopView rvExistIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvExistIcon == null) {
        break missingId;
      }

      id = R.id.tabNoPager;
      NoPageAdaptTabLayout tabNoPager = ViewBindings.findChildViewById(rootView, id);
      if (tabNoPager == null) {
        break missingId;
      }

      id = R.id.tbTabLayout;
      NoPageAdaptTabLayout tbTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbTabLayout == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded.
      return new ActivityEditIconBinding((FrameLayout) rootView, appBarTop, channelTopView, clEdit,
          clNormal, editTitle, etSearch, ivSearch, normalTitle, pageStateView, rlSearch,
          rlTabLayout, rvChannel, rvChannelEdit, rvExistIcon, tabNoPager, tbTabLayout);
    }
    // Converts the numeric id to its "package:type/name" string. For example, a missing
    // rvChannelEdit gives a message ending in "id/rvChannelEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
