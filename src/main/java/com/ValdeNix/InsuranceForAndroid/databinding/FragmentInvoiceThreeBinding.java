/*
 * Gives typed access to the fragment_invoice_three layout: a RelativeLayout root with two Buttons,
 * an ImageView, a LinearLayout, a TextView and an XRecyclerView. inflate builds the tree and
 * passes its root to bind. bind resolves the six children by id in field order and only then
 * constructs the binding, so every field of a returned instance is non-null. The constructor
 * checks nothing and relies on bind for that.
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

public final class FragmentInvoiceThreeBinding implements ViewBinding {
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

  public FragmentInvoiceThreeBinding(@NonNull RelativeLayout rootView, @NonNull Button btBack,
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
  public static FragmentInvoiceThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, taking LayoutParams from parent if one is given, and is
    // attached by the addView below; so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invoice_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The first missing id ends the search; e.g. if iv_empty is absent, ll_bottom, tv_bottom and
    // wei_list are never looked up.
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
      // The view under wei_list must be the XRecyclerView class from view.xrecyclerview, since the
      // unchecked generic return makes a plain RecyclerView fail here with ClassCastException.
      XRecyclerView weiList = ViewBindings.findChildViewById(rootView, id);
      if (weiList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even after all lookups succeed.
      return new FragmentInvoiceThreeBinding((RelativeLayout) rootView, btBack, btNext, ivEmpty,
          llBottom, tvBottom, weiList);
    }
    // A missing bt_next is reported by its full resource name, ending in id/bt_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
