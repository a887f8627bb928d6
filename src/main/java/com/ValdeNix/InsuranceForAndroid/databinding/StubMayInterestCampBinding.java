/*
 * Binds the stub_may_interest_camp layout, whose RelativeLayout root also fills llSeriesLayout,
 * together with a nested RelativeLayout, a RecyclerView and two TextViews. bind casts the root up
 * front, then finds the four children in a fixed order. It throws a NullPointerException carrying
 * the resource name of the first one absent. inflate always routes through bind, so inflated and
 * externally supplied roots share the same checks.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class StubMayInterestCampBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the same reference as rootView. Changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout llSeriesLayout;

  @NonNull
  public final RelativeLayout rlMayInterestCamp;

  @NonNull
  public final RecyclerView rvMayInterestCamp;

  @NonNull
  public final TextView tvMayInterestCamp;

  @NonNull
  public final TextView tvOtherCamp;

  public StubMayInterestCampBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llSeriesLayout, @NonNull RelativeLayout rlMayInterestCamp,
      @NonNull RecyclerView rvMayInterestCamp, @NonNull TextView tvMayInterestCamp,
      @NonNull TextView tvOtherCamp) {
    this.rootView = rootView;
    this.llSeriesLayout = llSeriesLayout;
    this.rlMayInterestCamp = rlMayInterestCamp;
    this.rvMayInterestCamp = rvMayInterestCamp;
    this.tvMayInterestCamp = tvMayInterestCamp;
    this.tvOtherCamp = tvOtherCamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubMayInterestCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubMayInterestCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters to the root without attaching it. A requested attach
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.stub_may_interest_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubMayInterestCampBinding bind(@NonNull View rootView) {
    // The root layout itself is the series layout.
    RelativeLayout llSeriesLayout = (RelativeLayout) rootView;

    // Lookups stop at the first miss. If rlMayInterestCamp and tvOtherCamp are both absent, only
    // rlMayInterestCamp appears in the message.
    RelativeLayout rlMayInterestCamp = ViewBindings.findChildViewById(rootView, R.id.rlMayInterestCamp);
    if (rlMayInterestCamp == null) {
      // getResourceName turns the integer id into its package:type/entry form so the message is
      // readable.
      String missingId = rootView.getResources().getResourceName(R.id.rlMayInterestCamp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RecyclerView rvMayInterestCamp = ViewBindings.findChildViewById(rootView, R.id.rvMayInterestCamp);
    if (rvMayInterestCamp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvMayInterestCamp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvMayInterestCamp = ViewBindings.findChildViewById(rootView, R.id.tvMayInterestCamp);
    if (tvMayInterestCamp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvMayInterestCamp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvOtherCamp = ViewBindings.findChildViewById(rootView, R.id.tvOtherCamp);
    if (tvOtherCamp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvOtherCamp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The repeated root cast is guaranteed to succeed, because the earlier cast already proved the
    // type.
    return new StubMayInterestCampBinding((RelativeLayout) rootView, llSeriesLayout,
        rlMayInterestCamp, rvMayInterestCamp, tvMayInterestCamp, tvOtherCamp);
  }
}
