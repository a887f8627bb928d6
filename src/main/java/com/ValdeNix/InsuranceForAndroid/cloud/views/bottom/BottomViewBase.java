/*
 * A FrameLayout that only stores the click, re-click and insert-data callbacks set through its
 * setters, the same three that BottomThree keeps. Its constructors just forward to FrameLayout, so
 * it inflates no layout and draws nothing of its own. Each setter replaces the previous callback,
 * and passing null clears it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class BottomViewBase extends FrameLayout {

    private IOnBottomViewClickCallBack onViewClickCallBack;
    private IOnViewReClickCallBack onViewReClickCallBack;
    private IInsertDataCallBack insertDataCallBack;
    private List<ContentBean.ChildrenBean> mData;




    public BottomViewBase(@NonNull Context context) {
        super(context);
    }

    public BottomViewBase(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomViewBase(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }







    public void setInsertDataCallBack(IInsertDataCallBack insertDataCallBack) {
        this.insertDataCallBack = insertDataCallBack;
    }

    public void setOnViewClickCallBack(IOnBottomViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    public void setOnViewReClickCallBack(IOnViewReClickCallBack onViewReClickCallBack) {
        this.onViewReClickCallBack = onViewReClickCallBack;
    }

}
