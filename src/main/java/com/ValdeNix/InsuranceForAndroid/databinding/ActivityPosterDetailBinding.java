/*
 * Builds a typed holder for the poster-detail screen's views, so callers use named fields instead
 * of repeated lookups by resource ID. Control enters through either inflate overload or straight
 * through bind with a view that is already inflated, and every path ends in bind. bind looks up
 * each required child of the root in a fixed order and builds the holder only when all of them are
 * found. If any child is absent it throws instead of returning a partly filled object. Once built,
 * the holder never changes: each field is final and points at one view for the life of that view
 * tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view field is set once by the constructor and marked non-null, so code that holds a bound
 * instance can use any field without a null check.
 */
public final class ActivityPosterDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as RelativeLayout because bind casts the inflated root to
   * that class; getRoot hands back this same object.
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
  public final LinearLayout llPersonLayout;

  @NonNull
  public final LinearLayout llPosterIntro;

  @NonNull
  public final LinearLayout llQrSelectLayout;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final CircleImageView personHeadImg;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personalIntro;

  /**
   * Unlike the other fields, this one is camel-cased from the snake-case resource ID
   * relative_bottom_person, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final RelativeLayout relativeBottomPerson;

  @NonNull
  public final RelativeLayout rlBuildPoster;

  @NonNull
  public final RelativeLayout rlPosterCode;

  @NonNull
  public final RelativeLayout rlPosterSelectQr;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final TextView tvBuildPoster;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPersonMessageHint;

  @NonNull
  public final TextView tvPosterContent;

  @NonNull
  public final TextView tvPosterPhone;

  @NonNull
  public final TextView tvPosterPractice;

  @NonNull
  public final TextView tvPosterWeiChat;

  @NonNull
  public final TextView tvQrHint;

  @NonNull
  public final TextView tvQrName;

  @NonNull
  public final TextView tvSetIntro;

  @NonNull
  public final TextView tvSetPersonInfo;

  @NonNull
  public final TextView tvSetQRInfo;

  @NonNull
  public final TextView tvShowJob;

  @NonNull
  public final TextView tvShowPhone;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final View viewLine;

  /**
   * Only stores its arguments and does no checking of its own; the non-null promise on the fields
   * holds because bind reaches this constructor only after every lookup has succeeded.
   */
  public ActivityPosterDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvPosterLayout, @NonNull ImageView ivPosterCode,
      @NonNull ImageView ivPosterImage, @NonNull LinearLayout llPersonLayout,
      @NonNull LinearLayout llPosterIntro, @NonNull LinearLayout llQrSelectLayout,
      @NonNull PageStateView pageStateView, @NonNull CircleImageView personHeadImg,
      @NonNull TextView personName, @NonNull TextView personalIntro,
      @NonNull RelativeLayout relativeBottomPerson, @NonNull RelativeLayout rlBuildPoster,
      @NonNull RelativeLayout rlPosterCode, @NonNull RelativeLayout rlPosterSelectQr,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView titleLeft,
      @NonNull TextView tvBuildPoster, @NonNull TextView tvCollectTitle, @NonNull TextView tvCopy,
      @NonNull TextView tvPersonMessageHint, @NonNull TextView tvPosterContent,
      @NonNull TextView tvPosterPhone, @NonNull TextView tvPosterPractice,
      @NonNull TextView tvPosterWeiChat, @NonNull TextView tvQrHint, @NonNull TextView tvQrName,
      @NonNull TextView tvSetIntro, @NonNull TextView tvSetPersonInfo,
      @NonNull TextView tvSetQRInfo, @NonNull TextView tvShowJob, @NonNull TextView tvShowPhone,
      @NonNull TextView tvTitleRight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cvPosterLayout = cvPosterLayout;
    this.ivPosterCode = ivPosterCode;
    this.ivPosterImage = ivPosterImage;
    this.llPersonLayout = llPersonLayout;
    this.llPosterIntro = llPosterIntro;
    this.llQrSelectLayout = llQrSelectLayout;
    this.pageStateView = pageStateView;
    this.personHeadImg = personHeadImg;
    this.personName = personName;
    this.personalIntro = personalIntro;
    this.relativeBottomPerson = relativeBottomPerson;
    this.rlBuildPoster = rlBuildPoster;
    this.rlPosterCode = rlPosterCode;
    this.rlPosterSelectQr = rlPosterSelectQr;
    this.rlTitle = rlTitle;
    this.titleLeft = titleLeft;
    this.tvBuildPoster = tvBuildPoster;
    this.tvCollectTitle = tvCollectTitle;
    this.tvCopy = tvCopy;
    this.tvPersonMessageHint = tvPersonMessageHint;
    this.tvPosterContent = tvPosterContent;
    this.tvPosterPhone = tvPosterPhone;
    this.tvPosterPractice = tvPosterPractice;
    this.tvPosterWeiChat = tvPosterWeiChat;
    this.tvQrHint = tvQrHint;
    this.tvQrName = tvQrName;
    this.tvSetIntro = tvSetIntro;
    this.tvSetPersonInfo = tvSetPersonInfo;
    this.tvSetQRInfo = tvSetQRInfo;
    this.tvShowJob = tvShowJob;
    this.tvShowPhone = tvShowPhone;
    this.tvTitleRight = tvTitleRight;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same RelativeLayout passed in as the root, narrowing ViewBinding's View return
   * type so callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the XML root gets no layout params from any
   * container; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityPosterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional only while attachToParent is false; if attachToParent is true and
   * parent is null, the addView call throws a NullPointerException. When attaching, the root is
   * added as the parent's last child with the layout params resolved from the parent, and bind
   * then runs on the new root.
   */
  @NonNull
  public static ActivityPosterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. A non-null
    // parent is still passed so the root's layout_ attributes become params fitting that parent.
    // Adding the view by hand on the next lines keeps the inflated root, not the parent, as the
    // value handed to bind.
    View root = inflater.inflate(R.layout.activity_poster_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it was
    // looking for, so the code after the block knows which view was missing; a full match returns
    // from inside the block and never reaches the throw.
    missingId: {
      // id must be assigned before each lookup, not after. Otherwise a break would report the ID
      // of the view found just before the missing one.
      id = R.id.cvPosterLayout;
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

      id = R.id.llPersonLayout;
      LinearLayout llPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPersonLayout == null) {
        break missingId;
      }

      id = R.id.llPosterIntro;
      LinearLayout llPosterIntro = ViewBindings.findChildViewById(rootView, id);
      if (llPosterIntro == null) {
        break missingId;
      }

      id = R.id.llQrSelectLayout;
      LinearLayout llQrSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (llQrSelectLayout == null) {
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

      // This is the one ID in this layout whose spelling differs from its field name; if it is
      // renamed in the layout XML, this line and the field name must change together.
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

      id = R.id.rlPosterCode;
      RelativeLayout rlPosterCode = ViewBindings.findChildViewById(rootView, id);
      if (rlPosterCode == null) {
        break missingId;
      }

      id = R.id.rlPosterSelectQr;
      RelativeLayout rlPosterSelectQr = ViewBindings.findChildViewById(rootView, id);
      if (rlPosterSelectQr == null) {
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

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvPersonMessageHint;
      TextView tvPersonMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonMessageHint == null) {
        break missingId;
      }

      id = R.id.tvPosterContent;
      TextView tvPosterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterContent == null) {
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

      id = R.id.tvQrName;
      TextView tvQrName = ViewBindings.findChildViewById(rootView, id);
      if (tvQrName == null) {
        break missingId;
      }

      id = R.id.tvSetIntro;
      TextView tvSetIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvSetIntro == null) {
        break missingId;
      }

      id = R.id.tvSetPersonInfo;
      TextView tvSetPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPersonInfo == null) {
        break missingId;
      }

      id = R.id.tvSetQRInfo;
      TextView tvSetQRInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSetQRInfo == null) {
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

      id = R.id.tvTitleRight;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast happens only after all thirty-three children are found. If the root passed to
      // bind is not a RelativeLayout, the call fails here with a ClassCastException rather than
      // with the missing-view message below.
      return new ActivityPosterDetailBinding((RelativeLayout) rootView, cvPosterLayout,
          ivPosterCode, ivPosterImage, llPersonLayout, llPosterIntro, llQrSelectLayout,
          pageStateView, personHeadImg, personName, personalIntro, relativeBottomPerson,
          rlBuildPoster, rlPosterCode, rlPosterSelectQr, rlTitle, titleLeft, tvBuildPoster,
          tvCollectTitle, tvCopy, tvPersonMessageHint, tvPosterContent, tvPosterPhone,
          tvPosterPractice, tvPosterWeiChat, tvQrHint, tvQrName, tvSetIntro, tvSetPersonInfo,
          tvSetQRInfo, tvShowJob, tvShowPhone, tvTitleRight, viewLine);
    }
    // Turns the numeric ID into its package:type/entry name for a readable error. For example, if
    // the layout lacks tvCopy but has every view checked before it, the name ends in :id/tvCopy.
    // If ivPosterCode and tvCopy are both absent, only ivPosterCode is named, because the checks
    // run in field order.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though nothing was dereferenced. Callers that
    // catch it cannot tell a missing view apart from an ordinary null dereference by exception
    // type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
