/*
 * Shows a header of three fixed source tabs above a tab strip and pager of material categories,
 * which are fetched for each source type. Choosing a header tab marks it selected, then either
 * reuses the categories cached by sourceType or posts a category request. A successful response
 * caches the list, rebuilds the pager through setView and records the header position; a failure
 * shows an error state and re-selects the last recorded position. The first load runs 500 ms after
 * initDatas, and header clicks are ignored until that delayed step creates the header adapter.
 */
package com.velrovio.screen.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velrovio.screen.R;
import com.velrovio.screen.base.LazyFragment;
import com.velrovio.screen.bean.MaterialCategory;
import com.velrovio.screen.bean.MaterialClassBean;
import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.http.NetResultListener;
import com.velrovio.screen.ui.fragment.adapter.HeaderAdapter;
import com.velrovio.screen.ui.fragment.child.MaterialChildFragment;
import com.velrovio.screen.utils.ListUtil;
import com.velrovio.screen.utils.ScreenApi;
import com.velrovio.screen.utils.Utils;
import com.velrovio.screen.view.AILinearLayoutForListView;
import com.velrovio.screen.view.AIPageStateView;
import com.velrovio.screen.view.indicator.IndicatorViewPager;
import com.velrovio.screen.view.indicator.RecyclerIndicatorView;
import com.velrovio.screen.view.indicator.SViewPager;
import com.velrovio.screen.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AIMaterialFragment extends LazyFragment {
    private List<String> contents;

    private AIPageStateView parentPageView;
    private RecyclerIndicatorView indicator;

    private IndicatorViewPager indicatorViewPager;

    private AILinearLayoutForListView headView;
    private HeaderAdapter adapter;
    private List<MaterialClassBean> list;
    /**
     * Header position of the last source type whose categories loaded successfully. It starts at
     * 0, and onFail restores the header highlight to it.
     */
    private int selectedPosition;
    /**
     * Category lists keyed by sourceType (4, 1 or 3), so switching back to a header tab skips the
     * request. Entries are only ever added in this class.
     */
    private ArrayMap<Integer, List<MaterialCategory.ListBean>> listArrayMap;
    /**
     * Latest category list received. Because onNoData checks it, an empty response after an
     * earlier success keeps the old pager instead of showing the no-data view.
     */
    List<MaterialCategory.ListBean> listBeans;
    private MyAdapter viewPageAdapter;

    /**
     * These static accessors give the anonymous callbacks and lambdas access to private state.
     * This one returns a raw ArrayMap, so readers must cast the values.
     */
    public static ArrayMap getListArrayMap(AIMaterialFragment fragment) {
        return fragment.listArrayMap;
    }

    public static AIPageStateView getParentPageView(AIMaterialFragment fragment) {
        return fragment.parentPageView;
    }

    public static int getSelectedPosition(AIMaterialFragment fragment) {
        return fragment.selectedPosition;
    }

    /**
     * Posts a request for the first 20 categories of one source type. On success it records
     * position as the selected header, so position must be that source's index in list.
     */
    private void getCategory(final int sourceType, final int position) {
        parentPageView.startTranLoadView();
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        params.put("sourceId", "");
        params.put("type", 1);
        params.put("sourceType", sourceType);
        // Source type 4 requests displayType 1; every other source requests 0.
        if (4 == sourceType) {
            params.put("displayType", 1);
        } else {
            params.put("displayType", 0);
        }
        String url = ScreenApi.getRootUrlWithSubPath("/mr/material/category/list");
        AIHttpHelper.getInstance().post(url, params, new NetResultListener<MaterialCategory>() {
            @Override
            public void onSuccess(MaterialCategory bean) {
                // A response for a tab that is no longer selected is only cached.
                if (!list.get(position).isSelected) {
                    listArrayMap.put(sourceType, bean.getList());
                    return;
                }
                parentPageView.stopLoadView();
                listBeans = bean.getList();
                // The list is cached even when empty, but the header click handler treats an empty
                // cached list as missing and fetches it again.
                listArrayMap.put(sourceType, listBeans);
                // The pager is rebuilt before the empty check, so an empty response leaves zero
                // pages under the no-data view.
                setListView(AIMaterialFragment.this, listBeans);
                if (ListUtil.isEmpty(listBeans)) {
                    parentPageView.startTranNoDataView(me.getString(R.string.no_data_ts));
                } else {
                    setSelectedPosition(AIMaterialFragment.this, position);
                }
            }

            @Override
            public void onFail(String errorCode, boolean isNetError) {
                if (!list.get(position).isSelected) return;
                parentPageView.startTranErrorView(me.getString(R.string.error_ts));
                // restore the header selection to the last successfully loaded tab
                selectHeaderViewAt(AIMaterialFragment.this, getSelectedPosition(AIMaterialFragment.this));
            }

            @Override
            public void onNoData() {
                if (!list.get(position).isSelected) return;
                if (ListUtil.isEmpty(listBeans)) {
                    parentPageView.startTranNoDataView(me.getString(R.string.no_data_ts));
                } else {
                    parentPageView.stopLoadView();
                    selectHeaderViewAt(AIMaterialFragment.this, getSelectedPosition(AIMaterialFragment.this));
                }
            }
        }, MaterialCategory.class);


    }

    public static void setSelectedPosition(AIMaterialFragment fragment, int selectedPosition) {fragment.selectedPosition = selectedPosition;}


    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.materialClose) {
            hiddenFragment();
        }
    }

    /**
     * Hides the system keyboard first, then hides this fragment through the host's fragment helper
     * with the given enter and exit animations.
     */
    private void hiddenFragment() {
        Utils.hideSystemKeyBoard(me);
        me.getFragmentChangeUtil().anim(R.anim.ai_push_top_in, R.anim.ai_push_top_out).hide(THIS);
    }

    public static void selectHeaderViewAt(AIMaterialFragment fragment, int i) {
        fragment.selectedHeaderView(i);
    }

    public static void setListView(AIMaterialFragment fragment, List list) {
        fragment.setView(list);
    }

    /**
     * Marks exactly one entry as selected and re-sets the adapter to redraw the header. An
     * out-of-range position leaves all three entries unselected.
     */
    private void selectedHeaderView(int position) {
        if (ListUtil.isEmpty(list)) return;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelected = i == position;
        }
        headView.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.ai_material_fragment;
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void initDatas() {
        contents = new ArrayList<>(1);
        listArrayMap = new ArrayMap<>(1);
        findViewById(R.id.materialClose, true);
        findViewById(R.id.materialParent, true);
        SViewPager viewPager = (SViewPager) findViewById(R.id.tabmain_viewPager);
        parentPageView = (AIPageStateView) findViewById(R.id.parentPageView);
        viewPager.setCanScroll(false);
        // Swiping is disabled, so pages change only through the indicator. Up to five pages on
        // each side of the current one are kept alive, so nearby child fragments are not
        // recreated.
        viewPager.setOffscreenPageLimit(5);
        indicator = (RecyclerIndicatorView) findViewById(R.id.tabmain_indicator);
        indicator.setOnTransitionListener(new OnTransitionTextListener().setSize(14, 13)
                .setColor(
                        ContextCompat.getColor(me, R.color.colorWhite),
                        ContextCompat.getColor(me, R.color.white_EBE5E5)

                ));
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        headView = (AILinearLayoutForListView) findViewById(R.id.headView);
        // Header entries in display order. An entry's index is the position used by
        // selectedHeaderView and selectedPosition, and its sourceType is the key into
        // listArrayMap.
        list = new ArrayList<>(3);
        MaterialClassBean bean1 = new MaterialClassBean();
        bean1.isSelected = true;
        bean1.name = me.getString(R.string.material_personal);
        bean1.sourceType = 4;
        MaterialClassBean bean2 = new MaterialClassBean();
        bean2.isSelected = false;
        bean2.name = me.getString(R.string.material_official);
        bean2.sourceType = 1;
        MaterialClassBean bean3 = new MaterialClassBean();
        bean3.isSelected = false;
        bean3.name = me.getString(R.string.material_team);
        bean3.sourceType = 3;
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        headView.setItemClickListener((view, parent, position) -> {
            if (adapter == null) return;
            MaterialClassBean bean = list.get(position);
            // Clicking the tab that is already selected does nothing. Since the header is marked
            // before the request, repeated clicks cannot start duplicate requests.
            if (bean.isSelected) {
                return;
            }
            // The highlight moves before loading, so it already shows the new tab while the
            // request runs; onFail moves it back if the load fails.
            selectedHeaderView(position);
            List<MaterialCategory.ListBean> beans = (List<MaterialCategory.ListBean>) listArrayMap.get(bean.sourceType);
            // A cached non-empty list is shown at once. stopLoadView is called in case another
            // tab's load state is still on screen.
            if (!ListUtil.isEmpty(beans)) {
                parentPageView.stopLoadView();
                setView(beans);
                selectedPosition = position;
            } else {
                getCategory(bean.sourceType, position);
            }
        });
        // Example: the first request uses bean1's sourceType 4 and selectedPosition 0, so the
        // first header tab loads first. The click handler returns early until this adapter exists.
        new Handler().postDelayed(() -> {
            adapter = new HeaderAdapter(me, list, R.layout.ai_item_fragment_header);
            headView.setAdapter(adapter);
            getCategory(bean1.sourceType, getSelectedPosition(AIMaterialFragment.this));
        }, 500);

    }

    /**
     * Creates the pager adapter on the first call; later calls only swap its data and notify it.
     * Afterwards the visible child fragment is told to stop its page view and its category
     * loading.
     */
    private void setView(List<MaterialCategory.ListBean> bean) {
        if (viewPageAdapter == null) {
            viewPageAdapter = new MyAdapter(getChildFragmentManager());
            viewPageAdapter.setData(bean);
            indicatorViewPager.setAdapter(viewPageAdapter);
        } else {
            viewPageAdapter.updateData(bean);
        }
        Utils.showLogError("TAG","viewPageAdapter: "+viewPageAdapter);
        Utils.showLogError("TAG","indicator: "+indicator.getLayoutManager());
        // The cast holds because getFragmentForPage only ever creates MaterialChildFragment pages.
        if (viewPageAdapter.getCurrentFragment() != null) {
            ((MaterialChildFragment) viewPageAdapter.getCurrentFragment()).stopPageView();
            ((MaterialChildFragment) viewPageAdapter.getCurrentFragment()).stopCategory();
        }
    }


    /**
     * Pager adapter with one tab and one MaterialChildFragment per material category.
     */
    public class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * Holds the caller's list reference directly. A null or empty list gives zero tabs and
         * pages.
         */
        private List<MaterialCategory.ListBean> data;
        private LayoutInflater inflater;

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            if (ListUtil.isEmpty(data)) return 0;
            return data.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ai_tabview, container, false);
            }
            TextView textView = convertView.findViewById(R.id.tab_text);
            textView.setText(data.get(position).name);
            return convertView;
        }


        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page gets a new MaterialChildFragment whose arguments carry the category id
            // under material_category. A null entry yields a fragment with no arguments.
            MaterialCategory.ListBean bean = data.get(position);
            Fragment fragment = new MaterialChildFragment();
            if (bean != null) {
                Bundle args = new Bundle();
                args.putString("material_category", bean.id);
                fragment.setArguments(args);
            }
            return fragment;
        }

        public void setData(List<MaterialCategory.ListBean> data) {
            this.data = data;
        }

        /**
         * Unlike setData, this notifies the adapter, so the indicator and pager pick up the new
         * category list.
         */
        public void updateData(List<MaterialCategory.ListBean> data) {
            this.data = data;
            notifyDataSetChanged();
        }
    }
}
