/*
 * Binds the stub_my_add_camp layout: a RelativeLayout root reused as llSeriesLayout, plus a nested
 * RelativeLayout, a RecyclerView and two TextViews. inflate funnels into bind. bind casts the
 * root, resolves the children one by one and throws a NullPointerException naming the first
 * missing id. No holder is built unless all four children exist.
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

public final class StubMyAddCampBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the same object as rootView. bind fills it from the root cast rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout llSeriesLayout;

  @NonNull
  public final RelativeLayout rlMyAddCamp;

  @NonNull
  public final RecyclerView rvMyAddCamp;

  @NonNull
  public final TextView tvMyAddCamp;

  @NonNull
  public final TextView tvNumOfAddCamp;

  public StubMyAddCampBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llSeriesLayout, @NonNull RelativeLayout rlMyAddCamp,
      @NonNull RecyclerView rvMyAddCamp, @NonNull TextView tvMyAddCamp,
      @NonNull TextView tvNumOfAddCamp) {
    this.rootView = rootView;
    this.llSeriesLayout = llSeriesLayout;
    this.rlMyAddCamp = rlMyAddCamp;
    this.rvMyAddCamp = rvMyAddCamp;
    this.tvMyAddCamp = tvMyAddCamp;
    this.tvNumOfAddCamp = tvNumOfAddCamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubMyAddCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubMyAddCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only supplies layout parameters. Attaching is done by hand and fails
    // at addView if the parent is null.
    View root = inflater.inflate(R.layout.stub_my_add_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubMyAddCampBinding bind(@NonNull View rootView) {
    // The root layout itself is the series layout.
    RelativeLayout llSeriesLayout = (RelativeLayout) rootView;

    // The order decides the report. With rlMyAddCamp present but rvMyAddCamp and tvNumOfAddCamp
    // missing, the message names rvMyAddCamp.
    RelativeLayout rlMyAddCamp = ViewBindings.findChildViewById(rootView, R.id.rlMyAddCamp);
    if (rlMyAddCamp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rlMyAddCamp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RecyclerView rvMyAddCamp = ViewBindings.findChildViewById(rootView, R.id.rvMyAddCamp);
    if (rvMyAddCamp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvMyAddCamp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvMyAddCamp = ViewBindings.findChildViewById(rootView, R.id.tvMyAddCamp);
    if (tvMyAddCamp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvMyAddCamp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvNumOfAddCamp = ViewBindings.findChildViewById(rootView, R.id.tvNumOfAddCamp);
    if (tvNumOfAddCamp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvNumOfAddCamp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This second cast of the root cannot fail, since the identical cast above already succeeded.
    return new StubMyAddCampBinding((RelativeLayout) rootView, llSeriesLayout, rlMyAddCamp,
        rvMyAddCamp, tvMyAddCamp, tvNumOfAddCamp);
  }
}
