/*
 * Shows two paged, pull-to-refresh material lists (a picture-group list and a plan/product list)
 * and loads their pages over HTTP. An indicator selection clears both cached lists and hands the
 * chosen index to an external listener, which then sets category, selectId or source values and
 * starts a load. Refresh and load-more from either recycler view route by category: the two
 * insurance categories go to reviewPage, everything else to getMaterialContent. Both loaders share
 * pageNum and the single call field, and feed their results through refreshView or
 * refreshImageView. They then run noData, which swaps in the shared empty or error view.
 */
package com.velrovio.screen.ui.fragment;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.velrovio.screen.R;
import com.velrovio.screen.base.AIBaseActivity;
import com.velrovio.screen.bean.MaterialGroupBean;
import com.velrovio.screen.bean.MaterialGroupListBean;
import com.velrovio.screen.bean.kb.KbPageBean;
import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.http.NetArrayListResultListener;
import com.velrovio.screen.http.NetResultListener;
import com.velrovio.screen.ui.fragment.adapter.MaterialChildAdapter;
import com.velrovio.screen.ui.fragment.adapter.ProductMaterialAdapter;
import com.velrovio.screen.utils.Constant;
import com.velrovio.screen.utils.ListUtil;
import com.velrovio.screen.utils.ScreenApi;
import com.velrovio.screen.utils.StringUtils;
import com.velrovio.screen.utils.Utils;
import com.velrovio.screen.utils.cache.PreferenceManager;
import com.velrovio.screen.view.AIPageStateView;
import com.velrovio.screen.view.indicator.Indicator;
import com.velrovio.screen.view.recyclerview.AIBaseRecyclerViewAdapter;
import com.velrovio.screen.view.recyclerview.AIXRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AIMaterialGroupView implements AIXRecyclerView.LoadingListener {

    /**
     * Held weakly so this helper does not keep the activity alive; every use tolerates get()
     * returning null, falling back to an empty message string.
     */
    private final WeakReference<AIBaseActivity> mActivityRef;
    private final Indicator indicatorView;
    private final AIXRecyclerView recyclerView;
    private final AIXRecyclerView recyclerViewH5;
    private final AIPageStateView childParentView;
    private AIPageStateView parentStatusView;
    private List<MaterialGroupListBean> materialList;
    private List<KbPageBean> planList;
    /**
     * One-based page counter shared by both request paths; onRefresh resets it to 1 and onLoadMore
     * increments it before the request is sent.
     */
    private int pageNum = 1;
    public static final int pageSize = 10;
    private String category;
    private ProductMaterialAdapter productMaterialAdapter;
    private AIBaseRecyclerViewAdapter.OnItemClickListener h5ItemClick;
    private MaterialChildAdapter childAdapter;
    private AIBaseRecyclerViewAdapter.OnItemClickListener changeViewListener;
    private String sourceId;
    private int sourceType;
    private boolean isSearch;
    /**
     * Only the most recently started request is kept, so cancelRequest can cancel just that one.
     */
    private Call call;

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public static int getPageSize() {
        return pageSize;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public AIMaterialGroupView(AIBaseActivity aiBaseActivity, Indicator indicatorView, AIXRecyclerView recyclerView, AIXRecyclerView recyclerViewH5, AIPageStateView childParentView, AIPageStateView parentView) {
        this(aiBaseActivity, indicatorView, recyclerView, recyclerViewH5, childParentView, parentView, true);
    }

    public AIMaterialGroupView(AIBaseActivity aiBaseActivity, Indicator indicatorView, AIXRecyclerView recyclerView, AIXRecyclerView recyclerViewH5, AIPageStateView childParentView, AIPageStateView parentView, boolean clickable) {
        super();
        this.mActivityRef = new WeakReference<>(aiBaseActivity);
        this.indicatorView = indicatorView;
        this.recyclerView = recyclerView;
        this.childParentView = childParentView;
        this.recyclerViewH5 = recyclerViewH5;
        this.parentStatusView = parentView;
        // Both recycler views register this object as their loading listener, so a pull on either
        // one runs the same category-based routing in onRefresh and onLoadMore.
        indicatorView.setCurrentItem(0, true);
        indicatorView.setItemClickable(clickable);
        iniOnItemSelectedListener();
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);

        recyclerViewH5.setPullRefreshEnabled(true);
        recyclerViewH5.setLoadingMoreEnabled(true);
        recyclerViewH5.setLoadingListener(this);

    }

    private void iniOnItemSelectedListener() {
        // The lists are cleared before the callback so the load it triggers starts from empty
        // data; with no listener set, the lists are left untouched.
        indicatorView.setOnItemSelectListener((view, index, subIndex) -> {

            if (onIndicatorItemClickListener != null) {
                planList = null;
                materialList = null;
                onIndicatorItemClickListener.onItemSelected(index, subIndex);
            }
        });
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener onIndicatorItemClickListener) {
        this.onIndicatorItemClickListener = onIndicatorItemClickListener;
    }

    private OnIndicatorItemClickListener onIndicatorItemClickListener;

    public interface OnIndicatorItemClickListener {
        void onItemSelected(int index, int subIndex);
    }

    /**
     * Acts only when the given list is empty. It then clears both lists and both adapters, so
     * whichever list was visible is emptied before the no-data view is shown.
     */
    private void noData(List<?> list) {
        if (ListUtil.isEmpty(list)) {
            materialList = null;
            planList = null;
            refreshView(planList);
            refreshImageView(materialList);
            String msg = mActivityRef.get() == null ? "" : mActivityRef.get().getString(R.string.no_data_ts);
            childParentView.startTranNoDataView(msg);
        }
    }

    private void netError(List<?> list) {
        // Rolls back the increment made by onLoadMore, so the next load-more retries the failed
        // page. For example, a failed page 3 leaves pageNum at 2 and a failed page 2 leaves it at
        // 1; page 1 stays.
        if (pageNum > 1) {
            pageNum--;
        }
        // Existing rows stay on screen when a later page fails; the error view replaces the list
        // only when nothing has been loaded.
        if (ListUtil.isEmpty(list)) {
            materialList = null;
            planList = null;
            refreshView(planList);
            refreshImageView(materialList);
            String msg = mActivityRef.get() == null ? "" : mActivityRef.get().getString(R.string.error_ts);
            childParentView.startTranErrorView(msg);
        }
    }

    public void getMaterialContent() {
        ArrayMap<String, Object> bodyMap = new ArrayMap<>();
        bodyMap.put("categoryId", category);
        bodyMap.put("sourceId", sourceId);
        bodyMap.put("sourceType", sourceType);
        bodyMap.put("pageNum", pageNum);
        bodyMap.put("pageSize", pageSize);
        // On a cancelled request onFail skips all UI work, so cancelRequest does not flash the
        // error view.
        call = AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/picture/group/list"), bodyMap, new NetResultListener<MaterialGroupBean>() {
            @Override
            public void onFail(String msg, boolean cancel) {
                if (!cancel) {
                    recyclerView.onload();
                    childParentView.stopLoadView();
                    netError(materialList);
                }
            }

            @Override
            public void onNoData() {
                stopLoading();
                if (pageNum > 1) {
                    pageNum--;
                }
                noData(materialList);
            }

            @Override
            public void onSuccess(MaterialGroupBean res) {
                stopLoading();
                if (res == null) return;
                List<MaterialGroupListBean> list = res.getList();
                // Page 1 adopts the response list itself; later pages append into it. With
                // materialList null on a later page, that page's rows are not kept.
                if (pageNum == 1) {
                    materialList = list;
                } else if (ListUtil.isNotEmpty(list) && materialList != null) {
                    materialList.addAll(list);
                }
                refreshImageView(materialList);
                // The "no more" footer appears only past the first page when the server reports no
                // next page. For example, pageNum 3 with hasNextPage false gives setNoMore(true),
                // while pageNum 1 always gives false.
                recyclerView.setNoMore(!res.hasNextPage && pageNum != 1);
                noData(materialList);
            }

        }, MaterialGroupBean.class);

    }

    public void refreshImageView(List<MaterialGroupListBean> list) {
        if (parentStatusView != null) {
            parentStatusView.stopLoadView();
        }
        // The adapter is created on first use, and the click listener is attached only then.
        // Calling setChangeViewListener after the first refresh does not reach the existing
        // adapter.
        if (childAdapter == null) {
            childAdapter = new MaterialChildAdapter(list, R.layout.ai_item_child_material, mActivityRef.get());
            recyclerView.setAdapter(childAdapter);
            childAdapter.setOnItemClickListener(changeViewListener);
        } else {
            childAdapter.setDatas(list);
            childAdapter.notifyDataSetChangeds(R.layout.ai_item_child_material);
        }
    }

    public void cancelRequest() {
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // The two insurance category constants are served by reviewPage; any other category,
        // including null, loads picture groups.
        if (TextUtils.equals(category, Constant.INSURANCE_SCHEME) || TextUtils.equals(category, Constant.INSURANCE_PRODUCT)) {
            reviewPage();
        } else {
            getMaterialContent();
        }
    }

    public void setChangeViewListener(AIBaseRecyclerViewAdapter.OnItemClickListener changeViewListener) {
        this.changeViewListener = changeViewListener;
    }

    public void setChangeH5ViewListener(AIBaseRecyclerViewAdapter.OnItemClickListener changeViewListener) {
        this.h5ItemClick = changeViewListener;
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        if (TextUtils.equals(category, Constant.INSURANCE_SCHEME) || TextUtils.equals(category, Constant.INSURANCE_PRODUCT)) {
            // Passing true makes reviewPage send the last loaded item's createTime as a cursor
            // along with the page number.
            reviewPage(true);
        } else {
            getMaterialContent();
        }
    }


    /**
     * Ends the refresh or load-more indicator on both recycler views, whichever one started the
     * load.
     */
    public void stopLoading() {
        recyclerView.onload();
        recyclerViewH5.onload();
        if (childParentView == null) return;
        childParentView.stopLoadView();
    }

    private int selectId;

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    /**
     * selectId is pushed into the adapter on every refresh, so it must be set before the data
     * arrives for the rows to reflect it.
     */
    public void refreshView(List<KbPageBean> planList) {
        if (parentStatusView != null) {
            parentStatusView.stopLoadView();
        }
        // As with the picture adapter, h5ItemClick is attached only when the adapter is first
        // built.
        if (productMaterialAdapter == null) {
            productMaterialAdapter = new ProductMaterialAdapter(planList, R.layout.ai_item_child_h5_material, mActivityRef.get());
            productMaterialAdapter.setSelectId(selectId);
            recyclerViewH5.setAdapter(productMaterialAdapter);
            productMaterialAdapter.setOnItemClickListener(h5ItemClick);
        } else {
            productMaterialAdapter.setSelectId(selectId);
            productMaterialAdapter.setDatas(planList);
            productMaterialAdapter.notifyDataSetChangeds(R.layout.ai_item_child_h5_material);
        }
    }

    public void setDataIsNull() {
        materialList = null;
        planList = null;
        refreshView(planList);
        refreshImageView(materialList);
    }

    public void reviewPage() {
        reviewPage(null, false);
    }

    public void reviewPage(boolean loadMore) {
        reviewPage(null, loadMore);
    }

    public void reviewPage(String keyword) {
        reviewPage(keyword, false);
    }

    /**
     * The endpoint is chosen by selectId: 1, 2, 3, 5, 6, 4 and 10 each map to a path. Any other
     * value leaves url empty. Only selectId 4 sends the keyword, and only 5 adds the encrypted
     * user data.
     */
    public void reviewPage(String keyword, boolean loadMore) {
        String kbToken = PreferenceManager.getInstance().getUserPreferences().getToken();
        ArrayMap<String, Object> hashMap = new ArrayMap<>(1);
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        hashMap.put("kbToken", kbToken);
        // The cursor is added only on load-more with a non-empty list and a non-empty createTime
        // on the last item; otherwise paging relies on pageNum alone.
        if (loadMore && ListUtil.isNotEmpty(planList)) {
            if (StringUtils.isNotEmpty(planList.get(planList.size() - 1).createTime)) {
                hashMap.put("lastItemCreateTime", planList.get(planList.size() - 1).createTime);
            }
        }
        String url = "";
        if (1 == selectId) {
            url = ScreenApi.getRootUrlWithSubPath("/mr/project/plan/list");
        } else if (2 == selectId) {
            url = ScreenApi.getRootUrlWithSubPath("/mr/project/plan/group/list");
        } else if (3 == selectId) {
            url = ScreenApi.getRootUrlWithSubPath("/mr/project/family/plan/list");
        } else if (5 == selectId) {
            url = ScreenApi.getRootUrlWithSubPath("/mr/project/policy/review/list");
            String passBody = PreferenceManager.getInstance().getUserPreferences().getRSAUserInfo();
            hashMap.put("encryptedUserData", passBody);
            // the encrypted user data itself is not written to the log
            Utils.showLogError("KXB_TAG", "passBody : " + (passBody != null));
        } else if (6 == selectId) {
            url = ScreenApi.getRootUrlWithSubPath("/mr/project/product/contrast/list");
        } else if (4 == selectId) {
            hashMap.put("keyword", keyword);
            url = ScreenApi.getRootUrlWithSubPath("/mr/product/list");
        } else if (10 == selectId) {
            url = ScreenApi.getRootUrlWithSubPath("/mr/project/plan/high/medical/list");
        }

        call = AIHttpHelper.getInstance().postArray(url, hashMap, new NetArrayListResultListener<KbPageBean>() {
            @Override
            public void onSuccess(List<KbPageBean> list) {
                recyclerViewH5.onload();
                childParentView.stopLoadView();
                // Dropping the old list on page 1 makes a refresh replace rows rather than append
                // to them.
                if (pageNum == 1) {
                    planList = null;
                }
                if (ListUtil.isNotEmpty(list)) {
                    if (ListUtil.isEmpty(planList)) {
                        planList = list;
                    } else {
                        planList.addAll(list);
                    }
                } else {
                    // An empty first response leaves an empty list rather than null, so
                    // refreshView clears the adapter and noData shows the no-data view.
                    if (planList == null) {
                        planList = new ArrayList<>(1);
                    }
                }
                refreshView(planList);
                noData(planList);
                // The expression is true only when planList is non-empty, pageNum is not 1 and
                // the page came back empty. For example, page 2 returning an empty list ends
                // load-more.
                recyclerViewH5.setNoMore(!(!ListUtil.isNotEmpty(planList) || pageNum == 1 || ListUtil.isNotEmpty(list)));
            }

            @Override
            public void onFail(String msg, boolean cancel) {
                if (!cancel) {
                    recyclerViewH5.onload();
                    childParentView.stopLoadView();
                    // netError also decrements pageNum for pages above 1, so a failed load-more
                    // here retries the same page next time.
                    netError(planList);
                }
            }

            @Override
            public void onNoData() {
                recyclerViewH5.onload();
                childParentView.stopLoadView();
                if (pageNum > 1) {
                    pageNum--;
                }
                noData(planList);
            }
        }, KbPageBean.class);
    }

    /**
     * Lets a caller seed the list that load-more appends to and reads its cursor from.
     */
    public void setPlanList(List<KbPageBean> planList) {
        this.planList = planList;
    }

}
