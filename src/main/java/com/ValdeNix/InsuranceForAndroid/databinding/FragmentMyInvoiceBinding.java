/*
 * Binds the fragment_my_invoice layout: a RelativeLayout root with an ImageView under iv_empty and
 * an XRecyclerView under wei_list, the same ids FragmentInvoiceTwoBinding and
 * FragmentInvoiceThreeBinding read. inflate builds the tree, and bind finds both children in that
 * order. bind constructs the binding only when both exist; otherwise it throws with the first
 * missing id.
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

public final class FragmentMyInvoiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final XRecyclerView weiList;

  public FragmentMyInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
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
  public static FragmentMyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; with attachToParent true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // If iv_empty is missing, wei_list is never searched and the message names iv_empty.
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

      // The cast requires the root to be a RelativeLayout.
      return new FragmentMyInvoiceBinding((RelativeLayout) rootView, ivEmpty, weiList);
    }
    // E.g. a missing wei_list gives a message ending in id/wei_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
