/*
 * Binds each option of the rich-text color picker by loading the drawable resource its bean names
 * into the item's ImageView; the adapter keeps no selection state.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.ColorSelectorBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 对应富文本中 颜色选择
 */
public class ColorSelectorAdapter extends BaseQuickAdapter<ColorSelectorBean, BaseViewHolder> {
    public ColorSelectorAdapter(@Nullable List<ColorSelectorBean> data) {
        super(R.layout.item_notes_color_selector, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ColorSelectorBean item) {
        ImageView ivColourSelect = helper.getView(R.id.ivColorSelect);
        // colorResDrawable must be a valid drawable resource id, because it is resolved against
        // the adapter's context on every bind.
        ivColourSelect.setImageDrawable(ContextCompat.getDrawable(getContext(), item.colorResDrawable));
    }

}
