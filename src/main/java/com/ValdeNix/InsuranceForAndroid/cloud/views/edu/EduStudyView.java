/*
 * A NewsBaseView subclass that only supplies its inflated layout, with no data binding or click
 * handling of its own.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsBaseView;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewStudyEduLayoutBinding;

public class EduStudyView extends NewsBaseView {
    private ViewStudyEduLayoutBinding mViewBinding;
    public EduStudyView(@NonNull Context context) {
        super(context);
    }

    @Override
    public View initView(Context context, @Nullable AttributeSet attrs) {
        // Inflated with attachToParent false, and the root is returned to the caller rather than
        // added to this view here.
        mViewBinding = ViewStudyEduLayoutBinding.inflate(LayoutInflater.from(context),this,false);
        return mViewBinding.getRoot();
    }

    public EduStudyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EduStudyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty, so the visibility argument has no effect on this view's layout.
     */
    @Override
    public void setTopLineVisible(int visibility) {

    }
}
