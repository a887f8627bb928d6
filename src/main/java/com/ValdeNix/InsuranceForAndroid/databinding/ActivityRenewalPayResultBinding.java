/*
 * Binds the activity_renewal_pay_result layout, rooted at a LinearLayout, to typed fields, and
 * exposes the included title section as its own TitleLayoutBinding rather than a bare view.
 * inflate creates and optionally attaches the tree and defers to bind. bind looks up each id in
 * order, throws on the first absent one and otherwise returns the binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ActivityRenewalPayResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btDetail;

  @NonNull
  public final LinearLayout dampViewTop;

  /**
   * Holds the nested binding that bind builds from the view carrying include_top, not that view
   * itself.
   */
  @NonNull
  public final TitleLayoutBinding includeTop;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ScrollView scrollViewIncomeIndex;

  @NonNull
  public final TextView startDate;

  public ActivityRenewalPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDetail, @NonNull LinearLayout dampViewTop,
      @NonNull TitleLayoutBinding includeTop, @NonNull TextView productName,
      @NonNull ScrollView scrollViewIncomeIndex, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.btDetail = btDetail;
    this.dampViewTop = dampViewTop;
    this.includeTop = includeTop;
    this.productName = productName;
    this.scrollViewIncomeIndex = scrollViewIncomeIndex;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_renewal_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalPayResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.bt_detail;
      Button btDetail = ViewBindings.findChildViewById(rootView, id);
      if (btDetail == null) {
        break missingId;
      }

      // dampViewTop is not looked up but taken as the root itself, so it and rootView are the same
      // object. The cast needs no id check, and a root that is not a LinearLayout throws
      // ClassCastException here, before any later lookup.
      LinearLayout dampViewTop = (LinearLayout) rootView;

      id = R.id.include_top;
      // Found as a plain View, so any view type with this id passes; its binding is made only
      // after the null check, so the nested bind never runs on null.
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      TitleLayoutBinding binding_includeTop = TitleLayoutBinding.bind(includeTop);

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.scrollView_income_index;
      ScrollView scrollViewIncomeIndex = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewIncomeIndex == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded; rootView is cast again for the rootView
      // field, which is the same object already stored as dampViewTop.
      return new ActivityRenewalPayResultBinding((LinearLayout) rootView, btDetail, dampViewTop,
          binding_includeTop, productName, scrollViewIncomeIndex, startDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
