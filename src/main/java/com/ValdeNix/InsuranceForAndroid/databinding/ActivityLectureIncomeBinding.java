/*
 * Binds the activity_lecture_income layout, rooted at a LinearLayout, to typed fields for a cash
 * text, a page state view, an XRecyclerView list, a title bar and two more text views. inflate
 * builds the tree and defers to bind. bind resolves the six child ids in a fixed order and either
 * constructs the binding or throws with the first absent id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class ActivityLectureIncomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView getMoneyCash;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final XRecyclerView rvLectureIncome;

  @NonNull
  public final EduTitleBar studyLectureIncomeTitle;

  @NonNull
  public final TextView tvFromSale;

  @NonNull
  public final TextView tvLectureAllIncome;

  /**
   * Assumes every argument is already resolved; bind is the route that guarantees this, and the
   * constructor itself checks nothing.
   */
  public ActivityLectureIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView getMoneyCash, @NonNull PageStateView pageStateView,
      @NonNull XRecyclerView rvLectureIncome, @NonNull EduTitleBar studyLectureIncomeTitle,
      @NonNull TextView tvFromSale, @NonNull TextView tvLectureAllIncome) {
    this.rootView = rootView;
    this.getMoneyCash = getMoneyCash;
    this.pageStateView = pageStateView;
    this.rvLectureIncome = rvLectureIncome;
    this.studyLectureIncomeTitle = studyLectureIncomeTitle;
    this.tvFromSale = tvFromSale;
    this.tvLectureAllIncome = tvLectureAllIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLectureIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLectureIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off here so the returned view is the layout root; with true the inflater
    // would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_lecture_income, parent, false);
    // When true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLectureIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // getMoneyCash is a field holding a TextView, not an accessor method. It is looked up first,
      // so it is the id reported when the root has none of these children.
      id = R.id.getMoneyCash;
      TextView getMoneyCash = ViewBindings.findChildViewById(rootView, id);
      if (getMoneyCash == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rvLectureIncome;
      XRecyclerView rvLectureIncome = ViewBindings.findChildViewById(rootView, id);
      if (rvLectureIncome == null) {
        break missingId;
      }

      id = R.id.studyLectureIncomeTitle;
      EduTitleBar studyLectureIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (studyLectureIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tvFromSale;
      TextView tvFromSale = ViewBindings.findChildViewById(rootView, id);
      if (tvFromSale == null) {
        break missingId;
      }

      id = R.id.tvLectureAllIncome;
      TextView tvLectureAllIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureAllIncome == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind is handed a root of another
      // type, even when all six children were found.
      return new ActivityLectureIncomeBinding((LinearLayout) rootView, getMoneyCash, pageStateView,
          rvLectureIncome, studyLectureIncomeTitle, tvFromSale, tvLectureAllIncome);
    }
    // Example: with getMoneyCash and pageStateView present but rvLectureIncome absent, id holds
    // R.id.rvLectureIncome, the message ends in id/rvLectureIncome, and the last three views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
