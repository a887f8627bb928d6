/*
 * Binds the fragment_xb_rankinglist_cell layout, a LinearLayout root, to a holder with five views:
 * a BorderCircleImageView, an ImageView and three TextViews. inflate creates the tree, optionally
 * attaches it to a parent, and passes the root to bind. bind resolves the five ids in field order
 * and builds the holder only when all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.BorderCircleImageView;

public final class FragmentXbRankinglistCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BorderCircleImageView xbReankinglistfragmentCellIcon;

  @NonNull
  public final TextView xbReankinglistfragmentCellName;

  /**
   * xbReankinglistfragmentCellSort is an ImageView while xbReankinglistfragmentCellSorttext below
   * is a TextView. Each has its own id, and both must exist for bind to succeed.
   */
  @NonNull
  public final ImageView xbReankinglistfragmentCellSort;

  @NonNull
  public final TextView xbReankinglistfragmentCellSorttext;

  @NonNull
  public final TextView xbReankinglistfragmentCellTime;

  public FragmentXbRankinglistCellBinding(@NonNull LinearLayout rootView,
      @NonNull BorderCircleImageView xbReankinglistfragmentCellIcon,
      @NonNull TextView xbReankinglistfragmentCellName,
      @NonNull ImageView xbReankinglistfragmentCellSort,
      @NonNull TextView xbReankinglistfragmentCellSorttext,
      @NonNull TextView xbReankinglistfragmentCellTime) {
    this.rootView = rootView;
    this.xbReankinglistfragmentCellIcon = xbReankinglistfragmentCellIcon;
    this.xbReankinglistfragmentCellName = xbReankinglistfragmentCellName;
    this.xbReankinglistfragmentCellSort = xbReankinglistfragmentCellSort;
    this.xbReankinglistfragmentCellSorttext = xbReankinglistfragmentCellSorttext;
    this.xbReankinglistfragmentCellTime = xbReankinglistfragmentCellTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXbRankinglistCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXbRankinglistCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the LinearLayout root instead of parent; parent, when
    // non-null, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.fragment_xb_rankinglist_cell, parent, false);
    // Attaching here requires a non-null parent, and the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXbRankinglistCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Example: with icon and name present but the ImageView absent, id is
    // R.id.xb_reankinglistfragment_cell_sort when the block is left, and sorttext and time are
    // never looked up.
    missingId: {
      id = R.id.xb_reankinglistfragment_cell_icon;
      BorderCircleImageView xbReankinglistfragmentCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistfragmentCellIcon == null) {
        break missingId;
      }

      id = R.id.xb_reankinglistfragment_cell_name;
      TextView xbReankinglistfragmentCellName = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistfragmentCellName == null) {
        break missingId;
      }

      id = R.id.xb_reankinglistfragment_cell_sort;
      ImageView xbReankinglistfragmentCellSort = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistfragmentCellSort == null) {
        break missingId;
      }

      id = R.id.xb_reankinglistfragment_cell_sorttext;
      TextView xbReankinglistfragmentCellSorttext = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistfragmentCellSorttext == null) {
        break missingId;
      }

      id = R.id.xb_reankinglistfragment_cell_time;
      TextView xbReankinglistfragmentCellTime = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistfragmentCellTime == null) {
        break missingId;
      }

      return new FragmentXbRankinglistCellBinding((LinearLayout) rootView,
          xbReankinglistfragmentCellIcon, xbReankinglistfragmentCellName,
          xbReankinglistfragmentCellSort, xbReankinglistfragmentCellSorttext,
          xbReankinglistfragmentCellTime);
    }
    // Resolves the int id to its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
