/*
 * Binds the activity_greet_making layout to typed references so callers can use its views without
 * repeated id lookups. A caller either calls inflate, which builds the tree and passes its root to
 * bind, or passes an existing root straight to bind. bind looks up 39 child views in a fixed
 * order. It builds the binding only when every one is present, and otherwise throws a
 * NullPointerException naming the first absent id. The resulting object holds only final
 * references, so it stays tied to the one view tree it was built from.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.greetcard.CircularProgressView;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.title.NormalTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Every field is public
 * and final and is set once in the constructor, so a binding never changes after it is built.
 */
public final class ActivityGreetMakingBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, already cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvGreetCardView;

  @NonNull
  public final NormalTitleBar greetMakingTitle;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivAudioStatue;

  @NonNull
  public final ImageView ivGreatCardImage;

  @NonNull
  public final ImageView ivGreetContent;

  @NonNull
  public final ImageView ivGreetTitle;

  @NonNull
  public final ImageView ivRecordCancel;

  @NonNull
  public final ImageView ivRecordStatus;

  @NonNull
  public final LinearLayout llGreetContent;

  @NonNull
  public final LinearLayout llGreetTitle;

  @NonNull
  public final LinearLayout llStudio;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final CircleImageView personHeadImg;

  @NonNull
  public final TextView personName;

  @NonNull
  public final CircularProgressView recordProgress;

  /**
   * Filled from the id relative_bottom_person, which is not written the same way as this field's
   * name, so searching the layout for the field name finds nothing.
   */
  @NonNull
  public final RelativeLayout relativeBottomPerson;

  @NonNull
  public final RelativeLayout rlAudioPlay;

  @NonNull
  public final RelativeLayout rlAudioStatue;

  @NonNull
  public final RelativeLayout rlBuildPoster;

  @NonNull
  public final RelativeLayout rlGreetCardView;

  @NonNull
  public final RelativeLayout rlRecordCancel;

  @NonNull
  public final ScrollView svGreetCardView;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvBuildPoster;

  /**
   * Typed as EditText rather than TextView, so callers can read and edit text the user types. The
   * same holds for tvGreetTitle below.
   */
  @NonNull
  public final EditText tvGreetContent;

  @NonNull
  public final EditText tvGreetTitle;

  @NonNull
  public final TextView tvPersonMessageHint;

  @NonNull
  public final TextView tvPosterPhone;

  @NonNull
  public final TextView tvPosterPractice;

  @NonNull
  public final TextView tvPosterWeiChat;

  @NonNull
  public final TextView tvRecordCancel;

  @NonNull
  public final TextView tvRecordStatus;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSetAudio;

  @NonNull
  public final TextView tvSetPersonInfo;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowPhone;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDot;

  public ActivityGreetMakingBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvGreetCardView, @NonNull NormalTitleBar greetMakingTitle,
      @NonNull ImageView ivAudioPlay, @NonNull ImageView ivAudioStatue,
      @NonNull ImageView ivGreatCardImage, @NonNull ImageView ivGreetContent,
      @NonNull ImageView ivGreetTitle, @NonNull ImageView ivRecordCancel,
      @NonNull ImageView ivRecordStatus, @NonNull LinearLayout llGreetContent,
      @NonNull LinearLayout llGreetTitle, @NonNull LinearLayout llStudio,
      @NonNull PageStateView pageStateView, @NonNull CircleImageView personHeadImg,
      @NonNull TextView personName, @NonNull CircularProgressView recordProgress,
      @NonNull RelativeLayout relativeBottomPerson, @NonNull RelativeLayout rlAudioPlay,
      @NonNull RelativeLayout rlAudioStatue, @NonNull RelativeLayout rlBuildPoster,
      @NonNull RelativeLayout rlGreetCardView, @NonNull RelativeLayout rlRecordCancel,
      @NonNull ScrollView svGreetCardView, @NonNull TextView tvAudioTime,
      @NonNull TextView tvBuildPoster, @NonNull EditText tvGreetContent,
      @NonNull EditText tvGreetTitle, @NonNull TextView tvPersonMessageHint,
      @NonNull TextView tvPosterPhone, @NonNull TextView tvPosterPractice,
      @NonNull TextView tvPosterWeiChat, @NonNull TextView tvRecordCancel,
      @NonNull TextView tvRecordStatus, @NonNull TextView tvRecordTime,
      @NonNull TextView tvSetAudio, @NonNull TextView tvSetPersonInfo,
      @NonNull TextView tvShowName, @NonNull TextView tvShowPhone, @NonNull View viewDot) {
    this.rootView = rootView;
    this.cvGreetCardView = cvGreetCardView;
    this.greetMakingTitle = greetMakingTitle;
    this.ivAudioPlay = ivAudioPlay;
    this.ivAudioStatue = ivAudioStatue;
    this.ivGreatCardImage = ivGreatCardImage;
    this.ivGreetContent = ivGreetContent;
    this.ivGreetTitle = ivGreetTitle;
    this.ivRecordCancel = ivRecordCancel;
    this.ivRecordStatus = ivRecordStatus;
    this.llGreetContent = llGreetContent;
    this.llGreetTitle = llGreetTitle;
    this.llStudio = llStudio;
    this.pageStateView = pageStateView;
    this.personHeadImg = personHeadImg;
    this.personName = personName;
    this.recordProgress = recordProgress;
    this.relativeBottomPerson = relativeBottomPerson;
    this.rlAudioPlay = rlAudioPlay;
    this.rlAudioStatue = rlAudioStatue;
    this.rlBuildPoster = rlBuildPoster;
    this.rlGreetCardView = rlGreetCardView;
    this.rlRecordCancel = rlRecordCancel;
    this.svGreetCardView = svGreetCardView;
    this.tvAudioTime = tvAudioTime;
    this.tvBuildPoster = tvBuildPoster;
    this.tvGreetContent = tvGreetContent;
    this.tvGreetTitle = tvGreetTitle;
    this.tvPersonMessageHint = tvPersonMessageHint;
    this.tvPosterPhone = tvPosterPhone;
    this.tvPosterPractice = tvPosterPractice;
    this.tvPosterWeiChat = tvPosterWeiChat;
    this.tvRecordCancel = tvRecordCancel;
    this.tvRecordStatus = tvRecordStatus;
    this.tvRecordTime = tvRecordTime;
    this.tvSetAudio = tvSetAudio;
    this.tvSetPersonInfo = tvSetPersonInfo;
    this.tvShowName = tvShowName;
    this.tvShowPhone = tvShowPhone;
    this.viewDot = viewDot;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container's layout parameters are applied to the root. The
   * caller must attach the returned root itself, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityGreetMakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityGreetMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // and still return the inflated root. Passing true would make inflate return parent instead,
    // and bind could not use that.
    View root = inflater.inflate(R.layout.activity_greet_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout carrying all 39 ids, whether freshly inflated
   * or already on screen. It creates no views and only looks them up.
   */
  @NonNull
  public static ActivityGreetMakingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // The block label and the later String local share the name missingId; Java keeps labels and
    // variables in separate namespaces, so they do not clash. The return inside the block is
    // reached only when every lookup succeeds, so falling out of the block always means a view is
    // absent.
    missingId: {
      id = R.id.cvGreetCardView;
      // findChildViewById searches the views below rootView. Its result is cast to the declared
      // type on assignment, so a view of another type under this id throws ClassCastException here
      // instead of yielding null.
      CardView cvGreetCardView = ViewBindings.findChildViewById(rootView, id);
      if (cvGreetCardView == null) {
        break missingId;
      }

      id = R.id.greetMakingTitle;
      NormalTitleBar greetMakingTitle = ViewBindings.findChildViewById(rootView, id);
      if (greetMakingTitle == null) {
        break missingId;
      }

      id = R.id.ivAudioPlay;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.ivAudioStatue;
      ImageView ivAudioStatue = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStatue == null) {
        break missingId;
      }

      id = R.id.ivGreatCardImage;
      ImageView ivGreatCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGreatCardImage == null) {
        break missingId;
      }

      id = R.id.ivGreetContent;
      ImageView ivGreetContent = ViewBindings.findChildViewById(rootView, id);
      if (ivGreetContent == null) {
        break missingId;
      }

      id = R.id.ivGreetTitle;
      ImageView ivGreetTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGreetTitle == null) {
        break missingId;
      }

      id = R.id.ivRecordCancel;
      ImageView ivRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordCancel == null) {
        break missingId;
      }

      id = R.id.ivRecordStatus;
      ImageView ivRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStatus == null) {
        break missingId;
      }

      id = R.id.llGreetContent;
      LinearLayout llGreetContent = ViewBindings.findChildViewById(rootView, id);
      if (llGreetContent == null) {
        break missingId;
      }

      id = R.id.llGreetTitle;
      LinearLayout llGreetTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGreetTitle == null) {
        break missingId;
      }

      id = R.id.llStudio;
      LinearLayout llStudio = ViewBindings.findChildViewById(rootView, id);
      if (llStudio == null) {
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

      id = R.id.recordProgress;
      CircularProgressView recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      // The one lookup in this layout whose id is written differently from its field name.
      id = R.id.relative_bottom_person;
      RelativeLayout relativeBottomPerson = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottomPerson == null) {
        break missingId;
      }

      id = R.id.rlAudioPlay;
      RelativeLayout rlAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioPlay == null) {
        break missingId;
      }

      id = R.id.rlAudioStatue;
      RelativeLayout rlAudioStatue = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioStatue == null) {
        break missingId;
      }

      id = R.id.rlBuildPoster;
      RelativeLayout rlBuildPoster = ViewBindings.findChildViewById(rootView, id);
      if (rlBuildPoster == null) {
        break missingId;
      }

      id = R.id.rlGreetCardView;
      RelativeLayout rlGreetCardView = ViewBindings.findChildViewById(rootView, id);
      if (rlGreetCardView == null) {
        break missingId;
      }

      id = R.id.rlRecordCancel;
      RelativeLayout rlRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordCancel == null) {
        break missingId;
      }

      id = R.id.svGreetCardView;
      ScrollView svGreetCardView = ViewBindings.findChildViewById(rootView, id);
      if (svGreetCardView == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tvBuildPoster;
      TextView tvBuildPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildPoster == null) {
        break missingId;
      }

      id = R.id.tvGreetContent;
      // The lookup is typed as EditText, so a plain TextView under this id fails with
      // ClassCastException rather than binding.
      EditText tvGreetContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetContent == null) {
        break missingId;
      }

      id = R.id.tvGreetTitle;
      EditText tvGreetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetTitle == null) {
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

      id = R.id.tvRecordCancel;
      TextView tvRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCancel == null) {
        break missingId;
      }

      id = R.id.tvRecordStatus;
      TextView tvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStatus == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvSetAudio;
      TextView tvSetAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAudio == null) {
        break missingId;
      }

      id = R.id.tvSetPersonInfo;
      TextView tvSetPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPersonInfo == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tvShowPhone;
      TextView tvShowPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPhone == null) {
        break missingId;
      }

      // This is the last lookup. If every earlier view is found but this id is absent, the
      // exception message names viewDot.
      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type throws
      // ClassCastException even when every child id is found.
      return new ActivityGreetMakingBinding((RelativeLayout) rootView, cvGreetCardView,
          greetMakingTitle, ivAudioPlay, ivAudioStatue, ivGreatCardImage, ivGreetContent,
          ivGreetTitle, ivRecordCancel, ivRecordStatus, llGreetContent, llGreetTitle, llStudio,
          pageStateView, personHeadImg, personName, recordProgress, relativeBottomPerson,
          rlAudioPlay, rlAudioStatue, rlBuildPoster, rlGreetCardView, rlRecordCancel,
          svGreetCardView, tvAudioTime, tvBuildPoster, tvGreetContent, tvGreetTitle,
          tvPersonMessageHint, tvPosterPhone, tvPosterPractice, tvPosterWeiChat, tvRecordCancel,
          tvRecordStatus, tvRecordTime, tvSetAudio, tvSetPersonInfo, tvShowName, tvShowPhone,
          viewDot);
    }
    // Example: if the tree holds every view up to svGreetCardView but lacks tvAudioTime, the break
    // happens with id = R.id.tvAudioTime. getResourceName then turns that id into the full name,
    // in the form package:id/tvAudioTime, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. A caller that wants to survive a mismatched layout must
    // catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
