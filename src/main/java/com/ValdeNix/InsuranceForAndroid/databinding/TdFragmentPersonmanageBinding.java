/*
 * Binds the td_fragment_personmanage layout to final fields: a RelativeLayout root with a
 * PageStateView, a FrameLayout, a TextView and an XRecyclerView inside it. inflate builds the
 * layout, attaches it by hand only when asked, and passes the root to bind; bind can also be
 * applied to a root inflated elsewhere. All four children are required, and binding stops at the
 * first absent one with a NullPointerException naming its resource. The returned instance holds
 * only non-null views.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class TdFragmentPersonmanageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageStateView tdFragmentPersonmanagePagestateview;

  @NonNull
  public final FrameLayout tdFragmentPersonmanageSortsuper;

  @NonNull
  public final TextView tdFragmentPersonmanageSorttextview;

  @NonNull
  public final XRecyclerView tdFragmentPersonmanageXrecyclerView;

  public TdFragmentPersonmanageBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView tdFragmentPersonmanagePagestateview,
      @NonNull FrameLayout tdFragmentPersonmanageSortsuper,
      @NonNull TextView tdFragmentPersonmanageSorttextview,
      @NonNull XRecyclerView tdFragmentPersonmanageXrecyclerView) {
    this.rootView = rootView;
    this.tdFragmentPersonmanagePagestateview = tdFragmentPersonmanagePagestateview;
    this.tdFragmentPersonmanageSortsuper = tdFragmentPersonmanageSortsuper;
    this.tdFragmentPersonmanageSorttextview = tdFragmentPersonmanageSorttextview;
    this.tdFragmentPersonmanageXrecyclerView = tdFragmentPersonmanageXrecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdFragmentPersonmanageBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdFragmentPersonmanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only provides layout params; attaching
    // happens through addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.td_fragment_personmanage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdFragmentPersonmanageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for error reporting: the first absent id among pagestateview,
      // sortsuper, sorttextview and xrecyclerView is the one named in the exception.
      id = R.id.td_fragment_personmanage_pagestateview;
      PageStateView tdFragmentPersonmanagePagestateview = ViewBindings.findChildViewById(rootView, id);
      if (tdFragmentPersonmanagePagestateview == null) {
        break missingId;
      }

      id = R.id.td_fragment_personmanage_sortsuper;
      FrameLayout tdFragmentPersonmanageSortsuper = ViewBindings.findChildViewById(rootView, id);
      if (tdFragmentPersonmanageSortsuper == null) {
        break missingId;
      }

      id = R.id.td_fragment_personmanage_sorttextview;
      TextView tdFragmentPersonmanageSorttextview = ViewBindings.findChildViewById(rootView, id);
      if (tdFragmentPersonmanageSorttextview == null) {
        break missingId;
      }

      id = R.id.td_fragment_personmanage_xrecyclerView;
      XRecyclerView tdFragmentPersonmanageXrecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tdFragmentPersonmanageXrecyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after all four lookups have succeeded; a layout
      // whose top view has another type throws ClassCastException at this point.
      return new TdFragmentPersonmanageBinding((RelativeLayout) rootView,
          tdFragmentPersonmanagePagestateview, tdFragmentPersonmanageSortsuper,
          tdFragmentPersonmanageSorttextview, tdFragmentPersonmanageXrecyclerView);
    }
    // Reached only through a break, so id is always one of the four ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
