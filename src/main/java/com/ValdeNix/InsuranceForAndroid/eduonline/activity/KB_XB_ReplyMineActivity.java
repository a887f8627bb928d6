/*
 * Shows the list of replies addressed to the current user, fetched from the edu comment endpoint
 * ten items at a time, with pull-to-refresh and load-more on an XRecyclerView. onCreate builds the
 * views and adapter and then calls setListener, which creates the shared replies list and requests
 * the first batch at offset "0". onLoadMore asks for the next batch starting at the current list
 * size. onRefresh sets the refreshing flag so that stopLoading empties the list before the new
 * batch is appended. Tapping a reply goes back through the adapter callback to
 * openCommentDetailActivity.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CommentDetailHeadBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_ReplyMineBean;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityXbReportmineBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.KB_XB_ReplyMineAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.valdenix.baselibrary.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class KB_XB_ReplyMineActivity extends ScreenClipBaseActivity implements XRecyclerView.LoadingListener,
        KB_XB_ReplyMineAdapter.IReplyMineAdapter {
    public ActivityXbReportmineBinding binding;
    public List<KB_XB_ReplyMineBean.BodyBean.ListBean> replies;
    public KB_XB_ReplyMineAdapter adapter;

    /**
     * Set only by onRefresh and reset in stopLoading. It marks that the next successful response
     * must replace the list instead of being appended to it.
     */
    public boolean refreshing;

    public void initView() {
        binding.replyMineTitle.setTitles("回复我的").setLineHidden(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.xbReportmineRecyclerview.setLayoutManager(layoutManager);
        adapter = new KB_XB_ReplyMineAdapter(this, R.layout.xb_reportmine_cell);
        adapter.setiReplyMineAdapter(this);
        binding.xbReportmineRecyclerview.setAdapter(adapter);
        binding.xbReportmineRecyclerview.setLoadingMoreEnabled(true);
        binding.xbReportmineRecyclerview.setPullRefreshEnabled(true);
        binding.xbReportmineRecyclerview.setLoadingListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityXbReportmineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setListener();
    }

    private void setListener() {
        replies = new ArrayList<>();
        binding.xbReportminePagestateview.startLoadView();
        loadReplies("0");
    }


    /**
     * Every network callback not overtaken by a refresh calls this first. On a refresh that did not
     * fail, the old items are cleared here, before Success appends the new batch, so refreshed data
     * does not duplicate. On failure the list is kept, so the items already shown stay on screen.
     */
    private void stopLoading(boolean isErrorTips) {
        binding.xbReportminePagestateview.stopLoadView();
        binding.xbReportmineRecyclerview.onload();
        if (refreshing) {
            if (!isErrorTips) {
                this.replies.clear();
                adapter.setDatas(replies);
                adapter.notifyDataSetChanged();
            }
            refreshing = false;
        }

    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        // The offset is the number of items already held. For example, after two full batches, 20
        // items give "20".
        loadReplies(replies.size() + "");
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        loadReplies("0");
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void openCommentDetailActivity(String commentId, String itemId) {
        ActivityJumpUtil.openActivity(this, KB_XB_CommentDetailActivity.class, KB_XB_CommentDetailActivity.newBundle(new KB_XB_CommentDetailHeadBean(commentId, itemId)));
    }


    /**
     * pageStartIndex is an item offset, not a page number. The batch size is fixed at 10, which
     * the noMore test in Success relies on.
     */
    public final void loadReplies(String pageStartIndex) {
        final boolean refresh = refreshing;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageStartIndex", pageStartIndex);
        params.put("pageCountNum", 10);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_COMMENT_ANSWERME), params, new MyNetSuccessState(this, KB_XB_ReplyMineBean.class) {
            @Override
            public void Failure(String message) {
                if (refreshing && !refresh) return;
                stopLoading(true);
                // The full-page error view appears only when there is nothing to show. Otherwise
                // the list stays visible.
                if (ListUtil.isEmpty(replies)) {
                    binding.xbReportminePagestateview.startErrorView();
                }
            }

            @Override
            public void Success(Object data) {
                if (refreshing && !refresh) return;
                stopLoading(false);
                KB_XB_ReplyMineBean bean = (KB_XB_ReplyMineBean) data;
                if (!ListUtil.isEmpty(bean.body.list)) {
                    // A batch whose size is not a multiple of 10 is treated as the last one. For
                    // example, 7 items turn load-more off. A final batch of exactly 10 keeps
                    // load-more on, and the following empty response turns it off at the else
                    // branch below.
                    if (bean.body.list.size() % 10 != 0) {
                        binding.xbReportmineRecyclerview.setNoMore(true);
                    } else {
                        binding.xbReportmineRecyclerview.setNoMore(false);
                    }
                    replies.addAll(bean.body.list);
                    // The adapter is handed the same accumulated list each time and then redrawn
                    // in full.
                    adapter.setDatas(replies);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty batch means there is no data at all only when nothing was loaded
                    // before. Otherwise it marks the end of the list.
                    if (ListUtil.isEmpty(replies)) {
                        binding.xbReportminePagestateview.startNoDataView();
                    } else {
                        binding.xbReportmineRecyclerview.setNoMore(true);
                    }
                }

            }

            @Override
            public void noData() {
                if (refreshing && !refresh) return;
                stopLoading(false);
                if (ListUtil.isEmpty(replies)) {
                    binding.xbReportminePagestateview.startNoDataView();
                }
            }
        });
    }
}
