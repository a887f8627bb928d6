/*
 * Binds the activity_educationsearch layout, whose root is a RelativeLayout, to nine typed view
 * fields. inflate builds the tree from the layout and passes it to bind. bind looks up each id in
 * a fixed order and builds the binding only when every view is found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that failed. The fields are
 * public and final, so code reads the views straight from the binding after a single bind call.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.LinearLayoutForListView;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.TitleSearchBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * RelativeLayout 教育搜索
 */
public final class ActivityEducationsearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonSearchHistory;

  /**
   * The type is TagFlowLayout from the flowlayout library, not a grid view, so code using this
   * field works through that library's API.
   */
  @NonNull
  public final TagFlowLayout linearGridViewHotSearch;

  @NonNull
  public final LinearLayout linearLayoutHot;

  @NonNull
  public final LinearLayout linearLayoutNodate;

  @NonNull
  public final LinearLayout linearLayoutSearchContent;

  @NonNull
  public final LinearLayoutForListView linearListViewSearch;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final ScrollView scrollViewContent;

  @NonNull
  public final TitleSearchBar titleSearchBar;

  /**
   * The constructor takes views already found under rootView and stores them unchanged. Nothing
   * here checks that they belong to that tree; bind guarantees it by finding them there.
   */
  public ActivityEducationsearchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSearchHistory, @NonNull TagFlowLayout linearGridViewHotSearch,
      @NonNull LinearLayout linearLayoutHot, @NonNull LinearLayout linearLayoutNodate,
      @NonNull LinearLayout linearLayoutSearchContent,
      @NonNull LinearLayoutForListView linearListViewSearch, @NonNull PageStateView pageStateView,
      @NonNull ScrollView scrollViewContent, @NonNull TitleSearchBar titleSearchBar) {
    this.rootView = rootView;
    this.buttonSearchHistory = buttonSearchHistory;
    this.linearGridViewHotSearch = linearGridViewHotSearch;
    this.linearLayoutHot = linearLayoutHot;
    this.linearLayoutNodate = linearLayoutNodate;
    this.linearLayoutSearchContent = linearLayoutSearchContent;
    this.linearListViewSearch = linearListViewSearch;
    this.pageStateView = pageStateView;
    this.scrollViewContent = scrollViewContent;
    this.titleSearchBar = titleSearchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEducationsearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEducationsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, the inflater uses it to build the root's LayoutParams. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_educationsearch, parent, false);
    if (attachToParent) {
      // This runs before bind, so if bind fails the root has already been added to parent. A null
      // parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEducationsearchBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a null lookup breaks out with id still set to that lookup's value.
    // That skips the constructor and goes straight to the throw.
    missingId: {
      id = R.id.buttonSearchHistory;
      Button buttonSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchHistory == null) {
        break missingId;
      }

      id = R.id.linearGridViewHotSearch;
      TagFlowLayout linearGridViewHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearGridViewHotSearch == null) {
        break missingId;
      }

      id = R.id.linearLayoutHot;
      LinearLayout linearLayoutHot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHot == null) {
        break missingId;
      }

      id = R.id.linearLayoutNodate;
      LinearLayout linearLayoutNodate = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNodate == null) {
        break missingId;
      }

      id = R.id.linearLayoutSearchContent;
      LinearLayout linearLayoutSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSearchContent == null) {
        break missingId;
      }

      id = R.id.linearListViewSearch;
      LinearLayoutForListView linearListViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearListViewSearch == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.scrollViewContent;
      ScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.titleSearchBar;
      TitleSearchBar titleSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchBar == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityEducationsearchBinding((RelativeLayout) rootView, buttonSearchHistory,
          linearGridViewHotSearch, linearLayoutHot, linearLayoutNodate, linearLayoutSearchContent,
          linearListViewSearch, pageStateView, scrollViewContent, titleSearchBar);
    }
    // For example, if linearLayoutHot were absent, id would equal R.id.linearLayoutHot here and
    // the message would end with id/linearLayoutHot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
