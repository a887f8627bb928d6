/*
 * Keeps one MQTT connection for the logged-in user: it fetches broker settings, connects,
 * subscribes to one topic, publishes status messages and tears down. getMQConfig is the entry
 * point. It builds the client from the fetched MQInfoBean, arms a disconnect timer for the
 * config's expiry and schedules a connect 3 s later. A successful connect subscribes; a failed one
 * reschedules. When the expiry timer fires, stopTimerDisconnect disconnects and calls getMQConfig
 * again, so the cycle renews itself while the user stays logged in. The client, options, config,
 * timers, cached user fields and listener all live on the singleton and are shared by these
 * callbacks.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.mq;

import android.content.Context;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.mq.MQTypeMessage;
import com.ValdeNix.InsuranceForAndroid.cloud.net.IMQConfigCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.mqttlib.service.MqttAndroidClient;
import com.valdenix.net.beans.event.ClearWebCache;
import com.valdenix.net.beans.mq.MQInfoBean;
import com.valdenix.net.statue.NetWorkMonitorManager;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.performance.PerformanceManager;
import com.valdenix.performance.bean.LoginStatueBean;
import com.valdenix.performance.bean.MQMessage;
import com.valdenix.performance.crash.CrashHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

public class MqttServiceHelper {

    public final String TAG = MqttServiceHelper.class.getSimpleName();

    public MqttAndroidClient mqttClient;
    /**
     * Rebuilt on every initMqttClient call, whereas mqttClient is only created once.
     */
    public MqttConnectOptions connectOptions;
    /**
     * MQ配置信息
     */
    public MQInfoBean mqInfo;


    /**
     * Returns "" until a config has been received; onlyDisconnect reports this value as the
     * ipAddress.
     */
    public String getConfigIp() {
        if (mqInfo != null) {
            return mqInfo.ip;
        }
        return "";
    }

    /**
     * Double-checked locking; volatile guarantees other threads see a fully constructed instance
     * once the field is non-null.
     */
    public static volatile MqttServiceHelper instance;

    public static MqttServiceHelper getInstance() {
        if (instance == null) {
            synchronized (MqttServiceHelper.class) {
                if (instance == null) {
                    instance = new MqttServiceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取mq配置信息
     */
    public void getMQConfig() {
        // When logged out nothing is fetched or scheduled, so the expiry-driven renewal cycle
        // stops here.
        if (!UserInfoDataManager.getInstance(ApplicationConf.getInstance().getApplicationContext()).isLogin()) {
            return;
        }
        PublicNet.getInstance().mqConfigInfo(ApplicationConf.getInstance().getApplicationContext(), new IMQConfigCallBack() {
            @Override
            public void mqData(MQInfoBean bean) {
                // expireTime must match "yyyy-MM-dd HH:mm:ss". On a ParseException parse stays
                // null and no timer or connection is started.
                DateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                Date parse = null;
                try {
                    parse = simple.parse(bean.expireTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (parse != null) {
                    // The value is milliseconds until expiry: an expiry of 10:00:00 seen at
                    // 09:59:58 gives 2000. The timer is armed for any parsed value, but 2000 is
                    // not above 3000, so that config is never used to connect. Such a config would
                    // expire before the 3 s delayed connect; it is simply refetched when the timer
                    // fires.
                    long time = parse.getTime() - System.currentTimeMillis();
                    //开启定时
                    startDisconnectTimer(time);
                    if (time > 3000) {
                        //初始化mq
                        initMqttClient(bean);
                        //保存当前的用户信息
                        saveUserInfo(
                                UserInfoDataManager.getInstance(ApplicationConf.getInstance().getApplicationContext()).getUserId(),
                                UserInfoDataManager.getInstance(ApplicationConf.getInstance().getApplicationContext()).getUserName(),
                                UserInfoDataManager.getInstance(ApplicationConf.getInstance().getApplicationContext()).getPhone());
                        // 延时连接
                        scheduleReconnect();
                    }
                }
            }
        });
    }

    //处理消息回调
    public final void handleCacheFlushMessage(String topic, String payload) {
        // Only messages on the subscribed topic whose parsed type is "cacheFlush" post a
        // ClearWebCache event; every other payload is ignored.
        if (TextUtils.equals(topic, mqInfo.topic)) {
            MQTypeMessage mqTypeMessage = GsonParseUtil.getInstance().getObject(payload, MQTypeMessage.class);
            if (TextUtils.equals("cacheFlush", mqTypeMessage.type)) {
                EventBus.getDefault().post(new ClearWebCache("2"));
            }
        }
    }


    //重新连接的计时器
    public Disposable reconnectTimer;
    //固定时间后，断开连接的计时器
    public Disposable disconnectTimer;


    /**
     * Only the id and name are cleared; phone keeps its last value until the next saveUserInfo.
     */
    public final void resetUserInfo() {
        this.userId = "";
        this.userName = "";
    }

    public final void scheduleReconnect() {
        // connectClient runs on the main thread after 3 s. Each call replaces reconnectTimer, the
        // handle onlyDisconnect disposes. Because a failed connect comes back here, retries repeat
        // every 3 s for as long as connecting fails.
        reconnectTimer = Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        connectClient();
                    }
                });
    }

    public final void connectClient() {
        try {
            // Nothing happens when already connected or offline, and no retry is scheduled in the
            // offline case. Any exception thrown here, including from a client that was never
            // built, leads to a config refetch instead of a retry with the same options.
            if (!mqttClient.isConnected() && isNetworkAvailable()) {
                mqttClient.connect(connectOptions, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        subscribeToTopic();
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        // 连接失败，继续重连
                        LogUtil.e(TAG, "连接失败 ：", exception);
                        scheduleReconnect();
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "connect exception", e);
            //连接异常时重新获取配置
            getMQConfig();
        }
    }


    /**
     * When state tracking is enabled, publishes an "online"-type message with onlineStatus "0"
     * carrying the cached user and device details, then clears the cached id and name. The publish
     * passes no callback and does nothing if the client is not connected. The disconnect itself
     * waits 300 ms on the main thread, after the asynchronous publish has been started.
     */
    public void onlyDisconnect(Context context) {
        if (PerformanceManager.getInstance().getMqStateTrack()) {
            LoginStatueBean mqAck = new LoginStatueBean();
            mqAck.userId = this.userId;
            mqAck.userName = this.userName;
            mqAck.phone = this.phone;
            mqAck.tenantId = "T0001";
            mqAck.deviceId = ApkInfoToolUtil.getDeviceUuid(context);
            mqAck.deviceModel = ApkInfoToolUtil.getPhoneModel();
            mqAck.onlineStatus = "0";
            mqAck.ipAddress = getConfigIp();
            mqAck.onlineTime = DataUtil.getCurrentTimeStr("yyyy-MM-dd HH:mm:ss");

            MQMessage message = new MQMessage();
            message.msgId = StringUtil.getUUID();
            message.type = "online";
            message.content = GsonTransformUtil.getInstance().beanToString(mqAck);
            publishMessage(GsonTransformUtil.getInstance().beanToString(message), null);
            resetUserInfo();
        }

        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // Disposing the pending reconnect stops a scheduled connect from reopening
                        // the link. Cancelling the expiry timer stops stopTimerDisconnect from
                        // later refetching the config and reconnecting.
                        if (reconnectTimer != null && !reconnectTimer.isDisposed()) {
                            reconnectTimer.dispose();
                        }
                        try {
                            //取消定时
                            cancelDisconnectTimer();
                            if (mqttClient != null) {
                                mqttClient.disconnect();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    public final boolean isNetworkAvailable() {
        return NetWorkMonitorManager.hasNetWork(ApplicationConf.getInstance());
    }


    /**
     * 发布消息
     */
    public void publishMessage(String payload, MQPublishMessageStatue statueCallback) {
        try {
            // Does nothing, and calls no callback, when the client or config is missing, the
            // payload is empty, or the client is disconnected. The target is topic + "/" +
            // subsetTopic, so "a" and "b" give "a/b", which differs from the topic subscribed to.
            // Exceptions from publish report sendFile.
            if (mqttClient != null && mqInfo != null && !TextUtils.isEmpty(payload) && mqttClient.isConnected()) {
                MqttMessage message = new MqttMessage();
                message.setPayload(payload.getBytes());
                mqttClient.publish(mqInfo.topic + "/" + mqInfo.subsetTopic, message, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        if (statueCallback != null) {
                            statueCallback.sendSuccess();
                        }
                        LogUtil.e(TAG, "publish success:" + payload);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        if (statueCallback != null) {
                            statueCallback.sendFile();
                        }
                        LogUtil.e(TAG, "publish failure:" + payload);
                    }
                });
            }
        } catch (Exception e) {
            if (statueCallback != null) {
                statueCallback.sendFile();
            }
            LogUtil.e(TAG, "publish exception", e);
        }
    }


    public final void initMqttClient(MQInfoBean bean) {
        // The config is always replaced, but the client is only built on the first call, so the
        // broker address and client id keep the first config's values while options and topics
        // follow the latest one.
        this.mqInfo = bean;
        CrashHandler.getInstance().setIpAddress(bean.ip);
        if (mqttClient == null) {
            String broker = "ssl://" + bean.host + ":" + bean.port;
            String clientId = bean.groupId + "@@@" + ApkInfoToolUtil.getDeviceUuid(ApplicationConf.getInstance());
            mqttClient = new MqttAndroidClient(ApplicationConf.getInstance(), broker, clientId);
            mqttClient.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    if (reconnect) {
                        subscribeToTopic();
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    LogUtil.e(TAG, "connectionLost", cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    LogUtil.e(TAG, "收到消息： " + new String(message.getPayload()));
                    // The payload bytes are decoded with the platform default charset before being
                    // routed to the cache-flush handler.
                    handleCacheFlushMessage(topic, new String(message.getPayload()));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {

                }
            });
        }
        // A 30 s connect timeout and 60 s keep-alive are set. Clean session drops broker-side
        // subscriptions on each connect, which is why subscribeToTopic runs after every successful
        // connect. Automatic reconnect lets Paho restore a dropped link on its own, separately
        // from scheduleReconnect.
        connectOptions = new MqttConnectOptions();
        connectOptions.setConnectionTimeout(30);
        connectOptions.setKeepAliveInterval(60);
        connectOptions.setCleanSession(true);
        connectOptions.setAutomaticReconnect(true);
        try {
            // 连接时告知Broker的使用者身份
            String username = "Token|" + bean.accessKey + "|" + bean.instanceId;
            String group = "R|" + bean.applyToken + "|W|" + bean.subsetToken;
            connectOptions.setUserName(username);
            String password = group;
            connectOptions.setPassword(password.toCharArray());
        } catch (Exception e) {
            LogUtil.e(TAG, "setPassword", e);
        }
    }


    /**
     * Cached at each usable config fetch so onlyDisconnect can report who went offline.
     */
    public final void saveUserInfo(String userId, String userName, String phone) {
        this.userId = userId;
        this.userName = userName;
        this.phone = phone;
    }


    public String userName;

    public String userId;

    public String phone;

    public final void startDisconnectTimer(long timer) {
        // Runs on an io thread without observeOn, so stopTimerDisconnect and the getMQConfig it
        // triggers start off the main thread.
        disconnectTimer = Observable.timer(timer, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        stopTimerDisconnect();
                    }
                });
    }

    public MQSubscribeStatueListener subscribeListener;

    /**
     * Only one listener is held; a new one replaces the old, and null is allowed because every
     * call site checks it.
     */
    public void setMqSubscribeStatue(MQSubscribeStatueListener statueListener) {
        this.subscribeListener = statueListener;
    }

    /**
     * The refetch restarts the whole cycle while the user is logged in. Exceptions are printed and
     * swallowed, so the timer thread never sees them.
     */
    public void stopTimerDisconnect() {
        try {
            //取消定时
            cancelDisconnectTimer();
            if (mqttClient != null && mqttClient.isConnected()) {
                mqttClient.disconnect();
            }
            getMQConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void cancelDisconnectTimer() {
        if (disconnectTimer != null && !disconnectTimer.isDisposed()) {
            disconnectTimer.dispose();
        }
    }

    /**
     * Subscribes only to mqInfo.topic at QoS 1, which is at-least-once delivery, so messageArrived
     * may see a message twice. Failure or an exception reports subscribeFile, and nothing retries
     * here.
     */
    public final void subscribeToTopic() {
        try {
            String topics[] = new String[1];
            topics[0] = mqInfo.topic;
            int[] qos = {1};
            mqttClient.subscribe(topics, qos, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtil.e("subscribeToTopic", "subscribeToTopic:onSuccess");
                    if (subscribeListener != null) {
                        subscribeListener.subscribeSuccess();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (subscribeListener != null) {
                        subscribeListener.subscribeFile();
                    }
                }
            });
        } catch (Exception e) {
            if (subscribeListener != null) {
                subscribeListener.subscribeFile();
            }
        }
    }
}
