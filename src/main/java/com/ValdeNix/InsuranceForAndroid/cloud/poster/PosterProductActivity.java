/*
 * Shows one product's posters as a paged two-column grid and, when a first or refreshed load
 * returns no posters, shows a QR code of the share link that can be saved to the album instead.
 * onCreate reads the intent extras, initView builds the grid and adapter, and setListener wires
 * the callbacks and then starts ListLoadDataHelper, which drives every load. Each load runs
 * onLoadStart, then requestData, then handleProductResult, then loadDataHelper.loadEnd, and ends
 * in onLoadEnd, which merges the page into posterItems. The click handler reads posterItems by
 * adapter position, so that list and the adapter's data have to stay the same list.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ValdeNix.InsuranceForAndroid.cloud.base.HandleBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter.PosterIndexListAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.PosterLibSensorUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPosterProductBinding;
import com.ValdeNix.InsuranceForAndroid.view.poster.PosterItemCommonDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.beans.home.sensor.PosterSensorBean;
import com.valdenix.net.beans.poster.PosterItemBean;
import com.valdenix.net.beans.poster.ProductItemResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 产品海报
 */
public class PosterProductActivity extends HandleBaseActivity implements
        OnLoadMoreListener, ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<PosterItemBean>>, PageStateView.PageStateClickListener {

    public ActivityPosterProductBinding binding;

    /**
     * Created at the end of setListener, after the refresh and load-more callbacks that use it are
     * already registered; it starts at page 1 and routes results back through onLoadStart and
     * onLoadEnd.
     */
    public ListLoadDataHelper loadDataHelper;

    public int itemWidth;
    public int itemHeight;
    public PosterIndexListAdapter adapter;
    /**
     * Handed to the adapter and later replaced by the loaded list, so the adapter and the click
     * handler index the same items.
     */
    public List<PosterItemBean> posterItems = new ArrayList<>();

    /**
     * Taken from the "id" extra and sent as productId on every page request.
     */
    public String productId;
    public String shareUrl;
    /**
     * 是否是保险计划书分享流程
     */
    public String planShareFlag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPosterProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        productId = getIntent().getStringExtra("id");
        planShareFlag = getIntent().getStringExtra("isPlanShare");
        shareUrl = getIntent().getStringExtra("shareUrl");
        initView();
        setListener();
    }

    public void initView() {
        // Splits the screen width, minus 40dp of gaps, between two columns; with a 1080px screen
        // and 40dp equal to 120px, each item is (1080 - 120) / 2 = 480px wide.
        itemWidth = (ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 40)) / 2;
        // Keeps a 168:260 ratio, so a 480px width gives 480 / 168 * 260 = 742.86, truncated to
        // 742px.
        itemHeight = (int) (itemWidth / 168f * 260f);

        binding.rvPublicPoster.setLayoutManager(new GridLayoutManager(appContext, 2));
        binding.rvPublicPoster.addItemDecoration(new PosterItemCommonDecoration(ScreenUtils.dip2px(appContext, 15), ScreenUtils.dip2px(appContext, 5), ScreenUtils.dip2px(appContext, 15),
                ScreenUtils.dip2px(appContext, 10)));
        adapter = new PosterIndexListAdapter(posterItems, itemWidth, itemHeight);
        binding.rvPublicPoster.setAdapter(adapter);
        // Load-more on the adapter calls onLoadMore when the list scrolls to its end.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);

    }

    public void setListener() {
        binding.pageStateView.setPageStateClickListener(this);

        binding.titleLeft.setOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onPosterItemClick(adapter, view, position);
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1 through the helper; handleProductResult
                // stops the refresh animation.
                loadDataHelper.refreshData();
            }
        });
        loadDataHelper = new ListLoadDataHelper(1, this);
        // Starts the first load, which ends up in onLoadStart and requestData(1).
        loadDataHelper.initData();
    }

    /**
     * Removes, in place, every item whose status is not "1", so the list passed in must be
     * mutable.
     */
    public void filterResult(List<PosterItemBean> list) {
        //只保留状态为"1"的海报
        for (Iterator<PosterItemBean> it = list.iterator(); it.hasNext(); ) {
            PosterItemBean itemBean = it.next();
            if (!TextUtils.equals("1", itemBean.status)) {
                it.remove();
            }
        }
    }

    /**
     * @return 是否有下一页数据
     */
    public boolean hasLoadMore(boolean isFirstPage, List<PosterItemBean> data, int totalCount) {
        // Counts the raw page before filtering, because onLoadEnd filters only after this result
        // is computed.
        int count = ListUtil.isEmpty(data) ? 0 : data.size();
        if (isFirstPage) {
            // On page 1 the page is the only data so far; 10 items with total 25 means more pages
            // remain.
            return count < totalCount;
        } else {
            //需叠加已加载的数据后与总数比较
            return count > 0 && adapter.getData().size() + count < totalCount;
        }
    }

    @Override
    public void onLoadStart(int page, ListLoadStatus who, Object extraMessage) {
        // The helper supplies the page number, so the request needs no paging state of its own.
        requestData(page);
    }

    @Override
    public void onLoadEnd(List<PosterItemBean> data, boolean hasNext, ListLoadStatus who, Object loadStartExtra, Object loadEndExtra) {
        if (!ListUtil.isEmpty(data)) {
            filterResult(data);
        }

        // Load-more appends to the current list; refresh and the first load replace it.
        if (who == ListLoadStatus.LOAD_MORE) {

            // With items already shown, new ones are appended to the same list the adapter holds,
            // and an empty page leaves the grid unchanged.
            if (!ListUtil.isEmpty(posterItems)) {
                if (!ListUtil.isEmpty(data)) {
                    posterItems.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (!ListUtil.isEmpty(data)) {
                    // If nothing is shown yet, the page becomes the list itself, so later appends
                    // also reach the adapter.
                    posterItems = data;
                    adapter.setNewInstance(posterItems);
                }
            }

        } else {
            if (!ListUtil.isEmpty(data)) {
                posterItems = data;
                adapter.setNewInstance(posterItems);
            } else {
                // An empty first page or refresh switches to the QR code view, or to the no-data
                // view when there is no share URL.
                showShareQrCode();
            }


        }
        // Ending load-more stops further onLoadMore calls; completing it lets the next scroll to
        // the end load another page.
        if (!hasNext) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }


    @Override
    public void onLoadMore() {
        loadDataHelper.loadMoreData();

    }

    /**
     * 请求数据
     */
    public void requestData(int page) {
        // The product id is nested under "param", and the paging fields sit beside it at the top
        // level.
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("productId", productId);

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageNum", String.valueOf(page));
        // Fixed page size of 10; hasLoadMore compares the running count against the server's
        // total.
        params.put("pageSize", "10");
        params.put("param", paramsMap);

        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext).posterProductList(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    handleProductResult(page, result);
                }, throwable -> {
                    handleProductError(throwable);
                });
    }

    private void handleProductResult(int page, ProductItemResult result) throws Throwable {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        // Lifts the error view a failed load left; an empty page shows its own state in onLoadEnd.
        binding.pageStateView.stopLoadView();

        binding.tvProductTitle.setText(result.datas.productName);
        // The page list and the hasNext flag go to the helper, which passes both on to onLoadEnd.
        loadDataHelper.loadEnd(result.datas.page.list, hasLoadMore(page == 1, result.datas.page.list, result.datas.page.total));
    }

    private void handleProductError(Throwable t) throws Throwable {
        // Any request failure replaces the page with the error view; its reload button leads back
        // to reload.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        adapter.getLoadMoreModule().loadMoreFail();
        binding.pageStateView.startErrorView();
    }

    @Override
    public void reload() {
        // Retrying from the error view restarts at page 1, the same as pull-to-refresh.
        loadDataHelper.refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onPosterItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Returns without opening anything when isShowAuthDialog("2") returns true.
        if (isShowAuthDialog("2")) return;

        //区分正常的产品详情分享还是保险计划书分享筛选进来的产品详情
        if (TextUtils.equals("1", planShareFlag)) {
            // Only for the plan-share flow ("isPlanShare" equal to "1") is shareUrl passed on, and
            // the detail screen is PosterProductDetailActivity.
            Bundle bundle = new Bundle();
            bundle.putString("id", posterItems.get(position).id);
            bundle.putString("posterType", "产品");
            bundle.putString("refererTitle", "产品海报列表页");
            bundle.putString("shareUrl", shareUrl);
            ActivityJumpUtil.openActivity(PosterProductActivity.this, PosterProductDetailActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", posterItems.get(position).id);
            bundle.putString("posterType", "产品");
            bundle.putString("refererTitle", "产品海报列表页");
            ActivityJumpUtil.openActivity(PosterProductActivity.this, PosterDetailActivity.class, bundle);
        }
        //海报点击埋点
        PosterSensorBean posterSensorBean = new PosterSensorBean(appContext);
        // The same clicked item fills the analytics event, so position must still be valid in
        // posterItems here.
        posterSensorBean.relatedName = posterItems.get(position).productName;
        posterSensorBean.relatedNo = posterItems.get(position).productId;
        posterSensorBean.posterName = posterItems.get(position).title;
        posterSensorBean.posterNo = posterItems.get(position).id;
        posterSensorBean.posterType = "产品";
        PosterLibSensorUtil.posterClick(appContext, posterSensorBean);
    }


//-----------------------------------显示二维码相关---------------------------------------------------

    /**
     * 没有数据时生成二维码直接展示
     */
    private void showShareQrCode() {
        // Without a share URL there is nothing to encode, so the no-data view is shown.
        if (TextUtils.isEmpty(shareUrl)) {
            binding.pageStateView.startNoDataView();
        } else {
            // The loading view is stopped first so the QR area below it becomes visible.
            binding.pageStateView.stopLoadView();
            //生成二维码
            Bitmap bitmapQrCode = BitmapUtil.createQRBitmap(UrlManager.appShareParams(appContext, shareUrl),
                    ScreenUtils.dip2px(appContext, 100), ScreenUtils.dip2px(appContext, 100), 1);
            // The 100dp square bitmap encodes the share URL as extended by
            // UrlManager.appShareParams.
            binding.ivQrCode.setImageBitmap(bitmapQrCode);
            //显示二维码区域
            binding.rlNoDataQrCode.setVisibility(View.VISIBLE);
            //显示右边的保存按钮
            binding.tvTitleRight.setText("保存");
            // The title's right button is only labeled and wired here, so saving exists only in
            // the QR code state.
            binding.tvTitleRight.setOnClickListener(view -> savePoster(view));
        }
    }

    /**
     * 保存海报事件方法
     *
     * @param view 被点击的保存按钮
     */
    private void savePoster(View view) {
        BasePermissionsEnum[] bpes = {BasePermissionsEnum.SAVE_IMAGE_TO_ALBUM};
        // The save runs only after the album permission is granted; a denial does nothing.
        permissionUtils.requestEachCombined(bpes, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                binding.pageStateView.startTranLoadView();
                // Captures rlSaveBitmap as it is drawn, so the QR code must already be set; a
                // failure is only printed and the loading view still closes.
                try {
                    PartitionStoragePublicUtil.saveBitmap(appContext, BitmapUtil.createViewBitmap(binding.rlSaveBitmap), null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                binding.pageStateView.stopLoadView();
            }

            @Override
            public void onFail() {
            }
        });
        // Reports the click to analytics whether or not permission is granted.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
