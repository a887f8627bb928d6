/*
 * Binds the fragment_claim_order layout, whose RelativeLayout root must contain an ImageView with
 * ID iv_empty and an XRecyclerView with ID wei_list. The fields and lookups match
 * FragmentChildListBinding; only the layout resource differs.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentClaimOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final XRecyclerView weiList;

  public FragmentClaimOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull XRecyclerView weiList) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.weiList = weiList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attachment, so callers add the root
    // themselves with suitable LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes LayoutParams. false keeps the return value as the inflated root,
    // and addView below does the attaching, which fails with NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_claim_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // id tracks each lookup so the error names the first absent child. For example, it names
    // wei_list when only iv_empty is present.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.wei_list;
      XRecyclerView weiList = ViewBindings.findChildViewById(rootView, id);
      if (weiList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentClaimOrderBinding((RelativeLayout) rootView, ivEmpty, weiList);
    }
    // getResourceName yields a name of the form package:id/entry and throws
    // Resources.NotFoundException for an ID these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
