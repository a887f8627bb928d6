/*
 * Binds the views of the study sale layout, a title bar, page state view, list and several text
 * views, to final fields. inflate creates the layout and always hands its root to bind, and bind
 * can also be called directly on an existing root. bind looks the seven child views up by id one
 * after another and throws as soon as one is absent, so a returned instance never holds a null
 * view.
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
import com.ValdeNix.InsuranceForAndroid.view.eduview.RollTextView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class ActivityStudySaleBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView getMoneyCash;

  @NonNull
  public final LinearLayout llLastIncome;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RollTextView rtvSaleMoney;

  @NonNull
  public final XRecyclerView rvStudySale;

  @NonNull
  public final EduTitleBar studySaleTitle;

  @NonNull
  public final TextView tvFromSale;

  /**
   * Assigns the arguments unchanged. Callers going through bind get views that are already checked
   * for null.
   */
  public ActivityStudySaleBinding(@NonNull LinearLayout rootView, @NonNull TextView getMoneyCash,
      @NonNull LinearLayout llLastIncome, @NonNull PageStateView pageStateView,
      @NonNull RollTextView rtvSaleMoney, @NonNull XRecyclerView rvStudySale,
      @NonNull EduTitleBar studySaleTitle, @NonNull TextView tvFromSale) {
    this.rootView = rootView;
    this.getMoneyCash = getMoneyCash;
    this.llLastIncome = llLastIncome;
    this.pageStateView = pageStateView;
    this.rtvSaleMoney = rtvSaleMoney;
    this.rvStudySale = rvStudySale;
    this.studySaleTitle = studySaleTitle;
    this.tvFromSale = tvFromSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudySaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the study sale root. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_study_sale, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudySaleBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it holds the id of the first view that could not
    // be found.
    int id;
    // A break from any check leaves this block and goes to the error path. For example, if
    // llLastIncome is found but pageStateView is not, the exception names pageStateView.
    missingId: {
      id = R.id.getMoneyCash;
      TextView getMoneyCash = ViewBindings.findChildViewById(rootView, id);
      if (getMoneyCash == null) {
        break missingId;
      }

      id = R.id.llLastIncome;
      LinearLayout llLastIncome = ViewBindings.findChildViewById(rootView, id);
      if (llLastIncome == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rtvSaleMoney;
      RollTextView rtvSaleMoney = ViewBindings.findChildViewById(rootView, id);
      if (rtvSaleMoney == null) {
        break missingId;
      }

      id = R.id.rvStudySale;
      XRecyclerView rvStudySale = ViewBindings.findChildViewById(rootView, id);
      if (rvStudySale == null) {
        break missingId;
      }

      id = R.id.studySaleTitle;
      EduTitleBar studySaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (studySaleTitle == null) {
        break missingId;
      }

      id = R.id.tvFromSale;
      TextView tvFromSale = ViewBindings.findChildViewById(rootView, id);
      if (tvFromSale == null) {
        break missingId;
      }

      // Only reached once all seven views are non-null.
      return new ActivityStudySaleBinding((LinearLayout) rootView, getMoneyCash, llLastIncome,
          pageStateView, rtvSaleMoney, rvStudySale, studySaleTitle, tvFromSale);
    }
    // getResourceName gives the readable name for the id, used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
