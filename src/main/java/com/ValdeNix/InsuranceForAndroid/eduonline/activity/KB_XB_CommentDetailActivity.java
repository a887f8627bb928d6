/*
 * Shows one comment in a header above a paged, pull-to-refresh list of its replies, with like,
 * report and reply actions on the comment and on each reply. onCreate registers with EventBus,
 * builds the views, then setListener reads the comment and course ids from the intent and starts
 * two requests: the first reply page and the comment detail. Reply pages are appended to
 * replyList, the same list handed to the adapter, and finishLoad decides when a refresh may clear
 * it. Events posted after a report or a reply elsewhere remove a reply or reload the list, and
 * commentBody stays null until the detail request succeeds.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.DoLikeItResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CommentDetailBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CommentDetailHeadBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CommentReplyListBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PraiseSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.ReportSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.bean.event.ReplyCommentEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityXbCommentdetailBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.KB_XB_CommentDetailAdapter;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.ICommentDetailActivity;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemCommentDetailReplyDecoration;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小班课评论详情页面，也包括评论回复逻辑
 */
public class KB_XB_CommentDetailActivity extends ScreenClipBaseActivity implements XRecyclerView.LoadingListener, ICommentDetailActivity, View.OnClickListener {
    public ActivityXbCommentdetailBinding binding;

    //头部控件
    public ImageView avatarView;
    public TextView nameView;
    public TextView contentView;
    public TextView dateView;
    public TextView praiseView;//点赞
    public TextView reportView;//举报
    public TextView replyView;//回复
    /**
     * Header line above the replies showing the total reply count; updateReplyTitle writes it.
     */
    public TextView listTopView;

    public KB_XB_CommentDetailAdapter adapter;
    /**
     * Holds every reply loaded so far across pages. Its size is the offset for the next page in
     * onLoadMore, and the adapter is given this same instance.
     */
    public List<KB_XB_CommentReplyListBean.BodyBean.ListBean> replyList;

    public String commentId;
    public String courseId;
    public HashMap<String, String> extraParams;

    /**
     * Last total shown in the title, kept as a string; a report event parses it as an integer to
     * decrement it.
     */
    public String totalCount;//回复总数
    /**
     * Set only by onRefresh and consumed by finishLoad, which clears the old replies once a
     * refresh answer arrives.
     */
    public boolean refreshing;

    /**
     * Detail of the head comment, null until loadCommentDetail succeeds; praise state is read from
     * and written to it.
     */
    public KB_XB_CommentDetailBean.BodyBean commentBody;

    /**
     * Stores the head bean under the key "bean", the same key setListener reads back from the
     * intent.
     */
    public static Bundle newBundle(KB_XB_CommentDetailHeadBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityXbCommentdetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before any request starts and kept until onDestroy, so report and reply
        // events are received even while another screen is on top.
        EventBus.getDefault().register(this);
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.commentDetailTitle.setTitles(R.string.edu_comment_detail);
        XRecyclerView recyclerView = binding.xbCommentdetailRecyclerView;
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
        // Adds item spacing of 15dp and 10dp, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new EduItemCommentDetailReplyDecoration(Util.dp2px(appContext, 15.0F), Util.dp2px(appContext,
                10.0F)));
        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //添加头布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_xb_commentdetail_head,
                recyclerView, false);
        avatarView = inflate.findViewById(R.id.ivCommentAvatar);
        nameView = inflate.findViewById(R.id.commentDetailName);
        dateView = inflate.findViewById(R.id.commentDetailDate);
        praiseView = inflate.findViewById(R.id.commentDetailPraise);
        contentView = inflate.findViewById(R.id.commentDetailContent);
        reportView = inflate.findViewById(R.id.tvCommentReport);
        replyView = inflate.findViewById(R.id.tvCommentReply);
        listTopView = inflate.findViewById(R.id.tvCommentListTop);
        recyclerView.addHeaderView(inflate);

        // The adapter calls back through ICommentDetailActivity, so reply and report taps on list
        // items end in prepareReplyItem and reportReplyItem.
        adapter = new KB_XB_CommentDetailAdapter(this, R.layout.activity_xb_commentdetail_cell);
        adapter.setiCommentDetailActivity(this);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Must run after initView, because it uses praiseView, reportView, replyView and listTopView,
     * which initView looks up.
     */
    private void setListener() {
        extraParams = new HashMap<>();
        replyList = new ArrayList<>();

        final KB_XB_CommentDetailHeadBean commentDetailHeadBean = (KB_XB_CommentDetailHeadBean) getIntent().getSerializableExtra(
                "bean");
        commentId = commentDetailHeadBean.commentId;
        courseId = commentDetailHeadBean.courseId;
        // Shows a count of zero until the first reply page reports its total.
        updateReplyTitle("0");
        praiseView.setOnClickListener(this);
        reportView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        // Reply list and comment detail load in parallel; only the detail request drives the
        // page-state view.
        loadReplies("0", null);
        binding.xbCommentdetailPagestateview.startLoadView();
        loadCommentDetail();
    }


    /**
     * 若提示已经点赞，可以在回调里修改点赞状态
     */
    public final void praiseComment() {
        // Sends a like for the head comment only; on success it marks commentBody as liked without
        // changing the thumbs count, so the icon and colour change while the number stays as it
        // was.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("commentId", commentId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_COMMENT_LIKE_IT), map, new MyNetSuccessState(this,
                DoLikeItResult.class) {
            @Override
            public void Success(Object Object) {
                DoLikeItResult data = (DoLikeItResult) Object;
                ToastUtil.showToastShort(appContext, data.body.message);
                if (commentBody != null) {
                    commentBody.setIsThumbs(true);
                    //通知点赞成功
                    EventBus.getDefault().post(new PraiseSuccessEvent(commentId));
                    updatePraiseView(commentBody.thumbs, commentBody.getIsThumbs());
                }
            }

            @Override
            public void Failure(String msg) {
                ToastUtil.showToastShort(appContext, msg);
            }

            @Override
            public void noData() {
            }
        });
    }

    public final void loadCommentDetail() {
        // Fills the header on success; a failure or an empty answer replaces the page with the
        // error or no-data view.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("commentId", commentId);
        map.put("courseId", courseId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_COMMENT_DETAIL), map, new MyNetSuccessState(this,
                KB_XB_CommentDetailBean.class) {
            @Override
            public void Success(Object Object) {
                binding.xbCommentdetailPagestateview.stopLoadView();
                KB_XB_CommentDetailBean data = (KB_XB_CommentDetailBean) Object;
                commentBody = data.body;
                nameView.setText(commentBody.getName());
                contentView.setText(commentBody.content);
                dateView.setText(commentBody.sendTime);
                ImageViewUtils.getInstance().loadImage(commentBody.avatar, avatarView, R.drawable.user_img);
                updatePraiseView(commentBody.thumbs, commentBody.getIsThumbs());
            }

            @Override
            public void Failure(String msg) {
                binding.xbCommentdetailPagestateview.startErrorView();
            }

            @Override
            public void noData() {
                binding.xbCommentdetailPagestateview.startNoDataView();
            }
        });
    }

    /**
     * @param pageStartIndex 起始位置，0表示从头开始
     * @param countNum       展示数量，每次展示10个 ,如果不为null，则为查看总数量
     */
    public final void loadReplies(String pageStartIndex, String countNum) {
        // With countNum empty a normal page of 10 is asked for and appended. With countNum set,
        // replyList is cleared before sending, so the answer becomes the whole list from
        // pageStartIndex onward.
        final boolean refresh = refreshing;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("commentId", commentId);
        map.put("pageStartIndex", pageStartIndex);
        if (TextUtils.isEmpty(countNum)) {
            map.put("pageCountNum", 10);
        } else {
            map.put("pageCountNum", countNum);
            replyList.clear();
            adapter.notifyDataSetChanged();
        }

        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_COMMENT_REPLYLIST), map, new MyNetSuccessState(this,
                KB_XB_CommentReplyListBean.class) {
            @Override
            public void Success(Object Object) {
                // Runs before addAll, so a refresh clears the old replies first and the new first
                // page replaces them.
                if (refreshing && !refresh) return;
                finishLoad(false);
                KB_XB_CommentReplyListBean data = (KB_XB_CommentReplyListBean) Object;
                if (!ListUtil.isEmpty(data.body.list)) {
                    // Any full page of 10 may have more after it; a short page ends paging. For
                    // example, 7 items sets noMore true. If the total is an exact multiple of 10,
                    // the next request comes back empty and the else branch ends paging because
                    // the list is not empty.
                    if (data.body.list.size() % 10 != 0) {//整除，否则就是结束加载了
                        binding.xbCommentdetailRecyclerView.setNoMore(true);
                    } else {
                        binding.xbCommentdetailRecyclerView.setNoMore(false);
                    }
                    updateReplyTitle(data.body.total);
                    replyList.addAll(data.body.list);
                    adapter.setDatas(replyList);
                    adapter.notifyDataSetChanged();
                } else {
                    // With nothing loaded at all, noMore stays false rather than showing an
                    // end-of-list footer on an empty list.
                    if (ListUtil.isEmpty(replyList)) {
                        binding.xbCommentdetailRecyclerView.setNoMore(false);
                    } else {
                        binding.xbCommentdetailRecyclerView.setNoMore(true);
                    }
                }
            }

            @Override
            public void Failure(String msg) {
                // Passing true keeps the current replies when a refresh fails, so the user still
                // sees the old list.
                if (refreshing && !refresh) return;
                finishLoad(true);
                if (ListUtil.isEmpty(replyList)) {
                    binding.xbCommentdetailRecyclerView.setNoMore(false);
                }
            }

            @Override
            public void noData() {
                if (refreshing && !refresh) return;
                finishLoad(false);
                if (ListUtil.isEmpty(replyList)) {
                    binding.xbCommentdetailRecyclerView.setNoMore(false);
                }
            }
        });
    }

    /**
     * Stops the recycler's refresh or load-more indicator. Clearing happens only for a successful
     * refresh, and the flag is reset on success and failure alike.
     */
    public final void finishLoad(boolean isfailed) {
        binding.xbCommentdetailRecyclerView.onload();
        if (refreshing) {
            if (!isfailed) {
                replyList.clear();
                adapter.notifyDataSetChanged();
            }
            refreshing = false;
        }
    }

    public final void updateReplyTitle(String total) {
        totalCount = total;
        // For example, a total of "15" gives 全部回复：（15）. totalCount is stored before the
        // comparison, so it is updated even when the text is unchanged.
        String text = "全部回复：（" + total + "）";
        if (text.equals(listTopView.getText())) {
            return;
        }
        listTopView.setText(text);
    }

    /**
     * 设置点赞view的文本和图片
     *
     * @param thumbs  点赞数
     * @param isThumb 是否已经点过赞
     */
    public final void updatePraiseView(String thumbs, boolean isThumb) {
        // A count of "0" is shown as the word 赞; any other string is shown as given, for example
        // "12".
        if (TextUtils.equals("0", thumbs)) {
            praiseView.setText("赞");
        } else {
            praiseView.setText(thumbs);
        }
        // A liked comment gets the red colour and filled icon, otherwise grey and the outline
        // icon; the icon sits left of the text.
        if (isThumb) {
            praiseView.setTextColor(ContextCompat.getColor(appContext, R.color.red_D94C3D));
            praiseView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.edu_course_praise),
                    null, null, null);
        } else {
            praiseView.setTextColor(ContextCompat.getColor(appContext, R.color.gray_ac));
            praiseView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.edu_course_unpraise),
                    null, null, null);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // trackViewOnClick runs exactly once on every path, including the early return for an
        // already liked comment.
        int id = v.getId();
        if (id == R.id.tvCommentReport) {
            startActivity(KB_XB_ReportActivity.newIntent(appContext, commentId));
        } else if (id == R.id.tvCommentReply) {
            if (commentBody != null) {
                prepareCurrentReply(commentId, commentBody.getName());
            }
        } else if (id == R.id.commentDetailPraise) {
            // A comment already liked is not liked again, and there is no unlike action here.
            if (commentBody == null || commentBody.getIsThumbs()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            praiseComment();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void prepareCurrentReply(String commentId, String name) {
        // Used both for the head comment and for replies through prepareReplyItem; a successful
        // reply comes back as a ReplyCommentEvent.
        startActivity(KB_XB_ReplyCommentActivity.newIntent(appContext, commentId, name));
    }

    /**
     * 举报成功，下架该评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReportSuccessEvent event) {
        // Removes the first loaded reply whose id matches and decrements the total, for example
        // "15" to "14". A report of the head comment, or of a reply not yet loaded, changes
        // nothing here.
        for (int i = 0; i < replyList.size(); i++) {
            String commentId = replyList.get(i).commentId;
            if (TextUtils.equals(commentId, event.commentId)) {
                replyList.remove(i);
                String totalStr = String.valueOf(Integer.valueOf(totalCount) - 1);
                updateReplyTitle(totalStr);
                break;
            }
        }
        // With no replies left the load-more footer is hidden.
        if (ListUtil.isEmpty(replyList)) {
            binding.xbCommentdetailRecyclerView.hideFootView();
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void prepareReplyItem(String commentId, String name) {
        prepareCurrentReply(commentId, name);
    }

    @Override
    public void reportReplyItem(String commentId) {
        startActivity(KB_XB_ReportActivity.newIntent(appContext, commentId));
    }

    @Override
    public void onLoadMore() {
        // Continues from the number already loaded; with 20 replies held, pageStartIndex is "20"
        // and the page size stays 10.
        refreshing = false;
        loadReplies(String.valueOf(replyList.size()), null);
    }

    @Override
    public void onRefresh() {
        // Reloads the first page; finishLoad clears the old replies only when the answer arrives.
        refreshing = true;
        loadReplies("0", null);
    }

    /**
     * 评论回复成功，全部展示回复列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyCommentEvent event) {
        // Reloads from the start with one more than the count held, so the new reply fits in one
        // request; with 20 loaded, 21 are requested. With nothing loaded, a normal first page is
        // fetched.
        if (replyList.size() != 0) {
            loadReplies("0", String.valueOf(replyList.size() + 1));
        } else {
            loadReplies("0", null);
        }
    }
}
