/*
 * Holds typed references to the views of the activity_kb_share_poster layout, whose root is a
 * RelativeLayout, so callers reach the poster card, images, person details, QR area and title bar
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each child by id and stops at the first absent one; only when all are found
 * does it pass them to the constructor. The resulting object just stores references, nothing in it
 * changes after construction, and every field points into the same tree that getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is final and assigned once in the constructor, so a binding stays tied to one
 * inflated tree; another inflate call yields a separate tree and a separate binding.
 */
public final class ActivityKbSharePosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvPosterLayout;

  @NonNull
  public final ImageView ivPosterCode;

  @NonNull
  public final ImageView ivPosterImage;

  @NonNull
  public final ImageView ivVisiblePoster;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final CircleImageView personHeadImg;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personalIntro;

  @NonNull
  public final RelativeLayout relativeBottomPerson;

  @NonNull
  public final RelativeLayout rlPersonLayout;

  @NonNull
  public final RelativeLayout rlPosterCode;

  @NonNull
  public final EduTitleBar sharePosterTitle;

  @NonNull
  public final TextView tvPosterPhone;

  @NonNull
  public final TextView tvPosterPractice;

  @NonNull
  public final TextView tvPosterWeiChat;

  @NonNull
  public final TextView tvQrHint;

  /**
   * Stores the given views without checking any of them; the non-null promise on each parameter is
   * kept by bind, which reaches this call only after every lookup has succeeded.
   */
  public ActivityKbSharePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvPosterLayout, @NonNull ImageView ivPosterCode,
      @NonNull ImageView ivPosterImage, @NonNull ImageView ivVisiblePoster,
      @NonNull PageStateView pageStateView, @NonNull CircleImageView personHeadImg,
      @NonNull TextView personName, @NonNull TextView personalIntro,
      @NonNull RelativeLayout relativeBottomPerson, @NonNull RelativeLayout rlPersonLayout,
      @NonNull RelativeLayout rlPosterCode, @NonNull EduTitleBar sharePosterTitle,
      @NonNull TextView tvPosterPhone, @NonNull TextView tvPosterPractice,
      @NonNull TextView tvPosterWeiChat, @NonNull TextView tvQrHint) {
    this.rootView = rootView;
    this.cvPosterLayout = cvPosterLayout;
    this.ivPosterCode = ivPosterCode;
    this.ivPosterImage = ivPosterImage;
    this.ivVisiblePoster = ivVisiblePoster;
    this.pageStateView = pageStateView;
    this.personHeadImg = personHeadImg;
    this.personName = personName;
    this.personalIntro = personalIntro;
    this.relativeBottomPerson = relativeBottomPerson;
    this.rlPersonLayout = rlPersonLayout;
    this.rlPosterCode = rlPosterCode;
    this.sharePosterTitle = sharePosterTitle;
    this.tvPosterPhone = tvPosterPhone;
    this.tvPosterPractice = tvPosterPractice;
    this.tvPosterWeiChat = tvPosterWeiChat;
    this.tvQrHint = tvQrHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received and cast, the outermost view of the layout, which
    // owns every other field's view.
    return rootView;
  }

  @NonNull
  public static ActivityKbSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout attributes into
    // layout parameters, so the root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKbSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching always off, so the parent is used only to build layout parameters
    // from the root's layout attributes. Passing true would make inflate return the parent instead
    // of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_kb_share_poster, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKbSharePosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cvPosterLayout;
      // The order of these lookups decides which id is reported when several views are absent;
      // only the first gap is ever named, and later views are not queried.
      CardView cvPosterLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvPosterLayout == null) {
        break missingId;
      }

      id = R.id.ivPosterCode;
      ImageView ivPosterCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterCode == null) {
        break missingId;
      }

      id = R.id.ivPosterImage;
      ImageView ivPosterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterImage == null) {
        break missingId;
      }

      id = R.id.ivVisiblePoster;
      ImageView ivVisiblePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivVisiblePoster == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.personHeadImg;
      CircleImageView personHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (personHeadImg == null) {
        break missingId;
      }

      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.personalIntro;
      TextView personalIntro = ViewBindings.findChildViewById(rootView, id);
      if (personalIntro == null) {
        break missingId;
      }

      // The resource id is the underscored relative_bottom_person while the field is
      // relativeBottomPerson, so a search for the id in the layout must use the underscored form.
      id = R.id.relative_bottom_person;
      RelativeLayout relativeBottomPerson = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottomPerson == null) {
        break missingId;
      }

      id = R.id.rlPersonLayout;
      RelativeLayout rlPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonLayout == null) {
        break missingId;
      }

      id = R.id.rlPosterCode;
      RelativeLayout rlPosterCode = ViewBindings.findChildViewById(rootView, id);
      if (rlPosterCode == null) {
        break missingId;
      }

      id = R.id.sharePosterTitle;
      EduTitleBar sharePosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (sharePosterTitle == null) {
        break missingId;
      }

      id = R.id.tvPosterPhone;
      TextView tvPosterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterPhone == null) {
        break missingId;
      }

      id = R.id.tvPosterPractice;
      TextView tvPosterPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterPractice == null) {
        break missingId;
      }

      id = R.id.tvPosterWeiChat;
      TextView tvPosterWeiChat = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterWeiChat == null) {
        break missingId;
      }

      id = R.id.tvQrHint;
      TextView tvQrHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQrHint == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A root of another type that still contains
      // all sixteen children gets past every lookup and fails here with ClassCastException.
      return new ActivityKbSharePosterBinding((RelativeLayout) rootView, cvPosterLayout,
          ivPosterCode, ivPosterImage, ivVisiblePoster, pageStateView, personHeadImg, personName,
          personalIntro, relativeBottomPerson, rlPersonLayout, rlPosterCode, sharePosterTitle,
          tvPosterPhone, tvPosterPractice, tvPosterWeiChat, tvQrHint);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form. Example: if cvPosterLayout is found but ivPosterCode is not, id still holds
    // R.id.ivPosterCode and the message ends in id/ivPosterCode.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding; a layout that no longer matches these fields fails at
    // once with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
