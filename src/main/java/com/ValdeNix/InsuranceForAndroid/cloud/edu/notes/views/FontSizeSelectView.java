/*
 * Horizontal row of font sizes in the note editor's toolbar; the current size is highlighted and a
 * tap hands the size's name and value to the FontSizeSelectorListener.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.FontSizeSelectorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.FontSizeSelectorAdapter;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewNotesFontsizeSelectorBinding;

import java.util.List;

/**
 * The adapter holds both the rows and the highlighted size; this view only wires clicks to it and
 * passes them on to one listener.
 */
public class FontSizeSelectView extends FrameLayout {
    private ViewNotesFontsizeSelectorBinding mViewBinding;
    private FontSizeSelectorAdapter adapter;
    private FontSizeSelectorListener fontSizeSelectorListener;

    public FontSizeSelectView(@NonNull Context context) {
        this(context, null);
    }

    public FontSizeSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontSizeSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewBinding = ViewNotesFontsizeSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        mViewBinding.rvFontSizeSelector.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with no list, so nothing shows until setData is called.
        adapter = new FontSizeSelectorAdapter(null);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The tapped row's bean gives both the value to highlight and the name and value
            // passed to the listener.
            FontSizeSelectorBean bean = adapter.getItem(position);
            // The highlight is updated before the listener runs, so the row shows the choice even
            // when no listener is set.
            setCurrentSelectFontSize(bean.fontSizeValue);
            if (fontSizeSelectorListener != null) {
                fontSizeSelectorListener.selectFontSize(bean.fontSizeName, bean.fontSizeValue);
            }
        });
        mViewBinding.rvFontSizeSelector.setAdapter(adapter);
    }

    /**
     * Replaces every row; the click handler reads rows by position from whatever list was set
     * last.
     */
    public void setData(List<FontSizeSelectorBean> fontSizeSelectorBeans) {
        adapter.setList(fontSizeSelectorBeans);
    }

    /**
     * Public so a caller can move the highlight without a tap; unlike a tap, it does not notify
     * the listener. A full notifyDataSetChanged redraws every row, because the old and new
     * highlighted rows are not tracked by position.
     */
    public void setCurrentSelectFontSize(int fontSizeValue) {
        adapter.setCurrentSelectFontSize(fontSizeValue);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one. Passing null stops the
     * callbacks, but taps still move the highlight.
     */
    public void setFontSizeSelectorListener(FontSizeSelectorListener fontSizeSelectorListener) {
        this.fontSizeSelectorListener = fontSizeSelectorListener;
    }

    public interface FontSizeSelectorListener {
        void selectFontSize(String fontSizeText, int fontSize);
    }
}
