/*
 * Shows a paged list of invitees for one goods item and lets the user send a lottery ticket to one
 * of them by tapping a row. setView must run first to inflate the layout and read goodsId, then
 * findViewById wires the list and adapter, then setListener attaches listeners and starts the
 * first load. loadInviteList posts the current pageNum and fills the shared inviteList, which
 * refresh resets and load-more extends. A tap hands the row's bean to requestSentLotteryNUM, which
 * on success posts an event-bus update, shows a toast and closes the host activity.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.InvitationNewResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.UpDataLotteryNumEvenBus;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the list's loading listener for pull-to-refresh and load-more, and as the page-state
 * listener whose reload retries the current page.
 */
public class SelectVerifyFragment extends LazyFragment implements XRecyclerView.LoadingListener, PageStateView.PageStateListener {


    public XRecyclerView recyclerView;
    public PageStateView pageStateView;
    public SelectVerifyAdapter adapter;
    public String goodsId;
    /**
     * Backing list handed to the adapter and filled in place by loadInviteList, so taps can index
     * it by adapter position.
     */
    public List<InvitationNewResult.BodyBean.LiveInviteListBean.ListBean> inviteList = new ArrayList<>();
    /**
     * 1-based page index sent to the server; onRefresh resets it to 1 and onLoadMore increments it
     * before loading.
     */
    public int pageNum = 1;
    /**
     * Gate for item taps: set when a send starts and cleared on noData or Failure, so taps during
     * an in-flight send are ignored.
     */
    public boolean requesting = false;

    /**
     * Host activity finished after a successful send; it stays null unless setActivity is called,
     * and then nothing is closed.
     */
    public Activity activity;

    @Override
    public void findViewById() {
        recyclerView = (XRecyclerView) findViewById(R.id.rvMyAttentionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        // A fresh list is created before the adapter so the adapter and later loads share this one
        // instance.
        inviteList = new ArrayList<>();
        adapter = new SelectVerifyAdapter(context, inviteList);
        recyclerView.setAdapter(adapter);

        pageStateView = (PageStateView) findViewById(R.id.pageStateView);
    }

    public final void loadInviteList() {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("goodsId", goodsId);
        param.put("pageNum", pageNum);
        param.put("pageSize", "20");
        param.put("onlyShowOnlineUsers", "1");
        // Logged-in users are identified by user id and guests by the device UUID, so exactly one
        // of the two inviter keys is sent.
        if (UserInfoDataManager.getInstance(context).isLogin()) {
            param.put("inviteUserId", UserInfoDataManager.getInstance(context).getUserId());
        } else {
            param.put("inviteMobileId", ApkInfoToolUtil.getDeviceUuid(context));
        }
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.LIVE_INVITELISTANDSHAREUSERINFO), param, new MyNetSuccessState(InvitationNewResult.class) {
            @Override
            public void Success(Object res) {
                // Both the full-page loader and the list's refresh/load-more indicator are stopped
                // before the result is handled.
                pageStateView.stopLoadView();
                recyclerView.onload();
                InvitationNewResult result = (InvitationNewResult) res;
                if (!ListUtil.isEmpty(result.body.liveInviteList.list)) {
                    // Page 1 (or 0) replaces the rows and later pages append: with 35 rows shown,
                    // a refresh returning 20 leaves 20, and page 2 after a 20-row page 1 gives 40.
                    if (pageNum == 0 || pageNum == 1) {
                        inviteList.clear();
                        inviteList.addAll(result.body.liveInviteList.list);
                    } else {
                        inviteList.addAll(result.body.liveInviteList.list);
                    }
                    adapter.setDatas(inviteList);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page ends paging; an empty page 1 clears the rows, and the no-data
                    // view appears only when the list is left empty.
                    if (pageNum == 1) {
                        inviteList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (ListUtil.isEmpty(inviteList)) {
                        pageStateView.startNoDataView();
                    }
                    recyclerView.setNoMore(true);
                }
            }

            @Override
            public void noData() {
                recyclerView.onload();
                if (ListUtil.isEmpty(inviteList)) {
                    pageStateView.startNoDataView();
                }
            }

            @Override
            public void Failure(String errorMsg) {
                recyclerView.onload();
                // Rows already shown are kept; the error view appears only when the list is empty,
                // and reload then retries the same pageNum.
                if (ListUtil.isEmpty(inviteList)) {
                    pageStateView.startErrorView();
                } else if (pageNum > 1) {
                    pageNum--;
                }
            }
        });

    }

    @Override
    public void setListener() {
        recyclerView.setLoadingListener(this);
        pageStateView.setPageStateListener(this);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, Object data, int position) {
                // position indexes inviteList directly, so the list must match what the adapter
                // shows.
                if (!requesting) {
                    InvitationNewResult.BodyBean.LiveInviteListBean.ListBean dataBean = inviteList.get(position);
                    requestSentLotteryNUM(dataBean);
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, Object data, int position) {
                return false;
            }
        });
        // The first load starts only after the listeners are attached, behind the full-page
        // loader.
        pageStateView.startLoadView();
        loadInviteList();
    }

    @Override
    public void setView() {
        setContentView(R.layout.fragment_selectverify_list);
        // getArguments must be non-null here; the id is sent with both the list and the send
        // requests.
        goodsId = getArguments().getString("goodsId");
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        loadInviteList();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadInviteList();
    }

    @Override
    public void reload() {
        // Retries with the current pageNum without resetting it.
        loadInviteList();
    }

    /**
     * Binds each invitee row's avatar, falling back to the default user image, and name.
     */
    public class SelectVerifyAdapter extends CommonAdapter<InvitationNewResult.BodyBean.LiveInviteListBean.ListBean> {

        public SelectVerifyAdapter(Context context, List<InvitationNewResult.BodyBean.LiveInviteListBean.ListBean> datas) {
            super(datas, R.layout.item_select_verify, context);
        }

        @Override
        public void converts(ViewHolder holder, InvitationNewResult.BodyBean.LiveInviteListBean.ListBean dataBean, int position, int sign) {
            holder.setImageUrl(R.id.ivFriendAvatar, dataBean.pic, R.drawable.user_img);
            holder.setText(R.id.tvFriendName, dataBean.name);
        }
    }

    /**
     * 请求发送领奖券
     *
     * @param dataBean
     */
    public void requestSentLotteryNUM(InvitationNewResult.BodyBean.LiveInviteListBean.ListBean dataBean) {
        // Set before the request is built so further taps are blocked until noData or Failure
        // clears it.
        requesting = true;
        ArrayMap<String, Object> param = new ArrayMap<>();
        // With a null bean, only the goods and sender fields are sent.
        if (dataBean != null) {
            param.put("unionId", dataBean.unionId);
            param.put("userId", dataBean.unionId);
            param.put("mobileId", dataBean.mobileId);
        }
        param.put("goodsId", goodsId);
        // Sender identity mirrors loadInviteList: user id plus union id when logged in, device
        // UUID otherwise.
        if (UserInfoDataManager.getInstance(context).isLogin()) {
            param.put("sendUserId", UserInfoDataManager.getInstance(context).getUserId());
            param.put("sendUnionId", UserInfoDataManager.getInstance(context).getUnionId());
        } else {
            param.put("sendMobileId", ApkInfoToolUtil.getDeviceUuid(context));
        }
        // No result class is passed, so Success never reads res.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.LIVE_SENDLOTTERYNUM), param, new MyNetSuccessState(null) {
            @Override
            public void Success(Object res) {
                // Tells subscribers to refresh their lottery count before the toast and the close.
                EventBus.getDefault().post(new UpDataLotteryNumEvenBus());
                ToastUtil.showToastShort(SelectVerifyFragment.this.context, "赠送成功");
                closeActivity();
            }

            @Override
            public void noData() {
                requesting = false;
            }

            @Override
            public void Failure(String errorMsg) {
                requesting = false;
            }

        });
    }

    private void closeActivity() {
        if (null != activity) {
            activity.finish();
        }
    }

    /**
     * The host must call this for closeActivity to finish anything.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
