/*
 * Binds the stub_active_camp_rank layout: a RelativeLayout root that doubles as llSeriesLayout, a
 * nested RelativeLayout, a RecyclerView and two TextViews. bind casts the root first, then checks
 * each child in turn. Each check has its own throw instead of a labeled block, so each message is
 * built from the id just tried. Callers get either a fully populated, immutable holder or an
 * exception.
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

public final class StubActiveCampRankBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout llSeriesLayout;

  @NonNull
  public final RelativeLayout rlActiveRank;

  @NonNull
  public final RecyclerView rvActiveRank;

  @NonNull
  public final TextView tvActiveRank;

  @NonNull
  public final TextView tvAllActiveRank;

  public StubActiveCampRankBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llSeriesLayout, @NonNull RelativeLayout rlActiveRank,
      @NonNull RecyclerView rvActiveRank, @NonNull TextView tvActiveRank,
      @NonNull TextView tvAllActiveRank) {
    this.rootView = rootView;
    this.llSeriesLayout = llSeriesLayout;
    this.rlActiveRank = rlActiveRank;
    this.rvActiveRank = rvActiveRank;
    this.tvActiveRank = tvActiveRank;
    this.tvAllActiveRank = tvAllActiveRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubActiveCampRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubActiveCampRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is manual, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.stub_active_camp_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubActiveCampRankBinding bind(@NonNull View rootView) {
    // The root layout itself is the series layout.
    RelativeLayout llSeriesLayout = (RelativeLayout) rootView;

    // Each check names its id twice, once in the lookup and once in the message. Changing one
    // without the other would report the wrong view.
    RelativeLayout rlActiveRank = ViewBindings.findChildViewById(rootView, R.id.rlActiveRank);
    if (rlActiveRank == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rlActiveRank);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RecyclerView rvActiveRank = ViewBindings.findChildViewById(rootView, R.id.rvActiveRank);
    if (rvActiveRank == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvActiveRank);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvActiveRank = ViewBindings.findChildViewById(rootView, R.id.tvActiveRank);
    if (tvActiveRank == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvActiveRank);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvAllActiveRank = ViewBindings.findChildViewById(rootView, R.id.tvAllActiveRank);
    if (tvAllActiveRank == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvAllActiveRank);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast a second time here. This cast cannot fail, since the same cast already
    // succeeded above.
    return new StubActiveCampRankBinding((RelativeLayout) rootView, llSeriesLayout, rlActiveRank,
        rvActiveRank, tvActiveRank, tvAllActiveRank);
  }
}
