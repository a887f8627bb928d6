/*
 * Lets the user pick one voucher from a list passed in through the intent, or choose none.
 * selectedPosition tracks the current choice, with -1 meaning none. Each change updates the
 * isSelected flags on the shared list, posts a VouchersSelectedEvent with the new index on
 * EventBus, and closes the screen, so the caller learns the result through the event and not
 * through an activity result.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.VouchersInfoBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.VouchersSelectedEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivitySelectVoucherBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.SelectVoucherAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.valdenix.baselibrary.views.BlockQuickClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectVoucherActivity extends ScreenClipBaseActivity {

    public ActivitySelectVoucherBinding binding;
    /**
     * Index into vouchers of the chosen entry, or -1 for none.
     */
    public int selectedPosition;
    public SelectVoucherAdapter adapter;
    public List<VouchersInfoBean> vouchers;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectVoucherBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Falls back to -1, meaning no voucher, when the caller passes no position.
        selectedPosition = getIntent().getIntExtra("selectPosition", -1);
        vouchers = getIntent().getParcelableArrayListExtra("vouchersInfoBeanList");

        initView();
        setListener();
    }

    private void initView() {
        binding.rvVouchersList.setPullRefreshEnabled(false);
        binding.rvVouchersList.setLoadingMoreEnabled(false);
        binding.rvVouchersList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same list and starting index, so later isSelected changes show
        // after notifyDataSetChangeds.
        adapter = new SelectVoucherAdapter(appContext, vouchers, selectedPosition);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, Object item, int position) {
                // Tapping the voucher that is already chosen does nothing: no event is posted and
                // the screen stays open.
                if (selectedPosition == position)
                    return;
                // The new entry is marked before the old one is cleared; moving from 2 to 5 sets
                // item 5 to 1, item 2 to 0, then posts 5.
                vouchers.get(position).isSelected = 1;
                adapter.notifyDataSetChangeds(position);
                if (selectedPosition != -1) {
                    vouchers.get(selectedPosition).isSelected = 0;
                    adapter.notifyDataSetChangeds(selectedPosition);
                }
                selectedPosition = position;
                // The event is posted before finish so the listening screen gets the new index as
                // this one closes.
                EventBus.getDefault().post(new VouchersSelectedEvent(selectedPosition));
                finish();
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, Object item, int position) {
                return false;
            }
        });
        binding.rvVouchersList.setAdapter(adapter);
    }

    private void setListener() {
        binding.selectedVoucherTitle.setTitles(R.string.edu_my_course_vouchers).setLineHidden(false);

        binding.notUsedVoucher.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // With no voucher chosen there is nothing to clear, so the screen closes without
                // posting an event.
                if (selectedPosition == -1) {
                    finish();
                    return;
                }
                vouchers.get(selectedPosition).isSelected = 0;
                adapter.notifyDataSetChangeds(selectedPosition);
                selectedPosition = -1;
                // Posting -1 tells listeners that no voucher is to be used.
                EventBus.getDefault().post(new VouchersSelectedEvent(selectedPosition));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
