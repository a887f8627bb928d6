/*
 * Greeting-card home (page key app_cards, JS greetingcard/openGreetCardIndex, the team and friend
 * screens). It loads the card menus and shows one GreetIndexListFragment per menu in a ViewPager
 * bound to the tab strip; the "more" button opens PopGreetIndex with the same menus, and the title
 * bar's right text opens the user's drafts (GreetMyDraftActivity). The referer extras of the
 * opening screen (refererTitle, refererModule, refererSource, refererAssemblyName) go to the page
 * view report and on to the drafts screen.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.greetcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.GreetCardPageSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter.PosterIndexPagerAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.GreetCardSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.greetcard.PopGreetIndex;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityGreetIndexBinding;
import com.jakewharton.rxbinding4.view.RxView;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.beans.greet.GreetMenuResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements PageStateClickListener so that the retry on the error or empty view comes back
 * through reload.
 */
public class GreetCardIndexActivity extends ScreenClipBaseActivity implements PageStateView.PageStateClickListener {
    public ActivityGreetIndexBinding binding;
    /**
     * Stays null until the first successful menu load, so a tap on the more button before that
     * does nothing.
     */
    public PopGreetIndex morePopup;
    /**
     * Starts empty and is replaced by the server's list on every non-empty reply.
     */
    public List<GreetMenuResult.DatasBean> menus = new ArrayList<>();
    public String refererTitle;
    public String refererModule;
    public String refererSource;
    public String refererAssemblyName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGreetIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each referer extra is null when the opening screen did not put it into the intent.
        refererTitle = getIntent().getStringExtra("refererTitle");
        refererModule = getIntent().getStringExtra("refererModule");
        refererSource = getIntent().getStringExtra("refererSource");
        refererAssemblyName = getIntent().getStringExtra("refererAssemblyName");

        binding.greetCardTitle.setTextTitle("贺卡")
                .setTitleRightText(ContextCompat.getColor(appContext, R.color.red_D94C3D), "我的草稿")
                .setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black)
                .setTitleLeftClick(v -> onBackPressed())
                .setTitleRightClick(v -> openMyDraft());
        binding.pageStateView.setPageStateClickListener(this);
        // throttleFirst passes the first tap and drops any more taps within the next second, so a
        // quick double tap reaches showMorePopup only once.
        RxView.clicks(binding.tvMoreTab).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> showMorePopup());

        GreetCardPageSensorBean sensorBean = new GreetCardPageSensorBean();
        sensorBean.title = "贺卡首页";
        sensorBean.refererTitle = refererTitle;
        sensorBean.refererModule = refererModule;
        // refererSource is copied only when it is non-empty, so an empty or missing extra leaves
        // the sensor bean's own value. The other referer fields are copied even when they are
        // null.
        if (!TextUtils.isEmpty(refererSource)) {
            sensorBean.refererSource = refererSource;
        }
        sensorBean.refererAssemblyName = refererAssemblyName;
        // The page view is reported before the menus are requested, so it is sent even if the load
        // fails.
        GreetCardSensorUtil.greetingCardsListPageView(appContext, sensorBean);

        requestMenus();
    }

    public void requestMenus() {
        // The loading view is shown first. onMenusLoaded or the error handler then replaces it
        // with content, the empty view or the error view.
        binding.pageStateView.startLoadView();
        // Sends an empty parameter map completed by the default request fields. The request is
        // disposed on DESTROY, so no callback touches the binding of a destroyed screen. It runs
        // on the io scheduler, and its result is delivered on the main thread because the
        // callbacks change views.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .greetMenuList(RequestBodyUtil.toAddDefaultRequest(appContext, new HashMap<String, Object>()))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMenusLoaded, throwable -> binding.pageStateView.startErrorView());
    }

    public final void onMenusLoaded(GreetMenuResult result) {
        // A null reply or an empty menu list shows the empty view and returns. The menus, the
        // pager and the popup from an earlier load are left as they were.
        if (result == null || ListUtil.isEmpty(result.datas)) {
            binding.pageStateView.startNoDataView();
            return;
        }
        binding.pageStateView.stopLoadView();
        menus = result.datas;
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are built in one loop, so tab i, page i and menu i always match.
        // For menus A, B and C this gives the titles {A, B, C} and three fragments, each made with
        // its menu's id and this screen's refererSource.
        String[] titles = new String[menus.size()];
        for (int i = 0; i < menus.size(); i++) {
            titles[i] = menus.get(i).name;
            fragments.add(GreetIndexListFragment.getInstance(menus.get(i).id, refererSource));
        }
        binding.vpPosterIndex.setAdapter(new PosterIndexPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The tab strip gets the screen width less 55 dp, both in pixels. On a 1080 px wide screen
        // with a density of 3, that is 1080 − 165 = 915 px.
        binding.tlPosterIndex.setViewPager(binding.vpPosterIndex, titles,
                ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 55));
        // Every successful load starts again on the first tab.
        binding.tlPosterIndex.setCurrentTab(0);
        // The popup is rebuilt from the same menus list on each load, so its positions match the
        // pager's pages. Picking an entry closes the popup and then moves the pager to that
        // position.
        morePopup = new PopGreetIndex(this, menus, (view, position) -> {
            morePopup.dismiss();
            binding.vpPosterIndex.setCurrentItem(position);
        });
    }

    public void showMorePopup() {
        // Shows the popup only once it has been built and while it is not already showing.
        if (morePopup != null && !morePopup.isShowing()) {
            // By default the popup drops down from the anchor's bottom-left. The offsets move it
            // up by the button's height and left by the button's width, so its top lines up with
            // the top of the more button and its left edge sits one button width to the left of
            // it.
            morePopup.showAsDropDown(binding.tvMoreTab, -binding.tvMoreTab.getWidth(), -binding.tvMoreTab.getHeight());
        }
    }

    /**
     * The opener's module and source are passed through unchanged. The title and assembly name are
     * fixed values that name this page and the drafts entry.
     */
    public void openMyDraft() {
        Bundle bundle = new Bundle();
        bundle.putString("refererTitle", "贺卡首页");
        bundle.putString("refererModule", refererModule);
        bundle.putString("refererSource", refererSource);
        bundle.putString("refererAssemblyName", "我的草稿");
        ActivityJumpUtil.openActivity(this, GreetMyDraftActivity.class, bundle);
    }

    @Override
    public void reload() {
        // A retry runs the full request again, so the loading view shows once more before the
        // result arrives.
        requestMenus();
    }
}
