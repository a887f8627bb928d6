/*
 * Shows one of three leaderboards (national, area or friend), chosen by the "RANKING_STATE"
 * argument, in an XRecyclerView whose header holds the user's own ranking and two hint lines.
 * setListener reads the type and, depending on login and authorization state, either shows a hint
 * or calls requestRankingDetail; a LoginSuccessEvent from EventBus repeats the same branching. A
 * successful detail load appends rows and then calls requestCheckPrize, which may open a reward
 * dialog that calls back into this fragment through IRankingListActivity. Sharing goes through the
 * parent KB_XB_RankingListActivity, and rankingShareType remembers which prize request
 * shareSuccessBack must send once the share reports success.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_RankingCheckPrizeBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_RankingListBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_RankingShareInfoBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_ShareBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_RankingListActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.KB_XB_RankingListAdapter;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.IRankingListActivity;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.view.dialog.RankingList_Reward_Dialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.RankingList_Share_Dialog;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.beans.ShareMediaBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KB_XB_RankingListFragment extends LazyFragment
        implements XRecyclerView.LoadingListener, IRankingListActivity {
    /**
     * Possible values of rankingType; the chosen value is also sent as the "type" parameter of
     * every request this fragment makes.
     */
    public static final int NATIONAL_RANKING = 1;
    public static final int AREA_RANKING = 2;
    public static final int FRIEND_RANKING = 3;
    /**
     * Set once in setListener; before that it is 0, which matches none of the three constants, so
     * the login handler does nothing.
     */
    private int rankingType;
    private View headerView;
    private XRecyclerView recyclerView;
    private KB_XB_RankingListAdapter adapter;
    private TextView myRankingView;
    private TextView hintUpView;
    private TextView hintBottomView;
    private PageStateView pageStateView;
    /**
     * Accumulates rows across successful loads and is cleared only by finishLoading after a
     * successful refresh. Whether it is empty decides between the error or no-data page and simply
     * marking the list as finished.
     */
    private List<KB_XB_RankingListBean.BodyBean.ItemBean> rankingItems;
    /**
     * True while a refresh request is pending; finishLoading resets it in both its success and
     * error paths.
     */
    private boolean refreshing;

    /**
     * Share content from the last check-prize response that reported a prize; shareMedia silently
     * does nothing while it is still null.
     */
    private KB_XB_ShareBean shareBean;
    /**
     * Cached after the first successful share-info request, so later calls to
     * requestRankingShareInfo reuse it without another request.
     */
    private KB_XB_RankingShareInfoBean shareInfo;
    private RankingList_Share_Dialog shareDialog;
    /**
     * shareSuccessBack resets it to -1 after sending the matching prize request, so a repeated
     * success callback sends nothing.
     */
    private int rankingShareType;//1-双倍奖励分享  2-领取奖励分享

    /**
     * Inflates the layout, registers with EventBus (undone in onDestroyViewLazy) and builds the
     * list, adding the header view before the adapter is set. Both hint lines start hidden, and
     * pull-refresh and load-more are switched off here.
     */
    @Override
    public void findViewById() {
        setContentView(R.layout.fragment_xb_rankinglist);
        EventBus.getDefault().register(this);
        recyclerView = (XRecyclerView) findViewById(R.id.xb_reankinglistfragment_recyclerview);
        pageStateView = (PageStateView) findViewById(R.id.xb_reankinglistfragment_pagestateview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        headerView = LayoutInflater.from(activity).inflate(R.layout.fragment_xb_rankinglist_headview, recyclerView, false);
        myRankingView = (TextView) headerView.findViewById(R.id.xb_reankinglistfragment_myranking);
        hintUpView = (TextView) headerView.findViewById(R.id.xb_reankinglistfragment_hint_up);
        hintBottomView = (TextView) headerView.findViewById(R.id.xb_reankinglistfragment_hint_bottom);
        hintUpView.setVisibility(View.GONE);
        hintBottomView.setVisibility(View.GONE);
        recyclerView.addHeaderView(headerView);
        adapter = new KB_XB_RankingListAdapter(activity, R.layout.fragment_xb_rankinglist_cell);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(this);

    }

    /**
     * Called from the reward dialog. When cannotAuth is true it opens the share sheet with
     * shareBean and records type 2, so the prize is requested with isShare "0" only after the
     * share succeeds; otherwise it requests the prize at once with "0".
     */
    @Override
    public void immediatelyGetRewards(boolean cannotAuth) {
        if (cannotAuth) {
            shareMedia(shareBean);
            rankingShareType = 2;
        } else
            requestPrize("0");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xb_reankinglistfragment_hint_bottom://立即认证，立即邀请
                // When the bottom hint shows the authorization label, this opens the
                // "ucs/userAuth" web page; otherwise, and only on the friend tab, it builds an
                // invite share instead.
                if (TextUtils.equals("立即认证", hintBottomView.getText())){
                   ActivityJumpUtil.openCommonWebActivity(activity,UrlManager.appendBaseDefaultUrl(
                            context, "ucs/userAuth"), true);
                } else if (rankingType == FRIEND_RANKING) {
                    KB_XB_ShareBean inviteBean = new KB_XB_ShareBean();
                    // Without a user id the invite URL is left empty rather than built from a QR
                    // string.
                    if (!TextUtils.isEmpty(UserInfoDataManager.getInstance(context).getUserId())) {
                        inviteBean.setShareUrl(DTapi.getActivityH5Uri(DTapi.getQRString(
                                UserInfoDataManager.getInstance(context).getUserId())));
                    } else {
                        inviteBean.setShareUrl("");
                    }
                    inviteBean.setShareDesc(getString(R.string.qrcord_content));
                    inviteBean.setShareTitle(getString(R.string.qrcord_title));
                    inviteBean.setShareIconUrl(null);
                    // The cast assumes the host is KB_XB_RankingListActivity; the null check
                    // covers a fragment that is no longer attached.
                    KB_XB_RankingListActivity parentActivity = (KB_XB_RankingListActivity) getActivity();
                    if (parentActivity != null) {
                        ShareMediaBean share = new ShareMediaBean();
                        share.setShareType("1");
                        share.setShareUrl(inviteBean.getShareUrl());
                        share.setShareIconUrl(inviteBean.getShareIconUrl());
                        share.setShareTitle(inviteBean.getShareTitle());
                        share.setShareDesc(inviteBean.getShareDesc());
                        // This channel list differs from the one in shareMedia only by leaving out
                        // WXWork.
                        parentActivity.sharePage(share, "Wechat|WechatTimeline|QQFriend|DingDing|QZone", "Copy|Poster", null);
                    }
                }
                break;
            // The header gets a click listener only on the logged-out paths (showLoginRankingHint
            // and the detail Success), and it opens the login page with isBackAction=1.
            case R.id.xb_reankinglistfragment_myranking://我的排名
                ActivityJumpUtil.openCommonWebActivity(
                        activity,UrlManager.appendBaseDefaultUrl(context,
                                        "ucs/login" + "?isBackAction=1"),
                        true);
                break;
            default:break;
        }
    }

    /**
     * Dismissing here keeps the share dialog from outliving the fragment's window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }
    /**
     * Pairs with the register call in findViewById, so the fragment stops receiving login events
     * once its view is gone.
     */
    @Override
    public void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        //调用EventBus.getDefault.unregister(this);，解除注册。
        EventBus.getDefault().unregister(this);
    }

    /**
     * After login, the national tab undoes showLoginRankingHint: it removes the BELOW rule,
     * restores MATCH_PARENT height, drops the header click listener and clears the ranking text
     * before reloading. The other tabs repeat setListener's authorization check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        if (rankingType == NATIONAL_RANKING) {
            pageStateView.startLoadView();
            myRankingView.setOnClickListener(null);
            RelativeLayout.LayoutParams pageStateParams = (RelativeLayout.LayoutParams) pageStateView.getLayoutParams();
            pageStateParams.removeRule(RelativeLayout.BELOW);
            RelativeLayout.LayoutParams recyclerParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            recyclerParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            setMyRankingText("");
            refreshing = true;
            requestRankingDetail();
        } else if (rankingType == FRIEND_RANKING) {
            if (!UserInfoDataManager.getInstance(context).isAuthorization()) {
                showFriendRankingHint(false, "立即认证");
            } else {
                pageStateView.startLoadView();//显示界面加载动画
                requestRankingDetail();
            }
        } else if (rankingType == AREA_RANKING) {
            if (!UserInfoDataManager.getInstance(context).isAuthorization()) {
                showAreaRankingHint(false);
            } else {
                pageStateView.startLoadView();//显示界面加载动画
                requestRankingDetail();
            }
        }
    }

    /**
     * Both this and onRefresh send the same request; only the refreshing flag differs, and it
     * decides whether finishLoading clears the old rows.
     */
    @Override
    public void onLoadMore() {
        refreshing = false;
        requestRankingDetail();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        requestRankingDetail();
    }

    /**
     * Must run after findViewById, because it uses hintBottomView and pageStateView. The national
     * tab always requests data, even when logged out, and then shows its hint in the header; the
     * area and friend tabs request data only once the user is authorized.
     */
    @Override
    public void setListener() {
        rankingItems = new ArrayList<>();
        hintBottomView.setOnClickListener(this);
        // Assumes the fragment was created with an arguments bundle.
        rankingType = getArguments().getInt("RANKING_STATE");
        if (rankingType == NATIONAL_RANKING) {
            pageStateView.startLoadView();
            if (!UserInfoDataManager.getInstance(context).isLogin()) {//没登录
                showLoginRankingHint();
            }
            requestRankingDetail();
        } else if (rankingType == FRIEND_RANKING) {
            if (!UserInfoDataManager.getInstance(context).isAuthorization()) {
                showFriendRankingHint(false, "立即认证");
            } else {
                pageStateView.startLoadView();
                requestRankingDetail();
            }
        } else if (rankingType == AREA_RANKING) {
            if (!UserInfoDataManager.getInstance(context).isAuthorization()) {
                showAreaRankingHint(false);
            } else {
                pageStateView.startLoadView();
                requestRankingDetail();
            }
        }
    }

    /********************************分享********************************************/
    @Override
    public void shareDoubleRewards() {
        shareMedia(shareBean);
        rankingShareType = 1;
    }

    @Override
    public void shareRanking() {
        shareMedia(shareInfo.getBody().getShareInfo());
    }

    /**
     * Maps the pending share type to the isShare flag: 1 sends "1", 2 sends "0", and any other
     * value sends no request.
     */
    public void shareSuccessBack(){
        if(rankingShareType==1){
            requestPrize("1");
        }else if(rankingShareType==2){
            requestPrize("0");
        }
        rankingShareType=-1;
    }
    /***************************************************************************/


    /********************************Network********************************************/
    //查询是否有奖品
    private void requestCheckPrize() {
        // Runs after every successful detail load except the friend-tab "1002" case, which returns
        // early. Failure and no-data are silent; when hasPrize is true it stores shareBean and
        // shows the reward dialog with this fragment as its callback.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", rankingType);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_RANKING_CHECKPRIZE), params,
                new MyNetSuccessState(activity, KB_XB_RankingCheckPrizeBean.class) {
                    @Override
                    public void Failure(String Message) {}

                    @Override
                    public void Success(Object intentBean) {
                        KB_XB_RankingCheckPrizeBean checkPrizeBean = (KB_XB_RankingCheckPrizeBean) intentBean;
                        if (checkPrizeBean.getBody().isHasPrize()) {
                            shareBean = checkPrizeBean.getBody().getShareInfo();
                            //弹框
                            RankingList_Reward_Dialog dialog = new RankingList_Reward_Dialog(
                                    KB_XB_RankingListFragment.this.activity, rankingType,
                                    checkPrizeBean.getBody().getPosition(), checkPrizeBean.getBody().getFirstName(),
                                    KB_XB_RankingListFragment.this);
                            dialog.show();
                        }
                    }

                    @Override
                    public void noData() {
                    }
                });
    }

    public void requestRankingShareInfo() {//排行榜分享弹框
        // Fetches once, then shows the dialog. A failure shows the message in a toast and caches
        // nothing, so the next call tries again.
        if (shareInfo == null) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("type", rankingType);
            HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_RANKING_SHAREINFO), params,
                    new MyNetSuccessState(activity, KB_XB_RankingShareInfoBean.class) {
                        @Override
                        public void Failure(String Message) {
                            KB_XB_RankingListFragment.this.showShortToast(Message);
                        }

                        @Override
                        public void Success(Object intentBean) {
                            shareInfo = (KB_XB_RankingShareInfoBean) intentBean;
                            showShareDialog();
                        }

                        @Override
                        public void noData() {
                        }
                    });
        } else {
            showShareDialog();
        }
    }

    private void requestRankingDetail() {
        // Sends only the ranking type and no page index, so every call asks for the same data.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", rankingType);

        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_RANKING_DETAIL), params,
                new MyNetSuccessState(activity, KB_XB_RankingListBean.class) {
                    @Override
                    public void Failure(String errorMessage) {
                        // Passing true keeps the existing rows during a failed refresh; the error
                        // page appears only when nothing is shown yet.
                        finishLoading(true);
                        if (ListUtil.isEmpty(rankingItems))
                            pageStateView.startErrorView();
                    }

                    @Override
                    public void Success(Object intentBean) {
                        finishLoading(false);
                        KB_XB_RankingListBean rankingListBean = (KB_XB_RankingListBean) intentBean;
                        // On the friend tab, status "1002" shows the invite hint and returns
                        // before the list is updated and before the prize check.
                        if ((rankingType == FRIEND_RANKING) && (TextUtils.equals("1002", rankingListBean.getBody().getStatus()))) {
                            showFriendRankingHint(false, "立即邀请");
                            return;
                        }
                        if (!ListUtil.isEmpty(rankingListBean.getBody().getAll())) {
                            // A size that is not a multiple of 10 ends the list: for example 25
                            // rows gives 25 % 10 = 5, so setNoMore(true), while 20 rows gives 0,
                            // so setNoMore(false).
                            if (rankingListBean.getBody().getAll().size() % 10 != 0) {
                                recyclerView.setNoMore(true);
                            } else {
                                recyclerView.setNoMore(false);
                            }
                            // Logged-out users see the login prompt with a clickable header;
                            // logged-in users see the server's myRanking value.
                            if (!UserInfoDataManager.getInstance(KB_XB_RankingListFragment.this.context).isLogin()) {
                                setMyRankingText("登录后显示我的排名");
                                myRankingView.setOnClickListener(KB_XB_RankingListFragment.this::onClick);
                            } else
                                setMyRankingText(rankingListBean.getBody().getMyRanking());
                            rankingItems.addAll(rankingListBean.getBody().getAll());
                            adapter.setDatas(rankingItems);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty "all" shows the no-data page on a first load; if rows are
                            // already shown, it only marks the list as finished.
                            if (ListUtil.isEmpty(rankingItems))
                                pageStateView.startNoDataView();
                            else
                                recyclerView.setNoMore(true);
                        }
                        requestCheckPrize();
                    }

                    @Override
                    public void noData() {
                        // Handled like an empty success, except that no prize check follows.
                        finishLoading(false);
                        if (ListUtil.isEmpty(rankingItems))
                            pageStateView.startNoDataView();
                    }
                });
    }

    /**
     * isShare is "1" after a double-reward share and "0" otherwise. A null errorMessage is shown
     * as "null" because of the string concatenation.
     */
    private void requestPrize(String isShare) {//领取奖励
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", rankingType);
        params.put("isShare", isShare);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_RANKING_GETPRIZE), params, new MyNetSuccessState(activity, null) {
            @Override
            public void Failure(String errorMessage) {
                ToastUtil.showToastShort(KB_XB_RankingListFragment.this.activity, "" + errorMessage);
            }

            @Override
            public void Success(Object intentBean) {
                KB_XB_RankingListFragment.this.showShortToast("领取成功");
            }

            @Override
            public void noData() {
            }
        });
    }

    /***************************************************************************/

    private void finishLoading(boolean errorFlag) {
        // Stops both loading indicators. The rows are cleared only when a refresh succeeded, so
        // the following addAll replaces the list instead of appending to it.
        pageStateView.stopLoadView();
        recyclerView.onload();
        if (refreshing) {
            if (!errorFlag) {
                rankingItems.clear();
                adapter.setDatas(rankingItems);
            }
            refreshing = false;
        }
    }

    private void setMyRankingText(String text) {
        myRankingView.setText(text);
    }

    private void showShareDialog() {
        // Built once from shareInfo and the user name, then reused; the isShowing check prevents
        // calling show on a dialog that is already visible.
        if (shareDialog == null) {
            String name = UserInfoDataManager.getInstance(context).getUserName();
            shareDialog = new RankingList_Share_Dialog(activity, rankingType, name,
                    shareInfo.getBody().getAvatar(), shareInfo.getBody().getPosition(),
                    shareInfo.getBody().getQRCode(), this);
        }
        if (shareDialog.isShowing()) {
            return;
        }
        shareDialog.show();
    }

    private void shareMedia(KB_XB_ShareBean shareBean) {
        // The parameter shadows the field; a null bean means there is nothing to share, so the
        // method returns silently.
        if (shareBean == null) return;
        KB_XB_RankingListActivity parentActivity = (KB_XB_RankingListActivity) getActivity();
        if (parentActivity != null) {
            ShareMediaBean share = new ShareMediaBean();
            share.setShareType("1");
            share.setShareUrl(shareBean.getShareUrl());
            share.setShareIconUrl(shareBean.getShareIconUrl());
            share.setShareTitle(shareBean.getShareTitle());
            share.setShareDesc(shareBean.getShareDesc());
            parentActivity.sharePage(share, "Wechat|WechatTimeline|WXWork|QQFriend|DingDing|QZone", "Copy|Poster", null);
        }
    }

    private void setHintTexts(boolean success, String upStr, String bottomStr){
        // true clears and hides both hint lines; false shows them, with a null or empty string
        // replaced by "". Every caller in this file passes false.
        if (success) {
            hintUpView.setText("");
            hintBottomView.setText("");
            hintUpView.setVisibility(View.GONE);
            hintBottomView.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(upStr)) upStr = "";
            if (TextUtils.isEmpty(bottomStr)) bottomStr = "";
            hintUpView.setText(upStr);
            hintBottomView.setText(bottomStr);
            hintUpView.setVisibility(View.VISIBLE);
            hintBottomView.setVisibility(View.VISIBLE);
        }
    }

    private void showFriendRankingHint(boolean success, String buttonText) {
        // Both hint helpers also reset the header text to the no-ranking message.
        setHintTexts(success,"参与圈子排行需要进行平台用户\n认证，且好友>=3人！",buttonText );
        setMyRankingText("我的排名：暂无排名");
    }

    private void showAreaRankingHint(boolean success) {
        setHintTexts(success,"参与地区排行需要进行用户认证！","立即认证" );
        setMyRankingText("我的排名：暂无排名");
    }

    private void showLoginRankingHint() {//没登录
        setMyRankingText("登录后显示我的排名");
        myRankingView.setOnClickListener(this);
        // Places pageStateView below the list and shrinks the list to WRAP_CONTENT, so the state
        // view appears under the header instead of covering it. onEventMainThread reverses both
        // changes after login.
        RelativeLayout.LayoutParams pageStateParams = (RelativeLayout.LayoutParams) pageStateView.getLayoutParams();
        pageStateParams.addRule(RelativeLayout.BELOW, R.id.xb_reankinglistfragment_recyclerview);
        RelativeLayout.LayoutParams recyclerParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        recyclerParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        hintUpView.setVisibility(View.GONE);
        hintBottomView.setVisibility(View.GONE);
    }

}
