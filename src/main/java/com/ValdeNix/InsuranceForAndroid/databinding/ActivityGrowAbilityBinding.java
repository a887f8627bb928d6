/*
 * Binds the activity_grow_ability layout to thirty typed fields under a ConstraintLayout root. The
 * children mix Polyv SDK player views with text, progress, image and layout views. The inflate
 * overloads create the view tree and delegate to bind, which resolves every child by id in a fixed
 * order and passes them positionally to the constructor. A binding exists only when all thirty
 * children were found; otherwise bind throws before any object is built.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.valdenix.polyvcourse.playerview.PolyvPlayerAudioCoverView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerAuxiliaryView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerLightView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerMediaController;
import com.valdenix.polyvcourse.playerview.PolyvPlayerPreviewView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerProgressView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerVolumeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;

public final class ActivityGrowAbilityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar auxiliaryLoadingProgress;

  @NonNull
  public final TextView cancelFlowPlayButton;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final FrameLayout flWebviewContent;

  @NonNull
  public final TextView flowPlayButton;

  @NonNull
  public final LinearLayout flowPlayLayout;

  @NonNull
  public final ImageView ivImagePlay;

  @NonNull
  public final RelativeLayout llChangeLP;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * This is the consortium-package PageStateView, so the layout element with this id must be that
   * class rather than another view of the same simple name, or bind fails with ClassCastException.
   */
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RelativeLayout playerViewLayout;

  /**
   * polyvAudioCoverview and polyvSourceAudioCover have the same type and differ only by id, so
   * each is tied to its own layout element solely through the id looked up for it in bind.
   */
  @NonNull
  public final PolyvPlayerAudioCoverView polyvAudioCoverview;

  @NonNull
  public final PolyvAuxiliaryVideoView polyvAuxiliaryVideoView;

  @NonNull
  public final PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView;

  @NonNull
  public final PolyvPlayerPreviewView polyvPlayerFirstStartView;

  @NonNull
  public final PolyvPlayerLightView polyvPlayerLightView;

  @NonNull
  public final PolyvPlayerMediaController polyvPlayerMediaController;

  @NonNull
  public final PolyvPlayerProgressView polyvPlayerProgressView;

  @NonNull
  public final PolyvPlayerVolumeView polyvPlayerVolumeView;

  /**
   * Its id, polyv_source_audio_cover, is the only snake-case id here; bind looks it up under that
   * name while the field uses the camel-case form.
   */
  @NonNull
  public final PolyvPlayerAudioCoverView polyvSourceAudioCover;

  @NonNull
  public final PolyvVideoView polyvVideoView;

  @NonNull
  public final RelativeLayout rlHint;

  @NonNull
  public final TextView srt;

  @NonNull
  public final EduTitleBar titleBarCourseDetail;

  @NonNull
  public final TextView tvHintMessage;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView videoErrorContent;

  @NonNull
  public final LinearLayout videoErrorLayout;

  @NonNull
  public final TextView videoErrorRetry;

  @NonNull
  public final FrameLayout videoViewLayout;

  /**
   * Arguments are positional and many share a type: eight TextViews, two ProgressBars, three
   * RelativeLayouts, two FrameLayouts, two LinearLayouts and two PolyvPlayerAudioCoverViews. A
   * reordered call therefore still compiles but wires views to the wrong fields. The parameter
   * order here, the assignments below and the call in bind must stay aligned.
   */
  public ActivityGrowAbilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar auxiliaryLoadingProgress, @NonNull TextView cancelFlowPlayButton,
      @NonNull TextView countDown, @NonNull FrameLayout flWebviewContent,
      @NonNull TextView flowPlayButton, @NonNull LinearLayout flowPlayLayout,
      @NonNull ImageView ivImagePlay, @NonNull RelativeLayout llChangeLP,
      @NonNull ProgressBar loadingProgress, @NonNull PageStateView pageStateView,
      @NonNull RelativeLayout playerViewLayout,
      @NonNull PolyvPlayerAudioCoverView polyvAudioCoverview,
      @NonNull PolyvAuxiliaryVideoView polyvAuxiliaryVideoView,
      @NonNull PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView,
      @NonNull PolyvPlayerPreviewView polyvPlayerFirstStartView,
      @NonNull PolyvPlayerLightView polyvPlayerLightView,
      @NonNull PolyvPlayerMediaController polyvPlayerMediaController,
      @NonNull PolyvPlayerProgressView polyvPlayerProgressView,
      @NonNull PolyvPlayerVolumeView polyvPlayerVolumeView,
      @NonNull PolyvPlayerAudioCoverView polyvSourceAudioCover, @NonNull PolyvVideoView polyvVideoView,
      @NonNull RelativeLayout rlHint, @NonNull TextView srt,
      @NonNull EduTitleBar titleBarCourseDetail, @NonNull TextView tvHintMessage,
      @NonNull TextView tvHintTitle, @NonNull TextView videoErrorContent,
      @NonNull LinearLayout videoErrorLayout, @NonNull TextView videoErrorRetry,
      @NonNull FrameLayout videoViewLayout) {
    this.rootView = rootView;
    this.auxiliaryLoadingProgress = auxiliaryLoadingProgress;
    this.cancelFlowPlayButton = cancelFlowPlayButton;
    this.countDown = countDown;
    this.flWebviewContent = flWebviewContent;
    this.flowPlayButton = flowPlayButton;
    this.flowPlayLayout = flowPlayLayout;
    this.ivImagePlay = ivImagePlay;
    this.llChangeLP = llChangeLP;
    this.loadingProgress = loadingProgress;
    this.pageStateView = pageStateView;
    this.playerViewLayout = playerViewLayout;
    this.polyvAudioCoverview = polyvAudioCoverview;
    this.polyvAuxiliaryVideoView = polyvAuxiliaryVideoView;
    this.polyvPlayerAuxiliaryView = polyvPlayerAuxiliaryView;
    this.polyvPlayerFirstStartView = polyvPlayerFirstStartView;
    this.polyvPlayerLightView = polyvPlayerLightView;
    this.polyvPlayerMediaController = polyvPlayerMediaController;
    this.polyvPlayerProgressView = polyvPlayerProgressView;
    this.polyvPlayerVolumeView = polyvPlayerVolumeView;
    this.polyvSourceAudioCover = polyvSourceAudioCover;
    this.polyvVideoView = polyvVideoView;
    this.rlHint = rlHint;
    this.srt = srt;
    this.titleBarCourseDetail = titleBarCourseDetail;
    this.tvHintMessage = tvHintMessage;
    this.tvHintTitle = tvHintTitle;
    this.videoErrorContent = videoErrorContent;
    this.videoErrorLayout = videoErrorLayout;
    this.videoErrorRetry = videoErrorRetry;
    this.videoViewLayout = videoViewLayout;
  }

  /**
   * Returns the ConstraintLayout that bind received; the narrower return type saves callers a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is created detached and without layout parameters from any
   * container, for callers that will install it themselves.
   */
  @NonNull
  public static ActivityGrowAbilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrowAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the inflated root itself. Had
    // the parent been attached here, the inflater would return the parent instead, and bind's root
    // cast and lookups would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_grow_ability, parent, false);
    // If attachToParent is true with a null parent, addView is called on null and throws
    // NullPointerException, so callers must pass a container whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose tree matches activity_grow_ability, not only one
   * produced by inflate. ViewBindings.findChildViewById searches the children of rootView. Each
   * result is cast to the declared local type at its assignment, so a layout element of a
   * different class fails with ClassCastException rather than a missing-id error.
   */
  @NonNull
  public static ActivityGrowAbilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for all thirty checks. Each failing check breaks out
    // with id still set to the view being sought, and only a full run reaches the return. For
    // example, if the first nineteen lookups succeed and polyv_source_audio_cover is absent, id
    // equals R.id.polyv_source_audio_cover at the break, and the remaining ten ids are never
    // searched.
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById has no children to search and returns
      // null, so binding stops on this first id.
      id = R.id.auxiliaryLoadingProgress;
      ProgressBar auxiliaryLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryLoadingProgress == null) {
        break missingId;
      }

      id = R.id.cancelFlowPlayButton;
      TextView cancelFlowPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelFlowPlayButton == null) {
        break missingId;
      }

      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.flWebviewContent;
      FrameLayout flWebviewContent = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContent == null) {
        break missingId;
      }

      id = R.id.flowPlayButton;
      TextView flowPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (flowPlayButton == null) {
        break missingId;
      }

      id = R.id.flowPlayLayout;
      LinearLayout flowPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowPlayLayout == null) {
        break missingId;
      }

      id = R.id.ivImagePlay;
      ImageView ivImagePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePlay == null) {
        break missingId;
      }

      id = R.id.llChangeLP;
      RelativeLayout llChangeLP = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLP == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.playerViewLayout;
      RelativeLayout playerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerViewLayout == null) {
        break missingId;
      }

      id = R.id.polyvAudioCoverview;
      PolyvPlayerAudioCoverView polyvAudioCoverview = ViewBindings.findChildViewById(rootView, id);
      if (polyvAudioCoverview == null) {
        break missingId;
      }

      id = R.id.polyvAuxiliaryVideoView;
      PolyvAuxiliaryVideoView polyvAuxiliaryVideoView = ViewBindings.findChildViewById(rootView, id);
      if (polyvAuxiliaryVideoView == null) {
        break missingId;
      }

      id = R.id.polyvPlayerAuxiliaryView;
      PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerAuxiliaryView == null) {
        break missingId;
      }

      id = R.id.polyvPlayerFirstStartView;
      PolyvPlayerPreviewView polyvPlayerFirstStartView = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerFirstStartView == null) {
        break missingId;
      }

      id = R.id.polyvPlayerLightView;
      PolyvPlayerLightView polyvPlayerLightView = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerLightView == null) {
        break missingId;
      }

      id = R.id.polyvPlayerMediaController;
      PolyvPlayerMediaController polyvPlayerMediaController = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerMediaController == null) {
        break missingId;
      }

      id = R.id.polyvPlayerProgressView;
      PolyvPlayerProgressView polyvPlayerProgressView = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerProgressView == null) {
        break missingId;
      }

      id = R.id.polyvPlayerVolumeView;
      PolyvPlayerVolumeView polyvPlayerVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerVolumeView == null) {
        break missingId;
      }

      id = R.id.polyv_source_audio_cover;
      PolyvPlayerAudioCoverView polyvSourceAudioCover = ViewBindings.findChildViewById(rootView, id);
      if (polyvSourceAudioCover == null) {
        break missingId;
      }

      id = R.id.polyvVideoView;
      PolyvVideoView polyvVideoView = ViewBindings.findChildViewById(rootView, id);
      if (polyvVideoView == null) {
        break missingId;
      }

      id = R.id.rlHint;
      RelativeLayout rlHint = ViewBindings.findChildViewById(rootView, id);
      if (rlHint == null) {
        break missingId;
      }

      id = R.id.srt;
      TextView srt = ViewBindings.findChildViewById(rootView, id);
      if (srt == null) {
        break missingId;
      }

      id = R.id.titleBarCourseDetail;
      EduTitleBar titleBarCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCourseDetail == null) {
        break missingId;
      }

      id = R.id.tvHintMessage;
      TextView tvHintMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHintMessage == null) {
        break missingId;
      }

      id = R.id.tvHintTitle;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.videoErrorContent;
      TextView videoErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorContent == null) {
        break missingId;
      }

      id = R.id.videoErrorLayout;
      LinearLayout videoErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorLayout == null) {
        break missingId;
      }

      id = R.id.videoErrorRetry;
      TextView videoErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorRetry == null) {
        break missingId;
      }

      id = R.id.videoViewLayout;
      FrameLayout videoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // Reached only when all thirty locals are non-null. The ConstraintLayout cast fails with
      // ClassCastException if the layout's root element is another type, and the argument order
      // must match the constructor's parameter list exactly.
      return new ActivityGrowAbilityBinding((ConstraintLayout) rootView, auxiliaryLoadingProgress,
          cancelFlowPlayButton, countDown, flWebviewContent, flowPlayButton, flowPlayLayout,
          ivImagePlay, llChangeLP, loadingProgress, pageStateView, playerViewLayout,
          polyvAudioCoverview, polyvAuxiliaryVideoView, polyvPlayerAuxiliaryView,
          polyvPlayerFirstStartView, polyvPlayerLightView, polyvPlayerMediaController,
          polyvPlayerProgressView, polyvPlayerVolumeView, polyvSourceAudioCover, polyvVideoView,
          rlHint, srt, titleBarCourseDetail, tvHintMessage, tvHintTitle, videoErrorContent,
          videoErrorLayout, videoErrorRetry, videoViewLayout);
    }
    // getResourceName turns the failing id back into its package:type/entry name so the message
    // identifies the layout element. For example, the message ends in id/videoViewLayout when only
    // that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands out a partly populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
