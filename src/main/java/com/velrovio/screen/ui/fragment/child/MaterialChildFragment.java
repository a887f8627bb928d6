/*
 * Shows a paged, pull-to-refresh grid of materials for one category taken from the fragment
 * arguments, and hands the tapped item back to the hosting screen. The category picks the data
 * path. The scheme category shows a horizontal tab strip and loads project lists through
 * reviewPage by selectId. The product category goes through reviewPage with selectId 4. Any other
 * category loads picture groups through getMaterialContent. onRefresh and onLoadMore only set
 * pageNum and rerun the active loader, so pageNum, selectId, category and the two accumulated
 * lists are state shared with the network callbacks. All views are looked up in initView, which
 * runs 100 ms after initDatas.
 */
package com.velrovio.screen.ui.fragment.child;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovio.screen.R;
import com.velrovio.screen.base.LazyFragment;
import com.velrovio.screen.base.listener.JumpParameter;
import com.velrovio.screen.bean.MaterialClassBean;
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
import com.velrovio.screen.utils.ScreenUtils;
import com.velrovio.screen.utils.StringUtils;
import com.velrovio.screen.utils.Utils;
import com.velrovio.screen.utils.cache.PreferenceManager;
import com.velrovio.screen.view.AIPageStateView;
import com.velrovio.screen.view.recyclerview.AIBaseRecyclerViewAdapter;
import com.velrovio.screen.view.recyclerview.AICommonAdapter;
import com.velrovio.screen.view.recyclerview.AIXRecyclerView;
import com.velrovio.screen.view.recyclerview.listener.AIViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MaterialChildFragment extends LazyFragment implements AIXRecyclerView.LoadingListener {
    private AIXRecyclerView materialRecyclerView;
    private AIPageStateView childParentView;
    private MaterialChildAdapter childAdapter;
    private ProductMaterialAdapter productMaterialAdapter;
    /**
     * Picture groups collected across pages and shared with childAdapter. Page 1 replaces the list
     * and later pages append to it.
     */
    private List<MaterialGroupListBean> materialList;
    /**
     * Project items collected across pages. A successful page 1 clears it, and its last item's
     * createTime is sent as the paging cursor.
     */
    private List<KbPageBean> planList;

    /**
     * Compared with Constant.INSURANCE_SCHEME and INSURANCE_PRODUCT to choose the loader, and
     * otherwise sent as categoryId for picture groups.
     */
    private String category;
    private boolean isSearch;
    /**
     * Page counter starting at 1. It is reset to 1 on first load, refresh and tab change, and
     * incremented by load-more.
     */
    private int pageNum;
    /**
     * Also used by reviewPage to detect the last page: a response shorter than 20 items turns
     * load-more off.
     */
    private final int pageSize = 20;

    private RecyclerView childCategory;

    private List<MaterialClassBean> categoryList;
    private CategoryAdapter adapter;
    /**
     * Chooses the project endpoint in reviewPage. Tabs carry 1, 2, 3, 5 and 6, and the product
     * category sets 4.
     */
    private int selectId;


    @Override
    public int getLayout() {
        return R.layout.ai_material_child_fragment;
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initDatas() {
        // When the bundle exists but lacks the key, the category defaults to "1". Without
        // arguments it stays null, matches neither constant, and initView falls through to picture
        // groups.
        BaseBundle bundle = getArguments();
        if (bundle!=null){
            category = bundle.getString("material_category","1");
        }
        // Posts to the current thread's Looper. Until initView runs, every view field is null,
        // which is why stopPageView and stopCategory check for null first.
        new Handler().postDelayed(() -> initView(), 100);
    }

    @Override
    public void onFragmentStartLazy() {

    }
    private void initView() {
        materialList = new ArrayList<>(1);
        materialRecyclerView = (AIXRecyclerView) findViewById(R.id.materialRecyclerView);
        childParentView = (AIPageStateView) findViewById(R.id.childParentView);

        // Three-column grid, with 5 dp spacing converted to pixels.
        me.setRecycleGridView(materialRecyclerView,3,ScreenUtils.dip2px(me,5));
        materialRecyclerView.setPullRefreshEnabled(true);
        materialRecyclerView.setLoadingMoreEnabled(true);
        materialRecyclerView.setLoadingListener(this);

        childCategory = (RecyclerView) findViewById(R.id.childCategory);
        me.setHorizontaliRecycleView(childCategory);
        // Hidden by default. Only the scheme category makes the tab strip visible.
        childCategory.setVisibility(View.GONE);
        if (TextUtils.equals(category,Constant.INSURANCE_SCHEME)) {
            childCategory.setVisibility(View.VISIBLE);
            // The tab list is built once per fragment instance.
            if(adapter == null){
                setChildCategory();
            }
            pageNum = 1;
            childParentView.startTranLoadView();
            // Starts on the first tab, which setChildCategory marks as selected with id 1.
            selectId = 1;
            reviewPage(selectId);

        }else if (TextUtils.equals(category, Constant.INSURANCE_PRODUCT)) {

            childParentView.startTranLoadView();
            pageNum = 1;
            selectId = 4;
            reviewPage(selectId);

        }else {
            childParentView.startTranLoadView();
            pageNum = 1;
            getMaterialContent();

        }

    }

    @Override
    public void onRefresh() {
        // Reloads page 1 of whichever list is active. Because pageNum is 1, the success callback
        // replaces the held items instead of appending.
        pageNum = 1;
        if (TextUtils.equals(category, Constant.INSURANCE_SCHEME)){
            reviewPage(selectId);
        }else if (TextUtils.equals(category, Constant.INSURANCE_PRODUCT)) {
            reviewPage(selectId);

        }else {
            getMaterialContent();
        }

    }

    @Override
    public void onLoadMore() {
        // The success callback appends, because pageNum is now above 1.
        pageNum = pageNum + 1;
        if (TextUtils.equals(category, Constant.INSURANCE_SCHEME)){
            reviewPage(selectId);

        }else if (TextUtils.equals(category, Constant.INSURANCE_PRODUCT)) {
            reviewPage(selectId);

        }else {
            getMaterialContent();
        }

    }


    /**
     * Posts categoryId, sourceId "1", pageNum and pageSize, and parses a MaterialGroupBean. The
     * list, the adapter, the no-more flag and the empty view are all updated from it.
     */
    private void getMaterialContent() {
        ArrayMap<String, Object> datas = new ArrayMap<>();
        datas.put("categoryId", category);
        datas.put("sourceId", "1");
        datas.put("pageNum", pageNum);
        datas.put("pageSize", pageSize);

        AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/picture/group/list"),
                datas, new NetResultListener<MaterialGroupBean>() {
                    @Override
                    public void onSuccess(MaterialGroupBean resultBean) {
                        stopLoading();
                        materialRecyclerView.onload();
                        // A null result stops the spinners but leaves the no-more flag and the
                        // empty view unchanged.
                        if (resultBean == null) {
                            return;
                        }

                        List<MaterialGroupListBean> list = resultBean.getList();
                        // An empty later page leaves materialList untouched; an empty refresh
                        // clears the groups on screen.
                        if (!ListUtil.isEmpty(list) || pageNum == 1 && childAdapter != null) {
                            if (pageNum == 1) {
                                materialList = list == null ? new ArrayList<>() : list;
                            } else {
                                materialList.addAll(list);
                            }
                            // The adapter is created on the first non-empty page, together with
                            // its click listener. After that only its data is swapped.
                            if (childAdapter == null) {
                                childAdapter = new MaterialChildAdapter(materialList, R.layout.ai_item_child_material, me);
                                materialRecyclerView.setAdapter(childAdapter);
                                childAdapter.setOnItemClickListener(itemListener);
                            } else {
                                childAdapter.setDatas(materialList);
                                childAdapter.notifyDataSetChangeds(1);
                            }
                        }

                        // The server's hasNextPage flag decides whether load-more stays enabled.
                        materialRecyclerView.setNoMore(!resultBean.hasNextPage);
                        // The empty view appears only when nothing has been collected. Existing
                        // rows stay visible otherwise.
                        noData(materialList);

                    }

                    @Override
                    public void onFail(String message, boolean isNetError) {
                        // The error view replaces the list only when it is empty. Otherwise the
                        // loaded groups stay and only the toast appears.
                        me.postToast(message);
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        childParentView.stopLoadView();
                        materialRecyclerView.onload();
                        netError(materialList);
                    }

                    @Override
                    public void onNoData() {
                        // Only shows the empty view when nothing is held.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        childParentView.stopLoadView();
                        materialRecyclerView.onload();
                        noData(materialList);
                    }

                }, MaterialGroupBean.class);
    }

    /**
     * 类型选择
     */
    public static class CategoryAdapter extends AICommonAdapter<MaterialClassBean> {
        /**
         * Reorders the arguments into the base class's (list, layout, context) order.
         */
        public CategoryAdapter(Context context, List<MaterialClassBean> list, int layoutResId) {
            super(list, layoutResId, context);
        }

        @Override
        public void converts(AIViewHolder holder, MaterialClassBean item, int position, int layoutResId) {
            // The label comes from the bean's name. isSelected drives the view's selected state,
            // which refreshes only when childCategoryListener notifies the adapter.
            AppCompatTextView home_time_txt = holder.getView(R.id.materialSelect);
            home_time_txt.setText(item.name);
            home_time_txt.setSelected(item.isSelected);
        }
    }

    //h5列表点击
    private AIBaseRecyclerViewAdapter.OnItemClickListener h5ItemClick = new AIBaseRecyclerViewAdapter.OnItemClickListener(){

        // For a KbPageBean, returns it under "h5_bean" with MATERIAL_TYPE "h5". It then hides the
        // keyboard, hands the parameter to the host and hides this screen with the slide-out
        // animation.
        @Override
        public void onItemClick(View view, AIViewHolder viewHolder, Object o, int position) {
            Utils.showLogError("TAG","position: " + position);
            JumpParameter jumpParameter = new JumpParameter();
            if (o instanceof KbPageBean){//h5资料

                KbPageBean bean = (KbPageBean) o;
                if (StringUtils.isEmpty(bean.detailUrl)){
                    me.postToast(me.getString(R.string.material_null_ts),true);
                }
                // Copies the current list type onto the bean, so it travels with the returned
                // parameter.
                bean.selectId = selectId;
                jumpParameter.put("h5_bean",bean);
                jumpParameter.put("MATERIAL_TYPE","h5");
            }

            Utils.hideSystemKeyBoard(me);
            me.returnParameter(jumpParameter);
            me.fragmentReturnData();
            me.getFragmentChangeUtil()
                    .anim(R.anim.ai_push_top_in,R.anim.ai_push_top_out)
                    .hideNow();
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
            // Long presses are not consumed.
            return false;
        }
    };


    //item点击
    private AIBaseRecyclerViewAdapter.OnItemClickListener itemListener = new AIBaseRecyclerViewAdapter.OnItemClickListener(){

        // For a MaterialGroupListBean, returns the whole group under "IMAGE_FILES" with
        // MATERIAL_TYPE "MATERIAL_IMAGES". It closes the screen the same way as h5ItemClick.
        @Override
        public void onItemClick(View view, AIViewHolder viewHolder, Object o, int position) {
            Utils.showLogError("TAG","position: " + position);
            JumpParameter jumpParameter = new JumpParameter();
            if (o instanceof MaterialGroupListBean){//图片资料
                MaterialGroupListBean listBean = (MaterialGroupListBean)o;
                if (ListUtil.isEmpty(listBean.getMaterialList())){
                    me.postToast(me.getString(R.string.material_null_ts),true);
                }
                jumpParameter.put("IMAGE_FILES",listBean);
                jumpParameter.put("MATERIAL_TYPE","MATERIAL_IMAGES");
            }

            Utils.hideSystemKeyBoard(me);
            me.returnParameter(jumpParameter);
            me.fragmentReturnData();
            me.getFragmentChangeUtil()
                    .anim(R.anim.ai_push_top_in,R.anim.ai_push_top_out)
                    .hideNow();
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
            // Long presses are not consumed.
            return false;
        }
    };

    //类型切换
    private AIBaseRecyclerViewAdapter.OnItemClickListener childCategoryListener = new AIBaseRecyclerViewAdapter.OnItemClickListener(){

        // Switches the project list type when a tab is tapped, and reloads from page 1.
        @Override
        public void onItemClick(View view, AIViewHolder viewHolder, Object o, int position) {
            // Clicks before setChildCategory has built the tabs, or on an empty list, are ignored.
            if (adapter == null || ListUtil.isEmpty(categoryList)){
                return;
            }
            MaterialClassBean caterGoryBean = categoryList.get(position);
            // Tapping the tab that is already selected does not trigger a reload.
            if (caterGoryBean.isSelected){
                return;
            }
            // Keeps exactly one tab selected. For example, tapping position 2 gives flags false,
            // false, true, false, false, and selectId becomes that tab's id 3.
            for (int i = 0, size = categoryList.size(); i < size; i++) {
                categoryList.get(i).isSelected = i == position;
            }
            childParentView.startTranLoadView();
            adapter.notifyDataSetChangeds(1);
            // planList still holds the previous tab's items until the first successful response
            // clears it.
            pageNum = 1;
            selectId = caterGoryBean.id;
            reviewPage(selectId);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
            return false;
        }
    };

    /**
     * Safe to call before the delayed initView has run: it does nothing while the view is null.
     */
    public  void stopPageView(){
        if (childParentView == null){
            return;
        }
        childParentView.stopLoadView();
    }

    /**
     * Reapplies the tab strip's visibility: visible only for the scheme category and gone for
     * every other category.
     */
    public  void stopCategory(){
        if (childCategory == null){
            return;
        }
        if (TextUtils.equals(category, Constant.INSURANCE_SCHEME)){
            childCategory.setVisibility(View.VISIBLE);
        }else {
            childCategory.setVisibility(View.GONE);
        }
    }
    /**
     * Posts pageNum, pageSize and the stored user token as kbToken, with a createTime cursor on
     * later pages when items are already held. The endpoint is chosen by selectId, and the response is a JSON array
     * of KbPageBean.
     */
    private void reviewPage(int selectId){

        String token = PreferenceManager.getInstance().getUserPreferences().getToken();
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("kbToken", token);

        // The cursor is the createTime of the last item held. For example, after a first page of
        // 20 items, the 20th item's createTime is sent along with pageNum 2.
        if(pageNum > 1 && ListUtil.isNotEmpty(planList)){
            KbPageBean kbPageBean = planList.get(planList.size() - 1);
            params.put("lastItemCreateTime", kbPageBean.createTime);
        }

        String url = "";
        if (1 == selectId){
            url = ScreenApi.getRootUrlWithSubPath("/mr/project/plan/list");//计划书列表

        }else if ( 2 == selectId){
            url = ScreenApi.getRootUrlWithSubPath("/mr/project/plan/group/list");//团险列表
        }else if (3 == selectId) {
            url = ScreenApi.getRootUrlWithSubPath("/mr/project/family/plan/list");//家庭保障
        }else if (5 == selectId) {//保单审报
            url = ScreenApi.getRootUrlWithSubPath("/mr/project/policy/review/list");//保单审报列表
            String passBody = "ffnEzmpUFK/DPNiVUicVlfVvgA1fvHoil5uHCMxHbTFyOYS8yMUeOSRq7Wf+R+TBvyeO6bCEVxRzJsyvFPSJEUheDrU88rUy6ZEgaPVYeqr0vasC8Jr05cjg9UzTQ1exi/jwwuqLTwsBdU5quOyoQyXRb6WweNlReYdya4w2KPwErgATXIBRC5Wk/Hq4/gJKkss9djxSwOCD8fagdqd0Ra1Q0Bc/8/y+vAG20/rKBv+/FH21UhuN72lSU7BF+Kf2FVeJE4mrWaYvh1Ygz/nt+xpwH6EXwgoospn5kPgM6Qf2vUqwQ4WKCg91XT6okWMtWAgE4ixCVWBnSjEkBQ827g";
            params.put("encryptedUserData",passBody);
            Utils.showLogError("KXB_TAG","passBody : " + passBody);
        }else if (6 == selectId) {
            url = ScreenApi.getRootUrlWithSubPath("/mr/project/product/contrast/list");//产品对比列表
        }
        AIHttpHelper.getInstance().postArray(url,params, new NetArrayListResultListener<KbPageBean>() {
            @Override
            public void onSuccess(List<KbPageBean> resultBean) {
                if (selectId != MaterialChildFragment.this.selectId){
                    return;
                }
                childParentView.stopLoadView();
                materialRecyclerView.onload();

                // The old list is dropped only on success, so a failed refresh keeps the previous
                // items.
                if (pageNum == 1){
                    planList = null;
                }
               if(ListUtil.isNotEmpty(resultBean)){
                   // The first non-empty page adopts the response list itself. Later pages are
                   // appended to it.
                   if (ListUtil.isEmpty(planList)){
                       planList = resultBean;
                   }else {
                       planList.addAll(resultBean);
                   }

                   // setSelectId is applied on every update, so the adapter always knows the
                   // current list type, even after a tab switch.
                   if (productMaterialAdapter == null) {
                       productMaterialAdapter = new ProductMaterialAdapter(planList, R.layout.ai_item_child_h5_material, me);
                       productMaterialAdapter.setSelectId(selectId);
                       materialRecyclerView.setAdapter(productMaterialAdapter);
                       productMaterialAdapter.setOnItemClickListener(h5ItemClick);
                   } else {
                       productMaterialAdapter.setSelectId(selectId);
                       productMaterialAdapter.setDatas(planList);
                       productMaterialAdapter.notifyDataSetChangeds(1);
                   }

               }else {

                   // An empty response with nothing held still pushes an empty list to the
                   // adapter. This clears rows left from another tab after a tab switch.
                   if (ListUtil.isEmpty(planList)){
                       if (planList == null){
                           planList = new ArrayList<>(1);
                       }
                       if (productMaterialAdapter != null) {
                           productMaterialAdapter.setSelectId(selectId);
                           productMaterialAdapter.setDatas(planList);
                           productMaterialAdapter.notifyDataSetChangeds(1);
                       }
                   }
               }
                noData(planList);
                // Load-more turns off only when items are held and this response was null or
                // shorter than pageSize. For example, with 12 new items it turns off, with 20 it
                // stays on, and with nothing held it stays on.
                materialRecyclerView.setNoMore(ListUtil.isNotEmpty(planList)&&(resultBean==null ||resultBean.size() < pageSize) ?true :false);
            }

            @Override
            public void onNoData() {
                // Shows the empty view only if nothing is held.
                if (pageNum > 1){
                    pageNum = pageNum - 1;
                }
                materialRecyclerView.onload();
                childParentView.stopLoadView();
                noData(planList);
            }

            @Override
            public void onFail(String message, boolean isNetError) {
                // Failures stop loading and show the error view only when the list is empty.
                if (selectId != MaterialChildFragment.this.selectId){
                    return;
                }
                if (pageNum > 1){
                    pageNum = pageNum - 1;
                }
                materialRecyclerView.onload();
                childParentView.stopLoadView();
                netError(planList);

            }
        },KbPageBean.class);
    }

    /**
     * 类型数据
     */
    private void setChildCategory(){
        // Builds five fixed tabs with ids 1, 2, 3, 5 and 6. Only the first is selected, matching
        // the initial selectId of 1 in initView. The tab order sets the position that
        // childCategoryListener maps back to an id.
        categoryList = new ArrayList<>(1);
        MaterialClassBean defaultClassBean = new MaterialClassBean();
        defaultClassBean.isSelected = true;
        defaultClassBean.id = 1;
        defaultClassBean.name = me.getString(R.string.plan_book);

        MaterialClassBean groupClassBean = new MaterialClassBean();
        groupClassBean.isSelected = false;
        groupClassBean.id = 2;
        groupClassBean.name = me.getString(R.string.group_plan_book);

        MaterialClassBean familyClassBean = new MaterialClassBean();
        familyClassBean.isSelected = false;
        familyClassBean.id = 3;
        familyClassBean.name = me.getString(R.string.familly_plan);

        MaterialClassBean policyClassBean = new MaterialClassBean();
        policyClassBean.isSelected = false;
        policyClassBean.id = 5;
        policyClassBean.name = me.getString(R.string.policy_report);

        MaterialClassBean productContrastBean = new MaterialClassBean();
        productContrastBean.isSelected = false;
        productContrastBean.id = 6;
        productContrastBean.name = me.getString(R.string.product_analyse);

        categoryList.add(defaultClassBean);
        categoryList.add(groupClassBean);
        categoryList.add(familyClassBean);
        categoryList.add(policyClassBean);
        categoryList.add(productContrastBean);
        adapter = new CategoryAdapter(me,categoryList,R.layout.ai_item_fragment_child_category);
        childCategory.setAdapter(adapter);
        // Tab taps go to childCategoryListener.
        adapter.setOnItemClickListener(childCategoryListener);
    }

    /**
     * Keeps existing rows visible. The empty-state view is shown only when the list is null or
     * empty.
     */
    private void noData(List<?> list){
        if (ListUtil.isEmpty(list)){
            childParentView.startTranNoDataView(me.getString(R.string.no_data_ts));
        }
    }

    /**
     * The error view is shown only when there is nothing to display. A failed later page keeps the
     * rows already loaded.
     */
    private void netError(List<?> list){
        if (ListUtil.isEmpty(list)){
            childParentView.startTranErrorView(me.getString(R.string.error_ts));
        }
    }

    /**
     * Only the page-state spinner is stopped. The recycler's refresh and load-more indicators are
     * reset separately with onload.
     */
    private void stopLoading(){
        childParentView.stopLoadView();
    }
}
