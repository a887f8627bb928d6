/*
 * Shows a beauty-filter settings dialog with a live local camera preview. newInstance packs the
 * user id and a BeautyBean into the arguments, onCreate unpacks them and fetches the shared
 * TRTCCloud and its beauty manager, and convertView binds the style buttons, sharpness switch and
 * level seek bar. Each control writes its change into the bean and applies it to the beauty
 * manager at once. Cancel and confirm both stop the preview first, then hand control back through
 * the matching listener 300 ms later, and the confirm listener also receives the edited bean.
 */
package com.velrovio.screen.view.dialog.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.velrovio.screen.R;
import com.velrovio.screen.bean.BeautyBean;
import com.velrovio.screen.view.AIBaseSwitch;
import com.velrovio.screen.view.AISwitch;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

/**
 * 美颜设置弹窗
 */
public class AIVideoSetDialog extends BaseDialog {

    /**
     * Called 300 ms after the cancel button is pressed, just before the dialog dismisses itself;
     * it may stay null.
     */
    public OnDialogCancelListener dialogCancelListener;

    public void setDialogConfirmListener(OnDialogConfirmListener dialogConfirmListener) {
        this.dialogConfirmListener = dialogConfirmListener;
    }

    /**
     * Receives the edited bean after confirm. The confirm path never dismisses the dialog, so
     * closing it is left to this listener or its caller.
     */
    public OnDialogConfirmListener dialogConfirmListener;
    /**
     * Read from the arguments in onCreate and changed in place by every control, so the object
     * passed to the confirm listener holds all edits.
     */
    private BeautyBean mBeautyBean;
    private TXBeautyManager mBeautyManager;
    private TRTCCloud mTrtcCloud;
    private String userId;
    private float mProgress;

    /**
     * Instances come from newInstance, which fills the arguments that onCreate reads.
     */
    public AIVideoSetDialog() {
    }

    public static AIVideoSetDialog newInstance(String userId, BeautyBean mBeautyBean) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putParcelable("beautyBean", mBeautyBean);
        AIVideoSetDialog fragment = new AIVideoSetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 调节美颜等级
     */
    private void setBeautyLevel(int level) {
        // Divides the seek bar value by ten, so 45 becomes 4.5f; a result above 9 is capped at 9.
        float levelFloat = (float) level / 10;
        if (levelFloat > 9) {
            mBeautyManager.setBeautyLevel(9.f);
        } else {
            mBeautyManager.setBeautyLevel(levelFloat);
        }
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.ai_dialog_video;
    }

    @Override
    public void convertView(DViewHolder holder, BaseDialog baseDialog) {
        // Both flags are set to false. setOutCancel matters because onStart later calls
        // setCancelable again with that flag, which would otherwise restore the default of true.
        setOutCancel(false);
        setCancelable(false);
        AppCompatTextView smoothButton = holder.getView(R.id.smoothButton);
        AppCompatTextView naturalButton = holder.getView(R.id.naturalButton);
        AppCompatTextView utoButton = holder.getView(R.id.utoButton);
        AppCompatTextView seekProgress = holder.getView(R.id.seekProgress);
        // Restores the saved style by selecting the matching button and applying the style again;
        // a value other than 0, 1 or 2 leaves every button unselected and the style unchanged.
        switch (mBeautyBean.beautyStyle) {
            case 0:
                smoothButton.setSelected(true);
                naturalButton.setSelected(false);
                utoButton.setSelected(false);
                mBeautyManager.setBeautyStyle(mBeautyBean.beautyStyle);
                break;
            case 1:
                smoothButton.setSelected(false);
                naturalButton.setSelected(true);
                utoButton.setSelected(false);
                mBeautyManager.setBeautyStyle(mBeautyBean.beautyStyle);
                break;
            case 2:
                smoothButton.setSelected(false);
                naturalButton.setSelected(false);
                utoButton.setSelected(true);
                mBeautyManager.setBeautyStyle(mBeautyBean.beautyStyle);
                break;
        }
        // Each style button stores its index in the bean, keeps exactly one button selected and
        // applies the style immediately.
        smoothButton.setOnClickListener(v -> {
            mBeautyBean.beautyStyle = 0;
            smoothButton.setSelected(true);
            naturalButton.setSelected(false);
            utoButton.setSelected(false);
            mBeautyManager.setBeautyStyle(mBeautyBean.beautyStyle);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        naturalButton.setOnClickListener(v -> {
            mBeautyBean.beautyStyle = 1;
            smoothButton.setSelected(false);
            naturalButton.setSelected(true);
            utoButton.setSelected(false);
            mBeautyManager.setBeautyStyle(mBeautyBean.beautyStyle);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        utoButton.setOnClickListener(v -> {
            mBeautyBean.beautyStyle = 2;
            smoothButton.setSelected(false);
            naturalButton.setSelected(false);
            utoButton.setSelected(true);
            mBeautyManager.setBeautyStyle(mBeautyBean.beautyStyle);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Sharpness is kept in the bean as 1 or 0 rather than as a boolean.
        AIBaseSwitch aiBaseSwitch = (AISwitch) holder.getView(R.id.clarity_switch);
        aiBaseSwitch.setChecked(mBeautyBean.isClarity == 1);
        aiBaseSwitch.setOnCheckedListener(b -> {
            mBeautyBean.isClarity = b ? 1 : 0;
            mBeautyManager.enableSharpnessEnhancement(b);
        });

        // The stored level is applied and the bar is set before its listener is attached, so this
        // first setProgress triggers no callback.
        setBeautyLevel(mBeautyBean.beautyLevel);
        AppCompatSeekBar appCompatSeekBar = holder.getView(R.id.payment_seekbar);
        appCompatSeekBar.setProgress(mBeautyBean.beautyLevel);
        seekProgress.setText(String.valueOf(mBeautyBean.beautyLevel));
        appCompatSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and programmatic changes alike: it records the value, writes
                // it to the bean, refreshes the label and applies the value divided by ten.
                setProgress(AIVideoSetDialog.this, progress);
                getBeautyBean(AIVideoSetDialog.this).beautyLevel = progress;
                seekProgress.setText(String.valueOf(getBeautyBean(AIVideoSetDialog.this).beautyLevel));
                applyBeautyLevel(AIVideoSetDialog.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        // Stops the preview first, then after 300 ms notifies the cancel listener and dismisses.
        // The Handler posts to the current thread's looper, which here is the UI thread that
        // handled the click.
        holder.getView(R.id.beautyCancel).setOnClickListener(v -> {
            closeDialog();
            new Handler().postDelayed(() -> {
                if (dialogCancelListener != null) {
                    dialogCancelListener.dOnClick(v);
                }
                baseDialog.dismiss();
            }, 300);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Uses the same stop-then-delay order as cancel, but only notifies the listener, passing
        // the edited bean; the dialog stays shown.
        holder.getView(R.id.beautyConfirm).setOnClickListener(v -> {
            closeDialog();
            new Handler().postDelayed(() -> {
                if (dialogConfirmListener != null) {
                    dialogConfirmListener.dOnClick(v, mBeautyBean);
                }
            }, 300);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The preview view receives the user id from the arguments before the camera is started
        // into it.
        TXCloudVideoView view = holder.getView(R.id.beautyVideoView);
        view.setUserId(userId);
        openLocalCamera(view);
    }

    /**
     * 关闭本地摄像头预览
     */
    private void closeDialog() {
        // Reverses the mute set in openLocalCamera, then stops the preview, so the shared
        // TRTCCloud is left unmuted.
        mTrtcCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, false);
        mTrtcCloud.stopLocalPreview();

    }

    /**
     * 开启本地摄像头预览
     */
    private void openLocalCamera(TXCloudVideoView txCloudVideoView) {
        // Encoder settings are applied before the preview starts: 15 fps, with 550 as the target
        // bitrate and 330 as the minimum.
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        // 竖屏或者横屏
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;

        encParam.videoResolution = 7;
        encParam.videoFps = 15;
        encParam.videoBitrate = 550;
        encParam.minVideoBitrate = 330;

        // Local video stays muted while this preview runs, and closeDialog unmutes it; passing
        // true to startLocalPreview selects the front camera.
        mTrtcCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, true);
        mTrtcCloud.setVideoEncoderParam(encParam);
        mTrtcCloud.setGravitySensorAdaptiveMode(2);
        mTrtcCloud.startLocalPreview(true, txCloudVideoView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate sets the style and caches the layout id. If no arguments Bundle is
        // present, the method returns early and the bean, user id and TRTC fields stay null.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        mBeautyBean = bundle.getParcelable("beautyBean");
        userId = bundle.getString("userId");
        mTrtcCloud = TRTCCloud.sharedInstance(getContext());
        mBeautyManager = mTrtcCloud.getBeautyManager();
        // Stops any preview already running on the shared instance before convertView opens this
        // dialog's own preview.
        mTrtcCloud.stopLocalPreview();
    }

    /**
     * Returns this for chaining, unlike setDialogConfirmListener.
     */
    public AIVideoSetDialog setDialogCancelListener(OnDialogCancelListener dialogCancelListener) {
        this.dialogCancelListener = dialogCancelListener;
        return this;
    }

    /**
     * These static helpers give the anonymous seek-bar listener access to the dialog's private
     * state and to setBeautyLevel.
     */
    public static void applyBeautyLevel(AIVideoSetDialog aiVideoSetDialog, int level) {
        aiVideoSetDialog.setBeautyLevel(level);
    }

    public static void setProgress(AIVideoSetDialog ai, float progress) {
        ai.mProgress = progress;
    }

    public static BeautyBean getBeautyBean(AIVideoSetDialog aiVideoSetDialog) {
        return aiVideoSetDialog.mBeautyBean;
    }

    /**
     * The confirm callback receives the same bean instance the dialog edited.
     */
    public interface OnDialogConfirmListener {
        void dOnClick(View v, BeautyBean bean);
    }

    public interface OnDialogCancelListener {
        void dOnClick(View v);
    }
}
