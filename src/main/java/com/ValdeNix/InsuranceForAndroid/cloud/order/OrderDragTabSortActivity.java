/*
 * Shows a vertical, drag-sortable list of order menu tabs passed in by the caller, lets the user
 * confirm the new order, and sends that order to the server. The tab list read in onCreate is one
 * shared instance, handed to both the adapter and the drag callback, so the confirm request sends
 * whatever order that list holds at that moment. On success the same list goes back to the caller
 * as the activity result and the screen closes. On failure a toast is shown and the user stays on
 * the screen.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.order.adapter.OrderDragListAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.views.order.ItemTouchCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.renewal.DragDecoration;
import com.ValdeNix.InsuranceForAndroid.cloud.views.renewal.DragListDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityOrderDragSortBinding;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.order.MenuBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDragTabSortActivity extends BaseActivity {
    public ActivityOrderDragSortBinding binding;
    public List<MenuBean> menuList;
    public DragListDialog dragListDialog;

    public View confirmButton;

    /**
     * Static entry used by the title bar's right-hand click listener; it only forwards to the
     * instance method.
     */
    public static void openDragDialog(OrderDragTabSortActivity activity) {
        activity.showDragDialog();
    }

    /**
     * Runs on the main thread after a successful sort request and does not inspect the response
     * body; the caller gets the reordered list under "titleListResult" with RESULT_OK.
     */
    private void onSortSuccess(BaseResult modes) throws Throwable {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("titleListResult", (ArrayList<? extends Parcelable>) menuList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Uses the throwable's own message when it has one, and falls back to a fixed network-error
     * text when that message is null or empty.
     */
    private void onSortError(Throwable throwable) throws Throwable {
        String message = throwable.getMessage();
        if (TextUtils.isEmpty(message))
            message = "网络错误，请稍后重试";
        ToastUtil.showToastShort(appContext, message);
    }

    /**
     * Creates the dialog on first use and reuses the same instance on later taps.
     */
    private void showDragDialog() {
        if (dragListDialog == null)
            dragListDialog = new DragListDialog(this);
        dragListDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDragSortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        menuList = getIntent().getParcelableArrayListExtra("titleList");

        binding.rvOrderTabSort.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));
        // Draws 1dp separators, converted to pixels for this device.
        binding.rvOrderTabSort.addItemDecoration(new DragDecoration(ScreenUtils.dip2px(appContext, 1)));
        OrderDragListAdapter adapter = new OrderDragListAdapter(menuList);
        binding.rvOrderTabSort.setAdapter(adapter);
        View footerView = View.inflate(appContext, R.layout.view_order_drag_footer, null);
        confirmButton = footerView.findViewById(R.id.tvDragFooterConfirm);
        // The confirm button lives in the footer, so it scrolls with the list and sits after the
        // last tab.
        adapter.addFooterView(footerView);
        // The callback gets the same list instance as the adapter, so both work on one ordering.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallBack(adapter, menuList));

        itemTouchHelper.attachToRecyclerView(binding.rvOrderTabSort);
        // Must run after the footer is inflated, because setListener attaches a click listener to
        // confirmButton.
        setListener();
    }

    public void requestData() {
        // Collects only the tabIds, in the list's current order; for example, tabs with ids "1"
        // and "2" dragged into reverse order send ["2", "1"] as sortedTab.
        final List<String> sortedList = new ArrayList<>();
        for (MenuBean bean : menuList)
            sortedList.add(bean.tabId);
        Map<String, Object> params = new HashMap<>();
        params.put("sortedTab", sortedList);
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .sortOrderMenu(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modes -> onSortSuccess(modes), throwable -> onSortError(throwable));
    }

    public void setListener() {
        binding.orderDragTabSortTitle.setTextTitle(getString(R.string.product_sort));
        binding.orderDragTabSortTitle.setTitleRightText(ContextCompat.getColor(appContext, R.color.red_ff3333), getString(R.string.operation));
        binding.orderDragTabSortTitle.setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black)
                .setTitleLeftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setTitleRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDragDialog(OrderDragTabSortActivity.this);
                    }
                });
        // Tapping confirm only sends the request; the screen closes later in onSortSuccess, once
        // the server answers.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }
}
