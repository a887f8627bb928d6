/*
 * Binds a list of keyword strings to item_record_keyword rows, writing each string unchanged into
 * tvKeyword; the list, possibly null, is passed to BaseQuickAdapter as given.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SpeakKeyWorkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SpeakKeyWorkAdapter(@Nullable List<String> data) {
        super(R.layout.item_record_keyword, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvKeyword, item);
    }
}
