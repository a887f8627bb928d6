/*
 * Binds each row of a settings list to a label, a hint, an on/off switch, a brush-thickness slider
 * or a beauty-settings button, and carries out the change the user makes. A switch change updates
 * the row's bean and saves the whole list. The beauty row needs camera permission, row 0 mutes
 * remote audio and row 1 restricts the pen, each after a confirm dialog that turns the row back
 * off on cancel or failure. The beauty button pauses local video while a dialog edits the beauty
 * data, which is then saved locally and posted to the server. isNotClick disables every control on
 * the next bind.
 */
package com.velrovio.screen.ui.adapter;

import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.velrovio.screen.R;
import com.velrovio.screen.bean.BeautyBean;
import com.velrovio.screen.bean.NameValueBean;
import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.ui.activities.AISameScreenActivity;
import com.velrovio.screen.ui.listener.MuteRemoteCtrlListener;
import com.velrovio.screen.utils.ListUtil;
import com.velrovio.screen.utils.ScreenApi;
import com.velrovio.screen.utils.StringUtils;
import com.velrovio.screen.utils.cache.PreferenceManager;
import com.velrovio.screen.view.AISwitch;
import com.velrovio.screen.view.dialog.view.AIConfirmDialog;
import com.velrovio.screen.view.dialog.view.AIVideoSetDialog;
import com.velrovio.screen.view.recyclerview.AICommonAdapter;
import com.velrovio.screen.view.recyclerview.listener.AIViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AIHktSettingAdapter extends AICommonAdapter<NameValueBean> {
    private final String userId;
    private final AISameScreenActivity activity;
    /**
     * Reused while non-null; set to null on confirm or cancel, so the next open builds a new
     * dialog from fresh data.
     */
    private AIVideoSetDialog dialog;
    /**
     * Read only during binding, so the list must be rebound after a change for the rows to become
     * enabled or disabled.
     */
    private boolean isNotClick;
    /**
     * Shared by rows 0 and 1 and created only when null, so a second toggle while one is shown
     * reuses it and replaces its listeners with those of the newer row.
     */
    private AIConfirmDialog confirmDialog;
    /**
     * Whether local video was on when the beauty dialog opened, so closing the dialog can turn the
     * camera back on.
     */
    private boolean isNeedOpenCamera;
    private BeautyBean beautyBean;

    public AIHktSettingAdapter(List<NameValueBean> datas, int layoutId, AISameScreenActivity activity, String userId) {
        super(datas, layoutId, activity);
        this.activity = activity;
        this.userId = userId;
    }

    /**
     * The bean argument is used only when a new dialog is built; the confirm and cancel listeners
     * are attached again on every call.
     */
    private void showBeautyDialog(BeautyBean beautyBean) {
        if (dialog == null) {
            dialog = AIVideoSetDialog.newInstance(userId, beautyBean);
        }
        dialog.show(activity.getSupportFragmentManager());
        dialog.setDialogConfirmListener((view, beautyBean1) -> {
            // 关闭美颜调节框
            if (isNeedOpenCamera) {
                activity.mEnableCamera = true;
                activity.startLocalVideo(true);
            }
            beautyBean1.isBeauty = 1;
            PreferenceManager.getInstance().getKxbDataPreference().saveBeautyData(beautyBean1);
            ArrayMap<String, Object> param = ListUtil.getObjectToMap(beautyBean1);
            AIHttpHelper.getInstance().postAsyncSave(ScreenApi.getRootUrlWithSubPath("/mr/user/beauty/save"), param);
            dialog.dismiss();
            dialog = null;
        });
        // Cancel restores the camera the same way but saves nothing.
        dialog.setDialogCancelListener(view -> {
            if (isNeedOpenCamera) {
                activity.mEnableCamera = true;
                activity.startLocalVideo(true);
            }
            dialog = null;
        });
    }

    public boolean isNotClick() {
        return isNotClick;
    }

    public void setNotClick(boolean notClick) {
        isNotClick = notClick;
    }

    @Override
    public void converts(AIViewHolder holder, NameValueBean nameValueBean, int position, int viewType) {
        holder.setText(R.id.mute, nameValueBean.name);
        final AppCompatTextView mute = holder.getView(R.id.mute_ts);
        int brushThin = activity.mBoard.getBrushThin();
        // Row id 3 is the brush row: its text is always shown, and the slider replaces the switch.
        if (StringUtils.isNotEmpty(nameValueBean.hintStr) || 3 == nameValueBean.id) {
            mute.setVisibility(View.VISIBLE);
            mute.setText(nameValueBean.hintStr);
        } else {
            mute.setVisibility(View.GONE);
        }
        final AISwitch muteSwitch = holder.getView(R.id.mute_switch);
        final AppCompatSeekBar seekBarThin = holder.getView(R.id.seekBarThin);
        seekBarThin.setProgress(brushThin);
        seekBarThin.setVisibility(nameValueBean.id == 3 ? View.VISIBLE : View.GONE);

        // For row 3 this overwrites the hint with the current thickness, e.g. a brush of 20 shows
        // "20".
        mute.setText(3 == nameValueBean.id ? String.valueOf(brushThin) : nameValueBean.hintStr);
        muteSwitch.setVisibility(nameValueBean.id == 3 ? View.GONE : View.VISIBLE);
        muteSwitch.setChecked(nameValueBean.valueBoo);

        RelativeLayout beauty_set = holder.getView(R.id.beauty_set);
        // The beauty-settings button appears only for the beauty row while it is switched on.
        if (nameValueBean.isBeauty && nameValueBean.valueBoo) {
            beauty_set.setVisibility(View.VISIBLE);
        } else {
            beauty_set.setVisibility(View.GONE);

        }
        // Applies the isNotClick state to both the switch and the beauty button.
        muteSwitch.setClickable(!isNotClick);
        muteSwitch.setEnabled(!isNotClick);
        beauty_set.setClickable(!isNotClick);
        beauty_set.setEnabled(!isNotClick);

        // The new value is written into the bean and the whole list is saved before any permission
        // check or dialog runs.
        muteSwitch.setOnCheckedListener(isChecked -> {
            nameValueBean.valueBoo = isChecked;
            PreferenceManager.getInstance().getKxbDataPreference().saveBaseSetting(getDatas());
            if (nameValueBean.isBeauty) {
                // If camera permission is not granted, the switch is turned back off.
                if (activity.requestCameraPermissions()) {
                    PreferenceManager.getInstance().getKxbDataPreference().setOpenBeauty(isChecked);
                    if (isChecked) {
                        BeautyBean beautyData = PreferenceManager.getInstance().getKxbDataPreference().getBeautyData();
                        // Applies the stored style and level, with isClarity 1 meaning true;
                        // turning off passes style -1 and level 0.
                        activity.setBeauty(beautyData.beautyStyle, beautyData.beautyLevel, 1 == beautyData.isClarity);
                        beauty_set.setVisibility(View.VISIBLE);
                    } else {
                        activity.setBeauty(-1, 0, false);
                        beauty_set.setVisibility(View.GONE);
                    }
                } else {
                    nameValueBean.valueBoo = false;
                    PreferenceManager.getInstance().getKxbDataPreference().saveBaseSetting(getDatas());
                    muteSwitch.setChecked(false);
                }
            } else if (position == 0) {
                if (isChecked) {
                    if (null == confirmDialog) {
                        confirmDialog = AIConfirmDialog.newInstance(activity.getString(R.string.close_all_member_audio), activity.getString(R.string.close_remote_audio), activity.getString(R.string.all_mute), activity.getString(R.string.str_btn_cancel), R.color.black_6, R.color.colorPrimaryDark);
                        confirmDialog.setOutCancel(false);
                        confirmDialog.show(activity.getSupportFragmentManager());
                    }
                    // Confirm starts the mute and dismisses at once; if the mute later fails, the
                    // row is set off, refreshed and saved again.
                    confirmDialog.setDialogConfirmListener((view, flagIsFour) -> {
                        activity.muteRemoteAudio(true, new MuteRemoteCtrlListener() {
                            @Override
                            public void success() {

                            }

                            @Override
                            public void fail(String msg) {
                                nameValueBean.valueBoo = false;
                                notifyDataSetChangeds(1);
                                PreferenceManager.getInstance().getKxbDataPreference().saveBaseSetting(getDatas());
                                confirmDialog = null;
                            }
                        });
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    });
                    // Cancel sets the bean back to off and refreshes the list.
                    confirmDialog.setDialogCancelListener(view -> {
                        nameValueBean.valueBoo = false;
                        notifyDataSetChangeds(1);
                        PreferenceManager.getInstance().getKxbDataPreference().saveBaseSetting(getDatas());
                        confirmDialog = null;
                    });
                } else {
                    // Turning the switch off takes effect at once, with no dialog and no callback.
                    activity.muteRemoteAudio(false, null);
                }
            } else if (position == 1) {
                if (isChecked) {
                    if (null == confirmDialog) {
                        confirmDialog = AIConfirmDialog.newInstance(activity.getString(R.string.no_use_pen_ts), activity.getString(R.string.only_me_use_pen), activity.getString(R.string.no_use_pen), activity.getString(R.string.str_btn_cancel), R.color.black_6, R.color.colorPrimaryDark);
                        confirmDialog.setOutCancel(false);
                        confirmDialog.show(activity.getSupportFragmentManager());
                    }
                    confirmDialog.setDialogConfirmListener((view, flagIsFour) -> {
                        activity.setAccessibleUsers(true, new MuteRemoteCtrlListener() {
                            @Override
                            public void success() {

                            }

                            @Override
                            public void fail(String msg) {
                                nameValueBean.valueBoo = false;
                                notifyDataSetChangeds(1);
                                PreferenceManager.getInstance().getKxbDataPreference().saveBaseSetting(getDatas());
                                confirmDialog = null;
                            }
                        });
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    });
                    confirmDialog.setDialogCancelListener(view -> {
                        nameValueBean.valueBoo = false;
                        notifyDataSetChangeds(1);
                        PreferenceManager.getInstance().getKxbDataPreference().saveBaseSetting(getDatas());
                        confirmDialog = null;
                    });
                } else {
                    activity.setAccessibleUsers(false, null);
                }
            }
        });
        // Shows only a toast unless beauty is on; with camera permission it records whether the
        // camera was on, stops local video, and opens the dialog with the stored beauty data
        // tagged with the current user and userType 1.
        beauty_set.setOnClickListener(v -> {
            if (!PreferenceManager.getInstance().getKxbDataPreference().isOpenBeauty()) {
                activity.postToast(mContext.getString(R.string.beauty_param_error));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (activity.requestCameraPermissions()) {
                isNeedOpenCamera = activity.mEnableCamera;
                activity.mEnableCamera = false;
                activity.startLocalVideo(false);
                BeautyBean beautyData = PreferenceManager.getInstance().getKxbDataPreference().getBeautyData();
                beautyData.userId = activity.mUserID;
                beautyData.userType = 1;
                showBeautyDialog(beautyData);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        seekBarThin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values under 10 are raised to 10 for the label, the board and the stored
                // preference, e.g. progress 3 is used as 10; the slider's own position is left as
                // it is.
                if (10 > progress) {
                    progress = 10;
                }
                mute.setText(String.valueOf(progress));
                activity.mBoard.setBrushThin(progress);
                PreferenceManager.getInstance().getKxbDataPreference().setBrushThin(progress);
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
    }

}
