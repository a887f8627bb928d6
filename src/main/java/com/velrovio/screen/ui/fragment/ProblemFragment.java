/*
 * Shows a paged list of questions with expandable answers. It loads the hot list by default and
 * switches to a keyword search once the user submits text. initDatas wires the views and schedules
 * the first getData call after 200 ms. Later, the search field's editor action and the recycler's
 * load-more callback adjust pageNum and call getData again. getData picks the endpoint from
 * searchStr and requests pages of 10. Each successful page is added to listBeans, which is the
 * same list the ProblemAdapter displays. The close button hides the fragment with a slide
 * animation.
 */
package com.velrovio.screen.ui.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.velrovio.screen.R;
import com.velrovio.screen.base.LazyFragment;
import com.velrovio.screen.bean.ProblemListBean;
import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.http.NetResultListener;
import com.velrovio.screen.ui.fragment.adapter.ProblemAdapter;
import com.velrovio.screen.utils.ListUtil;
import com.velrovio.screen.utils.ScreenApi;
import com.velrovio.screen.utils.StringUtils;
import com.velrovio.screen.utils.Utils;
import com.velrovio.screen.view.AIClearEditText;
import com.velrovio.screen.view.AIPageStateView;
import com.velrovio.screen.view.recyclerview.AIXRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题碎片
 */
public class ProblemFragment extends LazyFragment implements AIXRecyclerView.LoadingListener {

    private AIPageStateView problemStatusView;
    private AIXRecyclerView problemRecyclerView;
    private AIClearEditText searchText;

    /**
     * Null or empty selects the hot-list endpoint. Only the editor action sets it and nothing here
     * clears it, so after a search every load-more page also goes to the search endpoint.
     */
    private String searchStr;

    /**
     * One-based page index sent to the server. It is raised before a load-more request and lowered
     * again in onFail, so the next attempt asks for the same page.
     */
    private int pageNum = 1;

    private ProblemAdapter adapter;   //问题适配器
    /**
     * Rows of every page loaded so far. The adapter is given this same list object, so appending
     * here and notifying updates the rows shown. When it is null or empty, the next success
     * replaces it instead of appending.
     */
    private List<ProblemListBean.ListBean> listBeans;   //问题集合

    @Override
    public int getLayout() {
        return R.layout.ai_problem_fragment_layout;
    }

    @Override
    public void initDatas() {
        //拦截触摸事件
        if (rootView != null) {
            // A clickable root consumes touches on empty areas, so they are not passed to views
            // lying beneath the fragment.
            rootView.setClickable(true);
        }
        ProblemFragment mFragment = this;
        problemStatusView = (AIPageStateView) findViewById(R.id.problemStatusView);

        problemRecyclerView = (AIXRecyclerView) findViewById(R.id.problemRecyclerView);
        me.setRecycleView(problemRecyclerView);
        me.addItemHeight(problemRecyclerView, 0, 6, 0, 0);
        // Pull-to-refresh is off, which matches the empty onRefresh; only load-more is enabled,
        // and it drives onLoadMore.
        problemRecyclerView.setPullRefreshEnabled(false);
        problemRecyclerView.setLoadingMoreEnabled(true);

        // Clicks on materialClose are handled in onViewClick, which hides the fragment.
        findViewById(R.id.materialClose, true);
        ((AppCompatTextView) findViewById(R.id.bottom_ts)).setText(R.string.problem_ts);

        searchText = (AIClearEditText) findViewById(R.id.searchText);
        // Only non-empty text starts a search. It resets to page 1 and nulls listBeans so the
        // first result replaces the old rows rather than being appended. Returning false leaves
        // the default editor-action handling in place.
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (searchText.getText() != null && !TextUtils.isEmpty(searchText.getText().toString())) {
                pageNum = 1;
                searchStr = searchText.getText().toString();
                Utils.hideSystemKeyBoard(me);

                listBeans = null;
                getData();
            }
            return false;
        });

        pageNum = 1;
        // The first load is posted with a 200 ms delay instead of running inside initDatas.
        new Handler().postDelayed(() -> mFragment.getData(), 200);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Only a first-page request resets the state view; later pages keep the rows already
        // shown.
        if (pageNum == 1) {
            problemStatusView.startTranNoDataView();
        }
        problemStatusView.stopLoadView();

        // Every request sends kbUserId, pageNum and a pageSize of 10, and a search also sends
        // titleKeyword. For example, searching "tax" on page 2 posts titleKeyword=tax, pageNum=2,
        // pageSize=10 to /mr/text/list/search.
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        String url;
        if (TextUtils.isEmpty(searchStr)) {
            url = ScreenApi.getRootUrlWithSubPath("/mr/text/hot/search/list");
        } else {
            url = ScreenApi.getRootUrlWithSubPath("/mr/text/list/search");
            params.put("titleKeyword", searchStr);
        }
        params.put("kbUserId", me.mUserID);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        AIHttpHelper.getInstance().post(url, params, new NetResultListener<ProblemListBean>() {
            @Override
            public void onSuccess(ProblemListBean data) {
                problemRecyclerView.onload();
                problemStatusView.stopLoadView();

                // An empty list takes this page as it is; otherwise the page is appended, so after
                // two full pages listBeans holds 20 rows.
                if (ListUtil.isEmpty(listBeans)) {
                    listBeans = data.getList();
                } else {
                    listBeans.addAll(data.getList());
                }
                // The adapter is created once with the shared list and the room id. Later results
                // reuse it, refresh the room id and notify it.
                if (adapter == null) {
                    adapter = new ProblemAdapter(listBeans, R.layout.ai_item_fragment_problem, me);
                    adapter.setRoomId(me.mRoomId);
                    problemRecyclerView.setAdapter(adapter);
                } else {
                    adapter.setDatas(listBeans);
                    adapter.setRoomId(me.mRoomId);
                    adapter.notifyDataSetChangeds(1);
                }
                // Checked after merging, so the no-data text appears only when the server returned
                // nothing and nothing was loaded before.
                if (ListUtil.isEmpty(listBeans)) {
                    problemStatusView.startTranNoDataView(getString(R.string.no_data_ts));
                }

                // Only search results update the recycler's no-more state, from the page's
                // hasNextPage flag; hot-list loads leave it unchanged.
                if (StringUtils.isNotEmpty(searchStr)) {
                    problemRecyclerView.setNoMore(!data.hasNextPage);
                }
            }

            @Override
            public void onFail(String msg, boolean isNet) {
                // Rolls back the page counter raised by onLoadMore. The error view replaces the
                // list only when nothing has loaded yet; otherwise the existing rows stay.
                problemRecyclerView.onload();
                pageNum--;
                if (ListUtil.isEmpty(listBeans)) {
                    problemStatusView.startTranErrorView(getString(R.string.error_ts));
                }
            }

            @Override
            public void onNoData() {
                // Rows already loaded stay visible; the no-data text shows only when the list is
                // still empty.
                problemRecyclerView.onload();
                problemRecyclerView.setNoMore(true);
                if (ListUtil.isEmpty(listBeans)) {
                    if (adapter != null) {
                        listBeans = new ArrayList<>();
                        adapter.setDatas(listBeans);
                        adapter.notifyDataSetChangeds(1);
                    }
                    problemStatusView.startTranNoDataView(getString(R.string.no_data_ts));
                }
            }
        }, ProblemListBean.class);
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.materialClose) {
            hiddenFragment();
        }
    }

    /**
     * 隐藏当前Fragment
     */
    private void hiddenFragment() {
        // Hides the keyboard before sliding the fragment out so it does not remain on screen after
        // the fragment is hidden.
        Utils.hideSystemKeyBoard(me);
        me.getFragmentChangeUtil().anim(R.anim.ai_push_top_in, R.anim.ai_push_top_out).hide(THIS);
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page; because listBeans already holds rows, getData appends the
        // result.
        pageNum++;
        getData();
    }
}
