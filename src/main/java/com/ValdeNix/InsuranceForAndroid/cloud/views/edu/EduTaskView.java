/*
 * A NewsBaseView subclass whose layout holds a join button. setData wires that button to open a
 * web page for a task, with the URL built from a fixed task path plus the signed-in user's id and
 * token.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsBaseView;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewTaskEduLayoutBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.utils.UserInfoDataManager;

public class EduTaskView extends NewsBaseView{
    private ViewTaskEduLayoutBinding mViewBinding;
    public EduTaskView(@NonNull Context context) {
        super(context);
    }

    @Override
    public View initView(Context context, @Nullable AttributeSet attrs) {
        // Inflated with attachToParent false, and the caller receives the root.
        mViewBinding = ViewTaskEduLayoutBinding.inflate(LayoutInflater.from(context),this,false);
        return mViewBinding.getRoot();
    }

    @Override
    public void setData() {
        // Calling setData again only replaces this listener, so repeated calls do not stack
        // handlers.
        mViewBinding.joinTask.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                // The user id and token are read when the button is tapped, not when setData runs,
                // so a login change made in between shows up in the URL.
                ActivityJumpUtil.openCommonWebActivity(EduTaskView.this.mContext,
                        DTapi.getEduWebViewUrl(
                                DTapi.getEduActivityH5Uri(DTapi.CAMP_TASK_URL),
                                UserInfoDataManager.getInstance(EduTaskView.this.mContext).getUserId(),
                                UserInfoDataManager.getInstance(EduTaskView.this.mContext).getToken()),true);
            }
        });
    }

    public EduTaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EduTaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTopLineVisible(int visibility) {

    }

}
