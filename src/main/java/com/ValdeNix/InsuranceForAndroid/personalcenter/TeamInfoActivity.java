/*
 * Shows one team member's details. onCreate builds the view binding, sets the title and wires the
 * click listeners, and setListener also stores the intent extras. Each onResume, if those extras
 * hold USER_ID, requestTeamDetail posts that id to the team detail endpoint. Its callback parses
 * the reply and passes either the body or the error text to the handler, which fills the text
 * views (masking card and competency values) or shows a toast. The history row opens a web page
 * for the member, and the send-card button opens the greeting card screen.
 */
package com.ValdeNix.InsuranceForAndroid.personalcenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.greetcard.GreetCardIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityTeamInfoBinding;
import com.ValdeNix.InsuranceForAndroid.net.HttpForOkHttp;
import com.ValdeNix.InsuranceForAndroid.net.NetSuccessState;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebOpenClass;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.utils.UserInfoDataManager;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 团队信息
 */
public class TeamInfoActivity extends ScreenClipBaseActivity {
    public HttpForOkHttp httpClient;
    public static final int MSG_SUCCESS = 1;
    public static final int MSG_ERROR = 2;
    public String userId;
    public String userName;
    public Bundle extras;
    public ActivityTeamInfoBinding binding ;
    /**
     * Created with the no-argument constructor while the activity is being built, so it is bound
     * to the main looper, which lets dispatchMessage touch the views even though the network reply
     * arrives in a callback.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    try {
                        JSONObject body = (JSONObject) msg.obj;
                        if (body.has("realName")) {
                            userName = body.getString("realName");
                            binding.teamInfo1.setText(userName);
                        }
                        if (body.has("phone")) {
                            binding.teamInfo2.setText(body.getString("phone"));
                        }
                        if (body.has("card")) {
                            String resultAvator = body.getString("card");
                            // Keeps the first and last characters and turns everything between
                            // into stars, for example "A1234B" (length 6) gives 4 stars and
                            // "A****B"; a value of 4 characters or fewer leaves the view
                            // unchanged.
                            if (resultAvator != null && resultAvator.length() > 4) {
                                StringBuffer str = new StringBuffer();
                                for (int s = 0; s < resultAvator.length() - 2; s++) {
                                    str.append("*");
                                }
                                String hiddenStr = resultAvator.substring(1, resultAvator.length() - 1);
                                String convertStr = resultAvator.replace(hiddenStr, str.toString());
                                binding.teamInfo3.setText(convertStr);
                            }

                        }
                        if (body.has("competency")) {
                            String resultAvator = body.getString("competency");
                            // Same masking with a lower threshold, so "ABC" becomes "A*C"; values
                            // shorter than 3 characters are shown unmasked.
                            if (resultAvator != null && resultAvator.length() >= 3) {
                                StringBuffer str = new StringBuffer();
                                for (int s = 0; s < resultAvator.length() - 2; s++) {
                                    str.append("*");
                                }
                                String hiddenStr = resultAvator.substring(1, resultAvator.length() - 1);
                                String convertStr = resultAvator.replace(hiddenStr, str.toString());
                                binding.teamInfo4.setText(convertStr);
                            }else if(resultAvator.length() < 3){
                                binding.teamInfo4.setText(""+resultAvator);
                            }

                        }
                        if (body.has("locationName")) {
                            binding.teamInfo5.setText(body.getString("locationName"));
                        }
                        if (body.has("serviceName")) {
                            binding.teamInfo6.setText(body.getString("serviceName"));
                        }
                        // authorizaAt and createdAt write the same view, so when both are present
                        // createdAt wins because it is applied second.
                        if (body.has("authorizaAt")) {
                            binding.teamInfoCreatedAt.setText(body.getString("authorizaAt"));
                        }
                        if (body.has("createdAt")) {
                            binding.teamInfoCreatedAt.setText(body.getString("createdAt"));
                        }
                        if (body.has("cardNumber")) {

                            String resultAvator = body.getString("cardNumber");
                            // Shows only the last four characters, for example "12345678" gives
                            // hidden part "1234", four stars and "****5678"; a value of 4
                            // characters or fewer leaves the view unchanged.
                            if (resultAvator != null && resultAvator.length() > 4) {
                                StringBuffer str = new StringBuffer();
                                for (int s = 0; s < resultAvator.length() - 4; s++) {
                                    str.append("*");
                                }

                                String hiddenStr = resultAvator.subSequence(0, resultAvator.length() - 4).toString();
                                String convertStr = resultAvator.replace(hiddenStr, str.toString());
                                binding.teamInfo7.setText(convertStr);
                            }
                        }
                    } catch (Exception e) {
                        // A parse error here stops the remaining fields, while fields already set
                        // keep their new text.
                        e.printStackTrace();
                    }
                    break;
                case MSG_ERROR:
                    // msg.obj is the server message, which is an empty string when the reply had
                    // no message key, or 加载失败 for a reply that could not be read.
                    ToastUtil.showToastShort(appContext, msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * Only sets the title text; the views themselves come from the binding.
     */
    public void findViewById() {
        binding.includeTop.titleCenter.setText(R.string.team_info);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityTeamInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        httpClient = HttpForOkHttp.getHttpInstance(this);
        findViewById();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the details are fetched again whenever the user returns to this
        // screen.
        if (extras != null && extras.containsKey("USER_ID")) {
            userId = extras.getString("USER_ID");
            userName = extras.getString("USER_NAME");
            requestTeamDetail(userId);
        }
    }

    public void setListener() {
        binding.includeTop.titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.hiddenLl9.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                Bundle bundle = new Bundle();
                // Reads the member id from extras at click time and adds the logged-in user's id
                // as a second query parameter.
                String url = DTapi.getUri("/myteam/memberhistorylist?memberId=" + extras.getString("USER_ID") + "&userId=" + (UserInfoDataManager.getInstance(appContext).getUserId()));
                bundle.putString("webViewUrl", url);
                bundle.putString("titleName", getString(R.string.sold_history));
                WebOpenClass.getInstance().openWebViewActivity(TeamInfoActivity.this, bundle);
            }
        });
        // The extras are stored here, and onCreate calls setListener before onResume runs, so
        // onResume can rely on this field being set.
        extras = getIntent().getExtras();

         binding.tvSendCard.setOnClickListener(
                 new BlockQuickClickListener() {
                     @Override
                     public void onBlockQuickClick(@Nullable View view) {
                         Bundle bundle = new Bundle();
                         // These referer values tell the greeting card screen which screen and
                         // module it was opened from.
                         bundle.putString("refererTitle","成员信息");
                         bundle.putString("refererModule","团队");
                         bundle.putString("refererAssemblyName","");
                         ActivityJumpUtil.openActivity(TeamInfoActivity.this, GreetCardIndexActivity.class, bundle);
                     }
                 }
         );

    }

    /**
     * 请求团队成员详情
     */
    public final void requestTeamDetail(String userId) {
        // The request body holds a single id entry for the member whose details are wanted.
        final ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("id", userId);
        httpClient.post(DTapi.getUri("/team/detail"), data, new NetSuccessState() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject res = (JSONObject) new JSONTokener(response).nextValue();
                    // The status is cast to String, so a numeric status makes the cast throw, and
                    // the catch below logs it and shows an error toast.
                    String status = (String) res.get("status");
                    String message = "";
                    if (res.has("message")) {
                        message = (String) res.get("message");
                    }
                    Message msg = new Message();
                    // Only 200 and 500 are mapped; any other status sends a message with what left
                    // at 0, which the handler's switch ignores.
                    if (status.equals("200")) {
                        JSONObject body = res.getJSONObject("body");
                        msg.what = MSG_SUCCESS;
                        msg.obj = body;
                    } else if (status.equals("500")) {
                        msg.what = MSG_ERROR;
                        msg.obj = message;
                    }
                    // Sent through the handler so view updates run on the main thread, not in the
                    // network callback.
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    // malformed responses are logged and reported as an error toast
                    e.printStackTrace();
                    handler.sendMessage(handler.obtainMessage(MSG_ERROR, "加载失败"));
                }
            }

            // Failures are ignored, so the views keep whatever they showed before.
            @Override
            public void onFailure(String res) {
            }
        });
    }

}
