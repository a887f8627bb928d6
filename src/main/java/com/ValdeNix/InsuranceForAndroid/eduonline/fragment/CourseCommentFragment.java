/*
 * Shows the comments for one course as a paged list, fetching ten at a time and keeping them in
 * the shared comments list that the adapter draws. setView registers with EventBus and reads
 * courseId, findViewById builds the list and adapter, and setListener fires the first request at
 * offset zero. After that, pull-to-refresh and load-more call requestData with zero or the current
 * list size. Reply, report and praise taps open other screens or send a like request, and the
 * events that come back on the main thread edit the list in place and redraw it.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CloseCourseFragmentEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseCommentListResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseCommentsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CommentDetailHeadBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PraiseSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.ReportSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.bean.event.EvaluateCourseSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.bean.event.ReplyCommentEvent;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_CommentDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_ReplyCommentActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_ReportActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.CommentsFragmentAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemCourseCommentDecoration;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.valdenix.baselibrary.utils.ListUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseCommentFragment extends LazyFragment implements XRecyclerView.LoadingListener {

    public TextView commentsNumText;

    public ImageView closeButton;

    public XRecyclerView commentsRecyclerView;
    public PageStateView pageStateView;

    /**
     * Single list that the adapter is built with and handed again after every load; the event
     * handlers below edit it directly, then notify the adapter.
     */
    public List<CourseCommentsBean> comments = new ArrayList<>();

    public CommentsFragmentAdapter commentsAdapter;

    /**
     * Read from the arguments in setView; it is sent with every page request and passed to the
     * detail screen.
     */
    public String courseId;

    @Override
    public void onDestroyViewLazy() {
        // Pairs with the register call in setView, so the bus stops delivering events once this
        // fragment's views are torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }

    /**
     * startIndex is the offset of the first comment wanted: zero replaces the list, anything else
     * appends. The page size of 10 must match the remainder check in canLoadMore.
     */
    public void requestData(final int startIndex) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageStartIndex", startIndex + "");
        params.put("pageCountNum", 10);
        params.put("courseId", courseId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_COMMENT_ALL_LIST), params, new MyNetSuccessState(activity, CourseCommentListResult.class) {
            @Override
            public void Success(Object o) {
                pageStateView.stopLoadView();
                CourseCommentListResult result = (CourseCommentListResult) o;
                // The total from the server is shown in parentheses, for example "(23)"; the
                // report handler parses this same text back into a number.
                commentsNumText.setText("(" + result.body.total + ")");
                if (!ListUtil.isEmpty(result.body.list)) {
                    // Paging is judged on this page's size alone, before it is merged into the
                    // list.
                    canLoadMore(result.body.list);
                    // Offset zero means a first load or a refresh, so earlier rows are dropped
                    // rather than duplicated.
                    if (startIndex == 0) {
                        comments.clear();
                        comments.addAll(result.body.list);
                    } else {
                        comments.addAll(result.body.list);
                    }

                    commentsAdapter.setDatas(comments);
                    commentsAdapter.notifyDataSetChanged();
                } else {
                    // An empty page at offset zero clears the list and shows the no-data view;
                    // past the last page it just ends load-more.
                    if (startIndex == 0) {
                        comments.clear();
                        commentsAdapter.notifyDataSetChanged();
                    }
                    if (ListUtil.isEmpty(comments)) {
                        pageStateView.startNoDataView();
                    }

                    commentsRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void noData() {
                // Like Failure, this only replaces the page when the list is empty, so rows
                // already loaded stay visible when a later page fails.
                if (ListUtil.isEmpty(comments)) {
                    pageStateView.startNoDataView();
                }
            }

            @Override
            public void Failure(String ERROR) {
                commentsRecyclerView.onload();
                if (ListUtil.isEmpty(comments)) {
                    pageStateView.startErrorView();
                }
            }
        });
    }

    @Override
    public void setView() {
        // Registering this early means events can arrive before findViewById creates the adapter,
        // which is why the praise and reply handlers check for null.
        EventBus.getDefault().register(this);
        setContentView(R.layout.fragment_course_comments);
        // The arguments must carry a "courseId" entry.
        courseId = getArguments().getString("courseId");
    }

    @Override
    public void findViewById() {
        commentsNumText = (TextView) findViewById(R.id.commentsNum);
        closeButton = (ImageView) findViewById(R.id.commentsClose);
        pageStateView = (PageStateView) findViewById(R.id.pageStateView);
        commentsRecyclerView = (XRecyclerView) findViewById(R.id.rvComments);
        commentsRecyclerView.setPullRefreshEnabled(true);
        commentsRecyclerView.setLoadingMoreEnabled(true);
        commentsRecyclerView.addItemDecoration(new EduItemCourseCommentDecoration(Util.dp2px(context, 9.0F), Util.dp2px(context, 15.0F)));
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        commentsAdapter = new CommentsFragmentAdapter(context, comments);
        commentsAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                // Drops rapid repeat taps so the detail screen is not opened twice.
                if (Util.isFastClicks()) {
                    return;
                }
                // Looks the comment up by position in comments, so the adapter's row order must
                // match this list.
                openActivity(KB_XB_CommentDetailActivity.class, KB_XB_CommentDetailActivity.newBundle(new KB_XB_CommentDetailHeadBean(comments.get(position).commentId,courseId)));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                return false;
            }
        });

        commentsAdapter.setReplyClickListener((commentId, commentName) -> replyComment(commentId, commentName));
        commentsAdapter.setReportClickListener(commentId -> reportComment(commentId));
        commentsAdapter.setOnPraiseClick(commentId -> praiseComment(commentId));
        commentsRecyclerView.setAdapter(commentsAdapter);
    }

    public final void replyComment(String commentId, String commentName) {
        activity.startActivity(KB_XB_ReplyCommentActivity.newIntent(context, commentId, commentName));
    }

    public final void reportComment(String commentId) {
        activity.startActivity(KB_XB_ReportActivity.newIntent(context, commentId));
    }

    /**
     * Only sends the request; the count and liked flag change when PraiseSuccessEvent comes back.
     */
    public final void praiseComment(String commentId) {
        likeComment(commentId);
    }

    @Override
    public void setListener() {
        closeButton.setOnClickListener(this);
        commentsRecyclerView.setLoadingListener(this);
        // The first load starts here, after findViewById has set up the views and adapter.
        pageStateView.startLoadView();
        requestData(0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.commentsClose) {
            // The button only broadcasts CloseCourseFragmentEvent and closes nothing itself.
            EventBus.getDefault().post(new CloseCourseFragmentEvent());
        }
        // Runs for every click, after the click is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvaluateCourseSuccessEvent event) {
        // Reloads from offset zero so a newly posted evaluation shows up and the total is
        // refreshed.
        requestData(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReportSuccessEvent evnet) {
        // Removes only the first comment whose id matches the reported one and lowers the shown
        // total by one.
        for (int i = 0; i < comments.size(); i++) {
            if (TextUtils.equals(comments.get(i).commentId, evnet.commentId)) {
                comments.remove(i);
                String comNumString = commentsNumText.getText().toString();
                // Strips the parentheses written by requestData: "(23)" gives "23", which becomes
                // 22 and is shown as "(22)".
                String subStr = comNumString.substring(1, comNumString.length() - 1);// 截取数字
                int comNumInt = Integer.valueOf(subStr) - 1;
                commentsNumText.setText("(" + comNumInt + ")");
                break;
            }
        }
        if (ListUtil.isEmpty(comments)) {
            // Once the last comment is removed, a message view is shown in place of the list.
            pageStateView.startNoTextView("还没有人评价过此课程哦~");
        }
        commentsAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseSuccessEvent event) {
        if (comments == null || commentsAdapter == null) {
            return;
        }

        for (int i = 0; i < comments.size(); i++) {
            if (TextUtils.equals(comments.get(i).commentId, event.commentId)) {
                // thumbs is kept as a string, so it is parsed, raised and stored back: "4" becomes
                // "5"; isThumbs "1" marks the comment as liked.
                comments.get(i).thumbs = String.valueOf(Integer.valueOf(comments.get(i).thumbs) + 1);
                comments.get(i).isThumbs = "1";
                break;
            }
        }
        commentsAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyCommentEvent event) {
        if (comments == null || commentsAdapter == null) {
            return;
        }

        for (int i = 0; i < comments.size(); i++) {
            if (TextUtils.equals(comments.get(i).commentId, event.commentId)) {
                // replyCount is a string as well and goes up by one for the comment that was
                // replied to, for example "2" becomes "3".
                comments.get(i).replyCount = String.valueOf(Integer.valueOf(comments.get(i).replyCount) + 1);
                break;
            }
        }
        commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        requestData(0);
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of comments already held; after two full pages the next request
        // starts at 20.
        requestData(comments.size());
    }

    public void canLoadMore(List result) {
        commentsRecyclerView.onload();
        // A page of any size other than a multiple of 10, such as 7, is taken as the last page. A
        // final page of exactly 10 leaves load-more on; the next request then comes back empty and
        // requestData turns it off.
        if (result.size() % 10 != 0) {
            commentsRecyclerView.setNoMore(true);
        } else {
            commentsRecyclerView.setNoMore(false);
        }
    }

    /**
     * Sends the like for one comment; on success it broadcasts PraiseSuccessEvent, which the
     * handler above uses to update the row, and on failure it shows the error text as a toast. An
     * empty reply does nothing.
     */
    private void likeComment(final String commentId) {
        ArrayMap<String, Object> mparams = new ArrayMap<>();
        mparams.put("commentId", commentId);
        HttpForOkHttp_V2.getHttpInstance()
                .post(DTapi.getEduUri(DTapi.EDU_COMMENT_LIKE_IT), mparams, new MyNetSuccessState(context, null) {
                    @Override
                    public void Success(Object data) {
                        EventBus.getDefault().post(new PraiseSuccessEvent(commentId));
                    }

                    @Override
                    public void noData() {
                    }

                    @Override
                    public void Failure(String ERROR) {
                        showShortToast(ERROR);
                    }
                });
    }
}
