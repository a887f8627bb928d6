/*
 * Shows a three-tab ranking screen, with tabs 全国, 地区 and 圈子. Each tab is a pager page backed by
 * its own KB_XB_RankingListFragment. onCreate inflates the binding, then initView configures the
 * title bar and pager, and then setListener builds the fragment list, adapter and tab indicator.
 * The `fragments` list is shared by the adapter, the share callbacks and the share button. All of
 * them index it with the pager's current item, so its order must stay aligned with tabTitles and
 * tabIcons. Switching to the 地区 or 圈子 tab requires a logged-in user; otherwise a login dialog is
 * shown.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityXbRankinglistBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.KB_XB_RankingListFragment;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar.CommonNavigator;
import com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar.CommonNavigatorAdapter;
import com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar.IPagerIndicator;
import com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar.IPagerTitleView;
import com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar.ScaleTransitionPagerTitleView;
import com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar.TriangularPagerIndicator;
import com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar.ViewPagerHelper;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduRankRuleDialog;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class KB_XB_RankingListActivity extends ScreenClipBaseActivity implements View.OnClickListener {
    public ActivityXbRankinglistBinding binding;
    /**
     * Holds one fragment per tab, in tab order. MyAdapter returns these same instances, and the
     * share paths cast the entry at the current pager index back to KB_XB_RankingListFragment.
     */
    public List fragments;

    /**
     * Parallel to tabIcons: index i of both arrays describes the same tab and the same pager page.
     */
    public static final String[] tabTitles = {"全国", "地区", "圈子"};
    public static final int[] tabIcons = {R.drawable.xb_rankinglist_national, R.drawable.xb_rankinglist_area, R.drawable.xb_rankinglist_friend};

    public MyAdapter pagerAdapter;
    //右侧分享按钮
    public TextView rightText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityXbRankinglistBinding.inflate(getLayoutInflater());
        //设置状态栏为透明
        StatusBarUtil.setTranslucentForImageView(this, null);
        //设置状态栏占位视图的高度
        binding.transStatusView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(appContext);
        //设置状态栏的颜色
        binding.transStatusView.setBackgroundColor(ContextCompat.getColor(appContext, R.color.tran_0));

        // The status-bar placeholder is sized before the root view is attached, so the title bar
        // starts below the translucent status bar.
        setContentView(binding.getRoot());
        // initView must run before setListener, because setListener's indicator setup assumes the
        // title bar and pager are already configured.
        initView();
        setListener();
    }

    private void initView() {
        // The right-hand text of the title bar is kept in a field and acts as the share button;
        // its click goes to shareRanking.
        rightText = binding.rankingTitle.getRightText();
        rightText.setTextColor(ContextCompat.getColor(this, R.color.white));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        binding.rankingTitle
                .setTitles("学霸榜")
                .setTitlesColor(R.color.tran_0)
                .setLineHidden(true)
                .setTitleBarBackSrc(R.drawable.back_white_left)
                .setRightText(R.string.share_str)
                .setTvRightClickListener(v -> KB_XB_RankingListActivity.this.shareRanking(v));
        //设置标题背景颜色
        binding.rankingTitle.setBg(R.color.tran_0);
        //关联顶部视图、标题栏和状态栏占位视图
        binding.idStickynavlayoutScrolling.setEduTitleBar(binding.idStickynavlayoutTopview, binding.rankingTitle, binding.transStatusView);
        //设置禁止ViewPager滑动
        binding.xbReankinglistViewpage.setScrollble(false);
        // Forwards every pager scroll, selection and state event to the tab indicator, so the
        // triangle and title scaling follow the page.
        binding.xbReankinglistViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.xbReankinglistIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                binding.xbReankinglistIndicator.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.xbReankinglistIndicator.onPageScrollStateChanged(state);

            }
        });
    }

    private void setListener() {
        binding.xbReankinglistRule.setOnClickListener(this);
        // A fresh list with exactly three fragments, matching tabTitles.length, which
        // MyAdapter.getCount returns.
        fragments = new ArrayList<>();
        fragments.add(new KB_XB_RankingListFragment());
        fragments.add(new KB_XB_RankingListFragment());
        fragments.add(new KB_XB_RankingListFragment());
        //设置ViewPager预留的页面的个数
        binding.xbReankinglistViewpage.setOffscreenPageLimit(fragments.size());
        // The activity's fragment manager owns the pages; the adapter itself only maps positions
        // to entries of `fragments`.
        pagerAdapter = new MyAdapter(getSupportFragmentManager());
        binding.xbReankinglistViewpage.setAdapter(pagerAdapter);
        //切换到默认的选项卡
        binding.xbReankinglistViewpage.setCurrentItem(1);
        // The indicator is built last because it binds to the pager, which must already have its
        // adapter.
        initIndicator();
    }

    /**
     * 指示器
     */
    public final void initIndicator() {
        // Builds the tab strip in adjust mode, so the three titles share the width, with a
        // triangular indicator under the selected one.
        binding.xbReankinglistIndicator.setBackground(ContextCompat.getDrawable(appContext, R.drawable.kb_xb_rankinglist_bar_bg));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //设置单一元素左侧间距
        commonNavigator.setLeftPadding(ScreenUtils.dip2px(this, 12));
        //设置单一元素右侧间距
        commonNavigator.setRightPadding(ScreenUtils.dip2px(this, 12));
        //设置全部填充模式
        commonNavigator.setAdjustMode(true);
        //设置滑动的权重(0~1)
        commonNavigator.setScrollPivotX(0.35f);
        //设置适配器数据
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab title per entry in tabTitles, the same count the pager adapter reports.
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Every tab shares this single indicator instance, drawn in the line_dedede
                // colour.
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                //设置指示器的颜色
                indicator.setLineColor(getResources().getColor(R.color.line_dedede));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //自定义tab
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                                // The padding set below centres the text-plus-icon block in a
                                // third of the screen. It is (screenWidth / 3 − textWidth −
                                // |contentLeft| − |contentRight| − iconWidth) / 2. For example, a
                                // 1080 px screen with 64 px text, zero content offsets and a 40 px
                                // icon gives (360 − 64 − 40) / 2 = 128 px on each side.
                                titleView.setText(tabTitles[index]);
                //正常情况下的颜色
                titleView.setNormalColor(ContextCompat.getColor(KB_XB_RankingListActivity.this, R.color.white));
                //被选中情况下的颜色
                titleView.setSelectedColor(ContextCompat.getColor(KB_XB_RankingListActivity.this, R.color.white));
                //设置文本的的大小
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                //设置最小缩放比例为90%
                titleView.setMinScale(0.9f);
                //选项卡图标
                Drawable drawable = ContextCompat.getDrawable(appContext, tabIcons[index]);
                //设置边界
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //设置左侧图片
                titleView.setCompoundDrawables(drawable, null, null, null);
                //左右内边距
                int firstItemWidth = (ScreenUtils.getScreenWidth(KB_XB_RankingListActivity.this) / tabTitles.length-(int) Util.getTextWidth(KB_XB_RankingListActivity.this,tabTitles[index],16)-
                        Math.abs(titleView.getContentLeft())-Math.abs(titleView.getContentRight())- drawable.getMinimumWidth())/2;
                //设置TitleView的左右内边距
                titleView.setPadding(firstItemWidth, 0, firstItemWidth, 0);
                //添加点击事件
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        //检查登录
                        if (!UserInfoDataManager.getInstance(context).isLogin()) {
                            // Without login, only the first tab (全国) can be switched to. Any other
                            // index opens the login dialog and leaves the page unchanged.
                            if (index != 0) {
                                // The dialog's confirm action opens the login web page.
                                new LoginAlertDialog(context).setClickListener(() -> openLoginPage(context)).show();
                            } else {
                                //切换界面
                                binding.xbReankinglistViewpage.setCurrentItem(index);
                            }
                        } else {
                            //切换界面
                            binding.xbReankinglistViewpage.setCurrentItem(index);
                        }
                        // Reports the click to Sensors Analytics after it has been handled,
                        // whichever branch ran.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }

                    // Builds the login path with isBackAction=1 and prefixes the app's default
                    // base URL. It then opens the result in the common web activity, passing true
                    // as the third argument.
                    public final void openLoginPage(Context context) {
                        String path = "ucs/login" + "?" + "isBackAction=1";
                        String url =
                                UrlManager.appendBaseDefaultUrl(context, path);
                        ActivityJumpUtil.openCommonWebActivity(
                                KB_XB_RankingListActivity.this, url, true);
                    }

                });
                return titleView;
            }
        });
        //绑定
        binding.xbReankinglistIndicator.setNavigator(commonNavigator);
        // Connects the indicator to the pager through ViewPagerHelper, in addition to the
        // page-change listener registered in initView.
        ViewPagerHelper.bind(binding.xbReankinglistIndicator, binding.xbReankinglistViewpage);
    }

    @Override
    public void shareCallBack(@Nullable String shareType) {
        super.shareCallBack(shareType);
        // Called after a share completes; the fragment for the currently shown page is notified so
        // it can react to the success.
        KB_XB_RankingListFragment curFragment = (KB_XB_RankingListFragment) fragments.get(binding.xbReankinglistViewpage.getCurrentItem());
        if (curFragment != null) {
            curFragment.shareSuccessBack();
        }
    }

    /**
     * 分享排行榜
     */
    @SensorsDataInstrumented
    private void shareRanking(View v) {
        // The share request is only delegated when the list holds more than one fragment. It goes
        // to the fragment at the pager's current index, which fetches the share info itself.
        if (!ListUtil.isEmpty(fragments) && fragments.size() > 1) {
            KB_XB_RankingListFragment curFragment = (KB_XB_RankingListFragment) fragments.get(binding.xbReankinglistViewpage.getCurrentItem());
            if (curFragment != null) {
                curFragment.requestRankingShareInfo();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // The rule view opens a rule dialog; the linear_right2 branch repeats the same share
        // delegation as shareRanking.
        if (id == R.id.xb_reankinglist_rule) {
            EduRankRuleDialog ruleDialog = new EduRankRuleDialog(KB_XB_RankingListActivity.this);
            ruleDialog.show();
        } else if (id == R.id.linear_right2) {
            if (!ListUtil.isEmpty(fragments) && fragments.size() > 1) {
                KB_XB_RankingListFragment curFragment = (KB_XB_RankingListFragment) fragments.get(binding.xbReankinglistViewpage.getCurrentItem());
                if (curFragment != null) {
                    curFragment.requestRankingShareInfo();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Maps pager positions 0–2 onto the prebuilt fragments. FragmentPagerAdapter asks getItem only
     * for pages not yet held by the fragment manager.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {

            KB_XB_RankingListFragment fragment = (KB_XB_RankingListFragment) fragments.get(position);
            // Each fragment receives RANKING_STATE = position + 1, so the tabs get 1, 2 and 3,
            // used to select which ranking data to request.
            Bundle args = new Bundle();
            //传递用来请求数据的标识
            args.putInt("RANKING_STATE", position + 1);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // Keeps the list aligned with the fragments the manager actually shows, including restored ones.
            fragments.set(position, item);
            return item;
        }

    }
}
