/*
 * Keeps typed references to the fragment_original_comment layout: a RelativeLayout root that holds
 * a RecyclerView, a PageStateView, a SmartRefreshLayout and a TextView. Call inflate to create the
 * tree, or call bind on an existing one; both paths end in bind. bind checks the four children in
 * order and fails on the first one that is absent. A returned instance therefore has every field
 * set, and getRoot returns the RelativeLayout to attach or show.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOriginalCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView originalCommonRecycler;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCommonCourse;

  public FragmentOriginalCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView originalCommonRecycler, @NonNull PageStateView pageStateView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCommonCourse) {
    this.rootView = rootView;
    this.originalCommonRecycler = originalCommonRecycler;
    this.pageStateView = pageStateView;
    this.refreshLayout = refreshLayout;
    this.tvCommonCourse = tvCommonCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its layout attributes until it
   * is added to a container.
   */
  @NonNull
  public static FragmentOriginalCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOriginalCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned view as the inflated root; a
    // given parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_original_comment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOriginalCommentBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call, and id still holds the value set before the lookup that
    // failed.
    missingId: {
      id = R.id.originalCommonRecycler;
      RecyclerView originalCommonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (originalCommonRecycler == null) {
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

      id = R.id.tvCommonCourse;
      TextView tvCommonCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCourse == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentOriginalCommentBinding((RelativeLayout) rootView, originalCommonRecycler,
          pageStateView, refreshLayout, tvCommonCourse);
    }
    // For example, if refreshLayout is absent, the two earlier lookups succeed, id equals
    // R.id.refreshLayout, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
