/*
 * Shows upcoming birthdays in two tabs: the user's own customers, loaded ten at a time from
 * "/mycustomer/birthdaylist", and the team, loaded in one request from "/myteam/birthdaylist".
 * Each network callback parses the JSON reply and posts a Message to the handler, which swaps the
 * list adapter, shows a toast, or replaces the list with an error or empty image. The shared
 * tabType field decides which tab's branch the handler, the retry image, the pull listeners and
 * item taps take. Tapping a customer first fetches its detail before opening a screen, while
 * tapping a team row opens TeamInfoActivity directly.
 */
package com.ValdeNix.InsuranceForAndroid.personalcenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.NewCustomBean;
import com.ValdeNix.InsuranceForAndroid.bean.TeamUpdateBirth;
import com.ValdeNix.InsuranceForAndroid.bean.UpdateBirth;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityComingbirthBinding;
import com.ValdeNix.InsuranceForAndroid.net.HttpForOkHttp;
import com.ValdeNix.InsuranceForAndroid.net.NetSuccessState;
import com.ValdeNix.InsuranceForAndroid.personalcenter.adapter.TeamUpcomingAdapter;
import com.ValdeNix.InsuranceForAndroid.personalcenter.adapter.UpcomingAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.XListView;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class UpcomingBirthDayActivity extends ScreenClipBaseActivity implements XListView.IXListViewListener {
    private ActivityComingbirthBinding binding;
    private UpcomingAdapter upcomingAdapter;
    private TeamUpcomingAdapter teamUpcomingAdapter;
    /**
     * Customer rows loaded so far; page 0 replaces this list and later pages append to it, so its
     * size is the offset for the next page.
     */
    private List<UpdateBirth> upcomingBirths;
    private List<TeamUpdateBirth> teamBirths;
    private HttpForOkHttp http;
    /**
     * Either "custom" or "team"; every branch compares against these exact strings, so any other
     * value makes taps, retries and list updates do nothing.
     */
    private String tabType;
    /**
     * Message codes handled by the handler below; a Message whose what field stays at its default
     * 0 matches none of them and falls through to default.
     */
    private final static int MSG_SHOW_LIST = 0x001;
    private final static int MSG_TOAST = 0x002;
    private final static int MSG_OPEN_DETAIL = 0x003;
    private final static int MSG_ERROR_TOAST = 0x004;
    private final static int MSG_NET_ERROR = 0x005;
    private final static int MSG_EMPTY = 0x006;
    private boolean pulling;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before any listener or load below touches its views.
        binding = ActivityComingbirthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        http = HttpForOkHttp.getHttpInstance(this);

        // Starts on the customer tab, matching initView, which loads customer page 0.
        tabType = "custom";
        upcomingBirths = new ArrayList<>();
        teamBirths = new ArrayList<>();
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so a reply that arrives after destruction cannot touch this
        // activity's views.
        handler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        binding.includeTop.imageViewRight.setVisibility(View.VISIBLE);
        binding.includeTop.txtTitleleft.setVisibility(View.GONE);
        binding.includeTop.titleRight.setVisibility(View.GONE);
        binding.includeTop.titleCenter.setText(R.string.birthday_coming);

        // Offset 0 fetches the first page and replaces any existing customer rows.
        loadUpcomingPage(0);
    }

    private void setListener() {
        binding.myCustomBt.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                tabType = "custom";

                // The active tab's button is disabled and red, so tapping it again does nothing
                // until the other tab is chosen.
                binding.myCustomBt.setEnabled(false);
                binding.myCustomBt.setTextColor(ContextCompat.getColor(appContext,R.color.button_red));
                binding.myTeamBt.setEnabled(true);
                binding.myTeamBt.setTextColor(ContextCompat.getColor(appContext,R.color.black_3));
                // Paging applies only to the customer tab, so pull-refresh and load-more are
                // switched back on here and off for the team tab.
                binding.xListView.setPullLoadEnable(true);
                binding.xListView.setPullRefreshEnable(true);
                loadUpcomingPage(0);
                binding.viewTab1.setVisibility(View.VISIBLE);
                binding.viewTab2.setVisibility(View.GONE);
            }
        });

        binding.myTeamBt.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                tabType = "team";

                binding.myTeamBt.setEnabled(false);
                binding.myTeamBt.setTextColor(ContextCompat.getColor(appContext,R.color.button_red));
                binding.myCustomBt.setEnabled(true);
                binding.myCustomBt.setTextColor(ContextCompat.getColor(appContext,R.color.black_3));
                binding.xListView.setPullLoadEnable(false);
                binding.xListView.setPullRefreshEnable(false);

                binding.viewTab1.setVisibility(View.GONE);
                binding.viewTab2.setVisibility(View.VISIBLE);
                loadTeamList();
            }
        });

        binding.includeTop.titleLeft.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                UpcomingBirthDayActivity.this.onBackPressed();
            }
        });

        binding.xListView.setPullLoadEnable(true);
        binding.xListView.setXListViewListener(this);

        binding.imageNetError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry image reloads whichever tab is showing; for customers it restarts from
                // the first page.
                if (tabType.equals("custom"))
                    loadUpcomingPage(0);
                else
                    loadTeamList();
            }
        });
        binding.xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (tabType.equals("custom")){
                    // The cast requires the adapter's getItem to return the row's id as a String;
                    // a customer id is resolved through requestCustomDetail before anything opens.
                    String id_str = (String)parent.getAdapter().getItem(position);
                    requestCustomDetail(id_str);
                }else if (tabType.equals("team")){
                    String idStr = (String)parent.getAdapter().getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ID",idStr);
                    ActivityJumpUtil.openActivity(UpcomingBirthDayActivity.this, TeamInfoActivity.class, bundle);
                }
            }
        });
    }

    /**
     * The offset is sent as pageStartIndex with a fixed page size of 10; for example, after two
     * full pages upcomingBirths holds 20 rows and load-more requests offset "20".
     */
    private void loadUpcomingPage(int offset) {
        ArrayMap<String, Object> cm = new ArrayMap<>();
        cm.put("pageStartIndex", offset + "");
        cm.put("pageCountNum", "10");

        http.post(DTapi.getUri("/mycustomer/birthdaylist"), cm, new NetSuccessState() {
            @Override
            public void onSuccess(String res) {
                // Ends the list's loading state and hides any earlier error image before the reply
                // is parsed.
                binding.xListView.onload();
                if (!tabType.equals("custom"))
                    return;
                binding.xListView.setVisibility(View.VISIBLE);
                binding.imageNetError.setVisibility(View.GONE);

                Message msg = new Message();
                try {
                    JSONObject jo = (JSONObject) new JSONTokener(res).nextValue();
                    // The cast requires status to be a JSON string; a numeric status throws
                    // ClassCastException, which the catch below swallows.
                    String status = (String) jo.get("status");
                    String rs = jo.getString("body");
                    String message = "";
                    if (jo.has("message"))
                        message = (String) jo.get("message");

                    if (status.equals("200")) {
                        // Page 0 replaces the list so a refresh does not duplicate rows; later
                        // pages append.
                        if (offset == 0) {
                            upcomingBirths =
                                    GsonParseUtil.getInstance(appContext)
                                            .getNewsList(rs, UpdateBirth.class);
                        } else {
                            upcomingBirths.addAll(
                                    GsonParseUtil.getInstance(appContext)
                                            .getNewsList(rs, UpdateBirth.class));
                        }

                        if (upcomingBirths != null && upcomingBirths.size() > 0) {
                            msg.what = MSG_SHOW_LIST;
                            msg.obj = upcomingBirths;
                        } else
                            msg.what = MSG_EMPTY;

                        // A page of fewer than 8 rows turns load-more off, so a short page
                        // stops further paging.
                        if (upcomingBirths.size() - offset < 8)
                            binding.xListView.setPullLoadEnable(false);
                        else
                            binding.xListView.setPullLoadEnable(true);
                    } else {
                        // A non-200 status shows the server's message, or an empty toast when the
                        // reply has no message field.
                        msg.what = MSG_TOAST;
                        msg.obj = message;
                    }
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    msg.what = MSG_NET_ERROR;
                    e.printStackTrace();
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(String res) {
                handler.sendEmptyMessage(MSG_NET_ERROR);
            }
        });
    }

    private void loadTeamList() {
        // The team list has no paging and is sent with no parameters.
        http.post(DTapi.getUri("/myteam/birthdaylist"), null, new NetSuccessState() {
            @Override
            public void onSuccess(String res) {
                //团队生日
                binding.xListView.onload();

                Message msg = new Message();
                try {
                    JSONObject jo = new JSONObject(res);
                    // getString converts a numeric status to text, unlike the cast used for the
                    // customer list.
                    String status = jo.getString("status");
                    String message = "";
                    if (jo.has("message"))
                        message = (String)jo.get("message");

                    String rs = jo.getString("body");
                    if (status.equals("200")) {
                        teamBirths = GsonParseUtil.getInstance(appContext)
                                .getNewsList(rs, TeamUpdateBirth.class);

                        if (teamBirths != null && teamBirths.size() > 0 ) {
                            // The list is made visible only when rows exist; an empty reply leaves
                            // the handler to show the team's no-birthday image.
                            binding.xListView.setVisibility(View.VISIBLE);
                            binding.imageNetError.setVisibility(View.GONE);
                            msg.what = MSG_SHOW_LIST;
                            msg.obj = teamBirths;
                        }else
                            msg.what = MSG_EMPTY;
                    } else {
                        msg.what = MSG_TOAST;
                        msg.obj = message;
                    }
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    // A reply that cannot be parsed shows the network-error image at once instead
                    // of going through the handler.
                    binding.xListView.setVisibility(View.GONE);
                    binding.imageNetError.setVisibility(View.VISIBLE);
                    binding.imageNetError.setImageDrawable(ImageViewUtils.getInstance(appContext).loadBigImage(R.drawable.net_error));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String res) {
                handler.sendEmptyMessage(MSG_NET_ERROR);
            }
        });
    }

    /**
     * Created with the looper of the thread constructing the activity, so dispatchMessage runs
     * there; every branch reads tabType at handling time rather than the tab that made the
     * request.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // The list contents come from the fields, not msg.obj, and only for the tab now
                // selected.
                case MSG_SHOW_LIST:
                    if (tabType.equals("custom")) {
                        LogUtil.e("TAG",upcomingBirths.toString());
                        try {
                            if (upcomingAdapter == null) {
                                upcomingAdapter = new UpcomingAdapter(appContext, upcomingBirths);
                                binding.xListView.setAdapter(upcomingAdapter);
                            } else {
                                // setAdapter is called again on reuse because the list may still
                                // hold the other tab's adapter after a tab switch.
                                upcomingAdapter.setArray(upcomingBirths);
                                binding.xListView.setAdapter(upcomingAdapter);
                                upcomingAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                        }
                    } else if (tabType.equals("team")) {
                        if (teamUpcomingAdapter == null) {
                            teamUpcomingAdapter = new TeamUpcomingAdapter(appContext, teamBirths);
                            binding.xListView.setAdapter(teamUpcomingAdapter);
                        } else {
                            teamUpcomingAdapter.setArray(teamBirths);
                            binding.xListView.setAdapter(teamUpcomingAdapter);
                            teamUpcomingAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case MSG_TOAST:
                    // msg.obj carries the server's message string.
                    ToastUtil.showToastShort(appContext, msg.obj.toString());
                    break;
                case MSG_ERROR_TOAST:
                    ToastUtil.showToastShort(appContext, msg.obj.toString());
                    break;
                case MSG_OPEN_DETAIL:
                    // The detail screen opens only if the customer tab is still selected when the
                    // reply arrives.
                    if (tabType.equals("custom")) {
                        try {
                            NewCustomBean customBean = (NewCustomBean) msg.obj;
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("USER_INFO", customBean);
                            // The detail screen receives the parsed customer as "USER_INFO" and
                            // the fixed value 17 as "TITLE".
                            bundle.putInt("TITLE", 17);
                            ActivityJumpUtil.openActivity(UpcomingBirthDayActivity.this, UserInfoDetailActivity.class, bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_NET_ERROR:
                    binding.xListView.setVisibility(View.GONE);
                    binding.imageNetError.setVisibility(View.VISIBLE);
                    binding.imageNetError.setImageDrawable(ImageViewUtils.getInstance(appContext).loadBigImage(R.drawable.net_error));
                    break;
                case MSG_EMPTY:
                    binding.xListView.setVisibility(View.GONE);
                    // The empty image differs by tab: no_birthday for customers and team_no_birth
                    // for the team.
                    if (tabType.equals("custom")) {
                        binding.imageNetError.setVisibility(View.VISIBLE);
                        binding.imageNetError.setImageDrawable(ImageViewUtils.getInstance(appContext).loadBigImage(R.drawable.no_birthday));
                    } else {
                        binding.imageNetError.setVisibility(View.VISIBLE);
                        binding.imageNetError.setImageDrawable(ImageViewUtils.getInstance(appContext).loadBigImage(R.drawable.team_no_birth));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Looks up one customer by "_id" and, on success, hands the parsed NewCustomBean to the
     * handler to open UserInfoDetailActivity.
     */
    private void requestCustomDetail(String id) {
        ArrayMap<String, Object> cm = new ArrayMap<>();
        cm.put("_id", id);
        http.post(DTapi.getUri("/mycustomer/detail"), cm, new NetSuccessState() {
            @Override
            public void onSuccess(String rs) {
                try {
                    JSONObject jo = (JSONObject) new JSONTokener(rs).nextValue();
                    String status = (String) jo.get("status");
                    NewCustomBean newCustomBean = (NewCustomBean) GsonParseUtil.getInstance(appContext).getObject(jo.get("body").toString(), NewCustomBean.class);
                    // optString yields an empty string when the reply lacks "message".
                    String message = jo.optString("message");
                    Message msg = new Message();
                    if (status.equals("200")) {
                        msg.what = MSG_OPEN_DETAIL;
                        msg.obj = newCustomBean;
                    } else if (status.equals("500")) {
                        msg.what = MSG_ERROR_TOAST;
                        msg.obj = message;
                    }
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    handler.sendEmptyMessage(MSG_NET_ERROR);
                }
            }

            @Override
            public void onFailure(String res) {
                handler.sendEmptyMessage(MSG_NET_ERROR);
            }
        });
    }

    @Override
    public void onRefresh() {
        pulling = true;
        // Reloading waits 1000 ms before starting, and only the customer tab reloads, from page 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tabType.equals("custom"))
                    loadUpcomingPage(0);
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        pulling = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tabType.equals("custom"))
                    loadUpcomingPage(upcomingBirths.size());
            }
        }, 1000);
    }
}
