/*
 * Binds the activity_poster_search layout to typed final fields, one per child view listed below,
 * with the RelativeLayout root exposed through getRoot. The inflate overloads build the view tree
 * and pass its root to bind; bind may also be called on its own with a root that is already
 * inflated. bind looks up fourteen children in alphabetical ID order and throws on the first
 * absent one, so a constructed binding always has every field set. The instance holds only these
 * references and does not change them after construction.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPosterSearchBinding implements ViewBinding {
  /**
   * The object passed to bind, after the cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as EditText, so the element with ID etSearchContent must be an EditText or subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivSearchRight;

  @NonNull
  public final ImageView ivSearchRightCancel;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlSearchHistory;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvDeleteHistory;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Plain View type, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores each reference as given with no null checks; only bind makes sure none are missing, and
   * two RecyclerView and three TextView parameters make argument order easy to mix up.
   */
  public ActivityPosterSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageView ivSearchRight,
      @NonNull ImageView ivSearchRightCancel, @NonNull PageStateView pageStateView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlSearchHistory, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvSearchHistory, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvDeleteHistory, @NonNull TextView tvSearchHistory,
      @NonNull TextView tvTitleRight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivSearchRight = ivSearchRight;
    this.ivSearchRightCancel = ivSearchRightCancel;
    this.pageStateView = pageStateView;
    this.refreshLayout = refreshLayout;
    this.rlContent = rlContent;
    this.rlSearchHistory = rlSearchHistory;
    this.rlTitle = rlTitle;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResult = rvSearchResult;
    this.tvDeleteHistory = tvDeleteHistory;
    this.tvSearchHistory = tvSearchHistory;
    this.tvTitleRight = tvTitleRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must attach getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; the parent only supplies layout params
    // here, and addView below does the attach.
    View root = inflater.inflate(R.layout.activity_poster_search, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the throw after the block always names the first
      // child that was absent.
      id = R.id.etSearchContent;
      // The generic result is cast to EditText on assignment; a child with this ID but another
      // view type throws ClassCastException instead of the missing-view error.
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.ivSearchRight;
      ImageView ivSearchRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRight == null) {
        break missingId;
      }

      id = R.id.ivSearchRightCancel;
      ImageView ivSearchRightCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRightCancel == null) {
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

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlSearchHistory;
      RelativeLayout rlSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHistory == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvSearchHistory;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvDeleteHistory;
      TextView tvDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteHistory == null) {
        break missingId;
      }

      id = R.id.tvSearchHistory;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order, and the cast throws
      // ClassCastException unless the root is a RelativeLayout.
      return new ActivityPosterSearchBinding((RelativeLayout) rootView, etSearchContent,
          ivSearchRight, ivSearchRightCancel, pageStateView, refreshLayout, rlContent,
          rlSearchHistory, rlTitle, rvSearchHistory, rvSearchResult, tvDeleteHistory,
          tvSearchHistory, tvTitleRight, viewLine);
    }
    // Only reached through a break; e.g. with rvSearchHistory and rvSearchResult both absent, id
    // holds R.id.rvSearchHistory, so the message ends with "<package>:id/rvSearchHistory".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
