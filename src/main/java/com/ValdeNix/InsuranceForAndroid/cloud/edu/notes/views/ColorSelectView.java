/*
 * Horizontal row of colour swatches in the note editor's toolbar (text colour or text background).
 * A tap hands the swatch's name, colour and HTML colour to the ColorSelectorListener.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.ColorSelectorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.ColorSelectorAdapter;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewNotesColorSelectorBinding;

import java.util.List;

public class ColorSelectView extends FrameLayout {
    private ViewNotesColorSelectorBinding mViewBinding;
    private ColorSelectorAdapter adapter;
    private ColorSelectorListener colorSelectorListener;

    public ColorSelectView(@NonNull Context context) {
        this(context, null);
    }

    public ColorSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewBinding = ViewNotesColorSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        mViewBinding.rvColorSelector.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ColorSelectorAdapter(null);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (colorSelectorListener != null) {
                ColorSelectorBean bean = adapter.getItem(position);
                colorSelectorListener.selectColor(bean.colorName, bean.colorValue, bean.colorHtmlValue);
            }
        });
        mViewBinding.rvColorSelector.setAdapter(adapter);
    }

    public void setData(List<ColorSelectorBean> colorSelectorBeans) {
        adapter.setList(colorSelectorBeans);
    }

    public void setColorSelectorListener(ColorSelectorListener colorSelectorListener) {
        this.colorSelectorListener = colorSelectorListener;
    }

    public interface ColorSelectorListener {
        /**
         * @param colorText  the swatch's name
         * @param colorValue the colour shown in the toolbar
         * @param alpha      the colour applied to the note's text
         */
        void selectColor(String colorText, int colorValue, int alpha);
    }
}
