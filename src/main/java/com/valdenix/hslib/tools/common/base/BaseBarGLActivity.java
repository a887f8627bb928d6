/*
 * Adds a shared toolbar and bottom bar, a debug panel, a teleprompter and recording controls on
 * top of the GL preview that BaseGLActivity provides. onCreate inflates the base layout, reads the
 * tips text and bubble config, and creates the FPS handler before initView runs, because initView
 * reads those values. Once resumed, the handler refreshes the FPS label every second. onDrawFrame
 * runs on the GL thread and posts the timing and resolution to the UI thread every tenth frame.
 * startRecord and stopRecord wrap the parent's recording with a timer loop, a progress ring,
 * animations and a minimum-length check, and board fragments hide or restore the bottom controls.
 */
package com.valdenix.hslib.tools.common.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valdenix.hslib.R;
import com.valdenix.hslib.tools.common.config.RecordingConfig;
import com.valdenix.hslib.tools.common.config.UIConfig;
import com.valdenix.hslib.tools.common.imgsrc.camera.CameraSourceImpl;
import com.valdenix.hslib.tools.common.model.BubbleConfig;
import com.valdenix.hslib.tools.common.utils.ToastUtils;
import com.valdenix.hslib.tools.common.view.BubbleTipManager;
import com.valdenix.hslib.tools.common.view.bubble.BubbleWindowManager;
import com.valdenix.hslib.view.AutoScrollTextView;
import com.valdenix.hslib.view.CircleRecordProgressView;
import com.dorratro.labcv.core.util.LogUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.microedition.khronos.opengles.GL10;

public abstract class BaseBarGLActivity extends BaseGLActivity {

    /**
     * Intent extra key; its string value is stored in tipsText and shown in the teleprompter.
     */
    public static final String TIPS_TEXT = "tipsText";
    /**
     * The handler message code for the FPS loop; each message reposts itself
     * FPS_UPDATE_INTERVAL_MS later, so the label refreshes about once a second.
     */
    public static final int MSG_UPDATE_FPS = 1;
    public static final int FPS_UPDATE_INTERVAL_MS = 1000;

    protected ImageView mImgBack;
    protected ImageView mImgOpen;
    public RelativeLayout baseBottomBar;
    public LinearLayout bottomBar;
    protected RelativeLayout mRlPerformance;
    public TextView fpsText;
    protected TextView mTimeCost;
    protected TextView mInputSize;
    protected ImageView mImgDefault;
    protected BubbleTipManager mBubbleTipManager;
    protected boolean useImgDefault = true;
    protected String tipsText;
    protected BubbleWindowManager mBubbleWindowManager;
    protected BubbleConfig mBubbleConfig;
    public TextView recordTimerText;
    public CircleRecordProgressView recordProgressView;
    public LinearLayout teleprompterPanel;
    public AutoScrollTextView teleprompterView;
    public SeekBar textSizeSeekBar;
    public SeekBar speedSeekBar;
    public TextView textSizeValueText;
    public TextView speedValueText;
    public boolean teleprompterShown = false;
    public volatile boolean renderFlag = false;
    /**
     * Wall-clock start time in ms, set by startRecord only after the parent really entered
     * recording; both the timer runnable and stopRecord subtract it to get the elapsed time.
     */
    public long recordStartTime = 0L;
    /**
     * Self-rescheduling tick posted on recordTimerText's queue: each run refreshes the timer text
     * and ring, then reposts itself 1000 ms later until recording ends or the maximum length is
     * reached.
     */
    public final Runnable recordTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop on its own once recording stops, even if
            // no removeCallbacks call reached it.
            if (!isRecording()) {
                return;
            }
            long elapsedMs = System.currentTimeMillis() - recordStartTime;
            updateRecordTimeUI(elapsedMs);
            // 触发最大时长自动停止
            long maxMs = RecordingConfig.getMaxDurationMs();
            // Ticks come about a second apart, so the stop can lag the limit by up to a second;
            // with a 60000 ms limit, the tick at 60000 ms or just after calls stopRecord.
            if (elapsedMs >= maxMs) {
                stopRecord();
                return;
            }
            recordTimerText.postDelayed(this, 1000);
        }
    };
    /**
     * Holds the activity through a WeakReference, so queued FPS messages do not keep a finished
     * activity alive; once it has been collected, messages are dropped.
     */
    public static class InnerHandler extends Handler {
        public final WeakReference<BaseBarGLActivity> activityWeakReference;
        public InnerHandler(BaseBarGLActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            BaseBarGLActivity baseActivity = activityWeakReference.get();
            if (baseActivity == null) {
                return;
            }
            // Reposting here forms the loop that onResume starts and that onPause ends by clearing
            // every message.
            if (message.what == MSG_UPDATE_FPS) {
                baseActivity.fpsText.setText("" + baseActivity.mFrameRator.getFrameRate());
                sendEmptyMessageDelayed(MSG_UPDATE_FPS, FPS_UPDATE_INTERVAL_MS);
            }
        }
    }

    /**
     * Created in onCreate; onResume and onPause dereference it, and the lifecycle order guarantees
     * it exists by then.
     */
    protected InnerHandler mHandler = null;

    protected UIConfig mConfig;

    public abstract boolean showBoardFragment();

    /**
     * The result is used as the touch-consumed value for every touch on the root view, so
     * returning true swallows that touch.
     */
    public abstract boolean closeBoardFragment();

    /**
     * Runs on the GL thread and times only the parent's drawing of this frame, in wall-clock
     * milliseconds.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        // 统计当前帧渲染耗时，每10帧刷新一次显示
        long startTime = System.currentTimeMillis();
        super.onDrawFrame(gl);
        long costTime = (System.currentTimeMillis() - startTime);
        // The post-increment makes frames 0, 10, 20 and so on post an update. Views may only be
        // touched on the UI thread, so the update goes through runOnUiThread.
        if (frameCounter++ % 10 == 0) {
            runOnUiThread(() -> updateDebugInfo(costTime));
        }
    }
    /**
     * Only its value modulo 10 matters; it counts every drawn frame.
     */
    public double frameCounter = 0.0;

    public final void updateDebugInfo(long costTime) {
        mTimeCost.setText(costTime + "ms");
        // Prints height before width: a 720-wide, 1280-high texture shows as "1280*720".
        mInputSize.setText(mTextureHeight + "*" + mTextureWidth);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first FPS refresh comes one interval after resume; the handler keeps it going after
        // that.
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_FPS, FPS_UPDATE_INTERVAL_MS);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending message and callback of this handler, which stops the
        // FPS loop while paused.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The parent handles the click first; the branches below add this layer's ids, and ids no
        // branch matches fall through to the tracking call.
        super.onClick(v);
        int i = v.getId();

        if (i == R.id.img_back) {
            finish();
        } else if (i == R.id.img_album) {
            super.startChoosePic();
        } else if (i == R.id.iv_record_board || i == R.id.cp_record_progress) {
            // The board icon and the progress ring act as one toggle for recording.
            if (!isRecording()) {
                startRecord();
            } else {
                stopRecord();
            }
        } else if (i == R.id.img_rotate || i == R.id.ll_pill_switch) {
            if (mImageSourceProvider instanceof CameraSourceImpl) {
                int currentCameraID = ((CameraSourceImpl) mImageSourceProvider).getCameraID();
                // Flips between camera IDs 0 and 1 (0 becomes 1, 1 becomes 0) and stores the new
                // ID as a string in the source config before switching.
                int nextCameraID = 1 - currentCameraID;
                mImageSourceConfig.setMedia(String.valueOf(nextCameraID));
                ((CameraSourceImpl) mImageSourceProvider).changeCamera(nextCameraID, null);
                // UI: pill 切换态（后置橙/前置深）- 随摄像头切换更新
                View cameraPill = findViewById(R.id.ll_pill_switch);
                if (cameraPill != null) {
                    // The pill is orange for camera 0 and dark for camera 1, so its colour follows
                    // the active camera.
                    cameraPill.setBackgroundResource(nextCameraID == 0 ? R.drawable.shape_pill_orange : R.drawable.shape_pill_dark);
                }
            }
        } else if (i == R.id.ll_pill_words) {
            // UI: 词（提词面板开关）
            View pill = findViewById(R.id.ll_pill_words);
            // The flag is flipped first; the pill colour and the panel animation both follow its
            // new value.
            teleprompterShown = !teleprompterShown;
            if (teleprompterShown) {
                if (pill != null) {
                    pill.setBackgroundResource(R.drawable.shape_pill_orange);
                }
                if (teleprompterPanel != null) {
                    teleprompterPanel.setVisibility(android.view.View.VISIBLE);
                    // The panel starts transparent and 8 dp higher, then fades and slides into
                    // place over 220 ms. Cancelling first stops a running hide animation, whose
                    // end action runs only when it finishes normally, so it cannot hide the panel
                    // that was just shown.
                    teleprompterPanel.setAlpha(0f);
                    teleprompterPanel.setTranslationY(-dpToPx(8));
                    teleprompterPanel.animate().cancel();
                    teleprompterPanel.animate().alpha(1f).translationY(0f).setDuration(220).start();
                    if (teleprompterView != null) {
                        teleprompterView.onPanelVisibilityChanged(true);
                    }
                }
            } else {
                if (pill != null) {
                    pill.setBackgroundResource(R.drawable.shape_pill_dark);
                }
                if (teleprompterPanel != null) {
                    teleprompterPanel.animate().cancel();
                    // The panel stays VISIBLE while it fades out; hideTeleprompterPanel sets it
                    // GONE at the end and resets alpha and offset for the next show.
                    teleprompterPanel.animate().alpha(0f).translationY(-dpToPx(8)).setDuration(200)
                            .withEndAction(this::hideTeleprompterPanel).start();
                    if (teleprompterView != null) {
                        teleprompterView.onPanelVisibilityChanged(false);
                    }
                }
            }
        }
        // Analytics tracking runs for every click, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void takePic() {
        // An output texture of -1 means the offscreen target was never set up; in that case no
        // capture is requested and only an error is logged.
        if (mImageUtil != null && mImageUtil.getOutputTexture() != -1) {
            takePic(mImageUtil.getOutputTexture());
            return;
        }
        LogUtils.e("离屏渲染的目标纹理未初始化");
    }

    public void takePic(int texture) {
        // Only marks a capture as pending through mNeedCapture.
        mNeedCapture = true;
    }

    public void takeHalPic(){

    };

    /**
     * Called from onCreate after layout_base_bar has been inflated and tipsText read; every
     * findViewById here resolves against that layout.
     */
    private void initView() {
        mBubbleTipManager = new BubbleTipManager(mContext,(ViewGroup) findViewById(R.id.root_view));
        mImgBack = findViewById(R.id.img_back);
        mImgBack.setOnClickListener(this);

        // Bind pill-bar click events
        findViewById(R.id.ll_pill_setting).setOnClickListener(this);
        findViewById(R.id.ll_pill_reset).setOnClickListener(this);
        findViewById(R.id.ll_pill_switch).setOnClickListener(this);
        mImgOpen = findViewById(R.id.img_open);
        findViewById(R.id.ll_pill_open).setOnClickListener(this);
        findViewById(R.id.ll_pill_words).setOnClickListener(this);

        mImgOpen.setOnClickListener(this);

        baseBottomBar = findViewById(R.id.rl_base_bottom_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        mImgDefault = findViewById(R.id.img_default_activity_reset);
        mImgDefault.setOnClickListener(this);
        // Subclasses can clear useImgDefault before this runs to keep the reset button hidden from
        // the start.
        if(!useImgDefault){
            mImgDefault.setVisibility(View.GONE);
        }
        mInputSize = findViewById(R.id.tv_resolution);
        fpsText = findViewById(R.id.tv_fps);
        mTimeCost = findViewById(R.id.tv_time);
        recordTimerText = findViewById(R.id.tv_record_timer);
        recordProgressView = findViewById(R.id.cp_record_progress);
        if (recordProgressView != null) {
            // The ring's full circle equals the maximum recording length, so elapsed milliseconds
            // map directly to progress; the ring also acts as a record button.
            recordProgressView.setMaxMillis(RecordingConfig.getMaxDurationMs());
            recordProgressView.setOnClickListener(this);
        }
        // 初始化提词器控件
        teleprompterPanel = findViewById(R.id.ll_teleprompter_panel);
        teleprompterView = findViewById(R.id.teleprompterView);
        textSizeSeekBar = findViewById(R.id.seek_text_size);
        speedSeekBar = findViewById(R.id.seek_speed);
        textSizeValueText = findViewById(R.id.tv_text_size_value);
        speedValueText = findViewById(R.id.tv_speed_value);

        // 读取本地保存的提词器参数并应用到控件
        SharedPreferences sp = getSharedPreferences("teleprompter_prefs", MODE_PRIVATE);
        int savedSpeed = sp.getInt("speed_cpm", 120);
        float savedTextSizeDp = sp.getFloat("text_size_dp", 18f);
        if (teleprompterView != null) {
            teleprompterView.setLooping(false);
            teleprompterView.setTextSizeDp(savedTextSizeDp);
            teleprompterView.setSpeedCharsPerMinute(savedSpeed);
        }
        // With no tips text, a centred hint is shown; otherwise the text is aligned to the start.
        if (TextUtils.isEmpty(tipsText)) {
            teleprompterView.setHint("暂无提示词");
            teleprompterView.setTextColor(Color.WHITE);
            teleprompterView.setGravity(Gravity.CENTER);
        } else {
            teleprompterView.setTextColor(Color.WHITE);
            teleprompterView.setGravity(Gravity.START);
            teleprompterView.setText(tipsText);
        }
        if (textSizeValueText != null) {
            textSizeValueText.setText(String.valueOf((int) savedTextSizeDp));
        }
        if (speedValueText != null) {
            speedValueText.setText(String.valueOf(savedSpeed));
        }
        if (textSizeSeekBar != null) {
            // Seek position is text size minus 10 dp: 18 dp gives 8, and sizes below 10 clamp to
            // 0.
            textSizeSeekBar.setProgress(Math.max(0, (int) (savedTextSizeDp - 10f)));
            textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The inverse mapping is applied live while dragging; the value is saved only
                    // when the drag ends, in onStopTrackingTouch.
                    float dp = 10f + progress;
                    if (teleprompterView != null) {
                        teleprompterView.setTextSizeDp(dp);
                    }
                    if (textSizeValueText != null) {
                        textSizeValueText.setText(String.valueOf((int) dp));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                @SensorsDataInstrumented
                public void onStopTrackingTouch(SeekBar seekBar) {
                    float dp = 10f + seekBar.getProgress();
                    // apply writes asynchronously, so releasing the bar does not block the UI
                    // thread.
                    sp.edit().putFloat("text_size_dp", dp).apply();
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });
        }
        if (speedSeekBar != null) {
            // Seek position is speed minus 40, clamped to 0..960: 120 cpm gives 80, and 2000 cpm
            // gives 960.
            speedSeekBar.setProgress(Math.min(40 * 24, Math.max(0, savedSpeed - 40)));
            speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 40 is the offset, so position 0 means 40 characters per minute.
                    int cpm = 40 + progress;
                    if (teleprompterView != null) {
                        teleprompterView.setSpeedCharsPerMinute(cpm);
                    }
                    if (speedValueText != null) {
                        speedValueText.setText(String.valueOf(cpm));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                @SensorsDataInstrumented
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int cpm = 40 + seekBar.getProgress();
                    sp.edit().putInt("speed_cpm", cpm).apply();
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });
        }

        View rootLayout = findViewById(R.id.root_view);
        // Every touch on the root asks the subclass to close its board; the returned flag decides
        // whether the touch is consumed.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return closeBoardFragment();
            }
        });

        boolean isCamera = mImageSourceProvider instanceof CameraSourceImpl;
        mRlPerformance = findViewById(R.id.rl_performance);
        // The performance panel is shown or made INVISIBLE, which keeps its layout space,
        // depending on the bubble config; with no config it keeps its layout default.
        if (mBubbleConfig != null) {
            mRlPerformance.setVisibility(mBubbleConfig.isPerformance() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The parent must run first because it supplies mContainer, into which the base bar layout
        // is attached.
        super.onCreate(savedInstanceState);
        LogUtils.d("onCreate");
        LayoutInflater.from(this)
                .inflate(R.layout.layout_base_bar, mContainer, true);
        mBubbleWindowManager = new BubbleWindowManager(this);
        // The bubble config is read before initView, which uses it for the performance panel's
        // visibility.
        mBubbleConfig = mBubbleWindowManager.getConfig();
        mHandler = new InnerHandler(this);
        tipsText = getIntent().getStringExtra(TIPS_TEXT);
        initView();
        // The UI config is parsed last, after the views are built.
        mConfig = parseUiConfig(getIntent());
    }

    /**
     * A missing "uiConfig" extra yields a default UIConfig; otherwise the JSON is parsed by Gson,
     * which throws on malformed input.
     */
    public final UIConfig parseUiConfig(Intent intent) {
        String uiConfigJson = intent.getStringExtra("uiConfig");
        LogUtils.d("effectConfig =" + uiConfigJson);
        if (uiConfigJson == null) {
            return new UIConfig();
        }
        return new Gson().fromJson(uiConfigJson, UIConfig.class);
    }

    /**
     * Does nothing once the FragmentManager is destroyed or has saved its state, because
     * committing after state has been saved throws IllegalStateException. The fragment is added
     * under its tag only the first time; later calls just show it.
     */
    public void showBoardFragment(Fragment fragment, int containerViewId, String fragmentTag, boolean hasAnim) {
        FragmentManager fm = getSupportFragmentManager();
        if(fm.isDestroyed()){
            LogUtils.d("fm.isDestroyed()===="+fragmentTag);
            return;
        }
        if(fm.isStateSaved()){
            LogUtils.d("fm.isStateSaved()===="+fragmentTag);
            return;
        }

        FragmentTransaction transaction = fm.beginTransaction();
        if(hasAnim){
            transaction.setCustomAnimations(R.anim.board_enter, R.anim.board_exit);
        }
        if(fm.findFragmentByTag(fragmentTag) == null){
            transaction.add(containerViewId, fragment, fragmentTag)
                    .show(fragment).commitNow();
        }else{
            transaction.show(fragment).commitNow();
        }

        // true means "hide": the bottom controls go away while a board is open.
        showOrHideBoard(true,hasAnim);
    }
    /**
     * Hiding always animates. The bottom controls come back after 400 ms even when the fragment is
     * null, but not when the manager check returns early.
     */
    public void hideBoardFragment(Fragment fragment) {
        if(fragment != null){
            FragmentManager fm = getSupportFragmentManager();
            if(fm.isDestroyed()){
                LogUtils.e("FragmentManager is destroyed");
                return;
            }
            if(fm.isStateSaved()){
                LogUtils.e("FragmentManager isStateSaved");
                return;
            }
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setCustomAnimations(R.anim.board_enter, R.anim.board_exit);
            transaction.hide(fragment).commitNow();
        }
        showOrHideBoard(false,true);
    }

    /**
     * Skips the state checks and animations; bottomSeats is passed through as the hide flag, so
     * true keeps the bottom controls hidden and false restores them without delay.
     */
    public void hideBoardAndUnderlingFragment(Fragment fragment, boolean bottomSeats){
        if(fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        }
        showOrHideBoard(bottomSeats,false);
    }

    /**
     * hide=true removes the controls at once. hide=false posts the restore on a Handler tied to
     * the calling thread's looper, after 400 ms with delay and otherwise with 0 ms, which still
     * runs after the current message.
     */
    public void showOrHideBoard(boolean hide,boolean delay){
        if(hide){
            mImgOpen.setVisibility(View.GONE);
            if (recordProgressView != null) {
                recordProgressView.setVisibility(View.GONE);
            }
            if(useImgDefault){
                mImgDefault.setVisibility(View.GONE);
            }
            bottomBar.setVisibility(View.GONE);
        }else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomBar.setVisibility(View.VISIBLE);
                    mImgOpen.setVisibility(View.VISIBLE);
                    if (recordProgressView != null) {
                        recordProgressView.setVisibility(View.VISIBLE);
                    }
                    if(useImgDefault){
                        mImgDefault.setVisibility(View.VISIBLE);
                    }
                }
            },delay? 400 : 0);
        }
    }

    /**
     * Also makes later showOrHideBoard calls leave the reset button alone.
     */
    public void removeButtonImgDefault(){
        useImgDefault = false;
        mImgDefault.setVisibility(View.GONE);
    }
    /**
     * Same add-once-by-tag logic as showBoardFragment, but with no state checks, animations or
     * bottom bar changes.
     */
    public void showFragment(Fragment fragment, int containerViewId, String fragmentTag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if(fm.findFragmentByTag(fragmentTag) == null){
            transaction.add(containerViewId, fragment, fragmentTag)
                    .show(fragment).commitNow();
        }else{
            transaction.show(fragment).commitNow();
        }
    }
    public void hideFragment(Fragment fragment){
        if(fragment != null){
            getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        }
    }

    /**
     * Passes the recording state to both the progress ring and the teleprompter.
     */
    public void recordStateChanged(boolean recording) {
        // 同步圆环录制态
        if (recordProgressView != null) {
            recordProgressView.setRecording(recording);
        }
        // 通知提词器录制状态变化
        if (teleprompterView != null) {
            teleprompterView.onRecordingStateChanged(recording);
        }
    }

    @Override
    public void startRecord() {
        // The parent decides whether recording actually started; if it did not, none of the
        // recording UI below is touched.
        super.startRecord();
        // 若未成功进入录制，不展示录制UI与计时
        if (!isRecording()) {
            return;
        }
        // Taken before the first tick so the timer starts from 00:00.
        recordStartTime = System.currentTimeMillis();
        if (recordTimerText != null) {
            recordTimerText.setAlpha(0f);
            recordTimerText.setTranslationY(dpToPx(8));
            recordTimerText.setVisibility(View.VISIBLE);
        }
        if (recordProgressView != null) {
            recordProgressView.setAlpha(0f);
            recordProgressView.setVisibility(View.VISIBLE);
            recordProgressView.setProgressMillis(0L);
            recordProgressView.setRecording(true);
            recordProgressView.setScaleX(1f);
            recordProgressView.setScaleY(1f);
            recordProgressView.animate().cancel();
            // 入场：淡入 + 轻微放大闪现，随后回弹到 1.0
            recordProgressView.animate()
                    .alpha(1f)
                    .scaleX(1.06f)
                    .scaleY(1.06f)
                    .setDuration(160)
                    .withEndAction(this::settleRecordButtonScale)
                    .start();
        }
        recordStateChanged(true);
        // 动效：录制按钮显现
        animateRecordButton(true);
        if (recordTimerText != null) {
            // Removing before posting keeps only one timer loop alive; the post runs the first
            // tick right away.
            recordTimerText.removeCallbacks(recordTimerRunnable);
            recordTimerText.post(recordTimerRunnable);
        }
    }

    @Override
    public void stopRecord() {
        // The parent stops recording first; the duration is then measured against recordStartTime.
        super.stopRecord();
        // 录制时长不足最短保存时长，取消保存
        boolean canSave = true;
        // With a 1000 ms minimum, stopping at 800 ms deletes the file without a toast, while
        // stopping at 1500 ms keeps it and shows the success toast.
        long durationMs = System.currentTimeMillis() - recordStartTime;
        long minSaveMs = RecordingConfig.getMinSaveDurationMs();
        if (durationMs < minSaveMs) {
            canSave = false;
        }
        // 如果不允许保存，则尝试删除刚生成的文件
        String savedPath = mVideoEncodeHelper.getVideoPath();
        // The file is only removed when saving is refused and a path exists; any exception from
        // the deletion is swallowed.
        if (!canSave && savedPath != null && !savedPath.isEmpty()) {
            try {
                File f = new File(savedPath);
                f.delete();
            } catch (Throwable ignore) {
            }
        } else if (canSave) {
            ToastUtils.show(getString(R.string.capture_video_ok));
        }
        // 动效：录制按钮退场
        animateRecordButton(false);
        if (recordTimerText != null) {
            // Ends the timer loop right away instead of waiting for the runnable to notice that
            // recording stopped.
            recordTimerText.removeCallbacks(recordTimerRunnable);
        }
        recordStateChanged(false);
    }

    // ================= 动效：录制按钮显现/退场 =================
    public final void animateRecordButton(boolean show) {
        if (recordProgressView == null) {
            return;
        }
        // 取消已有动画，避免叠加
        recordProgressView.animate().cancel();
        if (show) {
            recordProgressView.setVisibility(View.VISIBLE);
            recordProgressView.setAlpha(0f);
            recordProgressView.setScaleX(0.98f);
            recordProgressView.setScaleY(0.98f);
            recordProgressView.animate()
                    .alpha(1f)
                    .setDuration(220)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
            recordProgressView.animate()
                    .scaleX(1.08f)
                    .scaleY(1.08f)
                    .setDuration(220)
                    .setInterpolator(new OvershootInterpolator(1.15f))
                    .withEndAction(this::restoreRecordButtonScale)
                    .start();
            if (recordTimerText != null) {
                recordTimerText.animate().cancel();
                recordTimerText.setVisibility(View.VISIBLE);
                recordTimerText.setAlpha(0f);
                recordTimerText.setTranslationY(dpToPx(8));
                recordTimerText.animate()
                        .alpha(1f)
                        .translationY(0f)
                        .setDuration(200)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .start();
            }
        } else {
            recordProgressView.animate()
                    .scaleX(1.04f)
                    .scaleY(1.04f)
                    .setDuration(140)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(this::resetRecordButton)
                    .start();
            if (recordTimerText != null) {
                recordTimerText.animate().cancel();
                recordTimerText.animate()
                        .alpha(0f)
                        .translationY(-dpToPx(8))
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .withEndAction(this::hideRecordTimer)
                        .start();
            }
        }
    }

    public final void restoreRecordButtonScale() {
        // End action of the show animation; settles the ring from its 1.08 overshoot back to
        // normal size.
        recordProgressView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(160)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    public final void settleRecordButtonScale() {
        // End action of the entry pop in startRecord, bringing the ring back from 1.06 to 1.
        recordProgressView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(120)
                .start();
    }

    public final void resetRecordButton() {
        // Leaves the ring visible and fully opaque at normal size with empty progress, ready for
        // the next recording.
        recordProgressView.setAlpha(1f);
        recordProgressView.setScaleX(1f);
        recordProgressView.setScaleY(1f);
        recordProgressView.setProgressMillis(0L);
    }

    public final void hideTeleprompterPanel() {
        // Resetting alpha and offset lets the next show animation start from known values.
        teleprompterPanel.setVisibility(View.GONE);
        teleprompterPanel.setAlpha(1f);
        teleprompterPanel.setTranslationY(0f);
    }

    public final void hideRecordTimer() {
        // INVISIBLE keeps the timer's layout space, so nearby views do not shift between
        // recordings.
        recordTimerText.setVisibility(View.INVISIBLE);
        recordTimerText.setAlpha(1f);
        recordTimerText.setTranslationY(0f);
    }

    public final float dpToPx(float dp) {
        // Multiplies by screen density: at density 3.0, 8 dp becomes 24 px.
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * Called on each timer tick to keep the text and the ring in step.
     */
    public void updateRecordTimeUI(long elapsedMillis) {
        if (recordTimerText != null) {
            recordTimerText.setText(formatDuration(elapsedMillis));
        }
        if (recordProgressView != null) {
            recordProgressView.setProgressMillis(elapsedMillis);
        }
    }

    public final String formatDuration(long millis) {
        // Negative input clamps to zero, and minutes do not roll into hours: 3725000 ms gives 3725
        // s and prints "62:05".
        long totalSeconds = Math.max(0, millis) / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

}
