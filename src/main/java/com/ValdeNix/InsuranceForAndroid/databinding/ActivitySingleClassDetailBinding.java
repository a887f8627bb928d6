/*
 * Binds the views of the activity_single_class_detail layout to typed final fields, so callers
 * reach each view without repeated id lookups. An instance comes from inflate, which builds the
 * hierarchy from the layout resource and hands its root to bind, or from bind directly on a
 * hierarchy that already exists. bind looks up every id under the root in a fixed order and builds
 * the object only once all required views are present. The first missing view aborts the whole
 * binding with a NullPointerException that names its resource. After construction the object only
 * hands out these references and never searches the hierarchy again.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.eduview.StarView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerAudioCoverView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerAuxiliaryView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerLightView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerMediaController;
import com.valdenix.polyvcourse.playerview.PolyvPlayerPreviewView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerProgressView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerVolumeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one reference per view with an id in the layout. Every field is final and set once in the
 * constructor, so a binding reflects the hierarchy as it stood when bound and belongs to that one
 * root. Views added or replaced later, such as content inflated from the stubs, are not picked up.
 */
public final class ActivitySingleClassDetailBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy, the same object getRoot returns; bind casts the passed view
   * to RelativeLayout before it is stored here.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView addAttention;

  @NonNull
  public final ProgressBar auxiliaryLoadingProgress;

  @NonNull
  public final TextView cancelFlowPlayButton;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView courseCollection;

  @NonNull
  public final TextView courseDownload;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final StarView coursePraiseStar;

  @NonNull
  public final TextView courseShare;

  /**
   * The only view whose absence bind tolerates: its lookup has no null check, so this field may be
   * null and every use must test it first. bind guarantees every other field is non-null.
   */
  @Nullable
  public final AppCompatTextView courseTs;

  @NonNull
  public final LinearLayout detailFragment;

  @NonNull
  public final TextView flowPlayButton;

  @NonNull
  public final LinearLayout flowPlayLayout;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final CircleImageView ivAuthorAvatar;

  @NonNull
  public final ImageView ivCourseCopyright;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final ImageView ivShortVideo;

  @NonNull
  public final ImageView ivVlmCcover;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llCourseRight;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView newCourseLabel;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final TextView percentPraise;

  @NonNull
  public final RelativeLayout playerViewLayout;

  /**
   * Shares its type with polyvSourceAudioCover but is bound from a different id, so the two refer
   * to separate views and swapping them still compiles.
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
   * Bound from the id polyv_source_audio_cover, of which the field name is the camel-case form.
   * Searching the layout for the field name will not find it, while the other fields match their
   * ids exactly.
   */
  @NonNull
  public final PolyvPlayerAudioCoverView polyvSourceAudioCover;

  @NonNull
  public final PolyvVideoView polyvVideoView;

  @NonNull
  public final TextView premissionUser;

  @NonNull
  public final TextView priceBuyComment;

  @NonNull
  public final RelativeLayout rlBuyNow;

  @NonNull
  public final RecyclerView rvSecTag;

  @NonNull
  public final TextView srt;

  @NonNull
  public final NestedScrollView svDetail;

  @NonNull
  public final RelativeLayout teacherInfoLayout;

  @NonNull
  public final TextView timesToPlay;

  @NonNull
  public final EduTitleBar titleBarCourseDetail;

  @NonNull
  public final FrameLayout transfer;

  @NonNull
  public final TextView tvAddPlayList;

  @NonNull
  public final TextView tvAuthorFans;

  @NonNull
  public final TextView tvAuthorInfo;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView tvCourseWare;

  @NonNull
  public final TextView tvStudySale;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View verticalLine1;

  @NonNull
  public final TextView videoErrorContent;

  @NonNull
  public final LinearLayout videoErrorLayout;

  @NonNull
  public final TextView videoErrorRetry;

  @NonNull
  public final FrameLayout videoViewLayout;

  /**
   * The five ViewStub fields keep the stub objects themselves. Once a stub is inflated it replaces
   * itself in the hierarchy, so these fields never point at the inflated content, and callers must
   * keep the view that ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub vsDetailComment;

  @NonNull
  public final ViewStub vsDetailIntroduction;

  @NonNull
  public final ViewStub vsDetailPractice;

  @NonNull
  public final ViewStub vsDetailRecommend;

  @NonNull
  public final ViewStub vsSeriesDetailList;

  /**
   * Stores each view as given, with no checks. The NonNull annotations are not enforced at
   * runtime, so a direct caller that passes null gets a null field, whereas bind verifies every
   * required view before calling this. The argument order must match exactly, since many
   * parameters share a type and a swap would still compile.
   */
  public ActivitySingleClassDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addAttention, @NonNull ProgressBar auxiliaryLoadingProgress,
      @NonNull TextView cancelFlowPlayButton, @NonNull TextView countDown,
      @NonNull TextView courseCollection, @NonNull TextView courseDownload,
      @NonNull TextView courseName, @NonNull StarView coursePraiseStar,
      @NonNull TextView courseShare, @Nullable AppCompatTextView courseTs,
      @NonNull LinearLayout detailFragment, @NonNull TextView flowPlayButton,
      @NonNull LinearLayout flowPlayLayout, @NonNull FrameLayout fragmentContent,
      @NonNull CircleImageView ivAuthorAvatar, @NonNull ImageView ivCourseCopyright,
      @NonNull ImageView ivNotes, @NonNull ImageView ivShortVideo, @NonNull ImageView ivVlmCcover,
      @NonNull LinearLayout llBottomView, @NonNull LinearLayout llCourseRight,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView newCourseLabel,
      @NonNull PageStateView pageStateView, @NonNull TextView percentPraise,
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
      @NonNull PolyvVideoView polyvVideoView, @NonNull TextView premissionUser,
      @NonNull TextView priceBuyComment, @NonNull RelativeLayout rlBuyNow,
      @NonNull RecyclerView rvSecTag, @NonNull TextView srt, @NonNull NestedScrollView svDetail,
      @NonNull RelativeLayout teacherInfoLayout, @NonNull TextView timesToPlay,
      @NonNull EduTitleBar titleBarCourseDetail, @NonNull FrameLayout transfer,
      @NonNull TextView tvAddPlayList, @NonNull TextView tvAuthorFans, @NonNull TextView tvAuthorInfo,
      @NonNull TextView tvAuthorName, @NonNull TextView tvCopyRight, @NonNull TextView tvCourseWare,
      @NonNull TextView tvStudySale, @NonNull View verticalLine1, @NonNull TextView videoErrorContent,
      @NonNull LinearLayout videoErrorLayout, @NonNull TextView videoErrorRetry,
      @NonNull FrameLayout videoViewLayout, @NonNull ViewStub vsDetailComment,
      @NonNull ViewStub vsDetailIntroduction, @NonNull ViewStub vsDetailPractice,
      @NonNull ViewStub vsDetailRecommend, @NonNull ViewStub vsSeriesDetailList) {
    // rootView becomes rootLayout, the only field whose name differs from its parameter.
    this.rootLayout = rootView;
    this.addAttention = addAttention;
    this.auxiliaryLoadingProgress = auxiliaryLoadingProgress;
    this.cancelFlowPlayButton = cancelFlowPlayButton;
    this.countDown = countDown;
    this.courseCollection = courseCollection;
    this.courseDownload = courseDownload;
    this.courseName = courseName;
    this.coursePraiseStar = coursePraiseStar;
    this.courseShare = courseShare;
    // May be null, because bind passes this view on without checking it.
    this.courseTs = courseTs;
    this.detailFragment = detailFragment;
    this.flowPlayButton = flowPlayButton;
    this.flowPlayLayout = flowPlayLayout;
    this.fragmentContent = fragmentContent;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivCourseCopyright = ivCourseCopyright;
    this.ivNotes = ivNotes;
    this.ivShortVideo = ivShortVideo;
    this.ivVlmCcover = ivVlmCcover;
    this.llBottomView = llBottomView;
    this.llCourseRight = llCourseRight;
    this.loadingProgress = loadingProgress;
    this.newCourseLabel = newCourseLabel;
    this.pageStateView = pageStateView;
    this.percentPraise = percentPraise;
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
    this.premissionUser = premissionUser;
    this.priceBuyComment = priceBuyComment;
    this.rlBuyNow = rlBuyNow;
    this.rvSecTag = rvSecTag;
    this.srt = srt;
    this.svDetail = svDetail;
    this.teacherInfoLayout = teacherInfoLayout;
    this.timesToPlay = timesToPlay;
    this.titleBarCourseDetail = titleBarCourseDetail;
    this.transfer = transfer;
    this.tvAddPlayList = tvAddPlayList;
    this.tvAuthorFans = tvAuthorFans;
    this.tvAuthorInfo = tvAuthorInfo;
    this.tvAuthorName = tvAuthorName;
    this.tvCopyRight = tvCopyRight;
    this.tvCourseWare = tvCourseWare;
    this.tvStudySale = tvStudySale;
    this.verticalLine1 = verticalLine1;
    this.videoErrorContent = videoErrorContent;
    this.videoErrorLayout = videoErrorLayout;
    this.videoErrorRetry = videoErrorRetry;
    this.videoViewLayout = videoViewLayout;
    this.vsDetailComment = vsDetailComment;
    this.vsDetailIntroduction = vsDetailIntroduction;
    this.vsDetailPractice = vsDetailPractice;
    this.vsDetailRecommend = vsDetailRecommend;
    this.vsSeriesDetailList = vsSeriesDetailList;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, which Java allows as a
   * covariant override, and returns the root stored at construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySingleClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false the null parent is never dereferenced, so this form is always
    // usable. The root gets no layout parameters from a parent, and the caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because parent.addView is called on it directly; a null parent then throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivitySingleClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when the caller asked to attach.
    // LayoutInflater.inflate with attachToRoot true returns the parent rather than the new view,
    // and bind needs the layout's own root. Passing parent still lets the inflater build layout
    // parameters suited to that parent.
    View root = inflater.inflate(R.layout.activity_single_class_detail, parent, false);
    // Attachment is done by hand after inflation so that root stays the inflated view. It happens
    // before bind, so if bind then throws, the inflated hierarchy has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the required ids; a layout that lacks any of them surfaces here as a
    // NullPointerException rather than a null result.
    return bind(root);
  }

  /**
   * Builds a binding over an existing hierarchy, which need not come from inflate. rootView must
   * be a RelativeLayout, or the cast at construction throws ClassCastException, and every required
   * id must be found among its descendants.
   */
  @NonNull
  public static ActivitySingleClassDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // Each required lookup breaks out of this block on null, skipping the return and falling
    // through to the exception below; reaching the block's end means every required view was
    // found. For example, if addAttention and countDown were both absent, the first check breaks
    // with id set to R.id.addAttention and countDown is never searched.
    missingId: {
      id = R.id.addAttention;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // there is none. The generic result is cast to the declared type, so a view of another type
      // under this id throws ClassCastException instead of being reported as missing.
      ImageView addAttention = ViewBindings.findChildViewById(rootView, id);
      if (addAttention == null) {
        // The break leaves the whole labeled block, not just this if, so no later lookup runs.
        break missingId;
      }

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

      id = R.id.courseCollection;
      TextView courseCollection = ViewBindings.findChildViewById(rootView, id);
      if (courseCollection == null) {
        break missingId;
      }

      id = R.id.courseDownload;
      TextView courseDownload = ViewBindings.findChildViewById(rootView, id);
      if (courseDownload == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.coursePraiseStar;
      StarView coursePraiseStar = ViewBindings.findChildViewById(rootView, id);
      if (coursePraiseStar == null) {
        break missingId;
      }

      id = R.id.courseShare;
      TextView courseShare = ViewBindings.findChildViewById(rootView, id);
      if (courseShare == null) {
        break missingId;
      }

      // No null check follows this lookup, so a missing courseTs does not break out; the null goes
      // on to the constructor.
      id = R.id.courseTs;
      AppCompatTextView courseTs = ViewBindings.findChildViewById(rootView, id);

      // id is overwritten here, so even when courseTs was absent the error path never names it:
      // the reported id is always that of a required view.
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

      id = R.id.fragmentContent;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.ivAuthorAvatar;
      CircleImageView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.ivCourseCopyright;
      ImageView ivCourseCopyright = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCopyright == null) {
        break missingId;
      }

      id = R.id.ivNotes;
      ImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.ivShortVideo;
      ImageView ivShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivShortVideo == null) {
        break missingId;
      }

      id = R.id.ivVlmCcover;
      ImageView ivVlmCcover = ViewBindings.findChildViewById(rootView, id);
      if (ivVlmCcover == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.llCourseRight;
      LinearLayout llCourseRight = ViewBindings.findChildViewById(rootView, id);
      if (llCourseRight == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.newCourseLabel;
      ImageView newCourseLabel = ViewBindings.findChildViewById(rootView, id);
      if (newCourseLabel == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.percentPraise;
      TextView percentPraise = ViewBindings.findChildViewById(rootView, id);
      if (percentPraise == null) {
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

      // The only lookup whose id uses underscores; its result is stored in the camel-case
      // polyvSourceAudioCover.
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

      id = R.id.premissionUser;
      TextView premissionUser = ViewBindings.findChildViewById(rootView, id);
      if (premissionUser == null) {
        break missingId;
      }

      id = R.id.priceBuyComment;
      TextView priceBuyComment = ViewBindings.findChildViewById(rootView, id);
      if (priceBuyComment == null) {
        break missingId;
      }

      id = R.id.rlBuyNow;
      RelativeLayout rlBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyNow == null) {
        break missingId;
      }

      id = R.id.rvSecTag;
      RecyclerView rvSecTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSecTag == null) {
        break missingId;
      }

      id = R.id.srt;
      TextView srt = ViewBindings.findChildViewById(rootView, id);
      if (srt == null) {
        break missingId;
      }

      id = R.id.svDetail;
      NestedScrollView svDetail = ViewBindings.findChildViewById(rootView, id);
      if (svDetail == null) {
        break missingId;
      }

      id = R.id.teacherInfoLayout;
      RelativeLayout teacherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoLayout == null) {
        break missingId;
      }

      id = R.id.timesToPlay;
      TextView timesToPlay = ViewBindings.findChildViewById(rootView, id);
      if (timesToPlay == null) {
        break missingId;
      }

      id = R.id.titleBarCourseDetail;
      EduTitleBar titleBarCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCourseDetail == null) {
        break missingId;
      }

      id = R.id.transfer;
      FrameLayout transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.tvAddPlayList;
      TextView tvAddPlayList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlayList == null) {
        break missingId;
      }

      id = R.id.tvAuthorFans;
      TextView tvAuthorFans = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorFans == null) {
        break missingId;
      }

      id = R.id.tvAuthorInfo;
      TextView tvAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorInfo == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvCopyRight;
      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.tvCourseWare;
      TextView tvCourseWare = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseWare == null) {
        break missingId;
      }

      id = R.id.tvStudySale;
      TextView tvStudySale = ViewBindings.findChildViewById(rootView, id);
      if (tvStudySale == null) {
        break missingId;
      }

      id = R.id.verticalLine1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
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

      // The stub lookups must run before any stub is inflated. An inflated ViewStub removes itself
      // from the hierarchy, so binding afterwards would fail here with the stub's id reported
      // missing.
      id = R.id.vsDetailComment;
      ViewStub vsDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (vsDetailComment == null) {
        break missingId;
      }

      id = R.id.vsDetailIntroduction;
      ViewStub vsDetailIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (vsDetailIntroduction == null) {
        break missingId;
      }

      id = R.id.vsDetailPractice;
      ViewStub vsDetailPractice = ViewBindings.findChildViewById(rootView, id);
      if (vsDetailPractice == null) {
        break missingId;
      }

      id = R.id.vsDetailRecommend;
      ViewStub vsDetailRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vsDetailRecommend == null) {
        break missingId;
      }

      id = R.id.vsSeriesDetailList;
      ViewStub vsSeriesDetailList = ViewBindings.findChildViewById(rootView, id);
      if (vsSeriesDetailList == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The arguments follow the constructor's
      // parameter order, and rootView is cast here, so a root of another type throws
      // ClassCastException even after all children were found.
      return new ActivitySingleClassDetailBinding((RelativeLayout) rootView, addAttention,
          auxiliaryLoadingProgress, cancelFlowPlayButton, countDown, courseCollection,
          courseDownload, courseName, coursePraiseStar, courseShare, courseTs, detailFragment,
          flowPlayButton, flowPlayLayout, fragmentContent, ivAuthorAvatar, ivCourseCopyright,
          ivNotes, ivShortVideo, ivVlmCcover, llBottomView, llCourseRight, loadingProgress,
          newCourseLabel, pageStateView, percentPraise, playerViewLayout, polyvAudioCoverview,
          polyvAuxiliaryVideoView, polyvPlayerAuxiliaryView, polyvPlayerFirstStartView,
          polyvPlayerLightView, polyvPlayerMediaController, polyvPlayerProgressView,
          polyvPlayerVolumeView, polyvSourceAudioCover, polyvVideoView, premissionUser,
          priceBuyComment, rlBuyNow, rvSecTag, srt, svDetail, teacherInfoLayout, timesToPlay,
          titleBarCourseDetail, transfer, tvAddPlayList, tvAuthorFans, tvAuthorInfo, tvAuthorName,
          tvCopyRight, tvCourseWare, tvStudySale, verticalLine1, videoErrorContent,
          videoErrorLayout, videoErrorRetry, videoViewLayout, vsDetailComment, vsDetailIntroduction,
          vsDetailPractice, vsDetailRecommend, vsSeriesDetailList);
    }
    // Runs only after a break. getResourceName turns the numeric id into the form
    // package:type/entry, so a missing flowPlayButton gives a message ending in
    // :id/flowPlayButton. The local String reuses the label's name, which Java allows because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws here. Callers need
    // no null check on the result, only handling for this throw if the layout may lack a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
