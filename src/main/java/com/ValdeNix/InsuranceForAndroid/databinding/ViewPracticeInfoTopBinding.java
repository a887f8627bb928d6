/*
 * Binds the view_practice_info_top layout, a LinearLayout root holding a background image, two
 * nested LinearLayouts, a RecyclerView and eleven TextViews, to final fields. The inflate
 * overloads create the tree and delegate to bind. bind resolves the fourteen children in a fixed
 * order and either returns a fully populated binding or throws for the first id it cannot find. No
 * field is ever null once construction succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewPracticeInfoTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTimeInterval;

  @NonNull
  public final RecyclerView rvPracticeTag;

  @NonNull
  public final TextView tvInstrContent;

  @NonNull
  public final TextView tvPracticeDesc;

  @NonNull
  public final TextView tvPracticeList;

  @NonNull
  public final TextView tvPracticeNum;

  @NonNull
  public final TextView tvPracticePopularity;

  @NonNull
  public final TextView tvPracticeRecord;

  @NonNull
  public final TextView tvPracticeTime;

  @NonNull
  public final TextView tvPracticeTitle;

  @NonNull
  public final TextView tvRecordContent;

  @NonNull
  public final TextView tvTimeInterval;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * Arguments are assigned positionally to fields of the same name. Eleven of them are TextViews,
   * so passing two in swapped order still compiles and silently binds each field to the wrong
   * view; bind relies on this exact order.
   */
  public ViewPracticeInfoTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llTimeInterval,
      @NonNull RecyclerView rvPracticeTag, @NonNull TextView tvInstrContent,
      @NonNull TextView tvPracticeDesc, @NonNull TextView tvPracticeList,
      @NonNull TextView tvPracticeNum, @NonNull TextView tvPracticePopularity,
      @NonNull TextView tvPracticeRecord, @NonNull TextView tvPracticeTime,
      @NonNull TextView tvPracticeTitle, @NonNull TextView tvRecordContent,
      @NonNull TextView tvTimeInterval, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.llInfo = llInfo;
    this.llTimeInterval = llTimeInterval;
    this.rvPracticeTag = rvPracticeTag;
    this.tvInstrContent = tvInstrContent;
    this.tvPracticeDesc = tvPracticeDesc;
    this.tvPracticeList = tvPracticeList;
    this.tvPracticeNum = tvPracticeNum;
    this.tvPracticePopularity = tvPracticePopularity;
    this.tvPracticeRecord = tvPracticeRecord;
    this.tvPracticeTime = tvPracticeTime;
    this.tvPracticeTitle = tvPracticeTitle;
    this.tvRecordContent = tvRecordContent;
    this.tvTimeInterval = tvTimeInterval;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPracticeInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPracticeInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so parent only contributes layout params. When
    // attachToParent is true, the root is added explicitly afterwards, so parent cannot be null in
    // that case.
    View root = inflater.inflate(R.layout.view_practice_info_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPracticeInfoTopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit. Every lookup assigns id first, then breaks
    // on null, so the code after the block always sees the id of the view that was missing.
    // Lookups run in declaration order from ivTopBg to tvTimeLabel. If llTimeInterval is absent,
    // only ivTopBg and llInfo have been found and the error names llTimeInterval.
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llTimeInterval;
      LinearLayout llTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (llTimeInterval == null) {
        break missingId;
      }

      id = R.id.rvPracticeTag;
      // A RecyclerView is resolved like any other child. Adapter and layout manager setup is left
      // to the caller, since nothing here configures it.
      RecyclerView rvPracticeTag = ViewBindings.findChildViewById(rootView, id);
      if (rvPracticeTag == null) {
        break missingId;
      }

      id = R.id.tvInstrContent;
      TextView tvInstrContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstrContent == null) {
        break missingId;
      }

      id = R.id.tvPracticeDesc;
      TextView tvPracticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeDesc == null) {
        break missingId;
      }

      id = R.id.tvPracticeList;
      TextView tvPracticeList = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeList == null) {
        break missingId;
      }

      id = R.id.tvPracticeNum;
      TextView tvPracticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeNum == null) {
        break missingId;
      }

      id = R.id.tvPracticePopularity;
      TextView tvPracticePopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticePopularity == null) {
        break missingId;
      }

      id = R.id.tvPracticeRecord;
      TextView tvPracticeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeRecord == null) {
        break missingId;
      }

      id = R.id.tvPracticeTime;
      TextView tvPracticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeTime == null) {
        break missingId;
      }

      id = R.id.tvPracticeTitle;
      TextView tvPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeTitle == null) {
        break missingId;
      }

      id = R.id.tvRecordContent;
      TextView tvRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordContent == null) {
        break missingId;
      }

      id = R.id.tvTimeInterval;
      TextView tvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInterval == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. A tree with a different
      // root type passes every lookup above and then throws ClassCastException here.
      return new ViewPracticeInfoTopBinding((LinearLayout) rootView, ivTopBg, llInfo,
          llTimeInterval, rvPracticeTag, tvInstrContent, tvPracticeDesc, tvPracticeList,
          tvPracticeNum, tvPracticePopularity, tvPracticeRecord, tvPracticeTime, tvPracticeTitle,
          tvRecordContent, tvTimeInterval, tvTimeLabel);
    }
    // The resource name, not the raw integer, goes into the message so a failure reads as a
    // readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
