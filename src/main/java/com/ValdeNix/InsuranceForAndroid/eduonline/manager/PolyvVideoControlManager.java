/*
 * Process-wide singleton that owns one PolyvVideoView and a playlist of course media, tracks which
 * entry is playing and in which mode, and reports watch events and learning time to the server.
 * Callers create the view through getVideo or getNewVideo, then start playback with playThisMedia
 * (one item pushed to the front) or playIndex (an existing list entry); both set playCurrentIndex
 * before loading the vid. Every getPlaying* getter and both sensor-bean builders read playList at
 * playCurrentIndex, and freshCurrentIndex resyncs that index from the view's current vid after the
 * list changes. startUpDataProgress posts progress every 10 seconds, and destroyView(Context)
 * posts a final report before releasing the view and resetting all state.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.manager;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PlayListResult;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduCourseFinishWatchSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduCourseStartWatchSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.EduSensorUtil;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class PolyvVideoControlManager {

    /**
     * Values stored in videoContentType: playIndex sets 2, and playThisMedia sets 1.
     */
    public static final int PLAY_LIST_VIDEO = 2;
    public static final int PLAY_DETAIL_VIDEO = 1;
    /**
     * 初始
     */
    public static final int VIDEO_STATE_INIT = 0;
    /**
     * 播放中
     */
    public static final int VIDEO_STATE_PLAYING = 1;
    /**
     * 暂停
     */
    public static final int VIDEO_STATE_PAUSE = 2;

    //视频播放顺序
    /**
     * 列表播放
     */
    public static final int VIDEO_CYCLE_LIST = 1;
    /**
     * 列表单曲
     */
    public static final int VIDEO_CYCLE_SINGLE = 2;
    /**
     * 播放列表
     */
    public static final int VIDEO_PLAY_LIST = 3;
    /**
     * 单个播放
     */
    public static final int VIDEO_PLAY_ONCE = 4;

    /**
     * Set by initPolyvVideoView; when true, start and finish watch events are sent through
     * EduSensorUtil.
     */
    public boolean sensorEnabled;
    /**
     * Guards the final upload in stopUpDataProgress, which sets it to true so that the report goes
     * out once per run; startUpDataProgress sets it back to false.
     */
    public boolean complete = false;


    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call; JVM class initialisation makes that creation happen once.
     */
    public static class PolyvVodeoManagerHolder {
        public static PolyvVideoControlManager instance = new PolyvVideoControlManager();

        public static PolyvVideoControlManager getInstance() {
            return instance;
        }
    }

    /**
     * Every screen shares this instance, so the playlist, the view and the state fields below are
     * shared across them.
     */
    public static PolyvVideoControlManager getInstance() {
        return PolyvVodeoManagerHolder.getInstance();
    }

    /**
     * Ordered queue of media entries; playCurrentIndex points into it. Because it is a LinkedList,
     * each get(i) walks the list.
     */
    public LinkedList<PlayListResult.BodyBean> playList = new LinkedList<>();
    /**
     * Null until initPolyvVideoView runs and again after destroyView; most methods do nothing
     * while it is null.
     */
    public PolyvVideoView videoView = null;
    public String playingCourseId;
    /**
     * Position of the current entry in playList, or -1 when no entry is selected.
     */
    public int playCurrentIndex = -1;
    /**
     * Holds one of the VIDEO_STATE_* values.
     */
    public int videoState;
    public boolean showVideo;
    /**
     * 1单个 2列表
     */
    public int videoContentType;

    /**
     * Free-text label sent as "source" with each progress report; playThisMedia also reads it to
     * decide on auto-continue.
     */
    public String source = "";
    public String playId;
    /**
     * playIndex sets this to "0"; playThisMedia takes it from its caller. It is sent with each
     * progress report.
     */
    public String orginSource;
    /**
     * Set to the pvId of the item passed to playThisMedia, and sent only when non-empty.
     */
    public String sourceId;
    /**
     * Stored for reference only; the listeners set on the view call the captured parameter, not
     * this field.
     */
    public IPolyvOnPlayPauseListener onPlayPauseListener;

    /**
     * Holds a playback-order mode (VIDEO_CYCLE_* or VIDEO_PLAY_*), not a VIDEO_STATE_* value; it
     * starts as list cycling.
     */
    public int videoStateCurrent = PolyvVideoControlManager.VIDEO_CYCLE_LIST;

    public int getVideoState() {
        return videoState;
    }

    /**
     * 添加播放列表
     */
    public void addPlayList(PlayListResult.BodyBean bodyBean) {
        // addFirst puts the new item at index 0, which playThisMedia relies on when it sets
        // playCurrentIndex to 0; existing entries shift up by one.
        playList.addFirst(bodyBean);
    }

    public void addPlayList(List<PlayListResult.BodyBean> bodyBean) {
        // Appends to the end and leaves playCurrentIndex untouched.
        playList.addAll(bodyBean);
    }

    public final void clearPlayState() {

    }

    public final void clearPlayList() {
        if (playList != null) {
            playList.clear();
        }

        // Sets the index to -1 only while a view exists; with no view the index is left as it was.
        freshCurrentIndex();
    }

    /**
     * 当删除item,
     */
    public void deleteItem(Context context, int index, String goodsId) {

        if (playList != null) {
            // Entries with courseType "2" are removed as a group by goodsId, so several entries
            // may disappear; other entries lose only the item at index. An out-of-range index
            // throws here.
            if (TextUtils.equals(playList.get(index).courseType, "2")) {
                removeGoodsItems(goodsId);
            } else {
                playList.remove(index);
            }
        }

        // Removal shifts positions, so the index is recomputed by matching the view's current vid.
        freshCurrentIndex();
        // Playback continues only when entries remain, the view is playing and videoStateCurrent
        // equals 1. If the playing entry is still listed it keeps playing; otherwise the entry that
        // now sits at the deleted position plays next, wrapping to 0 when the deleted entry was
        // last: with 3 entries, deleting index 2 leaves size 2, and 2 > 1 selects index 0.
        if (!ListUtil.isEmpty(playList) && polyvVideoIsPlaying() && getVideoStateCurrent() == VIDEO_CYCLE_LIST) {
            if (playCurrentIndex != -1) {
                // The playing entry is still in the list, so it keeps playing.
            } else if (index > (playList.size() - 1)) {
                playIndex(context, 0);
            } else {
                playIndex(context, index);
            }
        } else {
            // When these conditions do not hold, playback is paused rather than advanced.
            if (playList != null) {
                pauseVideo();
            } else {
                destroyView();
            }
        }


    }

    /**
     * Sends the finish event with the application context, stops the timer without a final upload,
     * releases the view and resets all playback state; does nothing when no view exists.
     */
    public void destroyView() {
        if (videoView != null) {
            if (sensorEnabled) {
                EduCourseFinishWatchSensorBean bean = getPlayEndSensorInfo();
                if (bean != null) {
                    EduSensorUtil.finishWatchCourseClick(ApplicationConf.getInstance(), bean);
                }
            }

            // A null context skips the final progress post in stopUpDataProgress.
            stopUpDataProgress(null);
            videoView.destroy();
            videoView = null;
            playingCourseId = null;
            videoState = VIDEO_STATE_INIT;
            clearPlayList();
            // clearPlayList ran after videoView became null, so freshCurrentIndex returned early;
            // the explicit reset is what clears the index.
            playCurrentIndex = -1;
        }
    }

    /**
     * Uses iterator removal so that matching entries can be deleted during the loop; it removes
     * every entry with this goodsId and does not adjust playCurrentIndex.
     */
    public final void removeGoodsItems(String goodsId) {
        Iterator<PlayListResult.BodyBean> iter = playList.iterator();

        while (iter.hasNext()) {
            if (TextUtils.equals(goodsId, iter.next().goodsId)) {
                iter.remove();
            }
        }
    }

    public final String getUserIdOrDefault(Context context) {
        // Falls back to a fixed viewer id when no user id is stored.
        return TextUtils.isEmpty(UserInfoDataManager.getInstance(context).getUserId()) ? "C0000000000" : UserInfoDataManager.getInstance(context).getUserId();
    }

    /**
     * No break in the loop, so when a vid appears twice the last match wins; if nothing matches,
     * the index becomes -1.
     */
    public void freshCurrentIndex() {
        if (videoView == null) {
            return;
        }
        if (ListUtil.isEmpty(playList)) {
            playCurrentIndex = -1;
            return;
        }
        // An INIT state means nothing has started, so no entry counts as current.
        if (videoState == VIDEO_STATE_INIT) {
            playCurrentIndex = -1;
            return;
        }
        playCurrentIndex = -1;
        for (int i = 0; i < playList.size(); i++) {
            if (TextUtils.equals(playList.get(i).mediaId, videoView.getCurrentVideoId())) {
                playCurrentIndex = i;
            }
        }
    }

    /**
     * A UUID string without hyphens is 32 hex characters; it is also stored in playId.
     */
    public final String generatePlayId() {
        playId = UUID.randomUUID().toString();
        playId = playId.replaceAll("-", "");
        return playId;
    }

    /**
     * Tears down the existing view and playlist first, so initPolyvVideoView always builds a new
     * view.
     */
    public PolyvVideoView getNewVideo(Context context, boolean showVideo, boolean sensorEnabled) {
        destroyView();
        return initPolyvVideoView(context, showVideo, sensorEnabled);
    }

    public int getPlayCurrentIndex() {
        return playCurrentIndex;
    }

    public EduCourseFinishWatchSensorBean getPlayEndSensorInfo() {
        // Needs the view as well, because the end position is read from it.
        if (ListUtil.isEmpty(playList) || playCurrentIndex == -1 || videoView == null) {
            return null;
        }
        EduCourseFinishWatchSensorBean finishWatchSensorBean = new EduCourseFinishWatchSensorBean();//观察完成后参数
        // courseType "1" gives the single-lesson label; any other value, including null, gives the
        // series label.
        if (TextUtils.equals("1", playList.get(playCurrentIndex).courseType)) {
            finishWatchSensorBean.courseType = "单节课";
        } else {
            finishWatchSensorBean.courseType = "系列课";
        }
        finishWatchSensorBean.courseId = playList.get(playCurrentIndex).courseId;

        // Optional fields are copied only when non-empty; otherwise they keep the bean's defaults.
        if (!TextUtils.isEmpty(playList.get(playCurrentIndex).courseFirstCate)) {
            finishWatchSensorBean.courseFirstcate = playList.get(playCurrentIndex).courseFirstCate;//可能为空
        }

        if (!TextUtils.isEmpty(playList.get(playCurrentIndex).courseSecondCate)) {
            finishWatchSensorBean.courseSecondcate = playList.get(playCurrentIndex).courseSecondCate;//可能为空
        }

        finishWatchSensorBean.courseTitle = playList.get(playCurrentIndex).title;
        finishWatchSensorBean.teacherId = playList.get(playCurrentIndex).lecturerId;
        finishWatchSensorBean.teacherName = playList.get(playCurrentIndex).lecturerName;

        if (!TextUtils.isEmpty(playList.get(playCurrentIndex).coursePrice)) {
            finishWatchSensorBean.coursePrice = playList.get(playCurrentIndex).coursePrice;//可能为空
        }

        if (!TextUtils.isEmpty(playList.get(playCurrentIndex).isCharge)) {
            finishWatchSensorBean.isCharge = playList.get(playCurrentIndex).isCharge;//可能为空
        }

        // Position in milliseconds is cut to whole seconds: 95400 ms becomes "95".
        finishWatchSensorBean.watchEndTime = String.valueOf((videoView.getCurrentPosition() / 1000));

        return finishWatchSensorBean;
    }

    public String getPlayId() {
        return playId;
    }

    /**
     * True only while playing in list mode (videoContentType 2).
     */
    public boolean getPlayListPlay() {
        return videoState == VIDEO_STATE_PLAYING && videoContentType == PLAY_LIST_VIDEO;
    }

    public int getPlayListSize() {
        return playList.size();
    }

    public EduCourseStartWatchSensorBean getPlayStartSensorInfo() {
        if (ListUtil.isEmpty(playList) || playCurrentIndex == -1) {
            return null;
        }
        EduCourseStartWatchSensorBean startWatchSensorBean = new EduCourseStartWatchSensorBean();//观察前参数

        if (TextUtils.equals("1", playList.get(playCurrentIndex).courseType)) {
            startWatchSensorBean.courseType = "单节课";
        } else {
            startWatchSensorBean.courseType = "系列课";
        }


        // mediaType "1" is recorded as video and "2" as audio; any other value leaves courseForms
        // unset.
        if (TextUtils.equals("1", playList.get(playCurrentIndex).mediaType)) {
            startWatchSensorBean.courseForms = "视频";
        } else if (TextUtils.equals("2", playList.get(playCurrentIndex).mediaType)) {
            startWatchSensorBean.courseForms = "音频";
        }

        startWatchSensorBean.courseId = playList.get(playCurrentIndex).courseId;
        if (!TextUtils.isEmpty(playList.get(playCurrentIndex).courseFirstCate)) {
            startWatchSensorBean.courseFirstcate = playList.get(playCurrentIndex).courseFirstCate;//可能为空
        }
        if (!TextUtils.isEmpty(playList.get(playCurrentIndex).courseSecondCate)) {
            startWatchSensorBean.courseSecondcate = playList.get(playCurrentIndex).courseSecondCate;//可能为空
        }

        startWatchSensorBean.courseTitle = playList.get(playCurrentIndex).title;
        startWatchSensorBean.teacherId = playList.get(playCurrentIndex).lecturerId;
        startWatchSensorBean.teacherName = playList.get(playCurrentIndex).lecturerName;
        startWatchSensorBean.refererSource = playList.get(playCurrentIndex).refererSource;

        if (!TextUtils.isEmpty(playList.get(playCurrentIndex).coursePrice)) {
            startWatchSensorBean.coursePrice = playList.get(playCurrentIndex).coursePrice;//可能为空
        }

        if (!TextUtils.isEmpty(playList.get(playCurrentIndex).isCharge)) {
            startWatchSensorBean.isCharge = playList.get(playCurrentIndex).isCharge;//可能为空
        }

        return startWatchSensorBean;
    }

    /**
     * 获取当前播课程的ID
     */
    public String getPlayingCourseId() {
        return playingCourseId;
    }

    public String getPlayingGoodsId() {
        // Returns "" when nothing is selected, while the plan id and vid getters return null in
        // that case.
        if (!ListUtil.isEmpty(playList) && playCurrentIndex != -1) {
            return playList.get(playCurrentIndex).goodsId;
        }
        return "";
    }

    public String getPlayingPlanId() {
        if (!ListUtil.isEmpty(playList) && playCurrentIndex != -1) {
            return playList.get(playCurrentIndex).pvId;
        }
        return null;
    }

    public String getPlayingVid() {
        if (!ListUtil.isEmpty(playList) && playCurrentIndex != -1) {
            return playList.get(playCurrentIndex).mediaId;
        }
        return null;
    }


    /**
     * Reuses the existing view if there is one and re-applies the settings.
     */
    public PolyvVideoView getVideo(Context context, boolean showVideo, boolean sensorEnabled) {
        return initPolyvVideoView(context, showVideo, sensorEnabled);
    }

    public int getVideoStateCurrent() {
        return videoStateCurrent;
    }

    /**
     * Needs a non-null videoView; mandatroy checks for that before calling. With position 30000 ms
     * and duration 120000 ms, it sends viewingDuration 30 and viewingProgress 25. The server
     * response is ignored.
     */
    public final void reportViewingStats() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goodsId", getPlayingGoodsId());
        float position = videoView.getCurrentPosition();
        map.put("viewingDuration", (int) (position / 1000));
        float duration = videoView.getDuration();
        // A zero duration gives progress 0 and avoids dividing by zero.
        Float progress = videoView.getDuration() == 0 ? 0 : position / duration;
        map.put("viewingProgress", (int) (progress * 100));
        map.put("currentViewing", videoView.getWatchTimeDuration());
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_STATS_VIEWING), map, new MyNetSuccessState(null, null) {
            @Override
            public void Success(Object entity) {

            }

            @Override
            public void noData() {

            }

            @Override
            public void Failure(String msg) {

            }
        });
    }

    /**
     * The view is created only once; the flags are applied again on every call. showVideo switches
     * ads, teaser, subtitles and gestures on or off together, and auto-continue starts off.
     */
    public PolyvVideoView initPolyvVideoView(Context context, boolean showVideo, boolean sensorEnabled) {
        if (videoView == null) {
            videoView = new PolyvVideoView(context);
        }
        this.showVideo = showVideo;
        this.sensorEnabled = sensorEnabled;
        videoView.setOpenAd(showVideo);
        videoView.setOpenTeaser(showVideo);
        videoView.setOpenSRT(showVideo);
        videoView.setOpenPreload(true, 2);
        videoView.setAutoContinue(false);

        videoView.setNeedGestureDetector(showVideo);
        videoView.setSeekType(1);
        return videoView;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    /**
     * With isMandatory the stats are always reported; otherwise they are reported only once some
     * watch time has built up.
     */
    public void mandatroy(boolean isMandatory) {
        if (videoView == null) {
            return;
        }
        if (isMandatory) {
            reportViewingStats();
        } else {
            if (videoView.getWatchTimeDuration() != 0) {
                reportViewingStats();
            }
        }
    }

    public void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
            videoState = VIDEO_STATE_PAUSE;
        }
    }

    /**
     * index must be a valid position in playList, because playList.get(index) throws otherwise,
     * even for an empty list. Each call creates a new playId and sets the fixed playlist source
     * label.
     */
    public void playIndex(Context mContext, int index) {

        if (videoView == null) {
            return;
        }
        if (!ListUtil.isEmpty(playList)) {
            playCurrentIndex = index;
        }

        PolyvSDKClient.getInstance().enableHttpDns(true);

        orginSource = "0";
        videoState = VIDEO_STATE_PLAYING;
        videoContentType = PLAY_LIST_VIDEO;
        playingCourseId = playList.get(index).courseId;
        videoView.setAutoContinue(false);//连播
        // getPlayingVid reads playCurrentIndex, so the index must be assigned before this line.
        videoView.setVidWithViewerId(getPlayingVid(), PolyvBitRate.ziDong.getNum(), false, getUserIdOrDefault(mContext));

        setPlayId(generatePlayId());
        setSource("播放列表页_播放列表");
        if (sensorEnabled) {
            EduCourseStartWatchSensorBean startWatchSensorInfo = getPlayStartSensorInfo();
            if (startWatchSensorInfo != null) {
                // The referer from the entry is replaced with the playlist label.
                startWatchSensorInfo.refererSource = "播放列表";
                EduSensorUtil.startWatchCourseClick(mContext, startWatchSensorInfo);
            }
        }
    }

    /**
     * Pushes info to the front and plays it as index 0; earlier entries stay behind it. Unlike
     * playIndex, it creates no playId and sets no source, so the values already stored are sent
     * with progress, and setSource must come before this call to affect auto-continue.
     */
    public void playThisMedia(Context mContext, PlayListResult.BodyBean info, String privateSource) {
        if (videoView == null) {
            return;
        }
        addPlayList(info);
        sourceId = info.pvId;
        playCurrentIndex = 0;
        orginSource = privateSource;
        videoStateCurrent = VIDEO_PLAY_ONCE;
        videoState = VIDEO_STATE_PLAYING;
        videoContentType = PLAY_DETAIL_VIDEO;
        playingCourseId = info.courseId;
        if (TextUtils.equals("课程详情页_学习计划", source)) {
            videoView.setAutoContinue(false);//连播
        } else {
            videoView.setAutoContinue(true);//连播
        }
        videoView.setVidWithViewerId(info.mediaId, PolyvBitRate.ziDong.getNum(), false, getUserIdOrDefault(mContext));

        if (sensorEnabled) {
            EduCourseStartWatchSensorBean startWatchSensorInfo = getPlayStartSensorInfo();
            if (startWatchSensorInfo != null) {
                EduSensorUtil.startWatchCourseClick(mContext, startWatchSensorInfo);
            }
        }
    }

    public void playVideo() {
        LogUtil.e("TAG", "开始播放方法：" + videoView);
        if (videoView != null) {
            videoView.start();
            videoState = VIDEO_STATE_PLAYING;
        }
    }

    public boolean polyvVideoIsPause() {
        if (videoView != null && videoView.isPauseState()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean polyvVideoIsPlaying() {
        if (videoView != null && videoView.isPlayState()) {
            return true;
        } else {
            return false;
        }
    }

    public void seekToStart() {
        if (videoView != null) {
            videoView.seekTo(0);
        }
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /**
     * videoView must be non-null. Each call replaces both listeners on the view. On completion the
     * finish event is sent before the caller is notified.
     */
    public void setOnPlayPauseListener(Context context, IPolyvOnPlayPauseListener playPauseListener) {
        onPlayPauseListener = playPauseListener;
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {

            }
        });
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                if (playPauseListener != null) {
                    playPauseListener.onPause();
                }
            }

            @Override
            public void onCompletion() {
                if (sensorEnabled) {

                    EduCourseFinishWatchSensorBean bean = getPlayEndSensorInfo();
                    if (bean != null) {
                        EduSensorUtil.finishWatchCourseClick(context, bean);
                    }

                }

                if (playPauseListener != null) {
                    playPauseListener.onCompletion();
                }
            }

            @Override
            public void onPlay() {
                if (playPauseListener != null) {
                    playPauseListener.onPlay();
                }
            }
        });
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    /**
     * The current course is looked up in the new list before the list is replaced, and the first
     * match wins. If there is no match, the index becomes -1.
     */
    public void setPlayList(List<PlayListResult.BodyBean> result) {

        playCurrentIndex = -1;
        for (int i = 0; i < result.size(); i++) {
            if (TextUtils.equals(playingCourseId, result.get(i).courseId)) {
                playCurrentIndex = i;

                videoState = VIDEO_STATE_PLAYING;
                videoContentType = PLAY_LIST_VIDEO;

                break;
            }
        }
        // Both branches end with the list replaced by result.
        if (ListUtil.isEmpty(playList)) {
            playList.addAll(result);
        } else {
            playList.clear();
            playList.addAll(result);
        }

    }

    public void setSource(String str) {
        source = str;
    }

    public void setVideoContentType(int type) {
        videoContentType = type;
    }

    public void setVideoStateCurrent(int videoStateCurrent) {
        this.videoStateCurrent = videoStateCurrent;
    }

    public CountDownTimer progressTimer;

    /**
     * A 24-hour countdown that ticks every 10 seconds; each tick posts progress, and the first
     * tick comes right at start. Any running timer is cancelled first, so only one exists at a
     * time.
     */
    public void startUpDataProgress(Context context) {
        complete = false;
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        progressTimer = new CountDownTimer(86400000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LoggerUtil.info("学习时长", "startUpDataProgress");
                upDataVideoProgress(context);
            }

            @Override
            public void onFinish() {
                // Reached only after the full 24 hours.
                progressTimer.cancel();
            }
        };
        progressTimer.start();// 开启计时器
    }

    public void stopUpDataProgress(Context cnt) {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        // The final upload needs a context and happens only while complete is false; complete is
        // set first, so later calls skip it.
        if (cnt != null && !complete) {
            setComplete(true);
            LoggerUtil.info("学习时长", "stopUpDataProgress");
            upDataVideoProgress(cnt);
        }
    }

    /**
     * Posts watch time, position and duration for the current entry. It reads videoView and
     * playList, so it must run before they are cleared.
     */
    public void upDataVideoProgress(Context context) {
        if (videoView == null) {
            return;
        }
        int playDuration = videoView.getWatchTimeDuration();
        int currentTimes = videoView.getCurrentPosition() / 1000;
        int time = videoView.getDuration() / 1000;
        // Both branches give the same value, the duration in whole seconds.
        int duration = time == 0 ? videoView.getDuration() / 1000 : time;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("videoId", getPlayingVid());

        params.put("playDuration", playDuration);
        params.put("currentTimes", currentTimes);
        params.put("duration", duration);
        params.put("kbUserId", getUserIdOrDefault(context));
        params.put("source", source);
        if (!TextUtils.isEmpty(sourceId)) {
            params.put("sourceId", sourceId);
        }
        params.put("kbSdk", "android");
        params.put("playId", playId);
        params.put("isEmployee", UserInfoDataManager.getInstance(context).isEmployee());

        // isPlayOut is 1 once watch time reaches the duration: 120 against 120 gives 1. A duration
        // that rounds to 0 gives 0 for any watch time.
        if (duration > 0 && playDuration >= duration) {
            params.put("isPlayOut", 1);
        } else {
            params.put("isPlayOut", 0);
        }
        params.put("campType", "0");
        params.put("orginSource", orginSource);
        params.put("courseId", getPlayingCourseId());
        params.put("goodsId", getPlayingGoodsId());
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_LEARN_TIME_ADD), params, new MyNetSuccessState(context, null) {
            @Override
            public void Success(Object entity) {

            }

            @Override
            public void noData() {

            }

            @Override
            public void Failure(String msg) {

            }
        });
    }

    /**
     * Does the same as destroyView() but with the caller's context, and it also posts a final
     * progress report.
     */
    public void destroyView(Context context) {
        if (videoView != null) {
            if (sensorEnabled) {
                EduCourseFinishWatchSensorBean bean = getPlayEndSensorInfo();
                if (bean != null) {
                    EduSensorUtil.finishWatchCourseClick(context, bean);
                }
            }
            // Must run before the view and list are cleared below, because the final upload reads
            // both of them.
            stopUpDataProgress(context);
            videoView.destroy();
            videoView = null;
            playingCourseId = null;
            videoState = VIDEO_STATE_INIT;
            clearPlayList();
            playCurrentIndex = -1;
        }
    }
}
