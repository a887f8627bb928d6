/*
 * Shows a screen with entries for customers, birthday reminders and team, each with a count, plus
 * a greeting-card entry; each entry opens another activity or a web page. On every resume,
 * loadCounts posts to /group/count. Its callback parses the JSON reply and hands the body to
 * messageHandler in a Message, and the handler fills the three count labels on the thread that
 * created the activity. onCreate must call findViewById before setListener, because the listeners
 * attach to the views it looks up.
 */
package com.ValdeNix.InsuranceForAndroid.personalcenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.greetcard.GreetCardIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.net.HttpForOkHttp;
import com.ValdeNix.InsuranceForAndroid.net.NetSuccessState;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebOpenClass;
import com.valdenix.net.utils.UrlManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 类说明：我的朋友界面
 */

public class FriendActivity extends ScreenClipBaseActivity implements View.OnClickListener {
    public RelativeLayout customerLayout;// 我的客户
    public RelativeLayout birthdayLayout;// 生日提醒
    public RelativeLayout teamLayout;// 我的团队
    public RelativeLayout greetCardLayout;//贺卡
    public ImageView backButton;
    public TextView customerCountText;
    public TextView birthdayCountText;
    public TextView teamCountText;
    public HttpForOkHttp httpClient;
    public static final int MSG_SUCCESS = 1;
    public static final int MSG_FAILURE = 2;

    public String cachedString;
    public TextView titleCenterText;

    /**
     * Created during field initialisation, so it binds to the looper of the thread that builds the
     * activity. It overrides dispatchMessage, so every message goes through this switch.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void dispatchMessage(android.os.Message msg) {

            switch (msg.what) {

                case MSG_SUCCESS:
                    try {
                        JSONObject object = (JSONObject) msg.obj;
                        // Each count is wrapped in full-width parentheses, so "5" shows as （5）. A
                        // missing key throws, and the empty catch leaves that label and the ones
                        // after it unchanged.
                        customerCountText.setText("（" + object.getString("count") + "）");
                        birthdayCountText.setText("（" + object.getString("birthdayCount") + "）");
                        teamCountText.setText("（" + object.getString("teamCount") + "）");
                    } catch (Exception e) {
                    }
                    break;
                // MSG_FAILURE messages, and messages whose what stayed 0, fall through here and
                // leave the labels as they were.
                default:
                    break;
            }
        }

        ;
    };

    /**
     * The ids belong to activity_my_friends, so this must run after setContentView.
     */
    private void findViewById() {
        greetCardLayout = (RelativeLayout) findViewById(R.id.friend_rl4);
        titleCenterText = (TextView) findViewById(R.id.titleCenter);
        titleCenterText.setText(R.string.personal_center_txt5);
        backButton = findViewById(R.id.titleLeft);
        customerLayout = findViewById(R.id.friend_rl1);
        birthdayLayout = findViewById(R.id.friend_rl2);
        teamLayout = findViewById(R.id.friend_rl3);
        customerCountText = findViewById(R.id.friend_txt1);
        birthdayCountText = findViewById(R.id.friend_txt2);
        teamCountText = findViewById(R.id.friend_txt3);
    }

    private void setListener() {
        customerLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        teamLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        greetCardLayout.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Ensures a client exists, built from appContext rather than this activity.
        if (null == httpClient) {
            httpClient = HttpForOkHttp.getHttpInstance(appContext);
        }
        // A rapid repeat click is still reported to the analytics helper, but it navigates
        // nowhere.
        if (Util.isFastClicks()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int v_id = v.getId();
        if (v_id == R.id.friend_rl4) {
            //跳转贺卡
            Bundle _bundle = new Bundle();
            _bundle.putString("refererTitle", "我的圈子");
            _bundle.putString("refererModule", "圈子");
            _bundle.putString("refererAssemblyName", "");
            ActivityJumpUtil.openActivity(this, GreetCardIndexActivity.class, _bundle);
        } else if (v_id == R.id.friend_rl1) {// 我的客户
            // Customers are shown in a web view whose URL is the default base URL joined with
            // pm/myCustomer.
            String url = UrlManager.appendBaseDefaultUrl(appContext, "pm/myCustomer");
            WebOpenClass.getInstance().openLifeWebViewUrl(this, url);
        } else if (v_id == R.id.friend_rl2) {// 生日提醒
            ActivityJumpUtil.openActivity(this, UpcomingBirthDayActivity.class);
        } else if (v_id == R.id.friend_rl3) {// 我的团队
            ActivityJumpUtil.openActivity(this, MyTeamActivity.class);
        } else if (v_id == R.id.titleLeft) {// 返回
            onBackPressed();
        }
        // Every click that passes the fast-click check is tracked once here, including clicks on
        // unmatched ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friends);
        httpClient = HttpForOkHttp.getHttpInstance(this);
        findViewById();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the counts each time the screen comes back to the foreground, so changes made in
        // the opened screens appear on return.
        loadCounts();
    }

    public final void loadCounts() {
        httpClient.post(DTapi.getUri("/group/count"), null, new NetSuccessState() {
            @Override
            public void onSuccess(String responseState) {
                try {
                    JSONObject js = (JSONObject) new JSONTokener(responseState).nextValue();
                    // status must be a JSON string. A numeric status makes the cast throw, the
                    // empty catch swallows it, and no message is sent.
                    String state = (String) js.get("status");
                    String errorMessage = "";
                    if (js.has("message"))
                        errorMessage = (String) js.get("message");

                    // A status of "200" sends the body as MSG_SUCCESS and "500" sends the message
                    // text as MSG_FAILURE. Any other status still sends a Message whose what stays
                    // 0.
                    Message message = new Message();

                    if (state.equals("200")) {

                        // body must be a JSON object, otherwise the cast throws and nothing
                        // reaches the handler.
                        JSONObject obj = (JSONObject) js.get("body");

                        message.what = MSG_SUCCESS;
                        message.obj = obj;
                    } else if (state.equals("500")) {
                        message.what = MSG_FAILURE;
                        message.obj = errorMessage;
                    }
                    messageHandler.sendMessage(message);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String responseState) {

            }
        });
    }
}
