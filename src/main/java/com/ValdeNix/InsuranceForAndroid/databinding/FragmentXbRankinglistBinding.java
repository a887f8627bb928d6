/*
 * Binds the fragment_xb_rankinglist layout, a RelativeLayout root, to a holder with a
 * PageStateView and an XRecyclerView. The inflate overloads build the tree and hand its root to
 * bind. bind looks both views up by id and returns the holder, or throws naming the first id it
 * could not resolve.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentXbRankinglistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageStateView xbReankinglistfragmentPagestateview;

  @NonNull
  public final XRecyclerView xbReankinglistfragmentRecyclerview;

  public FragmentXbRankinglistBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView xbReankinglistfragmentPagestateview,
      @NonNull XRecyclerView xbReankinglistfragmentRecyclerview) {
    this.rootView = rootView;
    this.xbReankinglistfragmentPagestateview = xbReankinglistfragmentPagestateview;
    this.xbReankinglistfragmentRecyclerview = xbReankinglistfragmentRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXbRankinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXbRankinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated RelativeLayout as the return value so bind can cast it; a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_xb_rankinglist, parent, false);
    // Adding by hand needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXbRankinglistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // The page-state view is checked before the recycler view. If both are missing, only
    // xb_reankinglistfragment_pagestateview is named, and once it is restored the next call
    // reports the recycler view.
    missingId: {
      id = R.id.xb_reankinglistfragment_pagestateview;
      PageStateView xbReankinglistfragmentPagestateview = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistfragmentPagestateview == null) {
        break missingId;
      }

      id = R.id.xb_reankinglistfragment_recyclerview;
      XRecyclerView xbReankinglistfragmentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistfragmentRecyclerview == null) {
        break missingId;
      }

      // The cast needs rootView to be the RelativeLayout root of this layout, or it throws
      // ClassCastException.
      return new FragmentXbRankinglistBinding((RelativeLayout) rootView,
          xbReankinglistfragmentPagestateview, xbReankinglistfragmentRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
