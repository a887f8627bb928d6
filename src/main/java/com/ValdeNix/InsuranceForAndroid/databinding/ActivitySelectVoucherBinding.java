/*
 * Holds the views of the activity_select_voucher layout: a separator View, a TextView, an
 * XRecyclerView and an EduTitleBar under a RelativeLayout root. inflate produces the tree and
 * delegates to bind. bind resolves the four IDs in order and either builds the binding or throws
 * with the name of the first one absent. The fields are final and never reassigned, so one binding
 * always refers to one tree.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class ActivitySelectVoucherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView notUsedVoucher;

  @NonNull
  public final XRecyclerView rvVouchersList;

  @NonNull
  public final EduTitleBar selectedVoucherTitle;

  public ActivitySelectVoucherBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView notUsedVoucher, @NonNull XRecyclerView rvVouchersList,
      @NonNull EduTitleBar selectedVoucherTitle) {
    this.rootView = rootView;
    this.line = line;
    this.notUsedVoucher = notUsedVoucher;
    this.rvVouchersList = rvVouchersList;
    this.selectedVoucherTitle = selectedVoucherTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets matching layout params, but attaches separately so the view
    // handed to bind is the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_select_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVoucherBinding bind(@NonNull View rootView) {
    int id;
    // The order here is line, notUsedVoucher, rvVouchersList, selectedVoucherTitle. If line and
    // rvVouchersList are both missing, the block breaks at line and never reaches rvVouchersList.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notUsedVoucher;
      TextView notUsedVoucher = ViewBindings.findChildViewById(rootView, id);
      if (notUsedVoucher == null) {
        break missingId;
      }

      id = R.id.rvVouchersList;
      // The found view must be an XRecyclerView. A plain view with this ID passes the null check
      // but fails the assignment's cast.
      XRecyclerView rvVouchersList = ViewBindings.findChildViewById(rootView, id);
      if (rvVouchersList == null) {
        break missingId;
      }

      id = R.id.selectedVoucherTitle;
      EduTitleBar selectedVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedVoucherTitle == null) {
        break missingId;
      }

      return new ActivitySelectVoucherBinding((RelativeLayout) rootView, line, notUsedVoucher,
          rvVouchersList, selectedVoucherTitle);
    }
    // Reached only through a break. A successful run returns inside the block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
