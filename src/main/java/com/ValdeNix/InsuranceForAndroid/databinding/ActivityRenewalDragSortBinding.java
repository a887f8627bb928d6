/*
 * Binds the five child views of the activity_renewal_drag_sort layout to final typed fields; the
 * RelativeLayout root holds a RightTextTitleBar, a RecyclerView and prompt views. inflate creates
 * and optionally attaches the tree, then bind looks up each id and either builds the binding or
 * throws, naming the first id not found.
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
import com.valdenix.baselibrary.views.title.RightTextTitleBar;

public final class ActivityRenewalDragSortBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RightTextTitleBar renewalDragTabSortTitle;

  @NonNull
  public final RelativeLayout rlPrompt;

  @NonNull
  public final RecyclerView rvRenewalTabSort;

  @NonNull
  public final TextView tvDragPrompt;

  @NonNull
  public final TextView tvPrompt;

  public ActivityRenewalDragSortBinding(@NonNull RelativeLayout rootView,
      @NonNull RightTextTitleBar renewalDragTabSortTitle, @NonNull RelativeLayout rlPrompt,
      @NonNull RecyclerView rvRenewalTabSort, @NonNull TextView tvDragPrompt,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.renewalDragTabSortTitle = renewalDragTabSortTitle;
    this.rlPrompt = rlPrompt;
    this.rvRenewalTabSort = rvRenewalTabSort;
    this.tvDragPrompt = tvDragPrompt;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalDragSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalDragSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent with a null parent throws on
    // addView, and a failing bind leaves the root already attached.
    View root = inflater.inflate(R.layout.activity_renewal_drag_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalDragSortBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run in field order, from renewalDragTabSortTitle to tvPrompt; with rlPrompt and
    // tvPrompt both absent, the message names rlPrompt, the first one reached.
    missingId: {
      id = R.id.renewalDragTabSortTitle;
      RightTextTitleBar renewalDragTabSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (renewalDragTabSortTitle == null) {
        break missingId;
      }

      id = R.id.rlPrompt;
      RelativeLayout rlPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rlPrompt == null) {
        break missingId;
      }

      id = R.id.rvRenewalTabSort;
      // The RecyclerView is only found here; bind sets no adapter or layout manager on it.
      RecyclerView rvRenewalTabSort = ViewBindings.findChildViewById(rootView, id);
      if (rvRenewalTabSort == null) {
        break missingId;
      }

      id = R.id.tvDragPrompt;
      TextView tvDragPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvDragPrompt == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new ActivityRenewalDragSortBinding((RelativeLayout) rootView,
          renewalDragTabSortTitle, rlPrompt, rvRenewalTabSort, tvDragPrompt, tvPrompt);
    }
    // id is the last value assigned before the break, so the message names exactly the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
