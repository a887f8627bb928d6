/*
 * Shows renewal management as a row of web tabs. On creation it reads a renewal code, a year/month
 * query and a source tag from the Intent and sets the month title. It then requests the tab menu
 * from the server and builds one WebViewFragment per menu entry, adding the shared query and
 * source to each URL, and binds them to a pager and tab strip. The title opens a month picker
 * whose choice goes into MemorySaveManager and out over EventBus. A tab-sort screen returns a
 * reordered menu that rebuilds the tab titles, and clicks are reported to analytics.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.renewal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.RenewalTimeEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.renewal.RenewalIndexTabClickSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.renewal.adapter.RenewalDragTabSortAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.RenewalSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewFragment;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRenewalWebBinding;
import com.ValdeNix.InsuranceForAndroid.view.order.RenewalOrderTimePicker;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.beans.renewal.MenuBean;
import com.valdenix.net.beans.renewal.RenewalMenuResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.utils.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:WEB版续保管理
 */
@SuppressLint("CheckResult")
public class RenewalIndexWebActivity extends ScreenClipBaseActivity implements PageStateView.PageStateClickListener {
    public ActivityRenewalWebBinding binding;
    /**
     * Year/month query string taken from the Intent, expected as two key=value pairs joined by
     * "&", year first; it becomes "" when absent.
     */
    public String urlParams;
    /**
     * When present, picks the first tab to show by matching a menu entry's renewalCode.
     */
    public String renewalCode;
    /**
     * Menu entries from the server, later replaced by the sort screen's result; tab positions
     * index into this list.
     */
    public List<MenuBean> menus = new ArrayList<>();
    /**
     * One fragment per menu entry, in menu order, handed to the pager adapter.
     */
    public ArrayList<WebViewFragment> fragments = new ArrayList<>();
    public String[] tabTitles;
    public RenewalDragTabSortAdapter adapter;
    /**
     * Month shown in the title in "yyyy年MM月" form; it also gives the picker its starting value.
     */
    public String selectedTime;
    /**
     * Created lazily on the first title click and reused afterwards.
     */
    public RenewalOrderTimePicker timePicker;
    public String refererSource;//标识来源

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRenewalWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PublicNet.getInstance().refreshOrderList(appContext);
        // initData must run before initView, because initView only falls back to the current month
        // when the Intent gave none; setListener ends by starting the menu request.
        initData();
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        //续保编号 用于对应页面展示
        renewalCode = getIntent().getStringExtra("renewalCode");
        //年月数据
        urlParams = getIntent().getStringExtra("urlParams");
        //标识来源
        refererSource = getIntent().getStringExtra("refererSource");
        if (!TextUtils.isEmpty(urlParams)) {
            // For "year=Y&month=M", splitting on "&" and then on "=" takes the value at index 1 of
            // each pair and yields "Y年M月"; fewer than two pairs, or a pair without "=", would
            // throw here.
            String[] params = urlParams.split("&");
            String[] year = params[0].split("=");
            String[] month = params[1].split("=");
            selectedTime = year[1].concat("年").concat(month[1]).concat("月");
        } else {
            // An empty string keeps the later isEmpty checks from appending anything to tab URLs.
            urlParams = "";
        }
    }

    private void initView() {
        if (TextUtils.isEmpty(selectedTime)) {
            // Offset 0 gives the current month, which is also written to the shared
            // MemorySaveManager field; a month from the Intent is not written there.
            selectedTime = DataUtil.getMonthTime("yyyy年MM月", 0);
            MemorySaveManager.getInstance().renewalSelectTime = selectedTime;
        }
        binding.tvTitle.setText(selectedTime);
    }

    //appBar Listener
    public void setListener() {
        binding.pageStateView.setPageStateClickListener(this);
        binding.flTitleLeft.setOnClickListener(this::onBackClicked);
        // 时间
        binding.tvTitle.setOnClickListener(this::onTimeFilterClicked);
        binding.voucherHosting.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The path keeps {token}, {tenantId} and {userId} as brace placeholders; the URL
                // is then tagged with analytics parameters before the common web screen opens it.
                String localUrl = UrlManager.appendBaseDefaultUrl(RenewalIndexWebActivity.this.appContext, "pm/renewal/familyList?type=3&token={token}&tenantId={tenantId}&userId={userId}");
                String sensor = UrlManager.appendSensorUrl(localUrl, "续保管理", "续保管理", "续保管理", "link");
                LogUtils.i("TAG", "url:" + sensor);
                ActivityJumpUtil.openCommonWebActivity(RenewalIndexWebActivity.this.appContext, sensor);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //请求网络
        requestData();
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTimeFilterClicked(View v) {
        showTimePicker();
        sensorClick("时间筛选");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void requestData() {
        // The loading view shows until the result handler stops it or swaps in the no-data or
        // error view.
        binding.pageStateView.startLoadView();
        HashMap params = new HashMap<>();
        // An empty parameter map is wrapped into the default request body; the call runs on the io
        // scheduler and is delivered on the main thread, because the handlers touch views, and it
        // is dropped once the activity reaches DESTROY.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .getRenewalMenu(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleMenuResult, this::showErrorView);
    }

    public final void handleMenuResult(RenewalMenuResult menuResult) throws Throwable {
        // A null or empty menu list shows the no-data view, and the loading view is only stopped
        // on the non-empty path.
        if (!ListUtil.isEmpty(menuResult.datas)) {
            binding.pageStateView.stopLoadView();
            menus = menuResult.datas;
            // Tab 0 is the default when nothing matches; when several entries match, the last one
            // wins because the loop keeps overwriting index.
            int index = 0;
            ArrayList<String> titles = new ArrayList<>();
            // The two loops differ only in the selection rule: a renewalCode match when the Intent
            // supplied one, otherwise the entry whose selectedState is "1".
            if (!TextUtils.isEmpty(renewalCode)) {
                for (int i = 0; i < menuResult.datas.size(); i++) {
                    if (TextUtils.equals(renewalCode, menuResult.datas.get(i).renewalCode)) {
                        index = i;
                    }
                    titles.add(menuResult.datas.get(i).tabName);
                    String url = menuResult.datas.get(i).url;
                    if (!TextUtils.isEmpty(urlParams)) {
                        // For example, url "…?a=1" with urlParams "year=Y&month=M" and source "S"
                        // becomes "…?a=1&year=Y&month=M&source=S" before UrlManager.addUrlParams
                        // is applied.
                        url = TextUtils.concat(url, "&", urlParams).toString();
                    }
                    //标识来源
                    if (!TextUtils.isEmpty(refererSource)) {
                        url = TextUtils.concat(url, "&source=", refererSource).toString();
                    }
                    fragments.add(WebViewFragment.getInstance(UrlManager.addUrlParams(appContext, url), menuResult.datas.get(i).tabId));
                }
            } else {
                for (int i = 0; i < menuResult.datas.size(); i++) {
                    if (TextUtils.equals("1", menuResult.datas.get(i).selectedState)) {
                        index = i;
                    }
                    titles.add(menuResult.datas.get(i).tabName);
                    String url = menuResult.datas.get(i).url;
                    if (!TextUtils.isEmpty(urlParams)) {
                        url = TextUtils.concat(url, "&", urlParams).toString();
                    }
                    //标识来源
                    if (!TextUtils.isEmpty(refererSource)) {
                        url = TextUtils.concat(url, "&source=", refererSource).toString();
                    }
                    fragments.add(WebViewFragment.getInstance(UrlManager.addUrlParams(appContext, url), menuResult.datas.get(i).tabId));
                }
            }
            tabTitles = titles.toArray(new String[titles.size()]);
            // With a single tab, the tab row and the web title are hidden, leaving only that page.
            if (tabTitles.length == 1) {
                binding.rlTabLayout.setVisibility(View.GONE);
                binding.renewalWebTitle.setVisibility(View.GONE);

            }
            adapter = new RenewalDragTabSortAdapter(getSupportFragmentManager(), fragments, menus);
            binding.vpRenewalWebIndex.setAdapter(adapter);
            // The offscreen limit equals the tab count, so every tab's web page stays created
            // while the user switches tabs.
            binding.vpRenewalWebIndex.setOffscreenPageLimit(tabTitles.length);
            // The tab strip is given the screen width minus 40dp.
            binding.tlRenewalWebIndex.setViewPager(binding.vpRenewalWebIndex, tabTitles, ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 40f));
            // setCurrentTab comes after setViewPager so the index applies to the newly bound
            // titles and pager.
            binding.tlRenewalWebIndex.setCurrentTab(index);
            //Tab标签切换时，进行神策数据埋点
            binding.tlRenewalWebIndex.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // The tab name is looked up in menus by position, so menus must stay in the
                    // same order as the tabs.
                    sensorClick(menus.get(position).tabName);
                }

                @Override
                public void onTabReselect(int position) {

                }

                @Override
                public boolean interceptClick(int position) {
                    // Returning false lets every tab click go through to normal selection.
                    return false;
                }
            });
            binding.tvMoreTab.setOnClickListener(v -> {
                openTabSort(v);
            });
        } else {
            binding.pageStateView.startNoDataView();
        }

    }

    @Override
    public void reload() {
        // Called by the page state view's retry and runs the full menu request again.
        requestData();
    }

    //选择时间控件
    public final void showTimePicker() {
        if (timePicker == null) {
            timePicker = new RenewalOrderTimePicker(this);
            // The confirm listener is registered once, together with the lazily created picker.
            timePicker.setTimeConfirmListener(new RenewalOrderTimePicker.TimeConfirmListener() {
                @Override
                public void onTimeConfirmListener(String time) {
                    // The picker returns "yyyy-MM-dd", which is reformatted to "yyyy年MM月" for the
                    // title, the field and the shared store, and then posted as a
                    // RenewalTimeEvent.
                    String afterTime = DataUtil.simpleData("yyyy-MM-dd", "yyyy年MM月", time);
                    binding.tvTitle.setText(afterTime);
                    selectedTime = afterTime;
                    MemorySaveManager.getInstance().renewalSelectTime = selectedTime;
                    EventBus.getDefault().post(new RenewalTimeEvent(afterTime));
                }
            });
        }

        // Reverse conversion for the picker's initial value; if it yields empty, the current month
        // is used instead. The range runs from a fixed start to 12 months ahead.
        String selectTime = DataUtil.simpleData("yyyy年MM月", "yyyy-MM-dd", selectedTime);
        if (TextUtils.isEmpty(selectTime)) {
            timePicker.show("2018-1-1", DataUtil.getMonthTime("yyyy-MM-dd", 12), DataUtil.getMonthTime("yyyy-MM-dd", 0));
        } else {
            timePicker.show("2018-1-1", DataUtil.getMonthTime("yyyy-MM-dd", 12), selectTime);
        }
    }

    //打开tab Sort列表
    @SensorsDataInstrumented
    public final void openTabSort(View view){
        Intent intent = new Intent(RenewalIndexWebActivity.this, RenewalDragTabSortActivity.class);
        // The cast requires menus to be an ArrayList at runtime, since MenuBean items are sent as
        // Parcelables.
        intent.putParcelableArrayListExtra("titleList", (ArrayList<? extends Parcelable>) menus);
        // Request code 10005 is matched in onActivityResult to read the reordered list.
        startActivityForResult(intent, 10005);
        sensorClick("更多");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the sort screen leaves the tabs unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10005:
                // The returned list replaces menus, so the tab-position lookups for analytics
                // follow the new order.
                menus = data.getParcelableArrayListExtra("titleListResult");
                ArrayList<String> tabListTitles = new ArrayList<>();
                fragments.clear();
                for (MenuBean departments : menus) {
                    tabListTitles.add(departments.tabName);
                    String url = departments.url;
                    if (!TextUtils.isEmpty(urlParams)) {
                        url = TextUtils.concat(url, "&", urlParams).toString();
                    }
                    //标识来源
                    if (!TextUtils.isEmpty(refererSource)) {
                        url = TextUtils.concat(url, "&source=", refererSource).toString();
                    }
                    fragments.add(WebViewFragment.getInstance(UrlManager.addUrlParams(appContext, url), departments.tabId));
                }
                tabTitles = tabListTitles.toArray(new String[tabListTitles.size()]);
                binding.tlRenewalWebIndex.setViewPager(binding.vpRenewalWebIndex, tabTitles);
                // Re-running onPageSelected for the current tab refreshes the strip's highlight
                // after its titles were rebound.
                binding.tlRenewalWebIndex.onPageSelected(binding.tlRenewalWebIndex.getCurrentTab());
                adapter.notifyDataSetChanged(menus);

                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The shared month is cleared only on back navigation, not in onDestroy.
        MemorySaveManager.getInstance().renewalSelectTime = "";
    }

    public void sensorClick(String elementName) {
        // Each analytics event carries the clicked element name and the agent code from
        // UserInfoDataManager.
        RenewalIndexTabClickSensorBean sensorBean = new RenewalIndexTabClickSensorBean();
        sensorBean.elementName = elementName;
        sensorBean.agentCode = UserInfoDataManager.getInstance(appContext).getAgentCode();
        RenewalSensorUtil.renewalManagementClick(appContext, sensorBean);
    }

    //发生异常 显示错误页面
    private void showErrorView(Throwable throwable) throws Throwable {
        // Any failure of the menu request lands here; the error view's retry click goes to reload.
        binding.pageStateView.startErrorView();
    }
}
