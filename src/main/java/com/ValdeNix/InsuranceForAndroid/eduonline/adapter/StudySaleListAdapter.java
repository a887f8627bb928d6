/*
 * Binds each study/sale record to a row: the name, creation time, course name, the income string
 * from getRealIncome and an avatar loaded from a URL.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.StudyAndSaleResult;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;

import java.util.List;

public class StudySaleListAdapter extends CommonAdapter<StudyAndSaleResult.BodyBean.ListBean> {
    public StudySaleListAdapter(Context mContext, List<StudyAndSaleResult.BodyBean.ListBean> mDatas) {
        super(mDatas, R.layout.item_study_sale, mContext);
    }

    @Override
    public void converts(ViewHolder holder, StudyAndSaleResult.BodyBean.ListBean item, int position, int itemViewType) {
        holder.setText(R.id.tvAuthorName,item.name);
        holder.setText(R.id.tvData,item.createTime);
        holder.setText(R.id.tvCourseName,item.goodsName);
        holder.setText(R.id.tvMoneyNum,item.getRealIncome());
        // R.drawable.user_img is passed to setImageUrl together with the avatar URL.
        holder.setImageUrl(R.id.ivAuthorAvatar,item.avatar, R.drawable.user_img);
    }
}
