/*
 * Binds the fragment_greet_index_list layout: a RelativeLayout root holding a page-state view, a
 * RecyclerView and a SmartRefreshLayout. Either inflate overload builds the tree and hands it to
 * bind. bind resolves the three children by id in that order and throws, naming the first one that
 * is absent, so a returned binding never has a null field.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 贺卡列表
 */
public final class FragmentGreetIndexListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This PageStateView comes from the com.valdenix.baselibrary.views package. It is a different
   * class from the PageStateView in the consortium package that the course-sort binding uses.
   */
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView recyclerGreetList;

  /**
   * SmartRefreshLayout is the refresh container from the scwang library; bind only confirms it is
   * present under refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentGreetIndexListBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull RecyclerView recyclerGreetList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.recyclerGreetList = recyclerGreetList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetIndexListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree with no parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetIndexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflater can still use parent for layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_greet_index_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetIndexListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      // Checked after pageStateView, so if both are absent the error reports pageStateView.
      id = R.id.recyclerGreetList;
      RecyclerView recyclerGreetList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGreetList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException even when all three children were found.
      return new FragmentGreetIndexListBinding((RelativeLayout) rootView, pageStateView,
          recyclerGreetList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
