/*
 * Binds each greeting-card menu entry to item_greet_index_menu, showing only its name in
 * tvMenuName.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.greetcard;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.net.beans.greet.GreetMenuResult;

import java.util.List;

/**
 * <Pre>
 * 贺卡首页菜单列表适配器
 */
public class GreetIndexMenuAdapter extends BaseQuickAdapter<GreetMenuResult.DatasBean, BaseViewHolder> {
    /**
     * The row layout is fixed here; the given list becomes the adapter's data and is shown in
     * order.
     */
    public GreetIndexMenuAdapter(List<GreetMenuResult.DatasBean> data) {
        super(R.layout.item_greet_index_menu, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GreetMenuResult.DatasBean item) {
        // Runs for each row bound as the list scrolls; item.name is shown as it is.
        helper.setText(R.id.tvMenuName, item.name);
    }
}
