/*
 * Loads the poster menu list once the screen is created and builds one PosterIndexListFragment per
 * menu entry, in server order. The fragments and their titles feed a ViewPager that is bound to
 * the tab layout, and a "more" popup lists the same menus so either control can switch pages by
 * shared index. An optional tab name and a referring title come from the launching Intent; the tab
 * name picks the starting page. Menu loading shows an error or no-data state on the PageStateView,
 * whose retry calls reload. Every page view, tab change and button tap is reported through
 * PosterLibSensorUtil.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter.PosterIndexPagerAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.PosterLibSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.poster.PopPosterIndex;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPosterIndexBinding;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.beans.home.sensor.PosterSensorBean;
import com.valdenix.net.beans.poster.PosterMenuResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding4.view.RxView;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PosterIndexActivity extends ScreenClipBaseActivity implements PageStateView.PageStateClickListener {
    public ActivityPosterIndexBinding binding;
    public PosterIndexPagerAdapter pagerAdapter;
    public String[] titles;
    public PopPosterIndex morePopup;
    /**
     * Menu name passed in the "tabName" extra; matched against the loaded menu names to choose the
     * first tab shown.
     */
    public String selectedTabName;
    /**
     * Stays 0 when no tab name was passed, or becomes -1 when the name matches no menu.
     */
    public int currentTab;
    //来源的title
    public String refererTitle;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept index-aligned with fragments and titles, so a popup position is also a pager position.
     */
    public List<PosterMenuResult.DatasBean> menus = new ArrayList<>();

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPosterIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        selectedTabName = getIntent().getStringExtra("tabName");
        refererTitle = getIntent().getStringExtra("refererTitle");
        // setListener also issues the first menu request, so the request starts from onCreate
        // after the binding exists.
        setListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from search, collection or detail screens logs
        // another page view with the same referring title.
        PosterSensorBean sensorBean = new PosterSensorBean(appContext);
        sensorBean.refererTitle = refererTitle;
        PosterLibSensorUtil.posterMainView(appContext, sensorBean);
    }

    public void setListener() {
        binding.pageStateView.setPageStateClickListener(this);
        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap cannot open a screen twice.
        RxView.clicks(binding.titleLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBackClick);
        RxView.clicks(binding.rlContent).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSearchClick);
        RxView.clicks(binding.tvTitleRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCollectionClick);
        requestData();
    }

    public void requestData() {
        Map<String, Object> params = new HashMap<>();
        // The request is bound to the DESTROY lifecycle event, so a response arriving after the
        // activity is destroyed is not delivered to onMenuLoaded.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).posterMenuList(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMenuLoaded, this::onRequestError);

    }

    private void onRequestError(Throwable throwable) throws Throwable {
        binding.pageStateView.startErrorView();
    }

    private void onBackClick(Unit unit) throws Throwable {
        onBackPressed();
    }

    private void onSearchClick(Unit unit) throws Throwable {
        PosterSensorBean sensorBean = new PosterSensorBean(appContext);
        sensorBean.elementName = "搜索";
        PosterLibSensorUtil.posterMainElementClick(appContext, sensorBean);
        ActivityJumpUtil.openActivity(this, PosterSearchActivity.class);
    }

    private void onCollectionClick(Unit unit) throws Throwable {
        PosterSensorBean sensorBean = new PosterSensorBean(appContext);
        sensorBean.elementName = "我的收藏";
        PosterLibSensorUtil.posterMainElementClick(appContext, sensorBean);
        ActivityJumpUtil.openActivity(this, PosterCollectionActivity.class);

    }

    private void initMorePopup() {
        // Returns without creating the popup when no menus loaded, leaving morePopup null so
        // onMoreTabClick ignores taps.
        if (ListUtil.isEmpty(menus)) return;
        // Marks the starting tab's menu as selected in the shared list before the popup receives it.
        menus.get(currentTab != -1 ? currentTab : 0).isSelect = 1;
        morePopup = new PopPosterIndex(this, menus, this::onMorePopupItemClick);
        RxView.clicks(binding.tvMoreTab).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onMoreTabClick);
    }

    public final void onMorePopupItemClick(View view, int position) {
        if (morePopup != null) {
            morePopup.dismiss();
        }
        // Setting the pager item also moves the bound tab layout, which in turn fires the
        // tab-select report.
        binding.vpPosterIndex.setCurrentItem(position);
        PosterSensorBean sensorBean = new PosterSensorBean(appContext);
        sensorBean.elementName = "更多:" + menus.get(position).name;
        PosterLibSensorUtil.posterMainElementClick(appContext, sensorBean);
    }

    public final void onMoreTabClick(Unit unit) throws Throwable {
        // Only acts once menus have loaded and the popup is not already open, so repeated taps do
        // not reopen it.
        if (morePopup != null && !morePopup.isShowing()) {
            PosterSensorBean sensorBean = new PosterSensorBean(appContext);
            sensorBean.elementName = "更多";
            PosterLibSensorUtil.posterMainElementClick(appContext, sensorBean);
            Rect r = new Rect();
            this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // The negative offsets of the button's own width and height shift the drop-down left
            // and up by the size of the anchor.
            morePopup.showAsDropDown(binding.tvMoreTab, -binding.tvMoreTab.getWidth(), -binding.tvMoreTab.getHeight());
        }
    }

    /**
     * Runs on the main thread because requestData observes on AndroidSchedulers.mainThread.
     */
    public final void onMenuLoaded(PosterMenuResult posterMenuResult) throws Throwable {
        // Lifts the error view a failed load left; an empty list shows the no-data view below.
        binding.pageStateView.stopLoadView();
        if (!ListUtil.isEmpty(posterMenuResult.datas)) {
            menus = posterMenuResult.datas;
            List<String> tabName = new ArrayList<>();
            for (PosterMenuResult.DatasBean datasBean :
                    posterMenuResult.datas) {
                tabName.add(datasBean.name);
                fragments.add(PosterIndexListFragment.getInstance(datasBean.id, datasBean.name));
            }
            if (!TextUtils.isEmpty(selectedTabName)) {
                // indexOf gives the position of the first matching name, for example tabs [A, B,
                // C] with "B" passed give 1, and an unmatched name gives -1.
                currentTab = tabName.indexOf(selectedTabName);
            }
            titles = new String[tabName.size()];
            titles = tabName.toArray(titles);
            pagerAdapter = new PosterIndexPagerAdapter(getSupportFragmentManager(), fragments, titles);
            binding.vpPosterIndex.setAdapter(pagerAdapter);
            // The tab strip is given the screen width less 55 dp, converted to pixels by
            // ScreenUtils.
            binding.tlPosterIndex.setViewPager(binding.vpPosterIndex, titles, ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 55));
            // A -1 from an unmatched name falls back to the first tab.
            if (currentTab != -1) {
                binding.tlPosterIndex.setCurrentTab(currentTab);
            } else {
                binding.tlPosterIndex.setCurrentTab(0);
            }
            PosterSensorBean sensorBean = new PosterSensorBean(appContext);
            // The first menu name is reported right after loading, whatever tab was selected.
            sensorBean.elementName = titles[0];
            PosterLibSensorUtil.posterMainElementClick(appContext, sensorBean);
            binding.tlPosterIndex.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    PosterSensorBean sensorBean = new PosterSensorBean(appContext);
                    sensorBean.elementName = titles[position];
                    PosterLibSensorUtil.posterMainElementClick(appContext, sensorBean);
                }

                @Override
                public void onTabReselect(int position) {
                    PosterSensorBean sensorBean = new PosterSensorBean(appContext);
                    sensorBean.elementName = titles[position];
                    PosterLibSensorUtil.posterMainElementClick(appContext, sensorBean);
                }

                @Override
                public boolean interceptClick(int position) {
                    return false;
                }
            });
            // Called after menus is replaced with the loaded list, so the popup shows the same
            // entries as the tabs.
            initMorePopup();
        } else {
            binding.pageStateView.startNoDataView();
        }
        LogUtil.e("PosterIndexActivity", String.valueOf(posterMenuResult.datas));
    }

    @Override
    public void reload() {
        // Called by the PageStateView retry, issuing the same menu request again.
        requestData();
    }
}
