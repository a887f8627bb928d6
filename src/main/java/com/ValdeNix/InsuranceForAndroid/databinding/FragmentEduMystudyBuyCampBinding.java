/*
 * Maps the fragment_edu_mystudy_buy_camp layout onto a holder with a plain RecyclerView, a
 * page-state view and a SmartRefreshLayout. inflate creates the tree detached, optionally attaches
 * it, then relies on bind. bind resolves the three children in a fixed order: recycler, page-state
 * view, refresh layout. It throws at the first one that is missing, so a successful result always
 * has all three fields set.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentEduMystudyBuyCampBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView myStudyBuyCampRecycler;

  @NonNull
  public final PageStateView pageStateView;

  /**
   * Unlike the other fields, this wraps pull-to-refresh behaviour. It is still required, and bind
   * fails without it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentEduMystudyBuyCampBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView myStudyBuyCampRecycler, @NonNull PageStateView pageStateView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.myStudyBuyCampRecycler = myStudyBuyCampRecycler;
    this.pageStateView = pageStateView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEduMystudyBuyCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduMystudyBuyCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView yourself gives the same tree as
    // attaching directly. The binding is still built from the inflated root rather than from the
    // parent.
    View root = inflater.inflate(R.layout.fragment_edu_mystudy_buy_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduMystudyBuyCampBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every missing view. Each null check breaks out, and
    // only the final return skips the exception path.
    missingId: {
      id = R.id.myStudyBuyCampRecycler;
      RecyclerView myStudyBuyCampRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myStudyBuyCampRecycler == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      // Checked last, so a layout missing both the recycler and the refresh layout reports only
      // myStudyBuyCampRecycler.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed. The lookups above only prove the
      // children exist, not the root's type.
      return new FragmentEduMystudyBuyCampBinding((FrameLayout) rootView, myStudyBuyCampRecycler,
          pageStateView, refreshLayout);
    }
    // id still holds whichever lookup failed, so the message names the first absent view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
