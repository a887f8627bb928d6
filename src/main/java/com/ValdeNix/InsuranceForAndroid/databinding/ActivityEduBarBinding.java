/*
 * Holds typed references to every view with an id in the activity_edu_bar layout, so callers can
 * reach those views without looking them up. inflate builds the view tree from
 * R.layout.activity_edu_bar, may add it to a parent, and passes the root to bind. bind resolves
 * each id under that root in a fixed order and hands the 37 found views, plus the root, to the
 * constructor. Every field is final and set once, so a binding describes exactly one inflated tree
 * and must be rebuilt if that tree is replaced. A tree missing any one of the ids makes bind throw
 * rather than return a partly filled binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.MyTextView;
import com.valdenix.baselibrary.views.title.NormalTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * getRoot is the only member the ViewBinding interface requires; everything else is typed access
 * to views of the same tree.
 */
public final class ActivityEduBarBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is the same object that was passed to bind, cast to
   * RelativeLayout there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAttentionLayout;

  @NonNull
  public final FrameLayout flFansLayout;

  @NonNull
  public final FrameLayout flVouchersLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivAttentionDot;

  /**
   * Typed as the circle image library's CircleImageView rather than ImageView, so the layout's
   * view with this id must be that class.
   */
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
  public final LinearLayout llStudyDataLayout;

  @NonNull
  public final LinearLayout llStudyDay;

  @NonNull
  public final LinearLayout llStudyMonth;

  @NonNull
  public final LinearLayout llStudyWeek;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final LinearLayout llVoucherLayout;

  @NonNull
  public final NormalTitleBar myEducationTitle;

  /**
   * This PageStateView comes from the consortium package. The index binding below has a field with
   * the same name typed from the baselibrary package, so code handling both screens cannot treat
   * them as one type.
   */
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView recyclerGradView;

  @NonNull
  public final RelativeLayout rlOpenStudyData;

  @NonNull
  public final RelativeLayout rlPackStudyData;

  @NonNull
  public final RelativeLayout rvAttentionLayout;

  /**
   * tvAllStudy, tvStudyCourse, tvThisDay, tvThisMonth and tvThisWeek are MyTextView; the other
   * text fields are plain TextView.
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
  public final TextView tvMonthAllStudy;

  @NonNull
  public final TextView tvMyStudyData;

  @NonNull
  public final TextView tvMyStudyDataHint;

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

  public ActivityEduBarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAttentionLayout, @NonNull FrameLayout flFansLayout,
      @NonNull FrameLayout flVouchersLayout, @NonNull TextView hint,
      @NonNull ImageView ivAttentionDot, @NonNull CircleImageView ivAvatarPic,
      @NonNull ImageView ivVipPic, @NonNull LinearLayout llAllStudy,
      @NonNull LinearLayout llFansLayout, @NonNull LinearLayout llNameLayout,
      @NonNull LinearLayout llStudyCourse, @NonNull LinearLayout llStudyDataLayout,
      @NonNull LinearLayout llStudyDay, @NonNull LinearLayout llStudyMonth,
      @NonNull LinearLayout llStudyWeek, @NonNull LinearLayout llTopView,
      @NonNull LinearLayout llVoucherLayout, @NonNull NormalTitleBar myEducationTitle,
      @NonNull PageStateView pageStateView, @NonNull RecyclerView recyclerGradView,
      @NonNull RelativeLayout rlOpenStudyData, @NonNull RelativeLayout rlPackStudyData,
      @NonNull RelativeLayout rvAttentionLayout, @NonNull MyTextView tvAllStudy,
      @NonNull TextView tvAttention, @NonNull TextView tvAttentionNum,
      @NonNull TextView tvFansNum, @NonNull TextView tvMonthAllStudy,
      @NonNull TextView tvMyStudyData, @NonNull TextView tvMyStudyDataHint,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull MyTextView tvStudyCourse,
      @NonNull MyTextView tvThisDay, @NonNull MyTextView tvThisMonth,
      @NonNull MyTextView tvThisWeek, @NonNull TextView tvVoucherNum) {
    this.rootView = rootView;
    this.flAttentionLayout = flAttentionLayout;
    this.flFansLayout = flFansLayout;
    this.flVouchersLayout = flVouchersLayout;
    this.hint = hint;
    this.ivAttentionDot = ivAttentionDot;
    this.ivAvatarPic = ivAvatarPic;
    this.ivVipPic = ivVipPic;
    this.llAllStudy = llAllStudy;
    this.llFansLayout = llFansLayout;
    this.llNameLayout = llNameLayout;
    this.llStudyCourse = llStudyCourse;
    this.llStudyDataLayout = llStudyDataLayout;
    this.llStudyDay = llStudyDay;
    this.llStudyMonth = llStudyMonth;
    this.llStudyWeek = llStudyWeek;
    this.llTopView = llTopView;
    this.llVoucherLayout = llVoucherLayout;
    this.myEducationTitle = myEducationTitle;
    this.pageStateView = pageStateView;
    this.recyclerGradView = recyclerGradView;
    this.rlOpenStudyData = rlOpenStudyData;
    this.rlPackStudyData = rlPackStudyData;
    this.rvAttentionLayout = rvAttentionLayout;
    this.tvAllStudy = tvAllStudy;
    this.tvAttention = tvAttention;
    this.tvAttentionNum = tvAttentionNum;
    this.tvFansNum = tvFansNum;
    this.tvMonthAllStudy = tvMonthAllStudy;
    this.tvMyStudyData = tvMyStudyData;
    this.tvMyStudyDataHint = tvMyStudyDataHint;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStudyCourse = tvStudyCourse;
    this.tvThisDay = tvThisDay;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvVoucherNum = tvVoucherNum;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent. With no parent, the inflater has nothing to
   * build the root's layout params from, so they are left to whoever later adds the root to a
   * container.
   */
  @NonNull
  public static ActivityEduBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root, but attach is always
    // false. Attaching here would make inflate return the parent instead of the layout's root, and
    // bind would then be given the wrong view.
    View root = inflater.inflate(R.layout.activity_edu_bar, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required id among rootView's descendants and builds the binding only when all
   * 37 are found; otherwise it throws a NullPointerException that names the first missing id.
   */
  @NonNull
  public static ActivityEduBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labelled block has only two ways out: the return at its end, or a break. So the code
    // after the block runs only when a lookup failed, and id still holds the id that failed.
    missingId: {
      id = R.id.flAttentionLayout;
      // The lookup is generic, so the result type comes from the variable it is assigned to. A
      // view of the wrong class under this id fails with a ClassCastException here, not with a
      // null.
      FrameLayout flAttentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (flAttentionLayout == null) {
        // Example: if the first six lookups succeed but ivVipPic is absent, id is left as
        // R.id.ivVipPic. No later id is checked, and the error names only that one.
        break missingId;
      }

      id = R.id.flFansLayout;
      FrameLayout flFansLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFansLayout == null) {
        break missingId;
      }

      id = R.id.flVouchersLayout;
      FrameLayout flVouchersLayout = ViewBindings.findChildViewById(rootView, id);
      if (flVouchersLayout == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.ivAttentionDot;
      ImageView ivAttentionDot = ViewBindings.findChildViewById(rootView, id);
      if (ivAttentionDot == null) {
        break missingId;
      }

      id = R.id.ivAvatarPic;
      // The check here proves the view exists; its class must still be CircleImageView for the
      // assignment to succeed.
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

      id = R.id.llStudyDataLayout;
      LinearLayout llStudyDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStudyDataLayout == null) {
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

      id = R.id.llTopView;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.llVoucherLayout;
      LinearLayout llVoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherLayout == null) {
        break missingId;
      }

      id = R.id.myEducationTitle;
      NormalTitleBar myEducationTitle = ViewBindings.findChildViewById(rootView, id);
      if (myEducationTitle == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      // Resolved to the consortium PageStateView by the declared type, matching the field and
      // constructor parameter.
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.recyclerGradView;
      RecyclerView recyclerGradView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGradView == null) {
        break missingId;
      }

      id = R.id.rlOpenStudyData;
      RelativeLayout rlOpenStudyData = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenStudyData == null) {
        break missingId;
      }

      id = R.id.rlPackStudyData;
      RelativeLayout rlPackStudyData = ViewBindings.findChildViewById(rootView, id);
      if (rlPackStudyData == null) {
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

      id = R.id.tvMonthAllStudy;
      TextView tvMonthAllStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAllStudy == null) {
        break missingId;
      }

      id = R.id.tvMyStudyData;
      TextView tvMyStudyData = ViewBindings.findChildViewById(rootView, id);
      if (tvMyStudyData == null) {
        break missingId;
      }

      id = R.id.tvMyStudyDataHint;
      TextView tvMyStudyDataHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyStudyDataHint == null) {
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
      // The last lookup. Reaching the return below means all 37 ids were found in this tree.
      TextView tvVoucherNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherNum == null) {
        break missingId;
      }

      // The root itself is never looked up by id. It is only cast, so a root that is not a
      // RelativeLayout throws a ClassCastException here, after every child lookup has already
      // passed.
      return new ActivityEduBarBinding((RelativeLayout) rootView, flAttentionLayout, flFansLayout,
          flVouchersLayout, hint, ivAttentionDot, ivAvatarPic, ivVipPic, llAllStudy, llFansLayout,
          llNameLayout, llStudyCourse, llStudyDataLayout, llStudyDay, llStudyMonth, llStudyWeek,
          llTopView, llVoucherLayout, myEducationTitle, pageStateView, recyclerGradView,
          rlOpenStudyData, rlPackStudyData, rvAttentionLayout, tvAllStudy, tvAttention,
          tvAttentionNum, tvFansNum, tvMonthAllStudy, tvMyStudyData, tvMyStudyDataHint, tvName,
          tvPhone, tvStudyCourse, tvThisDay, tvThisMonth, tvThisWeek, tvVoucherNum);
    }
    // Converts the numeric id into its full resource name so the message identifies the view by
    // name instead of by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because a required view resolved to null; nothing is
    // returned, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
