/*
 * Lists a live channel's answers in a vertical RecyclerView, paged through a ListLoadDataHelper
 * that has this fragment as its observer. A load start arrives in onLoadStart, which posts the
 * viewer id and the channel id to the answer endpoint. Every outcome is handed back through
 * loadEnd, and non-empty batches reach onLoadEnd, which appends them to items and gives them to
 * the adapter. items also records whether anything has loaded, which decides between a refresh and
 * a first load when the page becomes visible, and whether an error or empty state may cover the
 * list.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LiveAnswerResult;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduLiveAnswerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.easefun.polyv.livecommon.ui.window.PLVBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class EduLiveAnswerFragment extends PLVBaseFragment implements ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<LiveAnswerResult.BodyBean>> {

    public RecyclerView recyclerView;
    public List<LiveAnswerResult.BodyBean> items;
    public LiveAnswerListAdapter adapter;
    public ListLoadDataHelper loadHelper;
    public PageStateView pageStateView;
    public String channelId;


    /**
     * Must be set before loading starts, because getData reads channelId for every request.
     */
    public void init(String channelId) {
        this.channelId = channelId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edu_live_answer, null);
        initView();
        return view;
    }

    public void initView() {
        items = new ArrayList<>();
        recyclerView = findViewById(R.id.rvLiveAnswerList);
        pageStateView=findViewById(R.id.pageStateView);
        loadHelper = new ListLoadDataHelper<>(1, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new EduLiveAnswerDecoration(ScreenUtils.dip2px(getContext(), 20.0F)));
        // The adapter starts empty and load-more is switched off, so answers are fetched only by
        // the helper's initData and refreshData calls.
        adapter = new LiveAnswerListAdapter(null);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        // Item clicks go to handleItemClick, whose body is empty, so taps have no effect.
        adapter.setOnItemClickListener((adapter1, view, position) -> handleItemClick(adapter1, view, position));
        recyclerView.setAdapter(adapter);
        // Starts the first fetch as soon as the view is built.
        loadHelper.initData();
    }

    public static void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible the answers are fetched again: held answers are
        // kept until the refresh returns data, while an empty list gets the loading view and a
        // fresh initial load.
        if (isVisibleToUser && loadHelper != null) {
            if (!ListUtil.isEmpty(items)) {
                loadHelper.refreshData();
            }else{
                pageStateView.startLoadView();
                loadHelper.initData();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onLoadStart(int pageIndex, ListLoadStatus listLoadStatus, Object customParam) {
        getData();
    }

    public void getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The channel id is wrapped in a JSON object and sent under "param" next to the viewer
            // id; a JSONException is only logged, leaving param without channelId.
            jsonObject.put("channelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("viewerId", UserInfoDataManager.getInstance(getContext()).getUserId());
        params.put("param", jsonObject);

        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_LIVE_ANSWER)
                , params
                , new MyNetSuccessState(LiveAnswerResult.class) {
                    @Override
                    public void Success(Object response) {
                        pageStateView.stopLoadView();
                        LiveAnswerResult result = (LiveAnswerResult) response;
                        loadHelper.loadEnd(result.body, false);
                    }

                    @Override
                    public void Failure(String message) {
                        // Failure and empty responses still end the load with no data, and the
                        // error or empty page appears only when nothing has loaded yet, so an
                        // earlier list stays visible.
                        pageStateView.stopLoadView();
                        loadHelper.loadEnd(null, false);
                        if (ListUtil.isEmpty(items)) {
                            pageStateView.startErrorView();
                        }
                    }

                    @Override
                    public void noData() {
                        pageStateView.stopLoadView();
                        loadHelper.loadEnd(null, false);
                        if (ListUtil.isEmpty(items)) {
                            pageStateView.startNoDataView();
                        }
                    }
                });
    }

    @Override
    public void onLoadEnd(List<LiveAnswerResult.BodyBean> dispatchListBeans, boolean isAddToLast, ListLoadStatus loadStatus, Object customParam1, Object customParam2) {
        // A null or empty batch changes nothing; otherwise items is replaced by this batch, which
        // the visibility and error checks use and the adapter shows.
        if (!ListUtil.isEmpty(dispatchListBeans)) {
            items.clear();
            items.addAll(dispatchListBeans);
            adapter.setNewData(dispatchListBeans);
        }

    }


}
