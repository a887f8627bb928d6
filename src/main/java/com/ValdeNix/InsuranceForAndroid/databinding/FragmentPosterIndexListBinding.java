/*
 * Holds the three child views of the fragment_poster_index_list layout, a PageStateView, a
 * RecyclerView and a SmartRefreshLayout, under a RelativeLayout root. inflate creates the tree and
 * delegates to bind, which resolves each id in order and throws on the first missing one. The
 * PageStateView type here comes from com.valdenix.baselibrary.views, not from the consortium package
 * imported by the other bindings, so code using this field works with that class.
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

public final class FragmentPosterIndexListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView recyclerPosterList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentPosterIndexListBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull RecyclerView recyclerPosterList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.recyclerPosterList = recyclerPosterList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterIndexListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterIndexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is the layout root that bind needs;
    // parent, if present, still provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_poster_index_list, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterIndexListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out leaves id pointing at the first
    // absent view.
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.recyclerPosterList;
      RecyclerView recyclerPosterList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPosterList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentPosterIndexListBinding((RelativeLayout) rootView, pageStateView,
          recyclerPosterList, refreshLayout);
    }
    // The resource name makes the message readable, for example one ending in
    // id/recyclerPosterList when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
