/*
 * Handles remote video-meeting callbacks for a deprecated remote recording screen. Each remote
 * participant is placed into one of up to three slots in recorderInfoList (0 left, 1 center, 2
 * right), according to the user's role string and the active scenario layout. onUserEnterRoom
 * creates or reuses the slot's MeetingVideoView and hides that slot's placeholder.
 * onUserVideoAvailable later starts rendering the user's stream into that same view.
 * onUserLeaveRoom marks the slot not ready, shows the exit image and alerts the local user. All
 * three callbacks share currentScenarioStatus and recorderInfoList, so their role-to-slot tables
 * must stay identical.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeeting;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingDelegate;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.tencent.trtc.TRTCCloudDef;
import java.util.List;

/**
 * 远程录像页面
 */
@SuppressLint("CheckResult")
@Deprecated
public class RemoteRecordActivity extends BaseActivity implements TRTCMeetingDelegate, IRecordWebViewBridge {
    /**
     * View binding whose flHoldLeft, flHoldCenter and flHoldRight containers receive remote video
     * views, and whose iv/tvHint widgets are the per-slot placeholders hidden once a user joins.
     */
    public ActivityRemoteRecordBinding binding;
    /**
     * Selects which role-to-slot table the callbacks use. Values 1 to 4 have layouts; any other
     * value makes every callback skip slot handling. It starts at 1.
     */
    public int currentScenarioStatus = 1;
    public RemoteRecordContent recordContent;
    /**
     * Slot list indexed by screen position: 0 is left, 1 is center, and 2 is right, which only
     * scenario 4 uses. Each entry carries the slot's view, ready flag, recorded role and display
     * name, so the list must hold three entries before scenario 4 callbacks arrive, or the get
     * calls throw.
     */
    public List<RemoteRecorderInfoBean> recorderInfoList;
    //视频会议
    public TRTCMeeting trtcMeeting;
    /**
     * Despite its name, a running count rather than time. onUserEnterRoom adds one for each join
     * whose role is non-empty, and onUserLeaveRoom subtracts one for each leave whose parsed step
     * type is positive. For example, two joins and one counted leave leave it at 1.
     */
    public int elapsedSeconds = 0;
    /**
     * Read here only as a gate: the leave dialog is shown only while this is above zero. Nothing
     * in these callbacks changes it.
     */
    public int elapsedSeconds2 = 0;

    public String lastErrorMessage;

    /**
     * Binds a newly joined remote user to the slot chosen by scenario and role. It creates the
     * slot's MeetingVideoView on the first join and reuses it afterwards. That view is the one
     * onUserVideoAvailable later renders into, so a user must pass through here before their video
     * can show.
     */
    @Override
    public void onUserEnterRoom(String userId) {
        try {
            LoggerUtil.info("TRTC-远端用户加入房间", "userId", userId);
            // Users whose role lookup is empty return before any slot change and are not counted
            // in elapsedSeconds.
            String startRole = getRoleByUserId(userId);
            if (TextUtils.isEmpty(startRole)) {
                return;
            }
            // 按场景样式和角色把远端用户绑定到对应的视频窗口
            switch (currentScenarioStatus) {
                // Scenario 1 uses two slots: role "2" goes to center, and roles "1" and "4" share
                // the left slot.
                case 1: {
                    switch (startRole) {
                        case "2": {
                            // Status 0 replaces the exit image that onUserLeaveRoom puts on this
                            // slot, so a returning user clears the dropped-out marker.
                            recorderInfoList.get(1).recorderView.setMeetingImageStatus(0);
                            // On a rejoin the existing view is kept and only readiness is
                            // restored. The view keeps the user id it was created with and stays
                            // in the container chosen on the first join.
                            if (recorderInfoList.get(1).meetingVideoView != null) {
                                recorderInfoList.get(1).isReady = true;
                            } else {
                                // The first join for this slot builds the view. It marks the view
                                // to be attached, ties it to this user id and points it at the
                                // center container. refreshParent runs only after those setters,
                                // so it acts on this user and container.
                                recorderInfoList.get(1).meetingVideoView = new MeetingVideoView(this);
                                recorderInfoList.get(1).meetingVideoView.setNeedAttach(true);
                                recorderInfoList.get(1).meetingVideoView.setMeetingUserId(userId);
                                recorderInfoList.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                recorderInfoList.get(1).meetingVideoView.refreshParent();
                                // roleType is written as a fixed value per branch rather than
                                // copied from startRole. In this branch the two match.
                                recorderInfoList.get(1).roleType = "2";
                                recorderInfoList.get(1).isReady = true;
                                // Hides the center placeholder image and hint once a view exists
                                // for the slot. A rejoin does not reach these lines because it
                                // takes the reuse branch above.
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);
                            }
                        }
                        break;
                        // Roles "1" and "4" fall into the same left slot. For example, a role "1"
                        // user in scenario 1 gets slot 0 with roleType recorded as "4", not "1".
                        case "1":
                        case "4": {
                            recorderInfoList.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfoList.get(0).meetingVideoView != null) {
                                recorderInfoList.get(0).isReady = true;
                            } else {
                                recorderInfoList.get(0).meetingVideoView = new MeetingVideoView(this);
                                recorderInfoList.get(0).meetingVideoView.setNeedAttach(true);
                                recorderInfoList.get(0).meetingVideoView.setMeetingUserId(userId);
                                recorderInfoList.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                recorderInfoList.get(0).meetingVideoView.refreshParent();
                                recorderInfoList.get(0).roleType = "4";
                                recorderInfoList.get(0).isReady = true;
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
                break;
                // Scenario 2 moves role "1" to center alongside role "2", and role "4" keeps the
                // left slot.
                case 2: {
                    switch (startRole) {
                        case "1":
                        case "2": {
                            recorderInfoList.get(1).recorderView.setMeetingImageStatus(0);
                            if (recorderInfoList.get(1).meetingVideoView != null) {
                                recorderInfoList.get(1).isReady = true;
                            } else {

                                recorderInfoList.get(1).meetingVideoView = new MeetingVideoView(this);
                                recorderInfoList.get(1).meetingVideoView.setNeedAttach(true);
                                recorderInfoList.get(1).meetingVideoView.setMeetingUserId(userId);
                                recorderInfoList.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                recorderInfoList.get(1).meetingVideoView.refreshParent();
                                // Both roles "1" and "2" record roleType "1" here. A role "2" user
                                // in scenario 2 therefore ends up in slot 1 labelled "1".
                                recorderInfoList.get(1).roleType = "1";
                                recorderInfoList.get(1).isReady = true;
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);

                            }
                        }
                        break;

                        case "4": {
                            recorderInfoList.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfoList.get(0).meetingVideoView != null) {
                                recorderInfoList.get(0).isReady = true;
                            } else {
                                recorderInfoList.get(0).meetingVideoView = new MeetingVideoView(this);
                                recorderInfoList.get(0).meetingVideoView.setNeedAttach(true);
                                recorderInfoList.get(0).meetingVideoView.setMeetingUserId(userId);
                                recorderInfoList.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                recorderInfoList.get(0).meetingVideoView.refreshParent();
                                recorderInfoList.get(0).roleType = "4";
                                recorderInfoList.get(0).isReady = true;
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
                break;
                // Scenario 3 gives center to role "1" only and sends roles "2" and "4" to the left
                // slot.
                case 3: {
                    switch (startRole) {
                        case "1": {
                            recorderInfoList.get(1).recorderView.setMeetingImageStatus(0);
                            if (recorderInfoList.get(1).meetingVideoView != null) {
                                recorderInfoList.get(1).isReady = true;
                            } else {
                                recorderInfoList.get(1).meetingVideoView = new MeetingVideoView(this);
                                recorderInfoList.get(1).meetingVideoView.setNeedAttach(true);
                                recorderInfoList.get(1).meetingVideoView.setMeetingUserId(userId);
                                recorderInfoList.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                recorderInfoList.get(1).meetingVideoView.refreshParent();
                                recorderInfoList.get(1).roleType = "1";
                                recorderInfoList.get(1).isReady = true;
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);

                            }
                        }
                        break;

                        // Roles "2" and "4" both record roleType "4" in slot 0. If both join, the
                        // second finds the view already built and only sets isReady.
                        case "2":
                        case "4": {
                            recorderInfoList.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfoList.get(0).meetingVideoView != null) {
                                recorderInfoList.get(0).isReady = true;
                            } else {
                                recorderInfoList.get(0).meetingVideoView = new MeetingVideoView(this);
                                recorderInfoList.get(0).meetingVideoView.setNeedAttach(true);
                                recorderInfoList.get(0).meetingVideoView.setMeetingUserId(userId);
                                recorderInfoList.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                recorderInfoList.get(0).meetingVideoView.refreshParent();
                                recorderInfoList.get(0).roleType = "4";
                                recorderInfoList.get(0).isReady = true;
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
                break;
                // Scenario 4 is the only layout that uses slot 2 and flHoldRight. Each of roles
                // "1", "2" and "4" gets its own slot, so recorderInfoList needs at least three
                // entries here.
                case 4: {
                    switch (startRole) {
                        case "1": {
                            recorderInfoList.get(1).recorderView.setMeetingImageStatus(0);
                            if (recorderInfoList.get(1).meetingVideoView != null) {
                                recorderInfoList.get(1).isReady = true;
                            } else {
                                recorderInfoList.get(1).meetingVideoView = new MeetingVideoView(this);
                                recorderInfoList.get(1).meetingVideoView.setNeedAttach(true);
                                recorderInfoList.get(1).meetingVideoView.setMeetingUserId(userId);
                                recorderInfoList.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                recorderInfoList.get(1).meetingVideoView.refreshParent();
                                recorderInfoList.get(1).roleType = "1";
                                recorderInfoList.get(1).isReady = true;
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);

                            }
                        }
                        break;

                        // Role "2" goes to the right slot and hides the right-hand placeholder,
                        // which no other scenario touches.
                        case "2": {
                            recorderInfoList.get(2).recorderView.setMeetingImageStatus(0);
                            if (recorderInfoList.get(2).meetingVideoView != null) {
                                recorderInfoList.get(2).isReady = true;
                            } else {
                                recorderInfoList.get(2).meetingVideoView = new MeetingVideoView(this);
                                recorderInfoList.get(2).meetingVideoView.setNeedAttach(true);
                                recorderInfoList.get(2).meetingVideoView.setMeetingUserId(userId);
                                recorderInfoList.get(2).meetingVideoView.setWaitBindGroup(binding.flHoldRight);
                                recorderInfoList.get(2).meetingVideoView.refreshParent();
                                recorderInfoList.get(2).roleType = "2";
                                recorderInfoList.get(2).isReady = true;
                                binding.ivHoldRight.setVisibility(View.GONE);
                                binding.tvHintHoldRight.setVisibility(View.GONE);
                            }
                        }
                        break;
                        case "4": {
                            recorderInfoList.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfoList.get(0).meetingVideoView != null) {
                                recorderInfoList.get(0).isReady = true;
                            } else {
                                recorderInfoList.get(0).meetingVideoView = new MeetingVideoView(this);
                                recorderInfoList.get(0).meetingVideoView.setNeedAttach(true);
                                recorderInfoList.get(0).meetingVideoView.setMeetingUserId(userId);
                                recorderInfoList.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                recorderInfoList.get(0).meetingVideoView.refreshParent();
                                recorderInfoList.get(0).roleType = "4";
                                recorderInfoList.get(0).isReady = true;
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
                break;
                default:
                    break;
            }
            // Runs after the scenario switch for every non-empty role, including roles that
            // matched no case in the current scenario and so changed no slot.
            elapsedSeconds++;
        } catch (Exception e) {
            // Any exception from a lookup, a list index or a view call is logged and swallowed.
            // Slot changes already made before the failure stay in place.
            LoggerUtil.error("TRTC-远端用户加入房间", "报错信息", e);
        }
    }

    /**
     * Reverses a join for users whose parsed step type is positive. It sends an exit message,
     * marks the user's slot not ready, shows the exit image, toasts a dropped-out notice, and
     * sometimes opens a dialog. Users with a step type of zero or less are ignored entirely,
     * including for the counter.
     */
    @Override
    public void onUserLeaveRoom(String userId) {
        try {
            LoggerUtil.info("TRTC-用户离开房间回调", "userId", userId);
            // Only the sign of this value matters here. Zero or negative skips every step below,
            // so no message, toast or slot change happens.
            int stepType = parseStepType(userId);
            if (stepType > 0) {
                // Decrement pairs with the increment in onUserEnterRoom. The two use different
                // gates, an empty role there and the step type here, so they can drift apart.
                elapsedSeconds--;
                // The exit message is sent before the slot lookup, so it goes out even when the
                // role matches no slot in the current scenario.
                sendImMessageByType("isExit", "");
                String role = getRoleByUserId(userId);
                // 未匹配到角色时提示中使用 userId
                String title = userId;
                // The role-to-slot mapping must mirror onUserEnterRoom for each scenario, or the
                // wrong slot would be marked as dropped. If no case matches, title keeps the raw
                // userId for the toast.
                switch (currentScenarioStatus) {
                    case 1: {
                        switch (role) {
                            case "2":
                                // Clearing isReady and setting the exit image leaves the view in
                                // place. A later onUserEnterRoom for this slot takes the reuse
                                // branch, resets the image with status 0, and sets ready again.
                                recorderInfoList.get(1).isReady = false;
                                title = recorderInfoList.get(1).roleNameHintString;
                                recorderInfoList.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                            case "1":
                            case "4":
                                recorderInfoList.get(0).isReady = false;
                                title = recorderInfoList.get(0).roleNameHintString;
                                recorderInfoList.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                    case 2: {
                        switch (role) {
                            case "4":
                                recorderInfoList.get(0).isReady = false;
                                title = recorderInfoList.get(0).roleNameHintString;
                                recorderInfoList.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                            case "1":
                            case "2":
                                recorderInfoList.get(1).isReady = false;
                                title = recorderInfoList.get(1).roleNameHintString;
                                recorderInfoList.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                    case 3: {
                        switch (role) {
                            case "2":
                            case "4":
                                recorderInfoList.get(0).isReady = false;
                                title = recorderInfoList.get(0).roleNameHintString;
                                recorderInfoList.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                            case "1":
                                recorderInfoList.get(1).isReady = false;
                                title = recorderInfoList.get(1).roleNameHintString;
                                recorderInfoList.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                    // Scenario 4 has no default case. An unmatched role leaves every slot
                    // untouched, which gives the same result as the defaults in the other
                    // scenarios.
                    case 4: {
                        switch (role) {
                            case "2":
                                recorderInfoList.get(2).isReady = false;
                                title = recorderInfoList.get(2).roleNameHintString;
                                recorderInfoList.get(2).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                            case "1":
                                recorderInfoList.get(1).isReady = false;
                                title = recorderInfoList.get(1).roleNameHintString;
                                recorderInfoList.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                            case "4":
                                recorderInfoList.get(0).isReady = false;
                                title = recorderInfoList.get(0).roleNameHintString;
                                recorderInfoList.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                        }

                    }
                    break;
                    default:
                        break;
                }
                //得给个提示 某某退出会话
                BaseToastUtils.showToastShort(appContext, title + "掉线");
                // The toast above fires for every counted leave. The dialog is added only while
                // elapsedSeconds2 is positive, and it receives the same title, either the slot's
                // display name or the raw userId.
                if (elapsedSeconds2 > 0) {
                    showLeaveDialog(title);
                }
            }
        } catch (Exception e) {
            // Errors are logged without rethrowing. If the failure happens before the toast, the
            // user sees no notice even though the exit message may already have been sent.
            LoggerUtil.error("TRTC-用户离开房间回调", "报错信息", e);
        }
    }

    /**
     * 用户是否发布了视频（注意：屏幕分享不算）
     */
    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        // Starts rendering a remote user's camera stream into the view that onUserEnterRoom stored
        // for that user's slot, using the same scenario and role table. Rendering depends on that
        // earlier join, so changing a mapping in one callback requires the same change in the
        // other two.
        try {
            LoggerUtil.info("TRTC-远端用户视频可见状态回调", "用户ID", userId, "是否可见视频", String.valueOf(available), "当前场景样式", String.valueOf(currentScenarioStatus));
            // Only the available case is handled. A false value is logged and nothing else
            // happens, so any rendering already started is left running.
            if (available) {
                // Unlike onUserEnterRoom there is no empty-role check here. Any exception raised
                // by the lookup or the switch falls through to the catch below and is logged.
                String role = getRoleByUserId(userId);
                switch (currentScenarioStatus) {
                    case 1: {
                        switch (role) {
                            case "2":
                                // Renders into the slot's stored meetingVideoView. The third
                                // argument is always null in these calls.
                                trtcMeeting.startRemoteView(userId, recorderInfoList.get(1).meetingVideoView, null);
                                // Every slot and scenario gets identical render parameters:
                                // mirrorType 2 and fillMode 1, applied with stream index 0.
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams = new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams.mirrorType = 2;
                                trtcRenderParams.fillMode = 1;
                                // Parameters are applied right after startRemoteView for the same
                                // userId, so each newly rendered stream gets these settings.
                                trtcMeeting.setRemoteRenderParams(userId, 0, trtcRenderParams);
                                break;
                            case "1":
                            case "4":
                                trtcMeeting.startRemoteView(userId, recorderInfoList.get(0).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams2 = new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams2.mirrorType = 2;
                                trtcRenderParams2.fillMode = 1;
                                trtcMeeting.setRemoteRenderParams(userId, 0, trtcRenderParams2);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                    case 2: {
                        switch (role) {
                            case "4":
                                trtcMeeting.startRemoteView(userId, recorderInfoList.get(0).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams = new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams.mirrorType = 2;
                                trtcRenderParams.fillMode = 1;
                                trtcMeeting.setRemoteRenderParams(userId, 0, trtcRenderParams);
                                break;
                            case "1":
                            case "2":
                                trtcMeeting.startRemoteView(userId, recorderInfoList.get(1).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams2 = new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams2.mirrorType = 2;
                                trtcRenderParams2.fillMode = 1;
                                trtcMeeting.setRemoteRenderParams(userId, 0, trtcRenderParams2);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                    case 3: {
                        switch (role) {
                            case "2":
                            case "4":
                                trtcMeeting.startRemoteView(userId, recorderInfoList.get(0).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams = new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams.mirrorType = 2;
                                trtcRenderParams.fillMode = 1;
                                trtcMeeting.setRemoteRenderParams(userId, 0, trtcRenderParams);
                                break;
                            case "1":
                                trtcMeeting.startRemoteView(userId, recorderInfoList.get(1).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams2 = new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams2.mirrorType = 2;
                                trtcRenderParams2.fillMode = 1;
                                trtcMeeting.setRemoteRenderParams(userId, 0, trtcRenderParams2);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                    // Scenario 4 renders role "2" into slot 2, role "1" into slot 1 and role "4"
                    // into slot 0, matching its join and leave tables.
                    case 4: {
                        switch (role) {
                            case "2":
                                trtcMeeting.startRemoteView(userId, recorderInfoList.get(2).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams = new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams.mirrorType = 2;
                                trtcRenderParams.fillMode = 1;
                                trtcMeeting.setRemoteRenderParams(userId, 0, trtcRenderParams);
                                break;
                            case "1":
                                trtcMeeting.startRemoteView(userId, recorderInfoList.get(1).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams2 = new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams2.mirrorType = 2;
                                trtcRenderParams2.fillMode = 1;
                                trtcMeeting.setRemoteRenderParams(userId, 0, trtcRenderParams2);
                                break;
                            case "4":
                                trtcMeeting.startRemoteView(userId, recorderInfoList.get(0).meetingVideoView, null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams3 = new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams3.mirrorType = 2;
                                trtcRenderParams3.fillMode = 1;
                                trtcMeeting.setRemoteRenderParams(userId, 0, trtcRenderParams3);
                                break;
                            default:
                                break;
                        }

                    }
                    break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Logged and swallowed, so a failure here leaves the slot's placeholder hidden but the
            // video not started.
            LoggerUtil.error("TRTC-远端用户视频可见状态回调", "报错信息", e);
        }

    }

}
