/*
 * Hosts an order screen that fetches a list of menu tabs from the server and shows one
 * WebViewFragment per tab in a ViewPager bound to a tab strip. A title-bar popup holds two entries
 * that server responses reveal. onCreate reads the referer extras that every analytics click
 * reuses, builds the popup and then sends the menu request and the permission request in parallel;
 * both results arrive on the main thread and are tied to the activity's DESTROY event. The
 * permission response also drives a chain of dialogs: an inheritance confirmation dialog, and
 * after it is dismissed, a tips dialog that reports its own display. EventBus events can re-run
 * the permission request, select a tab by name or mark the inheritance dialog for a refresh on
 * resume, and reordered tabs come back through onActivityResult under request code 10005.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.order;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.renewal.RenewalInheritList;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.FreshTabSelectionEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.order.IndexPopItemBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.order.RefreshOrphanEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.order.ReloadInheritAlertBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.order.OrderIndexClickSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.order.adapter.OrderDragTabSortAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.OrderSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.InheritanceOrderDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.InheritanceOrderTipsDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.order.PopOrderIndex;
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewFragment;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityOrderWebIndexBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.net.beans.order.InheritWaitConfirmInfoBean;
import com.valdenix.net.beans.order.MenuBean;
import com.valdenix.net.beans.order.OrderMenuResult;
import com.valdenix.net.beans.order.OrderOrphanResult;
import com.valdenix.net.beans.order.SSPopupBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListIndexActivity extends ScreenClipBaseActivity implements PageStateView.PageStateClickListener {
    public ActivityOrderWebIndexBinding binding;

    //tabInfos
    public List<MenuBean> menus = new ArrayList<>();
    /**
     * Null until a menu response with data arrives; after that it stays parallel to menus by
     * index, so position i in the tab strip names menus.get(i).
     */
    public String[] tabTitles;
    /**
     * Holds one fragment per menu entry in menu order; the adapter is built on this same list, so
     * its order must match menus and tabTitles.
     */
    public ArrayList<WebViewFragment> fragments = new ArrayList<>();
    public OrderDragTabSortAdapter tabAdapter;
    /**
     * Comes from the "tabName" intent extra and is used only once, to pick the starting tab; if it
     * is null or matches no tab, the first tab is selected.
     */
    public String initialTabName;


    public PopOrderIndex popMenu;
    /**
     * Index 0 is the inheritance entry and index 1 is the resource entry. onPopItemSelected and
     * the isShow updates depend on these fixed positions, so the adds in onCreate must keep this
     * order.
     */
    public List<IndexPopItemBean> popItems;
    /**
     * Filled from the permission response and passed to addUrlParams as a complete link; null
     * until that response arrives.
     */
    public String inletLink;//资源分配
    /**
     * Filled from the permission response and appended to the default base URL as a relative path;
     * null until then.
     */
    public String inheritListUrl;//继承/递归
    public String refererSource;
    public String refererTitle;
    public String refererModule;
    public String refererAssemblyName;
    public InheritanceOrderDialog inheritanceDialog;
    public InheritanceOrderTipsDialog tipsDialog;
    /**
     * Set by a ReloadInheritAlertBean event and checked in onResume to decide whether an open
     * inheritance dialog is closed and fetched again.
     */
    public boolean reloadInheritAlert;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderWebIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered before any request is sent so that events raised while loading still reach
        // the subscribers; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initialTabName = getIntent().getStringExtra("tabName");
        refererTitle = getIntent().getStringExtra("refererTitle");
        refererModule = getIntent().getStringExtra("refererModule");
        refererSource = getIntent().getStringExtra("refererSource");
        refererAssemblyName = getIntent().getStringExtra("refererAssemblyName");
        // The back arrow goes through onBackPressed, which calls finish directly.
        binding.orderWebTitle.setThirdImage(com.valdenix.baselibrary.R.drawable.base_title_back_black, new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                OrderListIndexActivity.this.onBackPressed();
            }
        }).setTitleText(getString(R.string.my_order));

        binding.orderWebTitle.setFirstImage(R.drawable.order_search, new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                // The search page opens in the shared web activity, with analytics parameters for
                // the page, module and element appended to its URL.
                String url = UrlManager.appendBaseDefaultUrl(appContext, "uoc/searchList");
                url = UrlManager.appendSensorUrl(url, "我的订单", "我的订单", "我的订单搜索");
                ActivityJumpUtil.openCommonWebActivity(OrderListIndexActivity.this, url);
                sensorClick("我的订单搜索");
            }
        });
        binding.pageStateView.setPageStateClickListener(this);
        // The list must exist before createPopMenu, because the popup is built from it. Its
        // per-item isShow flags are changed later by the two network responses.
        popItems = new ArrayList<>();
        popItems.add(new IndexPopItemBean("继承/递归"));
        popItems.add(new IndexPopItemBean("资源分配"));

        createPopMenu();
        setListener();

        // The two requests are independent and either one may finish first. For that reason their
        // callbacks set the flags in popItems and also update popMenu when it exists.
        requestData();
        requestOrphanAuthority();
        binding.ivGuideImage.setVisibility(View.GONE);
        binding.dragView.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                openOrderStatistics();
            }
        });
    }

    /**
     * 我的订单页点击埋点
     *
     * @param elementName 点击的元素名称
     */
    private void sensorClick(String elementName) {
        // Every click event carries the same fixed page title plus the referer fields from the
        // intent; any referer field whose extra was missing is sent as null.
        OrderIndexClickSensorBean sensorBean = new OrderIndexClickSensorBean(appContext);
        sensorBean.elementName = elementName;
        sensorBean.title = "我的订单";
        sensorBean.refererTitle = refererTitle;
        sensorBean.refererModule = refererModule;
        sensorBean.refererSource = refererSource;
        sensorBean.refererAssemblyName = refererAssemblyName;
        OrderSensorUtil.orderIndexClick(appContext, sensorBean);
    }

    private void setListener() {
        // The second title icon toggles the popup; the popup is rebuilt first if it was never
        // created.
        binding.orderWebTitle.setSecondImage(R.drawable.order_recursion, new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (popMenu == null) {
                    createPopMenu();
                }
                if (popMenu.isShowing()) {
                    popMenu.dismiss();
                } else {
                    Rect rect = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    // The x offset moves the popup left by 120dp minus the icon width. If the
                    // popup is 120dp wide, its right edge then lines up with the icon's right
                    // edge; for example, with a 24dp icon the shift is 96dp. The y offset lifts it
                    // 10dp.
                    popMenu.showAsDropDown(binding.orderWebTitle.getSecondImage(),
                            -ScreenUtils.dip2px(appContext, 120) + binding.orderWebTitle.getSecondImage().getWidth(),
                            -ScreenUtils.dip2px(appContext, 10));

                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void requestDistributePopupCount() {
        // The success result is ignored, and only a failure is shown, as a toast. showTipsDialog
        // calls this each time the tips dialog appears.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .distributePopupCount(RequestBodyUtil.toAddDefaultRequest(appContext, null))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {

                }, throwable -> {
                    showRequestError(throwable);
                });
    }

    public final void openOrderStatistics() {
        // The statistics page is opened with a fromApp query parameter already in the path, before
        // the analytics parameters are appended.
        String url = UrlManager.appendBaseDefaultUrl(appContext, "uoc/orderIndex?fromApp=kbApp");
        url = UrlManager.appendSensorUrl(url, "我的订单", "我的订单", "订单统计");
        ActivityJumpUtil.openCommonWebActivity(OrderListIndexActivity.this, url);
        sensorClick("订单统计");
    }

    public final void createPopMenu() {
        // The popup reports the tapped row index, which onPopItemSelected turns into a page to
        // open.
        popMenu = new PopOrderIndex(this, popItems, position -> onPopItemSelected(position));
    }

    public final void requestRenewalInheritList() {
        // Users who are not employees return here without sending a request, so the inheritance
        // entry stays as it was.
        if (!UserInfoDataManager.getInstance(appContext).isEmployee()) {
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfoDataManager.getInstance(appContext).getUserId());
        map.put("processStatus", "1");
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri(DTapi.RENEWAL_INHERIT_LIST), map,
                new MyNetSuccessState(appContext, RenewalInheritList.class) {
                    @Override
                    public void Success(Object data) {
                        // A non-empty inherit list shows the title icon and turns on entry 0. The
                        // null check covers a popup that has not been built yet; popItems still
                        // records the flag for when it is built.
                        if (!ListUtil.isEmpty(((RenewalInheritList) data).body.inheritList)) {
                            //显示继承递归
                            binding.orderWebTitle.setSecondImageVisible(View.VISIBLE);
                            popItems.get(0).isShow = true;
                            if (popMenu != null) {
                                popMenu.changeIsShowStatus(0, true);
                            }
                        }
                    }

                    @Override
                    public void Failure(String msg) {

                    }

                    @Override
                    public void noData() {

                    }
                });
    }

    /**
     * The toast shows a fixed prefix followed by the exception message; if the message is null,
     * string concatenation adds the text "null".
     */
    public final void showRequestError(Throwable throwable) throws Throwable {
        ToastUtil.showToastShort(appContext, "请求失败:" + throwable.getMessage());
    }

    /**
     * The popup is dismissed first so that it is not left open over the page being launched.
     */
    public final void onPopItemSelected(int position) {
        if (popMenu != null) {
            popMenu.dismiss();
        }
        if (position == 0) {
            // Position 0 builds its URL from the default base plus the relative inheritListUrl,
            // whereas position 1 treats inletLink as a complete link.
            String url = UrlManager.appendBaseDefaultUrl(appContext, inheritListUrl);
            url = UrlManager.appendSensorUrl(url, "我的订单", "我的订单", "继承/递归");
            ActivityJumpUtil.openCommonWebActivity(this, url);
            sensorClick("继承/递归");
        } else if (position == 1) {
            String link = UrlManager.addUrlParams(appContext, inletLink);
            link = UrlManager.appendSensorUrl(link, "我的订单", "我的订单", "资源分配");
            ActivityJumpUtil.openCommonWebActivity(this, link);
            sensorClick("资源分配");
        }
    }

    @SensorsDataInstrumented
    public final void openTabSort(View v) {
        Intent intent = new Intent(OrderListIndexActivity.this, OrderDragTabSortActivity.class);
        // The raw cast assumes menus is an ArrayList of Parcelable MenuBean items; the sort screen
        // receives it under the key "titleList".
        intent.putParcelableArrayListExtra("titleList", (ArrayList) menus);
        // Request code 10005 is the value that onActivityResult checks for the sorted result.
        startActivityForResult(intent, 10005);
        sensorClick("更多");
        // Reports the click to the analytics auto-track helper, as the @SensorsDataInstrumented
        // annotation on this method expects.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("CheckResult")
    public void requestData() {
        // The loading view remains until setupMenuTabs shows content or the empty view, or
        // onOrderMenuError shows the error view.
        binding.pageStateView.startLoadView();
        HashMap map = new HashMap<>();

        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .getOrderMenu(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> setupMenuTabs(result), throwable -> onOrderMenuError(throwable));
    }

    /**
     * Builds a title and a fragment for each menu entry and selects the tab whose name equals
     * initialTabName. For menus [A, B, C] with initialTabName "B", position becomes 1. The loop
     * never breaks, so if two tabs have the same name, the last one wins.
     */
    public final void setupMenuTabs(OrderMenuResult result) throws Throwable {
        if (!ListUtil.isEmpty(result.datas)) {
            binding.pageStateView.stopLoadView();
            menus = result.datas;
            ArrayList<String> names = new ArrayList<>();
            int position = 0;
            for (int i = 0; i < menus.size(); i++) {
                if (TextUtils.equals(initialTabName, menus.get(i).tabName)) {
                    position = i;
                }
                names.add(menus.get(i).tabName);
                String url = UrlManager.addUrlParams(appContext, menus.get(i).url);
                fragments.add(WebViewFragment.getInstance(url, menus.get(i).tabId));
            }
            tabTitles = names.toArray(new String[names.size()]);
            // With only one tab, the tab strip row is hidden and the single page fills the screen.
            if (tabTitles.length == 1) {
                binding.rlTabLayout.setVisibility(View.GONE);
            }

            tabAdapter = new OrderDragTabSortAdapter(getSupportFragmentManager(), fragments, menus);
            binding.vpOrderWebIndex.setAdapter(tabAdapter);
            // The offscreen limit equals the tab count, so every web page stays alive and
            // switching tabs does not reload it.
            binding.vpOrderWebIndex.setOffscreenPageLimit(tabTitles.length);
            // The tab strip is given the screen width minus 40dp as its layout width.
            binding.tlOrderWebIndex.setViewPager(binding.vpOrderWebIndex, tabTitles, ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 40));
            binding.tlOrderWebIndex.setCurrentTab(position);
            binding.tlOrderWebIndex.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Each tab selection is reported under that tab's name; the index into menus
                    // is valid because tabTitles was built from menus in the same order.
                    sensorClick(menus.get(position).tabName);
                }

                @Override
                public boolean interceptClick(int position) {
                    return false;
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            binding.tvMoreTab.setOnClickListener(this::openTabSort);
        } else {
            // An empty menu list shows the no-data view, and no tabs or fragments are created.
            binding.pageStateView.startNoDataView();
        }
    }

    private void onOrderMenuError(Throwable throwable) throws Throwable {
        // The error view's retry goes back through reload, which calls requestData again.
        binding.pageStateView.startErrorView();
    }

    @SuppressLint("CheckResult")
    public void requestOrphanAuthority() {
        HashMap map = new HashMap<>();

        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .orphanAuthority(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> applyOrphanAuthority(result), throwable -> onOrphanAuthorityError(throwable));
    }

    /**
     * Both flags are compared with the string "1", so any other value, including null, counts as
     * off. The title icon appears if either popup entry is enabled. The red dot is set on or off
     * with every response, so a later response can clear it.
     */
    public final void applyOrphanAuthority(OrderOrphanResult result) throws Throwable {
        if (TextUtils.equals("1", result.datas.isShowInlet)) {
            //显示资源分配
            binding.orderWebTitle.setSecondImageVisible(View.VISIBLE);
            popItems.get(1).isShow = true;
            if (popMenu!=null){
                popMenu.changeIsShowStatus(1,true);
            }
        }
        if (TextUtils.equals("1", result.datas.isShowRedPoint)) {
            //显示红点
            binding.orderWebTitle.setSecondImageSubVisible(View.VISIBLE);
        } else {
            binding.orderWebTitle.setSecondImageSubVisible(View.GONE);
        }
        // inletLink is stored whatever the value of isShowInlet; onPopItemSelected reads it only
        // when the resource entry is tapped.
        inletLink = result.datas.inletLink;
        if (!TextUtils.isEmpty(result.datas.inheritListUrl)) {
            //显示继承递归
            binding.orderWebTitle.setSecondImageVisible(View.VISIBLE);
            popItems.get(0).isShow = true;
            if (popMenu!=null){
                popMenu.changeIsShowStatus(0,true);
            }
        }
        inheritListUrl = result.datas.inheritListUrl;
        // The branch decides the order of dialogs. If the inheritance alert applies, the ssPopup
        // tips are held back until that dialog is dismissed. Otherwise the ssPopup tips and the
        // generic tips dialog may both open together.
        if (result.datas.inheritWaitConfirmInfo != null && TextUtils.equals("1", result.datas.inheritWaitConfirmInfo.isAlertTips)) {
            inheritanceDialog = new InheritanceOrderDialog(OrderListIndexActivity.this, result.datas.inheritWaitConfirmInfo,
                    new InheritanceOrderDialog.ItemClickListener() {
                        @Override
                        public void onItemClickListener(InheritWaitConfirmInfoBean.WaitConfirmOrderBean bean) {
                            String url = UrlManager.addUrlParams(appContext, bean.url);
                            ActivityJumpUtil.openCommonWebActivity(OrderListIndexActivity.this, url);
                        }
                    },
                    v -> openInheritTipsLink(result,v)
            );
            inheritanceDialog.show();
            //弹框消失后，展示另一个弹框
            inheritanceDialog.setOnDismissListener(dialog -> onInheritDialogDismissed(result, dialog));
        } else {
            if (result.datas.ssPopup != null) {
                showTipsDialog(result.datas.ssPopup);
            }
            if (TextUtils.equals("1", result.datas.isAlertTips)){
                // The left button's callback is empty; only the right button opens tipsLink, with
                // analytics parameters added.
                MessageConfirmBtnDialogV dialog01 = new MessageConfirmBtnDialogV(OrderListIndexActivity.this);
                dialog01.setTextViewTitle(result.datas.tipsTitle)
                        .setTextViewMessage(result.datas.tipsContent)
                        .setLeftBtnText("等等再说").setRightBtnText(result.datas.tipsButton)
                        .setClickListener(new IConfirmCancelClickListener() {
                            @Override
                            public void btnRightClick() {
                                String url = UrlManager.addUrlParams(appContext, result.datas.tipsLink);
                                url = UrlManager.appendSensorUrl(url, "我的订单", "我的订单", "弹窗");
                                ActivityJumpUtil.openCommonWebActivity(OrderListIndexActivity.this, url);
                            }

                            @Override
                            public void btnLeftClick() {

                            }
                        }).show();
            }
        }
    }

    /**
     * Runs when the inheritance dialog closes, and shows the tips dialog only if the response
     * carried an ssPopup.
     */
    public final void onInheritDialogDismissed(OrderOrphanResult result, DialogInterface dialogInterface) {
        if (result.datas.ssPopup != null) {
            showTipsDialog(result.datas.ssPopup);
        }
    }
    /**
     * Each display of the tips dialog also sends the popup count request, so the server counts
     * every display.
     */
    public final void showTipsDialog(SSPopupBean bean) {
        tipsDialog = new InheritanceOrderTipsDialog(OrderListIndexActivity.this, bean, v -> onTipsDialogClick(bean, v));
        tipsDialog.show();
        requestDistributePopupCount();
    }

    /**
     * The field is cleared after dismissal, so later calls see no open tips dialog before the link
     * opens.
     */
    public final void onTipsDialogClick(SSPopupBean bean, View view) {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
        ActivityJumpUtil.openCommonWebActivity(OrderListIndexActivity.this, UrlManager.addUrlParams(appContext,bean.tipsLink));
    }

    /**
     * Opens the tipsLink of the pending-inheritance info; this is reached only from the dialog
     * built when that info is non-null.
     */
    public final void openInheritTipsLink(OrderOrphanResult result,View v) {
        String link = UrlManager.addUrlParams(appContext, result.datas.inheritWaitConfirmInfo.tipsLink);
        ActivityJumpUtil.openCommonWebActivity(this,link);
    }

    /**
     * Failures of the permission request are ignored, so the popup entries, red dot and dialogs
     * keep their earlier state.
     */
    public static void onOrphanAuthorityError(Throwable throwable) throws Throwable {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sort returns nothing, and the tabs stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 10005) {
            //排序后的tab
            menus = data.getParcelableArrayListExtra("titleListResult");
            ArrayList<String> names = new ArrayList<>();
            fragments.clear();
            for (MenuBean bean : menus) {
                names.add(bean.tabName);
                fragments.add(WebViewFragment.getInstance(UrlManager.addUrlParams(appContext, bean.url), bean.tabId));
            }
            tabTitles = names.toArray(new String[names.size()]);
            binding.tlOrderWebIndex.setViewPager(binding.vpOrderWebIndex, tabTitles);
            // After the titles are rebound, the current tab index is applied again so that its
            // selected styling matches.
            binding.tlOrderWebIndex.onPageSelected(binding.tlOrderWebIndex.getCurrentTab());
            // The adapter is given the new menu list so that its pages follow the new order.
            tabAdapter.notifyDataSetChanged(menus);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // No setIntent call is made, so getIntent and initialTabName still hold the values from
        // the first launch.
        super.onNewIntent(intent);
    }

    @Override
    public void reload() {
        // Retry from the page-state view sends the menu request again.
        requestData();
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly, without any extra check or confirmation.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshOrphanEvent event) {
        //重新查询接口
        requestOrphanAuthority();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReloadInheritAlertBean event) {
        // Only the flag is set here; the refresh happens in the next onResume.
        reloadInheritAlert = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FreshTabSelectionEvent event) {
        try {
            // Selects the tab whose title matches the event and leaves the selection alone if none
            // matches. If the menu has not loaded yet, tabTitles is null and the loop throws; the
            // catch block absorbs that exception.
            if (!TextUtils.isEmpty(event.tabName)) {
                int index = -1;
                for (int i = 0; i < tabTitles.length; i++) {
                    if (TextUtils.equals(tabTitles[i], event.tabName)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    binding.tlOrderWebIndex.setCurrentTab(index);
                }
            }
        } catch (Exception e) {
            // tab 尚未加载时忽略
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the popup on pause keeps it from staying open while another activity is in
        // front.
        if (popMenu!=null&&popMenu.isShowing()){
            popMenu.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh happens only when the event flag is set and the inheritance dialog is still
        // open. Dismissing it runs its dismiss listener first, which may show ssPopup tips from
        // the earlier response, and then the permission request is sent again.
        if (reloadInheritAlert && inheritanceDialog != null && inheritanceDialog.isShowing()) {
            reloadInheritAlert = false;
            inheritanceDialog.dismiss();
            requestOrphanAuthority();
        }
    }
}
