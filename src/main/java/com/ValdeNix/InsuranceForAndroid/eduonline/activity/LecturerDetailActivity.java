/*
 * Shows one lecturer's details. The lecturer id comes from the launching intent and is posted to
 * the lecturer detail endpoint; the parsed bean fills the header (name, optional company, counts,
 * avatar, follow button) and the introduction tab. A non-swipeable two-tab pager holds the
 * introduction and course-list fragments, and the indicator listener refreshes them. The follow
 * button sends an add-focus or cancel-focus request depending on canFocus, which only
 * updateFocusButton writes. Follow outcomes are broadcast as MakeFocusEvent, and the last outcome
 * is posted as XB_TeacherFollowChange when the activity is destroyed.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.XB_TeacherFollowChange;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LecturerDetailBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MakeFocusEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.ShareInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityLecturerdetailBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.LecturerCourseListFragment;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.LecturerIntroductionFragment;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.ScrollAbleFragment;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.indicator.IndicatorViewPager;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.indicator.slidebar.ColorBar;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.indicator.transition.OnTransitionTextListener;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.beans.ShareMediaBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 描述：讲师详情页面
 */
public class LecturerDetailActivity extends ScreenClipBaseActivity implements PageStateView.PageStateListener {

    /**
     * Read from the "teacherId" intent extra in initView and may be null if the extra is absent;
     * it is sent as "teacherId" for the detail request and as "lecturerId" for follow and cancel.
     */
    public String teacherId;//讲师ID
    /**
     * Both fragments are created in the MyAdapter constructor, so they are null until initView
     * builds the adapter.
     */
    public LecturerCourseListFragment courseListFragment;
    public LecturerIntroductionFragment introFragment;
    /**
     * Index 0 is the introduction and index 1 the course list, matching the order of
     * MyAdapter.tabTitles.
     */
    public List<ScrollAbleFragment> fragments;
    /**
     * Null until the detail request succeeds; sharing and the introduction refresh both check it
     * before use.
     */
    public LecturerDetailBean detailBean;
    /**
     * True means the button shows "follow" and a click sends add-focus; false means a click sends
     * cancel-focus. It stays false until fillDetailViews or a follow response sets it.
     */
    public boolean canFocus;//关注按钮状态
    public IndicatorViewPager indicatorViewPager;//指示器和viewpager
    public ActivityLecturerdetailBinding binding;
    public PageStateView pageStateView;
    /**
     * "1" after a successful follow, "2" after a successful cancel, and null if neither happened
     * during this visit.
     */
    public String followState;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityLecturerdetailBinding.inflate(getLayoutInflater());

        StatusBarUtil.setTranslucentForImageView(this, null);
        // Sizes the spacer view to the status bar height so the title bar sits below the
        // translucent status bar.
        binding.transStatusView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(appContext);
        binding.transStatusView.setBackgroundColor(ContextCompat.getColor(appContext, R.color.tran_0));

        pageStateView = binding.pageStateView;
        setContentView(binding.getRoot());

        // initView must run before setListener, because setListener uses indicatorViewPager, which
        // initView creates.
        initView();
        setListener();

        pageStateView.startTranLoadView();
    }

    /**
     * 设置点击事件
     */
    private void setListener() {
        pageStateView.setPageStateListener(this);
        binding.imageButtonAddFouce.setOnClickListener(this::toggleFocus);
        // The listener's two values arrive as (position, preItem) and are passed on unchanged.
        indicatorViewPager.setOnIndicatorPageChangeListener((position, preItem) -> onIndicatorPageChanged(position, preItem));
    }

    private void initView() {

        binding.lectureDetailTitle.getRightText().setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.lectureDetailTitle.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        // The right-hand "share" text calls shareLecturer; title text and background both use
        // tran_0.
        binding.lectureDetailTitle.setTitles("讲师详情")
            .setTitlesColor(R.color.tran_0)
            .setLineHidden(true)
            .setTitleBarBackSrc(R.drawable.back_white_left)
            .setRightText(R.string.share_str)
            .setTvRightClickListener(this::shareLecturer);
        binding.lectureDetailTitle.setBg(R.color.tran_0);

        // Must be read before MyAdapter is built, because its constructor copies teacherId into
        // the course list's arguments.
        teacherId = getIntent().getStringExtra("teacherId");
        Util.setBackgroundDrawable(ImageViewUtils.getInstance().loadBigImage(R.drawable.edu_lecturer_bg), binding.lecturerBg);

        OnTransitionTextListener onTransitionTextListener = new OnTransitionTextListener()
            .setColor(Util.getTextColor(appContext, R.color.black), Util.getTextColor(appContext, R.color.black_3))
            .setSize(14.989f, 13.000f);
        binding.lecturerIndicator.setOnTransitionListener(onTransitionTextListener);
        //设置滚动条
        binding.lecturerIndicator.setScrollBar(new ColorBar(appContext, 0, Util.dp2px(appContext, 3), R.drawable.search_red_icon));
        //viewpager
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        indicatorViewPager = new IndicatorViewPager(binding.lecturerIndicator, binding.lecturerViewPager);
        indicatorViewPager.setAdapter(adapter);
        // Turns off scrolling of the pager itself; pages are switched through the indicator.
        binding.lecturerViewPager.setCanScroll(false);
        //设置预加载
        binding.lecturerViewPager.setOffscreenPageLimit(2);
        binding.scrollableLayout.setEduTitleBar(binding.lecturerTop, binding.lectureDetailTitle, binding.transStatusView);

        binding.pageStateView.startTranLoadView();//开始加载
        // Starts the detail request once the pager has laid out its pages (fillDetailViews fills
        // the introduction page's views); the result arrives asynchronously and is handled by the
        // callback.
        binding.lecturerViewPager.post(this::requestLecturerDetail);
    }

    @SensorsDataInstrumented
    private void shareLecturer(View view) {
        // Sharing works only once the detail has loaded with share info; before that a tap only
        // records the click.
        if (detailBean != null && detailBean.body != null && detailBean.body.shareInfo != null) {
            ShareMediaBean shareMediaBean = new ShareMediaBean();
            shareMediaBean.shareType = "1";
            ShareInfoBean shareInfo = detailBean.body.shareInfo;
            shareMediaBean.shareUrl = shareInfo.shareUrl;
            shareMediaBean.shareIconUrl = shareInfo.shareIconUrl;
            shareMediaBean.shareTitle = shareInfo.shareTitle;
            shareMediaBean.shareDesc = shareInfo.shareDesc;
            // The poster URL is taken from the server's QR code URL.
            shareMediaBean.sharePosterUrl = shareInfo.shareQRCodeUrl;
            // Share channels and extra actions are passed as pipe-separated lists.
            sharePage(shareMediaBean, "Wechat|WechatTimeline|QQFriend|DingDing|QZone", "Copy|Poster", null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * viewpager适配器
     */
    public class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * getCount returns this array's length, so the pager always has two tabs.
         */
        public final int[] tabTitles = new int[]{R.string.course_simple_introduction, R.string.leturer_course};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // Replaces the activity's fragments list and both fragment fields each time an adapter
            // is built.
            fragments = new ArrayList<>();
            courseListFragment = new LecturerCourseListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("teacherId", teacherId);
            courseListFragment.setArguments(bundle);
            introFragment = new LecturerIntroductionFragment();
            fragments.add(introFragment);
            fragments.add(courseListFragment);
        }

        @Override
        public int getCount() {
            return this.tabTitles.length;
        }

        @Override
        public Fragment getFragmentForPage(int itemPosition) {
            // Whichever page is requested, the course list (index 1) is set as the scrollable
            // container; onIndicatorPageChanged later switches it.
            binding.scrollableLayout.getHelper().setCurrentScrollableContainer(fragments.get(1));
            return fragments.get(itemPosition);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A new TextView is built on every call and convertView is ignored.
            TextView textView = new TextView(appContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            textView.setTextColor(Util.getTextColor(appContext, R.color.black_3));
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setText(tabTitles[position]);
            return textView;
        }
    }

    /**
     * 请求讲师详情
     */
    public final void requestLecturerDetail() {

        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("teacherId", teacherId);

        // Passing LecturerDetailBean.class means Success receives a parsed bean, which is cast at
        // the next step. Failure and noData only stop the loading view, so the header stays
        // unfilled.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/edu/lecturer/detail"), paramMap, new MyNetSuccessState(this, LecturerDetailBean.class) {
            @Override
            public void Failure(String oError) {
                binding.pageStateView.stopLoadView();
            }

            @Override
            public void Success(Object bValue) {
                binding.pageStateView.stopLoadView();
                detailBean = (LecturerDetailBean) bValue;
                // Views are filled only when body is present; otherwise canFocus stays false.
                if (detailBean.body != null) fillDetailViews();
            }

            @Override
            public void noData() {
                binding.pageStateView.stopLoadView();
            }
        });
    }

    /**
     * 打开登录页面
     */
    public final void openLoginPage() {
        String url = "";
        // Builds the relative path "ucs/login?isBackAction=1", which is then prefixed with the
        // base URL.
        url = url + "ucs/" + "login" + "?isBackAction=" + "1";

        String fullUrl = UrlManager.appendBaseDefaultUrl(appContext, url);

        ActivityJumpUtil.openCommonWebActivity(this, fullUrl, true);
    }

    /**
     * 关注
     */
    public final void requestAddFocus() {
        // Shows the loading overlay for the follow request; all three callbacks stop it.
        binding.pageStateView.startTranLoadView();
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("lecturerId", teacherId);
        // With a null bean class, Success receives the raw response string, which is parsed as
        // JSON below.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/edu/user/addfocus"), paramMap, new MyNetSuccessState(this, null) {
            @Override
            public void Failure(String oError) {
                ToastUtil.showToastShort(appContext, R.string.edu_add_fouce_fail);
                binding.pageStateView.stopLoadView();
            }

            @Override
            public void Success(Object bValue) {
                binding.pageStateView.stopLoadView();
                try {
                    JSONObject jsonObject = new JSONObject((String) bValue);
                    JSONObject body = jsonObject.optJSONObject("body");
                    // If "body" is missing, optJSONObject returns null, and the resulting
                    // exception is caught and only logged.
                    String allow = body.optString("allow");
                    String result = body.optString("result");
                    // result is checked only when allow is neither "0" nor "-1", so allow "0" with
                    // result "0" shows only the "cannot follow yourself" toast.
                    if (TextUtils.equals(allow, "0")) {
                        ToastUtil.showToastShort(appContext, "不能关注自己");
                    } else if (TextUtils.equals(allow, "-1")) {
                        ToastUtil.showToastShort(appContext, "已关注，请勿重复关注");
                        updateFocusButton(false);
                    } else if (TextUtils.equals("1", result)) {
                        // Only result "1" records followState "1", switches the button to
                        // followed, and broadcasts the follow event.
                        ToastUtil.showToastShort(appContext, R.string.edu_add_fouce_success);
                        followState = "1";
                        updateFocusButton(false);
                        EventBus.getDefault().post(new MakeFocusEvent(teacherId, "1"));
                    } else {
                        ToastUtil.showToastShort(appContext, R.string.edu_add_fouce_fail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void noData() {
                binding.pageStateView.stopLoadView();
            }

        });
    }

    /**
     * 点击关注
     *
     * @param view
     */
    @SensorsDataInstrumented
    public final void toggleFocus(View view) {
        // A logged-out user gets a login dialog that can open the login page; no follow request is
        // sent.
        if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
            new LoginAlertDialog(this).setClickListener(this::openLoginPage).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // canFocus picks the request: true sends add-focus, false sends cancel-focus.
        if (canFocus) {
            requestAddFocus();
        } else {
            cancelFocus();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 指示器切换监听
     *
     * @param selectItem
     * @param preItem
     */
    public final void onIndicatorPageChanged(int selectItem, int preItem) {
        //讲师简介
        if (preItem == 0 && introFragment != null && introFragment.getContentView() != null) {
            // Refreshing the introduction needs loaded detail; without it, a toast is shown and
            // the method returns before the scroll container update.
            if (detailBean == null || detailBean.body == null) {
                ToastUtil.showToastShort(appContext, "据异常请尝试退出重新进入该页面");
                return;
            }
            // descriptionType "1" passes the image URL with mode "1"; any other value passes the
            // text description with mode "0".
            if (TextUtils.equals(detailBean.body.descriptionType, "1")) {//图片
                introFragment.updateUi(detailBean.body.descriptionImgUrl, "1");
            } else {
                introFragment.updateUi(detailBean.body.description, "0");
            }
        } else if (preItem == 1) {//讲师课程
            if (courseListFragment != null && courseListFragment.getContentView() != null) {
                // Gives the course list the lecturer id again and reloads it with updateUi(0).
                courseListFragment.setLecturerId(teacherId);
                courseListFragment.updateUi(0);
            }
        }
        // fragments.get(preItem) assumes preItem is 0 or 1, which holds for the two-tab adapter.
        if (!ListUtil.isEmpty(fragments)) {
            binding.scrollableLayout.getHelper().setCurrentScrollableContainer(fragments.get(preItem));
        }
    }

    /**
     * 填充展示标题view
     */
    public final void fillDetailViews() {
        // Precondition: detailBean.body is non-null, which the detail Success callback checks
        // before calling.
        if (introFragment != null) {
            if (TextUtils.equals(detailBean.body.descriptionType, "1")) {//图片
                introFragment.updateUi(detailBean.body.descriptionImgUrl, "1");
            } else {
                introFragment.updateUi(detailBean.body.description, "0");
            }
        }
        binding.textViewName.setText(detailBean.body.teacherName);
        // The company line is shown only when showCompany is "1"; otherwise it is removed from
        // layout with GONE.
        if (TextUtils.equals("1", detailBean.body.showCompany)) {
            binding.textViewPersonDesn.setVisibility(View.VISIBLE);
            binding.textViewPersonDesn.setText(detailBean.body.company);
        } else {
            binding.textViewPersonDesn.setVisibility(View.GONE);
        }
        // isFocus "1" means already followed, so canFocus becomes false; any other value,
        // including null, allows following.
        if (TextUtils.equals("1", detailBean.body.isFocus)) {
            updateFocusButton(false);
        } else {
            updateFocusButton(true);
        }
        binding.textViewPhone.setText(detailBean.body.getFocusAndCourse());
        // The avatar falls back to rect_userimg_icon.
        ImageViewUtils.getInstance().loadImage(detailBean.body.pic, binding.personnalHeadImg, R.drawable.rect_userimg_icon);
    }

    /**
     * 更新关注按钮
     *
     * @param canFocus
     */
    public final void updateFocusButton(boolean canFocus) {
        // This is the only place canFocus is written, so the stored state and the button image
        // always change together.
        this.canFocus = canFocus;
        if (canFocus) {
            binding.imageButtonAddFouce.setImageResource(R.drawable.edu_focus_white);
        } else {
            binding.imageButtonAddFouce.setImageResource(R.drawable.edu_focused_white);
        }
    }

    /**
     * 取消关注
     */
    public void cancelFocus() {
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("lecturerId", teacherId);
        // Unlike add-focus, this request shows no loading overlay, and its callback is built with
        // appContext.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_USER_CANCEL_FOCUS), paramsMap, new MyNetSuccessState(appContext, null) {
            @Override
            public void Failure(String oError) {
                // The server's error text is shown directly.
                ToastUtil.showToastShort(appContext, oError);
            }

            @Override
            public void Success(Object bValue) {
                try {
                    JSONObject jsonObject = new JSONObject((String) bValue);
                    // The response body is a plain string: "0" means failure, and any other value,
                    // including an empty one when "body" is missing, counts as success.
                    String cancelState = jsonObject.optString("body");
                    if (TextUtils.equals("0", cancelState)) {
                        ToastUtil.showToastShort(appContext, "取消关注失败");
                    } else {
                        EventBus.getDefault().post(new MakeFocusEvent(teacherId, "0"));
                        ToastUtil.showToastShort(appContext, "取消关注成功");
                        // A successful cancel records "2", switches the button back to "follow",
                        // and broadcasts the event with "0".
                        followState = "2";
                        updateFocusButton(true);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void noData() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts followState after the activity is torn down; it is null if no follow or cancel
        // succeeded.
        EventBus.getDefault().post(new XB_TeacherFollowChange(followState));
    }

    /**
     * 网络加载失败后触发
     */
    @Override
    public void reload() {
        // Called by PageStateView after a failed load; it only repeats the detail request.
        requestLecturerDetail();
    }
}
