/*
 * Renders the rich-text toolbar items, each with a normal and a selected icon. Pickers are
 * attached at fixed adapter positions: 1 for text color, 2 for background color and 3 for font
 * size. The three picker listeners arrive together through setColorSizeSelectorListener and are
 * wired into the pickers on each full bind. A bind with payloads refreshes only the chosen value
 * and which picker shows, without reloading icons.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EditFuncBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views.ColorSelectView;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views.FontSizeSelectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 对应富文本中 各个功能点 改变背景色和替换图片等字段 如果选择无背景色 就都是白色
 */
public class NotesFuncListAdapter extends BaseQuickAdapter<EditFuncBean.FunctionBean, BaseViewHolder> {

    public ColorSelectView.ColorSelectorListener bgColorSelectorListener;
    public ColorSelectView.ColorSelectorListener colorSelectorListener;
    public FontSizeSelectView.FontSizeSelectorListener fontSizeSelectorListener;

    public NotesFuncListAdapter(@Nullable List<EditFuncBean.FunctionBean> data) {
        super(R.layout.item_edu_notes_func, data);
    }

    /**
     * Call this before items are bound: convert reads these fields at bind time and passes
     * whatever they hold, null included, to the picker views.
     */
    public void setColorSizeSelectorListener(ColorSelectView.ColorSelectorListener colorSelectorListener,
                                             ColorSelectView.ColorSelectorListener bgColorSelectorListener,
                                             FontSizeSelectView.FontSizeSelectorListener fontSizeSelectorListener) {

        this.colorSelectorListener = colorSelectorListener;
        this.bgColorSelectorListener = bgColorSelectorListener;
        this.fontSizeSelectorListener = fontSizeSelectorListener;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, EditFuncBean.FunctionBean item) {
        ImageView ivFuncImg = helper.getView(R.id.ivNotesFuncImg);
        View ivBg = helper.getView(R.id.ivBG);
        View layout = helper.getView(R.id.rlBgLayout);
        View ivIndicator = helper.getView(R.id.ivIndicator);
        // Views are recycled, so the background swatch layout and the indicator start hidden on
        // every full bind; only position 2 shows the swatch again.
        layout.setVisibility(View.GONE);
        ivIndicator.setVisibility(View.GONE);
        ColorSelectView colorSelectView = helper.getView(R.id.colorSelectView);
        FontSizeSelectView fontSizeSelectView = helper.getView(R.id.fontSizeSelectView);

        // A funcSecRes of 0 means the item has no separate selected icon, so a selected item keeps
        // its normal funcRes icon.
        if (item.isSelected && item.funcSecRes != 0) {
            ivFuncImg.setImageDrawable(ContextCompat.getDrawable(getContext(), item.funcSecRes));
        } else {
            ivFuncImg.setImageDrawable(ContextCompat.getDrawable(getContext(), item.funcRes));
        }
        // Each position is tied to one picker. For example, a bind at position 2 feeds the color
        // beans to the picker with the background listener and paints the swatch with
        // selectFontBgColorValue.
        if (helper.getAdapterPosition() == 1) {
            colorSelectView.setData(item.colorSelectorBeans);
            colorSelectView.setColorSelectorListener(this.colorSelectorListener);
            // The indicator's background must be a GradientDrawable, or this cast throws. Tinting
            // it shows the current text color.
            GradientDrawable drawable = (GradientDrawable) ivIndicator.getBackground();
            drawable.setColor(item.selectFontColorValue);
        } else if (helper.getAdapterPosition() == 2) {
            colorSelectView.setData(item.colorSelectorBeans);
            colorSelectView.setColorSelectorListener(this.bgColorSelectorListener);
            ivBg.setBackgroundColor(item.selectFontBgColorValue);
            layout.setVisibility(View.VISIBLE);
        } else if (helper.getAdapterPosition() == 3) {
            fontSizeSelectView.setData(item.fontSizeSelectorBeans);
            fontSizeSelectView.setFontSizeSelectorListener(this.fontSizeSelectorListener);
            ivBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            fontSizeSelectView.setCurrentSelectFontSize(item.selectFontSizeValue);
        } else {
            ivBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }

        if (item.isSelected) {
            if (helper.getAdapterPosition() == 1  || helper.getAdapterPosition() == 2) {
                colorSelectView.setVisibility(View.VISIBLE);
            } else if (helper.getAdapterPosition() == 3){
                fontSizeSelectView.setVisibility(View.VISIBLE);
            } else {
                colorSelectView.setVisibility(View.GONE);
                fontSizeSelectView.setVisibility(View.GONE);
            }
        } else {
            colorSelectView.setVisibility(View.GONE);
            fontSizeSelectView.setVisibility(View.GONE);
        }


    }

    /**
     * Runs when an item changes with a payload. The payload contents are not inspected: any
     * payload only refreshes the current value and picker visibility, and a deselected item hides
     * both pickers.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, EditFuncBean.FunctionBean item, @NonNull List<?> payloads) {
        View ivBg = holder.getView(R.id.ivBG);
        View ivIndicator = holder.getView(R.id.ivIndicator);
        ColorSelectView colorSelectView = holder.getView(R.id.colorSelectView);
        FontSizeSelectView fontSizeSelectView = holder.getView(R.id.fontSizeSelectView);

        if (item.isSelected) {
            if (holder.getAdapterPosition() == 1) {
                GradientDrawable drawable = (GradientDrawable) ivIndicator.getBackground();
                drawable.setColor(item.selectFontColorValue);
            }

            if (holder.getAdapterPosition() == 2) {
                ivBg.setBackgroundColor(item.selectFontBgColorValue);
            }
            if (holder.getAdapterPosition() == 3) {
                fontSizeSelectView.setCurrentSelectFontSize(item.selectFontSizeValue);
            }

            if (holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 2) {
                colorSelectView.setVisibility(View.VISIBLE);
            } else if (holder.getAdapterPosition() == 3){
                fontSizeSelectView.setVisibility(View.VISIBLE);
            }
        } else {
            colorSelectView.setVisibility(View.GONE);
            fontSizeSelectView.setVisibility(View.GONE);
        }


    }
}
