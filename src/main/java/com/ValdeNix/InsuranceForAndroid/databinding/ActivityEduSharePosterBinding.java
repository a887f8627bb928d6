/*
 * Holds typed references to sixteen required child views of the activity_edu_share_poster layout
 * under a RelativeLayout root. They are five image views (one a CircleImageView), five TextViews,
 * two RelativeLayouts, a PageStateView, an EduTitleBar and two plain Views. inflate builds the
 * tree from the layout resource and passes the root to bind. bind looks up every child in a fixed
 * order and calls the constructor only when all are present; otherwise it throws with the first
 * missing id. The fields are final and are set once.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEduSharePosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as CircleImageView, so the layout has to declare that class or a subclass under
   * ivAvatar. Any other view class there makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCaptionPoster;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivVisiblePoster;

  /**
   * This field is a RelativeLayout despite the ll prefix. Casting it to LinearLayout would fail.
   */
  @NonNull
  public final RelativeLayout llHasCaption;

  /**
   * This PageStateView comes from the com.ValdeNix.InsuranceForAndroid.consortium package, not from
   * the base library class of the same name used elsewhere in this package.
   */
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RelativeLayout rlPoster;

  @NonNull
  public final EduTitleBar sharePosterTitle;

  @NonNull
  public final TextView tvCaptionContent;

  @NonNull
  public final TextView tvCaptionTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscount;

  /**
   * view1 and view2 are plain View, so only View methods are available without a cast. bind still
   * requires both ids to be present.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The constructor stores references without checking them. The non-null guarantee comes from
   * bind, which calls this only after all sixteen lookups succeed.
   */
  public ActivityEduSharePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCaptionPoster,
      @NonNull ImageView ivPoster, @NonNull ImageView ivQRCode, @NonNull ImageView ivVisiblePoster,
      @NonNull RelativeLayout llHasCaption, @NonNull PageStateView pageStateView,
      @NonNull RelativeLayout rlPoster, @NonNull EduTitleBar sharePosterTitle,
      @NonNull TextView tvCaptionContent, @NonNull TextView tvCaptionTitle, @NonNull TextView tvCopy,
      @NonNull TextView tvDesc, @NonNull TextView tvDiscount, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCaptionPoster = ivCaptionPoster;
    this.ivPoster = ivPoster;
    this.ivQRCode = ivQRCode;
    this.ivVisiblePoster = ivVisiblePoster;
    this.llHasCaption = llHasCaption;
    this.pageStateView = pageStateView;
    this.rlPoster = rlPoster;
    this.sharePosterTitle = sharePosterTitle;
    this.tvCaptionContent = tvCaptionContent;
    this.tvCaptionTitle = tvCaptionTitle;
    this.tvCopy = tvCopy;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflated root is returned as is. The parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_edu_share_poster, parent, false);
    // When attaching, the parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are sixteen lookups, and each result is assigned to a typed local. A missing id leads to
   * the exception below, while a present view of the wrong class throws ClassCastException at its
   * assignment.
   */
  @NonNull
  public static ActivityEduSharePosterBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Breaking out skips the return and reaches the throw, with id still naming the view being
    // checked. For example, if only tvCopy is missing, eleven lookups succeed, id equals
    // R.id.tvCopy, and tvDesc, tvDiscount, view1 and view2 are never looked up.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCaptionPoster;
      ImageView ivCaptionPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptionPoster == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivVisiblePoster;
      ImageView ivVisiblePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivVisiblePoster == null) {
        break missingId;
      }

      id = R.id.llHasCaption;
      RelativeLayout llHasCaption = ViewBindings.findChildViewById(rootView, id);
      if (llHasCaption == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rlPoster;
      RelativeLayout rlPoster = ViewBindings.findChildViewById(rootView, id);
      if (rlPoster == null) {
        break missingId;
      }

      id = R.id.sharePosterTitle;
      EduTitleBar sharePosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (sharePosterTitle == null) {
        break missingId;
      }

      id = R.id.tvCaptionContent;
      TextView tvCaptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionContent == null) {
        break missingId;
      }

      id = R.id.tvCaptionTitle;
      TextView tvCaptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionTitle == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout; any other root type throws ClassCastException here,
      // after every child was found.
      return new ActivityEduSharePosterBinding((RelativeLayout) rootView, ivAvatar, ivCaptionPoster,
          ivPoster, ivQRCode, ivVisiblePoster, llHasCaption, pageStateView, rlPoster,
          sharePosterTitle, tvCaptionContent, tvCaptionTitle, tvCopy, tvDesc, tvDiscount, view1,
          view2);
    }
    // The message carries the full resource name of the one id that failed, not every missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
