/*
 * Builds the learning home screen as a vertical stack of section views that are appended to
 * binding.llContent in three stages. The first stage is loaded on create, on pull-to-refresh and
 * on login or logout events, and falls back to a cached copy when the request fails. The second
 * and third stages are loaded one at a time by successive load-more gestures, tracked by
 * pageIndex. The load callbacks share state through the fields: reloadPending decides whether old
 * sections are wiped before the next first-stage render, and taskView is created during rendering
 * and later shown or hidden by a separate status request. Click handlers on each section route
 * either to native activities or to web pages whose URLs carry the user id and token.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.index;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.EduInExamDialogResult;
import com.ValdeNix.InsuranceForAndroid.cloud.base.HandleBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CampTaskBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CampsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CourseBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduIndexFirstResult;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduIndexIconBeans;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduIndexSecResult;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduIndexThirdResult;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduLiveGuideParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.GalaxyBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.LecturerBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.LiveBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.RecommendBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginOutEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.bar.MyEduBarActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.PracticeListActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduBallBannerView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduCampListView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduCommonListView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduLecturerListView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduLiveBanner;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduNewsCourseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduPickCourseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduRecommendBanner;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduTaskView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.IOnBannerClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityEduIndexBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.ShopHeaderHttp;
import com.ValdeNix.InsuranceForAndroid.eduonline.ShopHeaderNetState;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseListActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.EduCourseSortActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.EducationSearchActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_RankingListActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.LecturerDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.LecturerListActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.SK_XB_PolyvLiveGuideActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.manager.PolyvVideoControlManager;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.SDcardRW;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.EduConditionsDialog;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduIndexExamDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:学吧首页
 */
public class EduIndexActivity extends HandleBaseActivity implements PageStateView.PageStateClickListener {

    /**
     * Which screen was last requested: 1 for the first stage, 2 for the second, 3 for the third.
     * The load-more listener reads it to decide what to fetch next, so each load method sets it
     * before its request is sent.
     */
    public int pageIndex = 1;
    /**
     * View binding inflated in onCreate. Every other method reaches its views through it, so
     * nothing here may run before onCreate assigns it.
     */
    public ActivityEduIndexBinding binding;
    /**
     * Set by pull-to-refresh and by the login and logout events. clearContent consumes it so that
     * the old sections are removed exactly once, just before the new first stage is drawn, and not
     * on the initial load when the container is still empty.
     */
    public boolean reloadPending;
    /**
     * Raw first-stage response read from storage in onCreate under the key "edu_index".
     * loadFirstPage compares fresh responses with it and parses it instead when the request fails
     * or returns nothing. It stays null if the read throws, which the fallback treats as empty.
     */
    public String cacheData;

    /**
     * Created by addTaskView during each first-stage render and left hidden or shown by
     * loadCampTaskStatus; null until the first render, which is why the status callbacks check it.
     */
    public EduTaskView taskView = null;

    //--------------------初始化View--------------------
    private void initView() {
        // Wires the title bar, refresh and load-more listeners; called from onCreate after binding
        // exists.
        binding.titleSearchBar.setTextHint(getString(R.string.input_search_keyword));
        binding.titleSearchBar.setLeftClick(this::onBackClick)
                .setSearchClick(this::onSearchClick);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Marks the current sections for removal; they are cleared only when the new first
                // stage is rendered, so the old content stays visible while the request is in flight.
                reloadPending = true;
                binding.pageStateView.startTranLoadView();
                loadFirstPage();
                // Re-enables load-more, which loadThirdPage turns off once the last screen
                // arrives; together with loadFirstPage resetting pageIndex to 1, the next
                // load-more starts again from the second screen.
                binding.refreshLayout.setNoMoreData(false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Chains the stages: with pageIndex 1 the gesture fetches the second screen, with
                // 2 the third. At 3 nothing is requested, and the refresh layout has already been
                // told there is no more data.
                if (pageIndex == 1) {
                    loadSecondPage();
                } else if (pageIndex == 2) {
                    loadThirdPage();
                }
            }
        });
    }

    //--------------------清除页面--------------------
    public final void clearContent() {
        // Clears only when a reload was requested and resets the flag first, so a second call in
        // the same cycle leaves freshly added sections alone.
        if (reloadPending) {
            reloadPending = false;
            binding.llContent.removeAllViews();
        }
    }

    public final void initPageState() {
        // Routes the page state view's retry click to reload().
        binding.pageStateView.setPageStateClickListener(this);
    }

    //--------------------检测访问条件--------------------
    public final void checkEduVisit() {
        // Asks the server whether access to this screen is restricted. Failures and empty replies
        // are ignored, so the screen stays usable when the check cannot be made.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_VISIT), null, new MyNetSuccessState(appContext, null) {
            @Override
            public void Failure(String errorInfo) {

            }

            @Override
            public void Success(Object bodys) {
                try {
                    JSONObject jsonObject = new JSONObject((String) bodys);
                    String body = jsonObject.optString("body");
                    // Only the exact string "true" in the "body" field triggers the conditions
                    // dialog; any other value, including a missing field, lets the user stay.
                    if (TextUtils.equals("true", body)) {
                        EduConditionsDialog conditionsDialog = new EduConditionsDialog(EduIndexActivity.this);
                        conditionsDialog.show();
                        conditionsDialog.setOnKeyListener((DialogInterface.OnKeyListener) (dialogInterface, keyCode, keyEvent) -> {
                            // Any key press while the dialog is showing (back included) dismisses
                            // it and closes this activity, so the user cannot return to the screen
                            // past the dialog. Key-up events are not consumed.
                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                                dialogInterface.dismiss();

                                EduIndexActivity.this.finish();
                                return true;
                            }
                            return false;
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void noData() {

            }
        });
    }

    //--------------------请求成长——任务组件参数--------------------
    public final void loadCampTaskStatus() {
        // Fetches whether the task section should be shown. It must run after addTaskView so
        // taskView exists when the callbacks fire, which renderFirstPage ensures by calling it
        // right after.
        ShopHeaderHttp.getHttpInstance().postUnEncrypt(DTapi.getGrowthUri_2(DTapi.CAMP_TASK_STATUS), null, new ShopHeaderNetState(appContext, CampTaskBean.class) {

            @Override
            public void Success(Object bodys) {
                // Stays 0 if the body cannot be cast, which leaves the view's visibility
                // untouched.
                int taskIsShow = 0;
                try {
                    taskIsShow = ((CampTaskBean) bodys).body;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (taskView != null) {
                    // A positive value shows the section; zero or negative values do not hide it
                    // here, so the view keeps whatever visibility EduTaskView starts with. Only
                    // failure and empty replies set it to GONE.
                    if (taskIsShow > 0) {
                        taskView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void Failure(String errorInfo) {
                if (taskView != null) {
                    taskView.setVisibility(View.GONE);
                }
            }

            @Override
            public void noData() {
                if (taskView != null) {
                    taskView.setVisibility(View.GONE);
                }
            }
        });
    }

    //--------------------添加动态银河推广banner--------------------
    public final void addGalaxyBanner(List<GalaxyBannerBean> bannerBeans) {
        // The banner observes this activity's lifecycle so it can follow pause and destroy; the
        // same is done for the recommend and live banners.
        EduBallBannerView banner = new EduBallBannerView(appContext);
        banner.setBannerData(bannerBeans, 0);
        banner.addLifecycleObserver(this);
        banner.setOnViewClickCallBack(new IOnBannerClickCallBack() {
            @Override
            public void onViewClick(AuthBean authBean, AttrBean attrBean) {

            }

            @Override
            public void onViewClick(GalaxyBannerBean data) {
                // Extra parameters are appended to the banner's URL before it is opened in the
                // common web activity.
                String url = UrlManager.addUrlParams(appContext, data.url);
                ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, url, true);
            }
        });
        binding.llContent.addView(banner);
    }

    //--------------------添加新增的成长营--------------------
    public final void addCampList(CampsBean campsBean) {
        EduCampListView campView = new EduCampListView(appContext);
        campView.setCampData(campsBean);

        campView.setCampOnClickListener(new EduCampListView.EduCampOnClickListener() {
            @Override
            public void onCampClick(CampsBean.ItemCampBean campBean) {
                // Camp URL is the camp index page with the source label and the camp id appended
                // as plain text, then wrapped by getWebViewUrl with the current user id and token.
                // For camp id 42 the query ends in "&campId=42" before the wrapping.
                String tempUrl = DTapi.getActivityH5Uri(DTapi.GROWTH_CAMP_INDEX);
                tempUrl += "学吧首页";
                tempUrl += "&campId=" + campBean.id;
                tempUrl = DTapi.getWebViewUrl(tempUrl,
                        UserInfoDataManager.getInstance(appContext).getUserId(),
                        UserInfoDataManager.getInstance(appContext).getToken());
                ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, tempUrl, true);
            }
        });
        campView.setMoreCampOnClickListener(new EduCampListView.EduMoreCampOnClickListener() {
            @Override
            public void moreCampClick() {
                // The camp list link uses the same user id and token wrapping, but opens without
                // the extra flag passed for single camps.
                String tempUrl = DTapi.getActivityH5Uri(DTapi.GROWTH_MY_CAMP_LIST);
                tempUrl = DTapi.getWebViewUrl(tempUrl,
                        UserInfoDataManager.getInstance(appContext).getUserId(),
                        UserInfoDataManager.getInstance(appContext).getToken());
                ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, tempUrl);
            }
        });

        binding.llContent.addView(campView);
        // Layout params only exist after addView, which is why the margin is set afterwards; the
        // cast holds because llContent is a LinearLayout. The same 15 dp top-margin pattern
        // follows every section added below.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) campView.getLayoutParams();
        params.topMargin = ScreenUtils.dip2px(appContext, 15);
    }

    //--------------------添加筛选图标--------------------
    public final void addIndexIcons() {
        // The three arrays are parallel and index-aligned: entry i of each builds icon i, and the
        // click switch below uses the same positions. Adding or reordering an icon means changing
        // all three arrays and the switch together.
        int[] iconRes = {R.drawable.edu_index_course_type, R.drawable.edu_grow_up, R.drawable.edu_study_plan, R.drawable.edu_index_mystudybar, R.drawable.edu_index_teacher, R.drawable.edu_index_exam, R.drawable.edu_knowladge_icon,R.drawable.edu_index_studyrem};
        int[] iconName = {R.string.course_sort, R.string.grow_up_camp, R.string.edu_study_plan, R.string.my_study_bar, R.string.lecturer_str, R.string.edu_safe_test, R.string.knowledge_earth, R.string.rankinglist};
        int[] iconType = {0, 0, 0, 0, 0, 0, 0, 0};//图标状态

        List<EduIndexIconBeans> indexIconBeans = new ArrayList<>();
        for (int i = 0; i < iconRes.length; i++) {
            indexIconBeans.add(new EduIndexIconBeans(iconRes[i], iconName[i], iconType[i]));
        }

        RecyclerView recyclerView = new RecyclerView(appContext);
        // Four columns, so the eight icons form two rows of four; over-scroll glow is disabled
        // since the grid sits inside the scrolling page.
        recyclerView.setLayoutManager(new GridLayoutManager(appContext, 4));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        BaseQuickAdapter<EduIndexIconBeans, BaseViewHolder> iconAdapter = new IndexIconAdapter(indexIconBeans);
        iconAdapter.setOnItemClickListener(new BlockQuickItemClickListener() {

            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Position is the adapter index, matching the array order above: 0 course sort, 1
                // growth, 2 study plan, 3 my bar, 4 lecturers, 5 exam, 6 knowledge, 7 ranking.
                switch (position) {
                    case 0:
                        //课程分类
                        ActivityJumpUtil.openActivity(EduIndexActivity.this, EduCourseSortActivity.class);
                        break;
                    case 1:
                        //成长公会
                        String tempUrl = DTapi.getEduWebViewUrl(DTapi.getEduActivityH5Uri(DTapi.EDU_GROUP_UP),
                                UserInfoDataManager.getInstance(appContext).getUserId(),
                                UserInfoDataManager.getInstance(appContext).getToken());
                        ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, tempUrl, true);
                        break;
                    case 2:
                        //学习计划
                        String eduStudyPlanUrl = UrlManager.appendBaseDefaultUrl(appContext, "plan/learnIndex");
                        ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, eduStudyPlanUrl);
                        break;
                    case 3:
                        //我的学吧
                        ActivityJumpUtil.openActivity(EduIndexActivity.this, MyEduBarActivity.class);
                        break;
                    case 4:
                        //名师大咖
                        ActivityJumpUtil.openActivity(EduIndexActivity.this, LecturerListActivity.class);
                        break;
                    case 5:
                        //学习安全考试
                        if (showLoginDialog()) {
                            return;
                        }
                        // The exam entry does not open a page directly; loadExamInfo decides
                        // between the authorization page, the exam page or the name confirmation
                        // dialog.
                        loadExamInfo();
                        break;
                    case 6:
                        //知识地球
                        if (showLoginDialog()) {
                            return;
                        }
                        // The knowledge page path carries a fixed query parameter and is opened
                        // without appending the user's id or token.
                        String kbEarthUrl = UrlManager.appendDTUrl(appContext, "h5/kbStudy/kpIndex" + "?galaxyCode=17527997");
                        ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, kbEarthUrl);
                        break;
                    case 7:
                        //学习排行榜
                        ActivityJumpUtil.openActivity(EduIndexActivity.this, KB_XB_RankingListActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(iconAdapter);
        binding.llContent.addView(recyclerView);

    }

    //--------------------添加讲师列表--------------------
    public final void addLecturerList(List<LecturerBannerBean> lecturerBannerBeans) {
        EduLecturerListView lecturerView = new EduLecturerListView(appContext);
        lecturerView.setLecturerData(lecturerBannerBeans);
        lecturerView.setCampOnClickListener(new EduLecturerListView.EduLecturerOnClickListener() {
            @Override
            public void onLecturerClick(LecturerBannerBean lecturerBannerBean) {
                // Type "1" opens the native lecturer detail with targetId passed as "teacherId";
                // every other type opens targetUrl as a web page with the user id and token added.
                if (TextUtils.equals("1", lecturerBannerBean.type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("teacherId", lecturerBannerBean.targetId);
                    ActivityJumpUtil.openActivity(EduIndexActivity.this, LecturerDetailActivity.class, bundle);
                } else {
                    String lecUrl = DTapi.getEduWebViewUrl(lecturerBannerBean.targetUrl,
                            UserInfoDataManager.getInstance(appContext).getUserId(),
                            UserInfoDataManager.getInstance(appContext).getToken());
                    ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, lecUrl, true);
                }
            }

        });

        binding.llContent.addView(lecturerView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lecturerView.getLayoutParams();
        params.topMargin = ScreenUtils.dip2px(appContext, 15);
    }

    //--------------------添加学吧直播推荐--------------------
    public final void addLiveBanner(String moreFlag, List<LiveBannerBean> liveBannerBeans) {
        EduLiveBanner liveView = new EduLiveBanner(appContext);
        liveView.setBannerData(moreFlag, liveBannerBeans, 0);
        liveView.addLifecycleObserver(this);
        liveView.setLiveOnClickListener(new EduLiveBanner.EduLiveOnClickListener() {

            @Override
            public void onBannerClick(LiveBannerBean bannerBean) {
                // Type "1" is a live session opened natively by targetId; the referer fields go to
                // the live guide screen for analytics. Other types open targetUrl as a web page.
                if (TextUtils.equals("1", bannerBean.type)) {
                    //直播
                    EduLiveGuideParamsBean eduLiveGuideParamsBean = new EduLiveGuideParamsBean();
                    eduLiveGuideParamsBean.goodsId = bannerBean.targetId;
                    eduLiveGuideParamsBean.refererTitle = getString(R.string.edu_sensor_index);
                    eduLiveGuideParamsBean.refererSource = "APP";
                    eduLiveGuideParamsBean.refererModule = "学吧";
                    eduLiveGuideParamsBean.refererAssemblyName = "学吧直播轮播";
                    ActivityJumpUtil.openActivity(EduIndexActivity.this, SK_XB_PolyvLiveGuideActivity.newIntent(appContext, eduLiveGuideParamsBean));
                    // Called after starting the live guide screen, so any playing video view is
                    // torn down before the next screen takes over playback.
                    PolyvVideoControlManager.getInstance().destroyView();
                } else {
                    String url = bannerBean.targetUrl;
                    url = DTapi.getEduWebViewUrl(url,
                            UserInfoDataManager.getInstance(appContext).getUserId(),
                            UserInfoDataManager.getInstance(appContext).getToken());
                    ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, url, true);
                }
            }

            @Override
            public void onMoreClick() {
                // The "more" link opens the recent-live list page with the user id and token
                // attached.
                String tempUrl = DTapi.getWebViewUrl(DTapi.getActivityH5Uri(DTapi.EDU_LIVE_RECENTLY),
                        UserInfoDataManager.getInstance(appContext).getUserId(),
                        UserInfoDataManager.getInstance(appContext).getToken());
                ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, tempUrl, true);
            }
        });

        binding.llContent.addView(liveView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) liveView.getLayoutParams();
        params.topMargin = ScreenUtils.dip2px(appContext, 15);
    }

    //--------------------添加最新课程--------------------
    public final void addNewCourses(List<CourseBean> newCourses) {
        EduNewsCourseView pickCourseView = new EduNewsCourseView(appContext);
        pickCourseView.setCourseData(newCourses);
        pickCourseView.setCourseOnClickListener(new EduNewsCourseView.EduCourseOnClickListener() {
            @Override
            public void onCourseClick(CourseBean courseBean) {
                // Type "1" opens the native course detail using targetId as the goods id; any
                // other type opens targetUrl in the web view.
                if (TextUtils.equals("1", courseBean.type)) {
                    CourseDetailParamsBean eduCourseDetailParamsBean = new CourseDetailParamsBean();
                    eduCourseDetailParamsBean.setLocal(false);
                    eduCourseDetailParamsBean.setGoodsId(courseBean.targetId);
                    eduCourseDetailParamsBean.refererTitle = getString(R.string.edu_sensor_index);
                    eduCourseDetailParamsBean.refererSource = "APP";
                    eduCourseDetailParamsBean.refererModule = "学吧";
                    eduCourseDetailParamsBean.refererAssemblyName = "最新课程";
                    // timeAddFlag joins title and section name with an underscore, for example the
                    // index title string followed by "_最新课程" for this section.
                    eduCourseDetailParamsBean.timeAddFlag = eduCourseDetailParamsBean.refererTitle + "_" + eduCourseDetailParamsBean.refererAssemblyName;
                    ActivityJumpUtil.openActivity(EduIndexActivity.this, CourseDetailActivity.newIntent(EduIndexActivity.this, eduCourseDetailParamsBean));
                } else {
                    String url = courseBean.targetUrl;
                    url = DTapi.getEduWebViewUrl(url,
                            UserInfoDataManager.getInstance(appContext).getUserId(),
                            UserInfoDataManager.getInstance(appContext).getToken());
                    ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, url, true);
                }
            }
        });
        pickCourseView.setMoreNewCourseClickListener(new EduNewsCourseView.MoreNewCourseClickListener() {
            @Override
            public void onMoreCourseClick() {
                Intent intent = new Intent(EduIndexActivity.this, CourseListActivity.class);
                // The course list screen receives a ranking type and the caller marker "EduIndex"
                // as string extras.
                intent.putExtra("courseRankingType", "3");
                intent.putExtra("higherLevel", "EduIndex");
                startActivity(intent);
            }
        });
        binding.llContent.addView(pickCourseView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pickCourseView.getLayoutParams();
        params.topMargin = ScreenUtils.dip2px(appContext, 15);
    }

    //--------------------添加学吧精选--------------------
    public final void addPickCourses(List<CourseBean> pickCourses) {
        // Same routing as the newest-courses section; only the analytics section name differs.
        EduPickCourseView pickCourseView = new EduPickCourseView(appContext);
        pickCourseView.setCourseData(pickCourses);
        pickCourseView.setCourseOnClickListener(new EduPickCourseView.EduCourseOnClickListener() {
            @Override
            public void onCourseClick(CourseBean courseBean) {
                if (TextUtils.equals("1", courseBean.type)) {
                    CourseDetailParamsBean eduCourseDetailParamsBean = new CourseDetailParamsBean();
                    eduCourseDetailParamsBean.setLocal(false);
                    eduCourseDetailParamsBean.setGoodsId(courseBean.targetId);
                    eduCourseDetailParamsBean.refererTitle = getString(R.string.edu_sensor_index);
                    eduCourseDetailParamsBean.refererSource = "APP";
                    eduCourseDetailParamsBean.refererModule = "学吧";
                    eduCourseDetailParamsBean.refererAssemblyName = "为您甄选";
                    eduCourseDetailParamsBean.timeAddFlag = eduCourseDetailParamsBean.refererTitle + "_" + eduCourseDetailParamsBean.refererAssemblyName;
                    ActivityJumpUtil.openActivity(EduIndexActivity.this, CourseDetailActivity.newIntent(EduIndexActivity.this, eduCourseDetailParamsBean));
                } else {
                    String url = courseBean.targetUrl;
                    url = DTapi.getEduWebViewUrl(url,
                            UserInfoDataManager.getInstance(appContext).getUserId(),
                            UserInfoDataManager.getInstance(appContext).getToken());
                    ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, url, true);
                }
            }
        });

        binding.llContent.addView(pickCourseView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pickCourseView.getLayoutParams();
        params.topMargin = ScreenUtils.dip2px(appContext, 15);
    }

    //--------------------添加推荐课程banner--------------------
    public final void addRecommendBanner(List<RecommendBannerBean> bannerBeans) {
        EduRecommendBanner banner = new EduRecommendBanner(appContext);
        // Unlike the live and galaxy banners, this one is given 5 as its second argument.
        banner.setBannerData(bannerBeans, 5);
        banner.addLifecycleObserver(this);
        banner.setRecommendOnClickListener(new EduRecommendBanner.EduRecommendOnClickListener() {
            @Override
            public void onBannerClick(RecommendBannerBean bannerBean) {
                // Type "1" is a course opened by targetId. Unlike the other sections it starts the
                // detail screen with startActivity directly instead of ActivityJumpUtil.
                if (TextUtils.equals("1", bannerBean.type)) {
                    String courseId = bannerBean.targetId;
                    CourseDetailParamsBean eduCourseDetailParamsBean = new CourseDetailParamsBean();
                    eduCourseDetailParamsBean.setLocal(false);
                    eduCourseDetailParamsBean.setGoodsId(courseId);
                    eduCourseDetailParamsBean.refererTitle = getString(R.string.edu_sensor_index);
                    eduCourseDetailParamsBean.refererSource = "APP";
                    eduCourseDetailParamsBean.refererModule = "学吧";
                    eduCourseDetailParamsBean.refererAssemblyName = getString(R.string.edu_sensor_index_banner);
                    eduCourseDetailParamsBean.timeAddFlag = eduCourseDetailParamsBean.refererTitle + "_" + eduCourseDetailParamsBean.refererAssemblyName;
                    startActivity(CourseDetailActivity.newIntent(EduIndexActivity.this, eduCourseDetailParamsBean));
                } else if (TextUtils.equals("2", bannerBean.type)) {
                    // Type "2" requires login; the special target "app_eduPractice" opens the
                    // native practice list, anything else is treated as a URL.
                    if (showLoginDialog()) return;
                    String tempUrl = bannerBean.targetUrl;
                    if (TextUtils.equals("app_eduPractice", tempUrl)) {
                        ActivityJumpUtil.openActivity(EduIndexActivity.this, PracticeListActivity.class);
                    } else {
                        tempUrl = DTapi.getEduWebViewUrl(tempUrl, UserInfoDataManager.getInstance(appContext).getUserId(), UserInfoDataManager.getInstance(appContext).getToken());
                        ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, tempUrl, true);
                    }
                } else if (TextUtils.equals("3", bannerBean.type)) {
                    String tempUrl = bannerBean.targetUrl;

                    tempUrl = DTapi.getEduWebViewUrl(tempUrl, UserInfoDataManager.getInstance(appContext).getUserId(), UserInfoDataManager.getInstance(appContext).getToken());
                    // Type "3" opens its URL with the user id and token but without the extra flag
                    // the other web jumps pass.
                    ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, tempUrl);
                } else {
                    String tempUrl = bannerBean.targetUrl;
                    // For any other type, targetUrl is sniffed: a value containing "http" is
                    // opened as a web page, otherwise the whole value is taken as a course id, so
                    // a targetUrl of "12345" opens course detail with goods id "12345".
                    if (tempUrl.contains("http")) {
                        tempUrl = DTapi.getEduWebViewUrl(tempUrl,
                                UserInfoDataManager.getInstance(appContext).getUserId(),
                                UserInfoDataManager.getInstance(appContext).getToken());
                        ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, tempUrl, true);
                    } else {
                        String tempId = tempUrl;
                        CourseDetailParamsBean eduCourseDetailParamsBean = new CourseDetailParamsBean();
                        eduCourseDetailParamsBean.setLocal(false);
                        eduCourseDetailParamsBean.setGoodsId(tempId);
                        eduCourseDetailParamsBean.refererTitle = getString(R.string.edu_sensor_index);
                        eduCourseDetailParamsBean.refererSource = "APP";
                        eduCourseDetailParamsBean.refererModule = "学吧";
                        eduCourseDetailParamsBean.refererAssemblyName = getString(R.string.edu_sensor_index_banner);
                        eduCourseDetailParamsBean.timeAddFlag = eduCourseDetailParamsBean.refererTitle + "_" + eduCourseDetailParamsBean.refererAssemblyName;
                        startActivity(CourseDetailActivity.newIntent(EduIndexActivity.this, eduCourseDetailParamsBean));
                    }
                }
            }
        });

        binding.llContent.addView(banner);
    }

    //--------------------添加任务组件--------------------
    public final void addTaskView(int taskShow) {
        // The view is created empty and added immediately; its visibility is driven later by
        // loadCampTaskStatus.
        this.taskView = new EduTaskView(appContext);
        binding.llContent.addView(taskView);
    }

    //--------------------请求首页数据--------------------
    public final void loadFirstPage() {
        // Resets the load-more chain so the next gesture fetches the second screen again.
        pageIndex = 1;

        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/index/first"), null, new MyNetSuccessState(appContext, EduIndexFirstResult.class) {
            @Override
            public void requestBodys(String resultData) {
                // Runs with the raw response text before the typed callbacks. When it differs from
                // the cached copy, storage write permission is requested, unless the activity is
                // already destroyed and can no longer show the request.
                super.requestBodys(resultData);
                if (!TextUtils.equals(resultData, cacheData)) {
                    // 数据有变化，申请存储权限
                    if (isDestroyed()) return;
                    BasePermissionsEnum[] permissions = new BasePermissionsEnum[]{BasePermissionsEnum.WRITE_EXTERNAL_STORAGE};
                    permissionUtils.request(permissions);
                }
            }

            @Override
            public void Success(Object bodys) {
                // Only a pull-to-refresh has a running refresh animation; the initial load and
                // event reloads start the page state view instead, which is stopped below.
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                }
                // Old sections are removed here, and before a cached fallback render, only if a
                // reload was marked.
                clearContent();
                binding.pageStateView.stopLoadView();
                EduIndexFirstResult firstResult = (EduIndexFirstResult) bodys;

                // A null parsed result shows the error view with an empty container; the retry
                // click then calls reload().
                if (firstResult == null) {
                    binding.pageStateView.startErrorView();
                } else {
                    binding.pageStateView.stopLoadView();
                    renderFirstPage(firstResult.body, 0);
                }
            }

            @Override
            public void Failure(String errorInfo) {
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                }
                // 加载缓存数据
                if (TextUtils.isEmpty(cacheData)) {
                    binding.pageStateView.startErrorView();
                } else {
                    GsonTransformUtil gsonTransformUtil = GsonTransformUtil.getInstance();
                    EduIndexFirstResult firstResult = gsonTransformUtil.stringToBean(cacheData, EduIndexFirstResult.class);
                    if (firstResult == null) {
                        binding.pageStateView.startErrorView();
                    } else {
                        clearContent();
                        renderFirstPage(firstResult.body, 0);
                        binding.pageStateView.stopLoadView();
                    }
                }
            }

            // An empty reply follows the same cache fallback as a failed request.
            @Override
            public void noData() {
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                }
                // 加载缓存数据
                if (TextUtils.isEmpty(cacheData)) {
                    binding.pageStateView.startErrorView();
                } else {
                    GsonTransformUtil gsonTransformUtil = GsonTransformUtil.getInstance();
                    EduIndexFirstResult firstResult = gsonTransformUtil.stringToBean(cacheData, EduIndexFirstResult.class);
                    if (firstResult == null) {
                        binding.pageStateView.startErrorView();
                    } else {
                        clearContent();
                        renderFirstPage(firstResult.body, 0);
                        binding.pageStateView.stopLoadView();
                    }
                }
            }
        });
    }

    //--------------------重载--------------------
    @Override
    public void reload() {
        // Retry from the error view shows the full loading view and repeats the first-stage
        // request.
        binding.pageStateView.startLoadView();
        loadFirstPage();
    }

    //--------------------请求第二屏数据--------------------
    public final void loadSecondPage() {
        // Set before the request so the load-more listener moves on to the third screen on its
        // next call, unless the request fails.
        pageIndex = 2;
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/index/second"), null, new MyNetSuccessState(appContext, EduIndexSecResult.class) {
            @Override
            public void Success(Object bodys) {
                // Every outcome ends the load-more animation and the page loading view so the
                // spinner never stays on. renderSecondPage copes with a null body.
                binding.refreshLayout.finishLoadMore();
                binding.pageStateView.stopLoadView();
                EduIndexSecResult secResult = (EduIndexSecResult) bodys;
                renderSecondPage(secResult.body);
            }

            @Override
            public void Failure(String errorInfo) {
                pageIndex = 1;
                binding.refreshLayout.finishLoadMore();
                binding.pageStateView.stopLoadView();
                ToastUtil.showToastShort(appContext, errorInfo);
            }

            @Override
            public void noData() {
                binding.refreshLayout.finishLoadMore();
                binding.pageStateView.stopLoadView();
            }
        });
    }

    //--------------------请求第三屏数据--------------------
    public final void loadThirdPage() {
        // The third screen is the last one; after it pageIndex 3 matches no branch in the
        // load-more listener.
        pageIndex = 3;

        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/index/third"), null, new MyNetSuccessState(appContext, EduIndexThirdResult.class) {
            @Override
            public void Success(Object bodys) {
                binding.refreshLayout.finishLoadMore();
                // Marks the list as complete so the layout stops offering load-more;
                // pull-to-refresh turns it back on.
                binding.refreshLayout.setNoMoreData(true);

                binding.pageStateView.stopLoadView();
                EduIndexThirdResult thirdResult = (EduIndexThirdResult) bodys;
                renderThirdPage(thirdResult.body);
            }

            @Override
            public void Failure(String errorInfo) {
                // On failure no-more-data is not set, and the error text from the request is shown
                // as a toast.
                pageIndex = 2;
                binding.refreshLayout.finishLoadMore();

                binding.pageStateView.stopLoadView();
                ToastUtil.showToastShort(appContext, errorInfo);
            }

            @Override
            public void noData() {
                binding.refreshLayout.finishLoadMore();
                binding.pageStateView.stopLoadView();
                binding.refreshLayout.setNoMoreData(true);
            }
        });
    }

    //--------------------渲染第一页数据--------------------
    public final void renderFirstPage(EduIndexFirstResult.BodyBean body, int taskShow) {
        // Sections are appended in call order, which is their on-screen order. The icon grid and
        // the task view are always added, even with a null body; the other sections only appear
        // when their data is present.
        if (body != null && !ListUtil.isEmpty(body.recommendBanner)) {
            addRecommendBanner(body.recommendBanner);
        }
        addIndexIcons();
        // The galaxy banner needs both dosmStarSwitch equal to "1" and a non-empty list.
        if (body != null && TextUtils.equals("1", body.dosmStarSwitch) && !ListUtil.isEmpty(body.galaxyList)) {
            addGalaxyBanner(body.galaxyList);
        }
        // The task view is added before its status request so the callbacks can find it; taskShow
        // is passed through from the caller, which always gives 0.
        addTaskView(taskShow);
        loadCampTaskStatus();
        if (body != null && !ListUtil.isEmpty(body.liveBanner)) {
            addLiveBanner(body.liveIsShowMoreFlag, body.liveBanner);
        }
        if (body != null && body.camps != null) {
            addCampList(body.camps);
        }
        if (body != null && !ListUtil.isEmpty(body.lecturerBanner)) {
            addLecturerList(body.lecturerBanner);
        }
    }

    //--------------------渲染第二屏数据--------------------
    public final void renderSecondPage(EduIndexSecResult.BodyBean body) {
        // Selected courses are added above newest courses; either is skipped when its list is null
        // or empty.
        if (body != null && !ListUtil.isEmpty(body.pickCourse)) {
            addPickCourses(body.pickCourse);
        }
        if (body != null && !ListUtil.isEmpty(body.newCourse)) {
            addNewCourses(body.newCourse);
        }
    }

    //--------------------渲染第三屏数据--------------------
    public final void renderThirdPage(EduIndexThirdResult.BodyBean body) {
        // A null body or empty module list adds nothing; otherwise one list section is appended
        // per module, in the server's order.
        if (body == null) return;
        if (ListUtil.isEmpty(body.modules)) return;
        for (EduIndexThirdResult.BodyBean.ModulesBean module : body.modules) {
            EduCommonListView pickCourseView = new EduCommonListView(appContext);
            pickCourseView.setCourseData(module);//需要的模块
            pickCourseView.setAdOnClickListener(new EduCommonListView.EduAdOnClickListener() {//广告图跳转
                @Override
                public void onAdClick(String type, String goodsId) {
                    // Ad type "0" is a course and "1" a live session, both identified by goodsId.
                    // For "2" and any other type the same goodsId string is used as the URL to
                    // open.
                    if (TextUtils.equals(type, "0")) {//课程
                        CourseDetailParamsBean eduCourseDetailParamsBean = new CourseDetailParamsBean();
                        eduCourseDetailParamsBean.setLocal(false);
                        eduCourseDetailParamsBean.setGoodsId(goodsId);
                        eduCourseDetailParamsBean.refererTitle = getString(R.string.edu_sensor_index);
                        eduCourseDetailParamsBean.refererSource = "APP";
                        eduCourseDetailParamsBean.refererModule = "学吧";
                        eduCourseDetailParamsBean.refererAssemblyName = "自定义广告图";
                        eduCourseDetailParamsBean.timeAddFlag = eduCourseDetailParamsBean.refererTitle + "_" + eduCourseDetailParamsBean.refererAssemblyName;
                        ActivityJumpUtil.openActivity(EduIndexActivity.this, CourseDetailActivity.newIntent(appContext, eduCourseDetailParamsBean));
                    } else if (TextUtils.equals(type, "1")) {//直播
                        EduLiveGuideParamsBean eduLiveGuideParamsBean = new EduLiveGuideParamsBean();
                        eduLiveGuideParamsBean.goodsId = goodsId;
                        eduLiveGuideParamsBean.refererTitle = getString(R.string.edu_sensor_index);
                        eduLiveGuideParamsBean.refererSource = "APP";
                        eduLiveGuideParamsBean.refererModule = "学吧";
                        eduLiveGuideParamsBean.refererAssemblyName = "学吧推荐轮播";
                        ActivityJumpUtil.openActivity(EduIndexActivity.this, SK_XB_PolyvLiveGuideActivity.newIntent(appContext, eduLiveGuideParamsBean));
                    } else if (TextUtils.equals(type, "2")) {
                        //超链接跳转
                        String url = goodsId;
                        url = DTapi.getEduWebViewUrl(url, UserInfoDataManager.getInstance(appContext).getUserId(), UserInfoDataManager.getInstance(appContext).getToken());
                        ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, url, true);
                    } else {
                        String url = goodsId;
                        url = DTapi.getEduWebViewUrl(url, UserInfoDataManager.getInstance(appContext).getUserId(), UserInfoDataManager.getInstance(appContext).getToken());
                        ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, url, true);
                    }

                }
            });
            pickCourseView.setCourseOnClickListener(new EduCommonListView.EduCourseOnClickListener() {//课程跳转
                @Override
                public void onCourseClick(CourseBean courseBean, String sensorTitle, String sensorModule) {
                    // Course type "1" opens the native detail; the analytics title and section
                    // name come from the module view rather than fixed strings.
                    if (TextUtils.equals("1", courseBean.type)) {
                        CourseDetailParamsBean eduCourseDetailParamsBean = new CourseDetailParamsBean();
                        eduCourseDetailParamsBean.setLocal(false);
                        eduCourseDetailParamsBean.setGoodsId(courseBean.targetId);
                        eduCourseDetailParamsBean.refererTitle = sensorTitle;
                        eduCourseDetailParamsBean.refererSource = "APP";
                        eduCourseDetailParamsBean.refererModule = "学吧";
                        eduCourseDetailParamsBean.refererAssemblyName = sensorModule;
                        eduCourseDetailParamsBean.timeAddFlag = eduCourseDetailParamsBean.refererTitle + "_" + eduCourseDetailParamsBean.refererAssemblyName;
                        ActivityJumpUtil.openActivity(EduIndexActivity.this, CourseDetailActivity.newIntent(EduIndexActivity.this, eduCourseDetailParamsBean));
                    } else {
                        String url = courseBean.targetUrl;
                        url = DTapi.getEduWebViewUrl(url,
                                UserInfoDataManager.getInstance(appContext).getUserId(),
                                UserInfoDataManager.getInstance(appContext).getToken());
                        ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, url, true);
                    }
                }
            });
            binding.llContent.addView(pickCourseView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pickCourseView.getLayoutParams();
            params.topMargin = ScreenUtils.dip2px(appContext, 15);
        }
    }

    //--------------------初始化--------------------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must be inflated and set before initView and initPageState, which both go
        // through it.
        binding = ActivityEduIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registers for the login and logout events handled below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        initPageState();
        try {
            // The cache is read before loadFirstPage because both the changed-data comparison and
            // the failure fallback read cacheData. A read error leaves it null, which the fallback
            // treats as no cache.
            SDcardRW sDcardRW = SDcardRW.initSDcardRW();
            cacheData = sDcardRW.readDate("edu_index", appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadFirstPage();
        // The access check runs alongside the first-stage request, not after it.
        checkEduVisit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus so events are no longer delivered to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * After login the screen is rebuilt: reloadPending makes the next successful first stage
     * replace the old sections, and the access check is repeated for the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent loginEvent) {
        binding.pageStateView.startLoadView();
        reloadPending = true;
        loadFirstPage();
        checkEduVisit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //--------------------埋点--------------------

    @SensorsDataInstrumented
    public final void onBackClick(View view) {
        // The action runs first, then the click is reported to the analytics helper; onSearchClick
        // follows the same order.
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSearchClick(View view) {
        ActivityJumpUtil.openActivity(EduIndexActivity.this, EducationSearchActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //--------------------使用当前修改后的电子上岗流程的姓名--------------------
    public final void setExamUserName(String flag, String userName) {
        // "useDzsgName" carries the choice; the name is sent only when the flag is "1", so a "0"
        // request has just that one key.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("useDzsgName", flag);
        if (TextUtils.equals("1", flag))
            params.put("dzsgUserName", userName);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_SET_EXAM_USERNAME), params, new MyNetSuccessState(this, null) {
            @Override
            public void Failure(String errorInfo) {
                ToastUtil.showToastShort(appContext, errorInfo);
            }

            @Override
            public void Success(Object bodys) {
                // After saving the choice, users without authorization are sent to the occupation
                // authorization page; authorized users go to the exam page with their id and
                // token.
                if (!UserInfoDataManager.getInstance(appContext).isAuthorization()) {
                    String tempUrl = UrlManager.appendBaseDefaultUrl(appContext, "ucs/occupAuth");
                    ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, tempUrl, true);
                    return;
                }
                String tempUrl = DTapi.getEduWebViewUrl(DTapi.getEduActivityH5Uri(DTapi.EDU_EXAMNATION),
                        UserInfoDataManager.getInstance(appContext).getUserId(),
                        UserInfoDataManager.getInstance(appContext).getToken());
                ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, tempUrl, true);
            }

            @Override
            public void noData() {
            }
        });
    }

    /**
     * Logout rebuilds the first stage the same way as login but does not repeat the access check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        binding.pageStateView.startLoadView();
        reloadPending = true;
        loadFirstPage();
    }


    //--------------------请求考试信息--------------------
    public final void loadExamInfo() {
        // Asks whether a name from the electronic onboarding process exists; the answer decides
        // the next step of the exam entry.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_INDEX_EXAM), null, new MyNetSuccessState(this, EduInExamDialogResult.class) {
            @Override
            public void Success(Object bodys) {
                EduInExamDialogResult result = (EduInExamDialogResult) bodys;
                // An empty body means no name to confirm, so the user goes straight to
                // authorization or the exam, the same routing setExamUserName uses after saving.
                if (TextUtils.isEmpty(result.body)) {
                    if (!UserInfoDataManager.getInstance(appContext).isAuthorization()) {
                        String tempUrl = UrlManager.appendBaseDefaultUrl(appContext, "ucs/occupAuth");
                        ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, tempUrl, true);
                        return;
                    }
                    String tempUrl = DTapi.getEduWebViewUrl(DTapi.getEduActivityH5Uri(DTapi.EDU_EXAMNATION),
                            UserInfoDataManager.getInstance(appContext).getUserId(),
                            UserInfoDataManager.getInstance(appContext).getToken());
                    ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, tempUrl, true);
                } else {
                    // A non-empty body is the stored name, shown in a yes/no dialog; both answers
                    // call setExamUserName, which then opens the next page.
                    new EduIndexExamDialog(EduIndexActivity.this)
                            .setTextBtnNo(getString(R.string.no_string))
                            .setTextBtnOk(getString(R.string.yes_string))
                            .setTextViewTitle("是否使用当前电子上岗流程中的姓名？")
                            .setTextViewMessage("姓名：" + result.body)
                            .setClickListener(new EduIndexExamDialog.BtnClickListener() {
                                @Override
                                public void btnNo() {
                                    // Declining sends flag "0" with an empty name, so only the
                                    // flag is posted.
                                    setExamUserName("0", "");
                                }

                                @Override
                                public void btnYes() {
                                    setExamUserName("1", result.body);
                                }
                            })
                            .show();
                }
            }

            @Override
            public void Failure(String errorInfo) {
                ToastUtil.showToastShort(appContext, errorInfo);
            }

            @Override
            public void noData() {
                // An empty reply is routed like an empty body: the authorization page when not
                // authorized, otherwise the exam page.
                if (!UserInfoDataManager.getInstance(appContext).isAuthorization()) {
                    String tempUrl = UrlManager.appendBaseDefaultUrl(appContext, "ucs/occupAuth");
                    ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, tempUrl, true);
                    return;
                }
                String tempUrl = DTapi.getEduWebViewUrl(DTapi.getEduActivityH5Uri(DTapi.EDU_EXAMNATION),
                        UserInfoDataManager.getInstance(appContext).getUserId(),
                        UserInfoDataManager.getInstance(appContext).getToken());
                ActivityJumpUtil.openCommonWebActivity(EduIndexActivity.this, tempUrl, true);
            }
        });
    }

}
