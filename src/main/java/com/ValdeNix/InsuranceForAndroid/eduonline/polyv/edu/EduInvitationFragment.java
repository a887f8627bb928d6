/*
 * Shows a live course's invitation data in two panels inside one fragment: a leaderboard with the
 * user's own rank, and a paged list of people the user invited. currentTab decides which panel
 * getData fills, and taps on the panel headers slide between panels, switching currentTab when the
 * animation ends. The leaderboard is one POST whose response goes straight into its adapter. The
 * list goes through ListLoadDataHelper: onLoadStart sends the count and page requests, a
 * successful response goes to loadEnd, and the page comes back through onLoadEnd, which merges it
 * into invitationList. init must set goodsId before the view is created, because initView already
 * starts loading.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.InvitationCountResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.InvitationLeaderBoardResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.InvitationResult;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.utils.AnimationUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduLiveInvitationDecoration;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.easefun.polyv.livecommon.ui.window.PLVBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请列表与排行榜页面
 */
public class EduInvitationFragment extends PLVBaseFragment implements
        OnLoadMoreListener,ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<InvitationResult.BodyBean.ListBean>>{

    /**
     * Values for currentTab; getData and both header listeners compare against these to decide
     * which panel is active.
     */
    public static final String TAB_INVITATION_LIST = "invitationList";
    public static final String TAB_LEADERBOARD = "invitationLeaderboard";


    /**
     * 排行榜页面
     */
    public RelativeLayout leaderboardLayout, leaderboardHeader;
    public TextView myRankingText;
    public ImageView myAvatarImage;
    public TextView invitationNumText;
    public RecyclerView leaderboardRecycler;
    public PageStateView leaderboardPageState;

    /**
     * 邀请列表页面
     */
    public RelativeLayout listLayout, listHeader;
    public TextView invitationNumShowText;
    public RecyclerView visitRecycler;
    public PageStateView visitPageState;

    public MyInvitationAdapter invitationAdapter;
    public MyInvitationLeaderBoardAdapter leaderboardAdapter;
    /**
     * After the first refresh this is the adapter's own backing list, so later refreshes can clear
     * and refill it in place; it is also checked for emptiness to decide whether a failure shows
     * the error view.
     */
    public List<InvitationResult.BodyBean.ListBean> invitationList;
    /**
     * Holds the last non-empty rank data; an empty response leaves it unchanged.
     */
    public List<InvitationLeaderBoardResult.BodyBean.RankDataBean> rankList;

    /**
     * Keeps the page numbers for the invitation list; this fragment is its observer, so its loads
     * arrive at onLoadStart and their results at onLoadEnd.
     */
    public ListLoadDataHelper listLoadHelper;

    public String goodsId;
    /**
     * Sent as the page size with every list request, and also the threshold for another page: a
     * page with at least this many items keeps load-more enabled.
     */
    public int pageSize = 20;

    /**
     * Starts on the leaderboard, which matches initView hiding the list panel.
     */
    public String currentTab = TAB_LEADERBOARD;

    public EduInvitationFragment() {
    }

    /**
     * Loads whichever panel currentTab names and sets both panels' visibility to match; it returns
     * before any request when the user is not logged in.
     */
    public void getData() {
        if (!UserInfoDataManager.getInstance(getContext()).isLogin()) {
            return;
        }
        if (TextUtils.equals(currentTab, TAB_INVITATION_LIST)) {
            leaderboardLayout.setVisibility(View.INVISIBLE);
            listLayout.setVisibility(View.VISIBLE);
            if (null != listLoadHelper) {
                if (pageSize > 20) {
                    pageSize = invitationList.size();
                }
                // The list path reloads through the helper, which reaches onLoadStart and so also
                // refreshes the invite count.
                listLoadHelper.refreshData();
            }
        } else { // 排行榜
            leaderboardLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.INVISIBLE);
            getInviteLeaderBoardData();
        }
    }

    /**
     * Fetches the total invite count for goodsId and writes it into the list header as 共邀请N人, with
     * the number in red.
     */
    public void getDataNum() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("goodsId", goodsId);
        params.put("inviteUserId", UserInfoDataManager.getInstance(getContext()).getUserId());
        // The device id is added only for users who are not logged in, alongside whatever
        // getUserId returns.
        if (!UserInfoDataManager.getInstance(getContext()).isLogin()) {
            params.put("inviteMobileId", ApkInfoToolUtil.getDeviceUuid(getContext()));
        }
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_LIVE_INVITE_COUNT), params, new MyNetSuccessState(InvitationCountResult.class) {
            @Override
            public void Success(Object data) {
                InvitationCountResult result = (InvitationCountResult) data;
                String text = "共邀请" + result.body.countLiveInvite + "人";
                SpannableString spannableString = new SpannableString(text);
                // Colors from index 3 up to, but not including, the last character: for a count of
                // 12 the text 共邀请12人 has length 6, so characters 3 and 4, the digits, turn red.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(EduInvitationFragment.this.getContext(),R.color.red_D94C3D)),
                        3, text.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                invitationNumShowText.setText(spannableString);
            }

            @Override
            public void Failure(String msg) {
                // Failure and no data both show a zero count; the span from 3 to 5 colors 0人 and
                // leaves the trailing ！ uncolored.
                SpannableString spannableString = new SpannableString("共邀请0人！");
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(EduInvitationFragment.this.getContext(),R.color.red_D94C3D)),
                        3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                invitationNumShowText.setText(spannableString);
            }

            @Override
            public void noData() {
                SpannableString spannableString = new SpannableString("共邀请0人！");
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(EduInvitationFragment.this.getContext(),R.color.red_D94C3D)),
                        3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                invitationNumShowText.setText(spannableString);
            }
        });
    }

    /**
     * Requests one page of invitees; it is called only from onLoadStart, with the page number the
     * helper chose and the current pageSize.
     */
    public void getInviteData(final int pageNum) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("goodsId", goodsId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("inviteUserId", UserInfoDataManager.getInstance(getContext()).getUserId());
        if (!UserInfoDataManager.getInstance(getContext()).isLogin()) {
            params.put("inviteMobileId", ApkInfoToolUtil.getDeviceUuid(getContext()));
        }
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_LIVE_INVITE), params, new MyNetSuccessState(InvitationResult.class) {
            @Override
            public void Success(Object data) {
                InvitationResult result = (InvitationResult) data;
                // A page counts as possibly not the last only when it is full: with pageSize 20, a
                // page of 20 items allows load-more and a page of 7 ends it.
                listLoadHelper.loadEnd(result.body.list, (!ListUtil.isEmpty(result.body.list) &&
                        result.body.list.size() >= pageSize));
            }

            @Override
            public void Failure(String msg) {
                // The error view appears only when nothing has been loaded yet, so a failed
                // load-more keeps the rows already on screen.
                listLoadHelper.loadEnd(null, true);
                invitationAdapter.getLoadMoreModule().loadMoreFail();
                if (ListUtil.isEmpty(invitationList)) {
                    visitPageState.startErrorView();
                } else {
                    visitPageState.stopLoadView();
                }
            }

            @Override
            public void noData() {
                listLoadHelper.loadEnd(null, false);
                if (ListUtil.isEmpty(invitationList)) {
                    visitPageState.startErrorView();
                } else {
                    visitPageState.stopLoadView();
                }
            }
        });
    }

    /**
     * Fetches the leaderboard and the user's own standing, fills the header from myData, then
     * replaces the rank list.
     */
    public void getInviteLeaderBoardData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("goodsId", goodsId);
        params.put("inviteUserId", UserInfoDataManager.getInstance(getContext()).getUserId());
        if (!UserInfoDataManager.getInstance(getContext()).isLogin()) {
            params.put("inviteMobileId", ApkInfoToolUtil.getDeviceUuid(getContext()));
        }
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_LIVE_INVITE_LEADERBOARD), params, new MyNetSuccessState(InvitationLeaderBoardResult.class) {
            @Override
            public void Success(Object data) {

                InvitationLeaderBoardResult result = (InvitationLeaderBoardResult) data;

                // onRank 为 "1" 表示已上榜
                if (TextUtils.equals("1",result.body.myData.onRank)) {
                    myRankingText.setText(result.body.myData.rank);
                } else {
                    myRankingText.setText("未上榜");
                }

                // The avatar comes from the locally stored user info, not from the response.
                ImageViewUtils.getInstance().loadImage(
                        UserInfoDataManager.getInstance(EduInvitationFragment.this.getContext()).getAvatar(),
                        myAvatarImage, R.drawable.rect_userimg_icon);

                invitationNumText.setText(result.body.myData.inviteNum);

                // The rank color depends on rank alone: 1 is red, 2 orange, 3 a lighter orange,
                // and anything else gray, even when the text reads 未上榜.
                if (TextUtils.equals("1", result.body.myData.rank)) {
                    myRankingText.setTextColor(ContextCompat.getColor(EduInvitationFragment.this.getContext(),R.color.red_F95555));
                } else if (TextUtils.equals("2", result.body.myData.rank)) {
                    myRankingText.setTextColor(ContextCompat.getColor(EduInvitationFragment.this.getContext(),R.color.orange_F39800));
                } else if (TextUtils.equals("3", result.body.myData.rank)) {
                    myRankingText.setTextColor(ContextCompat.getColor(EduInvitationFragment.this.getContext(),R.color.orange_FFC600));
                } else {
                    myRankingText.setTextColor(ContextCompat.getColor(EduInvitationFragment.this.getContext(),R.color.gray_999999));
                }

                // An empty rank list shows the no-data view and leaves rankList and the adapter as
                // they were.
                if (!ListUtil.isEmpty(result.body.rankData)) {
                    rankList = result.body.rankData;

                    leaderboardAdapter.setNewData(rankList);
                    leaderboardPageState.stopLoadView();
                } else {
                    leaderboardPageState.startNoDataView();
                }
            }

            @Override
            public void Failure(String msg) {
                if (ListUtil.isEmpty(rankList)) {
                    leaderboardPageState.startErrorView();
                }
            }
            @Override
            public void noData() {
                if (ListUtil.isEmpty(rankList)) {
                    leaderboardPageState.startErrorView();
                }
            }
        });
    }

    /**
     * Must run before the view is created, because initView calls getData, whose requests read
     * goodsId.
     */
    public void init(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Binds both panels, sets up their recyclers and adapters, starts the first loads and wires
     * the header taps that switch tabs.
     */
    public void initView() {
        leaderboardLayout = (RelativeLayout) findViewById(R.id.rlLeaderboard);
        leaderboardHeader = (RelativeLayout) findViewById(R.id.rlLeaderboardHeader); //排行榜header
        myRankingText = (TextView) findViewById(R.id.myRanking);
        myAvatarImage = (ImageView) findViewById(R.id.ivMyAvatar);
        invitationNumText = (TextView) findViewById(R.id.tvInvitationNum);
        leaderboardRecycler = (RecyclerView) findViewById(R.id.rvLeaderboardList);
        leaderboardPageState = (PageStateView) findViewById(R.id.pageStateViewLeader);

        // 邀请列表
        listLayout = (RelativeLayout) findViewById(R.id.rlList);
        // Hidden at first so only the leaderboard shows, which matches the default currentTab.
        listLayout.setVisibility(View.INVISIBLE);
        listHeader = (RelativeLayout) findViewById(R.id.rlListHeader); // 邀请列表header
        invitationNumShowText = (TextView) findViewById(R.id.tvInvitationNumShow);
        visitRecycler = (RecyclerView) findViewById(R.id.rvVisitList);
        visitPageState = (PageStateView) findViewById(R.id.pageStateViewVisit);
        listLoadHelper = new ListLoadDataHelper<>(1, this);

        // 邀请列表
        visitRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        EduLiveInvitationDecoration decoration = new EduLiveInvitationDecoration(ScreenUtils.dip2px(getContext(), 10));
        visitRecycler.addItemDecoration(decoration);
        invitationAdapter = new MyInvitationAdapter(null);
        // Reaching the end of the list calls onLoadMore, which asks the helper for the next page.
        invitationAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        invitationAdapter.getLoadMoreModule().setEnableLoadMore(true);
        visitRecycler.setAdapter(invitationAdapter);
        // Created before the helper's first load, because onLoadEnd adds results to this list.
        invitationList = new ArrayList<>();
        listLoadHelper.initData();

        // 排行榜
        leaderboardRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        leaderboardRecycler.addItemDecoration(new EduLiveInvitationDecoration(ScreenUtils.dip2px(getContext(), 10)));
        leaderboardAdapter = new MyInvitationLeaderBoardAdapter(null);
        leaderboardRecycler.setAdapter(leaderboardAdapter);

        // Loads the leaderboard, since currentTab starts there.
        getData();

        leaderboardHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The leaderboard header only acts while the leaderboard is current; the list then
                // slides in over 300 ms.
                if (TextUtils.equals(currentTab,TAB_LEADERBOARD)) {
                    Animation moveAnimation = AnimationUtil.moveToViewLeft(300);
                    listLayout.startAnimation(moveAnimation);
                    moveAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Visibility swaps when the animation starts, so the list is visible
                            // while it moves.
                            leaderboardLayout.setVisibility(View.INVISIBLE);
                            listLayout.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // currentTab changes only once the slide finishes, so a tap during the
                            // animation is still judged against the old tab; the list then
                            // refreshes through the helper.
                            currentTab = TAB_INVITATION_LIST;
                            listLoadHelper.refreshData();
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {}
                    });
                }
            }
        });
        listHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the list header while the list is current slides the list out, and the
                // leaderboard is restored only when the animation ends.
                if (TextUtils.equals(currentTab,TAB_INVITATION_LIST)) {
                    Animation moveAnimation = AnimationUtil.moveToViewRight(300);
                    listLayout.startAnimation(moveAnimation);
                    moveAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {}
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            listLayout.setVisibility(View.INVISIBLE);
                            leaderboardLayout.setVisibility(View.VISIBLE);
                            currentTab = TAB_LEADERBOARD;
                            // getData now sees TAB_LEADERBOARD and fetches the leaderboard again.
                            getData();
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {}
                    });
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is stored in the inherited view field before initView runs its
        // findViewById lookups.
        view = inflater.inflate(R.layout.fragment_edu_live_visitation, null);
        initView();
        return view;
    }


    @Override
    public void onLoadEnd(List<InvitationResult.BodyBean.ListBean> listData, boolean canLoadMore, ListLoadStatus status, Object params, Object data) {
        if (status == ListLoadStatus.LOAD_MORE) {
            if (!ListUtil.isEmpty(listData)) {
                if (ListUtil.isEmpty(invitationList)) {
                    invitationList.addAll(listData);
                    invitationAdapter.setNewData(invitationList);
                } else {
                    invitationAdapter.addData(listData);
                }
            } else {
                // An empty extra page shows no-data only when nothing was ever loaded; otherwise
                // the existing rows stay and the loading view stops.
                if (ListUtil.isEmpty(invitationList)) {
                    visitPageState.startNoDataView();
                } else {
                    visitPageState.stopLoadView();
                }
            }
        } else {
            // A refresh replaces the contents instead of appending to them.
            if (!ListUtil.isEmpty(listData)) {
                visitPageState.stopLoadView();
                if (ListUtil.isEmpty(invitationList)) {
                    invitationList.addAll(listData);
                    // The first fill hands invitationList itself to the adapter, so later
                    // refreshes can clear and refill that same list and only notify.
                    invitationAdapter.setNewData(invitationList);
                } else {
                    invitationList.clear();
                    invitationList.addAll(listData);
                    invitationAdapter.notifyDataSetChanged();
                }
            } else {
                visitPageState.startNoDataView();
            }
        }
        // canLoadMore comes from getInviteData: loadMoreComplete keeps load-more active, and
        // loadMoreEnd stops it after the last page.
        if (canLoadMore) {
            invitationAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            invitationAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    @Override
    public void onLoadMore() {
        // Only advances the helper to the next page; the request itself is sent from onLoadStart.
        listLoadHelper.loadMoreData();
    }

    @Override
    public void onLoadStart(int pageNum, ListLoadStatus status, Object params) {
        // Every page load, including load-more, refreshes the invite count before requesting the
        // page.
        getDataNum();
        getInviteData(pageNum);
    }
}
