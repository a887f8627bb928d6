/*
 * Binds one practice attempt per row: the practice mode picks both the icon and the row
 * background, and the start time, time used and score are shown as given. A pass badge is shown
 * only for passing attempts.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.net.beans.practice.PracticeInfoListBean;

import java.util.List;

public class PracticeRecordListAdapter extends BaseQuickAdapter<PracticeInfoListBean, BaseViewHolder> implements LoadMoreModule {
    public PracticeRecordListAdapter(List<PracticeInfoListBean> list) {
        super(R.layout.item_practice_record_list, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PracticeInfoListBean item) {
        ImageView ivPracticeModel = helper.getView(R.id.ivPracticeModel);
        ViewGroup recordRoot = helper.getView(R.id.recordRoot);
        // Only playModel "1" gets the answer-model icon and its background. Every other value,
        // null included, gets the practice-model pair. Both the icon and the background are set in
        // each branch so reused rows never mix the two.
        if (TextUtils.equals(item.playModel, "1")) {
            ivPracticeModel.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.practice_answer_model));
            recordRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner6_strokee8_gradientfff8f7));
        } else {
            ivPracticeModel.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.practice_practice_model));
            recordRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner6_strokee8_gradientf8fdff));
        }
        TextView tvTime = helper.getView(R.id.tvTime);
        // startTime, realPlayTimes and score are strings and are shown exactly as received, with
        // no formatting.
        tvTime.setText(item.startTime);
        TextView tvUseTime = helper.getView(R.id.tvUseTime);
        tvUseTime.setText(item.realPlayTimes);
        TextView tvPracticeScord = helper.getView(R.id.tvPracticeScore);
        tvPracticeScord.setText(item.score);
        ImageView ivPass = helper.getView(R.id.ivIsPass);
        //是否及格，1：是
        if (TextUtils.equals(item.passFlag, "1")) {
            // Any passFlag other than "1", null included, hides the badge. That keeps reused rows
            // from showing a stale pass mark.
            ivPass.setVisibility(View.VISIBLE);
        } else {
            ivPass.setVisibility(View.GONE);
        }
    }
}
