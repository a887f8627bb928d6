/*
 * Shows the user's favourited courses, fetched from the server in pages of ten, with
 * pull-to-refresh, load-more and a per-item favourite toggle. onCreate registers on EventBus and
 * configures the list; setListener creates the list and adapter and requests offset "0". onRefresh
 * and onLoadMore request offset 0 or the current item count, and the refreshing flag tells
 * onLoadComplete whether to drop the old items before the new page is appended. An
 * XB_CollectList_Refresh event with isRefresh true triggers onRefresh on the main thread. The
 * toggle callbacks post the goodsId and, on success, flip the item's isCollection flag in place.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.XB_CollectList_Refresh;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MyStudyRecentResult;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.FragmentEduMystudyCollectionBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.MyStudyCollectionAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemStudySingleDecoration;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStudyCollectionActivity extends ScreenClipBaseActivity implements XRecyclerView.LoadingListener {
    public FragmentEduMystudyCollectionBinding binding;
    /**
     * Accumulates every page loaded so far, and its size is the offset for the next page. It is
     * created in setListener.
     */
    public List<MyStudyRecentResult.BodyBean> collectionItems;
    public MyStudyCollectionAdapter adapter;
    /**
     * Set by onRefresh and cleared by onLoadMore or onLoadComplete; it marks that the request in
     * flight should replace the list rather than extend it.
     */
    public boolean refreshing;

    /**
     * Every network callback of loadCollections not overtaken by a refresh calls this first. After
     * a successful refresh, the old items are cleared so the new page replaces them; after a failed
     * refresh, they stay visible. The flag is reset either way.
     */
    private void onLoadComplete(boolean isFailure) {
        binding.pageStateView.stopLoadView();
        binding.myCollectionRecycler.onload();
        if (refreshing) {
            if (!isFailure)
                collectionItems.clear();
            refreshing = false;
        }
    }

    private void initView() {
        binding.collectTitle.setTitles(R.string.edu_sensor_my_study_collect)
                .setLineHidden(false);
        binding.myCollectionRecycler.setLayoutManager(new LinearLayoutManager(appContext));
        binding.myCollectionRecycler.addItemDecoration(new EduItemStudySingleDecoration(Util.dp2px(appContext, 15)));
        binding.myCollectionRecycler.setLoadingMoreEnabled(true);
        binding.myCollectionRecycler.setPullRefreshEnabled(true);
        binding.myCollectionRecycler.setLoadingListener(this);
    }


    /**
     * position indexes collectionItems; on success that item's isCollection becomes "1" and the
     * list redraws, and on failure the server's error text is toasted.
     */
    public final void postAddCollection(int position, String goodsId) {
        ArrayMap<String, Object> postArgs = new ArrayMap<>();
        postArgs.put("goodsId", goodsId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_ADD_COLLECTION), postArgs, new MyNetSuccessState(appContext, null) {
            @Override
            public void Success(Object resultBeanSingle) {
                ToastUtil.showToastShort(appContext, "收藏成功");
                collectionItems.get(position).isCollection = "1";
                adapter.notifyDataSetChanged();
                if (ListUtil.isEmpty(collectionItems))
                    binding.pageStateView.startNoDataView();
            }

            @Override
            public void noData() {

            }

            @Override
            public void Failure(String errorEvent) {
                ToastUtil.showToastShort(appContext, errorEvent);
            }

        });
    }

    /**
     * Mirror of postAddCollection that sets isCollection to "0" on success; the item stays in the
     * list.
     */
    public final void postCancelCollection(int position, String goodsId) {
        ArrayMap<String, Object> postArgs = new ArrayMap<>();
        postArgs.put("goodsId", goodsId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_REMOVE_COLLECTION), postArgs, new MyNetSuccessState(appContext, null) {
            @Override
            public void Success(Object resultBeanSingle) {
                ToastUtil.showToastShort(appContext, "已取消收藏");
                collectionItems.get(position).isCollection = "0";
                adapter.notifyDataSetChanged();
                if (ListUtil.isEmpty(collectionItems))
                    binding.pageStateView.startNoDataView();
            }

            @Override
            public void noData() {

            }

            @Override
            public void Failure(String errorEvent) {
                ToastUtil.showToastShort(appContext, errorEvent);
            }

        });
    }

    /**
     * p is the start index as a string, and the page size is fixed at 10.
     */
    public final void loadCollections(String p) {
        final boolean refresh = refreshing;
        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("pageStartIndex", p);
        body.put("pageCountNum", 10);//固定10
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.MYFAVORITE), body, new MyNetSuccessState(appContext, MyStudyRecentResult.class) {
            @Override
            public void Success(Object resultBeanSingle) {
                //先关了刷新
                if (refreshing && !refresh) return;
                onLoadComplete(false);
                MyStudyRecentResult bean = (MyStudyRecentResult) resultBeanSingle;
                if (bean.body != null) {
                    // A page size that is not a multiple of ten means the last page was reached: 7
                    // items sets no-more, while 10 leaves loading enabled. An empty non-null body
                    // also sets no-more.
                    if (bean.body.isEmpty() || bean.body.size() % 10 != 0)
                        binding.myCollectionRecycler.setNoMore(true);
                    else
                        binding.myCollectionRecycler.setNoMore(false);
                    collectionItems.addAll(bean.body);
                    adapter.setDatas(collectionItems);
                    adapter.notifyDataSetChanged();
                    if (ListUtil.isEmpty(collectionItems))
                        binding.pageStateView.startNoDataView();
                } else {
                    // A null body for the first page empties the list; for a later page with items
                    // already shown, it only stops further loading.
                    if (TextUtils.equals("0", p)) {
                        collectionItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (ListUtil.isEmpty(collectionItems))
                        binding.pageStateView.startNoDataView();
                    else
                        binding.myCollectionRecycler.setNoMore(true);
                }
            }

            @Override
            public void noData() {
                if (refreshing && !refresh) return;
                onLoadComplete(false);
                // Same first-page handling as a null body: offset "0" with no data shows the empty
                // state.
                if (TextUtils.equals("0", p)) {
                    collectionItems.clear();
                    adapter.notifyDataSetChanged();
                }
                if (ListUtil.isEmpty(collectionItems))
                    binding.pageStateView.startNoDataView();
                else
                    binding.myCollectionRecycler.setNoMore(true);
            }

            @Override
            public void Failure(String errorEvent) {
                // The error view replaces the content only when nothing is shown yet; otherwise
                // the loaded items stay.
                if (refreshing && !refresh) return;
                onLoadComplete(true);
                if (ListUtil.isEmpty(collectionItems))
                    binding.pageStateView.startErrorView();
            }

        });
    }

    /**
     * Redraws the current items without reloading them; the null check covers calls made before
     * setListener has created the adapter.
     */
    public void cacheRefresh() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentEduMystudyCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so it can start a refresh and touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(XB_CollectList_Refresh event) {
        if (event.isRefresh()) {
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of items already loaded, for example "20" after two full pages.
        refreshing = false;
        loadCollections(collectionItems.size() + "");
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        loadCollections("0");
    }


    /**
     * The loading view shown here is stopped by onLoadComplete when the first request answers,
     * whatever the outcome.
     */
    public void setListener() {
        collectionItems = new ArrayList<>();
        adapter = new MyStudyCollectionAdapter(appContext);
        binding.myCollectionRecycler.setAdapter(adapter);
        binding.pageStateView.startLoadView();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, RecyclerView.ViewHolder holder, Object data, int position) {
                MyStudyRecentResult.BodyBean bean = (MyStudyRecentResult.BodyBean) data;
                CourseDetailParamsBean detailParamsBean = new CourseDetailParamsBean();
                detailParamsBean.setLocal(false);
                detailParamsBean.setGoodsId(bean.goodsId);
                detailParamsBean.refererTitle = "收藏";
                detailParamsBean.refererSource = "APP";
                detailParamsBean.refererModule = "学吧";
                detailParamsBean.refererAssemblyName = "我的收藏列表";
                detailParamsBean.timeAddFlag = detailParamsBean.refererTitle + "_" + detailParamsBean.refererAssemblyName;
                startActivity(CourseDetailActivity.newIntent(appContext, detailParamsBean));
            }

            @Override
            public boolean onItemLongClick(View item, RecyclerView.ViewHolder holder, Object data, int position) {
                return false;
            }
        });
        // Toggle taps are forwarded with the row position and goodsId; the list is updated only
        // inside the post callbacks.
        adapter.setCollectionListener(new MyStudyCollectionAdapter.collectionListener() {
            @Override
            public void addCollection(int position, String goodsId) {
                postAddCollection(position, goodsId);
            }

            @Override
            public void cancelCollection(int position, String goodsId) {
                postCancelCollection(position, goodsId);
            }
        });
        // Initial load at offset "0"; refreshing is false here, so the result is appended to the
        // empty list.
        loadCollections("0");
    }

}
