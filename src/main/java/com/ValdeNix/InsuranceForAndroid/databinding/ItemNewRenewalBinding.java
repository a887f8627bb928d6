/*
 * Holds typed references to the views of the item_new_renewal layout, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind, which is also the entry point for a view
 * inflated elsewhere. bind looks up eleven child views by ID and builds the binding only when
 * every one is present. A missing view stops the lookup and raises a NullPointerException naming
 * that view's resource, so a binding that exists always has every field non-null.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Every field is final and set only in the constructor, so the views stay the ones found when bind
 * ran.
 */
public final class ItemNewRenewalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView shelfstate;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInserednames;

  @NonNull
  public final TextView tvInsurername;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRenewalDesc;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView underwriteEnd;

  public ItemNewRenewalBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull ImageView shelfstate, @NonNull TextView status, @NonNull TextView tvCount,
      @NonNull TextView tvInserednames, @NonNull TextView tvInsurername,
      @NonNull TextView tvProductName, @NonNull TextView tvRenewalDesc, @NonNull TextView tvShare,
      @NonNull TextView tvTotal, @NonNull TextView underwriteEnd) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.shelfstate = shelfstate;
    this.status = status;
    this.tvCount = tvCount;
    this.tvInserednames = tvInserednames;
    this.tvInsurername = tvInsurername;
    this.tvProductName = tvProductName;
    this.tvRenewalDesc = tvRenewalDesc;
    this.tvShare = tvShare;
    this.tvTotal = tvTotal;
    this.underwriteEnd = underwriteEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout_ attributes on the root are not applied; use the
   * three-argument form to inflate against a container.
   */
  @NonNull
  public static ItemNewRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root, and bind needs that root; parent is still
    // passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.item_new_renewal, parent, false);
    // Attaching by hand gives the same result as an attached inflate; parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewRenewalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id is reassigned before every lookup, so a break out of this block leaves it holding the
    // missing view's ID. The lookups run in a fixed order, so if both shelfstate and tv_total are
    // absent, only shelfstate is reported.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.shelfstate;
      ImageView shelfstate = ViewBindings.findChildViewById(rootView, id);
      if (shelfstate == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_inserednames;
      TextView tvInserednames = ViewBindings.findChildViewById(rootView, id);
      if (tvInserednames == null) {
        break missingId;
      }

      id = R.id.tv_insurername;
      TextView tvInsurername = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurername == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_renewal_desc;
      TextView tvRenewalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalDesc == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.underwrite_end;
      TextView underwriteEnd = ViewBindings.findChildViewById(rootView, id);
      if (underwriteEnd == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ItemNewRenewalBinding((RelativeLayout) rootView, llBottom, shelfstate, status,
          tvCount, tvInserednames, tvInsurername, tvProductName, tvRenewalDesc, tvShare, tvTotal,
          underwriteEnd);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
