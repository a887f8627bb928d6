/*
 * Builds a vertical list of PracticeOptionView rows for one practice question and keeps each
 * option bean's isSelected in step with the rows. setData creates one row per bean with a click
 * handler. When isCanSelected is true, a click updates the rows, copies their states back into the
 * beans, then tells the UserSelectedListener whether anything is chosen. showAnswer later colors
 * the chosen rows right or wrong from each bean's answerFlag. Every loop relies on child index i
 * matching options.get(i).
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.practice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PracticeBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PracticeView extends LinearLayout {
    public Context context;
    public List<PracticeBean.OptionsListBean> options;
    public boolean anySelected;
    public UserSelectedListener listener;
    /**
     * 是否允许选择选项
     */
    public boolean isCanSelected;

    public PracticeView(Context context) {
        super(context);
        init(context, null);
    }

    public PracticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PracticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        setOrientation(VERTICAL);
    }

    /**
     * 改变view的状态之后，改变数据源里面的状态
     */
    public void changeDataSelectedState() {
        // Copies view state into beans by index. This assumes one child per option in the same
        // order, as setData builds them.
        for (int i = 0; i < this.getChildCount(); i++) {
            options.get(i).isSelected= ((PracticeOptionView) this.getChildAt(i)).getState();
        }
    }

    /**
     * 清除所有选项的选中状态
     */
    public void changeSelectedStateFalse() {
        for (int i = 0; i < this.getChildCount(); i++) {
            options.get(i).isSelected=false;
            this.getChildAt(i).setSelected(false);

        }
    }

    /**
     * 设置全部选项
     *
     * @param singleChoice 是否为单选（false多选）
     */
    public void setData(List<PracticeBean.OptionsListBean> options, boolean singleChoice) {
        this.removeAllViews();
        // The list is kept by reference, so the selection flags written by clicks land in the
        // caller's beans.
        this.options=options;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < options.size(); i++) {
            PracticeOptionView view = new PracticeOptionView(context);
            // Row text is the option code, a period and the content. For example, code "A" with
            // content "Yes" shows "A. Yes".
            view.setData(options.get(i).code+". "+options.get(i).content, singleChoice);
            // Restores a selection stored in the bean, so rebuilding from the same list keeps
            // earlier choices.
            view.setSelected(options.get(i).isSelected);
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // While selection is off, the click is still tracked but no state changes.
                    if(!isCanSelected) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    anySelected = false;
                    //如果为单选的话，就改变view的状态再去执行点击事件
                    if (singleChoice){
                        // In single-choice mode every row is cleared first, so the toggle below
                        // always turns the clicked row on, and clicking an already chosen row
                        // keeps it chosen. In multiple-choice mode the toggle flips only that row.
                        changeSelectedStateFalse();
                    }
                    if (v instanceof PracticeOptionView){
                        ((PracticeOptionView) v).setSelected(!((PracticeOptionView) v).getState());
                        changeDataSelectedState();
                    }

                    refreshAnySelected();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            this.addView(view, params);
        }
    }

    /**
     * 话题是否选择的回调
     */
    public void setUserSelectedListener(UserSelectedListener listener) {
        this.listener = listener;
    }

    public interface UserSelectedListener {
        void userSelectedListener(boolean isSelect);
    }

    /**
     * 用户点击时回调是否选中的状态（有没有选中状态）
     */
    public final void refreshAnySelected() {
        // The loop stops at the first selected row, so anySelected ends true if any row is chosen
        // and false if none is. With no rows, it keeps its prior value.
        for (int i = 0; i < this.getChildCount(); i++) {
            PracticeOptionView view =(PracticeOptionView)this.getChildAt(i);
            anySelected = view.getState();
            if (anySelected) {
                break;
            }
        }
        if (listener != null) {
            listener.userSelectedListener(anySelected);
        }
    }

    /**
     * 标记选中选项的对错
     */
    public void showAnswer() {
        for (int i = 0; i < options.size(); i++) {
            PracticeOptionView view = (PracticeOptionView) this.getChildAt(i);
            if (view.getState()) {
                // Only chosen rows are marked. An option counts as correct when answerFlag equals
                // "1", and unchosen rows keep their current look.
                if (!options.get(i).answerFlag.equals("1")) {
                    //这个选项被选中了，但是是错的
                    view.showError();
                } else {
                    //这个选项被选中了，而且是对的
                    view.showTrue();
                }
            }
        }
    }
}
