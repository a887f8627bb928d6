/*
 * Shows the user's fans in a paged, pull-to-refresh list and lets the user follow or unfollow each
 * fan who is a lecturer. fansList is the single list shared with MyFansAdapter. loadFans either
 * replaces it (offset 0) or appends a page, and the follow calls change one row's focusStatus in
 * place and redraw only that row. PageStateView covers the screen with loading, empty or error
 * states only while fansList is empty; once rows exist, later empty or failed requests leave them
 * visible. Follow changes are broadcast on EventBus as MakeFocusEvent.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MakeFocusEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MyFansResult;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityMyFansBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.MyFansAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 我的粉丝
 */
public class MyFansActivity extends ScreenClipBaseActivity implements XRecyclerView.LoadingListener, PageStateView.PageStateListener {

    public ActivityMyFansBinding binding;
    /**
     * Created in initView before the adapter, which is given this same list instance so that
     * in-place edits reach it.
     */
    public ArrayList<MyFansResult.BodyBean.ListBean> fansList;
    public MyFansAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFansBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        setListener();
    }

    private void initView() {
        binding.rvFansList.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false));
        binding.rvFansList.setPullRefreshEnabled(true);
        binding.rvFansList.setLoadingMoreEnabled(true);
        fansList = new ArrayList<>();
        adapter = new MyFansAdapter(appContext, fansList);
        binding.rvFansList.setAdapter(adapter);
    }

    private void setListener() {
        binding.fansTitle.setTitles(R.string.course_my_fans);
        binding.rvFansList.setLoadingListener(this);
        binding.pageStateView.setPageStateListener(this);
        // The adapter reports the row's lecturer id, position and current status; toggleFocus
        // picks follow or unfollow from that status.
        adapter.setAttentionStateClick((lecturerId, position, status) -> toggleFocus(lecturerId, position, status));

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object model, int position) {
                MyFansResult.BodyBean.ListBean item = (MyFansResult.BodyBean.ListBean) model;
                // Fans without a lecturer id do nothing when tapped; others open
                // LecturerDetailActivity with the id passed as "teacherId".
                if (!TextUtils.isEmpty(item.lecturerId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("teacherId", item.lecturerId);//粉丝列表进来的
                    ActivityJumpUtil.openActivity(MyFansActivity.this, LecturerDetailActivity.class, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object model, int position) {
                return false;
            }
        });

        // The first page is requested only after every listener is attached. The full-screen
        // loading view stays up until Success stops it.
        binding.pageStateView.startLoadView();
        loadFans(0);
    }

    private void loadFans(final int startIndex) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // startIndex is an offset into the results, not a page number, and is sent as a string,
        // while the page size 20 is sent as an integer. onLoadMore passes fansList.size(), so
        // after two full pages the third request starts at 40.
        param.put("pageStartIndex", String.valueOf(startIndex));
        param.put("pageCountNum", 20);

        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_MY_FANS), param, new MyNetSuccessState(appContext, MyFansResult.class) {
            @Override
            public void Success(Object data) {
                binding.pageStateView.stopLoadView();
                binding.rvFansList.onload();
                MyFansResult fansResult = (MyFansResult) data;
                if (!ListUtil.isEmpty(fansResult.body.list)) {
                    // Offset 0 comes from the first load, a refresh or a reload, so the list is
                    // replaced; any other offset appends the page.
                    if (startIndex == 0) {
                        fansList.clear();
                        fansList.addAll(fansResult.body.list);
                    } else {
                        fansList.addAll(fansResult.body.list);
                    }
                    // setDatas receives the same list the adapter already holds, and then the
                    // whole list is redrawn.
                    adapter.setDatas(fansList);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page ends paging with setNoMore; the empty-state view appears only
                    // when nothing was loaded before.
                    if (ListUtil.isEmpty(fansList)) {
                        binding.pageStateView.startNoDataView();
                    }
                    binding.rvFansList.setNoMore(true);
                }
            }

            @Override
            public void noData() {
                binding.rvFansList.onload();
                if (ListUtil.isEmpty(fansList)) {
                    binding.pageStateView.startNoDataView();
                }
            }

            @Override
            public void Failure(String msg) {
                // When a request fails while rows are already on screen, they stay and nothing is
                // shown; only an empty list switches to the error view.
                binding.rvFansList.onload();
                if (ListUtil.isEmpty(fansList)) {
                    binding.pageStateView.startErrorView();
                }
            }
        });
    }

    /**
     * 切换关注状态
     *
     * @param lecturerId
     * @param position
     * @param status
     */
    public final void toggleFocus(String lecturerId, int position, String status) {
        // Only the exact string "1" counts as followed and leads to an unfollow; any other value,
        // such as "0", triggers a follow.
        if (status.equals("1")) {
            cancelFocus(lecturerId, position);
        } else {
            addFocus(lecturerId, position);
        }
    }

    /**
     * 加关注
     * allow：是否允许关注 1允许 0不允许 -1已经被关注
     * result：关注结果 1成功 0失败
     *
     * @param lecturerId
     */
    public final void addFocus(String lecturerId, int index) {
        ArrayMap<String, Object> hashMap = new ArrayMap();
        hashMap.put("lecturerId", lecturerId);
        // A null result class is passed, and Success casts data to String and parses the raw JSON
        // itself.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/edu/user/addfocus"), hashMap, new MyNetSuccessState(appContext, null) {
            @Override
            public void Success(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject((String) data);
                    // If body is missing, the optString call throws, and the catch below logs it
                    // without any toast.
                    JSONObject body = jsonObject.optJSONObject("body");
                    String allow = body.optString("allow");
                    String result = body.optString("result");
                    // allow "0" or "-1" shows its own message; result is checked only otherwise.
                    // For allow "-1" the row is still marked as followed, since the server reports
                    // that the follow already exists.
                    if (TextUtils.equals(allow, "0")) {
                        ToastUtil.showToastShort(appContext, "不能关注自己");
                    } else if (TextUtils.equals(allow, "-1")) {
                        ToastUtil.showToastShort(appContext, "已关注，请勿重复关注");
                        fansList.get(index).focusStatus = "1";
                        adapter.notifyDataSetChangeds(index);
                    } else if (TextUtils.equals("1", result)) {
                        ToastUtil.showToastShort(appContext, R.string.edu_add_fouce_success);
                        // Only a confirmed result of "1" broadcasts the change, so other listeners
                        // hear only of follows that succeeded.
                        EventBus.getDefault().post(new MakeFocusEvent(lecturerId, "1"));
                        // index is the row position given by the adapter; the row is updated in
                        // place and only that item is redrawn.
                        fansList.get(index).focusStatus = "1";
                        adapter.notifyDataSetChangeds(index);
                    } else {
                        ToastUtil.showToastShort(appContext, R.string.edu_add_fouce_fail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void noData() {

            }

            @Override
            public void Failure(String msg) {
                ToastUtil.showToastShort(appContext, msg);
            }
        });
    }

    /**
     * 取消关注
     *
     * @param lecturerId 讲师ID
     */
    public void cancelFocus(String lecturerId, int position) {
        ArrayMap<String, Object> hashMap = new ArrayMap();
        hashMap.put("lecturerId", lecturerId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_USER_CANCEL_FOCUS), hashMap, new MyNetSuccessState(appContext, null) {
            @Override
            public void Success(Object data) {
                // Any successful response counts as an unfollow, and the body is not inspected.
                // The row becomes "0", the change is broadcast, and only that item is redrawn.
                fansList.get(position).focusStatus = "0";
                EventBus.getDefault().post(new MakeFocusEvent(lecturerId, "0"));
                adapter.notifyDataSetChangeds(position);
            }

            @Override
            public void noData() {

            }

            @Override
            public void Failure(String msg) {
                ToastUtil.showToastShort(appContext, msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        loadFans(0);
    }

    @Override
    public void onLoadMore() {
        // The current row count doubles as the next offset, which holds only while rows are added
        // solely by loadFans.
        loadFans(fansList.size());
    }

    @Override
    public void reload() {
        // Retrying from the error or empty view restarts from offset 0, like a pull-to-refresh.
        loadFans(0);
    }
}
