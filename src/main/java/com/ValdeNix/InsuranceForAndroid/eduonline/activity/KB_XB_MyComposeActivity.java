/*
 * Lists the courses the current user has created, ten at a time, with pull-to-refresh and
 * load-more, and opens a course's detail page on tap. onCreate builds the views, then setListener
 * creates the empty items list, shows the loading view and requests the first page; later pages use
 * the count already loaded as their offset. Each response not overtaken by a refresh passes through
 * finishLoading before its items are appended to items and handed to the adapter, and the
 * refreshing flag decides whether that list is first emptied.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_MyCreateBean;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityXbMycomposeBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.MyComposeAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemCommonSingleDecoration;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.valdenix.baselibrary.utils.ListUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class KB_XB_MyComposeActivity extends ScreenClipBaseActivity implements XRecyclerView.LoadingListener {
    public MyComposeAdapter adapter;
    /**
     * True only from a pull-to-refresh until its response is handled.
     */
    public boolean refreshing;
    /**
     * Created in setListener, which onCreate calls after initView; its size is the next page's
     * offset.
     */
    public List<KB_XB_MyCreateBean.BodyBean.DataListBean> items;
    public ActivityXbMycomposeBinding binding;

    private void initView() {
        binding.composeTitleBar.setTitles(R.string.mymake_string).setLineHidden(false).setIvRight2WithSrc(
                R.drawable.edu_search_icon).setIvRight2Listener(view -> openSearch(view));
        binding.xbMycomposeRecyclerview.setLoadingMoreEnabled(true);
        binding.xbMycomposeRecyclerview.setPullRefreshEnabled(true);
        binding.xbMycomposeRecyclerview.setLayoutManager(
                new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));
        binding.xbMycomposeRecyclerview.addItemDecoration(
                new EduItemCommonSingleDecoration(Util.dp2px(appContext, 15.0F)));
        adapter = new MyComposeAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                // The tapped course's id becomes the goods id of the detail request; the referer
                // fields label where the visit came from, and timeAddFlag joins title and list
                // name with an underscore, giving "我的创作_我的创作列表".
                KB_XB_MyCreateBean.BodyBean.DataListBean bean = (KB_XB_MyCreateBean.BodyBean.DataListBean) data;
                CourseDetailParamsBean paramsBean = new CourseDetailParamsBean();
                paramsBean.setLocal(false);
                paramsBean.setGoodsId(bean.id);
                paramsBean.refererTitle = "我的创作";
                paramsBean.refererSource = "APP";
                paramsBean.refererModule = "学吧";
                paramsBean.refererAssemblyName = "我的创作列表";
                paramsBean.timeAddFlag = paramsBean.refererTitle + "_" + paramsBean.refererAssemblyName;
                startActivity(CourseDetailActivity.newIntent(appContext, paramsBean));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                return false;
            }
        });
        binding.xbMycomposeRecyclerview.setAdapter(adapter);
        binding.xbMycomposeRecyclerview.setLoadingListener(this);
    }

    /**
     * Starts the first load as well as creating the list, so it must follow initView, because the
     * response handlers use the adapter and views set up there.
     */
    private void setListener() {
        items = new ArrayList<>();
        binding.xbMycomposePagestateview.startLoadView();
        requestRankingShareInfo("0");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityXbMycomposeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setListener();
    }

    @SensorsDataInstrumented
    private void openSearch(View v) {
        ActivityJumpUtil.openActivity(this, EducationSearchActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        requestRankingShareInfo("0");
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        // Offset, not page number: after two full pages this sends "20".
        requestRankingShareInfo(items.size() + "");
    }

    /**
     * Posts a request for one page of ten at the given offset; only the offset and page size are
     * sent.
     */
    public void requestRankingShareInfo(String pageStartIndex) {
        final boolean refresh = refreshing;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("pageStartIndex", pageStartIndex);
        map.put("pageCountNum", 10);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.MYCREATE), map,
                new MyNetSuccessState(this, KB_XB_MyCreateBean.class) {
                    @Override
                    public void Failure(String error) {
                        // On failure the shown list stays, even during a refresh; the error view
                        // appears only if nothing was ever loaded.
                        if (refreshing && !refresh) return;
                        finishLoading(true);
                        if (ListUtil.isEmpty(items)) {
                            binding.xbMycomposePagestateview.startErrorView();
                        }
                    }

                    @Override
                    public void Success(Object data) {
                        if (refreshing && !refresh) return;
                        finishLoading(false);
                        KB_XB_MyCreateBean bean = (KB_XB_MyCreateBean) data;
                        if (!ListUtil.isEmpty(bean.body.getDataList())) {
                            // Fewer than 10 items, such as 4, marks the end; exactly 10 leaves
                            // load-more on, and a following empty page turns it off in the last
                            // else.
                            if (bean.body.getDataList().size() % 10 != 0) {
                                //数据已经全部加载完成
                                binding.xbMycomposeRecyclerview.setNoMore(true);
                            } else {
                                binding.xbMycomposeRecyclerview.setNoMore(false);
                            }
                            // finishLoading already emptied items if this answers a refresh, so
                            // the page replaces the old list then and extends it otherwise.
                            items.addAll(bean.body.getDataList());
                            adapter.setDatas(items);
                            adapter.notifyDataSetChanged();
                        } else if (ListUtil.isEmpty(items)) {
                            // An empty first page shows a text view instead of the list.
                            binding.xbMycomposePagestateview.startNoTextView("很遗憾，你还没有创作课程呦！");
                        } else {
                            binding.xbMycomposeRecyclerview.setNoMore(true);
                        }
                    }

                    @Override
                    public void noData() {
                        // noData is treated like an empty page: the same message, but only when
                        // nothing is loaded yet.
                        if (refreshing && !refresh) return;
                        finishLoading(false);
                        if (ListUtil.isEmpty(items)) {
                            binding.xbMycomposePagestateview.startNoTextView("很遗憾，你还没有创作课程呦！");
                        }
                    }
                });
    }

    /**
     * Stops both loading indicators, then ends a pending refresh; items are cleared only when the
     * refresh succeeded, so a failed refresh leaves the old list visible and the next load appends
     * to it.
     */
    private void finishLoading(boolean fail) {
        binding.xbMycomposePagestateview.stopLoadView();
        binding.xbMycomposeRecyclerview.onload();
        if (refreshing) {
            if (!fail) {
                items.clear();
                adapter.setDatas(items);
                adapter.notifyDataSetChanged();
            }
            refreshing = false;
        }
    }
}
