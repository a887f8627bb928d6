/*
 * Holds typed references to every view with an id in the course-detail layout, so screen code can
 * reach them without its own findViewById calls. The inflate overloads turn the layout resource
 * into a view tree and pass its root to bind, which looks up each child id in a fixed order. If
 * all lookups succeed, the views go through the constructor into final fields, and the root is
 * served back through getRoot. If any id is absent from the tree, bind stops at that view and
 * throws, naming the missing resource, so a caller never gets a binding with a null field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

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
import com.flyco.tablayout.SlidingTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public final field is set once in the constructor and never changes, so one instance stays
 * tied to the single view tree it was bound from; binding a fresh inflation gives a separate
 * instance.
 */
public final class ActivityOrginalClassDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to RelativeLayout before storing it
   * here, so the layout's outermost element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar auxiliaryLoadingProgress;

  @NonNull
  public final TextView cancelFlowPlayButton;

  @NonNull
  public final TextView countDown;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view behind this id must be that
   * class or a subclass, or the lookup assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView courseTs;

  @NonNull
  public final LinearLayout detailFragment;

  @NonNull
  public final TextView flowPlayButton;

  @NonNull
  public final LinearLayout flowPlayLayout;

  @NonNull
  public final CircleImageView ivCourseOwnerAvatar;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final ImageView ivVlmCcover;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RelativeLayout playerViewLayout;

  /**
   * Shares its type with polyvSourceAudioCover but is bound to a different id, so the two fields
   * refer to two separate views in the same tree.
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
   * Its id resource uses underscores, polyv_source_audio_cover, unlike the other ids here; the
   * field name is the camel-case form of that id.
   */
  @NonNull
  public final PolyvPlayerAudioCoverView polyvSourceAudioCover;

  @NonNull
  public final PolyvVideoView polyvVideoView;

  @NonNull
  public final TextView srt;

  @NonNull
  public final EduTitleBar titleBarCourseDetail;

  @NonNull
  public final SlidingTabLayout tlEduOriginal;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseOwnerName;

  @NonNull
  public final TextView tvCourseRelate;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvThemeView;

  @NonNull
  public final TextView videoErrorContent;

  @NonNull
  public final LinearLayout videoErrorLayout;

  @NonNull
  public final TextView videoErrorRetry;

  @NonNull
  public final FrameLayout videoViewLayout;

  /**
   * Typed as plain View, so any element carrying this id satisfies the lookup; only a missing id
   * can make bind fail for it.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the root plus one argument per field, in the same order bind gathers them. bind
   * passes only non-null lookups here. Direct callers must keep that rule themselves, since the
   * constructor stores what it gets without checking.
   */
  public ActivityOrginalClassDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar auxiliaryLoadingProgress, @NonNull TextView cancelFlowPlayButton,
      @NonNull TextView countDown, @NonNull AppCompatTextView courseTs,
      @NonNull LinearLayout detailFragment, @NonNull TextView flowPlayButton,
      @NonNull LinearLayout flowPlayLayout, @NonNull CircleImageView ivCourseOwnerAvatar,
      @NonNull ImageView ivNotes, @NonNull ImageView ivVlmCcover,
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
      @NonNull PolyvPlayerAudioCoverView polyvSourceAudioCover,
      @NonNull PolyvVideoView polyvVideoView, @NonNull TextView srt,
      @NonNull EduTitleBar titleBarCourseDetail, @NonNull SlidingTabLayout tlEduOriginal,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseOwnerName,
      @NonNull TextView tvCourseRelate, @NonNull TextView tvStudyNum, @NonNull TextView tvThemeView,
      @NonNull TextView videoErrorContent, @NonNull LinearLayout videoErrorLayout,
      @NonNull TextView videoErrorRetry, @NonNull FrameLayout videoViewLayout,
      @NonNull View viewLine, @NonNull ViewPager viewPager) {
    // Plain field copies with no lookups or side effects; the views' state and listeners are left
    // exactly as inflation set them.
    this.rootView = rootView;
    this.auxiliaryLoadingProgress = auxiliaryLoadingProgress;
    this.cancelFlowPlayButton = cancelFlowPlayButton;
    this.countDown = countDown;
    this.courseTs = courseTs;
    this.detailFragment = detailFragment;
    this.flowPlayButton = flowPlayButton;
    this.flowPlayLayout = flowPlayLayout;
    this.ivCourseOwnerAvatar = ivCourseOwnerAvatar;
    this.ivNotes = ivNotes;
    this.ivVlmCcover = ivVlmCcover;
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
    this.srt = srt;
    this.titleBarCourseDetail = titleBarCourseDetail;
    this.tlEduOriginal = tlEduOriginal;
    this.tvCourseName = tvCourseName;
    this.tvCourseOwnerName = tvCourseOwnerName;
    this.tvCourseRelate = tvCourseRelate;
    this.tvStudyNum = tvStudyNum;
    this.tvThemeView = tvThemeView;
    this.videoErrorContent = videoErrorContent;
    this.videoErrorLayout = videoErrorLayout;
    this.videoErrorRetry = videoErrorRetry;
    this.videoViewLayout = videoViewLayout;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the same object bind cast and
   * stored, so callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false. The
   * tree is built without a parent and not attached anywhere, so the caller must add getRoot() to
   * a window or container itself.
   */
  @NonNull
  public static ActivityOrginalClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true, parent.addView
   * is called on it, so a null parent then throws NullPointerException after inflation has already
   * happened.
   */
  @NonNull
  public static ActivityOrginalClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's attach flag, whatever the caller asked for. The
    // inflater then returns the layout's own root rather than the parent, which bind needs so it
    // can cast that root to RelativeLayout. The parent, when given, still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_orginal_class_detail, parent, false);
    // Attaching here by hand, after inflating detached, adds the same root the inflater returned;
    // bind below then still receives that root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it holds every id below and its root is a
   * RelativeLayout. Views are looked up from the given root, so ids living in some other part of
   * the window are not found. The first missing id stops the work and becomes the message of the
   * exception at the end.
   */
  @NonNull
  public static ActivityOrginalClassDetailBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break out of the labeled block it still holds the
    // id of the view that was not found. The error message is built from it.
    int id;
    // Labeled block used as a single exit for failure: any null lookup breaks out to the throw
    // after the block. The only normal way out is the return at its end, so code after the block
    // runs only when a view is missing.
    missingId: {
      // Lookups run in the field order, so if several ids are missing, only the first one in this
      // sequence is reported.
      id = R.id.auxiliaryLoadingProgress;
      // findChildViewById returns null when no view under rootView carries the id. Its generic
      // result is assigned straight to the declared type, so a view of an unrelated class with
      // this id makes the assignment throw ClassCastException instead of reaching the null check.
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

      id = R.id.courseTs;
      AppCompatTextView courseTs = ViewBindings.findChildViewById(rootView, id);
      if (courseTs == null) {
        break missingId;
      }

      id = R.id.detailFragment;
      LinearLayout detailFragment = ViewBindings.findChildViewById(rootView, id);
      if (detailFragment == null) {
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

      id = R.id.ivCourseOwnerAvatar;
      CircleImageView ivCourseOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.ivNotes;
      ImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.ivVlmCcover;
      ImageView ivVlmCcover = ViewBindings.findChildViewById(rootView, id);
      if (ivVlmCcover == null) {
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

      // Two Polyv auxiliary types are looked up under separate ids: PolyvAuxiliaryVideoView here
      // and PolyvPlayerAuxiliaryView next. Both must be present for bind to succeed.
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

      // The field name differs from its type: the id polyvPlayerFirstStartView is bound to a
      // PolyvPlayerPreviewView, so changing the element's class in the layout means changing the
      // type here too.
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

      // The video view is checked like every other view; without this id bind throws before any
      // player setup can run.
      id = R.id.polyvVideoView;
      PolyvVideoView polyvVideoView = ViewBindings.findChildViewById(rootView, id);
      if (polyvVideoView == null) {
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

      id = R.id.tlEduOriginal;
      SlidingTabLayout tlEduOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tlEduOriginal == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseOwnerName;
      TextView tvCourseOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseOwnerName == null) {
        break missingId;
      }

      id = R.id.tvCourseRelate;
      TextView tvCourseRelate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRelate == null) {
        break missingId;
      }

      id = R.id.tvStudyNum;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = R.id.tvThemeView;
      TextView tvThemeView = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeView == null) {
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

      // Only the id is checked here, since the declared type is the base View class.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Last of the thirty-seven child lookups; reaching the return below means every field has a
      // non-null view.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts rootView with no instanceof check, so a root of any other class throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new ActivityOrginalClassDetailBinding((RelativeLayout) rootView,
          auxiliaryLoadingProgress, cancelFlowPlayButton, countDown, courseTs, detailFragment,
          flowPlayButton, flowPlayLayout, ivCourseOwnerAvatar, ivNotes, ivVlmCcover, loadingProgress,
          pageStateView, playerViewLayout, polyvAudioCoverview, polyvAuxiliaryVideoView,
          polyvPlayerAuxiliaryView, polyvPlayerFirstStartView, polyvPlayerLightView,
          polyvPlayerMediaController, polyvPlayerProgressView, polyvPlayerVolumeView,
          polyvSourceAudioCover, polyvVideoView, srt, titleBarCourseDetail, tlEduOriginal,
          tvCourseName, tvCourseOwnerName, tvCourseRelate, tvStudyNum, tvThemeView,
          videoErrorContent, videoErrorLayout, videoErrorRetry, videoViewLayout, viewLine,
          viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, including package and type, so the message names the layout element rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, for example ending in the
    // name of the first id that was not found. Nothing is returned and no partial binding is
    // built, so callers see either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
