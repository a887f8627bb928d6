/*
 * Holds typed references into the fragment_invoice_two layout, whose root and six children use the
 * same ids that FragmentInvoiceThreeBinding reads: bt_back, bt_next, iv_empty, ll_bottom,
 * tv_bottom and wei_list. Each inflate overload inflates the layout and calls bind, which finds
 * the children in that order and throws on the first one absent. Only a complete set reaches the
 * constructor, so no field is ever null.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentInvoiceTwoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btNext;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final XRecyclerView weiList;

  public FragmentInvoiceTwoBinding(@NonNull RelativeLayout rootView, @NonNull Button btBack,
      @NonNull Button btNext, @NonNull ImageView ivEmpty, @NonNull LinearLayout llBottom,
      @NonNull TextView tvBottom, @NonNull XRecyclerView weiList) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btNext = btNext;
    this.ivEmpty = ivEmpty;
    this.llBottom = llBottom;
    this.tvBottom = tvBottom;
    this.weiList = weiList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root is neither attached nor
    // given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invoice_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Leaving this block by break skips the return and falls through to the throw, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.bt_back;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.wei_list;
      XRecyclerView weiList = ViewBindings.findChildViewById(rootView, id);
      if (weiList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentInvoiceTwoBinding((RelativeLayout) rootView, btBack, btNext, ivEmpty,
          llBottom, tvBottom, weiList);
    }
    // E.g. a missing tv_bottom produces a message ending in id/tv_bottom, in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
