/*
 * Gives typed access to the views of the item_claim_progress layout: a RelativeLayout root holding
 * one ImageView and two TextViews. A caller either inflates the layout through inflate, which
 * passes the new root on to bind, or calls bind on a view that is already inflated. bind looks up
 * every child by id and then either builds the holder or throws an exception naming the first view
 * it could not find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemClaimProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivViewDetail;

  @NonNull
  public final TextView reportCaseNum;

  @NonNull
  public final TextView reportCaseStatus;

  public ItemClaimProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivViewDetail,
      @NonNull TextView reportCaseNum, @NonNull TextView reportCaseStatus) {
    this.rootView = rootView;
    this.ivViewDetail = ivViewDetail;
    this.reportCaseNum = reportCaseNum;
    this.reportCaseStatus = reportCaseStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it shapes the root's LayoutParams,
    // while the attaching is done by this method. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_claim_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimProgressBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The lookups run in field order and stop at the first null. For example, if report_case_num
    // is absent, the break leaves id at that resource, and the already found ImageView is
    // discarded.
    missingId: {
      id = R.id.iv_view_detail;
      ImageView ivViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivViewDetail == null) {
        break missingId;
      }

      id = R.id.report_case_num;
      TextView reportCaseNum = ViewBindings.findChildViewById(rootView, id);
      if (reportCaseNum == null) {
        break missingId;
      }

      id = R.id.report_case_status;
      TextView reportCaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (reportCaseStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws a ClassCastException.
      return new ItemClaimProgressBinding((RelativeLayout) rootView, ivViewDetail, reportCaseNum,
          reportCaseStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
