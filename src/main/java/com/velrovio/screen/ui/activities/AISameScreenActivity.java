/*
 * Runs the host side of a shared-screen meeting room. It reads the user and cached-material
 * extras, binds the controls, starts TRTC audio and video, joins the TIC classroom, and then
 * drives a whiteboard that can show image groups, H5 pages or a temporary blank board. Room,
 * member, volume and network events arrive through the TICEventListener methods and update the
 * video grid, online count and signal icon. Image groups are split into fixed-size board files
 * whose ids map to their materials in fileMaterials; fileMaterials is saved to preferences so page titles and arrows
 * can be rebuilt after a history sync. Leaving goes through quitClass, which dismisses the group
 * on the server, quits and destroys the classroom and finishes; onDestroy then releases timers,
 * listeners and the board view.
 */
package com.velrovio.screen.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velrovio.screen.R;
import com.velrovio.screen.base.AIAppManager;
import com.velrovio.screen.base.AIBaseActivity;
import com.velrovio.screen.base.PermissionUtils;
import com.velrovio.screen.base.listener.JumpParameter;
import com.velrovio.screen.bean.AIUserInfoBean;
import com.velrovio.screen.bean.AudioRecordResult;
import com.velrovio.screen.bean.BeautyBean;
import com.velrovio.screen.bean.IdUrlVo;
import com.velrovio.screen.bean.MaterialCacheBean;
import com.velrovio.screen.bean.MaterialGroupListBean;
import com.velrovio.screen.bean.MaterialListBean;
import com.velrovio.screen.bean.NextStepVo;
import com.velrovio.screen.bean.kb.KbPageBean;
import com.velrovio.screen.core.TICClassroomOption;
import com.velrovio.screen.core.TICManager;
import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.http.NetArrayListResultListener;
import com.velrovio.screen.http.NetResultListener;
import com.velrovio.screen.ui.AITICManager;
import com.velrovio.screen.ui.KeyboardHeightObserver;
import com.velrovio.screen.ui.KeyboardHeightProvider;
import com.velrovio.screen.ui.activities.utils.ConsumerListener;
import com.velrovio.screen.ui.activities.utils.RxUtils;
import com.velrovio.screen.ui.activities.utils.TRTCShareScreen;
import com.velrovio.screen.ui.activities.view.AISettingView;
import com.velrovio.screen.ui.activities.view.AIVideoRoomRootView;
import com.velrovio.screen.ui.activities.view.AIVideoRootView;
import com.velrovio.screen.ui.activities.view.RotateImageShowView;
import com.velrovio.screen.ui.fragment.ProblemFragment;
import com.velrovio.screen.ui.fragment.v2.AIMaterialFragment_v2;
import com.velrovio.screen.ui.listener.AIBoardCallback;
import com.velrovio.screen.ui.listener.MuteRemoteCtrlListener;
import com.velrovio.screen.utils.AIStorageUtils;
import com.velrovio.screen.utils.AIThreadPoolUtils;
import com.velrovio.screen.utils.AnimationUtils;
import com.velrovio.screen.utils.BoardTools;
import com.velrovio.screen.utils.Constant;
import com.velrovio.screen.utils.GsonParseUtil;
import com.velrovio.screen.utils.ImageUtils;
import com.velrovio.screen.utils.ListUtil;
import com.velrovio.screen.utils.ScreenApi;
import com.velrovio.screen.utils.StringUtils;
import com.velrovio.screen.utils.ToastUtils;
import com.velrovio.screen.utils.Utils;
import com.velrovio.screen.utils.cache.PreferenceManager;
import com.velrovio.screen.utils.listener.AIGestureListener;
import com.velrovio.screen.utils.listener.ImageCompressUpload;
import com.velrovio.screen.view.AIVideoImageView;
import com.velrovio.screen.view.dialog.view.AIScrollDialog;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Most fields are shared between click handlers and SDK callbacks, so they are read long after
 * initData filled them; initData must run before any other method touches views or room identity
 * fields.
 */
public class AISameScreenActivity extends AIBaseActivity implements TICManager.TICEventListener,
        KeyboardHeightObserver {

    /**
     * Required by KeyboardHeightObserver; keyboard height changes are ignored here.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {

    }

    /**
     * Video grid of the local and remote users. It is assigned in initTrtc only when a TRTC cloud
     * instance exists, and the volume, member and camera handlers all read it afterwards.
     */
    public AIVideoRootView mTrtcRootView;
    private AISettingView baseSetting;
    private ScrollView ideaView;
    private AppCompatTextView ideaText;
    private AppCompatTextView timeText;
    private LinearLayout bottomCtrl;
    private LinearLayout allCtrlMenu;
    /**
     * Holds the board render view that addBoardView inserts and removeBoardView takes out again.
     */
    FrameLayout mBoardContainer;
    /**
     * Taken from the TIC manager in initDefaultView; every board operation in this class goes
     * through it.
     */
    public TEduBoardController mBoard;
    AIBoardCallback mBoardCallback;
    /**
     * Created in initTrtc; screenCtrl calls applyOverDraw on it, and onDestroy removes its
     * listener and sends its exit notice.
     */
    private TRTCShareScreen trtcShareScreen;
    /**
     * Static, so the last chosen image group is shared by every instance of this activity. It is
     * set from the cached extras and from the material picker, and it is cleared after a history
     * sync when the cached board file no longer matches.
     */
    private static MaterialGroupListBean listBean;
    private RelativeLayout topCtrl;
    private LinearLayout boardCtrlView;
    // 美颜接口类
    TXBeautyManager mBeautyManager;
    private AppCompatTextView hktSetting;
    public AppCompatTextView onlineNum;
    private FrameLayout fragmentView;
    /**
     * Set true in initTrtc and passed to quitClassroom by txQuitClass.
     */
    boolean isController;
    /**
     * Persisted flag. Once true, the swipe hint dialog in leftViewRightTouch is skipped and the
     * open-video button stays gone.
     */
    private boolean isHiddenLeft;
    /**
     * Room duration timer started in initDefaultView; it also advances netBadCount while the
     * network is bad.
     */
    private CountDownTimer countDownTimer;
    /**
     * Only exists while a recording runs; startRecordTimer creates it and
     * countRecordDownTimerCancel clears it.
     */
    private CountDownTimer countDownTimerRecord;
    /**
     * Makes onResume hide or show the control bars only on the first resume.
     */
    private boolean isFirstResume = true;
    /**
     * True while local audio capture has not been started. enableAudioSwitch starts capture and
     * clears it, and stopLocalAudio sets it again. Recording and audioSwitch check it before
     * touching the microphone.
     */
    boolean mEnableAudioFlag = true;
    /**
     * Wanted microphone state, first taken straight from the lacksPermissions result in initData.
     */
    boolean mEnableAudio = true;
    /**
     * The camera starts off, so initTrtc's startLocalVideo call shows the avatar instead of a
     * preview.
     */
    public boolean mEnableCamera = false;
    boolean mEnableFrontCamera = true;
    boolean mEnableAudioRouteSpeaker = true; // 是否使用扬声器播放
    public boolean mCanRedo = false;
    public boolean mCanUndo = false;
    /**
     * Set once the board history sync completes; the board callback is only attached after that
     * point.
     */
    public boolean mHistoryDataSyncCompleted = false;
    boolean isShowSetting = false;
    private RelativeLayout shareScreenView;
    /**
     * Id of the temporary blank board opened by drawBoard. A non-empty value means it is still
     * open; closeBoard deletes it and clears this field.
     */
    private String boardId;
    private String currentFileId;
    /**
     * Board that was shown before the blank board was opened; closeBoard returns to it.
     */
    private String currentBoardId;
    /**
     * Board and file that were current before an H5 preview board was added; the shareScreen
     * branch returns to changeAgoBoardId.
     */
    private String changeAgoFileId;
    private String changeAgoBoardId;
    private KbPageBean kbPageBean;
    private AppCompatImageButton settingCtrl;
    private AppCompatImageButton previousPage;
    private AppCompatImageButton nextPage;
    private AppCompatImageView closeNewBoard;
    /**
     * Board file id → NextStepVo flags. A set flag means the next arrow click jumps to a
     * neighbouring file instead of stepping inside the current one.
     */
    private final Map<String, NextStepVo> switchPages = new HashMap<>(1);
    private AppCompatTextView drawIdea;
    private AppCompatTextView drawPen;
    private AppCompatTextView drawEraser;
    private AppCompatTextView moreSwitch;
    private AppCompatTextView drawBoard;
    private AppCompatTextView videoCtrl;
    private AppCompatImageView microphone;
    private AppCompatTextView recordAudioButton;
    private AppCompatImageView netStateView;
    private boolean isIdeaOpen = false;
    private boolean isHiddenCtrl = false;
    public AppCompatTextView shareWx;
    private RotateImageShowView imageShowView;
    private AIVideoRoomRootView videoRoomLinear;
    private String materialType;
    /**
     * Seats still free for invitations. It starts at the member limit, drops by one for the host
     * and then moves with enters and leaves.
     */
    public int maxRoomNumber = 50;
    public int currentRoomNumber = 1;
    /**
     * Description of the current material, filled when the material picker returns and posted to
     * the explain/add endpoint by shareScreen and syncImageBoard.
     */
    private final ArrayMap<String, Object> params = new ArrayMap<>(1);
    @SuppressLint("HandlerLeak")
    public final Handler mResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message kind 1 is the only one sent, by userVoiceVolume.
            if (msg.what == 1) {
                //更新自己的语音音量
                List<TRTCCloudDef.TRTCVolumeInfo> volumeInfos = (List<TRTCCloudDef.TRTCVolumeInfo>) msg.obj;
                for (TRTCCloudDef.TRTCVolumeInfo voiceVolume : volumeInfos) {
                    int volume = voiceVolume.volume;
                    String userId = voiceVolume.userId;
                    // Only the local user's entry drives the toolbar microphone icon, and only
                    // while the mic is wanted on.
                    if (TextUtils.equals(voiceVolume.userId, mUserID)) {
                        if (mEnableAudio) {
                            // Picks a level icon: below 5 stays at index 0, 5–19 gives 1, 20–39
                            // gives 2, 40–49 gives 3, 50–59 gives 4, and 60 and above gives 5. For
                            // example, volume 45 selects mipmap_2[3]. Index 6 is the off icon used
                            // elsewhere.
                            int resourceId = BoardTools.mipmap_2[0];
                            if (volume >= 5 && volume < 20) resourceId = BoardTools.mipmap_2[1];
                            if (volume >= 20 && volume < 40) resourceId = BoardTools.mipmap_2[2];
                            if (volume >= 40 && volume < 50) resourceId = BoardTools.mipmap_2[3];
                            if (volume >= 50 && volume < 60) resourceId = BoardTools.mipmap_2[4];
                            if (volume >= 60) resourceId = BoardTools.mipmap_2[5];
                            microphone.setImageResource(resourceId);
                        }
                    }
                    // Every user, including the local one, also gets the level forwarded to the
                    // grid.
                    mTrtcRootView.changeMicphone(volume, userId);
                }

            }
        }
    };
    private AppCompatImageView openVideo;
    private AppCompatTextView fileTitle;
    private int netState;
    /**
     * True while the last network report mapped to the bad state; the room timer counts
     * netBadCount only then.
     */
    private boolean isTimer;
    private AppCompatImageView ideaHint;
    private boolean isShowIdeaHint;
    private KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Read from the cached extras; its boardFileId decides whether listBean is kept after the
     * history sync.
     */
    private MaterialCacheBean.RoomCacheInfo roomCacheInfo;

    @Override
    public void initData(JumpParameter parameter) {
        initializeUserProfile();
        // The mic starts wanted on exactly when lacksPermissions returns true for the record-audio
        // permission.
        mEnableAudio = lacksPermissions(PermissionUtils.RECORD_AUDIO_PERMISSION);
        AIAppManager.getInstance().pushActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                AIUserInfoBean userInfoBean = bundle.getParcelable("USER_INFO_INTENT");

                MaterialCacheBean bean = null;
                // The material cache is read inside a try, so a failed parcel read leaves listBean
                // and roomCacheInfo as they were and the room still opens.
                try {
                    bean = bundle.getParcelable("MATERIAL_CACHE_INTENT");
                    if (bean != null) {
                        listBean = bean.pictureGroup;
                        roomCacheInfo = bean.roomCacheInfo;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Without user info the activity shows an error dialog that finishes it, and the
                // return skips all view, TRTC and classroom setup.
                if (userInfoBean == null) {
                    showTsDialog("参数错误~", (v, isConfirm) -> AISameScreenActivity.this.finish());
                    return;
                }
                mUserID = userInfoBean.userId;
                mUnionId = userInfoBean.unionId;
                mNickName = userInfoBean.nickName;
                mAvatarUrl = userInfoBean.avatarUrl;
                // An empty cover image falls back to a fixed default; addDefaultBack later uses
                // coverImage as the board background.
                coverImage = StringUtils.isEmpty(userInfoBean.coverImage)
                        ? "https://assets.example/listener/default_cover_url.jpg" : userInfoBean.coverImage;
                mGender = userInfoBean.gender;
                mUserSig = userInfoBean.userSig;
                mRoomId = userInfoBean.roomId;
                mPrivateMapKey = userInfoBean.privateMapKey;
                mTeamId = userInfoBean.teamId;
                mShareType = userInfoBean.shareType;
                mShareUrl = userInfoBean.shareUrl;
                isTempUrl = userInfoBean.isTempUrl;
                // A limit of 0 falls back to Constant.MAX_PAGE_SIZE. maxRoomNumber starts at the
                // limit, and initDefaultView then subtracts one for the host.
                mLimitMember = userInfoBean.limitMember ==0?Constant.MAX_PAGE_SIZE:userInfoBean.limitMember;
                maxRoomNumber = mLimitMember;
            }
        }
        // Clears the stored base settings before any view reads preferences.
        PreferenceManager.getInstance().getKxbDataPreference().clearBaseSetting();
        // Order matters here. initDefaultView binds mBoard and the views that initTrtc's camera
        // and mic UI calls touch, and initTrtc assigns mTrtcRootView, which the listeners at the
        // end of this method need.
        initDefaultView();
        initTrtc();
        joinClass();
        // Registers for room events; onDestroy removes this listener.
        mTicManager.addEventListener(this);
        // Without Bluetooth permission, the user is asked first; agreeing requests it and, once it
        // is granted, runs requestPermissions again as its continuation.
        if (!PermissionUtils.getInstance().hasBluetoothPermission(this)) {
            showDismissTsDialog(true, "提示", "为了可以在会客时链接蓝牙耳机，需要您授权搜索附近蓝牙设备权限。", "同意", "禁止", (v, isConfirm) -> {
                requestBluetoothPermissions(this::requestPermissions);
            }, v -> {
            });
        }
        // Sets the mic icon or starts local audio according to the record-audio permission check.
        requestPermissions();

        // The idea hint stays visible until the user taps it once; the tap is persisted in the
        // ideaHint branch.
        isShowIdeaHint = PreferenceManager.getInstance().getKxbDataPreference().isShowIdea();
        if (!isShowIdeaHint) {
            ideaHint.setVisibility(View.VISIBLE);
        }

        // A head click and a touch inside the grid both open the video room panel through
        // leftViewRightTouch. This replaces the empty head listener set in initTrtc.
        mTrtcRootView.setOnHeadClickListener(this::leftViewRightTouch);
        mTrtcRootView.setTouchListener(this::leftViewRightTouch);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        // Hands the list to userVoiceVolume, which posts it to mResultHandler instead of touching
        // views directly.
        userVoiceVolume(userVolumes, totalVolume);
    }

    /**
     * Runs when the board finishes syncing history. It marks the sync, hides the loading view
     * shown in initDefaultView, attaches the board callback and then decides what the board should
     * show.
     */
    public void onTEBHistoryDataSyncCompleted() {
        mHistoryDataSyncCompleted = true;
        hiddenPageLoadingView();
        postToast("历史数据同步完成");
        mBoard.addCallback(mBoardCallback);
        // After a 100 ms delay, the current board and file ids are read; the branch below depends
        // on them.
        new Handler().postDelayed(() -> {
            String currentBoardId = mBoard.getCurrentBoard();
            String currentFileId = mBoard.getCurrentFile();
            // With no saved group JSON, or with both ids still the default ones, the default blank
            // board is deleted and the cover background takes its place. Otherwise a saved image
            // group is in use and its title and arrows are rebuilt.
            if (StringUtils.isEmpty(PreferenceManager.getInstance().getKxbDataPreference().getJson("KXBHKT_SaveBoardText")) ||
                    (StringUtils.contains(currentBoardId, "#DEFAULT") && StringUtils.contains(currentFileId, "#DEFAULT"))) {
                //移除默认空白画板
                mBoard.deleteBoard(currentBoardId);
                addDefaultBack();
            } else {
                // listBean is dropped when no cached room info exists or the cached board file is
                // not the current one, so cache-info posts in addImageFiles stop.
                if (roomCacheInfo == null || !TextUtils.equals(roomCacheInfo.boardFileId, currentFileId)) {
                    listBean = null;
                }
                showLeftOrRight(currentBoardId, currentFileId);
            }
        }, 100);

    }

    /**
     * Board file id → the materials shown on that file, one group of at most
     * Constant.IMAGE_PAGE_SIZE items per file. addSourceToBoard fills it, it is reloaded from
     * KXBHKT_SaveBoardText when empty, and it feeds page titles, idea text and cross-file paging.
     */
    ArrayMap<String, List<MaterialListBean>> fileMaterials = new ArrayMap<>(1);

    /**
     * Recomputes the title text and the previous/next arrows for the given board and file. It also
     * sets the NextStepVo flags that tell the arrow handlers whether to step inside the file or
     * jump to a neighbouring file.
     */
    public void showLeftOrRight(String boardId, String boardFileId) {
        // Every file seen here gets a flags entry, so the arrow handlers find one for it later.
        NextStepVo nextStepVo = switchPages.get(boardFileId);
        if (nextStepVo == null) {
            nextStepVo = new NextStepVo();
            switchPages.put(boardFileId, nextStepVo);
        }

        // Ids containing "#DEFAULT" belong to the default board and file; only when neither is
        // default is an image group considered.
        boolean isBack = TextUtils.indexOf(boardId, "#DEFAULT") == -1;
        boolean isNewFile = TextUtils.indexOf(boardFileId, "#DEFAULT") == -1;
        if (isBack && isNewFile) {
            // An empty fileMaterials is reloaded from the saved JSON; a null or empty parse result leaves it
            // empty.
            if (fileMaterials.isEmpty()) {
                String saveText = PreferenceManager.getInstance().getKxbDataPreference().getJson("KXBHKT_SaveBoardText");
                ArrayMap<String, List<MaterialListBean>> listMap = GsonParseUtil.getInstance().getArrayObject(saveText, new TypeToken<ArrayMap<String, List<MaterialListBean>>>() {}.getType());
                if (listMap != null && !listMap.isEmpty()) {
                    fileMaterials = listMap;
                }
            }
            // Both flags start cleared, so by default the arrows step inside the current file.
            nextStepVo.isNextPage = false;
            nextStepVo.isPreviousPage = false;
            if (!fileMaterials.isEmpty()) {
                TEduBoardController.TEduBoardFileInfo boardFileInfo = mBoard.getFileInfo(boardFileId);
                String idea = "";
                // When the board does not know the file, a dialog lists the requested id, the
                // current file and the file count, and the arrows keep their previous visibility.
                if (boardFileInfo == null) {
                    List<TEduBoardController.TEduBoardFileInfo> boardFileInfoList = mBoard.getFileInfoList();
                    showTsDismissDialog(getString(R.string.file_not_found) + boardFileId + "  " + mBoard.getCurrentFile() + "  " + "" + "  " + (boardFileInfoList != null ? boardFileInfoList.size() : 0));
                    return;
                }
                // A single one-page file shows "1 - 1" and hides both arrows.
                if (1 == boardFileInfo.pageCount && fileMaterials.size() == 1) {
                    fileTitle.setText(MessageFormat.format("{0} 1 - 1", getString(R.string.app_title)));
                    previousPage.setVisibility(View.INVISIBLE);
                    nextPage.setVisibility(View.INVISIBLE);
                } else {
                    int position = fileMaterials.indexOfKey(boardFileId);
                    // Total page count, assuming every file but the last is full. For example,
                    // with a group size of 20, three files and 5 items in the last one give 2*20+5
                    // = 45. Page 4 of the second file (position 1, pageIndex 3) is shown as
                    // 1*20+3+1 = 24, and the title reads "45 - 24".
                    int last = (fileMaterials.size() - 1) * Constant.IMAGE_PAGE_SIZE + fileMaterials.valueAt(fileMaterials.size() - 1).size();
                    fileTitle.setText(MessageFormat.format("{0} {1} - {2}", getString(R.string.app_title), last, position * Constant.IMAGE_PAGE_SIZE + boardFileInfo.pageIndex + 1));
                    List<MaterialListBean> materialList = fileMaterials.get(boardFileId);
                    if (!ListUtil.isEmpty(materialList)) {
                        // The idea text comes from the material at the current page index; an
                        // empty text clears the view.
                        ideaText.setText(!TextUtils.isEmpty(materialList.get(boardFileInfo.pageIndex).text) ? materialList.get(boardFileInfo.pageIndex).text : idea);
                    }
                    postToast(Constant.IMAGE_PAGE_SIZE * position + boardFileInfo.pageIndex + 1 + "   " + position + "    " + boardFileInfo.pageIndex);
                    // On the last page of a file, a following file sets isNextPage so the next
                    // arrow jumps to it. On the last file, the next arrow is hidden, and a
                    // one-page file also sets isPreviousPage so the previous arrow jumps back a
                    // file.
                    if (boardFileInfo.pageIndex >= boardFileInfo.pageCount - 1) {
                        if (position < fileMaterials.size() - 1) {
                            nextStepVo.isNextPage = true;
                            previousPage.setVisibility(View.VISIBLE);
                            nextPage.setVisibility(View.VISIBLE);
                        } else {
                            if (1 == boardFileInfo.pageCount) {
                                nextStepVo.isPreviousPage = true;
                                previousPage.setVisibility(View.VISIBLE);
                                nextPage.setVisibility(View.INVISIBLE);
                            } else {
                                previousPage.setVisibility(View.VISIBLE);
                                nextPage.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else if (boardFileInfo.pageIndex <= 0) {
                        if (fileMaterials != null) {
                            if (position > 0) {
                                nextStepVo.isPreviousPage = true;
                                previousPage.setVisibility(View.VISIBLE);
                            } else {
                                previousPage.setVisibility(View.INVISIBLE);
                            }
                            nextPage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Middle pages keep both flags cleared, so both arrows step inside the
                        // file.
                        previousPage.setVisibility(View.VISIBLE);
                        nextPage.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                fileTitle.setText(getString(R.string.app_title));
                previousPage.setVisibility(View.INVISIBLE);
                nextPage.setVisibility(View.INVISIBLE);
            }
        } else {
            // A default board or file means no image group is showing, so the arrows are hidden
            // and the saved JSON is dropped.
            previousPage.setVisibility(View.INVISIBLE);
            nextPage.setVisibility(View.INVISIBLE);
            PreferenceManager.getInstance().getKxbDataPreference().removeByKey("KXBHKT_SaveBoardText");
        }
    }

    /**
     * Links the IM profile to the TRTC room, prepares the local slot in the video grid, applies
     * the initial camera and mic state, and restores the saved beauty settings.
     */
    private void initTrtc() {
        trtcShareScreen = new TRTCShareScreen(this);
        // 关联 IMSDK 与 TRTC 房间
        mTrtcCloud = mTicManager.getTRTCClound();

        // The profile carries the nickname, avatar, gender and a custom field keyed by
        // Constant.UserProfile[0].key that holds a fixed marker value.
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        HashMap<String, byte[]> customMap = new HashMap<>(1);
        customMap.put("Tag_Profile_Custom_" + Constant.UserProfile[0].key, "main-kbao".getBytes(StandardCharsets.UTF_8));
        v2TIMUserFullInfo.setNickname(mNickName);
        v2TIMUserFullInfo.setFaceUrl(mAvatarUrl);
        v2TIMUserFullInfo.setGender(mGender);
        v2TIMUserFullInfo.setCustomInfo(customMap);
        mTicManager.setMemberInfo(v2TIMUserFullInfo, null);

        // All grid, audio and beauty setup is skipped when no TRTC cloud instance exists, and
        // mTrtcRootView then stays unassigned.
        if (mTrtcCloud != null) {
            mTrtcRootView = findLayoutId(R.id.trtc_root_view);
            mTrtcRootView.setOnHeadClickListener(() -> {
            });
            // The grid is sized to the member limit chosen in initData.
            mTrtcRootView.initTXCloudVideoView(mLimitMember);
            mTrtcRootView.setUserId(mUserID);
            isController = true;

            // Slot 0 is the local user's, for both the video view and the avatar image.
            TXCloudVideoView txCloudVideoView = mTrtcRootView.getCloudVideoViewByIndex(0, mUserID);
            mTrtcRootView.getCloudImageViewByIndex(0, mUserID, mAvatarUrl, mNickName, mEnableAudio);

            txCloudVideoView.setUserId(mUserID);
            // mEnableCamera is still false here, so the grid shows the avatar and the local
            // preview is stopped.
            startLocalVideo(mEnableCamera);
            // When lacksPermissions returns true the mic is switched to mEnableAudio; otherwise
            // only the off icon is shown.
            if (lacksPermissions(PermissionUtils.RECORD_AUDIO_PERMISSION)) {
                audioSwitch(mEnableAudio);
            } else {
                changeAudioUI(false);
            }

            mBeautyManager = mTrtcCloud.getBeautyManager();
            BeautyBean beautyBean = PreferenceManager.getInstance().getKxbDataPreference().getBeautyData();
            // A stored clarity value of 1 turns on sharpening; a stored style of -1 also triggers
            // getNetBeautyParam.
            setBeauty(beautyBean.beautyStyle, beautyBean.beautyLevel, beautyBean.isClarity == 1);
        }
    }

    /**
     * Once local audio runs (flag false), this records the wanted state and mutes or unmutes the
     * stream; before that it shows the off icon. It then starts capture if needed and redraws the
     * icon for enable. For example, the first call with flag true shows the off icon, starts
     * capture and clears the flag; a later call with false only mutes.
     */
    private void audioSwitch(boolean enable) {
        if (!mEnableAudioFlag) {
            mEnableAudio = enable;
            mTrtcCloud.muteLocalAudio(!enable);
        } else {
            changeAudioUI(false);
        }
        enableAudioSwitch();
        changeAudioUI(enable);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initDefaultView() {
        mBoard = mTicManager.getBoardController();
        topCtrl = findLayoutId(R.id.topCtrl);
        bottomCtrl = findLayoutId(R.id.bottomCtrl);
        moreSwitch = findLayoutId(R.id.moreSwitch, true);
        drawPen = findLayoutId(R.id.drawPen, true);
        // The pen starts selected, matching the drawPen branch, which treats selected as pen mode.
        drawPen.setSelected(true);
        drawEraser = findLayoutId(R.id.drawEraser, true);
        findLayoutId(R.id.addH5File, true);
        findLayoutId(R.id.micphoneView, true);
        findLayoutId(R.id.drawClear, true);
        findLayoutId(R.id.problemRobotButton, true);
        microphone = findLayoutId(R.id.micphone);

        shareScreenBackground = findLayoutId(R.id.shareScreenBackground);

        previousPage = findLayoutId(R.id.previousPage, true);
        // The previous arrow starts hidden; showLeftOrRight and addDefaultBack decide later.
        previousPage.setVisibility(View.INVISIBLE);
        nextPage = findLayoutId(R.id.nextPage, true);

        findLayoutId(R.id.shareScreen, true);
        findLayoutId(R.id.hangUp, true);

        shareScreenView = findLayoutId(R.id.shareScreenView);
        findLayoutId(R.id.rightOperate, true);
        videoCtrl = findLayoutId(R.id.videoCtrl, true);
        findLayoutId(R.id.screenCtrl, true);
        boardCtrlView = findLayoutId(R.id.boardCtrlView, true);
        drawBoard = findLayoutId(R.id.drawBoard, true);
        closeNewBoard = findLayoutId(R.id.closeNewBoard, true);

        mBoardContainer = findLayoutId(R.id.board_view_container);
        RelativeLayout boardView = findLayoutId(R.id.board_view, true);
        boardView.setKeepScreenOn(true);
        settingCtrl = findLayoutId(R.id.settingCtrl, true);
        settingCtrl.setSelected(true);
        drawIdea = findLayoutId(R.id.drawIdea, true);
        allCtrlMenu = findLayoutId(R.id.allCtrlMenu);
        // Stays up until onTEBHistoryDataSyncCompleted hides it.
        showPageTranLoadingView();
        shareWx = findLayoutId(R.id.shareWx, true);
        // One seat is taken by the host. For example, a limit of 50 makes the invite button read
        // 49.
        maxRoomNumber--;
        shareWx.setText(MessageFormat.format("{0}{1}{2}", getString(R.string.invite_str), maxRoomNumber, getString(R.string.people)));

        recordAudioButton = findLayoutId(R.id.recordAudioButton, true);
        fragmentView = findLayoutId(R.id.fragmentView);
        ideaView = findLayoutId(R.id.ideaView);
        ideaText = findLayoutId(R.id.ideaText);
        timeText = findLayoutId(R.id.timeText);
        ideaHint = findLayoutId(R.id.ideaHint, true);
        onlineNum = findLayoutId(R.id.onlineNum);
        onlineNum.setText(MessageFormat.format("{0}{1}", currentRoomNumber, "人在线"));
        hktSetting = findLayoutId(R.id.hktSetting, true);
        baseSetting = findLayoutId(R.id.baseSetting, true);
        netStateView = findLayoutId(R.id.netState);
        imageShowView = findLayoutId(R.id.imageShowView);
        // The preview view receives isTempUrl, and its sync callback leads to syncImageBoard,
        // which loads the chosen group onto the board.
        imageShowView.setIsTempUrl(isTempUrl);
        imageShowView.setOnSyncDataForCustomerListener(this::syncImageBoard);
        videoRoomLinear = findLayoutId(R.id.videoRoomLinear);
        openVideo = findLayoutId(R.id.openVideo, true);
        fileTitle = findLayoutId(R.id.fileTitle, true);
        isHiddenLeft = PreferenceManager.getInstance().getKxbDataPreference().isHiddenLeft();
        // The open-video button only shows until the swipe hint has been confirmed once.
        openVideo.setVisibility((isHiddenLeft)?View.GONE:View.VISIBLE);
        RelativeLayout parent_view = findLayoutId(R.id.parent_view, true);
        parent_view.setLongClickable(true);
        // A right swipe on the root view opens the video room panel through leftViewRightTouch.
        parent_view.setOnTouchListener(new AIGestureListener(me) {
            @Override
            public boolean right() {
                leftViewRightTouch();
                return super.right();
            }
        });
        startTimer();
    }

    /**
     * Last availability flag passed to setTrtcUserAvailable, shared across users; onUserEnterRoom
     * reads it to decide whether the new view is shown.
     */
    private boolean available;

    /**
     * Builds the board init parameters and joins the TIC classroom for mRoomId, handing over
     * mBoardCallback so board events reach this activity.
     */
    private void joinClass() {
        mBoardCallback = new AIBoardCallback(this);

        TEduBoardController.TEduBoardInitParam mTEBInitParam = new TEduBoardController.TEduBoardInitParam();
        mTEBInitParam.smoothLevel = 0.5f;
        // The board starts with FitMode[2]; addBoardView later switches it to FitMode[1].
        mTEBInitParam.boardContentFitMode = BoardTools.FitMode[2].type;
        mTEBInitParam.isAutoHideRemoteCursor = true;
        mTEBInitParam.autoHideRemoteCursorTimeout = 500;
        mTEBInitParam.globalBackgroundColor = new TEduBoardController.TEduBoardColor(0, 0, 0, 1);
        mTEBInitParam.progressEnable = true;
        mTEBInitParam.imageTimeout = 30;
        // Brush thickness comes from preferences.
        mTEBInitParam.brushThin = PreferenceManager.getInstance().getKxbDataPreference().getBrushThin();

        TICClassroomOption option = new TICClassroomOption();
        option.classId = mRoomId;        // 课堂ID
        option.boardCallback = mBoardCallback;  // 白板回调
        option.privateMapKey = mPrivateMapKey;
        option.boardInitPara = mTEBInitParam;
        mTicManager.joinClassroom(option, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                postToast("进入房间成功:" + mRoomId);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Error code 10015 gets its own room-not-found message; every other code shows the
                // generic join failure, and the activity stays open.
                if (errCode == 10015) {
                    showDialog("房间不存在" + errCode);
                } else {
                    showDialog("进入房间失败:" + errCode);
                }
            }
        });
    }

    /**
     * Shows the error, and confirming runs the full leave flow in quitClass.
     */
    public void joinClassFail(String errMsg) {
        showTsDialog(errMsg, (v, isConfirm) -> {
            dialogDismiss();
            AISameScreenActivity.this.quitClass();
        }, null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ai_activity_same_screen_v2;
    }

    /**
     * Puts the board's render view full-size into mBoardContainer and watches its touches to tell
     * a tap from a drawing stroke; a tap toggles the control bars.
     */
    public void addBoardView() {
        View boardRenderView = mBoard.getBoardRenderView();
        boardRenderView.setPadding(0, 0, 0, 0);
        boardRenderView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
        ((WebView) boardRenderView).getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        boardRenderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {

                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        DownX = ev.getX();
                        DownY = ev.getY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Movement is summed as absolute steps per axis, so a stroke that returns
                        // to its start still counts as moved.
                        moveX += Math.abs(ev.getX() - DownX);
                        moveY += Math.abs(ev.getY() - DownY);
                        DownX = ev.getX();
                        DownY = ev.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        long time = System.currentTimeMillis() - currentMS;
                        //单击
                        if (time <= 200 && moveX <= 20 && moveY <= 20) {
                            isClick = true;
                        } else {
                            isClick = false;
                        }
                        if (isClick) {
                            boardCtrlHidden();
                        }
                }
                // Returning false leaves the event unconsumed, so the board still receives it and
                // draws.
                return false;
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mBoardContainer.addView(boardRenderView, params);
        postToast("正在使用白板：" + TEduBoardController.getVersion(), false);
        // Applied after the view is attached, overriding the fit mode given at init.
        mBoard.setBoardContentFitMode(BoardTools.FitMode[1].type);
        mBoard.setRemoteCursorVisible(false, 1);
    }

    /**
     * Static touch state, shared by all instances and written only by the board touch listener.
     */
    private static long currentMS;
    private static float DownX, DownY;
    private static float moveX, moveY;

    public void addImageFiles(String boardFileId) {
        // Passes isNew as false, so only the first file of a group gets through.
        addImageFiles(boardFileId, false);
    }

    boolean isClick;

    /**
     * Switches the board to page 0 of the given file, sets the idea text from its first material,
     * and posts the room cache info when a group is chosen. Unless isNew is set, only firstId is
     * accepted.
     */
    public void addImageFiles(String boardFileId, boolean isNew) {
        if (!StringUtils.equals(firstId, boardFileId) && !isNew) {
            return;
        }
        // A file with no boards is ignored.
        List<String> mBoardList = mBoard.getFileBoardList(boardFileId);
        if (ListUtil.isNotEmpty(mBoardList)) {

            NextStepVo nextStepVo = switchPages.get(boardFileId);
            if (nextStepVo == null) {
                nextStepVo = new NextStepVo();
                switchPages.put(boardFileId, nextStepVo);
            }
            mBoard.switchFile(boardFileId, mBoardList.get(0), 0);
            if (fileMaterials != null && !ListUtil.isEmpty(fileMaterials.get(boardFileId))) {
                String text = fileMaterials.get(boardFileId).get(0).text;
                ideaText.setText(!TextUtils.isEmpty(text) ? text : "");
            } else {
                ideaText.setText("");
            }

            // Records which file and picture group the room shows, so a later start can restore
            // them through roomCacheInfo. No response listener is passed.
            if (listBean != null) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("boardFileId", boardFileId);
                params.put("pictureGroupId", listBean.id);
                params.put("roomId", mRoomId);
                AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/room/cache/info/set"), params, null, String.class);
            }

        }
    }

    /**
     * Destroys the classroom; on success the board controller is reset. Both outcomes finish the
     * activity.
     */
    public void destroyClassroomClick() {
        showPageTranLoadingView();
        mTicManager.destroyClassroom(mRoomId, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                hiddenPageLoadingView();
                postToast("销毁房间成功: " + mRoomId);
                TEduBoardController boardController = mTicManager.getBoardController();
                if (boardController != null) {
                    boardController.reset();
                }
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                hiddenPageLoadingView();
                postToast("销毁房间失败: " + mRoomId + " err:" + errCode + " msg:" + errMsg);
                finish();
            }
        });
    }

    /**
     * Cleared by txQuitClass, so dismissing the group during the host's own leave shows no extra
     * dialog.
     */
    private boolean isShowDismissDialog = true;

    @Override
    public void onMyGroupDismissed(String groupId, String groupName) {
        if (!isShowDismissDialog) {
            return;
        }
        showTsDialog(getString(R.string.dismiss_group_ts), (v, isConfirm) -> {
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
            AISameScreenActivity.this.quitClass();
        });
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
        //自己的网络
        if (!TextUtils.isEmpty(trtcQuality.userId) && !TextUtils.equals(trtcQuality.userId, mUserID)) {
            return;
        }
        // Unknown quality (0) leaves the icon as it is. Quality 1 or 2 maps to state 1 (good icon),
        // 3 maps to 2 (normal icon), and anything else maps to 3 (bad icon).
        int quality = 3;
        switch (trtcQuality.quality) {
            case 0:
                return;
            case 1:
            case 2:
                quality = 1;
                break;
            case 3:
                quality = 2;
                break;
        }
        // The per-user list is only logged, for entries with no user id or the local one.
        if (ListUtil.isNotEmpty(arrayList)) {
            for (TRTCCloudDef.TRTCQuality userQuality : arrayList) {
                if (!TextUtils.isEmpty(userQuality.userId) && !TextUtils.equals(userQuality.userId, mUserID)) {
                    continue;
                }
                Utils.showLogError("TAG", "var2 : " + userQuality.quality);
            }
        }
        refreshNetUI(quality);
    }

    /**
     * Sets the signal icon. On the bad state it also shows the bad-network toast, with netBadCount
     * spacing repeats.
     */
    public void refreshNetUI(int state) {
        if (netState == state) {
            return;
        }
        if (state == 1 || state == 2) {
            isTimer = false;
        }
        if (state == 1) {
            netStateView.setImageResource(R.mipmap.ai_ic_signal_good);
        } else if (state == 2) {
            netStateView.setImageResource(R.mipmap.ai_ic_signal_normal);
        } else {
            netStateView.setImageResource(R.mipmap.ai_ic_signal_bad);
            // The toast appears on the first bad report (count -1) and then whenever the room
            // timer has counted to exactly 10. For example, after one bad report isTimer is set,
            // ten ticks bring the count to 10, and the next bad report toasts again and resets the
            // count to 0.
            if (netBadCount == 10 || netBadCount == -1) {
                postLongToast(getString(R.string.net_status_bad), true);
            }
            if (netBadCount >= 10) {
                netBadCount = 0;
            }
            isTimer = true;
        }
    }

    /**
     * Starts at -1 so the first bad report toasts at once.
     */
    private int netBadCount = -1;

    /**
     * Counts room time in seconds over a 6-hour countdown (21,600,000 ms with 1,000 ms ticks).
     * While the network is bad, each tick also advances netBadCount.
     */
    private void startTimer() {
        roomTime = 0;
        countDownTimer = new CountDownTimer(6 * 60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isTimer) {
                    netBadCount++;
                }
                roomTime++;
                timeText.setText(Utils.timeConversion(roomTime));
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Drops the saved image group, puts the cover image on the board and hides both page arrows.
     */
    private void addDefaultBack() {
        PreferenceManager.getInstance().getKxbDataPreference().removeByKey("KXBHKT_SaveBoardText");
        mBoard.setBackgroundImage(coverImage, BoardTools.FitMode[1].type);
        previousPage.setVisibility(View.INVISIBLE);
        nextPage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLocalRecordBegin(int errCode, String sdkLogPath) {

    }

    @Override
    public void onLocalRecordComplete(int errCode, String filePath) {

    }

    public void dialogDismiss() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        Log.e("TAG", "进入 :" + userId);
        onUserEnterRoom(userId);
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        onUserLeaveRoom(userId, reason);
    }

    /**
     * For each remote member, its grid view is made visible and then onMemberLeave is called with
     * false, the same pair onUserEnterRoom uses. The video panel is refreshed at the end.
     */
    @Override
    public void onTICMemberJoin(List<String> userList) {
        Log.e("TAG", "userList :" + userList);

        View txCloudVideoView;
        for (String userId : userList) {
            if (!userId.equals(mUserID)) {
                txCloudVideoView = mTrtcRootView.onMemberEnter(userId);
                if (txCloudVideoView != null) {
                    txCloudVideoView.setVisibility(View.VISIBLE);
                }
                mTrtcRootView.onMemberLeave(userId, false);

                postToast(userId + " join.", false);
            }
        }
        videoRoomLinear.refreshVideoData();
    }

    @Override
    public void onTICMemberQuit(List<String> userList) {
        String userId;
        Log.i("TAG", "onTICMemberQuit:" + userList);
        for (int i = 0; i < userList.size(); i++) {
            userId = userList.get(i);
            mTrtcCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            mTrtcCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB);
            mTrtcRootView.onMemberLeave(userId);
        }
        videoRoomLinear.refreshVideoData();
    }

    @Override
    public void onTICVideoDisconnect(int errCode, String errMsg) {

    }

    @Override
    public void onTICClassroomDestroy() {

    }

    /**
     * Second step of leaving. It drops the saved group, turns off the dismiss dialog and quits the
     * classroom. Success moves on to destroyClassroomClick, and failure finishes at once.
     */
    private void txQuitClass() {
        showPageTranLoadingView();
        boolean isController = this.isController;
        PreferenceManager.getInstance().getKxbDataPreference().removeByKey("KXBHKT_SaveBoardText");
        isShowDismissDialog = false;
        mTicManager.quitClassroom(isController, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                hiddenPageLoadingView();
                destroyClassroomClick();
                postToast("退出房间: " + data, false);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                postToast("quitClassroom#onError: errCode = " + errCode + "  description " + errMsg);
                finish();
            }
        });
    }

    @Override
    public void onTICSendOfflineRecordInfo(int errCode, String errMsg) {

    }

    /**
     * Receives the entering user's id from onRemoteUserEnterRoom. It updates seat and online
     * counts, then fetches the member's profile before the grid shows the user.
     */
    public void onUserEnterRoom(String roomId) {
        try {
            // Free seats never go below 0, while the online count is not capped. For example, 49
            // seats with 1 online become 48 and 2.
            if (maxRoomNumber > 0) {
                maxRoomNumber -= 1;
            }
            currentRoomNumber += 1;
            onlineNum.setText(MessageFormat.format("{0}{1}", currentRoomNumber, "人在线"));
            shareWx.setText(MessageFormat.format("{0}{1}{2}", getString(R.string.invite_str), maxRoomNumber, getString(R.string.people)));
            mTicManager.getGroupMemberInfo(roomId, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                @Override
                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                    postToast("     --- " + v2TIMUserFullInfos.toString());
                    View txCloudVideoView = mTrtcRootView.onMemberEnter(roomId);
                    mTrtcRootView.setUserInfo(v2TIMUserFullInfos);
                    mTrtcRootView.onMemberLeave(roomId, false);
                    videoRoomLinear.refreshVideoData();
                    // The new view is only made visible when the last availability report was
                    // true.
                    if (txCloudVideoView != null && available) {
                        txCloudVideoView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    postToast(code + "   " + desc);
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Gives the seat back, lowers the online count, then stops the user's sub stream and removes
     * the user from the grid with isLeft true.
     */
    public void onUserLeaveRoom(String roomId, int reason) {
        try {
            maxRoomNumber += 1;
            currentRoomNumber -= 1;
            onlineNum.setText(MessageFormat.format("{0}{1}", currentRoomNumber, "人在线"));
            shareWx.setText(MessageFormat.format("{0}{1}{2}", getString(R.string.invite_str), maxRoomNumber, getString(R.string.people)));
            setTrtcUserAvailable(roomId, false, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT, true);
        } catch (Exception e) {

        }
    }

    @Override
    public void onTICUserAudioAvailable(String roomId, boolean flag) {
        Log.i("TAG", "onTICUserAudioAvailable:" + roomId + "|" + flag);
        mTrtcRootView.setUserEnableAudio(roomId, flag);
    }

    @Override
    public void onTICUserSubStreamAvailable(String roomId, boolean flag) {
        setTrtcUserAvailable(roomId, flag, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT, false);
    }

    @Override
    public void onTICUserVideoAvailable(String roomId, boolean flag) {
        Log.i("TAG", "onTICUserVideoAvailable:" + roomId + "|" + flag);
        setTrtcUserAvailable(roomId, flag, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL, false);
    }

    /**
     * Starts or stops one remote stream in the user's grid view, and stores the flag in available
     * for onUserEnterRoom.
     */
    public void setTrtcUserAvailable(String userId, boolean isVideoAvaiable, Integer streamType, Integer fillMode, boolean isLeft) {
        Log.i("TAG", "onTICUserVideoAvailable:" + userId + "|" + isVideoAvaiable);
        TXCloudVideoView txCloudVideoView;
        available = isVideoAvaiable;
        // On availability the user's view is made visible, render parameters (no rotation, auto
        // mirror) are set and the remote view starts. Otherwise the stream stops and the member
        // leaves the grid.
        if (isVideoAvaiable) {
            txCloudVideoView = mTrtcRootView.onMemberEnter(userId);
            if (txCloudVideoView != null) {
                TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
                params.fillMode = fillMode;
                params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
                params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO;
                txCloudVideoView.setVisibility(View.VISIBLE);
                mTrtcCloud.setRemoteRenderParams(userId, streamType, params);
                mTrtcCloud.startRemoteView(userId, streamType, txCloudVideoView);
                txCloudVideoView.setUserId(userId);
            }
        } else {
            mTrtcCloud.stopRemoteView(userId, streamType);
            mTrtcRootView.onMemberLeave(userId, isLeft);
        }
        videoRoomLinear.refreshVideoData();
    }

    /**
     * Toggles local audio recording. Starting asks the server for a record id, then records to a
     * timestamped .aac file and starts the record timer. Stopping posts the file details, stops
     * recording and resets the button.
     */
    public void startLocalRecording() {
        if (!requestSavePermissions()) {
            return;
        }
        moreSwitch.setVisibility(View.GONE);
        // The flag is flipped first, and the branches below undo it when starting cannot go ahead.
        isRecordAudio = !isRecordAudio;
        if (isRecordAudio) {
            // Recording needs local audio capture to be running; otherwise the flag is reverted
            // and a hint is shown.
            if (mEnableAudioFlag) {
                isRecordAudio = false;
                showCenterToast(getString(R.string.please_open_audio));
                return;
            }
            showPageTranLoadingView();
            ArrayMap<String, Object> params = new ArrayMap<>(1);
            params.put("roomId", mRoomId);
            params.put("unionId", mUnionId);
            AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/audio/add"), params,
                    new NetResultListener<AudioRecordResult>() {
                        @Override
                        public void onSuccess(AudioRecordResult bean) {
                            hiddenPageLoadingView();
                            recordId = bean.id;
                            File file = AIStorageUtils.getAudioRecordDirectory(me,
                                    mUserID, mRoomId);
                            // Without an audio directory the toggle is reverted and the button
                            // deselected.
                            if (file == null) {
                                moreSwitch.setVisibility(View.VISIBLE);
                                isRecordAudio = !isRecordAudio;
                                recordAudioButton.setSelected(isRecordAudio);
                                postToast(getString(R.string.save_position_fail), true);
                                return;
                            }
                            // Named by the current time in milliseconds, so each start writes a
                            // new file.
                            fileName = Calendar.getInstance().getTimeInMillis() + ".aac";
                            filePath = file.getAbsolutePath() + "/" + fileName;
                            try {
                                File file1 = new File(filePath);
                                File parentFile = file1.getParentFile();
                                // Creates the parent folders when missing; errors are ignored, so
                                // a failed mkdirs still reaches startAudioRecording.
                                if (parentFile != null && !parentFile.exists()) {
                                    parentFile.mkdirs();
                                }
                            } catch (Exception e) {

                            }
                            TRTCCloudDef.TRTCAudioRecordingParams param = new TRTCCloudDef.TRTCAudioRecordingParams();
                            param.filePath = filePath;
                            mTrtcCloud.startAudioRecording(param);
                            recordAudioButton.setSelected(isRecordAudio);
                            startRecordTimer();
                        }

                        @Override
                        public void onFail(String errorMessage, boolean isFailed) {
                            isRecordAudio = false;
                            postToast(errorMessage, true);
                            hiddenPageLoadingView();
                        }

                        @Override
                        public void onNoData() {
                            isRecordAudio = false;
                            hiddenPageLoadingView();
                            postToast(getString(R.string.service_error), true);
                        }
                    }, AudioRecordResult.class);
        } else {
            // Reports the local path, record id, elapsed seconds and file name to the edit
            // endpoint. The response only produces a toast.
            ArrayMap<String, Object> params = new ArrayMap<>(1);
            params.put("fileUrl", filePath);
            params.put("id", recordId);
            params.put("duration", recordTime);
            params.put("fileName", fileName);
            recordAudioButton.setSelected(isRecordAudio);
            AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/audio/edit"), params,
                    new NetResultListener<AudioRecordResult>() {
                        @Override
                        public void onSuccess(AudioRecordResult bean) {
                            postToast("存储音频成功");
                        }

                        @Override
                        public void onFail(String errorMessage, boolean isFailed) {
                            postToast("存储音频错误:" + errorMessage);
                        }

                        @Override
                        public void onNoData() {
                            postToast("存储音频成功无数据返回");
                        }
                    }, AudioRecordResult.class);
            mTrtcCloud.stopAudioRecording();
            // The button was just deselected above, so the save-location toast always shows here.
            if (!recordAudioButton.isSelected()) {
                showCenterLongToast(getString(R.string.save_ts) + filePath, true);
            }
            recordAudioButton.setText(R.string.start_record_audio);
            countRecordDownTimerCancel();
        }
    }

    /**
     * Resets the elapsed seconds and starts a 6-hour, 1-second countdown only when none exists.
     * When it finishes while still recording, startLocalRecording runs again and takes the stop
     * branch.
     */
    private void startRecordTimer() {
        recordTime = 0;
        if (countDownTimerRecord == null) {
            countDownTimerRecord = new CountDownTimer(6 * 60 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    recordTime++;
                    recordAudioButton.setText(Utils.timeConversion(recordTime));
                }

                @Override
                public void onFinish() {
                    if (isRecordAudio) {
                        startLocalRecording();
                    }
                }
            }.start();
        }
    }

    private void countRecordDownTimerCancel() {
        // Nulls the timer so startRecordTimer creates a fresh one next time.
        if (countDownTimerRecord != null) {
            countDownTimerRecord.cancel();
            countDownTimerRecord = null;
        }
    }

    private void countDownTimerCancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Publishes the mute state through sendMessageOrSetProfile under UserProfile[1].key. Only
     * after that succeeds are all remote streams muted locally; when muting, every other user is
     * also marked silent in the grid. Errors show a toast with the code and reach listener.fail.
     */
    public void muteRemoteAudio(boolean isMute, MuteRemoteCtrlListener listener) {
        if (mTrtcCloud == null) {
            return;
        }
        String profileKey = !isMute ? "kbao-audio-open" : "kbao-audio-close";
        sendMessageOrSetProfile(Constant.UserProfile[1].key, profileKey, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                mTrtcCloud.muteAllRemoteAudio(isMute);
                if (isMute) {
                    mTrtcRootView.setAllUserEnableAudio(false, mUserID);
                }
                if (listener != null) {
                    listener.success();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                showCenterToast(getString(R.string.close_remote_audio_fail) + " " + getString(R.string.error_code) + errCode);
                if (listener != null) {
                    listener.fail(errMsg);
                }
            }
        });
    }

    /**
     * Publishes a brush state under UserProfile[2].key: isOpen true sends "kbao-brush-close" and
     * false sends "kbao-brush-open". Only the listener is told the outcome.
     */
    public void setAccessibleUsers(boolean isOpen, MuteRemoteCtrlListener listener) {
        if (mBoard == null) {
            return;
        }
        String profileKey = !isOpen ? "kbao-brush-open" : "kbao-brush-close";
        sendMessageOrSetProfile(Constant.UserProfile[2].key, profileKey, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null) {
                    listener.success();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                showCenterToast(getString(R.string.no_use_pen_fail) + " " + getString(R.string.error_code) + errCode);
                if (listener != null) {
                    listener.fail(errMsg);
                }
            }
        });
    }

    /**
     * Null or empty lists are dropped; anything else goes to mResultHandler as message 1.
     */
    public void userVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumeInfos, int totalVolume) {
        if (volumeInfos != null && volumeInfos.size() > 0) {
            Message message = new Message();
            message.what = 1;
            message.obj = volumeInfos;
            mResultHandler.sendMessage(message);
        }
    }

    /**
     * Runs only while mEnableAudioFlag is true. It turns on 300 ms volume callbacks with voice
     * detection, starts local audio and clears the flag, so a second call does nothing until
     * stopLocalAudio.
     */
    private void enableAudioSwitch() {
        if (mTrtcCloud != null) {
            if (mEnableAudioFlag) {
                TRTCCloudDef.TRTCAudioVolumeEvaluateParams params = new TRTCCloudDef.TRTCAudioVolumeEvaluateParams();
                params.interval = 300;
                params.enableVadDetection = true;
                params.enablePitchCalculation = false;
                params.enableSpectrumCalculation = false;
                mTrtcCloud.enableAudioVolumeEvaluation(true, params); //设置是否回调音量
                mTrtcCloud.startLocalAudio(0);
                mEnableAudioFlag = false;
            }
        }
    }

    private void removeBoardView() {
        if (null != mBoard) {
            View v = mBoard.getBoardRenderView();
            if (null != mBoardContainer && null != v) {
                mBoardContainer.removeView(v);
            }
        }
    }

    /**
     * The active icon shows only when lacksPermissions returns true and enable is set; every other
     * case shows the off icon at index 6.
     */
    private void changeAudioUI(boolean enable) {
        mTrtcRootView.setUserEnableAudio(mUserID, enable);
        if (lacksPermissions(PermissionUtils.RECORD_AUDIO_PERMISSION) && enable) {
            microphone.setImageResource(BoardTools.mipmap_2[0]);
        } else {
            microphone.setImageResource(BoardTools.mipmap_2[6]);
        }
    }

    /**
     * Stops the camera preview and local audio; called from onDestroy when finishing.
     */
    private void unInitTrtc() {
        if (mTrtcCloud != null) {
            mTrtcCloud.stopLocalPreview();
            stopLocalAudio();
        }
    }

    /**
     * A false lacksPermissions result shows the off icon; a true one starts local audio capture.
     */
    private void requestPermissions() {
        if (!lacksPermissions(PermissionUtils.RECORD_AUDIO_PERMISSION)) {
            microphone.setImageResource(BoardTools.mipmap_2[6]);
        } else {
            enableAudioSwitch();
        }
    }

    /**
     * Until the hint has been confirmed, a dialog explains the gesture; confirming persists the
     * choice, hides the open-video button and opens the panel. After that, the panel opens
     * straight away.
     */
    private void leftViewRightTouch() {
        Utils.showLogError("TAG", "向右侧滑");
        if (!isHiddenLeft) {
            showTsDialog("右滑可打开视频聊天室", (v, isConfirm) -> {
                isHiddenLeft = true;
                PreferenceManager.getInstance().getKxbDataPreference().setHiddenLeft(true);
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                openVideo.setVisibility(View.GONE);
                videoRoomLinear.showView(mTrtcRootView);
            });
        } else {
            videoRoomLinear.showView(mTrtcRootView);
        }
    }

    /**
     * 关闭本地音频
     */
    private void stopLocalAudio() {
        // Setting the flag lets enableAudioSwitch start capture again later.
        mEnableAudioFlag = true;
        mTrtcCloud.stopLocalAudio();
    }

    /**
     * Despite its name, the flag selects the camera: true shows the local preview with fixed
     * encoder settings, and false stops it and shows the avatar. The videoCtrl button always
     * mirrors mEnableCamera, not the argument.
     */
    public void startLocalVideo(boolean showBottomCtrl) {
        if (mTrtcCloud != null) {
            String userId = mUserID;
            TXCloudVideoView txCloudVideoView = mTrtcRootView.getCloudVideoViewByUseId(userId);
            AIVideoImageView txCloudImageView = mTrtcRootView.getCloudImageViewByUseId(userId);
            txCloudVideoView.setUserId(userId);
            txCloudImageView.setUserId(userId);
            videoCtrl.setSelected(mEnableCamera);
            if (showBottomCtrl) {
                txCloudVideoView.setVisibility(View.VISIBLE);
                txCloudImageView.setVisibility(View.GONE);

                // Landscape encoding at resolution value 7, 15 fps, with a 550 target and 330
                // minimum bitrate.
                TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
                encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
                encParam.videoResolution = 7;
                encParam.videoFps = 15;
                // 设置视频编码码率
                encParam.videoBitrate = 550;
                encParam.minVideoBitrate = 330;
                mTrtcCloud.setVideoEncoderParam(encParam);
                mTrtcCloud.setGravitySensorAdaptiveMode(2);
                mTrtcCloud.startLocalPreview(mEnableFrontCamera, txCloudVideoView);
            } else {
                txCloudVideoView.setVisibility(View.GONE);
                txCloudImageView.setVisibility(View.VISIBLE);
                mTrtcRootView.setAvatarUrl(txCloudImageView.getAvatarUrl(), mGender, txCloudImageView);
                mTrtcCloud.stopLocalPreview();
            }
        }
    }

    /**
     * A style of -1 triggers a fetch of the server settings, which are only saved to preferences.
     * The given values are still passed to the beauty manager in this call.
     */
    public void setBeauty(int beautyStyle, int beautyLevel, boolean isSharpening) {
        if (beautyStyle == -1) {
            getNetBeautyParam();
        }
        mBeautyManager.setBeautyStyle(beautyStyle);
        mBeautyManager.setBeautyLevel(beautyLevel);
        mBeautyManager.enableSharpnessEnhancement(isSharpening);
    }

    /**
     * Does nothing when beauty is turned off in preferences. Otherwise it fetches the user's
     * beauty settings and stores them, hiding the loading view on every outcome.
     */
    public void getNetBeautyParam() {
        if (!PreferenceManager.getInstance().getKxbDataPreference().isOpenBeauty()) {
            return;
        }
        showPageTranLoadingView();
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        params.put("userId", mUserID);
        AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/user/beauty/get"), params,
                new NetResultListener<BeautyBean>() {
                    @Override
                    public void onSuccess(BeautyBean bean) {
                        hiddenPageLoadingView();
                        PreferenceManager.getInstance().getKxbDataPreference().saveBeautyData(bean);
                    }

                    @Override
                    public void onFail(String errorMessage, boolean isFailed) {
                        hiddenPageLoadingView();
                    }

                    @Override
                    public void onNoData() {
                        hiddenPageLoadingView();
                    }
                }, BeautyBean.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 18) {
            Uri uri = data == null ? null : data.getData();
            if (uri != null) {
                showPageTranLoadingView();
                String filePath = ImageUtils.getCameraImage(me, uri);
                if (!TextUtils.isEmpty(filePath)) {
                    ImageUtils.compress(me, filePath, new ImageCompressUpload() {
                        @Override
                        public void complete(String path) {
                            hiddenPageLoadingView();
                            if (imageShowView == null) {
                                postToast(getString(R.string.page_param_loss), true);
                                return;
                            }
                            imageShowView.showView(me, true, path, (baseParam, rotate) ->
                            {
                                // When isTempUrl is not "1", the board loads the local path with
                                // baseParam and rotate appended. When it is "1", the rotate
                                // endpoint returns a new URL built with
                                // Constant.BASE_IMAGE_PROCESS plus the rotation, and that URL
                                // becomes the background.
                                if (!TextUtils.equals("1", isTempUrl)) {
                                    mBoard.setBackgroundImage(path + baseParam + rotate, BoardTools.FitMode[1].type);
                                } else {
                                    List<ArrayMap<String, String>> objects = new ArrayList<>(1);
                                    ArrayMap<String, String> obt = new ArrayMap<>();
                                    obt.put("id", "0");
                                    obt.put("url", path);
                                    objects.add(obt);
                                    ArrayMap<String, Object> params = new ArrayMap<>(1);
                                    params.put("urls", objects);
                                    params.put("rotate", MessageFormat.format("{0}{1}", Constant.BASE_IMAGE_PROCESS, rotate));
                                    AIHttpHelper.getInstance().postArray(ScreenApi.getRootUrlWithSubPath("/upload/rotate/url"), params, new NetArrayListResultListener<IdUrlVo>() {
                                        @Override
                                        public void onSuccess(List<IdUrlVo> list) {
                                            if (ListUtil.isEmpty(list)) {
                                                ToastUtils.getInstance().toast(me, "获取图片失败！");
                                                return;
                                            }
                                            String url = list.get(0).url;
                                            mBoard.setBackgroundImage(url, BoardTools.FitMode[1].type);
                                        }

                                        @Override
                                        public void onFail(String errorMessage, boolean isFailed) {
                                            ToastUtils.getInstance().toast(me, errorMessage);
                                        }

                                        @Override
                                        public void onNoData() {
                                            ToastUtils.getInstance().toast(me, "获取图片失败");
                                        }
                                    }, IdUrlVo.class);
                                }
                            });
                        }

                        @Override
                        public void fail(String msg) {
                            hiddenPageLoadingView();
                            postToast(msg, true);
                        }
                    });
                } else {
                    hiddenPageLoadingView();
                    postToast(getString(R.string.select_photo_fail));
                }
            } else {
                hiddenPageLoadingView();
                postToast(getString(R.string.select_photo_fail));
            }
        }
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.drawClear) {
            moreSwitch.setVisibility(View.GONE);
            if (mBoard != null) {
                mBoard.clear(false);
            }
        } else if (view.getId() == R.id.fileTitle) {

        } else if (view.getId() == R.id.addH5File) {
            // An open blank board is closed first, so the picked material lands on the board that
            // was shown before it.
            if (!TextUtils.isEmpty(boardId)) {
                closeBoard();
            }
            changeIdeaStatus(false);
            boardCtrlHidden();
            AIMaterialFragment_v2 fragment = new AIMaterialFragment_v2();
            setFragmentLayoutId(R.id.fragmentView);
            JumpParameter parameter1 = new JumpParameter();
            parameter1.put("USER_ID", mUserID);
            getFragmentChangeUtil();
            jump(fragment, R.anim.ai_push_top_in, R.anim.ai_push_top_out, parameter1, parameter -> {
                // params is rebuilt on every picker result, so a later shareScreen or
                // syncImageBoard posts only this material.
                params.clear();
                params.put("roomId", mRoomId);
                shareScreenView.setVisibility(View.GONE);
                materialType = parameter.getString("MATERIAL_TYPE", "");
                if (TextUtils.isEmpty(materialType)) {
                    return;
                }
                boolean hasSourceData = true;
                // Images store the group in listBean, fill params from it and open the rotation
                // preview; its sync callback later loads the pages. An empty group counts as no
                // data.
                if (TextUtils.equals("MATERIAL_IMAGES", materialType)) {
                    listBean = (MaterialGroupListBean) parameter.get("IMAGE_FILES");
                    if (listBean == null || ListUtil.isEmpty(listBean.getMaterialList())) {
                        hasSourceData = false;
                    } else {
                        params.put("sourceId", listBean.id);
                        params.put("sourceName", listBean.title);
                        params.put("sourceType", listBean.explainSourceType);
                        String json = GsonParseUtil.getInstance().getJson(listBean);
                        params.put("sourceDescribe", json);
                        imageShowView.showView(me, true, listBean.coverUrl, isTempUrl);
                    }
                } else if (TextUtils.equals("MATERIAL_VIDEO", materialType)) {

                } else {
                    imageShowView.hidden();
                    changeAgoBoardId = mBoard.getCurrentBoard();
                    changeAgoFileId = mBoard.getCurrentFile();
                    kbPageBean = (KbPageBean) parameter.get("h5_bean");
                    if (kbPageBean != null) {
                        params.put("sourceName", kbPageBean.name);
                        params.put("sourceId", kbPageBean.id);
                        params.put("sourceType", kbPageBean.selectId);
                        params.put("sourceDescribe", GsonParseUtil.getInstance().getJson(kbPageBean));
                        AIThreadPoolUtils.runOnUiThread(() -> {
                            mBoard.setDataSyncEnable(false);
                            mBoard.addBoard(kbPageBean.detailUrl,
                                    BoardTools.boardImageFitMode[2].type,
                                    BoardTools.TEduBoardBackgroundType[0].type, true);
                            shareScreenView.setVisibility(View.VISIBLE);
                        });
                    } else {
                        hasSourceData = false;
                    }
                }
                if (!hasSourceData) {
                    postToast(getString(R.string.material_isnull), true);
                }
            });
        } else if (view.getId() == R.id.shareScreen) {
            // Reports the explained material, then for H5 pages deletes the preview board, turns
            // sync back on, returns to the saved board or the cover, and opens the page in
            // AIShowProductActivity.
            shareScreenView.setVisibility(View.GONE);
            AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/explain/add"), params, null, String.class);
            if (TextUtils.equals("h5", materialType)) {
                //开辟空白画板
                AIThreadPoolUtils.runOnUiThread(() -> {
                    mBoard.deleteBoard(mBoard.getCurrentBoard());
                    mBoard.setDataSyncEnable(true);
                    if (kbPageBean == null) {
                        return;
                    }
                    resetCtrl();
                    String boardId = changeAgoBoardId;
                    if (!StringUtils.isEmpty(boardId) && !StringUtils.contains(boardId, "#DEFAULT")) {
                        mBoard.gotoBoard(boardId);
                    } else {
                        addDefaultBack();
                    }
                    if (mEnableCamera) {
                        startLocalVideo(false);
                    }
                    // Camera and mic are turned off while the product page is open. The previous
                    // mic state travels in the parameters and is restored from the returned value,
                    // and the camera comes back when it was on.
                    boolean enableAudio = mEnableAudio;
                    if (enableAudio) {
                        audioSwitch(false);
                    }
                    JumpParameter parameter = new JumpParameter();
                    parameter.put("USER_ID", mUserID);
                    parameter.put("USER_SIG", mUserSig);
                    parameter.put("USER_ROOM", mRoomId);
                    parameter.put("IS_START_MIC_PHONE", enableAudio);
                    parameter.put("audio_flag", mEnableAudioFlag);
                    parameter.put("webViewUrl", kbPageBean.detailUrl);
                    parameter.put("webTitle", kbPageBean.name);
                    jump(AIShowProductActivity.class, parameter, parameter1 -> {
                        if (parameter1 != null) {
                            boolean isStartMic = parameter1.getBoolean("IS_START_MIC_PHONE", false);
                            if (mEnableCamera) {
                                startLocalVideo(true);
                            }
                            audioSwitch(isStartMic);
                        }
                    });
                });
            }
        } else if (view.getId() == R.id.drawPen) {
            // Each click is counted on the server. A selected pen switches to tool 12 and hides
            // the more switch; an unselected one selects the pen, clears the eraser and switches
            // to tool 1.
            AIHttpHelper.getInstance().postStatistical(ScreenApi.getRootUrlWithSubPath("/mr/brush/click/count/incr"));
            if (drawPen.isSelected()) {
                drawPen.setSelected(false);
                mBoard.setToolType(BoardTools.mToolMap[12].type);
                setMoreSwitchVisible(false);
            } else {
                drawPen.setSelected(true);
                drawEraser.setSelected(false);
                mBoard.setToolType(BoardTools.mToolMap[1].type);
                setMoreSwitchVisible(true);
            }
        } else if (view.getId() == R.id.drawEraser) {
            setMoreSwitchVisible(false);
            // The eraser toggles between tool 2 and the pen tool 1, keeping exactly one of the two
            // buttons selected.
            if (drawEraser.isSelected()) {
                drawEraser.setSelected(false);
                drawPen.setSelected(true);
                mBoard.setToolType(BoardTools.mToolMap[1].type);
            } else {
                drawEraser.setSelected(true);
                drawPen.setSelected(false);
                mBoard.setToolType(BoardTools.mToolMap[2].type);
            }
        } else if (view.getId() == R.id.moreSwitch) {
            // Switches to tool 12 only when it is not already active, and deselects the pen.
            if (mBoard.getToolType() != BoardTools.mToolMap[12].type) {
                mBoard.setToolType(BoardTools.mToolMap[12].type);
                setMoreSwitchVisible(false);
                drawPen.setSelected(false);
            }
        } else if (view.getId() == R.id.micphoneView) {
            if (requestAudioPermissions()) {
                // Flips the wanted mic state and applies it, only after the audio permission check
                // passes.
                audioSwitch(mEnableAudio = !mEnableAudio);
            }
        } else if (view.getId() == R.id.previousPage) {
            // Clicks go through RxUtils.rxViewClick with a 500 ms window. A cleared isPreviousPage
            // steps back inside the file; a set one jumps to the last board of the previous file
            // in fileMaterials and then clears the flag.
            RxUtils.getInstance().rxViewClick(view, 500, unit -> {
                NextStepVo nextStepVo = switchPages.get(mBoard.getCurrentFile());
                if (nextStepVo == null) {
                    return;
                }
                if (!nextStepVo.isPreviousPage) {
                    mBoard.prevStep();
                } else {
                    if (fileMaterials != null && !fileMaterials.isEmpty()) {
                        int index = fileMaterials.indexOfKey(mBoard.getCurrentFile());
                        // A current index of 0 or -1 (not found) stays at file 0, and index 2
                        // moves to 1.
                        index = index <= 0 ? 0 : index - 1;
                        String mBoardId = fileMaterials.keyAt(index);
                        List<String> mBoardList = mBoard.getFileBoardList(mBoardId);
                        if (ListUtil.isNotEmpty(mBoardList)) {
                            mBoard.switchFile(mBoardId, mBoardList.get(mBoardList.size() - 1), 0);
                        } else {
                            mBoard.switchFile(mBoardId);
                        }
                    }
                    nextStepVo.isPreviousPage = false;
                }
            });
        } else if (view.getId() == R.id.nextPage) {
            // A cleared isNextPage steps forward inside the file. A set one jumps to the first
            // board of the next file and clears the flag; on the last file nothing switches.
            RxUtils.getInstance().rxViewClick(view, 500, unit -> {
                postToast("文件id: " + mBoard.getCurrentFile());
                NextStepVo nextStepVo = switchPages.get(mBoard.getCurrentFile());
                if (nextStepVo == null) {
                    return;
                }
                if (!nextStepVo.isNextPage) {
                    mBoard.nextStep();
                } else {
                    if (fileMaterials != null && !fileMaterials.isEmpty()) {
                        int index = fileMaterials.indexOfKey(mBoard.getCurrentFile());
                        // A current file missing from fileMaterials gives -1, so it moves to file 0.
                        index += 1;
                        if (index < fileMaterials.size()) {
                            String mBoardId = fileMaterials.keyAt(index);
                            List<String> mBoardList = mBoard.getFileBoardList(mBoardId);
                            if (ListUtil.isNotEmpty(mBoardList)) {
                                mBoard.switchFile(mBoardId, mBoardList.get(0), 0);
                            } else {
                                mBoard.switchFile(mBoardId);
                            }
                        }
                    }
                    nextStepVo.isNextPage = false;
                }
            });
        } else if (view.getId() == R.id.videoCtrl) {
            // Flips the camera after the permission check, announces the new state and applies it.
            if (requestCameraPermissions()) {
                if (mEnableCamera = !mEnableCamera) {
                    postToast("开启摄像头", true);
                } else {
                    postToast("关闭摄像头", true);
                }
                startLocalVideo(mEnableCamera);
            }
        } else if (view.getId() == R.id.screenCtrl) {
            // After the risk notice is confirmed, the camera is turned off, the mic is forced on
            // and screen sharing proceeds through applyOverDraw, provided audio permission is
            // granted.
            RxUtils.getInstance().rxViewClick(view, 1000, new Consumer<Unit>() {
                @Override
                public void accept(Unit unit) throws Throwable {
                    showTsScrollDialog(getString(R.string.instructions_warning), getString(R.string.risk_warning),
                            getString(R.string.my_know_str), new AIScrollDialog.OnDialogConfirmListener() {
                                @Override
                                public void dOnClick(View v, boolean isConfirm) {
                                    if (scrollDialog != null) {
                                        scrollDialog.dismiss();
                                    }
                                    if (mEnableCamera) {
                                        postToast("关闭摄像头", true);
                                        mEnableCamera = false;
                                        startLocalVideo(mEnableCamera);
                                    }
                                    if (requestAudioPermissions()) {
                                        mEnableAudio = true;
                                        audioSwitch(mEnableAudio);
                                        trtcShareScreen.applyOverDraw();
                                    }

                                }
                            });
                }
            });
        } else if (view.getId() == R.id.drawBoard) {
            // Ignored while the H5 share prompt is visible.
            if (shareScreenView.getVisibility() == View.VISIBLE) {
                return;
            }
            AIHttpHelper.getInstance().postStatistical(ScreenApi.getRootUrlWithSubPath("/mr/whiteboard/click/count/incr"));
            // A selected button closes the blank board and hides the image preview. Otherwise the
            // current board is remembered, the toolbar hidden, and a white blank board added whose
            // id is kept in boardId.
            if (drawBoard.isSelected()) {
                closeBoard();
                if (imageShowView != null) {
                    imageShowView.hidden();
                }
            } else {
                changeIdeaStatus(false);
                boardCtrlView.setVisibility(View.GONE);
                currentBoardId = mBoard.getCurrentBoard();
                setMoreSwitchVisible(false);
                closeNewBoard.setVisibility(View.VISIBLE);
                boardId = mBoard.addBoard(null,
                        BoardTools.boardImageFitMode[2].type,
                        BoardTools.TEduBoardBackgroundType[1].type, true);
                TEduBoardController.TEduBoardColor color = new TEduBoardController.TEduBoardColor(255, 255, 255, 255);
                mBoard.setBackgroundColor(color);
                drawBoard.setSelected(true);
            }
        } else if (view.getId() == R.id.closeNewBoard) {
            // Opens the gallery for an image; the result arrives in onActivityResult with request
            // code 18.
            if (requestSavePermissions()) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                intent.setType("image/*");
                startActivityForResult(intent, 18);
            }
        } else if (view.getId() == R.id.rightOperate || view.getId() == R.id.board_view
                || view.getId() == R.id.parent_view) {
            boardCtrlHidden();
        } else if (view.getId() == R.id.settingCtrl) {
            // Expands or collapses the control menu, and the rotation animation of the button uses
            // the returned height. Collapsing also closes the idea panel and hides its hint.
            settingCtrl.setSelected(!settingCtrl.isSelected());
            int height;
            if (settingCtrl.isSelected()) {
                if (!isShowIdeaHint) {
                    ideaHint.setVisibility(View.VISIBLE);
                }
                height = AnimationUtils.expand(allCtrlMenu);
            } else {
                changeIdeaStatus(false);
                ideaHint.setVisibility(View.GONE);
                height = AnimationUtils.collapse(allCtrlMenu);
            }
            AnimationUtils.rotateAnimation(settingCtrl, height, settingCtrl.isSelected());
        } else if (view.getId() == R.id.drawIdea) {
            isIdeaOpen = !isIdeaOpen;
            changeIdeaStatus(isIdeaOpen);
        } else if (view.getId() == R.id.shareWx) {
            // With no free seats, the member-limit dialog replaces sharing.
            String msg = getString(R.string.member_over) + mLimitMember + getString(R.string.person_unit);
            if (maxRoomNumber <= 0) {
                showTsDialog(msg, (v, isConfirm) -> {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                });
                return;
            }
            String title = TextUtils.isEmpty(mNickName) ? getString(R.string.app_title) : mNickName + getString(R.string.reception_room);
            String desc = TextUtils.isEmpty(mNickName) ? getString(R.string.invitation_join) : mNickName + getString(R.string.invitation_join);
            String shareUrl = this.mShareUrl;
            // Share type 0 appends the user id as a query parameter, using & when the link already
            // has a query. A link ending in "/room" becomes "/room?userId=u1", and one ending in
            // "?a=1" becomes "?a=1&userId=u1". Share type 1 sends a mini-program page path with
            // the room and user ids filled in.
            if (mShareType == 0) {
                if (mShareUrl.contains("?")) {
                    shareUrl = String.format("%s&userId=%s", this.mShareUrl, mUserID);
                } else {
                    shareUrl = String.format("%s?userId=%s", this.mShareUrl, mUserID);
                }
                shareLinkObject(shareUrl, title, desc);
            } else if (1 == mShareType) {
                shareProgramObject("YOUR_MINI_PROGRAM_ID", "pages/white_bord/pages/index?roomID={roomId}&userId={userId}".replace("{roomId}", String.valueOf(mRoomId)).replace("{userId}", mUserID), !TextUtils.isEmpty(mNickName) ? mNickName + "邀请您加入星河会客厅" : "邀请您加入星河会客厅", "single");
            }
        } else if (view.getId() == R.id.hangUp) {
            // Hang-up is ignored while the bars are hidden, so an invisible button cannot start
            // leaving.
            if (isHiddenCtrl) {
                return;
            }
            onBackPressed();
        } else if (view.getId() == R.id.recordAudioButton) {
            startLocalRecording();
        } else if (view.getId() == R.id.ideaHint) {
            isShowIdeaHint = true;
            PreferenceManager.getInstance().getKxbDataPreference().setShowIdea(isShowIdeaHint);
            view.setVisibility(View.GONE);
        } else if (view.getId() == R.id.problemRobotButton) {
            AIHttpHelper.getInstance().postStatistical(ScreenApi.getRootUrlWithSubPath("/mr/wisdom/click/record/add"));
            ProblemFragment fragment = new ProblemFragment();
            setFragmentLayoutId(R.id.fragmentView);
            JumpParameter parameter1 = new JumpParameter();
            parameter1.put("USER_ID", mUserID);
            getFragmentChangeUtil();
            jump(fragment, R.anim.ai_push_top_in, R.anim.ai_push_top_out, parameter1, parameter -> {
            });

        } else if (view.getId() == R.id.hktSetting) {
            // Toggles the settings panel; when the panel reports itself hidden, the flag is
            // cleared so the next click opens it again.
            isShowSetting = !isShowSetting;
            baseSetting.setOnSettingShowListener(show -> {
                if (!show) {
                    isShowSetting = false;
                }
            });
            baseSetting.showSettingView(isShowSetting, AISameScreenActivity.this);
        } else if (view.getId() == R.id.openVideo) {
            // Rapid repeat clicks are dropped, and nothing happens before mTrtcRootView exists.
            if (!Utils.isFastClick()) {
                return;
            }
            if (mTrtcRootView == null) {
                return;
            }
            videoRoomLinear.showView(mTrtcRootView);
        }
    }

    /**
     * Closes the idea panel and the blank board and toggles the control bars before the H5 page
     * opens.
     */
    private void resetCtrl() {
        changeIdeaStatus(false);
        closeBoard();
        boardCtrlHidden();
    }

    private void changeIdeaStatus(boolean isOpenIdea) {
        isIdeaOpen = isOpenIdea;
        drawIdea.setSelected(isIdeaOpen);
        if (isIdeaOpen) {
            ideaView.setVisibility(View.VISIBLE);
        } else {
            ideaView.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the blank board. It restores the toolbar, deletes the blank board and every board
     * whose id ends with "#DEFAULT", resets the black background and returns to the board
     * remembered in currentBoardId.
     */
    private void closeBoard() {
        boardCtrlView.setVisibility(View.VISIBLE);
        drawBoard.setSelected(false);
        closeNewBoard.setVisibility(View.GONE);
        // The list is read before boardId's board is deleted, so it may still name that board.
        List<String> boardList = mBoard.getBoardList();
        if (!TextUtils.isEmpty(boardId)) {
            mBoard.deleteBoard(boardId);
            boardId = null;
        }
        if (!ListUtil.isEmpty(boardList)) {
            for (String id : boardList) {
                if (id.endsWith("#DEFAULT")) {
                    mBoard.deleteBoard(id);
                }
            }
        }
        TEduBoardController.TEduBoardColor color = new TEduBoardController.TEduBoardColor(0, 0, 0, 1);
        mBoard.setBackgroundColor(color);
        if (!TextUtils.isEmpty(currentBoardId)) {
            mBoard.gotoBoard(currentBoardId);
        }
    }

    /**
     * When the first file of the newly added group is reported, waits 100 ms per file in fileMaterials,
     * capped at 20 s, before switching to it. For example, 12 files wait 1,200 ms and 300 files
     * wait 20,000 ms.
     */
    public void switchImageFiles(String boardFileId) {
        if (fileMaterials.containsKey(firstId) && StringUtils.equals(boardFileId, firstId)) {
            showPageTranLoadingView();
            long ms = fileMaterials.size() * 100L;
            ms = ms > 20000 ? 20000L : ms;
            RxUtils.getInstance().startTimer(ms, aLong -> {

                hiddenPageLoadingView();
                addImageFiles(firstId);
            });
        }
    }

    public void fileTitle(View view) {

    }

    /**
     * Full leave flow. It stops an active recording, asks the server to dismiss the group, and
     * then always continues with txQuitClass, whether the request succeeds, fails or returns
     * nothing.
     */
    public void quitClass() {
        showPageTranLoadingView();
        if (isRecordAudio) {
            startLocalRecording();
        }
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        params.put("roomId", mRoomId);
        params.put("kbUserId", mUserID);
        AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/dismiss/group"), params,
                new NetResultListener<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        hiddenPageLoadingView();
                        txQuitClass();
                    }

                    @Override
                    public void onFail(String errorMessage, boolean isFailed) {
                        hiddenPageLoadingView();
                        txQuitClass();
                    }

                    @Override
                    public void onNoData() {
                        hiddenPageLoadingView();
                        txQuitClass();
                    }
                }, String.class);
    }

    /**
     * The more switch always stays hidden while the blank board is open.
     */
    private void setMoreSwitchVisible(boolean isVisible) {
        if (drawBoard.isSelected()) {
            moreSwitch.setVisibility(View.GONE);
        } else {
            moreSwitch.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Toggles the top and bottom bars. Showing the top bar from a hidden state schedules runnable
     * to hide it again after 10 s, and hiding it cancels that schedule.
     */
    private void boardCtrlHidden() {
        if (topCtrl != null) {
            if (topCtrl.getVisibility() == View.GONE) {
                if (isHiddenCtrl) {
                    mResultHandler.postDelayed(runnable, 10 * 1000);
                }
                isHiddenCtrl = false;
                AnimationUtils.showAndHiddenAnimation(topCtrl,
                        AnimationUtils.AnimationState.STATE_SHOW, 500, true);
            } else {
                isHiddenCtrl = true;
                AnimationUtils.showAndHiddenAnimation(topCtrl,
                        AnimationUtils.AnimationState.STATE_HIDDEN, 500, true);
                mResultHandler.removeCallbacks(runnable);
            }
        }
        if (bottomCtrl.getVisibility() == View.GONE) {
            AnimationUtils.showAndHiddenAnimation(onlineNum, bottomCtrl,
                    AnimationUtils.AnimationState.STATE_SHOW, 500, false);
        } else {

            AnimationUtils.showAndHiddenAnimation(onlineNum, bottomCtrl,
                    AnimationUtils.AnimationState.STATE_HIDDEN, 500, false);
        }
    }

    /**
     * Auto-hide posted by boardCtrlHidden; it hides both bars and marks them hidden, so hangUp is
     * ignored until they are shown again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isHiddenCtrl = true;
            AnimationUtils.showAndHiddenAnimation(topCtrl,
                    AnimationUtils.AnimationState.STATE_HIDDEN, 500, true);
            AnimationUtils.showAndHiddenAnimation(onlineNum, bottomCtrl,
                    AnimationUtils.AnimationState.STATE_HIDDEN, 500, false);
        }
    };

    /**
     * Reports the material, then loads listBean's pictures onto the board as fresh files. fileMaterials and
     * firstId are cleared first. When isTempUrl is not "1" the pictures go straight to
     * addSourceToBoard with rotation suffixes; otherwise rotated URLs are fetched first and
     * written back into the materials by matching id.
     */
    private void syncImageBoard(String baseParam, int rotate) {
        AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/explain/add"), params, null, String.class);
        if (listBean != null && !ListUtil.isEmpty(listBean.getMaterialList())) {
            fileMaterials.clear();
            firstId = "";
            if (!TextUtils.equals("1", isTempUrl)) {
                addSourceToBoard(baseParam, rotate);
            } else {
                List<ArrayMap<String, String>> objects = new ArrayList<>(1);
                for (MaterialListBean bean : listBean.getMaterialList()) {
                    ArrayMap<String, String> obt = new ArrayMap<>();
                    obt.put("id", bean.id);
                    obt.put("url", bean.picUrl);
                    objects.add(obt);
                }
                ArrayMap<String, Object> params = new ArrayMap<>(1);
                params.put("urls", objects);
                params.put("rotate", MessageFormat.format("{0}{1}", baseParam, rotate));
                AIHttpHelper.getInstance().postArray(ScreenApi.getRootUrlWithSubPath("/upload/rotate/url"), params, new NetArrayListResultListener<IdUrlVo>() {
                    @Override
                    public void onSuccess(List<IdUrlVo> list) {
                        if (ListUtil.isEmpty(list)) {
                            ToastUtils.getInstance().toast(me, "获取图片失败！");
                            return;
                        }
                        for (MaterialListBean bean : listBean.getMaterialList()) {
                            for (IdUrlVo idUrlVo : list) {
                                if (StringUtils.equals(idUrlVo.id, bean.id)) {
                                    bean.picUrl = idUrlVo.url;
                                }
                            }
                        }
                        addSourceToBoard(baseParam, rotate);
                    }

                    @Override
                    public void onFail(String errorMessage, boolean isFailed) {
                        ToastUtils.getInstance().toast(me, errorMessage);
                    }

                    @Override
                    public void onNoData() {
                        ToastUtils.getInstance().toast(me, "获取图片失败");
                    }
                }, IdUrlVo.class);
            }
        }
    }

    /**
     * Board file id of the first group file; addImageFiles and switchImageFiles only accept this
     * file unless told otherwise.
     */
    public String firstId;

    /**
     * Splits listBean's materials into groups of Constant.IMAGE_PAGE_SIZE and adds one image file
     * per group, recording firstId and the file-to-group mapping in fileMaterials. onMain expects the
     * grouped list onIo returns and then saves fileMaterials as JSON, which showLeftOrRight reloads.
     */
    private void addSourceToBoard(String baseParam, int rotate) {
        RxUtils.getInstance().runMain("", new ConsumerListener() {
            @Override
            public void onError(String msg) {
                Log.d("TAG", "添加文件出错：" + msg);
            }

            @Override
            public Object onIo(Object value) {
                List<List<MaterialListBean>> infos = ListUtil.fixedGrouping2(listBean.getMaterialList(), Constant.IMAGE_PAGE_SIZE);
                for (List<MaterialListBean> list : infos) {
                    List<String> addPageurls = new ArrayList<>(1);
                    for (MaterialListBean bean : list) {
                        if (!TextUtils.equals("1", isTempUrl)) {
                            // When isTempUrl is not "1", each URL gets baseParam and rotate
                            // appended; otherwise the URLs already carry the rotation.
                            addPageurls.add(bean.picUrl + baseParam + rotate);
                        } else {
                            addPageurls.add(bean.picUrl);
                        }
                    }
                    String boardFileId = mBoard.addImagesFile(addPageurls, "", false);
                    if (TextUtils.isEmpty(firstId)) {
                        firstId = boardFileId;
                    }
                    if (!fileMaterials.containsKey(boardFileId)) {
                        fileMaterials.put(boardFileId, list);
                    }
                }
                return infos;
            }

            @Override
            public void onMain(Object value) {
                List<List<MaterialListBean>> data = (List<List<MaterialListBean>>) value;
                if (ListUtil.isNotEmpty(data)) {
                    fileMaterials.containsKey(firstId);
                    String text = GsonParseUtil.getInstance().getJson(fileMaterials);
                    PreferenceManager.getInstance().getKxbDataPreference().saveJson("KXBHKT_SaveBoardText", text);

                }
            }
        });
    }


    @Override
    public void onDestroy() {
        try {
            if (isFinishing()) {
                // 退出课堂
                mTicManager.quitClassroom(true, null);
                //关闭trtc
                unInitTrtc();
                onLogoutClick();
            }
            if (trtcShareScreen != null) {
                trtcShareScreen.removeEventListener();
                trtcShareScreen.exitGroupNotify();
            }
            if (mBoardCallback != null) {
                mBoard.removeCallback(mBoardCallback);
            }
            countDownTimerCancel();
            countRecordDownTimerCancel();
            // 移除白板视图
            removeBoardView();
            // 移除监听
            mTicManager.removeEventListener(this);
            if (!TextUtils.isEmpty(boardId)) {
                closeBoard();
            }
        } catch (Exception e) {

        }
        if (isFinishing()) {
            AITICManager.getInstance().unInit();
        }
        super.onDestroy();
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        Log.e("TAG", "trtc报错信息 errCode:" + errCode + "  ，errMsg：" + errMsg);
        if (errCode == -3301 || errCode == -3316 || errCode == -3317 || errCode == -3318 || errCode == -3319 || errCode == -3320) {
            joinClassFail(errMsg);
        }
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
        // Warning 1207 alone shows the Bluetooth link failure dialog.
        if (warningCode == 1207) {
            showTsDialog(getString(R.string.bluetooth_link_fail), (v, isConfirm) -> {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onScreenCapturePaused() {

    }

    @Override
    public void onScreenCaptureResumed() {

    }

    @Override
    public void onScreenCaptureStarted() {

    }

    @Override
    public void onScreenCaptureStopped(int reason) {

    }

    @Override
    public void onBackPressed() {
        showTsDialog(getString(R.string.exit_room_ts), (v, isConfirm) -> {
            dialogDismiss();
            AISameScreenActivity.this.quitClass();
        }, v -> {

        });
    }


    @Override
    public void onResume() {
        super.onResume();
        if (topCtrl != null && isFirstResume) {
            isFirstResume = false;
            isHiddenCtrl = true;
            boardCtrlHidden();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
