/*
 * Drives a course detail screen. It loads one course by goods id over HTTP and copies the response
 * into many string flag fields. Those flags fill the page, style the buy/comment button and decide
 * whether the Polyv player gets the full media id, a trial media id or nothing. The player view is
 * created by PolyvVideoControlManager and wired once in initVideoView; play() resets it and then
 * either starts at once or waits for the preview's start click. While video plays, an RxJava
 * one-second poll pops timed quiz dialogs. User actions (collect, follow, playlist, share, cache,
 * notes) and EventBus events from other screens update the same fields, patch the views or trigger
 * a reload.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.bean.PolyvLiveGuidePaySuccess;
import com.ValdeNix.InsuranceForAndroid.bean.XB_CollectList_Refresh;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CloseCourseFragmentEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseAnswerResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailAlbumCourseBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailCommentBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailExercisesBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailRecommendBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseIntroduceDetailBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseQuestionResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CommentDetailHeadBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MakeFocusEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PlayListResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PolyvDownloadInfo;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PraiseSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.ReportSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.ShareInfoBean;
import com.ValdeNix.InsuranceForAndroid.bean.event.EvaluateCourseSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.bean.sensor.EduFinishWatch;
import com.ValdeNix.InsuranceForAndroid.bean.sensor.EduWatchStart;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CloseNoteEditPageEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduCourseCollectSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduCourseDetailSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduCourseShareSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.course.CourseAnswerDialogH;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.course.CourseAnswerDialogV;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.course.ISubmitClickListener;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduCourseTagAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.NotesEditActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.worker.PolyvBackgroundPlayWorker;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.NotificationManagerUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.EduSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.ScreenShotDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.home.IndexItemTagDecoration;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.db.PolyvDownloadSQLiteHelper;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.CourseAlbumCourseAdapter;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.CourseCommentsAdapter;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.CourseRecommendsAdapter;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.PracitceFragmentAdapter;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.CourseCommentFragment;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.IVideoComplete;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.ShareNotUMSuccessCallBack;
import com.ValdeNix.InsuranceForAndroid.eduonline.manager.PolyvVideoControlManager;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.MyDialog;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareMusicMediaNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareUrlMediaNew;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduCommonDialog;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemDecoration;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebOpenClass;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebOpenClassSuper;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.polyvcourse.playerview.PolyvPlayerAudioCoverView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerAuxiliaryView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerLightView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerMediaController;
import com.valdenix.polyvcourse.playerview.PolyvPlayerPreviewView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerProgressView;
import com.valdenix.polyvcourse.playerview.PolyvPlayerVolumeView;
import com.valdenix.polyvcourse.utils.PolyvErrorMessageUtils;
import com.valdenix.polyvcourse.utils.PolyvNetworkDetection;
import com.valdenix.polyvcourse.utils.PolyvScreenUtils;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailActivity extends ScreenClipBaseActivity implements IBaseActivity.ShareSuccessListener
{
  /**
   * Stays false until the first successful detail response. loadCourseDetail uses it to choose
   * between the full-page loading and error views (first load) and the translucent loading view
   * plus a toast (later reloads).
   */
  private boolean detailLoaded;

  private RelativeLayout playerViewLayout;

  private FrameLayout videoViewLayout;

  /**
   * Not inflated from the layout: findViewById obtains it from
   * PolyvVideoControlManager.getNewVideo and adds it to videoViewLayout. All gesture, prepare and
   * error listeners are attached to this instance in initVideoView and applyCourseDetail.
   */
  private PolyvVideoView polyvVideoView;

  private PolyvAuxiliaryVideoView auxiliaryVideoView;

  private PolyvPlayerAudioCoverView audioCoverView;

  private PolyvPlayerMediaController mediaController;

  private TextView srtText;

  private PolyvPlayerLightView lightView;

  private PolyvPlayerVolumeView volumeView;

  private PolyvPlayerProgressView progressView;

  private ProgressBar loadingProgress;

  private ProgressBar auxiliaryLoadingProgress;

  private PolyvPlayerAuxiliaryView auxiliaryView;

  private TextView countDownText;

  private PolyvPlayerPreviewView previewView;

  private PolyvPlayerAudioCoverView sourceAudioCoverView = null;

  private LinearLayout videoErrorLayout;

  private TextView videoErrorContentText;

  private TextView videoErrorRetryText;

  private ImageView vlmCoverImage;

  /**
   * Accumulates the target position, in milliseconds, while a horizontal swipe is in progress. 0
   * means no swipe has started, so the next callback first copies the current position. The
   * left-swipe handler uses -1 to mark "clamped to the start". It is reset to 0 when the gesture
   * ends.
   */
  private int seekPosition = 0;

  /**
   * Vid handed to the player. It holds the full course mediaId when isTransferAllowed() is true,
   * the trial tempMediaId otherwise, or the intent's vid for local playback. Many checks compare
   * it with courseDetail.tempMediaId to tell whether the trial is what is loaded.
   */
  private String mediaId;

  private int bitrate;

  /**
   * Passed to setVid as the "must play from local storage" switch. It is only true on the local
   * path from the intent; applyCourseDetail forces it back to false before playing online.
   */
  private boolean isMustFromLocal;

  private boolean startNow;

  private PolyvDownloadSQLiteHelper downloadHelper;

  private RelativeLayout buyNowLayout;

  private FrameLayout transferLayout;

  private TextView collectionButton;

  private TextView commentButton;

  private TextView shareButton;

  private TextView downloadButton;

  private ImageView copyrightIcon;

  private ImageView attentionIcon;

  private FragmentManager fragmentManager;

  /**
   * Fragment tag of the comment list fragment. checkFragments shows only the fragment whose tag
   * matches, so this must match the tag used in initCommentFragment.
   */
  private String commentsTag = "comments";

  /**
   * Pseudo tag that matches no fragment. Passing it to checkFragments hides every fragment, and
   * currentTab equal to it means no overlay is open.
   */
  private String hideAllTag = "hideAll";

  private CourseCommentFragment commentFragment;

  /**
   * Tag last passed to checkFragments. Back handling compares it with hideAllTag to decide whether
   * back only closes the overlay; it is saved and restored across recreation.
   */
  private String currentTab = "hideAll";

  private PageStateView pageStateView;

  private ImageView authorAvatar;

  private TextView authorNameText;

  private TextView authorFansText;

  private TextView authorInfoText;

  private TextView courseNameText;

  private TextView timesToPlayText;

  private TextView praiseRateText;

  /**
   * Order status from the detail response. "1" counts as purchased in isTransferAllowed and in the
   * watch sensor beans. It starts and is reset to "2", which counts as not purchased.
   */
  private String orderStatus = "2";

  private EduTitleBar titleBar;

  /**
   * When true, applyCourseDetail refreshes data and views but skips play(), the preview and
   * creating the comment fragment. Comment-count events set it before reloading so the running
   * video is not restarted.
   */
  private boolean forceRefresh;

  private TextView noCommentText;

  private XRecyclerView commentRecyclerView;

  private View practiceAllView;

  private View commentCloseView;

  private ImageView newCourseLabel;

  private TextView permissionUserText;

  /**
   * Server access flag. Download and comment actions require exactly "1", and the preview start
   * click treats other values as "no access". The local-intent path forces it to "1".
   */
  private String accessFlag;

  private String isOwner;

  private String currentItemSort;

  private String courseClassification;

  private String courseTypeLabel;

  private String courseTitle;

  private ShareInfoBean shareInfo;

  private TextView studySaleText;

  private Animation blinkAnimation;

  private CountDownTimer countDownTimer;

  private String auditionTime;

  private boolean hasShareReward;

  private boolean shortVideoVisible;

  private String goodsId;

  private String signinFlag;

  private String lecturerId;

  private String followFlag;

  /**
   * favoriteState as it was when the detail loaded. sentEventBus compares the two so the favorites
   * list is told to refresh only when the user changed the state on this page.
   */
  private String initialFavoriteFlag;

  private String favoriteState;

  private boolean isCached;

  private String albumItemSort;

  private String albumItemGoodsId;

  private String freeFlag;

  /**
   * True when the page was opened for a downloaded video. Local playback starts from intent data
   * in playWithIntentData, and applyCourseDetail then skips its own play() call so the local video
   * is not replaced.
   */
  private boolean isLocal;

  private String commentedFlag;

  private RelativeLayout seriesLayout;

  private FrameLayout introductionLayout;

  private LinearLayout practiceLayout;

  private LinearLayout recommendLayout;

  private LinearLayout commentLayout;

  private String allowCommentFlag;

  private String lecturerNickName;

  private String courseImgUrl;

  private String currentPrice;

  private CourseDetailCommentBean commentBean;

  private CourseCommentsAdapter commentsAdapter;

  private RelativeLayout teacherInfoLayout;

  private AppCompatTextView bulletQuestionTag;

  private String allowShareFlag;

  private TextView commentsNumText;

  private TextView courseWareText;

  private TextView addPlayListText;

  /**
   * "2" means the course is already in the play list. addToPlayList returns early on it and sets
   * it after a successful add.
   */
  private String addedToPlaylist;

  private String subscribedFlag;

  /**
   * Set when a trial video finishes while the screen is not in portrait. onConfigurationChanged
   * shows the buy dialog on the next switch to portrait and then clears it, so the dialog appears
   * once.
   */
  private boolean showCompleteDialog;

  private String shareUserId;

  private String pvId;

  private LoginAlertDialog loginDialog;  // 登录提示

  private View shortVideoView;

  private View notesView;

  private LinearLayout flowPlayLayout;

  private TextView flowPlayButton;

  private TextView cancelFlowPlayButton;

  private PolyvNetworkDetection networkDetection;

  private RecyclerView secTagRecycler;

  private CourseIntroduceDetailBean courseDetail;

  private CourseDetailResult.BodyBean.GoodsBean goodsInfo;

  private CourseDetailResult.BodyBean.LecturerBean lecturerInfo;

  private String sourcePage;

  private ScreenShotDialog screenShotDialog;

  private boolean isFullScreen;

  /**
   * Last orientation from onConfigurationChanged, starting at 1. showAnswerDialog picks the
   * landscape dialog for 2 and the portrait dialog for 1.
   */
  private int orientation = Configuration.ORIENTATION_PORTRAIT;

  private String refererSource;

  private String refererTitle;

  private String refererModule;

  private String refererAssemblyName;

  private String timeAddFlag;

  /**
   * Set when refererModule contains the camp marker text. It adds channelId/channelType to answer
   * submissions and stops album or recommend clicks from overwriting timeAddFlag.
   */
  private boolean isCampSource = false;

  /**
   * Allows the saved-progress seek only on the first prepare after a detail load; onPrepared
   * clears it so later replays start from the beginning.
   */
  private boolean seekOnPrepare = true;

  private Dialog videoCompleteDialog;

  /**
   * Ids of questions already popped since the last completed seek. The poller skips ids in this
   * list, and onSeekComplete clears it so questions can pop again after the user seeks back. It is
   * created in setView.
   */
  private List<String> questionIds;

  private ShareNotUMSuccessCallBack shareCallback;

  /**
   * Timed questions for the current video from loadQuestionList. Each item's showTime is parsed as
   * whole seconds by the poller.
   */
  private List<CourseQuestionResult.BodyBean> questionList;

  /**
   * Subscription of the one-second question poll. A live, undisposed value means polling is
   * already running, and startQuestionPolling will not start a second one.
   */
  private Disposable questionDisposable;

  private AppCompatDialog answerDialog;

  /**
   * Start orientation requested by callers via the "playMode" intent extra, stored as the int code
   * (3 or 4). initVideoView switches the controller to full or small screen from it.
   */
  public enum PlayMode
  {
    landScape(3), portrait(4);

    private PlayMode(final int code)
    {
      this.code = code;
    }

    private final int code;

    public int getCode()
    {
      return code;
    }

    public static PlayMode[] allModes()
    {
      return new PlayMode[] { PlayMode.landScape, PlayMode.portrait };
    }

    /**
     * Reverse of getCode. Any code other than 3 or 4 returns null, which initVideoView treats as
     * portrait.
     */
    public static PlayMode getPlayMode(final int code)
    {
      switch (code) {
      case 3:
        return landScape;
      case 4:
        return portrait;
      default:
        return null;
      }
    }
  }

  /**
   * Builds the launch intent from a params bean. Every key written here must match the keys read
   * in playWithIntentData, initVideoView ("playMode") and onNewIntent. Note that both goodsId and
   * albumItemGoodsId are filled from params.getGoodsId().
   */
  public static Intent newIntent(Context context, CourseDetailParamsBean params) {
    Intent intent = new Intent(context, CourseDetailActivity.class);
    intent.putExtra("isLocal", params.isLocal());
    intent.putExtra("goodsId", params.getGoodsId());
    intent.putExtra("playMode", params.getPlayModeCode());
    intent.putExtra("vid", params.getVid());
    intent.putExtra("albumItemSort", params.getAlbumItemSort());
    intent.putExtra("albumItemGoodsId", params.getGoodsId());
    intent.putExtra("courseImg", params.getCourseImg());
    intent.putExtra("bitrate", params.getBitrate());
    intent.putExtra("startNow", params.isStartNow());
    intent.putExtra("isMustFromLocal", params.isMustFromLocal());
    intent.putExtra("sourcePage", params.sourcePage);
    intent.putExtra("refererTitle", params.refererTitle);
    intent.putExtra("refererSource", params.refererSource);
    intent.putExtra("refererModule", params.refererModule);
    intent.putExtra("refererAssemblyName", params.refererAssemblyName);
    intent.putExtra("timeAddFlag", params.timeAddFlag);
    intent.putExtra("shareUserId", params.getShareUserId());
    intent.putExtra("pvId", params.getPvId());
    return intent;
  }

  /**
   * Reloads course detail as a normal (not login-driven) load. Callers change goodsId, album
   * fields or forceRefresh first, because loadCourseDetail reads those fields when it builds the
   * request.
   */
  private void requestData() {
    loadCourseDetail(false);
  }

  @SensorsDataInstrumented
  private void onSmallScreenClick(View view) {
    mediaController.changeToSmallScreen();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private void onBackButtonClick(View view) {
    onBackPressed();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private void onTitleBarBackClick(View view) {
    onBackPressed();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * 播放器全屏状态改变回调
   */
  private void onVideoStateChanged(boolean isFullScreen)
  {
    // Called by the media controller when full screen is toggled. Full screen hides the notes, buy
    // bar, short-video and share-reward views and makes the title-bar back arrow leave full
    // screen. Leaving full screen restores them; the short-video entry and reward hint come back
    // only if their flags are still set, and the back arrow then exits the page.
    this.isFullScreen = isFullScreen;
    if (isFullScreen) {
      notesView.setVisibility(View.GONE);
      buyNowLayout.setVisibility(View.GONE);
      shortVideoView.setVisibility(View.GONE);
      studySaleText.setVisibility(View.GONE);
      titleBar.setIvLeftClickListener(view -> CourseDetailActivity.this.onSmallScreenClick(view));
    } else {
      if (shortVideoVisible) {
        shortVideoView.setVisibility(View.VISIBLE);
      }

      if (hasShareReward) {
        studySaleText.setVisibility(View.VISIBLE);
      }

      notesView.setVisibility(View.VISIBLE);
      buyNowLayout.setVisibility(View.VISIBLE);
      titleBar.setIvLeftClickListener(view -> CourseDetailActivity.this.onBackButtonClick(view));
    }
  }

  /**
   * 点赞
   */
  private void onPraiseClicked(String commentId)
  {
    likeComment(commentId);
  }

  /**
   * 打开登录页面
   */
  private void openLoginWebPage()
  {
    // Builds the relative path "ucs/login?isBackAction=1", appends it to the base URL and opens it
    // in the common web activity. A later LoginSuccessEvent reloads this page.
    String isBackAction = "isBackAction=1";
    String extend = "ucs/login?";
    extend += isBackAction;
    String mUrl = UrlManager.appendBaseDefaultUrl(context, extend);
    ActivityJumpUtil.openCommonWebActivity(CourseDetailActivity.this, mUrl, true);
  }

  private void onShareOptionSelected(int i, String platform)
  {
    if (TextUtils.equals(platform, shareUrl)) {
      switch (i) {
      case 1:
        platform = getString(R.string.edu_copy_link);
        break;
      case 3:
        platform = getString(R.string.edu_create_poster);
        break;
      default:
        break;
      }
    }
  }

  /**
   * Turns the loaded course fields into a play-list item and asks PolyvVideoControlManager to play
   * it. It requires courseDetail and goodsInfo to be loaded, and it stops with a toast before
   * touching the manager when mediaId is empty.
   */
  private void startPlayListPlayback()
  {
    previewView.hide();
    PlayListResult.BodyBean playListForVideo = new PlayListResult.BodyBean();
    playListForVideo.title = courseTitle;
    playListForVideo.sort = albumItemSort;
    playListForVideo.courseClassification = courseClassification;
    playListForVideo.courseId = courseDetail.videoCourseId;
    playListForVideo.courseType = courseTypeLabel;
    playListForVideo.goodsId = goodsId;
    playListForVideo.lecturerId = lecturerId;
    playListForVideo.lecturerName = lecturerNickName;
    playListForVideo.mediaId = mediaId;
    if (TextUtils.isEmpty(playListForVideo.mediaId)) {
      showShortToast("播放视频ID为空，请联系管理员");
      return;
    }

    playListForVideo.pvId = pvId;
    playListForVideo.mediaType = courseDetail.mediaType;
    playListForVideo.courseFirstCate = goodsInfo.courseFirstCate;
    playListForVideo.courseSecondCate = goodsInfo.courseSecondCate;
    playListForVideo.refererSource = refererSource;

    // freeFlag "1" (also forced for members in applyCourseDetail) labels the item as free;
    // anything else, including null, labels it as paid.
    if (TextUtils.equals("1", freeFlag)) {
      playListForVideo.isCharge = "免费";
    } else {
      playListForVideo.isCharge = "付费";
    }

    playListForVideo.coursePrice = goodsInfo.price;

    // The play source is timeAddFlag when set; otherwise it is explicitly cleared to "" so a value
    // from a previous course does not carry over.
    if (!TextUtils.isEmpty(timeAddFlag)) {
      PolyvVideoControlManager.getInstance().setSource(timeAddFlag);
    } else {
      PolyvVideoControlManager.getInstance().setSource("");
    }

    PolyvVideoControlManager.getInstance().playThisMedia(context, playListForVideo, "0");
    mediaController.resume();
  }

  /**
   * Posts goodsId, plus the album item fields when albumItemSort is set, to the course-detail
   * endpoint. On success it marks detailLoaded and passes the body to applyCourseDetail along with
   * isUpdatedData. Failure keeps the old page with a toast once something has loaded, and shows
   * the error view otherwise.
   */
  private void loadCourseDetail(final boolean isUpdatedData)
  {
    // Stops the share-reward shake timer first; applyCourseDetail may start a new one, and two
    // running timers would both drive the same animation.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }

    ArrayMap<String, Object> params = new ArrayMap<>();
    params.put("goodsId", goodsId);
    // Album items are requested with their sort and item goods id so the server returns that
    // episode. A plain course sends only goodsId.
    if (!TextUtils.isEmpty(albumItemSort)) {
      params.put("albumItemSort", albumItemSort);
      params.put("albumItemGoodsId", albumItemGoodsId);
    }

    // The first load covers the page with the full loading view. Reloads use the translucent
    // variant so the current content stays visible.
    if (!detailLoaded) {
      pageStateView.startLoadView();
    } else {
      pageStateView.startTranLoadView();
    }

    HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_COURSE_DETAIL), params, new MyNetSuccessState(this, CourseDetailResult.class) {
      @Override
      public void Failure(String msg) {
        if (detailLoaded) {
          CourseDetailActivity.this.showShortToast(msg);
          pageStateView.stopLoadView();
        } else {
          CourseDetailActivity.this.showShortToast(msg);
          pageStateView.startErrorView();
        }
      }

      @Override
      public void Success(Object obj) {
        // Set before applyCourseDetail runs, so any failure after this point uses the toast path
        // instead of replacing the page with the error view.
        detailLoaded = true;
        CourseDetailResult result = (CourseDetailResult) obj;
        applyCourseDetail(result.body, isUpdatedData);
        pageStateView.stopLoadView();
      }

      @Override
      public void noData() {
        pageStateView.startNoDataView();
      }
    });
  }

  private void loadQuestionList()
  {
    ArrayMap<String, Object> params = new ArrayMap<>();
    // Questions are keyed by the video course id, so this must run after applyCourseDetail has
    // stored courseDetail. Failure and no-data are silent: the video simply plays without pop-up
    // questions.
    params.put("videoId", courseDetail.videoCourseId);
    HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_COURSE_QUESTION_LIST), params, new MyNetSuccessState(this, CourseQuestionResult.class) {
      @Override
      public void Success(Object obj) {
        CourseQuestionResult result = (CourseQuestionResult) obj;
        // The list is replaced, not merged. startQuestionPolling then returns at once if the video
        // view is missing or the list is empty.
        questionList = result.body;
        startQuestionPolling();
      }

      @Override
      public void Failure(String msg) {}

      @Override
      public void noData() {}
    });
  }

  /**
   * Copies the launch extras into fields. For local playback it also shows the cover and starts
   * playing without waiting for the server. For online courses only ids and referer data are taken
   * here, and playback waits for applyCourseDetail.
   */
  private void playWithIntentData(Intent intent)
  {
    isLocal = intent.getBooleanExtra("isLocal", false);
    goodsId = intent.getStringExtra("goodsId");
    sourcePage = intent.getStringExtra("sourcePage");
    albumItemSort = intent.getStringExtra("albumItemSort");
    albumItemGoodsId = intent.getStringExtra("albumItemGoodsId");

    // The referer and timeAddFlag fields are read from getIntent(), the activity's current intent,
    // not from the intent parameter; in onNewIntent these two can differ.
    refererTitle = getIntent().getStringExtra("refererTitle");
    refererModule = getIntent().getStringExtra("refererModule");
    refererSource = getIntent().getStringExtra("refererSource");
    refererAssemblyName = getIntent().getStringExtra("refererAssemblyName");
    timeAddFlag = getIntent().getStringExtra("timeAddFlag");

    // StringUtil.contains is used to test the referer module text; a match marks the visit as
    // camp-sourced for answer submission and flag handling.
    if (StringUtil.contains(refererModule, "成长营")) {
      isCampSource = true;
    }

    shareUserId = intent.getStringExtra("shareUserId");
    pvId = intent.getStringExtra("pvId");

    // Local playback: the vid, cover, bitrate (automatic by default) and start flags come from the
    // intent, access is forced to "1", and refreshCacheButton reads the download table for this
    // vid right away.
    if (isLocal) {
      mediaId = intent.getStringExtra("vid");
      courseImgUrl = intent.getStringExtra("courseImg");
      bitrate = intent.getIntExtra("bitrate", PolyvBitRate.ziDong.getNum());
      startNow = intent.getBooleanExtra("startNow", false);
      isMustFromLocal = intent.getBooleanExtra("isMustFromLocal", false);
      accessFlag = "1";
      previewView.show(courseImgUrl);
      play(mediaId, bitrate, startNow, isMustFromLocal);
      refreshCacheButton();
    }
  }

  /**
   * Sends the course-detail page view to the analytics helper. It reads courseDetail, goodsInfo
   * and lecturerInfo, so it is only called after applyCourseDetail has assigned them. courseType
   * "1" is reported as a single lesson and anything else as a series.
   */
  private void reportCourseDetailView()
  {
    EduCourseDetailSensorBean bean = new EduCourseDetailSensorBean();

    if (TextUtils.equals("1", courseDetail.courseType)) {
      bean.courseType = "单节课";
    } else {
      bean.courseType = "系列课";
    }

    if (TextUtils.equals("1", freeFlag)) {
      bean.isCharge = "免费";
    } else {
      bean.isCharge = "付费";
    }

    bean.courseId = courseDetail.videoCourseId;
    bean.courseFirstcate = goodsInfo.courseFirstCate;
    bean.courseSecondcate = goodsInfo.courseSecondCate;
    bean.courseTitle = courseDetail.title;
    bean.coursePrice = goodsInfo.price;
    bean.teacherId = lecturerInfo.id;
    bean.teacherName = lecturerInfo.nickName;
    bean.refererTitle = refererTitle;
    bean.refererSource = refererSource;
    bean.refererModule = refererModule;
    bean.refererAssemblyName = refererAssemblyName;
    EduSensorUtil.courseDetailView(context, bean);
  }

  /**
   * 课程标签设置
   */
  private void setCourseFlag(String flagType, String courseFlag)
  {
    // Chooses the badge for the course label. "0" hides it, "1"–"5" and "7" use the public-course
    // icon, and "6", "8", "9" and any unknown value use the permission-user icon. The label text
    // is always flagName. A null flagType would throw in the string switch.
    switch (flagType) {
    case "0":
      permissionUserText.setVisibility(View.GONE);
      break;
    case "1":
    case "2":
    case "3":
    case "4":
    case "5":
    case "7":
      permissionUserText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edu_public_course, 0, 0, 0);
      permissionUserText.setText(courseFlag);
      permissionUserText.setVisibility(View.VISIBLE);
      break;
    case "6":
    case "8":
    case "9":
    default:
      permissionUserText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edu_permission_user, 0, 0, 0);
      permissionUserText.setText(courseFlag);
      permissionUserText.setVisibility(View.VISIBLE);
      break;
    }
  }

  /**
   * Adds the comment fragment under commentsTag, but with its lifecycle capped at CREATED, so it
   * stays inactive until checkFragments raises it to RESUMED. Only courseId (the goods id) and
   * title are passed; the detail and exercises parameters are not read.
   */
  private void initCommentFragment(CourseIntroduceDetailBean detail, CourseDetailExercisesBean exercises)
  {
    commentFragment = new CourseCommentFragment();
    fragmentManager.beginTransaction().add(R.id.fragmentContent, commentFragment, commentsTag)
                   .setMaxLifecycle(commentFragment, Lifecycle.State.CREATED).commit();
    Bundle bundle = new Bundle();
    bundle.putString("courseId", goodsId);
    bundle.putString("courseTitle", courseDetail.title);
    commentFragment.setArguments(bundle);
  }

  private void showAnswerDialog(CourseQuestionResult.BodyBean question, String questionId)
  {
    // Pauses video and stops polling before anything else. While the dialog is open no second
    // question can be queued, and the poll is not restarted here: onPlay, onSeekComplete and the
    // seek handlers call startQuestionPolling again.
    PolyvVideoControlManager.getInstance().pauseVideo();
    stopQuestionTimer();
    // A dialog that is already visible is kept; the new question is dropped. Its id is already in
    // questionIds, so it will not pop again unless a seek clears that list.
    if (answerDialog != null && answerDialog.isShowing()) {
      return;
    }
    // The submit listener captures questionId, so the answer is always posted for the question
    // this dialog was built for.
    ISubmitClickListener myIClickListener = answer -> {
      LoggerUtil.info("点击了提交答案");
      submitAnswer(questionId, answer);
    };
    // orientation follows Configuration values: 2 gets the horizontal layout and 1 the vertical
    // one. For any other value no new dialog is built and answerDialog keeps its previous value.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {  // 横屏
      answerDialog = new CourseAnswerDialogH(this, question, myIClickListener);
      answerDialog.show();
    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      answerDialog = new CourseAnswerDialogV(this, question, myIClickListener);
      answerDialog.show();
    }

    // Dismissing the dialog resumes playback; resuming is what brings the poll back through the
    // onPlay listener.
    answerDialog.setOnDismissListener(dialog -> PolyvVideoControlManager.getInstance().playVideo());

  }

  /**
   * Starts a one-second poll that finds a question due at the current playback second and shows
   * it. Only one poll runs at a time; call stopQuestionTimer first (as resetQuestionTimer does) to
   * force a fresh one.
   */
  private void startQuestionPolling()
  {
    stopQuestionTimer();

    LoggerUtil.info("courseQuestionList ", questionList == null ? "null" : String.valueOf(questionList.size()));
    LoggerUtil.info("polyvVideoView", polyvVideoView == null ? "null" : "not null", "isPlaying", polyvVideoView == null ? "polyvVideoView is null" : String.valueOf(PolyvVideoControlManager.getInstance().polyvVideoIsPlaying()));
    // Nothing to poll without a video view or questions. An empty list also covers courses without
    // the question flag, because loadQuestionList is only called when that flag is "1".
    if (polyvVideoView == null || ListUtil.isEmpty(questionList)) {
      return;
    }

    int currentTime = polyvVideoView.getCurrentPosition() / 1000;
    LoggerUtil.info("当前播放时间", String.valueOf(currentTime));
    LoggerUtil.info("题目数组", JSON.toJSONString(questionList));
    LoggerUtil.info("if", String.valueOf(ListUtil.isEmpty(questionIds)));

    LoggerUtil.info("questionDisposableBefore", questionDisposable != null ? String.valueOf(questionDisposable.isDisposed()) : "null");

    // 如果存在了
    if (questionDisposable != null && !questionDisposable.isDisposed()) {
      // Returning here keeps the existing poll; without this check, each onPlay or seek would
      // stack another interval subscription.
      return;
    }

    // Emits every second on the io scheduler. map reads the player position on that thread and
    // returns either a due question or an empty bean whose id is null. The subscriber on the main
    // thread shows a dialog only for a non-null id. The error handler is empty, so any exception
    // in map (for example a non-numeric showTime) ends the poll until it is started again.
    questionDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                                   .map(aLong -> {
                                     // Returning an empty bean instead of null keeps the stream
                                     // alive, since RxJava does not allow null values from map.
                                     if (polyvVideoView == null) {
                                       return new CourseQuestionResult.BodyBean();
                                     }
                                     int currentSec = polyvVideoView.getCurrentPosition() / 1000;
                                     // Position 0 means playback has not really started; nothing
                                     // pops before the first second.
                                     if (currentSec <= 0) {
                                       return new CourseQuestionResult.BodyBean();
                                     }

                                     for (CourseQuestionResult.BodyBean question : questionList) {
                                       // showTime is whole seconds from the start of the video;
                                       // Integer.parseInt throws on null or non-numeric text,
                                       // which ends the poll.
                                       int showSeconds = Integer.parseInt(question.showTime);
                                       LoggerUtil.info("条件return问题", "showTime", String.valueOf(showSeconds), "currentTime", String.valueOf(currentSec), "questionIds", JSON.toJSONString(questionIds), "question.id", question.id);
                                       int secondsDiff = currentSec - showSeconds;
                                       // A question is due from its showTime to 10 seconds after
                                       // it. With showTime 120: second 125 gives a difference of 5
                                       // and pops; second 131 gives 11 and is skipped. The
                                       // 10-second window lets a question still pop if the
                                       // one-second tick or a short seek lands slightly past its
                                       // exact second.
                                       if (showSeconds <= currentSec && secondsDiff <= 10) {
                                         // Questions already popped since the last seek are
                                         // skipped, so the window above does not show the same
                                         // question on each of its up to 11 ticks.
                                         if (!ListUtil.isEmpty(questionIds) && questionIds.contains(question.id)) {
                                           continue;
                                         }

                                         LoggerUtil.info("满足条件return问题", "问题id", question.id);
                                         // The id is recorded in map, before the dialog shows, so
                                         // the next tick cannot return the same question while the
                                         // main thread is still opening the dialog.
                                         questionIds.add(question.id);
                                         return question;
                                       }
                                     }

                                     // The list is scanned in order and the first due, unseen
                                     // question wins; the empty bean is the "nothing due" result.
                                     return new CourseQuestionResult.BodyBean();
                                   })
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(question -> {
                                     // Empty beans from map have a null id, so only real questions
                                     // open a dialog.
                                     if (question.id != null) {
                                       LoggerUtil.info("接收消息开始弹题", "问题id", question.id);
                                       showAnswerDialog(question, question.id);

                                     }
                                   }, throwable -> {
                                   });


  }

  private void stopQuestionTimer()
  {
    // Disposing ends the interval; the disposed subscription stays in the field, which
    // startQuestionPolling treats as "not running".
    if (questionDisposable != null && !questionDisposable.isDisposed()) {
      questionDisposable.dispose();
    }
  }

  /**
   * Starts the share-reward shake hint. The animation is built lazily the first time and again
   * after onFinish has cleared it.
   */
  private void showStudySaleHint()
  {
    if (studySaleText == null) {
      return;
    }
    if (blinkAnimation == null) {
      setupVideoPlayerAnimation();
    }
    startCountDownTimer();
  }

  /**
   * Posts the chosen answer with the question id and the device UUID. The translucent loader
   * covers the page until any of the three outcomes stops it.
   */
  private void submitAnswer(final String questionId, String selectedAnswer)
  {
    pageStateView.startTranLoadView();
    ArrayMap<String, Object> params = new ArrayMap<>();
    params.put("id", questionId);
    params.put("userAnswer", selectedAnswer);
    params.put("mobileId", ApkInfoToolUtil.getDeviceUuid(context));

    // Camp visits send pvId as channelId with channel type "camp".
    if (isCampSource) {
      params.put("channelId", pvId);
      params.put("channelType", "camp");
    }

    LoggerUtil.info("提交答案：", JSON.toJSONString(params));
    HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_COURSE_ANSWER_COMMIT), params, new MyNetSuccessState(this, CourseAnswerResult.class) {
      @Override
      public void Failure(String msg) {
        LoggerUtil.info("接口出错：", msg);
        CourseDetailActivity.this.showShortToast(msg);
        pageStateView.stopLoadView();

      }

      @Override
      public void Success(Object obj) {
        LoggerUtil.info("获得结果：", JSON.toJSONString(obj));
        CourseAnswerResult result = (CourseAnswerResult) obj;
        // The correct answer and analysis go back into whichever dialog class is currently open;
        // if the dialog is neither class, only the loader stops.
        if (answerDialog instanceof CourseAnswerDialogH) {
          ((CourseAnswerDialogH) answerDialog).setAnswer(result.body.answer, result.body.analysis);
        } else if (answerDialog instanceof CourseAnswerDialogV) {
          ((CourseAnswerDialogV) answerDialog).setAnswer(result.body.answer, result.body.analysis);
        }
        pageStateView.stopLoadView();
      }

      @Override
      public void noData() {

        LoggerUtil.info("请求出错");

        pageStateView.stopLoadView();
      }
    });

  }

  /**
   * Adds the course to favorites. Success sets favoriteState "1", which refreshCollectionButton
   * and sentEventBus read, and reports a collect event with the same fields as the page-view
   * report.
   */
  private void addCollection()
  {
    ArrayMap<String, Object> params = new ArrayMap<>();
    params.put("goodsId", goodsId);

    HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_ADD_COLLECTION), params, new MyNetSuccessState(this, null) {
      @Override
      public void Failure(String msg) {
        CourseDetailActivity.this.showShortToast(msg);
      }

      @Override
      public void Success(Object obj) {
        CourseDetailActivity.this.showShortToast("收藏成功");
        favoriteState = "1";
        refreshCollectionButton();
        EduCourseCollectSensorBean bean = new EduCourseCollectSensorBean();

        if (TextUtils.equals("1", courseDetail.courseType)) {
          bean.courseType = "单节课";
        } else {
          bean.courseType = "系列课";
        }

        bean.courseId = courseDetail.videoCourseId;
        bean.courseFirstcate = goodsInfo.courseFirstCate;
        bean.courseSecondcate = goodsInfo.courseSecondCate;
        bean.courseTitle = courseDetail.title;
        bean.teacherId = lecturerInfo.id;
        bean.teacherName = lecturerInfo.nickName;
        bean.refererSource = refererSource;
        bean.coursePrice = goodsInfo.price;
        EduSensorUtil.favouriteCourseClick(CourseDetailActivity.this.context, bean);
      }

      @Override
      public void noData() {

      }
    });
  }

  /**
   * Follows the lecturer. The success object is cast to String and parsed as JSON, so this handler
   * relies on MyNetSuccessState passing the raw body when no bean class is given.
   */
  private void addFocus()
  {
    ArrayMap<String, Object> params = new ArrayMap<>();
    params.put("lecturerId", lecturerId);
    HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/edu/user/addfocus"), params, new MyNetSuccessState(this, null) {
      @Override
      public void Failure(String msg) {
        CourseDetailActivity.this.showShortToast(msg);
      }

      @Override
      public void Success(Object obj) {
        try {
          // optJSONObject returns null when "body" is missing; the NullPointerException that
          // follows is caught below and only printed.
          JSONObject object = new JSONObject((String) obj).optJSONObject("body");
          String allow = object.optString("allow");
          String resultMsg = object.optString("result");

          // allow "0" means the user is the lecturer and "-1" means already followed; only when
          // neither applies is the result checked.
          if (TextUtils.equals(allow, "0")) {
            CourseDetailActivity.this.showShortToast("不能关注自己");
          } else if (TextUtils.equals(allow, "-1")) {
            CourseDetailActivity.this.showShortToast("已关注，请勿重复关注");
          } else if (TextUtils.equals("1", resultMsg)) {
            // result "1" is success; MakeFocusEvent then reaches onEventMainThread(MakeFocusEvent)
            // here and on other screens, which updates followFlag and the icon.
            CourseDetailActivity.this.showShortToast(R.string.edu_add_fouce_success);
            EventBus.getDefault().post(new MakeFocusEvent(lecturerId, "1"));
          } else {
            CourseDetailActivity.this.showShortToast(R.string.edu_add_fouce_fail);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

      }

      @Override
      public void noData() {

      }
    });
  }

  /**
   * Adds the course to the play list once. Success marks addedToPlaylist "2" and greys out the
   * button with new text, so repeat taps return early.
   */
  private void addToPlayList()
  {
    if (TextUtils.equals(addedToPlaylist, "2")) {
      return;
    }

    ArrayMap<String, Object> params = new ArrayMap<>();
    params.put("goodsId", goodsId);
    HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_PLAYLIST_ADD), params, new MyNetSuccessState(this, null) {
      @Override
      public void Failure(String msg) {
        CourseDetailActivity.this.showShortToast(msg);
      }

      @Override
      public void Success(Object obj) {

        try {
          // Content type 2 is set on the manager whether or not a video is playing.
          if (PolyvVideoControlManager.getInstance().polyvVideoIsPlaying()) {
            PolyvVideoControlManager.getInstance().setVideoContentType(PolyvVideoControlManager.PLAY_LIST_VIDEO);
          }

          PolyvVideoControlManager.getInstance().setVideoContentType(PolyvVideoControlManager.PLAY_LIST_VIDEO);

          JSONObject object = new JSONObject((String) obj);
          String msg = object.optString("message");
          CourseDetailActivity.this.showShortToast(msg);
          // Set only after the response body parsed; a JSONException leaves the flag unchanged so
          // the user can try again.
          addedToPlaylist = "2";
          addPlayListText.setText("已添加到播放列表");
          addPlayListText.setTextColor(ContextCompat.getColor(CourseDetailActivity.this.context, R.color.gray_999999));
          addPlayListText.setBackground(ContextCompat.getDrawable(CourseDetailActivity.this.context, R.drawable.corner_radius15_grayf5));
          addPlayListText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } catch (JSONException e) {
          e.printStackTrace();
        }

      }

      @Override
      public void noData() {

      }
    });
  }

  /**
   * Shows the fragment whose tag equals tag, raises it to RESUMED, and hides all others capped at
   * STARTED. A null tag, or hideAllTag, matches nothing and hides everything. The transaction uses
   * the action-sheet enter and exit animations.
   */
  public void checkFragments(String tag)
  {
    // Null comes from a restored state that never saved a tab; it is treated as "close all".
    if (tag == null) tag = hideAllTag;

    List<Fragment> fragments = new ArrayList<>();
    if (commentFragment != null) fragments.add(commentFragment);

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.setCustomAnimations(R.anim.actionsheet_dialog_in,
                                    R.anim.actionsheet_dialog_out);

    for (Fragment fragment : fragments) {
      // Only commentFragment is in the list, so with no fragment created yet this loop does
      // nothing and only currentTab changes.
      if (tag.equals(fragment.getTag())) {
        if (!fragment.isHidden()) {
          transaction.hide(fragment);
        }
        transaction.show(fragment);
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
      } else {
        // STARTED, not CREATED: a hidden fragment stays started after it has once been shown.
        transaction.hide(fragment);
        transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
      }
    }
    transaction.commit();
    // Updated after commit, so back handling sees the new tab at once even though the transaction
    // itself runs later.
    currentTab = tag;
  }

  // 清空数据
  public void clearState()
  {
    mediaId = "";
    auditionTime = "";
    goodsId = "";
    courseTitle = "";
    courseClassification = "";
    courseTypeLabel = "";
    lecturerId = "";
    followFlag = "";
    favoriteState = "";
    initialFavoriteFlag = "";
    freeFlag = "";
    commentedFlag = "";
    allowCommentFlag = "";
    accessFlag = "";
    isOwner = "";
    subscribedFlag = "";
    orderStatus = "2";
    albumItemGoodsId = "";
    albumItemSort = "";
    lecturerNickName = "";
    courseImgUrl = "";
    isLocal = false;
    currentPrice = "";
    commentBean = null;
    allowShareFlag = "2";
    isCached = false;
    forceRefresh = false;
    shareUserId = "";
  }

  /**
   * followFlag must be non-null here because String.equals is called on it; it is set from the
   * lecturer data or by MakeFocusEvent before any call.
   */
  private void refreshFocusIcon()
  {
    if (followFlag.equals("1")) {
      attentionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.edu_lecturer_attention_after));
    } else {
      attentionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.edu_lecturer_attention_before));
    }
  }

  /**
   * The download table is keyed by current user id and mediaId. The result is cached in isCached,
   * which the download click uses to choose between opening the cache list and starting a new
   * download.
   */
  private void refreshCacheButton()
  {
    isCached = downloadHelper.isAdd(UserInfoDataManager.getInstance(context).getUserId(), mediaId);

    if (isCached) {
      downloadButton.setText(getString(R.string.edu_cache_afte));
    } else {
      downloadButton.setText(getString(R.string.edu_cache));
    }
  }

  private boolean isTransferAllowed()
  {
    // The single "has full access" test used for playback, comments, courseware, download and
    // transfer. Any one is enough: local file, subscribed "1", owner "1", free "1" (members are
    // forced to "1"), current price "0" or order status "1".
    return isLocal || TextUtils.equals(subscribedFlag, "1") || TextUtils.equals(isOwner, "1") || TextUtils.equals(freeFlag, "1") || TextUtils.equals(currentPrice, "0") || TextUtils.equals(orderStatus, "1");
  }

  /**
   * Binds views and then, in order, wires the player (initVideoView), network detection and the
   * intent's local playback. Each later step needs views bound above: playWithIntentData uses
   * previewView and play(), and network detection needs the controller and flow-play views.
   */
  @Override
  public void findViewById()
  {
    titleBar = (EduTitleBar) findViewById(R.id.titleBarCourseDetail);
    titleBar.setTitleBarBackSrc(R.drawable.back_white_left)
            .setIvLeftClickListener(view -> onTitleBarBackClick(view))
            .setBg(R.color.tran_0)
            .setLineHidden(true);
    teacherInfoLayout = (RelativeLayout) findViewById(R.id.teacherInfoLayout);
    playerViewLayout = (RelativeLayout) findViewById(R.id.playerViewLayout);
    videoViewLayout = (FrameLayout) findViewById(R.id.videoViewLayout);
    // The manager creates the video view; the two boolean arguments are passed through unchanged.
    // The view is added as the only child placed here in videoViewLayout.
    polyvVideoView = PolyvVideoControlManager.getInstance().getNewVideo(context, true, true);
    videoViewLayout.addView(polyvVideoView);
    audioCoverView = (PolyvPlayerAudioCoverView) findViewById(R.id.polyvAudioCoverview);
    auxiliaryVideoView = (PolyvAuxiliaryVideoView) findViewById(R.id.polyvAuxiliaryVideoView);
    sourceAudioCoverView = (PolyvPlayerAudioCoverView) findViewById(R.id.polyv_source_audio_cover);
    auxiliaryLoadingProgress = (ProgressBar) findViewById(R.id.auxiliaryLoadingProgress);
    auxiliaryView = (PolyvPlayerAuxiliaryView) findViewById(R.id.polyvPlayerAuxiliaryView);
    countDownText = (TextView) findViewById(R.id.countDown);
    previewView = (PolyvPlayerPreviewView) findViewById(R.id.polyvPlayerFirstStartView);
    mediaController = (PolyvPlayerMediaController) findViewById(R.id.polyvPlayerMediaController);
    srtText = (TextView) findViewById(R.id.srt);
    lightView = (PolyvPlayerLightView) findViewById(R.id.polyvPlayerLightView);
    volumeView = (PolyvPlayerVolumeView) findViewById(R.id.polyvPlayerVolumeView);
    progressView = (PolyvPlayerProgressView) findViewById(R.id.polyvPlayerProgressView);
    loadingProgress = (ProgressBar) findViewById(R.id.loadingProgress);
    vlmCoverImage = (ImageView) findViewById(R.id.ivVlmCcover);
    videoErrorLayout = (LinearLayout) findViewById(R.id.videoErrorLayout);
    videoErrorContentText = (TextView) findViewById(R.id.videoErrorContent);
    videoErrorRetryText = (TextView) findViewById(R.id.videoErrorRetry);
    bulletQuestionTag = (AppCompatTextView) findViewById(R.id.courseTs);
    pageStateView = (PageStateView) findViewById(R.id.pageStateView);
    permissionUserText = (TextView) findViewById(R.id.premissionUser);
    authorAvatar = (ImageView) findViewById(R.id.ivAuthorAvatar);
    authorNameText = (TextView) findViewById(R.id.tvAuthorName);
    authorFansText = (TextView) findViewById(R.id.tvAuthorFans);
    authorInfoText = (TextView) findViewById(R.id.tvAuthorInfo);
    courseNameText = (TextView) findViewById(R.id.courseName);
    secTagRecycler = (RecyclerView) findViewById(R.id.rvSecTag);
    newCourseLabel = (ImageView) findViewById(R.id.newCourseLabel);
    timesToPlayText = (TextView) findViewById(R.id.timesToPlay);
    praiseRateText = (TextView) findViewById(R.id.percentPraise);
    attentionIcon = (ImageView) findViewById(R.id.addAttention);
    copyrightIcon = (ImageView) findViewById(R.id.ivCourseCopyright);
    buyNowLayout = (RelativeLayout) findViewById(R.id.rlBuyNow);
    shareButton = (TextView) findViewById(R.id.courseShare);
    studySaleText = (TextView) findViewById(R.id.tvStudySale);
    shortVideoView = findViewById(R.id.ivShortVideo);
    notesView = findViewById(R.id.ivNotes);
    downloadButton = (TextView) findViewById(R.id.courseDownload);
    downloadButton.setVisibility(View.GONE);
    collectionButton = (TextView) findViewById(R.id.courseCollection);
    collectionButton.setVisibility(View.GONE);
    transferLayout = (FrameLayout) findViewById(R.id.transfer);
    commentButton = (TextView) findViewById(R.id.priceBuyComment);
    courseWareText = (TextView) findViewById(R.id.tvCourseWare);
    addPlayListText = (TextView) findViewById(R.id.tvAddPlayList);
    flowPlayLayout = (LinearLayout) findViewById(R.id.flowPlayLayout);
    flowPlayButton = (TextView) findViewById(R.id.flowPlayButton);
    cancelFlowPlayButton = (TextView) findViewById(R.id.cancelFlowPlayButton);
    TextView copyRightText = (TextView) findViewById(R.id.tvCopyRight);
    // 下划线
    copyRightText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    copyRightText.getPaint().setAntiAlias(true);
    copyRightText.setOnClickListener(this);
    // initVideoView must run before playWithIntentData, because a local course calls play() at
    // once and the prepared and error listeners must already be set.
    initVideoView();
    setupNetworkDetection();
    playWithIntentData(getIntent());
  }

  /**
   * Hides the gesture overlays (progress, volume, brightness) so they are not left on screen when
   * the page pauses. It does nothing if the player was never created.
   */
  private void hideVideoControls()
  {
    if (polyvVideoView == null) {
      return;
    }
    progressView.hide();
    volumeView.hide();
    lightView.hide();
  }

  /**
   * favoriteState "1" shows the red filled icon and the collected text; any other value, such as
   * "2" after removal, shows the black icon. The field must be non-null because equals is called
   * on it.
   */
  private void refreshCollectionButton()
  {
    if (favoriteState.equals("1")) {
      collectionButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.edu_course_collection_red, 0, 0);
      collectionButton.setText(getString(R.string.edu_collection_after));
      collectionButton.setTextColor(ContextCompat.getColor(context, R.color.red_D94C3D));
    } else {
      collectionButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.edu_course_collection_black, 0, 0);
      collectionButton.setText(getString(R.string.edu_collection));
      collectionButton.setTextColor(ContextCompat.getColor(context, R.color.gray_39));
    }
  }

  /**
   * Likes one comment. Success posts PraiseSuccessEvent, handled below by bumping that comment's
   * thumb count in commentBean; other screens receive the same event.
   */
  private void likeComment(final String commentId)
  {
    ArrayMap<String, Object> params = new ArrayMap<>();
    params.put("commentId", commentId);

    HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_COMMENT_LIKE_IT), params, new MyNetSuccessState(this, null) {
      @Override
      public void Failure(String msg) {
        CourseDetailActivity.this.showShortToast(msg);
      }

      @Override
      public void Success(Object obj) {
        EventBus.getDefault().post(new PraiseSuccessEvent(commentId));
      }

      @Override
      public void noData() {

      }
    });
  }

  private void startCountDownTimer()
  {
    // Runs 30 seconds with a tick every 3 seconds, about ten ticks. Each tick shakes the reward
    // text while it is visible. onFinish hides the text and clears hasShareReward so leaving full
    // screen does not show it again.
    countDownTimer = new CountDownTimer(30000, 3000) {
      @Override
      public void onTick(long millisUntilFinished) {

        // Full screen hides the text, so the shake is skipped there but the timer keeps counting.
        if (studySaleText.getVisibility() == View.VISIBLE) {
          studySaleText.startAnimation(blinkAnimation);
        }
      }

      @Override
      public void onFinish() {
        // Clearing the flag here makes the hint a one-time display per detail load.
        if (studySaleText != null) {
          hasShareReward = false;
          studySaleText.setVisibility(View.GONE);
        }
        if (blinkAnimation != null) {
          blinkAnimation = null;
        }
        if (countDownTimer != null) {
          countDownTimer.cancel();
          countDownTimer = null;
        }
      }
    }.start();
  }

  /**
   * Reports that the course is being viewed; every outcome is ignored, so playback never waits on
   * it.
   */
  private void reportCourseViewing()
  {
    ArrayMap<String, Object> params = new ArrayMap<>();
    params.put("goodsId", goodsId);
    params.put("courseId", courseDetail.videoCourseId);
    HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_COURSE_VIEWING), params, new MyNetSuccessState(this, null) {
      @Override
      public void Failure(String msg) {}

      @Override
      public void Success(Object obj) {}

      @Override
      public void noData() {}
    });
  }

  /**
   * Applies one detail response. It stores the four sub-objects, derives the flag fields, styles
   * the page from them, picks the media id by access level, and on a first non-local load starts
   * the player and builds the comment fragment. Section renderers run last because some of them
   * read fields set above (courseTitle, allowCommentFlag).
   */
  private void applyCourseDetail(CourseDetailResult.BodyBean courseDetail, boolean isUpdatedData)
  {
    this.courseDetail = courseDetail.course;
    this.goodsInfo = courseDetail.goods;
    this.shareInfo = courseDetail.shareInfo;
    this.lecturerInfo = courseDetail.lecturer;

    // For shared camp links (both pvId and shareUserId present) the share URL gets sourceId,
    // from=camp and the current user id as suid and userId. "?" or "&" is chosen by whether the
    // URL already has a query, so a URL with no query ends up as
    // "?sourceId=P&from=camp&suid=U&userId=U". A reload applies this again to the new response's
    // URL.
    if (!TextUtils.isEmpty(pvId) && !TextUtils.isEmpty(shareUserId)) {
      if (shareInfo.shareUrl.contains("?")) {
        shareInfo.shareUrl += "&sourceId=" + pvId;
      } else {
        shareInfo.shareUrl += "?sourceId=" + pvId;
      }

      shareInfo.shareUrl += "&from=camp";
      shareInfo.shareUrl += "&suid=" + UserInfoDataManager.getInstance(context).getUserId();
      shareInfo.shareUrl += "&userId=" + UserInfoDataManager.getInstance(context).getUserId();
    }

    // Sent on every successful load, including reloads after login or comment events.
    reportCourseDetailView();

    // 显示短视频入口
    if (TextUtils.equals(this.courseDetail.showShortVideoFlag, "1")) {
      shortVideoVisible = true;
      shortVideoView.setVisibility(View.VISIBLE);
    }

    CourseDetailAlbumCourseBean albumCourse = courseDetail.albumCourse;
    if (albumCourse != null) {
      currentItemSort = albumCourse.currentItemSort;
    }

    if (TextUtils.isEmpty(this.courseDetail.attchFileUrl)) {
      courseWareText.setVisibility(View.GONE);
    } else {
      courseWareText.setVisibility(View.VISIBLE);
    }

    if (TextUtils.equals(this.courseDetail.courseType, "1")) {
      this.courseTypeLabel = "单节课";
    } else {
      this.courseTypeLabel = "系列课";
    }

    if (TextUtils.equals("1", courseDetail.allownTransfer)) {
      transferLayout.setVisibility(View.VISIBLE);
    } else {
      transferLayout.setVisibility(View.GONE);
    }

    courseClassification = goodsInfo.courseClassification;
    goodsId = goodsInfo.id;
    signinFlag = goodsInfo.signin;
    courseTitle = goodsInfo.title;
    lecturerId = lecturerInfo.id;
    followFlag = lecturerInfo.followFlag;
    favoriteState = this.courseDetail.favoriteFlag;
    initialFavoriteFlag = favoriteState;
    freeFlag = goodsInfo.freeFlag;
    subscribedFlag = courseDetail.subscribed;

    // Members are treated as free, which makes isTransferAllowed true and selects the full media
    // id below.
    if (TextUtils.equals("1", courseDetail.isMember)) {
      freeFlag = "1";
    }

    // Only courses flagged for bullet questions load the timed question list. Both branches pass 0
    // to setEnableForwardRetreat.
    if (TextUtils.equals("1", this.courseDetail.bulletQuestionFlag)) {
      bulletQuestionTag.setVisibility(View.VISIBLE);
      mediaController.setEnableForwardRetreat(0);
      // 开始加载弹题
      loadQuestionList();
    } else {
      bulletQuestionTag.setVisibility(View.GONE);
      mediaController.setEnableForwardRetreat(0);
    }

    // When the user seeks with the controller while a question dialog is open, video stays paused
    // and polling stays stopped. Otherwise polling is restarted so the new position is checked.
    mediaController.setSeekVideoListener(new PolyvPlayerMediaController.onSeekVideoListener() {
      @Override
      public void onSeekVideo() {
        if (answerDialog != null && answerDialog.isShowing()) {
          PolyvVideoControlManager.getInstance().pauseVideo();
          stopQuestionTimer();
        } else {
          resetQuestionTimer();
        }
      }
    });

    // Swipe left rewinds in 10-second steps per callback. Example: starting at 25,000 ms, two
    // callbacks give 5,000; a third gives -5,000, which is stored as -1. On release it is clamped
    // to 0, the player seeks there and restarts if it had completed, and polling restarts.
    polyvVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
      @Override
      public void callback(boolean isCenter, boolean isEnd) {
        Log.d(IBaseActivity.TAG, String.format("SwipeLeft %b %b", isCenter, isEnd));
        //滑动屏幕进行的回退操作，手势回退的最大回退值要和进退值保持一致，本例为10000ms
        if (seekPosition == 0) {
          // The first callback of a gesture starts from the live position; later callbacks keep
          // subtracting from the stored value.
          seekPosition = polyvVideoView.getCurrentPosition();
        }
        if (isEnd) {
          if (seekPosition < 0) {
            seekPosition = 0;
          }
          polyvVideoView.seekTo(seekPosition);
          if (polyvVideoView.isCompletedState()) {
            polyvVideoView.start();

          }
          //重置回退的位置
          seekPosition = 0;

          resetQuestionTimer();

        } else {
          // -1 rather than 0 marks "at start", because 0 means "no swipe in progress" and would
          // make the next callback reload the current position.
          seekPosition -= 10000;
          if (seekPosition <= 0) {
            //最多快退到0
            seekPosition = -1;
          }
        }
        progressView.setViewProgressValue(seekPosition, polyvVideoView.getDuration(), isEnd, false);
      }
    });

    // Swipe right fast-forwards 10 seconds per callback, capped at the duration. On release an
    // unfinished video seeks to the target. A completed video is seeked and restarted only if the
    // target is before the end, so dragging to the end of a finished video does nothing.
    polyvVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
      @Override
      public void callback(boolean isCenter, boolean isEnd) {
        Log.d(IBaseActivity.TAG, String.format("SwipeRight %b %b", isCenter, isEnd));
        //滑动屏幕进行的快进操作，手势快进的最大快进值要和进退值保持一致，本例为10000ms
        if (seekPosition == 0) {
          seekPosition = polyvVideoView.getCurrentPosition();
        }
        if (isEnd) {
          //滑动结束，视频快进到快进的位置
          if (seekPosition > polyvVideoView.getDuration()) {
            seekPosition = polyvVideoView.getDuration();
          }
          //视频没有播放完，但是手势快进到结束位置，这时执行播放器的seekto
          if (!polyvVideoView.isCompletedState()) {
            polyvVideoView.seekTo(seekPosition);

            resetQuestionTimer();

          } else if (polyvVideoView.isCompletedState() && seekPosition != polyvVideoView.getDuration()) {
            //快进到视频没结束的位置，需要重新播放
            polyvVideoView.seekTo(seekPosition);
            polyvVideoView.start();

            resetQuestionTimer();

          }
          //重置快进的位置
          seekPosition = 0;
        } else {
          // Capped each step, so with a 600,000 ms duration and a start at 595,000 one step
          // already gives 600,000.
          seekPosition += 10000;
          if (seekPosition > polyvVideoView.getDuration()) {
            //最多快进到视频最大位置
            seekPosition = polyvVideoView.getDuration();
          }
        }
        progressView.setViewProgressValue(seekPosition, polyvVideoView.getDuration(), isEnd, true);
      }
    });

    // commentCourse must be present in the response; it is read without a null check.
    commentedFlag = courseDetail.commentCourse.commentedFlag;
    allowShareFlag = goodsInfo.allowShareFlag;
    allowCommentFlag = goodsInfo.allowCommentFlag;
    lecturerNickName = lecturerInfo.nickName;
    courseImgUrl = this.courseDetail.imgUrl;
    isOwner = courseDetail.isOwner;
    orderStatus = courseDetail.orderSts;
    currentPrice = goodsInfo.currentPrice;
    accessFlag = courseDetail.isAccessable;

    if (TextUtils.equals(goodsInfo.isNew, "1")) {
      newCourseLabel.setVisibility(View.VISIBLE);
    } else {
      newCourseLabel.setVisibility(View.GONE);
    }

    setCourseFlag(courseDetail.flagType, courseDetail.flagName);

    addPlayListText.setVisibility(View.GONE);
    ImageViewUtils.getInstance().loadImage(lecturerInfo.avatarImgUrl, authorAvatar, R.drawable.user_img);
    authorNameText.setText(lecturerInfo.nickName);
    authorFansText.setText(lecturerInfo.followerCount + "粉丝");
    authorInfoText.setText(lecturerInfo.courseCount + "节课");

    if (TextUtils.equals(allowShareFlag, "1")) {
      shareButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.edu_course_share_black, 0, 0);
      shareButton.setTextColor(ContextCompat.getColor(context, R.color.black_3));
      //显示分享赚
      if (!TextUtils.isEmpty(shareInfo.shareAmount)) {
        hasShareReward = true;
        studySaleText.setText("最多赚￥" + shareInfo.shareAmount);
        studySaleText.setVisibility(View.VISIBLE);
        showStudySaleHint();
      }
      copyrightIcon.setVisibility(View.GONE);
    } else {
      shareButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.edu_course_share_gray, 0, 0);
      shareButton.setTextColor(ContextCompat.getColor(context, R.color.black_80_33));
      copyrightIcon.setVisibility(View.VISIBLE);
    }

    // Full access: play the real mediaId and show a comment button that is dimmed when comments
    // are turned off (a flag set to something other than "1"). No access: show a price button and
    // play the trial tempMediaId if there is one.
    if (isTransferAllowed()) {
      courseWareText.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_radius15_redfaeeed));
      mediaId = this.courseDetail.mediaId;

      if (!TextUtils.isEmpty(allowCommentFlag) && !TextUtils.equals(allowCommentFlag, "1")) {
        commentButton.setText(getString(R.string.edu_comment_now));
        commentButton.setBackgroundColor(ContextCompat.getColor(context, R.color.red_eca59e));
        commentButton.setTextColor(ContextCompat.getColor(context, R.color.gray_f6d5d2));
      } else {
        commentButton.setText(getString(R.string.edu_comment_now));
        commentButton.setBackgroundColor(ContextCompat.getColor(context, R.color.red_D94C3D));
        commentButton.setTextColor(ContextCompat.getColor(context, R.color.white));
      }

      previewView.showBuyNow(false);
    } else {
      courseWareText.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_radius15_grayf5));
      commentButton.setBackgroundColor(ContextCompat.getColor(context, R.color.red_D94C3D));
      commentButton.setTextColor(ContextCompat.getColor(context, R.color.white));

      if (!TextUtils.isEmpty(currentPrice)) {
        commentButton.setText("￥" + currentPrice + " 购买");
      } else {
        commentButton.setText("￥" + goodsInfo.price + " 购买");
      }

      // With no trial media the preview shows only the buy-now state and mediaId keeps its
      // previous value, so clicking start goes to the purchase page.
      if (TextUtils.isEmpty(this.courseDetail.tempMediaId)) {
        previewView.showBuyNow(true);
        previewView.hasTempMedia(false, "");
      } else {
        mediaId = this.courseDetail.tempMediaId;
        auditionTime = this.courseDetail.auditionTime;
        previewView.showBuyNow(true);
        previewView.hasTempMedia(true, auditionTime);
      }

      previewView.setBuyNowClick(new PolyvPlayerPreviewView.BuyNowClick() {
        @Override
        public void buyNowClick() {
          openBuyCourseFor();
        }
      });

    }

    courseNameText.setText(courseDetail.course.title);
    timesToPlayText.setText(courseDetail.course.playTimes + "次学习");
    // A missing score is filled with "100" on the response object itself.
    if (TextUtils.isEmpty(courseDetail.course.score)) {
      courseDetail.course.score = "100";
    }


    IndexItemTagDecoration recycleItemDecor = new IndexItemTagDecoration(ScreenUtils.dip2px(context, 4), ScreenUtils.dip2px(context, 10));
    // Tags go in a horizontal list. The decoration is a new instance each load, so any decoration
    // added by an earlier load is removed before it is added.
    if (ListUtil.isEmpty(courseDetail.courseTags) && ListUtil.isEmpty(courseDetail.courseTags)) {
      secTagRecycler.setVisibility(View.GONE);
    } else if (!ListUtil.isEmpty(courseDetail.courseTags)) {
      secTagRecycler.setVisibility(View.VISIBLE);
      secTagRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,
          false));
      while (secTagRecycler.getItemDecorationCount() > 0) {
        secTagRecycler.removeItemDecorationAt(0);
      }
      secTagRecycler.addItemDecoration(recycleItemDecor);
      EduCourseTagAdapter courseTagAdapter = new EduCourseTagAdapter(courseDetail.courseTags);
      secTagRecycler.setAdapter(courseTagAdapter);
    }

    // Only the first online load starts the player. Local pages already play from the intent, and
    // forceRefresh reloads are data-only, so neither restarts playback nor adds a second comment
    // fragment.
    if (!isLocal && !forceRefresh) {
      isMustFromLocal = false;
      play(mediaId, bitrate, startNow, false);
      previewView.show(courseImgUrl);
      refreshCacheButton();
      initCommentFragment(this.courseDetail, courseDetail.exercises);
    }

    refreshFocusIcon();
    refreshCollectionButton();
    showIntroduction(this.courseDetail.details);
    showAlbumCourses(courseDetail.albumCourse);
    showExercises(courseDetail.exercises);
    showComments(courseDetail.commentCourse);
    showRecommends(courseDetail.recommendResource);
    notesView.setOnClickListener(this);

  }

  /**
   * Random UUID with hyphens removed, giving 32 hex characters, used by play() as a fresh play id
   * for each play.
   */
  public String newPlayId()
  {
    return UUID.randomUUID().toString().replaceAll("-", "");
  }

  /**
   * Opens the purchase page for the current goods id, carrying shareUserId so the sharer can be
   * credited. It starts from the stored context with NEW_TASK, which works even when that context
   * is not an activity.
   */
  private void openBuyCourseFor()
  {
    Intent intent = new Intent(context, BuyCourseActivity.class);
    intent.putExtra("goodsId", goodsId);
    intent.putExtra("shareUserId", shareUserId);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Back leaves landscape, closes any open fragment overlay, posts the favorites-refresh event and
   * stops polling before finishing. The shared player is destroyed unless sourcePage is "1"; in
   * that case it is left to the page this one returns to.
   */
  @Override
  public void onBackPressed()
  {
    if (PolyvScreenUtils.isLandscape(this)) {
      if (mediaController != null) {
        mediaController.changeToSmallScreen();
      }
    }

    if (!currentTab.equals(hideAllTag)) {
      checkFragments(hideAllTag);
    }

    sentEventBus();

    if (!TextUtils.equals("1", sourcePage)) {
      PolyvVideoControlManager.getInstance().destroyView(context);
    }

    stopQuestionTimer();

    super.onBackPressed();
  }

  /**
   * Rapid repeat taps are dropped by Util.isFastClicks. Every exit path, including early returns,
   * still reports the click to the analytics helper.
   */
  @Override
  @SensorsDataInstrumented
  public void onClick(View v)
  {
    if (Util.isFastClicks()) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    int id = v.getId();
    if (id == R.id.addAttention) {
      if (!UserInfoDataManager.getInstance(context).isLogin()) {
        showLoginAlert();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      if (followFlag.equals("1")) {
        cancelFocus();
      } else {
        addFocus();
      }
    } else if (id == R.id.teacherInfoLayout) {
      Bundle bundle = new Bundle();
      bundle.putString("teacherId", lecturerId);
      openActivity(LecturerDetailActivity.class, bundle);
    } else if (id == R.id.transfer) {
      if (!UserInfoDataManager.getInstance(context).isLogin()) {
        showLoginAlert();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      // Transfer (gifting) is also allowed when signinFlag is "1", even without purchase. The H5
      // URL ends with the goods id and is wrapped with the user id and token.
      if (isTransferAllowed() || TextUtils.equals(signinFlag, "1")) {
        String url = DTapi.getEduActivityH5Uri(DTapi.EDU_PRESENT_INFO);
        url += goodsId;
        //跳转至课程确认赠送H5页面
        String transferUrl = DTapi.getEduWebViewUrl(url, UserInfoDataManager.getInstance
            (context).getUserId(), UserInfoDataManager.getInstance(context).getToken());
        WebOpenClass.getInstance().openWebViewUrl(CourseDetailActivity.this, transferUrl);
      } else {
        showShortToast(R.string.edu_no_transfer);
      }
    } else if (id == R.id.courseCollection) {
      if (!UserInfoDataManager.getInstance(context).isLogin()) {
        showLoginAlert();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      if (favoriteState.equals("1")) {
        removeCollection();
      } else {
        addCollection();
      }
    } else if (id == R.id.courseDownload) {
      if (!UserInfoDataManager.getInstance(context).isLogin()) {
        showLoginAlert();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      if (!TextUtils.equals(accessFlag, "1")) {
        showShortToast(R.string.edu_no_accessable);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      // Download: a cached course opens the cache list; otherwise users without full access go to
      // the purchase page; the rest start caching.
      if (isCached) {
        ActivityJumpUtil.openActivity(this, MyStudyCacheActivity.class);
      } else {
        if (!isTransferAllowed()) {
          openBuyCourseFor();
        } else {
          startCache();
        }
      }
    } else if (id == R.id.courseShare) {
      if (TextUtils.equals(allowShareFlag, "1")) {
        // Courses with a media URL are shared as audio media, the rest as a plain URL; both carry
        // the QR-code poster fields and the share amount.
        if (!TextUtils.isEmpty(shareInfo.shareMediaUrl)) {
          ShareMusicMediaNew shareMusicMedia = new ShareMusicMediaNew(shareInfo.shareTitle, shareInfo.shareDesc, shareInfo.shareUrl, shareInfo.shareIconUrl, shareInfo.shareMediaUrl, "eduShare");
          shareMusicMedia.qrcodeUrl = shareInfo.shareQRCodeUrl;
          shareMusicMedia.shareQRCodeAvatar = shareInfo.shareQRCodeAvatar;
          shareMusicMedia.shareQRCodeDesc = shareInfo.shareQRCodeDesc;
          shareMusicMedia.shareQRCodeDiscount = shareInfo.shareQRCodeDiscount;
          shareMusicMedia.shareQRShareDesc = shareInfo.shareQRShareDesc;
          eduShareAudio(shareMusicMedia, shareCallback, shareInfo.shareAmount);
        } else {
          ShareUrlMediaNew shareUrlMedia = new ShareUrlMediaNew(shareInfo.shareTitle, shareInfo.shareDesc, shareInfo.shareUrl, shareInfo.shareIconUrl);
          shareUrlMedia.shareType = "eduShare";
          shareUrlMedia.qrcodeUrl = shareInfo.shareQRCodeUrl;
          shareUrlMedia.shareQRCodeAvatar = shareInfo.shareQRCodeAvatar;
          shareUrlMedia.shareQRCodeDesc = shareInfo.shareQRCodeDesc;
          shareUrlMedia.shareQRCodeDiscount = shareInfo.shareQRCodeDiscount;
          shareUrlMedia.shareQRShareDesc = shareInfo.shareQRShareDesc;
          eduShareMediaUrl(shareUrlMedia, shareCallback, shareInfo.shareAmount);
        }

        EduCourseShareSensorBean bean = new EduCourseShareSensorBean();

        if (TextUtils.equals("1", courseDetail.courseType)) {
          bean.courseType = "单节课";
        } else {
          bean.courseType = "系列课";
        }

        bean.courseId = courseDetail.videoCourseId;
        bean.courseFirstcate = goodsInfo.courseFirstCate;
        bean.courseSecondcate = goodsInfo.courseSecondCate;
        bean.courseTitle = courseDetail.title;
        bean.teacherId = lecturerInfo.id;
        bean.teacherName = lecturerInfo.nickName;
        bean.coursePrice = goodsInfo.price;
        EduSensorUtil.shareCourseClick(context, bean);
      } else {
        showShortToast("该课程不可以分享哦");
      }
    } else if (id == R.id.priceBuyComment) {
      if (!UserInfoDataManager.getInstance(context).isLogin()) {
        showLoginAlert();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      if (!TextUtils.equals(accessFlag, "1")) {
        showShortToast(R.string.edu_no_accessable);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }

      if (isTransferAllowed()) {
        if (!TextUtils.isEmpty(allowCommentFlag) && !TextUtils.equals(allowCommentFlag, "1")) {
          showShortToast("该课程未开放评论功能");
        } else {
          toComment();
        }
      } else {
        openBuyCourseFor();
      }
    } else if (id == R.id.commentTitleLayout) {
      if (!UserInfoDataManager.getInstance(context).isLogin()) {
        showLoginAlert();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      checkFragments(commentsTag);
    } else if (id == R.id.tvCourseWare) {
      if (!UserInfoDataManager.getInstance(context).isLogin()) {
        showLoginAlert();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }

      if (isTransferAllowed()) {
        WebOpenClassSuper webOpen = WebOpenClass.getInstance();
        webOpen.openshowLargeWebViewActivity(context, shareInfo.shareDesc, shareInfo.shareTitle, shareInfo.shareIconUrl, shareInfo.shareQRCodeUrl, courseDetail.attchFileUrl, courseDetail.attach2FileUrl);
      } else {
        showShortToast("您没有购买课程，不可查看课件");
      }
    } else if (id == R.id.tvCopyRight) {
      new EduCommonDialog(context).setTextTitle("版权声明").setTextMessage("内容版权归学吧所有，未经许可任何人不得盗版展示、盗版传播。对于不遵守本声明或其他侵权违法行为，将永久取消其观看学吧课程的权限，严重者学吧保留追究其法律责任的权利。").show();
    } else if (id == R.id.ivShortVideo) {
      if (TextUtils.isEmpty(courseDetail.mp4)) {
        ToastUtil.showToastShort(context, "视频链接为空，跳转失败");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }

      Bundle videoBundle = new Bundle();
      videoBundle.putString("videoFirstImage", courseDetail.firstImage);
      videoBundle.putString("downloadUrl", courseDetail.mp4);
      videoBundle.putString("videoName", courseDetail.title);
      // The short-video page gets the share URL, or the mp4 link when the share URL is null.
      videoBundle.putString("shareUrl", shareInfo.shareUrl == null ? courseDetail.mp4 : shareInfo.shareUrl);
      ActivityJumpUtil.openActivity(this, EduShortVideoActivity.class, videoBundle);
    } else if (id == R.id.ivNotes) {
      if (!UserInfoDataManager.getInstance(context).isLogin()) {
        showLoginAlert();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      //发送事件通知编辑笔记页面关闭
      if (TextUtils.equals("1", sourcePage)) {
        // sourcePage is cleared so only the first notes opening from a notes-launched page closes
        // the old editor; NotesEditActivity is then opened with sourcePage "1".
        sourcePage = "";
        EventBus.getDefault().post(new CloseNoteEditPageEvent());
      }
      Bundle notesBundle = new Bundle();
      notesBundle.putString("courseId", courseDetail.videoCourseId);
      notesBundle.putString("courseType", "1");
      notesBundle.putString("courseImage", courseImgUrl);
      notesBundle.putString("courseTitle", courseDetail.title);
      notesBundle.putString("lecturerNickName", lecturerNickName);
      notesBundle.putString("sourcePage", "1");
      // isTryListen tells the notes page that the trial media, not the full course, is what is
      // loaded.
      notesBundle.putBoolean("isTryListen", courseDetail != null && TextUtils.equals(mediaId, courseDetail.tempMediaId));
      ActivityJumpUtil.openActivity(this, NotesEditActivity.class, notesBundle);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Tracks orientation for the answer dialog. Portrait restores the title bar and buy bar and
   * shows the trial-complete buy dialog if one was deferred. Landscape hides both bars.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    orientation = newConfig.orientation;
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      buyNowLayout.setVisibility(View.VISIBLE);
      titleBar.setVisibility(View.VISIBLE);

      // The dialog deferred in onCompletion is shown once here; if one is already visible the
      // method returns before the flag is cleared.
      if (showCompleteDialog) {
        if (videoCompleteDialog != null && videoCompleteDialog.isShowing()) {
          return;
        }

        videoCompleteDialog = MyDialog.eduVideoCompleteDialog(this, isLogin(), new IVideoComplete() {
          @Override
          public void goBuyCourse() {
            if (CourseDetailActivity.this.isLogin()) {
              openBuyCourseFor();
            }
          }
        });

        showCompleteDialog = false;
      }
    }

    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      titleBar.setVisibility(View.GONE);
      buyNowLayout.setVisibility(View.GONE);
    }
  }

  @SuppressLint("DefaultLocale")
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    hiddenNotification();

    if (courseDetail != null && !TextUtils.equals(courseDetail.tempMediaId, mediaId)) {
      EduFinishWatch finishWatch = new EduFinishWatch();
      finishWatch.courseID = goodsId;
      finishWatch.is_buy = orderStatus;
      finishWatch.courseTitle = courseDetail.title;
      finishWatch.course_classification = courseClassification;
      finishWatch.course_type = courseTypeLabel;
      finishWatch.lecturerID = lecturerId;
      finishWatch.lecturerName = lecturerNickName;

      int secondTo = (polyvVideoView.getCurrentPosition() / 1000) % 60;
      int minuteTo = ((polyvVideoView.getCurrentPosition() / 1000) / 60) % 60;
      finishWatch.play_out_time = minuteTo > 0 ? String.format("%02dm%02ds", minuteTo, secondTo) : String.format("%02ds", secondTo);

      PolyvVideoControlManager.getInstance().mandatroy(false);
    }

    // The share hint timer and question poll hold references to views, so both are stopped before
    // the player overlays are hidden and the controller disabled.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }

    stopQuestionTimer();

    auxiliaryView.hide();
    previewView.hide();
    audioCoverView.hide();
    mediaController.disable();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(CloseCourseFragmentEvent event)
  {
    if (!currentTab.equals(hideAllTag)) {
      checkFragments(hideAllTag);
    }
  }

  /**
   * Back key in landscape only shrinks the player, and with an open overlay it only closes the
   * overlay; both consume the key. Otherwise the favorites event is posted and the key goes on to
   * the default handling.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (PolyvScreenUtils.isLandscape(this)) {
        if (mediaController != null) {
          mediaController.changeToSmallScreen();
          return true;
        }
      }

      if (!currentTab.equals(hideAllTag)) {
        checkFragments(hideAllTag);
        return true;
      } else {
        sentEventBus();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Reuses this activity for another course. A new goods id clears state, stops forced watch-time
   * recording, applies the new extras, hides the error panel and reloads. The same goods id, or a
   * launch from the service page, keeps the page as it is.
   */
  @Override
  public void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);

    if (TextUtils.equals(intent.getStringExtra("resourcePage"), "service")) {
      //如果是客服页面发出则不刷新页面
      return;
    }

    if (!TextUtils.equals(goodsId, intent.getStringExtra("goodsId"))) {
      clearState();
      PolyvVideoControlManager.getInstance().mandatroy(false);
      playWithIntentData(intent);
      videoErrorLayout.setVisibility(View.GONE);
      // Set after playWithIntentData so applyCourseDetail will call play() for the new course even
      // if the intent asked for local playback.
      isLocal = false;
      forceRefresh = false;
      requestData();
    }
  }

  @Override
  public void onPause()
  {
    super.onPause();
    hideVideoControls();

    if (mediaController != null) {
      mediaController.pause();
    }

    // Question courses always pause when the page leaves the foreground, so no question pops
    // unseen. Other courses keep playing, and a background-play notification is scheduled if video
    // is playing.
    if (courseDetail != null && TextUtils.equals("1", courseDetail.bulletQuestionFlag)) {
      PolyvVideoControlManager.getInstance().pauseVideo();
    } else {
      if (PolyvVideoControlManager.getInstance().polyvVideoIsPlaying()) {
        showNotification();
      }
    }
  }

  /**
   * Resumes the controller and removes the background-play notification shown in onPause.
   */
  @Override
  public void onResume()
  {
    super.onResume();
    mediaController.resume();
    hiddenNotification();
  }

  /**
   * Only the open overlay tag is saved; oncreate uses it to re-show or hide the restored fragment.
   */
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    outState.putString("currentTab", currentTab);
    super.onSaveInstanceState(outState);
  }

  /**
   * Only one screenshot dialog at a time. Its callback requires login and then opens the notes
   * editor with the Base64 image and the same course fields as the notes button.
   */
  @Override
  public void onShotImage(String bitmap, int position, int length)
  {
    if (screenShotDialog != null && screenShotDialog.isShowing()) {
      return;
    }
    screenShotDialog = new ScreenShotDialog(this, bitmapBase64 -> {
      if (!UserInfoDataManager.getInstance(context).isLogin()) {
        showLoginAlert();
        return;
      }

      if (TextUtils.equals("1", sourcePage)) {
        sourcePage = "";
        EventBus.getDefault().post(new CloseNoteEditPageEvent());
      }

      Bundle bundle = new Bundle();
      bundle.putString("courseId", courseDetail.videoCourseId);
      bundle.putString("courseType", "1");
      bundle.putString("courseImage", courseImgUrl);
      bundle.putString("courseTitle", courseDetail.title);
      bundle.putString("lecturerNickName", lecturerNickName);
      bundle.putString("shotImage", bitmapBase64);
      bundle.putString("sourcePage", "1");
      bundle.putBoolean("isTryListen", courseDetail != null && TextUtils.equals(mediaId, courseDetail.tempMediaId));
      ActivityJumpUtil.openActivity(this, NotesEditActivity.class, bundle);
    }, bitmap, isFullScreen);
    screenShotDialog.show();
  }

  /**
   * Refreshes the cache label on return, since a download may have finished or been deleted while
   * the page was stopped.
   */
  @Override
  public void onStart()
  {
    super.onStart();

    if (!TextUtils.isEmpty(mediaId)) {
      refreshCacheButton();
    }
  }

  @Override
  public void onStop()
  {
    super.onStop();

    // A trial video is stopped when the page is not visible and the buy-now cover is restored, so
    // the trial restarts from the cover. Full videos are left to onPause.
    if (courseDetail != null && TextUtils.equals(mediaId, courseDetail.tempMediaId)) {
      if (polyvVideoView != null) {
        polyvVideoView.stopPlayback();
      }
      previewView.showBuyNow(true);
      previewView.hasTempMedia(true, auditionTime);
      previewView.show(courseImgUrl);
    }

  }

  /**
   * On recreation, currentTab and the comment fragment are recovered before checkFragments
   * re-applies visibility. fragmentManager is assigned in setView, so that must have run before
   * this block.
   */
  @Override
  public void oncreate(Bundle savedInstanceState)
  {
    super.oncreate(savedInstanceState);

    if (savedInstanceState != null) {
      currentTab = savedInstanceState.getString("currentTab");
      commentFragment = (CourseCommentFragment) fragmentManager.findFragmentByTag(commentsTag);
      checkFragments(currentTab);
    }

    LoggerUtil.IS_SAVE_DB_FLAG = false;

    // 人为关闭所有播放视频
    if (PolyvVideoControlManager.getInstance().polyvVideoIsPlaying()) {
      // A video already playing from another screen is paused and its forced watch-time recording
      // turned off before this page plays its own.
      PolyvVideoControlManager.getInstance().mandatroy(false);
      PolyvVideoControlManager.getInstance().pauseVideo();
    }
  }

  /**
   * Shows the series strip, or hides it when there are no items. The ViewStub is inflated only the
   * first time: after inflation findViewById no longer finds the stub and returns null, so later
   * loads reuse the inflated layout.
   */
  private void showAlbumCourses(final CourseDetailAlbumCourseBean courseList)
  {
    if (courseList == null || ListUtil.isEmpty(courseList.itemList)) {
      if (seriesLayout != null) {
        seriesLayout.setVisibility(View.GONE);
      }
      return;
    }
    // Each call removes the decorations of an earlier load before adding its own.
    ViewStub vs = (ViewStub) findViewById(R.id.vsSeriesDetailList);
    if (vs != null) {
      vs.inflate();
    }
    seriesLayout = (RelativeLayout) findViewById(R.id.llSeriesLayout);
    seriesLayout.setVisibility(View.VISIBLE);
    RecyclerView itemRecycleView = (RecyclerView) findViewById(R.id.rvCourseSeries);
    TextView seriesStateText = (TextView) findViewById(R.id.seriesState);
    final ImageView seriesNextImg = (ImageView) findViewById(R.id.ivSeriesNext);
    TextView seriesText = (TextView) findViewById(R.id.series);

    seriesText.setText("系列课：".concat(courseTitle));
    seriesStateText.setText("已更新" + courseList.itemCount + "/" + courseList.albumSize);
    itemRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    EduItemDecoration recycleItemDecor = new EduItemDecoration(0, Util.dp2px(context, 15));
    while (itemRecycleView.getItemDecorationCount() > 0) {
      itemRecycleView.removeItemDecorationAt(0);
    }
    itemRecycleView.addItemDecoration(recycleItemDecor);
    final CourseAlbumCourseAdapter adapter = new CourseAlbumCourseAdapter(context, courseList.itemList, courseList.currentItemSort);
    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position)
      {
        PolyvVideoControlManager.getInstance().mandatroy(false);

        // Tapping an episode switches course in place: forced recording stops, the album fields
        // point at the item, open notes editors close and the detail reloads. The referer fields
        // are set after requestData, but they are read later (applyCourseDetail and playback),
        // after the response arrives.
        goodsId = courseList.itemList.get(position).goodsId;
        albumItemSort = courseList.itemList.get(position).sort;
        albumItemGoodsId = courseList.itemList.get(position).goodsId;
        isLocal = false;
        forceRefresh = false;
        sourcePage = "";

        //发送事件通知编辑笔记页面关闭
        EventBus.getDefault().post(new CloseNoteEditPageEvent());

        requestData();

        refererModule = "学吧";
        refererSource = "APP";
        refererTitle = "课程详情";
        refererAssemblyName = "系列课";
        if (!isCampSource) {
          timeAddFlag = "课程详情_系列课";
        }
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position)
      {
        return false;
      }
    });
    itemRecycleView.setAdapter(adapter);

    // Runs after layout so both heights are known. The top margin centres the arrow against the
    // item image: an image of 120 px and an arrow of 40 px give (120 - 40) / 2 = 40 px. The params
    // object is changed in place without calling setLayoutParams.
    seriesNextImg.post(new Runnable() {
      @Override
      public void run() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) seriesNextImg.getLayoutParams();
        LogUtil.e(IBaseActivity.TAG, String.valueOf(adapter.getImgHeight() - seriesNextImg.getHeight() / 2));
        lp.setMargins(0, (adapter.getImgHeight() - seriesNextImg.getHeight()) / 2, 0, 0);
      }
    });
  }

  /**
   * 播放视频
   */
  public void play(String mediaId, int bitrate, boolean startNow, boolean isMustFormLocal)
  {
    PolyvSDKClient.getInstance().enableHttpDns(true);
    PolyvVideoControlManager.getInstance().setPlayId(newPlayId());

    if (vlmCoverImage != null && vlmCoverImage.getVisibility() == View.VISIBLE) {
      vlmCoverImage.setVisibility(View.GONE);
    }

    if (courseDetail != null) {
      mediaController.setTv_title(this.courseDetail.title);
    }

    // Releasing first means a new call never overlaps the previous source, whether or not that
    // source was the same vid.
    polyvVideoView.release();
    srtText.setVisibility(View.GONE);
    mediaController.hide();
    loadingProgress.setVisibility(View.GONE);
    audioCoverView.hide();
    auxiliaryVideoView.hide();
    auxiliaryLoadingProgress.setVisibility(View.GONE);
    auxiliaryView.hide();
    countDownText.setVisibility(View.GONE);
    audioCoverView.hide();
    sourceAudioCoverView.hide();
    progressView.resetMaxValue();

    String viewId = null;
    // A trial gets an empty viewer id, a guest gets the fixed placeholder id and a logged-in user
    // gets their user id; the value goes to the Polyv SDK with viewer name "android".
    if (courseDetail != null && TextUtils.equals(mediaId, courseDetail.tempMediaId)) {
      viewId = "";
    } else if (TextUtils.isEmpty(UserInfoDataManager.getInstance(context).getUserId())) {
      viewId = "C0000000000";
    } else {
      viewId = UserInfoDataManager.getInstance(context).getUserId();
    }

    polyvVideoView.setViewLogParam1("0"); //params1 0
    PolyvSDKClient.getInstance().setViewerId(viewId);
    PolyvSDKClient.getInstance().getViewerInfo().setViewerName("android");

    if (startNow) {
      polyvVideoView.setVid(mediaId, bitrate, isMustFormLocal);
      mediaController.resume();
    } else {
      // The start click decides what to play. Logged-in users without access either play the trial
      // or get a no-access toast. A loaded trial always plays. Users without full access go to
      // purchase when there is no trial. Everyone else plays, and the viewing report and forced
      // recording run when the manager's playing vid is not the trial id.
      previewView.setCallback(new PolyvPlayerPreviewView.Callback() {
        @Override
        public void onClickStart() {
          if (courseDetail == null) {
            return;
          }

          // Only reached when the user is logged in and accessFlag is not "1". Since accessFlag is
          // still not "1" inside, the final purchase branch here is not reached.
          if (!TextUtils.equals(accessFlag, "1") && UserInfoDataManager.getInstance(context).isLogin()) {
            if (!TextUtils.isEmpty(courseDetail.tempMediaId) && TextUtils.equals(mediaId, courseDetail.tempMediaId)) {
              startPlayListPlayback();
            } else if (!TextUtils.equals(accessFlag, "1")) {
              CourseDetailActivity.this.showShortToast(R.string.edu_no_accessable);
            } else {
              openBuyCourseFor();
            }
            return;
          }

          if (!TextUtils.isEmpty(courseDetail.tempMediaId) && TextUtils.equals(mediaId, courseDetail.tempMediaId)) {
            // 播放试看内容
            startPlayListPlayback();
            return;
          }

          // Guests are not stopped here; they fall through to play whatever mediaId holds.
          if (!isTransferAllowed() && UserInfoDataManager.getInstance(context).isLogin()) {
            if (TextUtils.isEmpty(courseDetail.tempMediaId)) {
              openBuyCourseFor();
            } else {
              startPlayListPlayback();
            }
          } else {
            startPlayListPlayback();

            if (TextUtils.equals(freeFlag, "1") && TextUtils.equals(courseDetail.mediaId, courseDetail.tempMediaId)
                || !TextUtils.equals(PolyvVideoControlManager.getInstance().getPlayingVid(), courseDetail.tempMediaId)) {
              reportCourseViewing();
              // 播放时长强制产生记录
              PolyvVideoControlManager.getInstance().mandatroy(true);
            }
          }
        }
      });
    }

  }

  private void setupVideoPlayerAnimation()
  {
    // Shakes the text horizontally from -5 to 5 px in 30 ms, reversing 6 times for 7 passes, about
    // 210 ms per tick of the reward timer.
    blinkAnimation = new TranslateAnimation(-5, 5, 0, 0);
    blinkAnimation.setDuration(30);
    blinkAnimation.setRepeatMode(Animation.REVERSE);
    blinkAnimation.setRepeatCount(6);
  }

  private void showComments(final CourseDetailCommentBean commentList)
  {
    // Comments are shown only when allowCommentFlag is exactly "1". Otherwise an already inflated
    // section is hidden, and a section never inflated stays a stub.
    if (TextUtils.isEmpty(allowCommentFlag) || !TextUtils.equals("1", allowCommentFlag)) {
      if (commentLayout != null) {
        commentLayout.setVisibility(View.GONE);
      }
      return;
    }
    ViewStub vs = (ViewStub) findViewById(R.id.vsDetailComment);
    if (vs != null) {
      vs.inflate();
    }
    commentLayout = (LinearLayout) findViewById(R.id.llCommentLayout);
    RelativeLayout commentTitleLayout = (RelativeLayout) findViewById(R.id.commentTitleLayout);
    commentRecyclerView = (XRecyclerView) findViewById(R.id.rxCourseComment);
    practiceAllView = findViewById(R.id.practiceAll);
    commentCloseView = findViewById(R.id.commentClose);
    noCommentText = (TextView) findViewById(R.id.noComment);
    commentsNumText = (TextView) findViewById(R.id.commentsNum);

    // An empty list shows "(0)" and the empty label. commentBean keeps its previous value in this
    // case, and the praise and report handlers read it.
    if (ListUtil.isEmpty(commentList.itemList)) {
      commentsNumText.setText("(0)");
      noCommentText.setVisibility(View.VISIBLE);
      commentRecyclerView.setVisibility(View.GONE);
      practiceAllView.setVisibility(View.GONE);
      commentCloseView.setVisibility(View.GONE);
      return;
    }
    // Kept so PraiseSuccessEvent and ReportSuccessEvent can change the same list the adapter shows
    // and then call notifyDataSetChanged.
    commentBean = commentList;
    noCommentText.setVisibility(View.GONE);
    commentRecyclerView.setVisibility(View.VISIBLE);
    practiceAllView.setVisibility(View.VISIBLE);
    commentCloseView.setVisibility(View.VISIBLE);

    commentsNumText.setText("(" + commentList.totalCount + ")");
    commentTitleLayout.setOnClickListener(this);

    commentRecyclerView.setNestedScrollingEnabled(false);
    commentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    commentsAdapter = new CourseCommentsAdapter(context, commentList.itemList);
    commentRecyclerView.setAdapter(commentsAdapter);

    //课程详情中点评论点击
    commentsAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position)
      {
        if (Util.isFastClicks()) return;
        if (!UserInfoDataManager.getInstance(context).isLogin()) {
          showLoginAlert();
          return;
        }
        CourseDetailActivity.this.openActivity(KB_XB_CommentDetailActivity.class,
                     KB_XB_CommentDetailActivity.newBundle(new KB_XB_CommentDetailHeadBean(commentList.itemList.get(position).commentId, goodsId)));
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position)
      {
        return false;
      }

    });
    //点赞的点击事件
    commentsAdapter.setOnPraiseClick(this::onPraiseClicked);

  }

  /**
   * Marks every question as not shown and stops polling; with no questions it does nothing. It
   * does not restart polling or clear questionIds.
   */
  public void resetQuestionList()
  {
    // 没有问题需要回答完全跳过
    if (ListUtil.isEmpty(questionList)) {
      return;
    }

    // 重置未显示的逻辑
    stopQuestionTimer();
    for (CourseQuestionResult.BodyBean it : questionList) {
      it.isShowed = false;
    }
  }

  /**
   * Forces a fresh poll after a seek. Stopping first is required because startQuestionPolling
   * keeps an existing live subscription.
   */
  public void resetQuestionTimer()
  {
    LogUtil.e("OriginalCourseDetailActivity", "resetQuestionTimer");
    stopQuestionTimer();
    startQuestionPolling();
  }

  /**
   * Shows the introduction text, or hides the section when it is null or blank after trimming.
   * Like the other sections, the stub is inflated only once.
   */
  private void showIntroduction(String introduceContent)
  {
    if (introduceContent == null || introduceContent.trim().length() == 0) {
      if (introductionLayout != null) {
        introductionLayout.setVisibility(View.GONE);
      }
      return;
    }
    ViewStub vs = (ViewStub) findViewById(R.id.vsDetailIntroduction);
    if (vs != null) {
      vs.inflate();
    }
    introductionLayout = (FrameLayout) findViewById(R.id.llIntroductionLayout);
    TextView introduceText = (TextView) findViewById(R.id.introduceContent);
    introduceText.setText(introduceContent);
  }

  /**
   * Posts XB_CollectList_Refresh with true only when favoriteState differs from the state loaded
   * with the page, so the favorites list reloads just when this visit changed it.
   */
  public void sentEventBus()
  {
    if (!TextUtils.equals(initialFavoriteFlag, favoriteState) && TextUtils.equals(allowShareFlag, "1")) {
      TextUtils.equals(favoriteState, "1");
    }
    //用来刷新‘我的收藏’列表状态的更新
    EventBus.getDefault().post(new XB_CollectList_Refresh(!TextUtils.equals(initialFavoriteFlag, favoriteState)));
  }

  /**
   * Wires the share callback and click handlers, then makes the first detail request. Views are
   * bound by then, so the response can fill them.
   */
  @Override
  public void setListener()
  {
    shareCallback = (shareType, shareUrl) -> onShareOptionSelected(shareType, shareUrl);
    setShareSuccessListener(this);

    attentionIcon.setOnClickListener(this);
    teacherInfoLayout.setOnClickListener(this);
    transferLayout.setOnClickListener(this);
    collectionButton.setOnClickListener(this);
    downloadButton.setOnClickListener(this);
    shareButton.setOnClickListener(this);
    commentButton.setOnClickListener(this);
    courseWareText.setOnClickListener(this);
    addPlayListText.setOnClickListener(this);
    shortVideoView.setOnClickListener(this);
    requestData();
  }

  /**
   * Registers for EventBus (unregistered in onDestroy), sets the layout and creates state the
   * other callbacks need: fragmentManager, the questionIds list and the download table helper.
   */
  @Override
  public void setView()
  {
    EventBus.getDefault().register(this);
    setNeedImmersionBar(false);
    setContentView(R.layout.activity_single_class_detail);
    fragmentManager = getSupportFragmentManager();
    questionIds = new CopyOnWriteArrayList<>();
    downloadHelper = PolyvDownloadSQLiteHelper.getInstance(context);
  }

  /**
   * Maps the share platform to a label only when the shared URL equals shareUrl; the label is held
   * in a local variable.
   */
  @Override
  public void shareSuccess(String url, SHARE_MEDIA shareMedia)
  {
    String action = null;
    if (TextUtils.equals(shareUrl, url))
      switch (shareMedia) {
      case WEIXIN:
        action = getString(R.string.edu_wei_chat_friend);
        break;
      case WEIXIN_CIRCLE:
        action = getString(R.string.edu_wei_chat_circle);
        break;
      case QQ:
        action = getString(R.string.edu_qq_friend);
        break;
      case QZONE:
        action = getString(R.string.edu_qq_space);
        break;
      case DINGTALK:
        action = getString(R.string.edu_ding_task);
        break;
      case EMAIL:
        action = getString(R.string.edu_email);
        break;
      case SMS:
        action = getString(R.string.edu_sms);
        break;
      default:
        break;
      }

  }

  /**
   * Shows the player error panel with the message; the retry button handler in initVideoView hides
   * it and calls play() again.
   */
  public void showErrorView(String msg)
  {
    videoErrorLayout.setVisibility(View.VISIBLE);
    videoErrorContentText.setText(msg);

  }

  /**
   * 显示后台播放通知
   */
  public void showNotification()
  {

    OneTimeWorkRequest backgroundWorkRequest = new OneTimeWorkRequest.Builder(PolyvBackgroundPlayWorker.class).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build();
    WorkManager.getInstance(getApplicationContext()).enqueue(backgroundWorkRequest);
  }

  /**
   * Removes the background-play notification; called on resume and destroy.
   */
  public void hiddenNotification()
  {
    NotificationManagerUtil.cancelNotificationPolyvBGPlay(getApplicationContext());

  }

  /**
   * Starts a download only if this user has no table entry for mediaId yet, so repeated taps
   * cannot add duplicate rows.
   */
  public void startCache()
  {
    if (!downloadHelper.isAdd(UserInfoDataManager.getInstance(context).getUserId(), mediaId)) {
      requestCachePermission();
    }
  }

  /**
   * Needs write storage permission. On grant it initialises the download module and, on a new
   * single-thread executor, loads the video info, picks its highest bitrate, stores a row and
   * starts the downloader. The cache label is refreshed on the UI thread afterwards. Denial is
   * ignored.
   */
  private void requestCachePermission()
  {

    BasePermissionsEnum[] permissionsEnums = { BasePermissionsEnum.WRITE_EXTERNAL_STORAGE };

    permissionUtils.requestEachCombined(permissionsEnums, new BasePermissionResultI() {

      @Override
      public void onSuccess()
      {
        ApplicationConf.getInstance().initPolyvDownload();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
          try {
            PolyvVideoVO video = PolyvSDKUtil.loadVideoJSON2Video(mediaId);
            if (video == null) {
              runOnUiThread(() -> Toast.makeText(CourseDetailActivity.this, "获取下载信息失败，请重试", Toast.LENGTH_SHORT).show());
              return;
            }
            // The highest bitrate available for the video's definition count; the file size is
            // looked up for that same bitrate so the stored row matches what is downloaded.
            int bitrate = PolyvBitRate.getMaxBitRate(video.getDfNum()).getNum();
            long fileSize = video.getFileSizeMatchVideoType(bitrate);
            PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(
                mediaId,
                currentItemSort,
                bitrate,
                courseDetail.title,
                fileSize,
                lecturerNickName,
                goodsId,
                courseImgUrl,
                "1");
            // The row is inserted before the download starts, so isAdd reports the course as
            // cached from this point even while the file is still downloading.
            downloadHelper.insert(UserInfoDataManager.getInstance(context).getUserId(), downloadInfo);
            PolyvDownloaderManager
                .getPolyvDownloader(downloadInfo.getVid(), downloadInfo.getBitrate())
                .start(getApplicationContext());

            runOnUiThread(() -> refreshCacheButton());

          } catch (JSONException e) {
            e.printStackTrace();
          }
        });
        executor.shutdown();

      }

      @Override
      public void onFail()
      {
      }
    });

  }

  /**
   * Unfollows the lecturer; success posts MakeFocusEvent "0", which the handler below maps to
   * followFlag "2".
   */
  private void cancelFocus()
  {
    ArrayMap<String, Object> params = new ArrayMap<>();
    params.put("lecturerId", lecturerId);
    HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_USER_CANCEL_FOCUS), params, new MyNetSuccessState(this, null) {
      @Override
      public void Failure(String msg) {
        CourseDetailActivity.this.showShortToast(msg);
      }

      @Override
      public void Success(Object data) {
        EventBus.getDefault().post(new MakeFocusEvent(lecturerId, "0"));
      }

      @Override
      public void noData() {
      }
    });
  }

  /**
   * Removes the favorite; success sets favoriteState "2" so the button and sentEventBus see the
   * change.
   */
  private void removeCollection()
  {
    ArrayMap<String, Object> params = new ArrayMap<>();
    params.put("goodsId", goodsId);
    HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_REMOVE_COLLECTION), params, new MyNetSuccessState(this, null) {
      @Override
      public void Failure(String msg) {
        CourseDetailActivity.this.showShortToast(msg);
      }

      @Override
      public void Success(Object obj) {
        CourseDetailActivity.this.showShortToast("已取消收藏");
        favoriteState = "2";
        refreshCollectionButton();
      }

      @Override
      public void noData() {

      }
    });
  }

  /**
   * Opens the evaluation page when the base class allows it, passing commentedFlag so that page
   * knows whether this user has already commented.
   */
  public void toComment()
  {
    if (isEvaluationAuthority()) {
      Intent intent = new Intent(this, EvaluateClassActivity.class);
      intent.putExtra("goodsId", goodsId);
      intent.putExtra("commentedFlag", commentedFlag);
      intent.putExtra("courseTitle", courseDetail.title);
      startActivity(intent);
    }
  }

  /**
   * Connects network changes to the flow-play prompt. Local playback ignores changes. Moving to
   * mobile data without permission pauses a playing video and shows the prompt without its cancel
   * button. Returning to Wi-Fi with the prompt up hides it and resumes, or replays at automatic
   * bitrate if the player has left playback state.
   */
  private void setupNetworkDetection()
  {
    networkDetection = new PolyvNetworkDetection(this);
    mediaController.setPolyvNetworkDetetion(networkDetection, flowPlayLayout, flowPlayButton, cancelFlowPlayButton, 0);
    networkDetection.setOnNetworkChangedListener(new PolyvNetworkDetection.IOnNetworkChangedListener() {
      @Override
      public void onChanged(int currState) {
        if (polyvVideoView.isLocalPlay()) {
          return;
        }

        if (networkDetection.isMobileType()) {
          if (!networkDetection.isAllowMobile() && polyvVideoView.isPlaying()) {
            polyvVideoView.pause(true);
            flowPlayLayout.setVisibility(View.VISIBLE);
            cancelFlowPlayButton.setVisibility(View.GONE);
          }
        } else if (networkDetection.isWifiType() && flowPlayLayout.getVisibility() == View.VISIBLE) {
          flowPlayLayout.setVisibility(View.GONE);
          if (polyvVideoView.isInPlaybackState()) {
            polyvVideoView.start();
          } else {
            play(mediaId, PolyvBitRate.ziDong.getNum(), true, false);
          }
        }
      }
    });
  }

  /**
   * Renders exercises with a footer button that reveals answers. The footer is 40 dp high with a
   * -10 dp top margin, so it overlaps the last item by 10 dp.
   */
  private void showExercises(CourseDetailExercisesBean exercises)
  {
    if (exercises == null || ListUtil.isEmpty(exercises.topicList)) {
      if (practiceLayout != null) {
        practiceLayout.setVisibility(View.GONE);
      }
      return;
    }

    ViewStub vs = (ViewStub) findViewById(R.id.vsDetailPractice);
    if (vs != null) {
      vs.inflate();
    }

    practiceLayout = (LinearLayout) findViewById(R.id.llPracticeLayout);
    XRecyclerView rvPractice = (XRecyclerView) findViewById(R.id.rvPractice);

    rvPractice.setNestedScrollingEnabled(false);
    rvPractice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    View footerView = LayoutInflater.from(context).inflate(R.layout.course_view_practice_footer, null);
    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.height = Util.dp2px(context, 40);
    params.topMargin = Util.dp2px(context, -10);
    footerView.setLayoutParams(params);
    TextView answerShowText = (TextView) footerView.findViewById(R.id.answerShow);
    LinearLayout layout = (LinearLayout) footerView.findViewById(R.id.answerLayout);
    rvPractice.setFootView(footerView);
    PracitceFragmentAdapter adapter = new PracitceFragmentAdapter(context, exercises.topicList);
    rvPractice.setAdapter(adapter);

    answerShowText.setOnClickListener(v -> toggleAnswerLayout(adapter, layout, v));
  }

  /**
   * Reveals answers once. After the adapter reports them shown, further taps only record the
   * click. INVISIBLE keeps the footer's space so the list does not jump.
   */
  @SensorsDataInstrumented
  public static void toggleAnswerLayout(PracitceFragmentAdapter adapter, LinearLayout layout, View v)
  {
    if (adapter.getIsShowRightKey()) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    if (adapter.showRightKey(!adapter.getIsShowRightKey())) {
      layout.setVisibility(View.INVISIBLE);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Shows the recommend strip or hides it when empty. jumpType "1" switches this page to the
   * recommended course in place, like the series strip; any other type opens the resource URL in
   * the web view.
   */
  private void showRecommends(final CourseDetailRecommendBean recommendList)
  {
    if (recommendList == null || ListUtil.isEmpty(recommendList.dataList)) {
      if (recommendLayout != null) {
        recommendLayout.setVisibility(View.GONE);
      }
      return;
    }
    ViewStub vs = (ViewStub) findViewById(R.id.vsDetailRecommend);
    if (vs != null) {
      vs.inflate();
    }
    recommendLayout = (LinearLayout) findViewById(R.id.llRecommendLayout);
    RecyclerView recommendRecycleView = (RecyclerView) findViewById(R.id.rvCourseRecommend);
    recommendRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    EduItemDecoration recycleItemDecor = new EduItemDecoration(0, Util.dp2px(context, 15));
    while (recommendRecycleView.getItemDecorationCount() > 0) {
      recommendRecycleView.removeItemDecorationAt(0);
    }
    recommendRecycleView.addItemDecoration(recycleItemDecor);
    BaseRecyclerViewAdapter<CourseDetailRecommendBean.DataListBean> adapter = new CourseRecommendsAdapter(context, recommendList.dataList);
    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position)
      {
        // jumpType must be non-null because equals is called on it.
        if (recommendList.dataList.get(position).jumpType.equals("1")) {
          PolyvVideoControlManager.getInstance().mandatroy(false);

          goodsId = recommendList.dataList.get(position).resourceId;
          isLocal = false;
          forceRefresh = false;
          sourcePage = "";

          //发送事件通知编辑笔记页面关闭
          EventBus.getDefault().post(new CloseNoteEditPageEvent());

          requestData();

          refererModule = "学吧";
          refererSource = "APP";
          refererTitle = "课程详情";
          refererAssemblyName = "相关推荐";
          if (!isCampSource) {
            timeAddFlag = "课程详情_相关推荐";
          }
        } else {
          Bundle bundle = new Bundle();
          bundle.putString("webViewUrl", recommendList.dataList.get(position).resourceUrl);
          CourseDetailActivity.this.openActivity(WebViewActivity_V2.class, bundle);
        }
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position)
      {
        return false;
      }
    });
    recommendRecycleView.setAdapter(adapter);

  }

  /**
   * Wires the player once: controller, buffering indicators, prepare, play/pause, seek, error, ad,
   * teaser, subtitle and gesture listeners. Then it sizes the player to 16:9 and applies the
   * requested start orientation.
   */
  private void initVideoView()
  {
    mediaController.initConfig(playerViewLayout);
    mediaController.setAudioCoverView(audioCoverView);
    auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
    auxiliaryView.setPolyvVideoView(polyvVideoView);
    polyvVideoView.setMediaController(mediaController);
    polyvVideoView.setPlayerBufferingIndicator(loadingProgress);
    // On prepare, the saved progress (in seconds) is restored once per detail load. Example: a
    // 600,000 ms video allows resume below 600 - 5 = 595 s, so 300 seeks to 300,000 ms and 598
    // does not. Either way currentTimes is cleared and seekOnPrepare turned off.
    polyvVideoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
      @Override
      public void onPrepared() {
        // 恢复上次的播放进度
        if (!TextUtils.isEmpty(courseDetail.currentTimes) && seekOnPrepare) {
          // Long.parseLong throws on non-numeric text; an empty value is skipped by the isEmpty
          // check above.
          long currentTimes = Long.parseLong(courseDetail.currentTimes);
          if (currentTimes < polyvVideoView.getDuration() / 1000 - 5) {
            polyvVideoView.seekTo(currentTimes * 1000L);
            startQuestionPolling();
            PolyvVideoControlManager.getInstance().startUpDataProgress(context);
          }
          courseDetail.currentTimes = "";
          seekOnPrepare = false;
        }
        if (polyvVideoView.getVideo() != null && polyvVideoView.getVideo().isMp3Source()) {
          sourceAudioCoverView.onlyShowCover(polyvVideoView);
        } else {
          sourceAudioCoverView.hide();
        }
        mediaController.preparedView();
        progressView.setViewMaxValue(polyvVideoView.getDuration());
      }
    });
    mediaController.setVideoStateChangeListener(isFull -> onVideoStateChanged(isFull));
    // Listens on the shared manager. onCompletion stops progress upload and polling and returns
    // the player to small-screen paused state. When the page is still alive and the finished media
    // is the trial, it also offers purchase.
    PolyvVideoControlManager.getInstance().setOnPlayPauseListener(context, new IPolyvOnPlayPauseListener() {
      @Override
      public void onCompletion() {
        PolyvVideoControlManager.getInstance().setComplete(true);
        // If the page was already destroyed, the finish time is computed, forced recording is
        // turned off and the shared view is destroyed.
        if (CourseDetailActivity.this.isDestroyed()) {
          if (polyvVideoView != null) {
            EduFinishWatch finishWatch = new EduFinishWatch();
            finishWatch.courseID = goodsId;
            if (TextUtils.equals(orderStatus, "1")) {
              finishWatch.is_buy = getString(R.string.edu_course_buy_end);
            } else {
              finishWatch.is_buy = getString(R.string.edu_course_buy_before);
            }
            finishWatch.courseTitle = courseDetail.title;
            finishWatch.course_classification = courseClassification;
            finishWatch.course_type = courseTypeLabel;
            finishWatch.lecturerID = lecturerId;
            finishWatch.lecturerName = lecturerNickName;
            // Position in whole seconds split into minutes and seconds. 125,000 ms gives 2 and 5,
            // formatted "02m05s"; 45,000 ms gives "45s". Minutes wrap at 60, so 3,725 s also gives
            // "02m05s".
            int secondTo = (polyvVideoView.getCurrentPosition() / 1000) % 60;
            int minuteTo = ((polyvVideoView.getCurrentPosition() / 1000) / 60) % 60;
            finishWatch.play_out_time = minuteTo > 0 ? String.format("%02dm%02ds", minuteTo, secondTo) : String.format("%02ds", secondTo);
            PolyvVideoControlManager.getInstance().mandatroy(false);
            PolyvVideoControlManager.getInstance().destroyView();
          }
        } else {
          // Without access there is only a toast when a trial exists; the cover is shown again
          // below either way.
          if (!TextUtils.equals(accessFlag, "1")) {
            if (!TextUtils.isEmpty(courseDetail.tempMediaId)) {
              CourseDetailActivity.this.showShortToast("对不起！您暂无收听完整版权限…");
            }
          } else if (TextUtils.equals(mediaId, courseDetail.tempMediaId)) {
            showCompleteDialog = true;
            // With requested orientation 1 or 7 the bars come back and the buy dialog shows now.
            // Otherwise showCompleteDialog stays true and onConfigurationChanged shows the dialog
            // on return to portrait.
            if (getRequestedOrientation() == 1 || getRequestedOrientation() == 7) {
              buyNowLayout.setVisibility(View.VISIBLE);
              titleBar.setVisibility(View.VISIBLE);
              if (showCompleteDialog) {
                if (videoCompleteDialog != null && videoCompleteDialog.isShowing()) {
                  return;
                }
                videoCompleteDialog = MyDialog.eduVideoCompleteDialog(CourseDetailActivity.this, CourseDetailActivity.this.isLogin(), new IVideoComplete() {
                  @Override
                  public void goBuyCourse() {
                    if (CourseDetailActivity.this.isLogin()) {
                      openBuyCourseFor();
                    }
                  }
                });
                showCompleteDialog = false;
              }
            }
            if (TextUtils.isEmpty(courseDetail.tempMediaId)) {
              previewView.showBuyNow(true);
              previewView.hasTempMedia(false, "");
            } else {
              previewView.showBuyNow(true);
              previewView.hasTempMedia(true, auditionTime);
            }
          }
          // The cover goes back over the player after every completion on a live page, so the next
          // start goes through the preview click logic again.
          previewView.show(courseImgUrl);
        }
        mediaController.changeToSmallScreen();
        mediaController.pause();
        audioCoverView.stopAnimation();
        PolyvVideoControlManager.getInstance().stopUpDataProgress(context);
        stopQuestionTimer();
      }

      @Override
      @SuppressLint("DefaultLocale")
      public void onPause() {
        audioCoverView.stopAnimation();
        PolyvVideoControlManager.getInstance().stopUpDataProgress(context);
        stopQuestionTimer();
      }

      // On play it builds the watch-start analytics bean with the start time in the same mm/ss
      // format, then starts the cover animation, progress upload and question polling.
      @Override
      @SuppressLint("DefaultLocale")
      public void onPlay() {
        LogUtil.e(IBaseActivity.TAG, "开始播放监听");
        EduWatchStart watchStart = new EduWatchStart();
        watchStart.courseID = goodsId;
        if (TextUtils.equals(orderStatus, "1")) {
          watchStart.is_buy = getString(R.string.edu_course_buy_end);
        } else {
          watchStart.is_buy = getString(R.string.edu_course_buy_before);
        }
        watchStart.course_classification = courseClassification;
        watchStart.course_type = courseTypeLabel;
        watchStart.lecturerID = lecturerId;
        watchStart.lecturerName = lecturerNickName;
        watchStart.courseTitle = courseDetail.title;
        int secondTo = (polyvVideoView.getCurrentPosition() / 1000) % 60;
        int minuteTo = ((polyvVideoView.getCurrentPosition() / 1000) / 60) % 60;
        watchStart.play_in_time = minuteTo > 0 ? String.format("%02dm%02ds", minuteTo, secondTo) : String.format("%02ds", secondTo);
        audioCoverView.startAnimation();
        PolyvVideoControlManager.getInstance().startUpDataProgress(context);
        startQuestionPolling();
      }
    });
    polyvVideoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
      @Override
      public void onChangeMode(String changedMode) {
        audioCoverView.changeModeFitCover(polyvVideoView, changedMode);
      }
    });
    polyvVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
      @Override
      public void onStatus(int status) {
        // Statuses below 60 show a toast with the raw value; others are only logged.
        if (status < 60) {
          Toast.makeText(CourseDetailActivity.this, "状态错误 " + status, Toast.LENGTH_SHORT).show();
        } else {
          Log.d(IBaseActivity.TAG, String.format("状态正常 %d", status));
        }
      }
    });
    polyvVideoView.setSeekType(0);
    // A finished seek clears the popped-question list so questions in the new window can pop,
    // including ones already answered before a seek back.
    polyvVideoView.setOnSeekCompleteListener(new IPolyvOnSeekCompleteListener2() {
      @Override
      public void onSeekComplete() {
        LogUtil.e("TAG", "进度完成");
        if (questionIds == null) {
          questionIds = new CopyOnWriteArrayList<>();
        } else {
          questionIds.clear();
        }
        startQuestionPolling();
      }
    });
    polyvVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
      @Override
      public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
        // Error code 20011 shows the SDK message alone; every other code gets "(error code N)"
        // appended. Returning true marks the error as handled by this listener.
        String message = playErrorReason == 20011 ? PolyvErrorMessageUtils.getPlayErrorMessage(playErrorReason)
            : PolyvErrorMessageUtils.getPlayErrorMessage(playErrorReason) + "(error code " + playErrorReason + ")";
        showErrorView(message);
        return true;
      }
    });
    polyvVideoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
      @Override
      public void onOut(@NonNull PolyvADMatterVO adMatter) {
        auxiliaryView.show(adMatter);
      }
    });
    polyvVideoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
      @Override
      public void onCountDown(int num) {
        countDownText.setText("广告也精彩：" + num + "秒");
        countDownText.setVisibility(View.VISIBLE);
      }

      @Override
      public void onEnd() {
        countDownText.setVisibility(View.GONE);
        auxiliaryView.hide();
      }
    });
    polyvVideoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
      @Override
      public void onClick(PolyvADMatterVO adMatter) {
        // The ad URL is opened only if java.net.URL accepts it; a malformed address is logged and
        // ignored so a bad ad cannot start a broken VIEW intent.
        if (!TextUtils.isEmpty(adMatter.getAddrUrl())) {
          try {
            new URL(adMatter.getAddrUrl());
          } catch (MalformedURLException e) {
            Log.e(IBaseActivity.TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return;
          }
          Intent intent = new Intent("android.intent.action.VIEW");
          intent.setData(Uri.parse(adMatter.getAddrUrl()));
          startActivity(intent);
        }
      }

      @Override
      public void onShow(PolyvADMatterVO adMatter) {
        Log.i(IBaseActivity.TAG, "开始播放视频广告");
      }
    });
    polyvVideoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
      @Override
      public void onOut(@NonNull String url) {
        auxiliaryView.show(url);
      }
    });
    polyvVideoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
      @Override
      public void onEnd() {
        auxiliaryView.hide();
      }
    });
    // A null subtitle item clears the text instead of hiding the view.
    polyvVideoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
      @Override
      public void onVideoSRT(@Nullable PolyvSRTItemVO subTitleItem) {
        if (subTitleItem == null) {
          srtText.setText("");
        } else {
          srtText.setText(subTitleItem.getSubTitle());
        }
        srtText.setVisibility(View.VISIBLE);
      }
    });
    polyvVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
      @Override
      public void callback(boolean start, boolean end) {
        Log.d(IBaseActivity.TAG, String.format("LeftUp %b %b brightness %d", start, end, polyvVideoView.getBrightness(CourseDetailActivity.this)));
        // Left-side vertical swipe changes brightness by 5 per callback, clamped to 0–100, and
        // shows the value.
        int brightness = polyvVideoView.getBrightness(CourseDetailActivity.this) + 5;
        if (brightness > 100) {
          brightness = 100;
        }
        polyvVideoView.setBrightness(CourseDetailActivity.this, brightness);
        lightView.setViewLightValue(brightness, end);
      }
    });
    polyvVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
      @Override
      public void callback(boolean start, boolean end) {
        Log.d(IBaseActivity.TAG, String.format("LeftDown %b %b brightness %d", start, end, polyvVideoView.getBrightness(CourseDetailActivity.this)));
        int brightness = polyvVideoView.getBrightness(CourseDetailActivity.this) - 5;
        if (brightness < 0) {
          brightness = 0;
        }
        polyvVideoView.setBrightness(CourseDetailActivity.this, brightness);
        lightView.setViewLightValue(brightness, end);
      }
    });
    polyvVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
      @Override
      public void callback(boolean start, boolean end) {
        Log.d(IBaseActivity.TAG, String.format("RightUp %b %b volume %d", start, end, polyvVideoView.getVolume()));
        // Right-side vertical swipe changes volume by 10 per callback, clamped to 0–100.
        int volume = polyvVideoView.getVolume() + 10;
        if (volume > 100) {
          volume = 100;
        }
        polyvVideoView.setVolume(volume);
        volumeView.setViewVolumeValue(volume, end);
      }
    });
    polyvVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
      @Override
      public void callback(boolean start, boolean end) {
        Log.d(IBaseActivity.TAG, String.format("RightDown %b %b volume %d", start, end, polyvVideoView.getVolume()));
        int volume = polyvVideoView.getVolume() - 10;
        if (volume < 0) {
          volume = 0;
        }
        polyvVideoView.setVolume(volume);
        volumeView.setViewVolumeValue(volume, end);
      }
    });
    polyvVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
      @Override
      public void callback(boolean start, boolean end) {
        // A tap toggles the controller while playing, or after an exceptional completion when a
        // controller exists; the && binds before ||.
        if (polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted() && mediaController != null) {
          if (mediaController.isShowing()) {
            mediaController.hide();
          } else {
            mediaController.show();
          }
        }
      }
    });
    videoErrorRetryText.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
        videoErrorLayout.setVisibility(View.GONE);
        // Retry replays the current mediaId with the stored bitrate and local switch, starting at
        // once instead of waiting for the preview.
        play(mediaId, bitrate, true, isMustFromLocal);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
    PolyvScreenUtils.generateHeight16_9(this);
    // The "playMode" extra defaults to portrait; an unknown code yields null and also falls back
    // to portrait.
    PlayMode playMode = PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));
    PlayMode mode = playMode == null ? PlayMode.portrait : playMode;
    switch (mode) {
    case landScape:
      mediaController.changeToFullScreen();
      break;
    case portrait:
      mediaController.changeToSmallScreen();
      break;
    default:
      break;
    }
  }

  private void showLoginAlert()
  {
    // The dialog is built once and reused; its confirm action opens the login web page.
    if (loginDialog == null) {
      loginDialog = new LoginAlertDialog(this).setClickListener(this::openLoginWebPage);
    }

    loginDialog.show();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(LoginSuccessEvent event)
  {
    // After login the detail is reloaded with isUpdatedData true so access, price and favorite
    // state reflect the user.
    loadCourseDetail(true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EvaluateCourseSuccessEvent event)
  {
    // Only acts once the comment section exists. The count text has the form "(n)", so
    // substring(1, length - 1) turns "(12)" into 12. Below 3 comments the detail is reloaded with
    // forceRefresh so the new comment appears without restarting playback; at 3 or more only the
    // number changes.
    if (commentsNumText != null) {
      commentedFlag = "1";

      String commentsNumStr = commentsNumText.getText().toString();
      if (TextUtils.isEmpty(commentsNumStr)) {
        return;
      }
      int commentsNum = Integer.valueOf(commentsNumStr.substring(1, commentsNumStr.length() - 1));
      if (commentsNum >= 3) {
        commentsNum += 1;
        commentsNumText.setText("(" + commentsNum + ")");
      } else {
        forceRefresh = true;
        requestData();
      }
    }
  }

  /**
   * Finds the liked comment, marks it liked and adds one to its thumb count ("7" becomes "8"),
   * then redraws. Nothing happens when the course had no comment section (commentBean unset).
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(PraiseSuccessEvent event)
  {
    if (commentBean == null || commentsAdapter == null) {
      return;
    }
    for (int i = 0; i < commentBean.itemList.size(); i++) {
      if (TextUtils.equals(commentBean.itemList.get(i).commentId, event.commentId)) {
        commentBean.itemList.get(i).isThumbs = "1";
        commentBean.itemList.get(i).thumbs = String.valueOf(Integer.valueOf(commentBean.itemList.get(i).thumbs) + 1);
        break;
      }
    }
    commentsAdapter.notifyDataSetChanged();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(PolyvLiveGuidePaySuccess paySuccess)
  {
    // After payment for this goods id, the page reloads and switches at once to full access: order
    // status "1", the full mediaId, the comment button and no buy-now cover. mediaId is read from
    // the detail already loaded, before the reload returns.
    if (TextUtils.equals(goodsId, paySuccess.goodsId) && paySuccess.isPaySuccess()) {

      requestData();

      orderStatus = "1";
      mediaId = this.courseDetail.mediaId;

      if (!TextUtils.isEmpty(allowCommentFlag) && !TextUtils.equals(allowCommentFlag, "1")) {
        commentButton.setText(getString(R.string.edu_comment_now));
        commentButton.setBackgroundColor(ContextCompat.getColor(context, R.color.red_eca59e));
        commentButton.setTextColor(ContextCompat.getColor(context, R.color.gray_f6d5d2));
      } else {
        commentButton.setText(getString(R.string.edu_comment_now));
        commentButton.setBackgroundColor(ContextCompat.getColor(context, R.color.red_D94C3D));
        commentButton.setTextColor(ContextCompat.getColor(context, R.color.white));
      }

      previewView.showBuyNow(false);
    }

  }

  /**
   * A reported (removed) comment lowers the count. Example: "(3)" becomes 2, the text shows "(2)"
   * and the comment is removed from the list locally. "(1)" becomes 0 and shows the empty state.
   * Above 3, such as "(5)" becoming 4, the detail is reloaded with forceRefresh.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ReportSuccessEvent event)
  {
    int commentsNum = 0;
    if (commentsNumText != null) {
      String commentsNumStr = commentsNumText.getText().toString();
      if (TextUtils.isEmpty(commentsNumStr)) {
        return;
      }
      commentsNum = Integer.valueOf(commentsNumStr.substring(1, commentsNumStr.length() - 1));
      commentsNum -= 1;
    }

    // Nothing to update when the comment section was never inflated.
    if (commentsNumText == null) {
      return;
    }
    if (commentsNum == 0) {
      commentsNumText.setText("(0)");
      noCommentText.setVisibility(View.VISIBLE);
      commentRecyclerView.setVisibility(View.GONE);
      practiceAllView.setVisibility(View.GONE);
      commentCloseView.setVisibility(View.GONE);
      return;
    }

    if (commentsNum <= 3) {
      commentsNumText.setText("(" + commentsNum + ")");
      for (int i = 0; i < commentBean.itemList.size(); i++) {
        if (TextUtils.equals(commentBean.itemList.get(i).commentId, event.commentId)) {
          commentBean.itemList.remove(i);
          break;
        }
      }
      commentsAdapter.notifyDataSetChanged();
    } else {
      forceRefresh = true;
      requestData();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(MakeFocusEvent event)
  {
    // Ignores follow changes for other lecturers. "1" means followed and any other value is stored
    // as "2", which refreshFocusIcon shows as not followed.
    if (!TextUtils.equals(event.teacherId, lecturerId)) {
      return;
    }
    if (TextUtils.equals(event.isFocus, "1")) {
      followFlag = "1";
    } else {
      followFlag = "2";
    }
    refreshFocusIcon();
  }

}
