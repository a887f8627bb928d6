/*
 * Holds typed references to the views of the view_edu_bar_top layout, so callers can reach them
 * without their own id lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind looks up every required child by id in a fixed order and passes them all to the
 * constructor. The fields are final and set once, so a binding stays tied to the one tree it was
 * made from. A tree missing any listed id is rejected with a NullPointerException that names the
 * first absent id, so no binding is ever returned with null fields.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.eduview.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewEduBarTopBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind requires it to be a LinearLayout, and getRoot returns this
   * same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttentionDot;

  @NonNull
  public final CircleImageView ivAvatarPic;

  @NonNull
  public final ImageView ivVipPic;

  @NonNull
  public final LinearLayout llAllStudy;

  @NonNull
  public final LinearLayout llFansLayout;

  @NonNull
  public final LinearLayout llNameLayout;

  @NonNull
  public final LinearLayout llStudyCourse;

  @NonNull
  public final LinearLayout llStudyDay;

  @NonNull
  public final LinearLayout llStudyMonth;

  @NonNull
  public final LinearLayout llStudyWeek;

  @NonNull
  public final LinearLayout llVoucherLayout;

  @NonNull
  public final RelativeLayout rvAttentionLayout;

  /**
   * tvAllStudy and the other MyTextView fields need a MyTextView, or a subclass of it, at their
   * ids; a plain TextView there makes bind throw a ClassCastException rather than return.
   */
  @NonNull
  public final MyTextView tvAllStudy;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvMyStudyData;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final MyTextView tvStudyCourse;

  @NonNull
  public final MyTextView tvThisDay;

  @NonNull
  public final MyTextView tvThisMonth;

  @NonNull
  public final MyTextView tvThisWeek;

  @NonNull
  public final TextView tvVoucherNum;

  /**
   * Stores the given views without checking them. bind is the path that guarantees each argument
   * was found, so a caller using this constructor directly must supply non-null views itself.
   */
  public ViewEduBarTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAttentionDot,
      @NonNull CircleImageView ivAvatarPic, @NonNull ImageView ivVipPic,
      @NonNull LinearLayout llAllStudy, @NonNull LinearLayout llFansLayout,
      @NonNull LinearLayout llNameLayout, @NonNull LinearLayout llStudyCourse,
      @NonNull LinearLayout llStudyDay, @NonNull LinearLayout llStudyMonth,
      @NonNull LinearLayout llStudyWeek, @NonNull LinearLayout llVoucherLayout,
      @NonNull RelativeLayout rvAttentionLayout, @NonNull MyTextView tvAllStudy,
      @NonNull TextView tvAttention, @NonNull TextView tvAttentionNum,
      @NonNull TextView tvFansNum, @NonNull TextView tvMyStudyData, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull MyTextView tvStudyCourse, @NonNull MyTextView tvThisDay,
      @NonNull MyTextView tvThisMonth, @NonNull MyTextView tvThisWeek,
      @NonNull TextView tvVoucherNum) {
    this.rootView = rootView;
    this.ivAttentionDot = ivAttentionDot;
    this.ivAvatarPic = ivAvatarPic;
    this.ivVipPic = ivVipPic;
    this.llAllStudy = llAllStudy;
    this.llFansLayout = llFansLayout;
    this.llNameLayout = llNameLayout;
    this.llStudyCourse = llStudyCourse;
    this.llStudyDay = llStudyDay;
    this.llStudyMonth = llStudyMonth;
    this.llStudyWeek = llStudyWeek;
    this.llVoucherLayout = llVoucherLayout;
    this.rvAttentionLayout = rvAttentionLayout;
    this.tvAllStudy = tvAllStudy;
    this.tvAttention = tvAttention;
    this.tvAttentionNum = tvAttentionNum;
    this.tvFansNum = tvFansNum;
    this.tvMyStudyData = tvMyStudyData;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStudyCourse = tvStudyCourse;
    this.tvThisDay = tvThisDay;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvVoucherNum = tvVoucherNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEduBarTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEduBarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params.
    // Attaching, when asked, happens in the next step through addView. That keeps the layout's own
    // root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.view_edu_bar_top, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, the addView call throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEduBarTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out past the return, with id still holding the id
    // that was not found. Reaching the end of the block therefore means all required views exist.
    // The lookups run in the same order as the fields, and that order decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.ivAttentionDot;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null when no
      // descendant has the id. The result is cast to the declared type at this assignment.
      ImageView ivAttentionDot = ViewBindings.findChildViewById(rootView, id);
      if (ivAttentionDot == null) {
        break missingId;
      }

      id = R.id.ivAvatarPic;
      CircleImageView ivAvatarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPic == null) {
        break missingId;
      }

      id = R.id.ivVipPic;
      ImageView ivVipPic = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPic == null) {
        break missingId;
      }

      id = R.id.llAllStudy;
      LinearLayout llAllStudy = ViewBindings.findChildViewById(rootView, id);
      if (llAllStudy == null) {
        break missingId;
      }

      id = R.id.llFansLayout;
      LinearLayout llFansLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFansLayout == null) {
        break missingId;
      }

      id = R.id.llNameLayout;
      LinearLayout llNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNameLayout == null) {
        break missingId;
      }

      id = R.id.llStudyCourse;
      LinearLayout llStudyCourse = ViewBindings.findChildViewById(rootView, id);
      if (llStudyCourse == null) {
        break missingId;
      }

      id = R.id.llStudyDay;
      LinearLayout llStudyDay = ViewBindings.findChildViewById(rootView, id);
      if (llStudyDay == null) {
        break missingId;
      }

      id = R.id.llStudyMonth;
      LinearLayout llStudyMonth = ViewBindings.findChildViewById(rootView, id);
      if (llStudyMonth == null) {
        break missingId;
      }

      id = R.id.llStudyWeek;
      LinearLayout llStudyWeek = ViewBindings.findChildViewById(rootView, id);
      if (llStudyWeek == null) {
        break missingId;
      }

      id = R.id.llVoucherLayout;
      LinearLayout llVoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherLayout == null) {
        break missingId;
      }

      id = R.id.rvAttentionLayout;
      RelativeLayout rvAttentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvAttentionLayout == null) {
        break missingId;
      }

      id = R.id.tvAllStudy;
      MyTextView tvAllStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStudy == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvAttentionNum;
      TextView tvAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionNum == null) {
        break missingId;
      }

      id = R.id.tvFansNum;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tvMyStudyData;
      TextView tvMyStudyData = ViewBindings.findChildViewById(rootView, id);
      if (tvMyStudyData == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStudyCourse;
      MyTextView tvStudyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCourse == null) {
        break missingId;
      }

      id = R.id.tvThisDay;
      MyTextView tvThisDay = ViewBindings.findChildViewById(rootView, id);
      if (tvThisDay == null) {
        break missingId;
      }

      id = R.id.tvThisMonth;
      MyTextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tvThisWeek;
      MyTextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tvVoucherNum;
      TextView tvVoucherNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherNum == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws a
      // ClassCastException here even when every child was found.
      return new ViewEduBarTopBinding((LinearLayout) rootView, ivAttentionDot, ivAvatarPic,
          ivVipPic, llAllStudy, llFansLayout, llNameLayout, llStudyCourse, llStudyDay,
          llStudyMonth, llStudyWeek, llVoucherLayout, rvAttentionLayout, tvAllStudy, tvAttention,
          tvAttentionNum, tvFansNum, tvMyStudyData, tvName, tvPhone, tvStudyCourse, tvThisDay,
          tvThisMonth, tvThisWeek, tvVoucherNum);
    }
    // Converts the numeric id to its full resource name in package:id/entry form. If tvName is the
    // first absent view, for example, the message reads "Missing required view with ID:
    // <package>:id/tvName". Checks stop at the first miss, so if both ivVipPic and tvName are
    // absent, only ivVipPic is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
