/*
 * Binds the draw-record screen layout, rooted at a ConstraintLayout, into typed fields for its
 * title bar, secondary title row and text columns, guideline, page-state view and record list.
 * inflate creates the tree from the layout resource and delegates to bind. bind finds each view by
 * id and stops at the first one absent; otherwise it constructs the binding with all fields
 * filled.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.title.NormalTitleBar;

/**
 * 中奖记录界面
 */
public final class ActivityLiveDrawRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers can pass it to setContentView or add it
   * to a container without casting.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSecTitle;

  @NonNull
  public final NormalTitleBar drawTitle;

  /**
   * Bound like any other view even though a Guideline only positions siblings; removing its id
   * from the layout would make bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView rvDrawList;

  @NonNull
  public final TextView tvDrawCheck;

  @NonNull
  public final TextView tvDrawName;

  @NonNull
  public final TextView tvDrawTime;

  public ActivityLiveDrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSecTitle, @NonNull NormalTitleBar drawTitle,
      @NonNull Guideline guideLine, @NonNull PageStateView pageStateView,
      @NonNull RecyclerView rvDrawList, @NonNull TextView tvDrawCheck,
      @NonNull TextView tvDrawName, @NonNull TextView tvDrawTime) {
    this.rootView = rootView;
    this.clSecTitle = clSecTitle;
    this.drawTitle = drawTitle;
    this.guideLine = guideLine;
    this.pageStateView = pageStateView;
    this.rvDrawList = rvDrawList;
    this.tvDrawCheck = tvDrawCheck;
    this.tvDrawName = tvDrawName;
    this.tvDrawTime = tvDrawTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself rather than parent;
    // attaching happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_draw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDrawRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: id carries the current lookup out of the block, so a
    // missing tvDrawName, say, leaves id at R.id.tvDrawName for the message.
    missingId: {
      id = R.id.clSecTitle;
      ConstraintLayout clSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (clSecTitle == null) {
        break missingId;
      }

      id = R.id.drawTitle;
      NormalTitleBar drawTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawTitle == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rvDrawList;
      RecyclerView rvDrawList = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawList == null) {
        break missingId;
      }

      id = R.id.tvDrawCheck;
      TextView tvDrawCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCheck == null) {
        break missingId;
      }

      id = R.id.tvDrawName;
      TextView tvDrawName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawName == null) {
        break missingId;
      }

      id = R.id.tvDrawTime;
      TextView tvDrawTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if bind is handed a view of
      // another type, even when every child was found.
      return new ActivityLiveDrawRecordBinding((ConstraintLayout) rootView, clSecTitle, drawTitle,
          guideLine, pageStateView, rvDrawList, tvDrawCheck, tvDrawName, tvDrawTime);
    }
    // Resolving the name needs the root's Resources, so the message is built only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
