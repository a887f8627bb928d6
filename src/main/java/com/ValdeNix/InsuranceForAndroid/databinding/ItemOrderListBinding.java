/*
 * Builds a holder for the order-list item layout that keeps its RelativeLayout root and eleven
 * required child views in public final fields. Callers either use inflate, which inflates the
 * layout and passes the new tree to bind, or call bind directly on a tree they already have. bind
 * looks up every child by id in a fixed order and stops at the first one that is absent. Because
 * of that, a holder is never built with a null field. Every field is set once in the constructor,
 * so rebinding a different tree means building a new instance.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.XListView;

public final class ItemOrderListBinding implements ViewBinding {
  
  /**
   * Same object that getRoot returns. bind casts the tree's root to RelativeLayout, so a layout
   * whose root is another type fails with a ClassCastException.
   */
  public final RelativeLayout rootView;
  
  
  public final Button btPayMerge;
  
  
  public final CardView cardView;
  
  
  public final CheckBox checkBoxMerge;
  
  
  public final ImageView imageViewError;
  
  
  public final LinearLayout llBottom;
  
  
  public final LinearLayout llContent;
  
  
  public final XListView lvOrderList;
  
  
  public final TextView tvCommission;
  
  
  public final TextView tvOrderCount;
  
  
  public final TextView tvPayable;
  
  
  public final TextView tvSelect;
  
  /**
   * Expects views already resolved by bind. Calling it directly skips the missing-view check, so
   * nothing here stops null fields.
   */
  public ItemOrderListBinding(RelativeLayout rootView, Button btPayMerge, CardView cardView,
      CheckBox checkBoxMerge, ImageView imageViewError, LinearLayout llBottom,
      LinearLayout llContent, XListView lvOrderList, TextView tvCommission, TextView tvOrderCount,
      TextView tvPayable, TextView tvSelect) {
    this.rootView = rootView;
    this.btPayMerge = btPayMerge;
    this.cardView = cardView;
    this.checkBoxMerge = checkBoxMerge;
    this.imageViewError = imageViewError;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.lvOrderList = lvOrderList;
    this.tvCommission = tvCommission;
    this.tvOrderCount = tvOrderCount;
    this.tvPayable = tvPayable;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into LayoutParams, and the
   * view is returned detached.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, even when attachToParent is true. The inflater still
    // uses parent to build the root's LayoutParams, and it returns the new root rather than
    // parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id always holds
    // the last id tried, so after a break it names exactly the view that was missing. A full
    // success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.bt_pay_merge;
      Button btPayMerge = ViewBindings.findChildViewById(rootView, id);
      if (btPayMerge == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.check_box_merge;
      CheckBox checkBoxMerge = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMerge == null) {
        break missingId;
      }

      id = R.id.imageView_error;
      ImageView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lv_order_list;
      XListView lvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (lvOrderList == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_payable;
      TextView tvPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvPayable == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root cast runs only after all eleven children were found, so a missing child is
      // reported before a wrong root type would be.
      return new ItemOrderListBinding((RelativeLayout) rootView, btPayMerge, cardView,
          checkBoxMerge, imageViewError, llBottom, llContent, lvOrderList, tvCommission,
          tvOrderCount, tvPayable, tvSelect);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; for example,
    // if tv_select was absent, the message ends in id/tv_select. Throwing instead of returning
    // null means callers never receive a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
