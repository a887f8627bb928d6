/*
 * Bridges IM SDK events to a recording activity. Connection-state callbacks arrive through
 * TICManager.TIMCallBack and incoming messages through V2TIMSimpleMsgListener, and each is
 * forwarded to a RecordBaseActivity held weakly. A connection success, or a failure reported with
 * code 0, starts the activity's IM login at most once per instance, guarded by loginStarted. Group
 * text messages go straight to the activity. Custom messages from groups or single chats are
 * reduced to a TXUserInfo plus raw bytes, then parsed as JSON in handleCustomMessage before
 * reaching IMProtocol.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2;

import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.RecordBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base.TRTCLogger;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base.TXUserInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.room.impl.IMProtocol;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingCallBack extends V2TIMSimpleMsgListener implements TICManager.TIMCallBack {

    public static final String TAG = "TAG";
    /**
     * Held weakly so the SDK's reference to this listener does not keep the activity in memory;
     * most paths check get() for null and drop the event once the activity has been collected.
     */
    public WeakReference<RecordBaseActivity> activityRef;
    /**
     * One-shot latch shared by onConnectSuccess and onConnectFailed. It is set just before loginIM
     * is called and never cleared here, so a later connect event on the same instance does not log
     * in again.
     */
    public boolean loginStarted = false;

    public MeetingCallBack(RecordBaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onConnectFailed(int code, String error) {
        LoggerUtil.error("IM-服务连接失败(code=0说明已经连接到IM服务器,重复操作了初始化)，断线自动重连失败","code",String.valueOf(code), "error",error);
        // Code 0 is handled like a success, so it also starts the login if none has been started
        // yet.
        if (code==0){
            if (activityRef != null && activityRef.get() != null) {
                if (! loginStarted){
                    loginStarted = true;
                    activityRef.get().loginIM();
                }
            }
        }else {
            BaseToastUtils.showToastLong(activityRef.get(), "连接失败,正在尝试重新连接");
        }
    }

    @Override
    public void onConnectSuccess() {
        LoggerUtil.info("IM-服务连接成功");
        if (activityRef != null && activityRef.get() != null) {
            BaseToastUtils.showToastShort(activityRef.get(), "IM-连接成功");
            // If a failure with code 0 already set the latch, this success only shows the toast
            // and does not call loginIM a second time.
            if (! loginStarted){
                loginStarted = true;
                activityRef.get().loginIM();
            }
        }
    }

    @Override
    public void onConnecting() {
        if (activityRef != null && activityRef.get() != null) {
            BaseToastUtils.showToastLong(activityRef.get(), "IM-连接中...");
        }
    }

    @Override
    public void onGroupDismissed(String groupId, String groupName) {
        if (activityRef != null && activityRef.get() != null){
            activityRef.get().onGroupDismissed(groupId,groupName);
        }
    }

    @Override
    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
        // Copies the sender's ID, nickname and face URL into TXUserInfo, so both custom-message
        // paths hand the same shape to handleCustomMessage.
        TXUserInfo userInfo = new TXUserInfo();
        userInfo.userId = sender.getUserID();
        userInfo.userName = sender.getNickName();
        userInfo.avatarURL = sender.getFaceUrl();
        handleCustomMessage(userInfo,customData);
    }

    @Override
    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
        TXUserInfo userInfo = new TXUserInfo();
        userInfo.userId = sender.getUserID();
        userInfo.userName = sender.getNickName();
        userInfo.avatarURL = sender.getFaceUrl();
        handleCustomMessage(userInfo,customData);
    }

    @Override
    public void onRecvGroupTextMessage(String msgId, String groupId, V2TIMGroupMemberInfo sender, String text) {
        TXUserInfo userInfo = new TXUserInfo();
        userInfo.userId = sender.getUserID();
        userInfo.userName = sender.getNickName();
        userInfo.avatarURL = sender.getFaceUrl();
        // Unlike custom messages, group text is not parsed here; the raw text and the sender go to
        // the activity as they are.
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().onRecvRoomTextMsg(text,userInfo);
        }
    }

    @Override
    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
        // 不处理C2C文本消息
    }


    @Override
    public void onTIMForceOffline() {
        LoggerUtil.error("IM-用户被踢下线");
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().showExitDialog("IM用户被踢下线,请退出重试");
        }
    }

    @Override
    public void onTIMUserSigExpired() {
        LoggerUtil.error("IM-userSig凭证过期");
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().showExitDialog("userSig凭证过期,请退出重试");
        }
    }

    public final void handleCustomMessage(TXUserInfo userInfo, byte[] customData) {
        // Decodes with the platform default charset; an empty payload yields an empty string,
        // which returns below before any JSON work.
        String customStr = new String(customData);
        TRTCLogger.i(TAG, "im msg dump, sender id:" + userInfo.userId + " customStr:" + customStr);

        if (TextUtils.isEmpty(customStr)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(customStr);
            // getString and getInt throw JSONException when a key is missing or has the wrong
            // type, and that ends handling through the catch below.
            String version = jsonObject.getString("version");
            // A version other than 1.0.0 is logged and the message is not dispatched.
            if (!version.equals("1.0.0")) {
                TRTCLogger.e(TAG, "protocol version is not match, ignore msg.");
                return;
            }
            // Only action 301 is passed on, with the whole parsed object, to
            // IMProtocol.parseCusMsg; every other action is dropped without a log.
            int action = jsonObject.getInt("action");
            //只处理自定义消息
            if (action == 301) {
                IMProtocol.parseCusMsg(jsonObject);
            }
        } catch (JSONException e) {
            TRTCLogger.e(TAG, "parse custom msg failed: " + e.getMessage());
        }
    }
}
