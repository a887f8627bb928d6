/*
 * Shows a paged, pull-to-refresh list of lecturers: either every lecturer or only those the user
 * follows, chosen by the "WhatIsShow" argument that setView reads into showType. setView registers
 * for EventBus and inflates the layout, findViewById builds the list and adapter, and setListener
 * wires the callbacks and loads offset 0. getData picks the endpoint, and both loaders merge pages
 * into the shared teachers list while switching PageStateView between loading, empty and error.
 * Follow and unfollow requests patch one row and post MakeFocusEvent, so every subscribed
 * instance, this one included, updates the same lecturer; onDestroyViewLazy unregisters.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.HigherLecturer;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MakeFocusEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MyAttentionResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.TeacherInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.LecturerDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.MyAttentionAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LecturerListsFragment extends LazyFragment implements XRecyclerView.LoadingListener, PageStateView.PageStateListener {
    public XRecyclerView attentionList;
    public MyAttentionAdapter adapter;
    /**
     * Backing list for the adapter and the only source for row lookups by position; findViewById
     * replaces it with a fresh list, and the loaders clear or append to it.
     */
    public List<TeacherInfoBean> teachers = new ArrayList<>();
    public PageStateView pageStateView;
    /**
     * Only "lecturer" selects the full lecturer list; any other value, including null, makes
     * getData load the followed list.
     */
    public String showType; //代表展示的是 我的关注还是 讲师列表

    /**
     * Sends a follow request. The callback has no result class, so the body arrives as a raw JSON
     * string and is parsed by hand. An "allow" of "0" means the lecturer is the user, and "-1"
     * means the lecturer is already followed, which marks the row followed. A "result" of "1"
     * marks the row, toasts success and broadcasts the change.
     */
    private void addFocus(final String id, final int position) {
        ArrayMap<String, Object> maps = new ArrayMap<>();
        maps.put("lecturerId", id);
        maps.put("pageCountNum", 10);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/edu/user/addfocus"), maps, new MyNetSuccessState(context, null) {
            @Override
            public void Success(Object sucess) {
                try {
                    JSONObject jsonObject = new JSONObject((String) sucess);
                    JSONObject body = jsonObject.optJSONObject("body");
                    String allowValid = body.optString("allow");
                    String result = body.optString("result");
                    if (TextUtils.equals(allowValid, "0")) {
                        showShortToast("不能关注自己");
                    } else if (TextUtils.equals(allowValid, "-1")) {
                        showShortToast("已关注，请勿重复关注");
                        // The server reports the follow already exists, so the row is brought in
                        // line with it.
                        teachers.get(position).isFocus = "1";
                        adapter.notifyDataSetChangeds(position);
                    } else if (TextUtils.equals("1", result)) {
                        showShortToast(R.string.edu_add_fouce_success);
                        // The broadcast lets other screens holding this lecturer update; this
                        // fragment's own subscriber also receives it and re-applies the same "1".
                        EventBus.getDefault().post(new MakeFocusEvent(id, "1"));
                        teachers.get(position).isFocus = "1";
                        adapter.notifyDataSetChangeds(position);
                    } else {
                        showShortToast(R.string.edu_add_fouce_fail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Failure(String error) {
                showShortToast(error);
            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * Any successful response is taken as unfollowed: the body is not inspected, the row at
     * position is set to "0" and the change is broadcast.
     */
    public void cancelFocus(final String id, final int position) {
        ArrayMap<String, Object> maps = new ArrayMap<>();
        maps.put("lecturerId", id);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_USER_CANCEL_FOCUS), maps, new MyNetSuccessState(context, null) {
            @Override
            public void Success(Object sucess) {
                teachers.get(position).isFocus = "0";
                EventBus.getDefault().post(new MakeFocusEvent(id, "0"));
                adapter.notifyDataSetChangeds(position);
            }

            @Override
            public void Failure(String error) {
                showShortToast(error);
            }

            @Override
            public void noData() {

            }
        });
    }

    @Override
    public void findViewById() {
        attentionList = (XRecyclerView) findViewById(R.id.rvMyAttentionList);
        attentionList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        attentionList.setPullRefreshEnabled(true);
        attentionList.setLoadingMoreEnabled(true);
        // A new list is created and handed to the adapter together with showType as it stands now,
        // so this relies on setView having read the argument first.
        teachers = new ArrayList<>();
        adapter = new MyAttentionAdapter(context, teachers, showType);
        attentionList.setAdapter(adapter);
        pageStateView = (PageStateView) findViewById(R.id.pageStateView);
    }

    @Override
    public void setListener() {
        attentionList.setLoadingListener(this);
        pageStateView.setPageStateListener(this);
        // Follow-button taps carry the row's current follow flag, so onAttentionClick can choose
        // between follow and unfollow.
        adapter.setAttentionStateClick((teacherId, position, followed) -> {
            onAttentionClick(teacherId, position, followed);

        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                //跳转讲师页面
                Bundle bundle = new Bundle();
                // The row position indexes teachers directly, so this relies on the adapter
                // showing exactly that list.
                bundle.putString("teacherId", teachers.get(position).teacherId);
                openActivity(LecturerDetailActivity.class, bundle);
                TextUtils.equals(showType, "lecturer");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                return false;
            }
        });
        // The first load starts here with the loading view shown; the loaders stop that view on
        // success.
        pageStateView.startLoadView();
        getData(0);
    }

    /**
     * Logged-out users get a login prompt and no request is sent; otherwise a flag of "1"
     * unfollows and anything else follows.
     */
    public final void onAttentionClick(String teacherId, int position, String followed) {
        if (!UserInfoDataManager.getInstance(context).isLogin()) {
            new LoginAlertDialog(context).setClickListener(this::openLoginPage).show();
            return;
        }
        if (followed.equals("1")) {
            cancelFocus(teacherId, position);
        } else {
            addFocus(teacherId, position);
        }
    }

    public final void openLoginPage() {
        // Builds "ucs/login?isBackAction=1" relative to the app's base URL and opens it in the
        // shared web page.
        String path = "ucs/login";
        path = path.concat("?isBackAction=1");
        ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.appendBaseDefaultUrl(context, path), true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only reports the click to analytics; no other click handling lives here.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setView() {
        EventBus.getDefault().register(this);
        setContentView(R.layout.fragment_lecturer_list);
        Bundle args = getArguments();
        showType = args.getString("WhatIsShow");
    }

    /**
     * startPage is an item offset, not a page number: onLoadMore passes the current row count, so
     * after two pages of 20 the next request sends "40".
     */
    public void getData(final int startPage) {
        ArrayMap<String, Object> maps = new ArrayMap<>();
        maps.put("pageStartIndex", String.valueOf(startPage));
        maps.put("pageCountNum", 20);
        String url;
        if ("lecturer".equals(showType)) {
            url = DTapi.getEduUri(DTapi.EDU_LECTURE_ALL_LIST);
            loadLecturerList(startPage, maps, url);
        } else {
            url = DTapi.getEduUri(DTapi.EDU_USER_LIST_FOCUS);
            loadFocusList(startPage, maps, url);
        }
    }

    /**
     * Offset 0 replaces the list and any other offset appends. An empty page shows the no-data
     * view only when the list is left empty, and it turns off further load-more. Failures show
     * the error view only when the list is empty, so rows already shown stay visible.
     */
    public final void loadFocusList(int startPage, ArrayMap<String, Object> maps, String url) {
        HttpForOkHttp_V2.getHttpInstance().post(url, maps, new MyNetSuccessState(context, MyAttentionResult.class) {
            @Override
            public void Success(Object sucess) {
                pageStateView.stopLoadView();
                // Ends the pull-refresh or load-more indicator whatever the response holds.
                attentionList.onload();
                MyAttentionResult result = (MyAttentionResult) sucess;
                if (startPage == 0 && ListUtil.isEmpty(result.body.list)) {
                    teachers.clear();
                    adapter.setDatas(teachers);
                    adapter.notifyDataSetChanged();
                }
                if (!ListUtil.isEmpty(result.body.list)) {
                    if (startPage == 0) {
                        teachers.clear();
                        teachers.addAll(result.body.list);
                    } else {
                        teachers.addAll(result.body.list);
                    }
                    adapter.setDatas(teachers);
                    adapter.notifyDataSetChanged();
                } else {
                    if (ListUtil.isEmpty(teachers)) {
                        pageStateView.startNoDataView();
                    }
                    attentionList.setNoMore(true);
                }
            }

            @Override
            public void Failure(String error) {
                attentionList.onload();
                if (ListUtil.isEmpty(teachers)) {
                    pageStateView.startErrorView();
                }
            }

            @Override
            public void noData() {
                attentionList.onload();
                if (ListUtil.isEmpty(teachers)) {
                    pageStateView.startNoDataView();
                }
            }
        });
    }

    /**
     * Same merge rules as loadFocusList; only the response type parsed differs.
     */
    public final void loadLecturerList(int startPage, ArrayMap<String, Object> maps, String url) {
        HttpForOkHttp_V2.getHttpInstance().post(url, maps, new MyNetSuccessState(context, HigherLecturer.class) {
            @Override
            public void Success(Object sucess) {
                pageStateView.stopLoadView();
                attentionList.onload();
                HigherLecturer result = (HigherLecturer) sucess;
                if (startPage == 0 && ListUtil.isEmpty(result.body.list)) {
                    teachers.clear();
                    adapter.setDatas(teachers);
                    adapter.notifyDataSetChanged();
                }
                if (!ListUtil.isEmpty(result.body.list)) {
                    if (startPage == 0) {
                        teachers.clear();
                        teachers.addAll(result.body.list);
                    } else {
                        teachers.addAll(result.body.list);
                    }
                    adapter.setDatas(teachers);
                    adapter.notifyDataSetChanged();
                } else {
                    if (ListUtil.isEmpty(teachers)) {
                        pageStateView.startNoDataView();
                    }
                    attentionList.setNoMore(true);
                }
            }

            @Override
            public void Failure(String error) {
                attentionList.onload();
                if (ListUtil.isEmpty(teachers)) {
                    pageStateView.startErrorView();
                }
            }

            @Override
            public void noData() {
                attentionList.onload();
                if (ListUtil.isEmpty(teachers)) {
                    pageStateView.startNoDataView();
                }
            }
        });
    }

    @Override
    public void onDestroyViewLazy() {
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MakeFocusEvent event) {
        for (int i = 0; i < teachers.size(); i++) {
            if (TextUtils.equals(teachers.get(i).teacherId, event.teacherId)) {
                teachers.get(i).isFocus = event.isFocus;
                adapter.notifyDataSetChangeds(i);
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at offset 0, which makes the loader replace rather than append.
        getData(0);
    }

    @Override
    public void onLoadMore() {
        // The offset equals the rows already loaded, for example 20 after the first page.
        getData(teachers.size());
    }


    @Override
    public void reload() {
        // A retry from the error or empty state also restarts at offset 0.
        getData(0);
    }
}
