/*
 * Gives typed access to the td_teamhome_business layout, whose FrameLayout root holds four
 * TextViews and a LineChartView. The inflate overloads build the tree and hand it to bind. bind
 * looks up the five children in a fixed order and constructs the binding only if all are present;
 * otherwise it throws with the name of the first missing ID.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.hellocharts.view.LineChartView;

public final class TdTeamhomeBusinessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tdTeamhomeBusinessCurrentquarter;

  @NonNull
  public final TextView tdTeamhomeBusinessLifeinsuranceNationranking;

  /**
   * Typed as LineChartView, so the generic lookup result in bind is cast to that class on
   * assignment, and a view of another class under this ID fails there.
   */
  @NonNull
  public final LineChartView tdTeamhomeBusinessLineChart;

  @NonNull
  public final TextView tdTeamhomeBusinessMonthaverage;

  @NonNull
  public final TextView tdTeamhomeBusinessNationranking;

  public TdTeamhomeBusinessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tdTeamhomeBusinessCurrentquarter,
      @NonNull TextView tdTeamhomeBusinessLifeinsuranceNationranking,
      @NonNull LineChartView tdTeamhomeBusinessLineChart,
      @NonNull TextView tdTeamhomeBusinessMonthaverage,
      @NonNull TextView tdTeamhomeBusinessNationranking) {
    this.rootView = rootView;
    this.tdTeamhomeBusinessCurrentquarter = tdTeamhomeBusinessCurrentquarter;
    this.tdTeamhomeBusinessLifeinsuranceNationranking = tdTeamhomeBusinessLifeinsuranceNationranking;
    this.tdTeamhomeBusinessLineChart = tdTeamhomeBusinessLineChart;
    this.tdTeamhomeBusinessMonthaverage = tdTeamhomeBusinessMonthaverage;
    this.tdTeamhomeBusinessNationranking = tdTeamhomeBusinessNationranking;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdTeamhomeBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdTeamhomeBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.td_teamhome_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdTeamhomeBusinessBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Lookups run in the order currentquarter, lifeinsurance_nationranking, line_chart,
    // monthaverage, nationranking. If both line_chart and monthaverage are absent, the message
    // names line_chart.
    missingId: {
      id = R.id.td_teamhome_business_currentquarter;
      TextView tdTeamhomeBusinessCurrentquarter = ViewBindings.findChildViewById(rootView, id);
      if (tdTeamhomeBusinessCurrentquarter == null) {
        break missingId;
      }

      id = R.id.td_teamhome_business_lifeinsurance_nationranking;
      TextView tdTeamhomeBusinessLifeinsuranceNationranking = ViewBindings.findChildViewById(rootView, id);
      if (tdTeamhomeBusinessLifeinsuranceNationranking == null) {
        break missingId;
      }

      id = R.id.td_teamhome_business_line_chart;
      LineChartView tdTeamhomeBusinessLineChart = ViewBindings.findChildViewById(rootView, id);
      if (tdTeamhomeBusinessLineChart == null) {
        break missingId;
      }

      id = R.id.td_teamhome_business_monthaverage;
      TextView tdTeamhomeBusinessMonthaverage = ViewBindings.findChildViewById(rootView, id);
      if (tdTeamhomeBusinessMonthaverage == null) {
        break missingId;
      }

      id = R.id.td_teamhome_business_nationranking;
      TextView tdTeamhomeBusinessNationranking = ViewBindings.findChildViewById(rootView, id);
      if (tdTeamhomeBusinessNationranking == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child is found, so a root of the
      // wrong type is noticed only when all children exist.
      return new TdTeamhomeBusinessBinding((FrameLayout) rootView, tdTeamhomeBusinessCurrentquarter,
          tdTeamhomeBusinessLifeinsuranceNationranking, tdTeamhomeBusinessLineChart,
          tdTeamhomeBusinessMonthaverage, tdTeamhomeBusinessNationranking);
    }
    // The resource name of the ID left by the break becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
