/*
 * Shows a paged list of other live courses and handles reservations from it. initView wires a
 * ListLoadDataHelper to this fragment as its observer. The helper's onLoadStart calls getData,
 * which posts a page request, and a successful response goes back through loadEnd to onLoadEnd,
 * which appends the rows. Reaching the list end calls onLoadMore to ask the helper for the next
 * page. A reservation click runs handleLiveClick. It calls addOrder directly, or first calls
 * fetchLotteryFlag when lottery mode is active, and addOrder then marks the row reserved and posts
 * events. liveList mirrors the adapter's data, so one adapter position indexes both.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.EduLiveLotteryFlag;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MoreLiveResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.UpDataLotteryNumEvenBus;
import com.ValdeNix.InsuranceForAndroid.bean.event.LotteryFlagEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduLiveAppointmentSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.EduSensorUtil;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.easefun.polyv.livecommon.ui.window.PLVBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 说明：直播间更多直播列表
 */
public class MoreLiveFragment extends PLVBaseFragment implements OnLoadMoreListener, ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<MoreLiveResult.BodyBean.ListBean>> {

    /**
     * Compared with "1" in handleLiveClick; together with liveLotteryFlag it decides whether a
     * lottery flag check runs before reserving.
     */
    public String sourceType;
    /**
     * Sent as goodsId in addOrder and reported as liveId in the analytics event.
     */
    public String currentGoodsId;//当前直播商品id
    /**
     * Can be lowered to "0" by fetchLotteryFlag. When it is "0", addOrder shows its own success
     * text instead of the server message.
     */
    public String liveLotteryFlag;//是否存在抽奖功能
    /**
     * Sent by fetchLotteryFlag. The concatenation there turns a null into the text null.
     */
    public String lotteryGoodsId;//抽奖时的商品id

    public RecyclerView recyclerView;
    public PageStateView pageStateView;
    public ListLoadDataHelper loadDataHelper;
    /**
     * Must receive the same appends in the same order as the adapter, because onLiveClick indexes
     * it by adapter position.
     */
    public List<MoreLiveResult.BodyBean.ListBean> liveList;
    public MoreListAdapter adapter;

    /**
     * Sets the values that handleLiveClick and fetchLotteryFlag read, so call it before any
     * reservation click.
     */
    public void init(String sourceType, String liveLotteryFlag, String lotteryGoodsId) {
        this.sourceType = sourceType;
        this.liveLotteryFlag = liveLotteryFlag;
        this.lotteryGoodsId = lotteryGoodsId;
    }

    public void setCurrentGoodsId(String currentGoodsId) {
        this.currentGoodsId = currentGoodsId;
    }

    public void setLiveLotteryFlag(String liveLotteryFlag) {
        this.liveLotteryFlag = liveLotteryFlag;
    }

    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rvMoreLiveList);
        pageStateView = (PageStateView) findViewById(R.id.pageStateView);
        // The helper is built with 1 and this fragment as the observer of its load callbacks.
        loadDataHelper = new ListLoadDataHelper<List<MoreLiveResult.BodyBean.ListBean>>(1, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts with no data; the first non-empty page is installed through setNewData in
        // onLoadEnd.
        adapter = new MoreListAdapter(null);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        // Created before initData, because the load callbacks read liveList.
        liveList = new ArrayList<>();
        loadDataHelper.initData();

        adapter.setClickLive(position -> onLiveClick(position));
    }

    /**
     * Row clicks do nothing; only the reservation icon acts, through onLiveClick.
     */
    private static void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Assumes liveList is in step with the adapter, so the position from the adapter picks the
     * same item.
     */
    public final void onLiveClick(int position) {
        handleLiveClick(liveList.get(position), position);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigns the inherited view field, which findViewById in initView relies on, so initView
        // must run after this line.
        view = inflater.inflate(R.layout.fragment_edu_more_live, null);
        initView();
        return view;
    }

    @Override
    public void onLoadEnd(List<MoreLiveResult.BodyBean.ListBean> list, boolean hasNext, ListLoadStatus loadStatus, Object resultData, Object errorData) {
        // The first non-empty page replaces the adapter data, and later pages are appended. For
        // example, a first page of 10 rows goes through setNewData, and a second page of 4 goes
        // through addData, giving 14 rows in liveList. An empty page shows the no-more-lives text
        // only when nothing has been shown yet; otherwise it just stops the loading view.
        if (!ListUtil.isEmpty(list)) {
            if (ListUtil.isEmpty(liveList)) {
                liveList.addAll(list);
                adapter.setNewData(list);
            } else {
                liveList.addAll(list);
                adapter.addData(list);
            }
        } else {
            if (ListUtil.isEmpty(liveList))
                pageStateView.startNoTextView("暂时没有更多的直播了哦~");
            else
                pageStateView.stopLoadView();
        }
        // hasNext true re-arms the load-more footer. False marks the end, so onLoadMore is no
        // longer triggered.
        if (hasNext) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onLoadMore() {
        // The helper decides the next page index and comes back through onLoadStart.
        loadDataHelper.loadMoreData();
    }


    @Override
    public void onLoadStart(int pageIndex, ListLoadStatus loadStatus, Object loadData) {
        getData(pageIndex);
    }


    public void getData(int pageIndex) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // pageNum comes from the helper, and each page holds at most 10 rows.
        map.put("pageNum", pageIndex);
        map.put("pageSize", 10);
        map.put("mobileId", ApkInfoToolUtil.getDeviceUuid(getContext()));
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_MORE_LIVE), map, new MyNetSuccessState(MoreLiveResult.class) {

            @Override
            public void noData() {
                // The error view is shown only when nothing is listed yet. A failed later page
                // leaves the existing rows in place and its footer ready to retry.
                adapter.getLoadMoreModule().loadMoreFail();
                if (ListUtil.isEmpty(liveList))
                    pageStateView.startErrorView();
            }

            @Override
            public void Failure(String ErrorInfo) {
                adapter.getLoadMoreModule().loadMoreFail();
                if (ListUtil.isEmpty(liveList))
                    pageStateView.startErrorView();
            }

            @Override
            public void Success(Object responseInfo) {
                MoreLiveResult info = (MoreLiveResult) responseInfo;
                // Only isLastPage "1" ends paging; "0", null or any other value gives hasNext
                // true.
                loadDataHelper.loadEnd(info.body.list, !TextUtils.equals(info.body.isLastPage, "1"));
            }

        });
    }

    public final void handleLiveClick(MoreLiveResult.BodyBean.ListBean listBean, int position) {
        // The lottery flag is fetched only when sourceType and liveLotteryFlag are both "1". For
        // example, sourceType "1" with a flag of "0" goes straight to addOrder.
        if (!(TextUtils.equals(sourceType, "1") && TextUtils.equals(liveLotteryFlag, "1"))) {
            addOrder(listBean, position);
        } else {
            fetchLotteryFlag(listBean, position);
        }
    }

    public final void addOrder(MoreLiveResult.BodyBean.ListBean listBean, int position) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // courseId is the clicked course, while goodsId is the course the host set through
        // setCurrentGoodsId.
        map.put("courseId", listBean.goodsId);
        map.put("goodsId", currentGoodsId);
        // A logged-in user is identified by token, and anyone else by the device UUID.
        if (UserInfoDataManager.getInstance(getContext()).isLogin()) {
            map.put("Token", UserInfoDataManager.getInstance(getContext()).getToken());
        } else {
            map.put("mobileId", ApkInfoToolUtil.getDeviceUuid(getContext()));
        }

        // This callback is built with a null result class, and Success casts the response to a
        // String and parses it as JSON.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_USER_ADDORDER), map, new MyNetSuccessState(getContext(), null) {
            @Override
            public void noData() {

            }

            @Override
            public void Failure(String ErrorInfo) {
                Toast.makeText(MoreLiveFragment.this.getContext(), ErrorInfo, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void Success(Object responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject((String) responseInfo);
                    String message = jsonObject.getString("message");
                    JSONObject body = jsonObject.optJSONObject("body");
                    // A response without a body returns before the row update and the analytics
                    // event.
                    if (body == null)
                        return;
                    String flag = body.getString("flag");
                    String msg = body.getString("msg");
                    // On flag "1", the server msg is shown only when it is non-empty, and a
                    // liveLotteryFlag of "0" shows a fixed success text instead.
                    // UpDataLotteryNumEvenBus is posted in both cases.
                    if (TextUtils.equals("1", flag)) {//成功
                        if (!TextUtils.isEmpty(msg)) {
                            if (TextUtils.equals(MoreLiveFragment.this.liveLotteryFlag, "0"))
                                ToastUtil.showToastShort(MoreLiveFragment.this.getContext(), "预约成功");
                            else
                                ToastUtil.showToastShort(MoreLiveFragment.this.getContext(), msg);
                        }
                        EventBus.getDefault().post(new UpDataLotteryNumEvenBus());
                    } else {
                        // Any other flag shows the top-level message and returns, so the row keeps
                        // its unreserved state and no analytics event is sent.
                        if (!TextUtils.isEmpty(message))
                            ToastUtil.showToastShort(MoreLiveFragment.this.getContext(), message);
                        return;//预约不成功直接返回
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Marks the item reserved and redraws the row, so convert binds the reserved icon.
                liveList.get(position).orderFlag = "1";
                adapter.notifyItemChanged(position);

                // liveId is the host's currentGoodsId, but liveName is taken from the clicked
                // course.
                EduLiveAppointmentSensorBean sensorBean = new EduLiveAppointmentSensorBean();
                //直播课编号	string
                sensorBean.liveId = currentGoodsId;
                //直播课名称
                sensorBean.liveName = listBean.title;
                sensorBean.refererSource = "更多直播";
                EduSensorUtil.eduliveOrderClick(MoreLiveFragment.this.getContext(), sensorBean);
            }
        });
    }

    /**
     * Asks the server for the lottery flag of lotteryGoodsId. Only a result of "0" is stored and
     * broadcast as a LotteryFlagEvent, which makes later clicks skip this request. After any
     * successful response the reservation proceeds; after a failure only a toast is shown.
     */
    public final void fetchLotteryFlag(MoreLiveResult.BodyBean.ListBean listBean, int position) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goodsId", "" + lotteryGoodsId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_GOODS_COURSE_LIVE_LOTTERY_FLAG), map, new MyNetSuccessState(getContext(), EduLiveLotteryFlag.class) {
            @Override
            public void noData() {

            }

            @Override
            public void Failure(String ErrorInfo) {
                ToastUtil.showToastShort(MoreLiveFragment.this.getContext(), ErrorInfo);
            }

            @Override
            public void Success(Object responseInfo) {
                EduLiveLotteryFlag result = (EduLiveLotteryFlag) responseInfo;
                // Any value other than "0" leaves the local flag unchanged, so the next click
                // fetches the flag again.
                if (TextUtils.equals("0", result.body.liveLotteryFlag)) {
                    MoreLiveFragment.this.liveLotteryFlag = result.body.liveLotteryFlag;
                    EventBus.getDefault().post(new LotteryFlagEvent(result.body.liveLotteryFlag));
                }
                addOrder(listBean, position);
            }
        });
    }
}
