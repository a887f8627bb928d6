/*
 * Binds each pending inheritance order to a row showing the departing agent's avatar, name and
 * countdown text, plus a nested list of policy lines. Each bind builds a fresh OptionListAdapter
 * over the order's policy strings and hands it to the row's LinearLayoutForListView.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.order;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.LinearLayoutForListView;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.ListViewAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.XViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.net.beans.order.InheritWaitConfirmInfoBean;

import java.util.ArrayList;
import java.util.List;

public class InheritanceOrderAdapter extends BaseQuickAdapter<InheritWaitConfirmInfoBean.WaitConfirmOrderBean, BaseViewHolder> {
    public InheritanceOrderAdapter(@Nullable List<InheritWaitConfirmInfoBean.WaitConfirmOrderBean> data) {
        // All rows share the single item_inheritance_order layout.
        super(R.layout.item_inheritance_order, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InheritWaitConfirmInfoBean.WaitConfirmOrderBean orderBean) {
        ImageView imgAvatar = helper.getView(R.id.civItemAvatar);
        TextView tvName = helper.getView(R.id.tvItemName);
        LinearLayoutForListView listContent = helper.getView(R.id.listContent);
        TextView tvCountTime = helper.getView(R.id.tvTimeDown);
        // A sex value of "2" picks the woman image; any other value falls back to the man image,
        // including null, since TextUtils.equals accepts null.
        if (TextUtils.equals("2",orderBean.dimissionAgentSex))
            ImageViewUtils.getInstance().loadImage(DTapi.getImageUrl(orderBean.dimissionAgentAvatarUrl),imgAvatar,R.drawable.order_inheritance_woman);
        else
            ImageViewUtils.getInstance().loadImage(DTapi.getImageUrl(orderBean.dimissionAgentAvatarUrl),imgAvatar,R.drawable.order_inheritance_man);
        tvName.setText(orderBean.dimissionAgentName);
        tvCountTime.setText(orderBean.countDownDayContent);
        // When there is no list, the single policyNumContent string is wrapped into a one-element
        // list and stored on the bean, so later binds of the same item reuse it instead of
        // building it again.
        if (orderBean.policyNumContentList==null){
            orderBean.policyNumContentList = new ArrayList<>(1);
            orderBean.policyNumContentList.add(orderBean.policyNumContent);
        }
        // Each bind replaces the nested adapter, so a recycled row never shows a previous order's
        // policies.
        listContent.setAdapter(new OptionListAdapter(getContext(),orderBean.policyNumContentList,R.layout.item_inheritance_order_item));

    }

    public class OptionListAdapter extends ListViewAdapter<String> {

        public OptionListAdapter(Context context, List<String> mData, int layoutId) {
            super(context, mData, layoutId);
        }

        @Override
        public void convert(XViewHolder holder, String str, int position) {
            holder.setText(R.id.tvItemIntro,str);
        }

    }
}
