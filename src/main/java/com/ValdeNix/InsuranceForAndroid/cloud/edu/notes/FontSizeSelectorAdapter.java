/*
 * Lists the font size choices of the rich-text editor, rendering each name at its own preview size
 * and coloring the currently chosen size red and the rest dark. The chosen value lives in
 * currentFontSize, which is set from outside and compared on every bind.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.FontSizeSelectorBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 对应富文本中 文字大小选择 利用TVName对文字大小进行预览 当前选中的大小标红
 */
public class FontSizeSelectorAdapter extends BaseQuickAdapter<FontSizeSelectorBean, BaseViewHolder> {

    /**
     * Starts at 0, so nothing is highlighted before a size is set, unless some bean's
     * fontSizeValue is 0.
     */
    public int currentFontSize;

    public FontSizeSelectorAdapter(@Nullable List<FontSizeSelectorBean> data) {
        super(R.layout.item_notes_fontsize_selector, data);
    }



    /**
     * Only stores the value. A rebind, for example notifyDataSetChanged, is needed before the red
     * highlight moves.
     */
    public void setCurrentSelectFontSize(int fontSizeValue){
        this.currentFontSize = fontSizeValue;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FontSizeSelectorBean item) {
        TextView tvFontSizeShow = helper.getView(R.id.tvFontSizeName);
        tvFontSizeShow.setText(item.fontSizeName);
        // The preview size comes from fontSizeShowValue in dip, while the highlight match uses
        // fontSizeValue, so the two fields can differ.
        tvFontSizeShow.setTextSize(TypedValue.COMPLEX_UNIT_DIP,item.fontSizeShowValue);
        if (currentFontSize== item.fontSizeValue){
            tvFontSizeShow.setTextColor(ContextCompat.getColor( getContext(),R.color.red_D94C3D));
        } else {
            tvFontSizeShow.setTextColor(ContextCompat.getColor( getContext(),R.color.black_3));
        }
    }

}
