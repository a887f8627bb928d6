/*
 * Binds one practice script per row of the search list: a rounded cover image, the title, a
 * horizontal strip of label tags, and a summary line. Load-more support comes from the
 * LoadMoreModule interface, which the search screen uses for paging.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.beans.practice.PracticeListBean;

import java.util.List;

public class PracticeListAdapter extends BaseQuickAdapter<PracticeListBean, BaseViewHolder> implements LoadMoreModule {
    public PracticeListAdapter(List<PracticeListBean> list) {
        super(R.layout.item_practice_list, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PracticeListBean item) {
        ImageView ivImg = helper.getView(R.id.ivPracticeImage);
        // Loads the script image with 12 as the rounded-corner value. A placeholder drawable is
        // passed to GlideUtil along with the URL.
        GlideUtil.loadRoundImages(item.scriptImg, ivImg, R.drawable.zhanwei, 12);
        TextView tvTitle = helper.getView(R.id.tvPracticeTitle);
        tvTitle.setText(item.scriptName);
        RecyclerView recyclerView = helper.getView(R.id.rvPracticeTag);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A row with a null or empty label list hides the tag strip, so a reused row does not keep
        // another item's tags.
        if (ListUtil.isEmpty(item.labelList)) {
            recyclerView.setVisibility(View.GONE);
        } else if (!ListUtil.isEmpty(item.labelList)) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and a new tag adapter are made on every bind, so the strip
            // always shows exactly this item's labels.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            PracticeTagAdapter tagAdapter = new PracticeTagAdapter(item.labelList);
            recyclerView.setAdapter(tagAdapter);
        }
        TextView tvDesc = helper.getView(R.id.tvPracticeDesc);
        // Joins the number of people practicing, the question count and payTime with fixed
        // separators. For example, 120, 5 and "3分钟" give "120人在练 · 5个问题 · 3分钟".
        tvDesc.setText(item.orignPlayTimes + "人在练 · " + item.questionCount + "个问题 · " + item.payTime);
    }
}
