/*
 * Lets the user reorder renewal menu tabs by dragging and saves the new order to the server. The
 * list arrives in the "titleList" intent extra and is handed to both the adapter and the
 * ItemTouchCallBack. The footer confirm button sends the tab ids in the list's current order. On
 * success, the list is returned as "titleListResult" with RESULT_OK and the screen closes; on
 * failure a toast is shown and the screen stays open. The title's right button opens a
 * DragListDialog.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.renewal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.renewal.adapter.RenewalDragListAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.views.renewal.DragDecoration;
import com.ValdeNix.InsuranceForAndroid.cloud.views.renewal.DragListDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.renewal.ItemTouchCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRenewalDragSortBinding;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.renewal.MenuBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenewalDragTabSortActivity extends ScreenClipBaseActivity {
    /**
     * This same instance goes to the adapter and the ItemTouchCallBack, and requestData and
     * onSortSuccess read it on confirm. Whatever order it holds at that moment is what gets sent
     * and returned.
     */
    public List<MenuBean> menuList;
    public DragListDialog dragListDialog;
    public View footerConfirmView;
    public ActivityRenewalDragSortBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRenewalDragSortBinding inflate = ActivityRenewalDragSortBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        this.menuList = getIntent().getParcelableArrayListExtra("titleList");
        this.binding.rvRenewalTabSort.setLayoutManager(new LinearLayoutManager(this.appContext, 1, false));
        // A one-dp separator, converted to pixels for this screen's density.
        this.binding.rvRenewalTabSort.addItemDecoration(new DragDecoration(ScreenUtils.dip2px(this.appContext, 1.0f)));
        RenewalDragListAdapter orderDragListAdapter = new RenewalDragListAdapter(this.menuList);
        this.binding.rvRenewalTabSort.setAdapter(orderDragListAdapter);
        // The footer is inflated without a parent and added to the adapter, and only its confirm
        // view is kept. setListener attaches a click handler to that view, so setListener must run
        // after this.
        View footUnlockView = View.inflate(this.appContext, R.layout.view_order_drag_footer, null);
        this.footerConfirmView = footUnlockView.findViewById(R.id.tvDragFooterConfirm);
        orderDragListAdapter.addFooterView(footUnlockView);
        new ItemTouchHelper(new ItemTouchCallBack(orderDragListAdapter, this.menuList)).attachToRecyclerView(this.binding.rvRenewalTabSort);
        setListener();
    }

    public void requestData() {
        List<String> params = new ArrayList<>();
        // Only tabId values are sent, in list order; tabs with ids "a", "c", "b" in that order
        // produce sortedTab ["a", "c", "b"].
        for (MenuBean menuBean : this.menuList) {
            params.add(menuBean.tabId);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("sortedTab", params);
        // The request is bound to the activity lifecycle and disposed at DESTROY, so a late
        // response does not reach a closed screen. The call runs on io and its result is handled
        // on the main thread.
        RetrofitAPIManager.getInstance().defaultBaseUrl(this.appContext).sortRenewalMenu(RequestBodyUtil.toAddDefaultRequest(this.appContext, param)).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onSortSuccess(result), throwable -> showRequestError(throwable));
    }

    public void setListener() {
        this.binding.renewalDragTabSortTitle.setTextTitle(getString(R.string.product_sort));
        this.binding.renewalDragTabSortTitle.setTitleRightText(ContextCompat.getColor(this.appContext, R.color.red_ff3333), getString(R.string.operation));
        this.binding.renewalDragTabSortTitle.setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black).setTitleLeftClick(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View v) {
                RenewalDragTabSortActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setTitleRightClick(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View v) {
                RenewalDragTabSortActivity.this.showDragDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.footerConfirmView.setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View v) {
                RenewalDragTabSortActivity.this.requestData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void onSortSuccess(BaseResult result) throws Throwable {
        Intent intent = new Intent();
        // The list is cast to ArrayList for the extra, so it must be an ArrayList instance, like
        // the one getParcelableArrayListExtra returned.
        intent.putParcelableArrayListExtra("titleListResult", (ArrayList) this.menuList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showRequestError(Throwable throwable) throws Throwable {
        String errorMessage = throwable.getMessage();
        // Falls back to a generic network-error text when the exception has no message.
        ToastUtil.showToastShort(this.appContext, TextUtils.isEmpty(errorMessage) ? "网络错误，请稍后重试" : errorMessage);
    }

    public final void showDragDialog() {
        // The dialog is created on the first tap and reused afterwards.
        if (this.dragListDialog == null) {
            this.dragListDialog = new DragListDialog(this);
        }
        this.dragListDialog.show();
    }
}
