/*
 * Lets the user pick a piece of marketing material, either an image group or an H5 page, and hands
 * it back to the host screen. The three source headers (personal, official, team) each load a
 * category list by POST. Each list is cached per sourceType in listArrayMap and shown as tabs in
 * the indicator through MyAdapter. Selecting a tab configures AIMaterialGroupView and asks it to
 * load content into either the image grid or the H5 grid; the scheme tab adds a child-category bar
 * and the product tab adds a search box. Clicking an item packs a JumpParameter, returns it to the
 * host and hides this fragment; initDatas wires everything and defers the first load by 500 ms.
 */
package com.velrovio.screen.ui.fragment.v2;

import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovio.screen.R;
import com.velrovio.screen.base.LazyFragment;
import com.velrovio.screen.base.listener.JumpParameter;
import com.velrovio.screen.bean.MaterialCategory;
import com.velrovio.screen.bean.MaterialClassBean;
import com.velrovio.screen.bean.MaterialGroupListBean;
import com.velrovio.screen.bean.kb.KbPageBean;
import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.http.NetResultListener;
import com.velrovio.screen.ui.fragment.AIMaterialGroupView;
import com.velrovio.screen.ui.fragment.adapter.AICategoryAdapter;
import com.velrovio.screen.ui.fragment.adapter.HeaderAdapter;
import com.velrovio.screen.utils.Constant;
import com.velrovio.screen.utils.ListUtil;
import com.velrovio.screen.utils.ScreenApi;
import com.velrovio.screen.utils.ScreenUtils;
import com.velrovio.screen.utils.StringUtils;
import com.velrovio.screen.utils.Utils;
import com.velrovio.screen.view.AIClearEditText;
import com.velrovio.screen.view.AILinearLayoutForListView;
import com.velrovio.screen.view.AIPageStateView;
import com.velrovio.screen.view.indicator.Indicator;
import com.velrovio.screen.view.indicator.RecyclerIndicatorView;
import com.velrovio.screen.view.indicator.transition.OnTransitionTextListener;
import com.velrovio.screen.view.recyclerview.AIBaseRecyclerViewAdapter;
import com.velrovio.screen.view.recyclerview.AIXRecyclerView;
import com.velrovio.screen.view.recyclerview.listener.AIViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AIMaterialFragment_v2 extends LazyFragment {
    /**
     * parentPageView shows loading, error and no-data states for the category fetch;
     * childParentView shows loading while a tab's content loads.
     */
    private AIPageStateView parentPageView, childParentView;
    private List<String> contents;
    private RecyclerIndicatorView indicator;//指示器
    private AIMaterialGroupView materialGroupView;
    /**
     * True after init and after every header switch, so the first tab selection loads even when
     * the selected index equals the current item (setView always selects index 0).
     */
    private boolean firstEnter;
    private AIXRecyclerView materialRecyclerView;
    /**
     * Categories of the currently selected source; clickListener maps an indicator index into this
     * list, and it is null until the first fetch returns.
     */
    private List<MaterialCategory.ListBean> listBeans;
    private MyAdapter myAdapter;
    /**
     * Cache keyed by sourceType (4, 1 or 3), filled on every successful fetch, including an empty
     * result; a header switch only refetches when the cached list is null or empty.
     */
    private ArrayMap<Integer, List<MaterialCategory.ListBean>> listArrayMap;
    /**
     * Header index of the last source whose categories came back non-empty; starts at 0 (personal)
     * and is used to restore the header highlight after an offline failure.
     */
    private int selectedPosition;
    private HeaderAdapter adapter;
    private AILinearLayoutForListView headView;
    /**
     * The three source headers in fixed order personal (4), official (1), team (3); header click
     * positions index this list directly.
     */
    private List<MaterialClassBean> list;
    private RecyclerView childCategory;
    private AIClearEditText productSearchText;
    private AICategoryAdapter categoryAdapter;
    private AIXRecyclerView recyclerViewH5;
    private List<KbPageBean> planList;
    /**
     * Child categories of the scheme tab, built once by setChildCategory; exactly one entry has
     * isSelected set.
     */
    private List<MaterialClassBean> categoryList;
    /**
     * Reacts to a category tab: it ignores a re-selection of the current tab unless firstEnter is
     * set, resets the group view to page 1 of the new category, then picks one of three layouts by
     * category id.
     */
    AIMaterialGroupView.OnIndicatorItemClickListener clickListener = new AIMaterialGroupView.OnIndicatorItemClickListener() {
        @Override
        public void onItemSelected(int index, int currentItem) {
            if (listBeans == null) {
                return;
            }
            if (!firstEnter && index == currentItem) {
                return;
            }
            firstEnter = false;
            MaterialCategory.ListBean listBean = listBeans.get(index);
            if (listBean == null) {
                return;
            }
            // The group view is cancelled and emptied before the category changes, so the
            // visibility switches below start from a blank content area.
            materialGroupView.cancelRequest();
            materialGroupView.setDataIsNull();
            childCategory.setVisibility(View.GONE);
            productSearchText.setVisibility(View.GONE);
            String id = listBean.id;
            materialGroupView.setPageNum(1);
            materialGroupView.setCategory(id);
            // Scheme id shows the H5 grid plus the child-category bar; product id shows the H5
            // grid plus the search box; any other id shows the image grid and loads through
            // getMaterialContent instead of reviewPage.
            if (TextUtils.equals(id, Constant.INSURANCE_SCHEME)) {
                materialRecyclerView.setVisibility(View.GONE);
                recyclerViewH5.setVisibility(View.VISIBLE);
                childCategory.setVisibility(View.VISIBLE);
                if (categoryAdapter == null) {
                    setChildCategory();
                }
                childParentView.startTranLoadView();
                // The id of the highlighted child is used, so the highlighted child and the loaded
                // content match each time the scheme tab opens.
                int selectId = 1;
                for (MaterialClassBean c : categoryList) {
                    if (c.isSelected) {
                        selectId = c.id;
                    }
                }
                materialGroupView.setSelectId(selectId);
                materialGroupView.reviewPage();
            } else if (TextUtils.equals(id, Constant.INSURANCE_PRODUCT)) {//保险产品需要搜索
                productSearchText.setVisibility(View.VISIBLE);
                materialRecyclerView.setVisibility(View.GONE);
                recyclerViewH5.setVisibility(View.VISIBLE);
                childParentView.startTranLoadView();
                // 4 is the same selectId the search box uses, so both the initial list and later
                // searches query the same content type.
                materialGroupView.setSelectId(4);
                materialGroupView.reviewPage();
            } else {
                materialRecyclerView.setVisibility(View.VISIBLE);
                recyclerViewH5.setVisibility(View.GONE);
                childParentView.startTranLoadView();
                materialGroupView.getMaterialContent();
            }
        }
    };
    /**
     * 加载H5页面到原生
     */
    private AIBaseRecyclerViewAdapter.OnItemClickListener h5ItemClick = new AIBaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, AIViewHolder holder, Object item, int position) {
            Utils.showLogError("TAG", "position: " + position);
            JumpParameter parameter = new JumpParameter();
            if (item instanceof KbPageBean) {
                KbPageBean p = (KbPageBean) item;
                String detailUrl = p.detailUrl;
                if (StringUtils.isEmpty(p.detailUrl)) {
                    me.postToast(me.getString(R.string.material_null_ts),true);
                    return;
                }
                int selectId = materialGroupView.getSelectId();
                if (5 == selectId) {
                    if (!StringUtils.contains(detailUrl, "from=app")) {//电子保单，from=app
                        detailUrl += "&from=app";
                        p.detailUrl = detailUrl;
                    }
                } else {
                    if (!StringUtils.contains(detailUrl, "share=true")) {
                        detailUrl += "&share=true";
                        p.detailUrl = detailUrl;
                    }
                }
                // The active selectId travels with the bean so the receiver knows which child
                // category the page came from.
                p.selectId = selectId;
                parameter.put("h5_bean", p);
                parameter.put("MATERIAL_TYPE", "h5");
            }
            // The order is keyboard away, parameter handed to the host, host notified, then the
            // fragment hidden with the push-top animation; an item of another type still returns
            // an empty parameter.
            Utils.hideSystemKeyBoard(me);
            me.returnParameter(parameter);
            me.fragmentReturnData();
            me.getFragmentChangeUtil().anim(R.anim.ai_push_top_in, R.anim.ai_push_top_out).hideNow();
        }

        @Override
        public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, Object item, int position) {
            return false;
        }
    };
    /**
     * 加载图片项目
     */
    private AIBaseRecyclerViewAdapter.OnItemClickListener itemListener = new AIBaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, AIViewHolder holder, Object item, int position) {
            Utils.showLogError("TAG", "position: " + position);
            JumpParameter parameter = new JumpParameter();
            if (item instanceof MaterialGroupListBean) {
                MaterialGroupListBean p = (MaterialGroupListBean) item;
                if (ListUtil.isEmpty(p.getMaterialList()) || StringUtils.isEmpty(p.coverUrl)) {
                    me.postToast(me.getString(R.string.material_null_ts),true);
                    return;
                }
                parameter.put("IMAGE_FILES", p);
                parameter.put("MATERIAL_TYPE", "MATERIAL_IMAGES");
            }
            Utils.hideSystemKeyBoard(me);
            me.returnParameter(parameter);
            me.fragmentReturnData();
            me.getFragmentChangeUtil().anim(R.anim.ai_push_top_in, R.anim.ai_push_top_out).hideNow();
        }

        @Override
        public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, Object item, int position) {
            return false;
        }
    };

    /**
     * Child-category chips of the scheme tab: position indexes categoryList, a click on the
     * selected chip does nothing, otherwise the selection moves and the content reloads from page
     * 1 with the chip's id as selectId.
     */
    private AIBaseRecyclerViewAdapter.OnItemClickListener childCategoryListener = new AIBaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, AIViewHolder holder, Object item, int position) {
            if (categoryAdapter == null || ListUtil.isEmpty(categoryList)) {
                return;
            }
            MaterialClassBean materialClassBean = categoryList.get(position);
            if (materialClassBean.isSelected) {
                return;
            }
            for (int i = 0; i < categoryList.size(); i++) {
                // Clears every other chip so exactly one stays selected before the adapter
                // redraws.
                categoryList.get(i).isSelected = i == position;
            }
            childParentView.startTranLoadView();
            categoryAdapter.notifyDataSetChangeds(1);
            materialGroupView.cancelRequest();
            materialGroupView.setPageNum(1);
            materialGroupView.setSelectId(materialClassBean.id);
            materialGroupView.reviewPage();
        }

        @Override
        public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, Object item, int position) {
            return false;
        }
    };

    @Override
    public int getLayout() {
        return R.layout.ai_material_fragment_v2;
    }

    @Override
    public void initDatas() {
        contents = new ArrayList(1);
        listArrayMap = new ArrayMap(1);
        findViewById(R.id.materialClose, true);
        findViewById(R.id.materialParent, true);
        parentPageView = (AIPageStateView) findViewById(R.id.parentPageView);
        childParentView = (AIPageStateView) findViewById(R.id.childParentView);
        childCategory = (RecyclerView) findViewById(R.id.childCategory);
        productSearchText = (AIClearEditText) findViewById(R.id.productSearchText);
        me.setHorizontaliRecycleView(childCategory);
        materialRecyclerView = (AIXRecyclerView) findViewById(R.id.materialRecyclerView);
        recyclerViewH5 = (AIXRecyclerView) findViewById(R.id.recyclerH5);
        indicator = (RecyclerIndicatorView) findViewById(R.id.tabmain_indicator);
        //自定义change监听，监听文字变化
        indicator.setOnTransitionListener(new OnTransitionTextListener().setSize(14.3f, 13.0f).setColor(ContextCompat.getColor(me, R.color.colorWhite), ContextCompat.getColor(me, R.color.white_EBE5E5)));
        // Both content grids use three columns with 5 dp spacing, converted to pixels for the
        // current screen density.
        me.setRecycleGridView(materialRecyclerView, 3, ScreenUtils.dip2px(me, 5));
        me.setRecycleGridView(recyclerViewH5, 3, ScreenUtils.dip2px(me, 5));
        // The group view receives the indicator, both grids and both state views; this fragment
        // only drives it through setters followed by a load call.
        materialGroupView = new AIMaterialGroupView(me, indicator, materialRecyclerView, recyclerViewH5, childParentView, parentPageView);
        firstEnter = true;
        materialGroupView.setOnIndicatorItemClickListener(clickListener);

        headView = (AILinearLayoutForListView) findViewById(R.id.headView);
        list = new ArrayList(3);
        // Header beans map sourceType to sourceId: 4 uses the user id, 1 has none, and 3 uses the
        // team id. getCategory repeats the same mapping when it builds its request.
        MaterialClassBean materialClassBean = new MaterialClassBean();
        materialClassBean.isSelected = true;
        materialClassBean.name = me.getString(R.string.material_personal);
        materialClassBean.sourceType = 4;
        materialClassBean.sourceId = me.mUserID;

        MaterialClassBean materialClassBean1 = new MaterialClassBean();
        materialClassBean1.isSelected = false;
        materialClassBean1.name = me.getString(R.string.material_official);
        materialClassBean1.sourceType = 1;

        MaterialClassBean materialClassBean2 = new MaterialClassBean();
        materialClassBean2.isSelected = false;
        materialClassBean2.name = me.getString(R.string.material_team);
        materialClassBean2.sourceType = 3;
        materialClassBean2.sourceId = me.mTeamId;
        list.add(materialClassBean);
        list.add(materialClassBean1);
        list.add(materialClassBean2);

        // The personal source is the default until the user clicks another header.
        materialGroupView.setSourceId(materialClassBean.sourceId);
        materialGroupView.setSourceType(materialClassBean.sourceType);

        // Header clicks are ignored until the deferred adapter exists and when the header is
        // already selected. Otherwise the group view is switched to the new source and cleared,
        // and the extra controls are hidden. Cached categories are then shown at once, or fetched
        // if the cache has none.
        headView.setItemClickListener((itemView, item, position) -> {
            if (adapter == null) {
                return;
            }
            MaterialClassBean materialClassBean3 = list.get(position);
            if (materialClassBean3.isSelected) {
                return;
            }
            // Lets setView's selection of tab 0 load content even if the indicator was already on
            // tab 0.
            firstEnter = true;
            materialGroupView.setSourceId(materialClassBean3.sourceId);
            materialGroupView.setSourceType(materialClassBean3.sourceType);
            selectedHeaderView(position);
            // listBeans is replaced before any fetch, so with no cache it becomes null or empty
            // and tab clicks are ignored until the new list arrives.
            listBeans = listArrayMap.get(materialClassBean3.sourceType);
            if (materialGroupView != null) {//切换后置空
                materialGroupView.refreshImageView(null);
                materialGroupView.refreshView(null);
            }
            childCategory.setVisibility(View.GONE);
            productSearchText.setVisibility(View.GONE);
            if (ListUtil.isNotEmpty(listBeans)) {
                parentPageView.stopLoadView();
                setView(listBeans);
            } else {
                getCategory(materialClassBean3.sourceType, position);
            }
        });

        // The search always queries selectId 4; non-empty text turns search mode on and is passed
        // along, while empty text turns it off and passes null. Returning false leaves the
        // editor's default action handling in place.
        productSearchText.setOnEditorActionListener((v, actionId, event) -> {
            childParentView.startTranLoadView();
            materialGroupView.setSelectId(4);
            String contents = null;
            if (productSearchText.getText() != null && !TextUtils.isEmpty(productSearchText.getText().toString())) {
                contents = productSearchText.getText().toString();
                materialGroupView.setSearch(true);
            } else {
                materialGroupView.setSearch(false);
            }
            materialGroupView.reviewPage(contents);
            Utils.hideSystemKeyBoard(me);
            return false;
        });
        materialGroupView.setChangeViewListener(itemListener);
        materialGroupView.setChangeH5ViewListener(h5ItemClick);
        // Header adapter creation and the first category fetch for the personal source run 500 ms
        // later on the thread that called initDatas; selectedPosition is still 0 at that point.
        new Handler().postDelayed(() -> {//加载数据
            adapter = new HeaderAdapter(me, list, R.layout.ai_item_fragment_header);
            headView.setAdapter(adapter);
            getCategory(materialClassBean.sourceType, selectedPosition);
        }, 500);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void onViewClick(View v) {
        // Only the close button is handled; it hides this fragment without returning any
        // parameter.
        if (v.getId() == R.id.materialClose) {
            hiddenFragment();
        }
    }

    private void hiddenFragment() {
        Utils.hideSystemKeyBoard(me);
        me.getFragmentChangeUtil().anim(R.anim.ai_push_top_in, R.anim.ai_push_top_out).hide(THIS);
    }

    /**
     * Marks only the given header as selected and reassigns the adapter so the header row redraws.
     */
    private void selectedHeaderView(int selected) {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelected = i == selected;
        }
        headView.setAdapter(adapter);
    }

    /**
     * Requests the first page of up to 30 categories of type 1 for a source. The sourceId defaults
     * to "" and is overridden per type; only the personal source adds displayType 1. Example:
     * sourceType 3 sends sourceId = team id.
     */
    private void getCategory(final int sourceType, final int position) {
        parentPageView.startTranLoadView();
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("pageNum", 1);
        map.put("pageSize", 30);
        map.put("sourceId", "");
        map.put("type", 1);
        map.put("sourceType", sourceType);
        if (4 == sourceType) {
            map.put("sourceId", me.mUserID);
            map.put("displayType", 1);
        } else if (1 == sourceType) {
            map.put("sourceId", "");
        } else if (3 == sourceType) {
            map.put("sourceId", me.mTeamId);
        }
        AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/material/category/list"), map, new NetResultListener<MaterialCategory>() {
            @Override
            public void onSuccess(MaterialCategory result) {
                // setView runs before the empty check so an empty result also clears the tabs,
                // while selectedPosition advances only when the source actually has categories.
                // A result for a source that is no longer selected is only cached.
                if (!list.get(position).isSelected) {
                    listArrayMap.put(sourceType, result.getList());
                    return;
                }
                parentPageView.stopLoadView();
                listBeans = result.getList();
                listArrayMap.put(sourceType, listBeans);
                setView(listBeans);
                if (ListUtil.isEmpty(listBeans)) {
                    showNoDataParentView();
                    return;
                }
                selectedPosition = position;
            }

            @Override
            public void onFail(String error, boolean isNetConnected) {
                // Any failure for the selected source shows the error view and rolls the header
                // highlight back to the last source that loaded.
                if (!list.get(position).isSelected) return;
                showNetErrorParentView();
                selectedHeaderView(selectedPosition);
            }

            @Override
            public void onNoData() {
                // Checks the field, which a header switch has already set from the cache, so the
                // no-data view appears only when no categories are known for the source.
                if (!list.get(position).isSelected) return;
                if (ListUtil.isEmpty(listBeans)) {
                    showNoDataParentView();
                }
            }
        }, MaterialCategory.class);
    }

    /**
     * Builds the scheme tab's chips in display order plan_book (1), group_plan_book (2),
     * hign_plan_book (10), familly_plan (3), policy_report (5), product_analyse (6). Each id is
     * passed to the group view as selectId when the chip is clicked, and id 5 also decides the
     * from=app URL flag.
     */
    private void setChildCategory() {
        categoryList = new ArrayList(1);
        MaterialClassBean category = new MaterialClassBean();
        category.isSelected = true;
        category.id = 1;
        category.name = me.getString(R.string.plan_book);
        MaterialClassBean category1 = new MaterialClassBean();
        category1.isSelected = false;
        category1.id = 2;
        category1.name = me.getString(R.string.group_plan_book);
        MaterialClassBean category3 = new MaterialClassBean();
        category3.isSelected = false;
        category3.id = 10;
        category3.name = me.getString(R.string.hign_plan_book);
        MaterialClassBean category2 = new MaterialClassBean();
        category2.isSelected = false;
        category2.id = 3;
        category2.name = me.getString(R.string.familly_plan);
        MaterialClassBean category5 = new MaterialClassBean();
        category5.isSelected = false;
        category5.id = 5;
        category5.name = me.getString(R.string.policy_report);
        MaterialClassBean category6 = new MaterialClassBean();
        category6.isSelected = false;
        category6.id = 6;
        category6.name = me.getString(R.string.product_analyse);
        categoryList.add(category);
        categoryList.add(category1);
        categoryList.add(category3);
        categoryList.add(category2);
        categoryList.add(category5);
        categoryList.add(category6);
        categoryAdapter = new AICategoryAdapter(me, categoryList, R.layout.ai_item_fragment_child_category);
        childCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(childCategoryListener);
    }

    /**
     * One MyAdapter is reused: its data is swapped and the adapter is reassigned so the indicator
     * redraws. An empty list just stops the group view's loading, and a non-empty one selects the
     * first tab.
     */
    private void setView(List<MaterialCategory.ListBean> listBeans) {
        if (myAdapter == null) {
            myAdapter = new MyAdapter(listBeans);
        }
        myAdapter.setDatas(listBeans);
        indicator.setAdapter(myAdapter);

        if (ListUtil.isEmpty(listBeans)) {
            materialGroupView.stopLoading();
        } else {
            indicator.setCurrentItem(0);
        }
    }

    /**
     * Shows the error text over the whole material area and stops the content-area loading.
     */
    private void showNetErrorParentView() {
        parentPageView.startTranErrorView(me.getString(R.string.error_ts));
        materialGroupView.stopLoading();
    }

    /**
     * Shows the no-data text over the whole material area and stops the content-area loading.
     */
    private void showNoDataParentView() {
        parentPageView.startTranNoDataView(me.getString(R.string.no_data_ts));
        materialGroupView.stopLoading();
    }

    /**
     * Supplies the indicator's tabs from the category names, reporting 0 tabs for a null or empty
     * list and reusing recycled tab views.
     */
    public class MyAdapter extends Indicator.IndicatorAdapter {
        private List<MaterialCategory.ListBean> datas;
        /**
         * The inflater is taken from the application context once, when the adapter is
         * constructed.
         */
        private LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        public MyAdapter(List<MaterialCategory.ListBean> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return ListUtil.isEmpty(datas) ? 0 : datas.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ai_tabview, parent, false);
            }
            TextView tab = convertView.findViewById(R.id.tab_text);
            tab.setText(datas.get(position).name);
            return convertView;
        }

        public void setDatas(List<MaterialCategory.ListBean> datas) {
            this.datas = datas;
        }
    }
}
