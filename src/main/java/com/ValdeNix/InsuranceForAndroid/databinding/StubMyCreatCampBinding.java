/*
 * Binds the views of the stub_my_creat_camp layout to typed final fields, so callers reach them
 * without repeated lookups. A binding comes from inflate, which builds the layout and hands its
 * root to bind, or from calling bind directly on a root inflated elsewhere. bind fetches each
 * required child in a fixed order and throws with the resource name of the first one it cannot
 * find, so a returned instance always holds non-null views. The root must be a RelativeLayout, and
 * llSeriesLayout is that same root object rather than a separate child.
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

public final class StubMyCreatCampBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llSeriesLayout;

  @NonNull
  public final RelativeLayout rlMyCreateCamp;

  @NonNull
  public final RecyclerView rvMyCreateCamp;

  @NonNull
  public final TextView tvMyCreateCamp;

  @NonNull
  public final TextView tvNumOfCamp;

  public StubMyCreatCampBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llSeriesLayout, @NonNull RelativeLayout rlMyCreateCamp,
      @NonNull RecyclerView rvMyCreateCamp, @NonNull TextView tvMyCreateCamp,
      @NonNull TextView tvNumOfCamp) {
    this.rootView = rootView;
    this.llSeriesLayout = llSeriesLayout;
    this.rlMyCreateCamp = rlMyCreateCamp;
    this.rvMyCreateCamp = rvMyCreateCamp;
    this.tvMyCreateCamp = tvMyCreateCamp;
    this.tvNumOfCamp = tvNumOfCamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubMyCreatCampBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubMyCreatCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // attaching happens below; parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.stub_my_creat_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubMyCreatCampBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout llSeriesLayout = (RelativeLayout) rootView;

      // id is assigned before each lookup so that, after a break, it still names the view that was
      // missing.
      id = R.id.rlMyCreateCamp;
      RelativeLayout rlMyCreateCamp = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCreateCamp == null) {
        break missingId;
      }

      id = R.id.rvMyCreateCamp;
      RecyclerView rvMyCreateCamp = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCreateCamp == null) {
        break missingId;
      }

      id = R.id.tvMyCreateCamp;
      TextView tvMyCreateCamp = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCreateCamp == null) {
        break missingId;
      }

      id = R.id.tvNumOfCamp;
      TextView tvNumOfCamp = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfCamp == null) {
        break missingId;
      }

      return new StubMyCreatCampBinding((RelativeLayout) rootView, llSeriesLayout, rlMyCreateCamp,
          rvMyCreateCamp, tvMyCreateCamp, tvNumOfCamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
