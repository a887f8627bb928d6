/*
 * Binds the activity_poster_product_detail layout to typed final fields, one per child view listed
 * below, plus the RelativeLayout root. Both inflate overloads end in bind, which can also be
 * called directly with a root that was inflated elsewhere. bind checks all twenty-four children in
 * a fixed order and stops at the first one that is absent, so a binding is only ever returned
 * complete. The constructor takes every view by position, and bind supplies them in the same order
 * as the fields are declared. After construction the holder keeps no other state and never changes
 * its references.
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
import com.valdenix.baselibrary.views.PageStateView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPosterProductDetailBinding implements ViewBinding {
  /**
   * Narrowed from the View passed to bind; getRoot hands back this exact object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvPosterLayout;

  @NonNull
  public final ImageView ivPosterCode;

  @NonNull
  public final ImageView ivPosterImage;

  @NonNull
  public final PageStateView pageStateView;

  /**
   * Declared as CircleImageView, so the layout element with ID personHeadImg must be that class or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView personHeadImg;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personalIntro;

  /**
   * The field uses camelCase but the layout ID is relative_bottom_person; renaming either side
   * changes the R.id constant bind looks up.
   */
  @NonNull
  public final RelativeLayout relativeBottomPerson;

  @NonNull
  public final RelativeLayout rlBuildPoster;

  @NonNull
  public final RelativeLayout rlPersonLayout;

  @NonNull
  public final RelativeLayout rlPosterCode;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final TextView tvBuildPoster;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvPersonMessageHint;

  @NonNull
  public final TextView tvPosterPhone;

  @NonNull
  public final TextView tvPosterPractice;

  @NonNull
  public final TextView tvPosterWeiChat;

  @NonNull
  public final TextView tvQrHint;

  @NonNull
  public final TextView tvSetPersonInfo;

  @NonNull
  public final TextView tvShowJob;

  @NonNull
  public final TextView tvShowPhone;

  /**
   * Plain View type, so the element with this ID may be any widget.
   */
  @NonNull
  public final View viewLine;

  /**
   * Many parameters share the TextView type, so swapping two arguments still compiles but wires
   * fields to the wrong views; callers outside bind must keep this exact order.
   */
  public ActivityPosterProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvPosterLayout, @NonNull ImageView ivPosterCode,
      @NonNull ImageView ivPosterImage, @NonNull PageStateView pageStateView,
      @NonNull CircleImageView personHeadImg, @NonNull TextView personName,
      @NonNull TextView personalIntro, @NonNull RelativeLayout relativeBottomPerson,
      @NonNull RelativeLayout rlBuildPoster, @NonNull RelativeLayout rlPersonLayout,
      @NonNull RelativeLayout rlPosterCode, @NonNull RelativeLayout rlTitle,
      @NonNull ImageView titleLeft, @NonNull TextView tvBuildPoster,
      @NonNull TextView tvCollectTitle, @NonNull TextView tvPersonMessageHint,
      @NonNull TextView tvPosterPhone, @NonNull TextView tvPosterPractice,
      @NonNull TextView tvPosterWeiChat, @NonNull TextView tvQrHint,
      @NonNull TextView tvSetPersonInfo, @NonNull TextView tvShowJob, @NonNull TextView tvShowPhone,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cvPosterLayout = cvPosterLayout;
    this.ivPosterCode = ivPosterCode;
    this.ivPosterImage = ivPosterImage;
    this.pageStateView = pageStateView;
    this.personHeadImg = personHeadImg;
    this.personName = personName;
    this.personalIntro = personalIntro;
    this.relativeBottomPerson = relativeBottomPerson;
    this.rlBuildPoster = rlBuildPoster;
    this.rlPersonLayout = rlPersonLayout;
    this.rlPosterCode = rlPosterCode;
    this.rlTitle = rlTitle;
    this.titleLeft = titleLeft;
    this.tvBuildPoster = tvBuildPoster;
    this.tvCollectTitle = tvCollectTitle;
    this.tvPersonMessageHint = tvPersonMessageHint;
    this.tvPosterPhone = tvPosterPhone;
    this.tvPosterPractice = tvPosterPractice;
    this.tvPosterWeiChat = tvPosterWeiChat;
    this.tvQrHint = tvQrHint;
    this.tvSetPersonInfo = tvSetPersonInfo;
    this.tvShowJob = tvShowJob;
    this.tvShowPhone = tvShowPhone;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here so the inflater only uses parent for layout params; attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_poster_product_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterProductDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, after any break, it names exactly the child
      // that was not found.
      id = R.id.cvPosterLayout;
      // The lookup only searches below rootView, and its generic result is cast to CardView here;
      // a child of another type throws ClassCastException.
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

      // This is the one snake_case ID in the list; it still sits in alphabetical position between
      // personalIntro and rlBuildPoster, which fixes when it is checked.
      id = R.id.relative_bottom_person;
      RelativeLayout relativeBottomPerson = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottomPerson == null) {
        break missingId;
      }

      id = R.id.rlBuildPoster;
      RelativeLayout rlBuildPoster = ViewBindings.findChildViewById(rootView, id);
      if (rlBuildPoster == null) {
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

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      ImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.tvBuildPoster;
      TextView tvBuildPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildPoster == null) {
        break missingId;
      }

      id = R.id.tvCollectTitle;
      TextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.tvPersonMessageHint;
      TextView tvPersonMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonMessageHint == null) {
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

      id = R.id.tvSetPersonInfo;
      TextView tvSetPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPersonInfo == null) {
        break missingId;
      }

      id = R.id.tvShowJob;
      TextView tvShowJob = ViewBindings.findChildViewById(rootView, id);
      if (tvShowJob == null) {
        break missingId;
      }

      id = R.id.tvShowPhone;
      TextView tvShowPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPhone == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityPosterProductDetailBinding((RelativeLayout) rootView, cvPosterLayout,
          ivPosterCode, ivPosterImage, pageStateView, personHeadImg, personName, personalIntro,
          relativeBottomPerson, rlBuildPoster, rlPersonLayout, rlPosterCode, rlTitle, titleLeft,
          tvBuildPoster, tvCollectTitle, tvPersonMessageHint, tvPosterPhone, tvPosterPractice,
          tvPosterWeiChat, tvQrHint, tvSetPersonInfo, tvShowJob, tvShowPhone, viewLine);
    }
    // Only a break gets here; e.g. if tvQrHint is absent while all earlier IDs resolved, id is
    // R.id.tvQrHint and the message ends with "<package>:id/tvQrHint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
