/*
 * Shows the user's course vouchers of one status in a paged list and lets each voucher be shared
 * as a link. setListener reads vouchersType, creates the vouchers list and requests from index 0.
 * Refresh requests index 0 again with refreshing set, and load-more requests from the current list
 * size. Every response passes through stopLoading, which clears the old rows on a successful
 * refresh before the new page is appended, so a refresh replaces the list rather than duplicating
 * it.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.VouchersInfoBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.VouchersResult;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.VouchersCourseAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareUrlMediaNew;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.valdenix.baselibrary.utils.ListUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class VouchersCourseFragment extends LazyFragment implements XRecyclerView.LoadingListener {

    /**
     * Status filter read from the fragment arguments and sent as "status"; the value "0" also
     * picks the first of the two empty-state messages.
     */
    public String vouchersType;

    public XRecyclerView recyclerView;
    public PageStateView pageStateView;
    public VouchersCourseAdapter adapter;
    public List<VouchersInfoBean> vouchers;
    /**
     * True only between onRefresh and the next response; stopLoading reads it to decide whether to
     * drop the old rows.
     */
    public boolean refreshing;
    private int requestSeq;

    @Override
    public void findViewById() {
        recyclerView = (XRecyclerView) findViewById(R.id.vsVouchers);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new VouchersCourseAdapter(context, vouchers);
        recyclerView.setAdapter(adapter);

        pageStateView = (PageStateView) findViewById(R.id.pageStateView);
    }

    /**
     * 停止加载
     */
    private void stopLoading(boolean isError) {
        pageStateView.stopLoadView();
        recyclerView.onload();
        // On a refresh, old rows are cleared only when the request did not fail, so a failed
        // refresh keeps the current list; either way the flag is reset.
        if (refreshing) {
            if (!isError) {
                vouchers.clear();
                adapter.setDatas(vouchers);
                adapter.notifyDataSetChanged();
            }
            refreshing = false;
        }
    }

    /**
     * 显示优惠券分享
     *
     * @param vouchersId
     */
    public final void shareCoupon(String vouchersId) {
        // The share link is the coupon-receive page URL with the voucher id appended, handed to
        // the host's edu share flow.
        ShareUrlMediaNew shareUrlMedia = new ShareUrlMediaNew("学吧听课券", "懂你，让你更懂保险",
                DTapi.getEduActivityH5Uri(DTapi.EDU_COUPON_RECEIVE).concat(vouchersId), R.drawable.icon_kuai);
        shareUrlMedia.shareType = "eduShare";
        iBaseActivity.eduShareMediaUrl(shareUrlMedia, null, null);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setListener() {
        vouchersType = getArguments().getString("vouchersType");
        vouchers = new ArrayList<>();
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
        // A row click delivers its voucher id, which is shared.
        adapter.setClickTransfer(vouchersId -> shareCoupon(vouchersId));
        pageStateView.startLoadView();
        // The first load starts at index 0 behind the full-page loader.
        requestData(0);
    }

    @Override
    public void setView() {
        setContentView(R.layout.fragment_voucher);
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        // Offset paging: the next start index is the number of vouchers already held, e.g. 20
        // after two full pages of 10.
        requestData(vouchers.size());
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        requestData(0);
    }

    public void requestData(int pageStartIndex) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("pageStartIndex", "" + pageStartIndex);
        param.put("pageCountNum", 10);
        param.put("status", vouchersType);
        final int seq = ++requestSeq;
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_USER_GET_VOUCHER), param, new MyNetSuccessState(activity, VouchersResult.class) {
            @Override
            public void Success(Object res) {
                if (seq != requestSeq) return;
                stopLoading(false);
                VouchersResult result = (VouchersResult) res;
                if (result != null && !ListUtil.isEmpty(result.body.list)) {
                    // A page whose size is not a multiple of 10 is taken as the last: 7 items ends
                    // paging, while 10 keeps load-more enabled.
                    if (result.body.list.size() % 10 != 0) {
                        recyclerView.setNoMore(true);
                    } else {
                        recyclerView.setNoMore(false);
                    }
                    // Appends after stopLoading has cleared the list on a refresh, so a refresh
                    // returning 10 items leaves exactly 10.
                    vouchers.addAll(result.body.list);
                    adapter.setDatas(vouchers);
                    adapter.notifyDataSetChanged();
                } else {
                    // Rows already held stay in place; the message appears only when the list is
                    // empty and is chosen by whether vouchersType is "0".
                    if (ListUtil.isEmpty(vouchers)) {
                        if (TextUtils.equals("0", vouchersType)) {
                            pageStateView.startNoTextView("听课券都用光啦，快去参加学吧活动领取吧！");
                        } else {
                            pageStateView.startNoTextView("是否有某种神秘力量阻止了你使用听课券，快去试试吧！");
                        }
                    }
                }
            }

            @Override
            public void Failure(String errorMsg) {
                if (seq != requestSeq) return;
                stopLoading(true);
                // The error view appears only when nothing is held, so a failed load-more keeps
                // the rows shown.
                if (ListUtil.isEmpty(vouchers)) {
                    pageStateView.startErrorView();
                }
            }

            @Override
            public void noData() {
                // Handled like an empty successful page.
                if (seq != requestSeq) return;
                stopLoading(false);
                if (ListUtil.isEmpty(vouchers)) {
                    if (TextUtils.equals("0", vouchersType)) {
                        pageStateView.startNoTextView("听课券都用光啦，快去参加学吧活动领取吧！");
                    } else {
                        pageStateView.startNoTextView("是否有某种神秘力量阻止了你使用听课券，快去试试吧！");
                    }
                }
            }
        });
    }
}
