/*
 * Shows the signed-in user's learning hub: a profile header, expandable study statistics,
 * voucher/follow/fan counters and a four-column grid of shortcut icons. onCreate inflates the
 * binding, subscribes to EventBus and calls initView, which either loads data or shows the
 * logged-out view. When signed in, requestData fetches the profile, and its success chains
 * loadStudyTopData for the statistics and setData for the header and grid. Every header click goes
 * through onClick, which first checks login and otherwise shows LoginAlertDialog. EventBus events
 * later adjust the follow count or reload everything after a login.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.bar;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.EduBarIconBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.EduUpdateNickNameResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MakeFocusEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MyStudyBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MyStudyTopDataResult;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.MyNotesListActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityEduBarBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.MyAttentionActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.MyComposeActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.MyFansActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.VouchersCourseActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.EduBarGridAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.ChangeNickNameDialog;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduLecturerAgreementDialog;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduVipDialog;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduBarItemDecoration;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for header views, so all such clicks share the login
 * check at the top of onClick.
 */
public class MyEduBarActivity extends ScreenClipBaseActivity implements View.OnClickListener {

    /**
     * View binding inflated in onCreate; every view access, including those from network callbacks
     * and event handlers, goes through it, so it must exist before initView runs.
     */
    public ActivityEduBarBinding binding;
    /**
     * Created once in initView with no data; showLoggedOutView and setData later give it the icon
     * list and replace its item click listener.
     */
    public EduBarGridAdapter adapter;
    /**
     * Last icon list given to the adapter; both the logged-out and logged-in paths build it from
     * getIconBeansV2.
     */
    public List<EduBarIconBean> iconBeans;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEduBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Subscribing after the binding is set matters because both onEventMainThread handlers
        // touch binding; the matching unregister in onDestroy stops delivery once the activity is
        // gone.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so EventBus stops calling into this activity after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.myEducationTitle.setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black)
                .setTextTitle(getString(R.string.my_learn_learn))
                .setTitleLeftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Four columns: the five entries from getIconBeansV2 fill one row of four plus one item on
        // a second row.
        binding.recyclerGradView.setLayoutManager(new GridLayoutManager(appContext, 4));
        // Item spacing is given in dp and converted to pixels for the current screen density.
        binding.recyclerGradView
                .addItemDecoration(new EduBarItemDecoration(Util.dp2px(appContext, 30.0F)));
        // Starts empty; the grid stays blank until showLoggedOutView or setData supplies icons.
        adapter = new EduBarGridAdapter(appContext, null);
        binding.recyclerGradView.setAdapter(adapter);
        // These views all call onClick, so each of them asks a logged-out user to log in before
        // doing anything.
        binding.rlOpenStudyData.setOnClickListener(this);
        binding.rlPackStudyData.setOnClickListener(this);
        binding.flVouchersLayout.setOnClickListener(this);
        binding.flAttentionLayout.setOnClickListener(this);
        binding.flVouchersLayout.setOnClickListener(this);
        binding.flAttentionLayout.setOnClickListener(this);
        binding.flFansLayout.setOnClickListener(this);
        // The loading state is cleared by showLoggedOutView or by a successful loadStudyTopData;
        // the failure and no-data callbacks switch it to the error or empty view instead.
        binding.pageStateView.startLoadView();
        // The login state read here picks between a network load and a purely local logged-out
        // layout.
        if (UserInfoDataManager.getInstance(appContext).isLogin()) {
            requestData();
        } else {
            showLoggedOutView();
        }

        SpannableString spanString = new SpannableString("查看《学吧协议与说明》");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The span runs from 0 to the full length, so every character of the agreement link text
        // is underlined.
        spanString.setSpan(underlineSpan, 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.hint.setText(spanString);
        // Opens the agreement page in the common web activity, passing the stored user id and
        // token in the URL built by DTapi.getEduWebViewUrl.
        binding.hint.setOnClickListener(v -> {
            String url = DTapi.getEduWebViewUrl(DTapi.getEduActivityH5Uri(DTapi.EDU_PACT),
                    UserInfoDataManager.getInstance(appContext).getUserId(),
                    UserInfoDataManager.getInstance(appContext).getToken());
            ActivityJumpUtil.openCommonWebActivity(this, url, true);
        });
    }

    /**
     * Posts the study bar request with no parameters and parses the reply as MyStudyBean; it is
     * called from initView when logged in and again after a LoginSuccessEvent.
     */
    private void requestData() {
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_STUDYBAR), null,
                new MyNetSuccessState(appContext, MyStudyBean.class) {
                    @Override
                    public void Failure(String error) {
                        // A profile failure switches the page to the error view; no retry is
                        // started from this class.
                        binding.pageStateView.startErrorView();
                    }

                    @Override
                    public void Success(Object data) {
                        // The cast matches the MyStudyBean class passed to MyNetSuccessState.
                        MyStudyBean myStudyBean = (MyStudyBean) data;
                        // The statistics request only starts after the profile succeeds, and its
                        // success is what clears the loading view, so a failed statistics call
                        // leaves the page in the error state even though setData has filled the
                        // header.
                        loadStudyTopData();
                        setData(myStudyBean.body);
                    }

                    @Override
                    public void noData() {
                        binding.pageStateView.startNoDataView();
                    }
                });
    }

    /**
     * Fills the header and grid for a user who is not logged in, without any network call.
     */
    public final void showLoggedOutView() {
        binding.tvName.setText("登录/注册");
        // The name becomes a login prompt; its click reaches onClick, where the login check shows
        // LoginAlertDialog leading to openLoginPage.
        binding.tvName.setOnClickListener(this);
        binding.tvPhone.setVisibility(View.GONE);
        binding.ivAvatarPic.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.rect_userimg_icon));
        binding.pageStateView.stopLoadView();
        // Statistics, the expand toggle and the fans counter are hidden because they only make
        // sense for a signed-in user.
        binding.rlOpenStudyData.setVisibility(View.GONE);
        binding.llStudyDataLayout.setVisibility(View.GONE);
        binding.flFansLayout.setVisibility(View.GONE);
        // The grid shows the same five entries as when logged in; only the item click behaviour
        // differs.
        iconBeans = getIconBeansV2();
        adapter.setDatas(iconBeans);
        adapter.notifyDataSetChanged();
        // This listener only prompts for login; if the user is already logged in, a tap does
        // nothing until setData installs the routing listener.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
                    new LoginAlertDialog(MyEduBarActivity.this)
                            .setClickListener(() -> showLoginPage())
                            .show();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                return false;
            }

            // Builds the same login URL as openLoginPage, relative to the base URL from
            // UrlManager.
            private void showLoginPage() {
                String url = UrlManager.appendBaseDefaultUrl(appContext,
                        "ucs/login" + "?isBackAction=1");
                ActivityJumpUtil.openCommonWebActivity(MyEduBarActivity.this, url, true);
            }
        });
    }

    public final void checkLecturerAgreement() {
        // The null result class means the response reaches Success as a raw String, which is
        // parsed here as JSON.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_LECTPROC), null, new MyNetSuccessState(appContext, null) {
            @Override
            public void Failure(String error) {

            }

            @Override
            public void Success(Object data) {
                try {
                    JSONObject jo = new JSONObject((String) data);
                    // optBoolean returns false when "body" is missing or not a boolean, so in
                    // those cases no dialog is shown.
                    boolean isAgree = jo.optBoolean("body", false);
                    //同意协议
                    if (isAgree) {
                        EduLecturerAgreementDialog dialog = new EduLecturerAgreementDialog(MyEduBarActivity.this);
                        dialog.show();
                        // The key listener is attached after show; any key-down event, including
                        // back, dismisses the dialog and finishes the whole activity, while key-up
                        // events are passed on unhandled.
                        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                dialog1.dismiss();
                                MyEduBarActivity.this.finish();
                                return true;
                            }
                            return false;
                        });
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, and the screen is left unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * 我的学习统计
     */
    public final void loadStudyTopData() {
        // Fetches study statistics with no parameters and parses them as MyStudyTopDataResult; it
        // is only called from the profile request's success.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_COUNT_VIEW_INFO), null,
                new MyNetSuccessState(appContext, MyStudyTopDataResult.class) {
                    @Override
                    public void Failure(String error) {
                        binding.pageStateView.startErrorView();
                    }

                    @Override
                    public void Success(Object data) {
                        // In the logged-in path this is the only place the loading view is
                        // stopped.
                        binding.pageStateView.stopLoadView();
                        MyStudyTopDataResult bean = (MyStudyTopDataResult) data;
                        MyStudyTopDataResult.BodyBean body = bean.body;
                        // Each text is produced by a BodyBean getter; the total-month view uses
                        // the overload without a Context, while the others are given appContext.
                        binding.tvMonthAllStudy.setText(body.getCurrentMonthTotalTime());
                        binding.tvThisDay.setText(body.getTodayTotalTime(appContext));
                        binding.tvThisWeek.setText(body.getWeekViewTime(appContext));
                        binding.tvThisMonth.setText(body.getCurrentMonthTotalTime(appContext));
                        binding.tvStudyCourse.setText(body.getTotalViewCourseNum(appContext));
                        binding.tvAllStudy.setText(body.getTotalTime(appContext));
                        // When tips are empty or null the hint is hidden, and nothing in this
                        // class shows it again on a later load.
                        if (!TextUtils.isEmpty(body.learnDataTips)) {
                            binding.tvMyStudyDataHint.setText(body.learnDataTips);
                        } else {
                            binding.tvMyStudyDataHint.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void noData() {
                        binding.pageStateView.startNoDataView();
                    }
                });
    }

    /**
     * Appends the relative login path and query to the base URL and opens it in the common web
     * activity; onClick's login dialog calls this.
     */
    public final void openLoginPage() {
        String url = UrlManager.appendBaseDefaultUrl(appContext,
                "ucs/login" + "?isBackAction=1");
        ActivityJumpUtil.openCommonWebActivity(this, url, true);
    }

    /**
     * Sends userId and the new nickName as the request map; the header is updated only after the
     * server reports success.
     */
    public final void updateNickName(String newName) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfoDataManager.getInstance(appContext).getUserId());
        map.put("nickName", newName);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_UPDATE_NAMW), map, new MyNetSuccessState(appContext, EduUpdateNickNameResult.class) {
            @Override
            public void Failure(String error) {
                // On failure the server's error text is toasted and the displayed name keeps its
                // old value.
                ToastUtil.showToastShort(appContext, error);
            }

            @Override
            public void Success(Object data) {
                EduUpdateNickNameResult updateNickNameResult = (EduUpdateNickNameResult) data;
                // The header shows the name that was sent, not a value read back from the
                // response; the response only supplies the toast message.
                binding.tvName.setText(newName);
                ToastUtil.showToastShort(appContext, updateNickNameResult.message);
            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * Builds the older icon list from three parallel arrays chosen by loadType; because default
     * falls through to case 0, any other value such as 2 gets the case 0 layout.
     */
    @Deprecated
    public List<EduBarIconBean> getIconBeans(int loadType) {
        int[] iconIds = null;
        int[] labelIds;
        String[] names = null;
        switch (loadType) {
            default:
            case 0:
                iconIds = new int[]{
                        R.drawable.edu_bar_orginal,
                        R.drawable.edu_bar_create_income,
                        R.drawable.edu_bar_study_recently,
                        R.drawable.edu_bar_bought,
                        R.drawable.edu_bar_collection,
                        R.drawable.edu_bar_cache,
                        R.drawable.edu_bar_reply_me,
                        R.drawable.edu_bar_subscribe,
                        R.drawable.edu_bar_certificate,
                        R.drawable.edu_bar_study_income,
                        R.drawable.edu_bar_data,
                        R.drawable.edu_bar_live_invitation,
                        R.drawable.edu_bar_notes
                };
                // Zero means no corner label for that icon; each entry lines up by index with
                // iconIds and names.
                labelIds = new int[]{
                        0, 0, 0, 0, 0, 0, R.drawable.edu_baar_label_new,
                        R.drawable.edu_baar_label_new, 0, R.drawable.edu_bar_label_income, 0, 0, 0
                };
                names = new String[]{
                        "原创库",
                        "我的收益",
                        "历史",
                        "已购",
                        "收藏",
                        "缓存",
                        "回复我的",
                        "订阅",
                        "我的证书",
                        "边学边赚",
                        "云知识库",
                        "直播邀请",
                        "我的笔记"
                };
                break;
            case 1:
                iconIds = new int[]{
                        R.drawable.edu_bar_orginal,
                        R.drawable.edu_bar_create_income,
                        R.drawable.edu_bar_reply_me,
                        R.drawable.edu_bar_subscribe,
                        R.drawable.edu_bar_study_recently,
                        R.drawable.edu_bar_bought,
                        R.drawable.edu_bar_collection,
                        R.drawable.edu_bar_cache,
                        R.drawable.edu_bar_certificate,
                        R.drawable.edu_bar_study_income,
                        R.drawable.edu_bar_data,
                        R.drawable.edu_bar_live_invitation,
                        R.drawable.edu_bar_notes
                };
                labelIds = new int[]{
                        0, 0, R.drawable.edu_baar_label_new, R.drawable.edu_course_new_course, 0, 0,
                        0, 0, 0, R.drawable.edu_bar_label_income, 0, 0, 0};
                names = new String[]{
                        "原创库",
                        "我的收益",
                        "回复我的",
                        "订阅",
                        "历史",
                        "已购",
                        "收藏",
                        "缓存",
                        "我的证书",
                        "边学边赚",
                        "云知识库",
                        "直播邀请",
                        "我的笔记"
                };
                break;
            // Cases 3 and 4 add a fourteenth entry, so all three arrays in each case must keep the
            // same length or the loop below fails on the shorter one.
            case 3:
                iconIds = new int[]{
                        R.drawable.edu_bar_orginal,
                        R.drawable.edu_bar_create_income,
                        R.drawable.edu_bar_reply_me,
                        R.drawable.edu_bar_subscribe,
                        R.drawable.edu_bar_study_recently,
                        R.drawable.edu_bar_bought,
                        R.drawable.edu_bar_collection,
                        R.drawable.edu_bar_cache,
                        R.drawable.edu_bar_certificate,
                        R.drawable.edu_bar_study_income,
                        R.drawable.edu_bar_data,
                        R.drawable.edu_course_transfer,
                        R.drawable.edu_bar_live_invitation,
                        R.drawable.edu_bar_notes
                };
                labelIds = new int[]{
                        0, 0, R.drawable.edu_baar_label_new, R.drawable.edu_course_new_course, 0, 0,
                        0, 0, 0, R.drawable.edu_bar_label_income, 0, 0, 0, 0
                };
                names = new String[]{
                        "原创库",
                        "我的收益",
                        "回复我的",
                        "订阅",
                        "历史",
                        "已购",
                        "收藏",
                        "缓存",
                        "我的证书",
                        "边学边赚",
                        "云知识库",
                        "赠送记录",
                        "直播邀请",
                        "我的笔记"
                };
                break;
            case 4:
                iconIds = new int[]{
                        R.drawable.edu_bar_orginal,
                        R.drawable.edu_bar_create_income,
                        R.drawable.edu_bar_reply_me,
                        R.drawable.edu_bar_subscribe,
                        R.drawable.edu_bar_study_recently,
                        R.drawable.edu_bar_bought,
                        R.drawable.edu_bar_collection,
                        R.drawable.edu_bar_cache,
                        R.drawable.edu_bar_certificate,
                        R.drawable.edu_bar_study_income,
                        R.drawable.edu_bar_data,
                        R.drawable.edu_course_transfer,
                        R.drawable.edu_bar_live_invitation,
                        R.drawable.edu_bar_notes
                };
                labelIds = new int[]{
                        0, 0, 0, 0, 0, 0, R.drawable.edu_baar_label_new,
                        R.drawable.edu_baar_label_new, 0, R.drawable.edu_bar_label_income, 0, 0, 0, 0
                };
                names = new String[]{
                        "原创库",
                        "我的收益",
                        "回复我的",
                        "订阅",
                        "历史",
                        "已购",
                        "收藏",
                        "缓存",
                        "我的证书",
                        "边学边赚",
                        "云知识库",
                        "赠送记录",
                        "直播邀请",
                        "我的笔记"
                };
                break;
        }
        List<EduBarIconBean> list = new ArrayList<>();
        // Indexes 1 and 9 are skipped; in every case they hold edu_bar_create_income and
        // edu_bar_study_income, so case 0's 13 entries become 11 items and case 3's 14 become 12.
        for (int i = 0; i < iconIds.length; i++) {
            //移除我的收益前台提成的功能
            if (i == 1 || i == 9) {
                continue;
            }
            EduBarIconBean eduBarIconBean = new EduBarIconBean();
            eduBarIconBean.iconDrawable = iconIds[i];
            eduBarIconBean.labelDrawable = labelIds[i];
            eduBarIconBean.name = names[i];
            list.add(eduBarIconBean);
        }

        return list;
    }

    /**
     * Builds the current five-entry icon list from parallel arrays; index i of each array forms
     * one EduBarIconBean.
     */
    public List<EduBarIconBean> getIconBeansV2() {
        int[] iconIds = {
                R.drawable.edu_bar_orginal,
                R.drawable.edu_bar_certificate,
                R.drawable.edu_bar_data,
                R.drawable.edu_bar_notes,
                R.drawable.edu_bar_bought
        };
        // All zeros, so no icon in this list shows a corner label.
        int[] labelIds = {
                0, 0, 0, 0, 0
        };
        // These keys are the only thing setData's item listener matches on, so they must stay
        // equal to the strings compared there.
        String[] urls = {
                "myCompose",
                "myCertificate",
                "myKnowledge",
                "myNotes",
                "myPurchased"
        };
        String[] names = {
                "原创库",
                "我的证书",
                "云知识库",
                "我的笔记",
                "已购"
        };

        List<EduBarIconBean> list = new ArrayList<>();
        for (int i = 0; i < iconIds.length; i++) {
            EduBarIconBean eduBarIconBean = new EduBarIconBean();
            eduBarIconBean.iconDrawable = iconIds[i];
            eduBarIconBean.labelDrawable = labelIds[i];
            eduBarIconBean.name = names[i];
            eduBarIconBean.url = urls[i];
            list.add(eduBarIconBean);
        }

        return list;
    }

    @Override
    public void onClick(View v) {
        // Every click handled here is blocked for logged-out users, who get a dialog whose confirm
        // action opens the login page.
        if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
            new LoginAlertDialog(MyEduBarActivity.this)
                    .setClickListener(() -> openLoginPage()).show();
            return;
        }
        // The VIP icon only has this listener when setData found a member, so this branch is
        // reached only for members.
        if (v.getId() == R.id.ivVipPic) {
            EduVipDialog vipDialog = new EduVipDialog(MyEduBarActivity.this);
            vipDialog.show();
        } else if (v.getId() == R.id.rlOpenStudyData) {
            binding.llStudyDataLayout.setVisibility(View.VISIBLE);
            binding.rlOpenStudyData.setVisibility(View.GONE);
        } else if (v.getId() == R.id.rlPackStudyData) {
            binding.rlOpenStudyData.setVisibility(View.VISIBLE);
            binding.llStudyDataLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.flVouchersLayout) {
            ActivityJumpUtil.openActivity(MyEduBarActivity.this,
                    VouchersCourseActivity.class);
        } else if (v.getId() == R.id.flAttentionLayout) {
            // The new-course dot is hidden as soon as the follow list opens; setData shows it
            // again on the next load if hasNewCourse is still "1".
            binding.ivAttentionDot.setVisibility(View.GONE);
            ActivityJumpUtil.openActivity(MyEduBarActivity.this,
                    MyAttentionActivity.class);
        } else if (v.getId() == R.id.flFansLayout) {
            ActivityJumpUtil.openActivity(MyEduBarActivity.this,
                    MyFansActivity.class);
        } else if (v.getId() == R.id.tvName) {
            new ChangeNickNameDialog(MyEduBarActivity.this).setClickListener(new ChangeNickNameDialog.ChangeNickClickListener() {
                @Override
                public void btnOKClick(String nickname) {
                    updateNickName(nickname);
                }

                @Override
                public void btnCancelClick() {

                }
            }).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MakeFocusEvent event) {
        // The count is taken from the text currently shown rather than from stored data, so each
        // event shifts the visible total by one: with "5" displayed, isFocus "1" gives 6 and any
        // other value gives 4.
        int focusCount = Integer.valueOf(binding.tvAttentionNum.getText().toString());
        //增加一个关注
        if (TextUtils.equals(event.isFocus, "1")) {
            binding.tvAttentionNum.setText(String.valueOf(focusCount + 1));
        } else {
            binding.tvAttentionNum.setText(String.valueOf(focusCount - 1));
        }
    }

    /**
     * Fills the header from the profile body, shows the statistics toggle, reloads the grid and
     * installs an item listener that routes taps by each bean's url key.
     */
    public void setData(MyStudyBean.BodyBean data) {
        binding.tvName.setText(data.name);
        // String.valueOf turns the phone field into text before display; the phone row was hidden
        // by the logged-out view and is shown again here.
        binding.tvPhone.setText(String.valueOf(data.phone));
        binding.tvPhone.setVisibility(View.VISIBLE);
        // The avatar is loaded from data.pic, with the default user image as placeholder.
        ImageViewUtils.getInstance().loadImage(data.pic, binding.ivAvatarPic, R.drawable.rect_userimg_icon);
        // Only the expand toggle is revealed; the statistics block stays collapsed until the user
        // taps it.
        binding.rlOpenStudyData.setVisibility(View.VISIBLE);

        iconBeans = getIconBeansV2();
        adapter.setDatas(iconBeans);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
                    new LoginAlertDialog(MyEduBarActivity.this)
                            .setClickListener(() -> showLoginPage())
                            .show();
                    return;
                }
                // Routing uses the url key set in getIconBeansV2; a key not matched below does
                // nothing.
                EduBarIconBean bean = (EduBarIconBean) o;
                if (TextUtils.equals(bean.url, "myCompose")) {
                    Bundle bundle = new Bundle();
                    // The profile's teacherId is passed to MyComposeActivity in the bundle under
                    // the key "teacherId".
                    bundle.putString("teacherId", data.teacherId);
                    ActivityJumpUtil.openActivity(MyEduBarActivity.this,
                            MyComposeActivity.class, bundle);
                }
                //我的证书
                else if (TextUtils.equals(bean.url, "myCertificate")) {
                    // The certificate page is opened as a web page whose path comes from
                    // UrlManager.
                    String url = UrlManager.appendBaseDefaultUrl(appContext, UrlManager.EDU_CERTIFICATION_NEW);
                    ActivityJumpUtil.openCommonWebActivity(MyEduBarActivity.this,
                            url, true);
                }
                //云知识库
                else if (TextUtils.equals(bean.url, "myKnowledge")) {
                    // The knowledge home URL is built by UrlManager from three fixed label
                    // strings.
                    String url = UrlManager.getKnowledgeHome(appContext, "我的学吧", "学吧", "我的学吧icon");
                    ActivityJumpUtil.openCommonWebActivity(MyEduBarActivity.this,
                            url, true);
                }
                //我的笔记
                else if (TextUtils.equals(bean.url, "myNotes")) {
                    ActivityJumpUtil.openActivity(MyEduBarActivity.this,
                            MyNotesListActivity.class);
                }
                //已购
                else if (TextUtils.equals(bean.url, "myPurchased")) {
                    // The purchases page URL carries the stored user id and token, the same way as
                    // the agreement link in initView.
                    String url = DTapi.getEduWebViewUrl(DTapi.getEduActivityH5Uri(DTapi.EDU_MY_PURCHASED),
                            UserInfoDataManager.getInstance(appContext).getUserId(),
                            UserInfoDataManager.getInstance(appContext).getToken());
                    ActivityJumpUtil.openCommonWebActivity(MyEduBarActivity.this, url, true);
                }
            }

            private void showLoginPage() {
                String url = UrlManager.appendBaseDefaultUrl(appContext,
                        "ucs/login" + "?isBackAction=1");
                ActivityJumpUtil.openCommonWebActivity(MyEduBarActivity.this, url, true);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                return false;
            }
        });
        // The VIP icon is shown and made clickable only when isMember is "1"; nothing here hides
        // it again if a later load reports otherwise.
        if (TextUtils.equals("1", data.isMember)) {
            binding.ivVipPic.setVisibility(View.VISIBLE);
            binding.ivVipPic.setOnClickListener(this);
        }

        // Counters are shown as the raw strings from the profile; tvAttentionNum is what the
        // MakeFocusEvent handler later parses and adjusts.
        binding.tvVoucherNum.setText(data.myTicket);
        binding.tvAttentionNum.setText(data.myFocus);
        if (TextUtils.equals("1", data.hasNewCourse)) {
            binding.ivAttentionDot.setVisibility(View.VISIBLE);
        }
        binding.tvFansNum.setText(data.myFans);
        binding.flFansLayout.setVisibility(View.VISIBLE);
        //未开通认证，开放
        if (!TextUtils.equals("1", data.hasValid)) {
            binding.tvName.setOnClickListener(this);
            binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.edu_change_nick, 0);
        } else {//已开通认证，关闭
            binding.tvName.setOnClickListener(null);
        }
    }

    /**
     * After a login the name stays unclickable until the new profile reaches setData, which
     * decides again whether renaming is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        //不可以修改用户名
        binding.tvName.setOnClickListener(null);
        //重新获取数据
        requestData();
    }
}
