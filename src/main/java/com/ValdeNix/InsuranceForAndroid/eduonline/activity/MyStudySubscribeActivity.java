/*
 * Shows the user's subscribed courses as a two-column grid that loads ten rows at a time from the
 * edu subscribe endpoint, with pull-to-refresh and load-more. Setup creates the shared list and
 * adapter, wires item clicks to the course detail screen and requests offset 0. Each response not
 * overtaken by a refresh first goes through updateLoadState, which stops the indicators and empties
 * the list after a successful refresh, so a refresh replaces the rows and a load-more appends to
 * them. The refreshing flag carries that choice from the list callbacks to the network callback.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MyStudyRecentResult;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.FragmentEduMystudySubscribeBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.MyStudyBuyAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemStudyDoubleDecoration;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.valdenix.baselibrary.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class MyStudySubscribeActivity extends ScreenClipBaseActivity implements XRecyclerView.LoadingListener {

    public FragmentEduMystudySubscribeBinding binding;
    public List<MyStudyRecentResult.BodyBean> items;
    public MyStudyBuyAdapter adapter;

    /**
     * Set by onRefresh, consumed and reset by updateLoadState on both success and failure.
     */
    public boolean refreshing;//用于记录首页刷新

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentEduMystudySubscribeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());//视图绑定
        initView();
        // Runs after initView so the layout manager and loading listener exist before the adapter
        // is attached and the first request is sent.
        setListener();
    }

    private void initView() {
        binding.subscribeTitle.setTitles(R.string.edu_sensor_my_study_subscribe).setLineHidden(false);
        binding.myStudyBuyRecycler.setLayoutManager(new GridLayoutManager(appContext, 2));
        binding.myStudyBuyRecycler.addItemDecoration(new EduItemStudyDoubleDecoration(Util.dp2px(appContext, 15f), Util.dp2px(appContext, 10f)));
        binding.myStudyBuyRecycler.setLoadingMoreEnabled(true);
        binding.myStudyBuyRecycler.setPullRefreshEnabled(true);
        binding.myStudyBuyRecycler.setLoadingListener(this);
    }

    private void setListener() {
        // The list is passed to the adapter on each successful page, so clearing or appending here
        // is what the grid displays after notify.
        items=new ArrayList<>();
        adapter=new MyStudyBuyAdapter(appContext);
        binding.myStudyBuyRecycler.setAdapter(adapter);
        // The loading view stays visible until the first response stops it.
        binding.pageStateView.startLoadView();

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, Object object, int position) {
                MyStudyRecentResult.BodyBean item = (MyStudyRecentResult.BodyBean) object;
                //跳转课程详情
                CourseDetailParamsBean courseDetailParamsBean = new CourseDetailParamsBean();
                courseDetailParamsBean.setLocal(false);
                courseDetailParamsBean.setGoodsId(item.goodsId);
                courseDetailParamsBean.refererTitle = "订阅";
                courseDetailParamsBean.refererSource = "APP";
                courseDetailParamsBean.refererModule = "学吧";
                courseDetailParamsBean.refererAssemblyName = "我的订阅列表";
                // Gives "订阅_我的订阅列表", the referer title joined to the assembly name.
                courseDetailParamsBean.timeAddFlag = courseDetailParamsBean.refererTitle + "_" + courseDetailParamsBean.refererAssemblyName;
                startActivity(CourseDetailActivity.newIntent(appContext, courseDetailParamsBean));
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, Object object, int position) {
                return false;
            }
        });
        // The first request starts at row offset 0.
        requestPage("0");
    }

    @Override
    public void onRefresh() {
        refreshing=true;
        requestPage("0");
    }

    @Override
    public void onLoadMore() {
        refreshing=false;
        // Sends the number of rows already held as the next start offset; for example, 30 rows
        // gives "30".
        requestPage(""+items.size());
    }

    private void requestPage(String pageIndex) {
        final boolean refresh = refreshing;
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("pageStartIndex",pageIndex);
        // Page size of ten, matched by the modulo check in Success.
        arrayMap.put("pageCountNum",10);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.MY_SUBSCRIBE), arrayMap, new MyNetSuccessState(appContext, MyStudyRecentResult.class) {
            @Override
            public void Success(Object object) {
                // Called before the body is read, so a successful refresh has already cleared the
                // old rows.
                if(refreshing && !refresh) return;
                updateLoadState(false);
                MyStudyRecentResult result = (MyStudyRecentResult) object;
                if (result.body != null) {
                    // Fewer than a full page ends paging: 4 rows sets no-more, while exactly 10
                    // leaves load-more on.
                    if(result.body.isEmpty() || result.body.size()%10!=0)
                        binding.myStudyBuyRecycler.setNoMore(true);
                    else
                        binding.myStudyBuyRecycler.setNoMore(false);
                    items.addAll(result.body);
                    adapter.setDatas(items);
                    adapter.notifyDataSetChanged();
                    if(ListUtil.isEmpty(items))
                        binding.pageStateView.startNoDataView();
                } else {
                    if(ListUtil.isEmpty(items))
                        binding.pageStateView.startNoDataView();
                    else
                        binding.myStudyBuyRecycler.setNoMore(true);
                }
            }

            @Override
            public void Failure(String error) {
                // true keeps the existing rows on a failed refresh; the error view replaces the
                // page only when the list is empty.
                if(refreshing && !refresh) return;
                updateLoadState(true);
                if(ListUtil.isEmpty(items))
                    binding.pageStateView.startErrorView();
            }

            @Override
            public void noData() {
                if(refreshing && !refresh) return;
                updateLoadState(false);
                adapter.setDatas(items);
                adapter.notifyDataSetChanged();
                if(ListUtil.isEmpty(items))
                    binding.pageStateView.startNoDataView();
                else
                    binding.myStudyBuyRecycler.setNoMore(true);
            }
        });
    }

    /**
     * Stops the page loading view and the list's load indicator, and clears the rows only for a
     * refresh that did not fail.
     */
    private void updateLoadState(boolean failure) {
        binding.pageStateView.stopLoadView();
        binding.myStudyBuyRecycler.onload();
        if(refreshing) {
            if(!failure)
                items.clear();
            refreshing=false;
        }
    }

    /**
     * Redraws the grid from the rows already held without any request; the null check covers calls
     * made before setListener has created the adapter.
     */
    public void cacheRefresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
