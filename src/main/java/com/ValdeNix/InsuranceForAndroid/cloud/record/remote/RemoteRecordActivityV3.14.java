/*
 * Places remote participants of a TRTC meeting into up to three on-screen slots of a recording
 * activity and keeps each slot in step with TRTC callbacks. On entry, the user's role and the
 * current scenario layout pick a slot in recorderInfos (0 left, 1 center, 2 right). The slot then
 * gets a MeetingVideoView attached to its frame. When the user's video becomes available, the
 * stream is started into that same view, so the entry callback must already have built it. On
 * leaving, the same mapping marks the slot not ready and warns the local user. All three callbacks
 * share recorderInfos, currentScenarioStatus and enteredUserCount, and each logs and swallows its
 * exceptions.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.tencent.trtc.TRTCCloudDef;
import java.util.List;

/**
 * Activity receiving remote-user callbacks from TRTCMeetingV2 and mapping roles to slots by
 * currentScenarioStatus. In scenario 1, role 2 goes center and roles 1 or 4 go left. In 2, roles 1
 * or 2 go center and 4 goes left. In 3, roles 2 or 4 go left and 1 goes center. In 4, role 1 goes
 * center, 2 goes right and 4 goes left. This table is written out separately in all three
 * callbacks, so any change must be repeated in each. The annotation silences the lint check on
 * ignored return values.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV3 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

    /**
     * View binding that supplies the three hold frames (flHoldLeft, flHoldCenter, flHoldRight)
     * that receive video views, plus the placeholder image and hint views hidden once a user is
     * placed in a frame.
     */
    public ActivityRemoteRecordBinding binding;


    public String identityNo;
    public boolean speechEnabled;

    /**
     * 进入的人数
     */
    public int enteredUserCount;
    /**
     * 当前场景样式 默认为1
     */
    public int currentScenarioStatus = 1;
    /**
     * Only its sign is read here: above zero, a leaving user also triggers showLeaveDialog; at
     * zero or below, the toast is the only notice.
     */
    public int currentPage;


    /**
     * 所有的成员列表
     */
    public List<RemoteRecorderInfoBean> recorderInfos;
    /**
     * Meeting object used to start remote rendering into a slot's MeetingVideoView and to set its
     * render parameters; if it is still null when video arrives, the exception is logged by that
     * callback's catch and no stream starts.
     */
    public TRTCMeetingV2 trtcMeeting;
    /**
     * 用户进入房间回调
     */
    @Override
    public void onUserEnterRoom(String userId) {
        // Places an entering user: the role from getRoleTypeByUserId and currentScenarioStatus
        // choose the slot, then either the slot's existing view is only marked ready, or a new
        // MeetingVideoView is built, bound to the slot's frame, and the slot's placeholder is
        // hidden. An exception, such as recorderInfos holding fewer entries than the chosen index,
        // is logged and leaves the count unchanged, because the increment comes last.
        try {
            LoggerUtil.info("TRTC-远端用户加入房间","userId",userId);
            String roleType=getRoleTypeByUserId(userId);
            // An empty or null role means the user has no known role, so the method returns before
            // touching any slot or the count; this also keeps a null role away from the string
            // switch below.
            if (TextUtils.isEmpty(roleType)){
                return;
            }
            //按当前场景样式和角色类型分配画面位置
            switch (currentScenarioStatus){
                // Scenario 1: role 2 takes the center slot (index 1), roles 1 and 4 share the left
                // slot (index 0); a non-empty role matching neither case places nothing but is
                // still counted below.
                case 1:
                    switch (roleType){
                        case "2"://中间的位置
                            //隐藏等待
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                            // An existing view means an earlier entry already built this slot, for
                            // example a rejoin after leaving. setMeetingUserId is not called
                            // again, so the view keeps the user ID it was built with, and only the
                            // ready flag is restored.
                            if (recorderInfos.get(1).meetingVideoView!=null){
                                recorderInfos.get(1).isReady=true;
                            }else {
                                //创建视图列表
                                recorderInfos.get(1).meetingVideoView=new MeetingVideoView(this);
                                //开启绑定
                                recorderInfos.get(1).meetingVideoView.setNeedAttach(true);
                                //设置当前的用户Id
                                recorderInfos.get(1).meetingVideoView.setMeetingUserId(userId);
                                //设置父布局
                                recorderInfos.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                //刷新布局
                                recorderInfos.get(1).meetingVideoView.refreshParent();
                                // The slot stores the role code of its position, not the caller's;
                                // onUserLeaveRoom never reads this field and looks the role up
                                // again by user ID.
                                recorderInfos.get(1).roleType="2";
                                recorderInfos.get(1).isReady=true;
                                //隐藏等待
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);
                            }
                            break;
                        case "1":
                        case "4"://左边的位置
                            //隐藏等待
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(0).meetingVideoView!=null){
                                recorderInfos.get(0).isReady=true;
                            }else {
                                //创建视图列表
                                recorderInfos.get(0).meetingVideoView=new MeetingVideoView(this);
                                //开启绑定
                                recorderInfos.get(0).meetingVideoView.setNeedAttach(true);
                                //设置当前的用户Id
                                recorderInfos.get(0).meetingVideoView.setMeetingUserId(userId);
                                //设置父布局
                                recorderInfos.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                //刷新布局
                                recorderInfos.get(0).meetingVideoView.refreshParent();
                                // Stored as 4 even when a role-1 user filled the slot, so after a
                                // role-1 entry in scenario 1 the left slot reads 4.
                                recorderInfos.get(0).roleType="4";
                                recorderInfos.get(0).isReady=true;
                                //隐藏等待
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
                // Scenario 2 moves role 1 to the center: roles 1 and 2 share index 1, and role 4
                // alone uses the left slot.
                case 2:
                    switch (roleType){
                        case "1":
                        case "2"://中间的位置
                            //隐藏等待
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(1).meetingVideoView!=null){
                                recorderInfos.get(1).isReady=true;
                            }else {
                                //创建视图列表
                                recorderInfos.get(1).meetingVideoView=new MeetingVideoView(this);
                                //开启绑定
                                recorderInfos.get(1).meetingVideoView.setNeedAttach(true);
                                //设置当前的用户Id
                                recorderInfos.get(1).meetingVideoView.setMeetingUserId(userId);
                                //设置父布局
                                recorderInfos.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                //刷新布局
                                recorderInfos.get(1).meetingVideoView.refreshParent();
                                // Center slot stored as role 1 in this scenario, even when a
                                // role-2 user filled it.
                                recorderInfos.get(1).roleType="1";
                                recorderInfos.get(1).isReady=true;
                                //隐藏等待
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);
                            }
                            break;
                        // Left-slot branch, identical to the one in scenario 1 apart from which
                        // roles reach it.
                        case "4"://左边的位置
                            //隐藏等待
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(0).meetingVideoView!=null){
                                recorderInfos.get(0).isReady=true;
                            }else{
                                //创建视图列表
                                recorderInfos.get(0).meetingVideoView=new MeetingVideoView(this);
                                //开启绑定
                                recorderInfos.get(0).meetingVideoView.setNeedAttach(true);
                                //设置当前的用户Id
                                recorderInfos.get(0).meetingVideoView.setMeetingUserId(userId);
                                //设置父布局
                                recorderInfos.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                //刷新布局
                                recorderInfos.get(0).meetingVideoView.refreshParent();
                                recorderInfos.get(0).roleType="4";
                                recorderInfos.get(0).isReady=true;
                                //隐藏等待
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                            break;
                    }

                    break;
                // Scenario 3: roles 2 and 4 share the left slot and role 1 takes the center; the
                // right slot is not used.
                case 3:
                    switch (roleType){
                        case "2":
                        case "4"://左边的位置
                            //隐藏等待
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(0).meetingVideoView!=null){
                                recorderInfos.get(0).isReady=true;
                            }else {
                                //创建视图列表
                                recorderInfos.get(0).meetingVideoView=new MeetingVideoView(this);
                                //开启绑定
                                recorderInfos.get(0).meetingVideoView.setNeedAttach(true);
                                //设置当前的用户Id
                                recorderInfos.get(0).meetingVideoView.setMeetingUserId(userId);
                                //设置父布局
                                recorderInfos.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                //刷新布局
                                recorderInfos.get(0).meetingVideoView.refreshParent();
                                // Stored as 4 even when the entrant was role 2.
                                recorderInfos.get(0).roleType="4";
                                recorderInfos.get(0).isReady=true;
                                //隐藏等待
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                            break;
                        // Center branch reached only by role 1 in this scenario.
                        case "1"://中间的位置
                            //隐藏等待
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(1).meetingVideoView!=null){
                                recorderInfos.get(1).isReady=true;
                            }else {
                                //创建视图列表
                                recorderInfos.get(1).meetingVideoView=new MeetingVideoView(this);
                                //开启绑定
                                recorderInfos.get(1).meetingVideoView.setNeedAttach(true);
                                //设置当前的用户Id
                                recorderInfos.get(1).meetingVideoView.setMeetingUserId(userId);
                                //设置父布局
                                recorderInfos.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                //刷新布局
                                recorderInfos.get(1).meetingVideoView.refreshParent();
                                recorderInfos.get(1).roleType="1";
                                recorderInfos.get(1).isReady=true;
                                //隐藏等待
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
                // Scenario 4 is the only one using all three slots: role 1 center, role 2 right
                // (index 2, frame flHoldRight), role 4 left. recorderInfos must hold at least
                // three entries here, or get(2) throws and the entry is only logged.
                case 4:
                    switch (roleType){
                        case "1"://中间位置
                            //隐藏等待
                            recorderInfos.get(1).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(1).meetingVideoView!=null){
                                recorderInfos.get(1).isReady=true;
                            }else {
                                //创建视图列表
                                recorderInfos.get(1).meetingVideoView=new MeetingVideoView(this);
                                //开启绑定
                                recorderInfos.get(1).meetingVideoView.setNeedAttach(true);
                                //设置当前的用户Id
                                recorderInfos.get(1).meetingVideoView.setMeetingUserId(userId);
                                //设置父布局
                                recorderInfos.get(1).meetingVideoView.setWaitBindGroup(binding.flHoldCenter);
                                //刷新布局
                                recorderInfos.get(1).meetingVideoView.refreshParent();
                                recorderInfos.get(1).roleType="1";
                                recorderInfos.get(1).isReady=true;
                                //隐藏等待
                                binding.ivHoldCenter.setVisibility(View.GONE);
                                binding.tvHintHoldCenter.setVisibility(View.GONE);
                            }
                            break;
                        case "2"://右边的位置
                            //隐藏等待
                            recorderInfos.get(2).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(2).meetingVideoView!=null){
                                recorderInfos.get(2).isReady=true;
                            }else {
                                //创建视图列表
                                recorderInfos.get(2).meetingVideoView=new MeetingVideoView(this);
                                //开启绑定
                                recorderInfos.get(2).meetingVideoView.setNeedAttach(true);
                                //设置当前的用户Id
                                recorderInfos.get(2).meetingVideoView.setMeetingUserId(userId);
                                //设置父布局
                                recorderInfos.get(2).meetingVideoView.setWaitBindGroup(binding.flHoldRight);
                                //刷新布局
                                recorderInfos.get(2).meetingVideoView.refreshParent();
                                // The right slot keeps role 2, the only role routed to it.
                                recorderInfos.get(2).roleType="2";
                                recorderInfos.get(2).isReady=true;
                                //隐藏等待
                                binding.ivHoldRight.setVisibility(View.GONE);
                                binding.tvHintHoldRight.setVisibility(View.GONE);
                            }
                            break;
                        case "4"://左边的位置
                            //隐藏等待
                            recorderInfos.get(0).recorderView.setMeetingImageStatus(0);
                            if (recorderInfos.get(0).meetingVideoView!=null){
                                recorderInfos.get(0).isReady=true;
                            }else {
                                //创建视图列表
                                recorderInfos.get(0).meetingVideoView=new MeetingVideoView(this);
                                //开启绑定
                                recorderInfos.get(0).meetingVideoView.setNeedAttach(true);
                                //设置当前的用户Id
                                recorderInfos.get(0).meetingVideoView.setMeetingUserId(userId);
                                //设置父布局
                                recorderInfos.get(0).meetingVideoView.setWaitBindGroup(binding.flHoldLeft);
                                //刷新布局
                                recorderInfos.get(0).meetingVideoView.refreshParent();
                                recorderInfos.get(0).roleType="4";
                                recorderInfos.get(0).isReady=true;
                                //隐藏等待
                                binding.ivHoldLeft.setVisibility(View.GONE);
                                binding.tvHintHoldLeft.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
            }
            // Counted for any non-empty role, even when no case matched and nothing was placed,
            // and reused slots count again. Example: in scenario 1, a user whose role is "3"
            // touches no slot yet raises the count from 0 to 1.
            enteredUserCount++;
        }catch (Exception e){
            // Logged and swallowed so a bad slot index or a null list does not escape the SDK
            // callback.
            LoggerUtil.error("TRTC-远端用户加入房间","报错信息",e);
        }
    }

    @Override
    public void onUserLeaveRoom(String userId) {
        // Reverses a placement when a user drops: the same role-to-slot table finds the slot,
        // which is marked not ready and given the exit image. Its view stays attached, so
        // onUserEnterRoom can reuse it on rejoin. Users for whom parseStepType returns zero or
        // less are ignored entirely: no count change, report, toast or dialog.
        try {
            //未匹配到角色时提示用户Id
            String userName=userId;
            LoggerUtil.info("TRTC-用户离开房间回调","userId",userId);
            if (parseStepType(userId)>0){
                // Decremented without checking which slot, if any, the user held, so it can drift
                // from the increments in onUserEnterRoom. A user counted on entry who fails the
                // parseStepType test keeps the count raised.
                enteredUserCount--;
                // The exit report comes before the role lookup, so it is made even if the lookup
                // or the switch below throws.
                reportStepMessage("isExit", "");
                // Unlike onUserEnterRoom there is no empty check. A null role makes the string
                // switch throw into the catch, so no toast appears. An empty role matches no case,
                // and the toast shows the raw user ID.
                String roleType=getRoleTypeByUserId(userId);
                switch (currentScenarioStatus){
                    // Scenario cases mirror the placement in onUserEnterRoom, so a user leaves
                    // from the slot they were put in.
                    case 1:
                        switch (roleType){
                            case "1":
                            case "4"://左边位置
                                recorderInfos.get(0).isReady=false;
                                // The slot's display name replaces the user ID in the toast and
                                // dialog; only a role matching no case leaves the user ID in
                                // place.
                                userName=recorderInfos.get(0).roleNameHintString;
                                recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                            case "2": //中间
                                recorderInfos.get(1).isReady=false;
                                userName=recorderInfos.get(1).roleNameHintString;
                                recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                        }
                        break;
                    // Scenario 2: role 4 left, roles 1 and 2 center, as on entry.
                    case 2:
                        switch (roleType){
                            case "4"://左边位置
                                recorderInfos.get(0).isReady=false;
                                userName=recorderInfos.get(0).roleNameHintString;
                                recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                            case "1":
                            case "2": //中间
                                recorderInfos.get(1).isReady=false;
                                userName=recorderInfos.get(1).roleNameHintString;
                                recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                        }
                        break;
                    // Scenario 3: roles 2 and 4 left, role 1 center, as on entry.
                    case 3:
                        switch (roleType){
                            case "2":
                            case "4"://左边位置
                                recorderInfos.get(0).isReady=false;
                                userName=recorderInfos.get(0).roleNameHintString;
                                recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                            case "1"://中间位置
                                recorderInfos.get(1).isReady=false;
                                userName=recorderInfos.get(1).roleNameHintString;
                                recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                        }
                        break;
                    // Scenario 4 again reads index 2 for role 2, so it needs three slot entries.
                    case 4:
                        switch (roleType){
                            case "1"://中间位置
                                recorderInfos.get(1).isReady=false;
                                userName=recorderInfos.get(1).roleNameHintString;
                                recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                            case "2"://右边位置
                                recorderInfos.get(2).isReady=false;
                                userName=recorderInfos.get(2).roleNameHintString;
                                recorderInfos.get(2).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                            case "4"://左边位置
                                recorderInfos.get(0).isReady=false;
                                userName=recorderInfos.get(0).roleNameHintString;
                                recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_user_exit);
                                break;
                        }
                        break;
                }
                // The toast is shown for every user that passed the parseStepType test, whatever
                // currentPage is.
                BaseToastUtils.showToastShort(appContext, userName + "掉线");
                // The dialog is only raised once currentPage is above zero.
                if (currentPage>0){
                    showLeaveDialog(userName);
                }
            }
        }catch (Exception e){
            // Exceptions, including the null-role switch failure, end here after the count and the
            // exit report have already been handled.
            LoggerUtil.error("TRTC-用户离开房间回调","报错信息",e);
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        // Starts rendering a remote user's video into the slot chosen by the same role and
        // scenario table. It passes the slot's meetingVideoView as is, so onUserEnterRoom must
        // have built it first. A false availability is only logged: the stream is not stopped and
        // the slot is left unchanged here.
        try {
            LoggerUtil.info("TRTC-远端用户视频可见状态回调","用户ID",userId,"是否可见视频",String.valueOf(available),"当前场景样式",String.valueOf(currentScenarioStatus));
            if (available){
                // No empty check here either: a null role throws at the switch and is logged, and
                // an empty one matches no case and starts nothing.
                String roleType=getRoleTypeByUserId(userId);
                switch (currentScenarioStatus){
                    case 1:
                        switch (roleType){
                            case "2": //中间位置
                                // Each branch starts the view and then applies one fixed set of
                                // render settings (mirrorType 2, fillMode 1) to stream type 0,
                                // building a fresh params object per branch.
                                trtcMeeting.startRemoteView(userId,recorderInfos.get(1).meetingVideoView,null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams1=new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams1.mirrorType = 2;
                                trtcRenderParams1.fillMode  = 1;
                                trtcMeeting.setRemoteRenderParams(userId,0,trtcRenderParams1);
                                break;
                            case "1":
                            // Role 1 renders into the left view in scenario 1, matching where
                            // onUserEnterRoom placed it.
                            case "4"://左边位置
                                trtcMeeting.startRemoteView(userId,recorderInfos.get(0).meetingVideoView,null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams2=new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams2.mirrorType = 2;
                                trtcRenderParams2.fillMode  = 1;
                                trtcMeeting.setRemoteRenderParams(userId,0,trtcRenderParams2);
                                trtcMeeting.setRemoteRenderParams(userId,0,trtcRenderParams2);
                                break;
                        }
                        break;
                    case 2:
                        // Scenario 2: roles 1 and 2 render into the center view, role 4 into the
                        // left.
                        switch (roleType){
                            case "1":
                            case "2": //中间位置
                                trtcMeeting.startRemoteView(userId,recorderInfos.get(1).meetingVideoView,null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams1=new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams1.mirrorType = 2;
                                trtcRenderParams1.fillMode  = 1;
                                trtcMeeting.setRemoteRenderParams(userId,0,trtcRenderParams1);
                                break;
                            case "4"://左边位置
                                trtcMeeting.startRemoteView(userId,recorderInfos.get(0).meetingVideoView,null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams2=new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams2.mirrorType = 2;
                                trtcRenderParams2.fillMode  = 1;
                                trtcMeeting.setRemoteRenderParams(userId,0,trtcRenderParams2);
                                break;
                        }
                        break;
                    case 3:
                        // Scenario 3: roles 2 and 4 render into the left view, role 1 into the
                        // center.
                        switch (roleType){
                            case "2":
                            case "4"://左边位置
                                trtcMeeting.startRemoteView(userId,recorderInfos.get(0).meetingVideoView,null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams2=new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams2.mirrorType = 2;
                                trtcRenderParams2.fillMode  = 1;
                                trtcMeeting.setRemoteRenderParams(userId,0,trtcRenderParams2);
                                break;
                            case "1": //中间位置
                                trtcMeeting.startRemoteView(userId,recorderInfos.get(1).meetingVideoView,null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams3=new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams3.mirrorType = 2;
                                trtcRenderParams3.fillMode  = 1;
                                trtcMeeting.setRemoteRenderParams(userId,0,trtcRenderParams3);
                                break;
                        }
                        break;
                    case 4:
                        // Scenario 4: role 1 center, role 4 left, role 2 right.
                        switch (roleType){
                            case "1"://中间位置
                                trtcMeeting.startRemoteView(userId,recorderInfos.get(1).meetingVideoView,null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams2=new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams2.mirrorType = 2;
                                trtcRenderParams2.fillMode  = 1;
                                trtcMeeting.setRemoteRenderParams(userId,0,trtcRenderParams2);
                                break;
                            case "4"://左边位置
                                trtcMeeting.startRemoteView(userId,recorderInfos.get(0).meetingVideoView,null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams1=new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams1.mirrorType = 2;
                                trtcRenderParams1.fillMode  = 1;
                                trtcMeeting.setRemoteRenderParams(userId,0,trtcRenderParams1);
                                break;
                            case "2": //右边位置
                                // Uses index 2, so recorderInfos needs three entries, as in the
                                // entry and leave callbacks.
                                trtcMeeting.startRemoteView(userId,recorderInfos.get(2).meetingVideoView,null);
                                TRTCCloudDef.TRTCRenderParams trtcRenderParams3=new TRTCCloudDef.TRTCRenderParams();
                                trtcRenderParams3.mirrorType = 2;
                                trtcRenderParams3.fillMode  = 1;
                                trtcMeeting.setRemoteRenderParams(userId,0,trtcRenderParams3);
                                break;
                        }
                        break;
                }
            }
        }catch (Exception e){
            // Logged so an exception from a missing slot, a null list or a null meeting object
            // does not leave the callback.
            LoggerUtil.error("TRTC-远端用户视频可见状态回调","报错信息",e);
        }
    }
}
