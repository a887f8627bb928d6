/*
 * Renders one selectable answer option whose text color and state icon show one of three looks:
 * unselected, selected, or marked right or wrong after checking. setData must run first, because
 * it looks up contentText and stateIcon and records whether the single-choice or multiple-choice
 * icon set applies. setSelected, showError and showTrue all rely on those fields. PracticeView
 * creates one of these per option and drives its state.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.practice;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;

public class PracticeOptionView extends FrameLayout {
    public Context context;
    public TextView contentText;

    /**
     * 选中状态下ImageView显示不同
     */
    public ImageView stateIcon;
    public View rootView;
    /**
     * Chooses between the single-choice and multiple-choice drawable sets in every state method.
     */
    public boolean singleChoice;
    /**
     * Holds the option's own selection flag, which getState reads. It is set only through
     * setSelected.
     */
    public boolean selected;

    public PracticeOptionView(Context context) {
        super(context);
        init(context, null);
    }

    public PracticeOptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PracticeOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_practice_options, this, true);
    }

    public boolean getState() {
        return selected;
    }

    /**
     * 设置文字内容
     */
    public void setData(String s, boolean singleChoice) {
        this.singleChoice = singleChoice;
        contentText = (TextView) rootView.findViewById(R.id.optionContent);
        contentText.setText(s);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.gray_57));

        stateIcon = (ImageView) rootView.findViewById(R.id.ivState);
        // Resets the look to unselected so a new option starts in a known state. PracticeView
        // applies the stored selection right after this call.
        setSelected(false);
    }

    /**
     * 设置选项的选中状态
     *
     * @param selected 是否选中
     */
    @Override
    public void setSelected(boolean selected) {
        // The flag is kept in this field and super.setSelected is not called, so PracticeView
        // reads getState, not isSelected.
        this.selected = selected;
        if (selected) {
            contentText.setTextColor(ContextCompat.getColor(context, R.color.gold_ad8534));
            if (singleChoice) {
                stateIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.edu_practice_single_selected));
            } else {
                stateIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.edu_practice_mchoise_selected));
            }
        } else {
            contentText.setTextColor(ContextCompat.getColor(context, R.color.black_57));
            if (singleChoice) {
                stateIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.edu_practice_single_unselected));
            } else {
                stateIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.edu_practice_mchoise_unselected));
            }
        }

    }

    /**
     * 标记为选中错误
     */
    public void showError() {
        // Only the color and icon change here. The selected flag stays true, so getState still
        // reports the option as chosen.
        contentText.setTextColor(ContextCompat.getColor(context, R.color.red_D94C3D));
        if (singleChoice) {
            stateIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.edu_practice_single_wrong));
        } else {
            stateIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.edu_practice_mchoise_wrong));
        }
    }

    /**
     * 标记为选中正确
     */
    public void showTrue() {
        // Works like showError but uses green and the right-answer icon. Only a later setSelected
        // call replaces either look.
        contentText.setTextColor(ContextCompat.getColor(context, R.color.green_32B16C));
        if (singleChoice) {
            stateIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.edu_practice_single_right));
        } else {
            stateIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.edu_practice_mchoise_right));
        }
    }
}
