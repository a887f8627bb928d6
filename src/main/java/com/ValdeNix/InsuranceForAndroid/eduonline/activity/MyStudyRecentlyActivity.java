/*
 * Shows the user's recently studied courses as a two-column grid that loads ten rows at a time
 * from the edu recent-play endpoint, with pull-to-refresh and load-more. onCreate sets up the
 * list, then creates the shared row list and adapter, wires item clicks and requests offset 0.
 * Every response not overtaken by a refresh first passes through updateLoadState, which stops the
 * loading indicators and, after a successful refresh, empties the list so new rows replace the old
 * ones instead of being appended. The refreshing flag is the only state linking the list callbacks
 * to the network callback.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.ValdeNix.InsuranceForAndroid.databinding.FragmentEduMystudyLastBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.MyStudyRecentlyAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemStudyDoubleDecoration;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.valdenix.baselibrary.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class MyStudyRecentlyActivity extends ScreenClipBaseActivity implements XRecyclerView.LoadingListener{

    public FragmentEduMystudyLastBinding binding;

    public List<MyStudyRecentResult.BodyBean> recentItems;
    public MyStudyRecentlyAdapter adapter;

    /**
     * Set only by onRefresh and read once by updateLoadState, which resets it whether the request
     * succeeds or fails.
     */
    public boolean refreshing;//用于记录首页刷新

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =FragmentEduMystudyLastBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView installs the layout manager and loading listener; setListener then attaches the
        // adapter and starts the first request.
        initView();
        setListener();
    }

    private void initView() {
        binding.recentlyTitle.setTitles(R.string.edu_sensor_my_study_recently).setLineHidden(false);
        binding.myStudyRecentlyRecycler.setLayoutManager(new GridLayoutManager(appContext, 2));
        binding.myStudyRecentlyRecycler.addItemDecoration(new EduItemStudyDoubleDecoration(Util.dp2px(appContext, 15f), Util.dp2px(appContext, 10f)));
        binding.myStudyRecentlyRecycler.setLoadingMoreEnabled(true);
        binding.myStudyRecentlyRecycler.setPullRefreshEnabled(true);
        binding.myStudyRecentlyRecycler.setLoadingListener(this);
    }

    private void setListener() {
        // The adapter is handed this same list, so appending to or clearing it here changes what
        // the grid shows after the next notify.
        recentItems = new ArrayList<>();
        adapter =new MyStudyRecentlyAdapter(this);
        binding.myStudyRecentlyRecycler.setAdapter(adapter);
        adapter.setDatas(recentItems);
        adapter.notifyDataSetChanged();
        // The full-page loading view stays up until the first callback reaches updateLoadState.
        binding.pageStateView.startLoadView();

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, Object object, int position) {
                MyStudyRecentResult.BodyBean item = (MyStudyRecentResult.BodyBean) object;
                CourseDetailParamsBean courseDetailParamsBean = new CourseDetailParamsBean();
                courseDetailParamsBean.setLocal(false);
                courseDetailParamsBean.setGoodsId(item.goodsId);
                //如果是专辑
                String sortNum =null;
                // Looks for the media entry whose courseId matches the item's; with no break the
                // last match wins, and sortNum stays null when the list is empty or nothing
                // matches.
                if(!ListUtil.isEmpty(item.mediaIdList)) {
                    for(int i=0;i<item.mediaIdList.size();i++) {
                        if(TextUtils.equals(item.mediaIdList.get(i).courseId,item.courseId))
                            sortNum=item.mediaIdList.get(i).sort;
                    }
                }
                courseDetailParamsBean.setAlbumItemSort(sortNum);
                courseDetailParamsBean.refererTitle = "历史";
                courseDetailParamsBean.refererSource = "APP";
                courseDetailParamsBean.refererModule = "学吧";
                courseDetailParamsBean.refererAssemblyName = "观看历史列表";
                // Joins title and assembly name, giving "历史_观看历史列表".
                courseDetailParamsBean.timeAddFlag = courseDetailParamsBean.refererTitle + "_" + courseDetailParamsBean.refererAssemblyName;
                startActivity(CourseDetailActivity.newIntent(appContext, courseDetailParamsBean));
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, Object object, int position) {
                return false;
            }
        });
        // The first page starts at offset 0.
        requestRecentPage("0");
    }

    @Override
    public void onRefresh() {
        refreshing=true;
        requestRecentPage("0");
    }

    @Override
    public void onLoadMore() {
        refreshing=false;
        // The start index is a row offset, not a page number: with 20 rows already shown,
        // load-more asks for "20".
        requestRecentPage(""+recentItems.size());
    }

    public final void requestRecentPage(String pageIndex) {
        final boolean refresh = refreshing;
        ArrayMap<String,Object>arrayMap = new ArrayMap<>();
        arrayMap.put("pageStartIndex",pageIndex);
        // Ten rows per request; the size check in Success depends on this number.
        arrayMap.put("pageCountNum",10);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.RECENTERPLAY), arrayMap, new MyNetSuccessState(appContext,MyStudyRecentResult.class){
            @Override
            public void Success(Object object) {
                // Runs before the result is read, so a successful refresh clears the old rows
                // before the new page is added.
                if(refreshing && !refresh) return;
                updateLoadState(false);
                MyStudyRecentResult result = (MyStudyRecentResult) object;
                if(!ListUtil.isEmpty(result.body)) {
                    // A page that is not a multiple of ten is treated as the last one; for
                    // example, 7 rows turns load-more off, while a full 10 keeps it on.
                    if(result.body.size()%10!=0)
                        binding.myStudyRecentlyRecycler.setNoMore(true);
                    else
                        binding.myStudyRecentlyRecycler.setNoMore(false);
                    recentItems.addAll(result.body);
                    adapter.setDatas(recentItems);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page shows the no-data view only when nothing has been loaded
                    // before; rows that are already shown stay.
                    if(ListUtil.isEmpty(recentItems))
                        binding.pageStateView.startNoDataView();
                }
            }

            @Override
            public void Failure(String error) {
                // Passing true means a failed refresh keeps the current rows, and the error view
                // is shown only when the list is empty.
                if(refreshing && !refresh) return;
                updateLoadState(true);
                if(ListUtil.isEmpty(recentItems))
                    binding.pageStateView.startErrorView();
            }
            @Override
            public void noData() {
                if(refreshing && !refresh) return;
                updateLoadState(false);
                if(ListUtil.isEmpty(recentItems))
                    binding.pageStateView.startNoDataView();
                else
                    binding.myStudyRecentlyRecycler.setNoMore(true);
            }
        });
    }

    /**
     * Stops both the page loading view and the list's refresh or load-more indicator; the list is
     * cleared only when a refresh succeeds.
     */
    private void updateLoadState(boolean failure) {
        binding.pageStateView.stopLoadView();
        binding.myStudyRecentlyRecycler.onload();
        if(refreshing) {
            if(!failure) {
                recentItems.clear();
                adapter.notifyDataSetChanged();
            }
            refreshing=false;
        }
    }

}
