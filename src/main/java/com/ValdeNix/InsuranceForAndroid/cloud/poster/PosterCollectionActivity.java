/*
 * Lists the user's collected posters in a two-column grid with pull-to-refresh, paging and an edit
 * mode for removing several at once. Paging runs through ListLoadDataHelper: initData, refreshData
 * and loadMoreData lead to onLoadStart, which requests a page. onListLoaded passes that page to
 * loadHelper.loadEnd, which calls back onLoadEnd to merge it into posterList. posterList is shared
 * with the adapter, and in edit mode each item's isSelected flag together with the selectedCount
 * counter track the selection. Deleting posts the selected poster ids; on success those rows are
 * removed locally and edit mode ends. Outside edit mode a tap opens the poster detail and sends a
 * tracking event.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.HandleBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter.PosterIndexListAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.PosterLibSensorUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPosterCollectionNewBinding;
import com.ValdeNix.InsuranceForAndroid.view.poster.PosterItemCommonDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.home.sensor.PosterSensorBean;
import com.valdenix.net.beans.poster.PosterItemBean;
import com.valdenix.net.beans.poster.PosterListResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.jakewharton.rxbinding4.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PosterCollectionActivity extends HandleBaseActivity implements OnLoadMoreListener, ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<PosterItemBean>>, PageStateView.PageStateClickListener {

    public ActivityPosterCollectionNewBinding binding;


    /**
     * Built in initView over posterList; setNewInstance later passes the same list object, so
     * adapter.getData() and posterList stay one list.
     */
    public PosterIndexListAdapter adapter;

    //列表的item宽高
    public int itemWidth;

    /**
     * Computed once in initView from the screen width so that items keep a 168:260 width-to-height
     * ratio.
     */
    public int itemHeight;

    //当前选中的个数
    public int selectedCount;

    //是否是编辑状态
    public boolean editing;

    //列表的数据源
    public List<PosterItemBean> posterList = new ArrayList<>();

    //列表的数据加载处理器
    public ListLoadDataHelper<List<PosterItemBean>> loadHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定视图
        binding = ActivityPosterCollectionNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must come first, because setListener registers listeners on the adapter it
        // creates.
        initView();

        setListener();


    }

    public void setListener(){

        //页面返回
        RxView
                .clicks(binding.titleLeft)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onBackClick);

        //全选
        RxView
                .clicks(binding.tvSelectAll)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onSelectAllClick);

        //删除
        RxView
                .clicks(binding.tvDelete)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onDeleteClick);

        //小item点击事件
        adapter.setOnItemClickListener(this::onItemClick);

        //加载更多事件
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);

        //刷新事件
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadHelper.refreshData();
            }
        });

        // Starts at page 1 with this activity as the observer; initData issues the first load
        // through onLoadStart.
        loadHelper = new ListLoadDataHelper<>(1,this);

        loadHelper.initData();

    }

    /**
     * 返回栈
     * @param obj
     * @throws Throwable
     */
    public final void onBackClick(Unit obj) throws Throwable {
        onBackPressed();;
    }

    /**
     * 全选
     * @param obj
     * @throws Throwable
     */
    public final void onSelectAllClick(Unit obj) throws Throwable {
        // Works as a toggle: when every item is already selected it clears all, otherwise it
        // selects all. With an empty list both sides are 0, so it takes the clear branch and
        // nothing changes.
        if(selectedCount == posterList.size()){
            for(PosterItemBean itemBean : posterList){
                itemBean.isSelected  = false;
            }
            selectedCount = 0;

            binding.tvSelectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.poster_unselect_all,0,0,0);
        }else{
            for(PosterItemBean itemBean : posterList){
                itemBean.isSelected  = true;
            }
            selectedCount = posterList.size();

            binding.tvSelectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.poster_select_all,0,0,0);
        }
        // Full refresh, because every row's selection state may have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除
     * @param obj
     * @throws Throwable
     */
    public final void onDeleteClick(Unit obj) throws Throwable {
        deleteCollect();
    }

    /**
     * 事件点击事件
     * @param adapter
     * @param view
     * @param position
     */
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position){
        // In edit mode a tap flips that item's selection and keeps selectedCount in step. For
        // example, with 3 of 5 selected, a tap on an unselected item gives 4. The select-all icon
        // turns on only when the count reaches posterList.size().
        if(editing){
            if(posterList.get(position).isSelected){
                posterList.get(position).isSelected = false;
                selectedCount--;
            }else{
                posterList.get(position).isSelected = true;
                selectedCount++;
            }
            this.adapter.notifyItemChanged(position);

            //切换全选和全部按钮
            if(selectedCount == posterList.size()){

                binding.tvSelectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.poster_select_all,0,0,0);
            }else{
                binding.tvSelectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.poster_unselect_all,0,0,0);
            }

        }else{
            //判断访问权限
            if(isShowAuthDialog("2")){
                return;
            }

            // The detail page gets the item's posterId plus fixed type and referrer labels; the
            // tracking bean below uses the item's id field, which is separate from posterId.
            Bundle bundle = new Bundle();
            bundle.putString("id", posterList.get(position).posterId);
            bundle.putString("posterType","收藏");
            bundle.putString("refererTitle","海报收藏页");
            ActivityJumpUtil.openActivity(PosterCollectionActivity.this, PosterDetailActivity.class, bundle);

            //神策埋点信息
            PosterSensorBean posterSensorBean = new PosterSensorBean(appContext);
            posterSensorBean.relatedName = posterList.get(position).productName;
            posterSensorBean.relatedNo = posterList.get(position).productId;
            posterSensorBean.posterName = posterList.get(position).title;
            posterSensorBean.posterNo = posterList.get(position).id;
            posterSensorBean.posterType = "收藏";
            PosterLibSensorUtil.posterClick(appContext,posterSensorBean);
        }

    }

    /**
     * 切换编辑状态
     */
    public final void toggleEditMode(){
        // Leaving edit mode resets selectedCount to 0 and re-enables pull-to-refresh. Entering it
        // disables refresh, so a refresh can't replace the list during selection. Load-more is
        // switched off while editing and switched back on when editing ends.
        editing = ! editing;
        //设置编辑状态
        adapter.setIsEditing(editing);
        if(! editing){
            selectedCount = 0;
            //正常模式
            binding.tvTitleRight.setText("编辑");
            binding.rlEditPoster.setVisibility(View.GONE);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            binding.refreshLayout.setEnableRefresh(true);
        }else{
            //编辑模式中
            binding.tvTitleRight.setText("取消");
            binding.rlEditPoster.setVisibility(View.VISIBLE);
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            binding.refreshLayout.setEnableRefresh(false);
        }

    }

    /**
     * 删除改收藏
     */
    public void deleteCollect(){

        // With nothing selected no request is sent; only a toast is shown.
        if(selectedCount == 0){
            ToastUtil.showToastShort(appContext,"您还没有选择要删除的海报");
            return;
        }

        // Shows the loading overlay, which onDeleteSuccess stops.
        binding.pageStateView.startTranLoadView();


        ArrayMap<String, Object> map = new ArrayMap<>();
        // The list holds the posterId of each selected item, the same id that is passed to the
        // detail page.
        map.put("posterIdList",getDeletePosterList());

        // bindUntilEvent(DESTROY) disposes the request if the activity is destroyed first, so no
        // callback runs on a destroyed screen.
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .posterDeleteCollect(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleteSuccess,this::onDeleteFailure);

    }

    /**
     * 删除成功
     * @param baseResult
     * @throws Throwable
     */
    public final void onDeleteSuccess(BaseResult baseResult) throws Throwable {
        // Removes the deleted rows locally instead of reloading the list, then shows the server's
        // resp_msg.
        binding.pageStateView.stopLoadView();
        //刷新当前数据
        deleteItemFresh();

        ToastUtil.showToastShort(appContext,baseResult.resp_msg);
    }

    /**
     * 删除失败
     * @param throwable
     * @throws Throwable
     */
    public final void onDeleteFailure(Throwable throwable) throws Throwable {
        binding.pageStateView.stopLoadView();
        ToastUtil.showToastShort(appContext,"取消收藏失败，请稍后再试");
    }

    @Override
    public void onLoadStart(int currentPage, ListLoadStatus loadStatus, Object extraLoadParam) {
        // Only currentPage is used for the request; the load status and extra parameter are
        // ignored here.
        requestData(currentPage);
    }

    /**
     * 请求列表数据
     */
    public void requestData(int currentPage){

        ArrayMap<String, Object> map = new ArrayMap<>();
        // Values are sent as strings, and the page size is fixed at 10 items.
        map.put("pageNum",String.valueOf(currentPage));
        map.put("pageSize","10");

        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .posterCollectList(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->onListLoaded(currentPage,result),this::showListError);

    }

    /**
     * 数据加载成功
     * @param result
     */
    public final void onListLoaded(int currentPage,PosterListResult result) throws Throwable {
        //数据获取结束
        binding.pageStateView.stopLoadView();

        // hasLoadMore is evaluated before loadEnd merges the page, so on later pages
        // adapter.getData() still holds only the earlier pages.
        loadHelper.loadEnd(result.datas.list,hasLoadMore(currentPage == 1,result.datas.list,result.datas.total));
    }

    /**
     * 加载数据失败
     * @param e
     * @throws Throwable
     */
    private void showListError(Throwable e) throws Throwable {
        // Shows the error view; its retry goes to reload, which refreshes the list through
        // loadHelper.
        if(binding.refreshLayout.isRefreshing()){
            binding.refreshLayout.finishRefresh();
        }
        adapter.getLoadMoreModule().loadMoreFail();
        binding.pageStateView.startErrorView();
    }

    @Override
    public void onLoadEnd(List<PosterItemBean> posterItemBeanList, boolean hasMore, ListLoadStatus loadStatus, Object extraLoadParam, Object extraInitParam) {
        //停止刷新动画
        if(binding.refreshLayout.isRefreshing()){
            binding.refreshLayout.finishRefresh();
        }
        //更多请求
        if(loadStatus == ListLoadStatus.LOAD_MORE){
            // Load-more appends to a list that already has items; if the list is still empty, the
            // new page becomes the list and is given to the adapter as a new instance.
            if(!ListUtil.isEmpty(posterList)){
                //追加之前
                if(!ListUtil.isEmpty(posterItemBeanList)){
                    posterList.addAll(posterItemBeanList);
                    adapter.notifyDataSetChanged();
                }
            }else{
                if(!ListUtil.isEmpty(posterItemBeanList)){
                    posterList = posterItemBeanList;
                    adapter.setNewInstance(posterList);
                }
            }
        } else{
            //下拉刷新或者第一次请求
            if(!ListUtil.isEmpty(posterItemBeanList)){
                posterList =  posterItemBeanList;
                adapter.setNewInstance(posterList);

                //初始化编辑按钮点击事件
                RxView
                        .clicks(binding.tvTitleRight)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(this::onEditClick);

            }else{
                binding.pageStateView.startNoDataView();
            }
        }

        //是否需要继续请求下一页数据
        if(!hasMore){
            // loadMoreEnd stops further paging, while loadMoreComplete lets the adapter call
            // onLoadMore again when the user reaches the end.
            adapter.getLoadMoreModule().loadMoreEnd();
        }else{
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * 编辑按钮点击事件
     * @param obj
     * @throws Throwable
     */
    public final void onEditClick(Unit obj) throws Throwable {
        toggleEditMode();
    }

    public void filterResult(List<PosterItemBean> list){
        //过滤掉不是正常状态的海报
        Iterator<PosterItemBean> iterator = list.iterator();
        while(iterator.hasNext()){
            if(!TextUtils.equals(iterator.next().status,"1")){
                iterator.remove();
            }
        }
    }

    /**
     * 移除选中的条目并刷新列表
     */
    public void deleteItemFresh(){
        // Removing through the iterator drops the selected items without a
        // ConcurrentModificationException.
        Iterator<PosterItemBean> iterator = posterList.iterator();
        while(iterator.hasNext()){
            if(iterator.next().isSelected){
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();

        // When nothing is left, the edit button is detached and the empty page is shown.
        if(ListUtil.isEmpty(posterList)){
            //清空编辑按钮的点击事件
            binding.tvTitleRight.setOnClickListener(null);
            //展示空白页面
            binding.pageStateView.startNoDataView();
        }

        // Flips edit mode; after a delete made in edit mode this returns to normal mode and zeroes
        // selectedCount.
        toggleEditMode();

    }

    /**
     * 获取当前选中的条目，删除页面的信息
     * @return
     */
    public List<String> getDeletePosterList(){
        // Collects the posterId of every selected item in list order; if nothing is selected the
        // list is empty, though deleteCollect returns before reaching this call.
        List<String> ids = new ArrayList<>();
        for(PosterItemBean itemBean : posterList){
            if(itemBean.isSelected){
                ids.add(itemBean.posterId);
            }
        }
        return ids;
    }

    /**
     * 列表是否有更多的数据
     * @param isFirstPage 是否是请求的第一页
     * @param loadedDataList 当前加载的列表数据
     * @param total 服务器返回数据条数
     */
    public boolean hasLoadMore(boolean isFirstPage, List<PosterItemBean> loadedDataList, int total){
        // A null or empty page counts as 0. Example: a first page of 10 with total 25 gives 10 <
        // 25, so there is more to load. On the third page the adapter holds 20 and 5 arrive; 25 <
        // 25 is false, so paging ends.
        int loadSize = ListUtil.isEmpty(loadedDataList) ? 0 : loadedDataList.size();
        if(isFirstPage){
            return loadSize < total;
        }else{
            return adapter.getData().size() + loadSize < total;
        }

    }

    @Override
    public void onLoadMore() {
        // Called by the adapter's load-more module; the next page is requested through loadHelper
        // and arrives via onLoadStart.
        loadHelper.loadMoreData();
    }

    @Override
    public void reload() {
        loadHelper.refreshData();
    }

    public void initView(){
        //计算列表中item的宽高
        itemWidth = (ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext,40))/2;
        itemHeight = (int) ((itemWidth/168.0f) * 260);

        //初始化列表组件
        binding.rvCollectPoster.setLayoutManager(new GridLayoutManager(appContext,2));

        binding.rvCollectPoster.addItemDecoration(new PosterItemCommonDecoration(
                ScreenUtils.dip2px(appContext,15),
                ScreenUtils.dip2px(appContext,5),
                ScreenUtils.dip2px(appContext,15),
                ScreenUtils.dip2px(appContext,10)));

        // The adapter shares posterList and receives the computed item size.
        adapter = new PosterIndexListAdapter(posterList,itemWidth,itemHeight);
        binding.rvCollectPoster.setAdapter(adapter);

    }
}
