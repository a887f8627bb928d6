/*
 * Holds typed references to the views with ids in the activity_edu_short_video layout, whose root
 * is a RelativeLayout. Callers normally go through inflate, which inflates the layout and passes
 * the tree to bind. bind looks up each required id under the root. It then either passes all
 * twenty-one views to the constructor or throws, naming the first id it could not find. The fields
 * never change after construction, so one instance stays tied to one inflated tree, and getRoot
 * returns that tree so it can be shown.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.ProgressBarItem_V2;
import com.ValdeNix.InsuranceForAndroid.view.TextureVideoView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and is set once by the constructor. Instances should come from bind or
 * inflate rather than the constructor, because only bind checks that each view exists under the
 * root.
 */
public final class ActivityEduShortVideoBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. bind casts the view it receives to RelativeLayout, so
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civPersonAvatar;

  @NonNull
  public final CircleImageView civPersonAvatarCopy;

  @NonNull
  public final EduTitleBar eduShortVideoTitle;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivShortFirst;

  @NonNull
  public final ImageView ivWaterQr;

  @NonNull
  public final LinearLayout llLoadVideo;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final ProgressBarItem_V2 progress;

  @NonNull
  public final RelativeLayout rlPersonInfo;

  @NonNull
  public final RelativeLayout rlWaterMark;

  @NonNull
  public final RelativeLayout rlWaterMarkQR;

  @NonNull
  public final SeekBar sbPlayProgress;

  @NonNull
  public final TextView tvCreateVideo;

  @NonNull
  public final TextView tvPersonInfoHint;

  /**
   * This field is typed as EditText rather than TextView despite its prefix, so it accepts user
   * input and its getText returns an Editable.
   */
  @NonNull
  public final EditText tvPersonName;

  @NonNull
  public final TextView tvPersonNameCopy;

  @NonNull
  public final TextView tvPersonPhone;

  @NonNull
  public final TextView tvPersonPhoneCopy;

  @NonNull
  public final TextView tvWaterHint;

  @NonNull
  public final TextureVideoView vvStartVideo;

  /**
   * The constructor stores the views exactly as given and checks nothing. A direct caller must
   * pass views taken from the rootView tree, or the fields will not match what getRoot returns.
   */
  public ActivityEduShortVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civPersonAvatar, @NonNull CircleImageView civPersonAvatarCopy,
      @NonNull EduTitleBar eduShortVideoTitle, @NonNull ImageView ivPlayIcon,
      @NonNull ImageView ivShortFirst, @NonNull ImageView ivWaterQr,
      @NonNull LinearLayout llLoadVideo, @NonNull LinearLayout llPersonInfo,
      @NonNull ProgressBarItem_V2 progress, @NonNull RelativeLayout rlPersonInfo,
      @NonNull RelativeLayout rlWaterMark, @NonNull RelativeLayout rlWaterMarkQR,
      @NonNull SeekBar sbPlayProgress, @NonNull TextView tvCreateVideo,
      @NonNull TextView tvPersonInfoHint, @NonNull EditText tvPersonName,
      @NonNull TextView tvPersonNameCopy, @NonNull TextView tvPersonPhone,
      @NonNull TextView tvPersonPhoneCopy, @NonNull TextView tvWaterHint,
      @NonNull TextureVideoView vvStartVideo) {
    this.rootView = rootView;
    this.civPersonAvatar = civPersonAvatar;
    this.civPersonAvatarCopy = civPersonAvatarCopy;
    this.eduShortVideoTitle = eduShortVideoTitle;
    this.ivPlayIcon = ivPlayIcon;
    this.ivShortFirst = ivShortFirst;
    this.ivWaterQr = ivWaterQr;
    this.llLoadVideo = llLoadVideo;
    this.llPersonInfo = llPersonInfo;
    this.progress = progress;
    this.rlPersonInfo = rlPersonInfo;
    this.rlWaterMark = rlWaterMark;
    this.rlWaterMarkQR = rlWaterMarkQR;
    this.sbPlayProgress = sbPlayProgress;
    this.tvCreateVideo = tvCreateVideo;
    this.tvPersonInfoHint = tvPersonInfoHint;
    this.tvPersonName = tvPersonName;
    this.tvPersonNameCopy = tvPersonNameCopy;
    this.tvPersonPhone = tvPersonPhone;
    this.tvPersonPhoneCopy = tvPersonPhoneCopy;
    this.tvWaterHint = tvWaterHint;
    this.vvStartVideo = vvStartVideo;
  }

  /**
   * The return type is narrowed to RelativeLayout rather than View, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given here, so the root's layout_ attributes have no container to build
   * LayoutParams from until something adds the view.
   */
  @NonNull
  public static ActivityEduShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build the root's LayoutParams
    // from that parent. Whether to attach is decided by the lines below.
    View root = inflater.inflate(R.layout.activity_edu_short_video, parent, false);
    // If attachToParent is true and parent is null, this reaches addView on null and throws
    // NullPointerException, so a true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached. If a view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityEduShortVideoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each step assigns id first and then breaks out on null, so the first missing view ends the
    // search. If two views are missing, only the one that comes earlier in this order is reported.
    missingId: {
      id = R.id.civPersonAvatar;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // instead of throwing when the id is absent. The result is cast to the declared type, so a
      // view of another type under this id throws ClassCastException.
      CircleImageView civPersonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civPersonAvatar == null) {
        break missingId;
      }

      id = R.id.civPersonAvatarCopy;
      CircleImageView civPersonAvatarCopy = ViewBindings.findChildViewById(rootView, id);
      if (civPersonAvatarCopy == null) {
        break missingId;
      }

      id = R.id.eduShortVideoTitle;
      EduTitleBar eduShortVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (eduShortVideoTitle == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ivShortFirst;
      ImageView ivShortFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivShortFirst == null) {
        break missingId;
      }

      id = R.id.ivWaterQr;
      ImageView ivWaterQr = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterQr == null) {
        break missingId;
      }

      id = R.id.llLoadVideo;
      LinearLayout llLoadVideo = ViewBindings.findChildViewById(rootView, id);
      if (llLoadVideo == null) {
        break missingId;
      }

      id = R.id.llPersonInfo;
      LinearLayout llPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBarItem_V2 progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlPersonInfo;
      RelativeLayout rlPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonInfo == null) {
        break missingId;
      }

      id = R.id.rlWaterMark;
      RelativeLayout rlWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (rlWaterMark == null) {
        break missingId;
      }

      id = R.id.rlWaterMarkQR;
      RelativeLayout rlWaterMarkQR = ViewBindings.findChildViewById(rootView, id);
      if (rlWaterMarkQR == null) {
        break missingId;
      }

      id = R.id.sbPlayProgress;
      SeekBar sbPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayProgress == null) {
        break missingId;
      }

      id = R.id.tvCreateVideo;
      TextView tvCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateVideo == null) {
        break missingId;
      }

      id = R.id.tvPersonInfoHint;
      TextView tvPersonInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfoHint == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      EditText tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tvPersonNameCopy;
      TextView tvPersonNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonNameCopy == null) {
        break missingId;
      }

      id = R.id.tvPersonPhone;
      TextView tvPersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonPhone == null) {
        break missingId;
      }

      id = R.id.tvPersonPhoneCopy;
      TextView tvPersonPhoneCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonPhoneCopy == null) {
        break missingId;
      }

      id = R.id.tvWaterHint;
      TextView tvWaterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterHint == null) {
        break missingId;
      }

      id = R.id.vvStartVideo;
      TextureVideoView vvStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvStartVideo == null) {
        break missingId;
      }

      // This is reached only when all twenty-one lookups succeed. The cast assumes the layout's
      // root is a RelativeLayout.
      return new ActivityEduShortVideoBinding((RelativeLayout) rootView, civPersonAvatar,
          civPersonAvatarCopy, eduShortVideoTitle, ivPlayIcon, ivShortFirst, ivWaterQr, llLoadVideo,
          llPersonInfo, progress, rlPersonInfo, rlWaterMark, rlWaterMarkQR, sbPlayProgress,
          tvCreateVideo, tvPersonInfoHint, tvPersonName, tvPersonNameCopy, tvPersonPhone,
          tvPersonPhoneCopy, tvWaterHint, vvStartVideo);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // tvWaterHint were the first view absent, the message would end in id/tvWaterHint.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so a caller never gets a half-filled
    // binding: either every field is set or no instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
