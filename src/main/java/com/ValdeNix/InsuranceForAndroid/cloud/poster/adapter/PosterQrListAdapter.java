/*
 * Lists QR code entries by name in a layout chosen by the caller, which must contain
 * tvPosterQrName and grayLine. The divider under the last entry is hidden. Entries whose
 * selectType is "-1" get red text.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.net.beans.poster.PosterQrCodeBean;

import java.util.List;

public class PosterQrListAdapter extends BaseQuickAdapter<PosterQrCodeBean, BaseViewHolder> {
    public PosterQrListAdapter(List<PosterQrCodeBean> data, int resId) {
        super(resId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PosterQrCodeBean posterQrCodeBean) {
        TextView tvName = baseViewHolder.getView(R.id.tvPosterQrName);
        tvName.setText(posterQrCodeBean.name);

        // The position is found by searching the data list. This costs a linear scan per bind and
        // returns the first equal entry. With three items, only the entry at index 2 hides
        // grayLine.
        int index = getData().indexOf(posterQrCodeBean);
        if (index == getData().size()-1)
        {
            baseViewHolder.getView(R.id.grayLine).setVisibility(View.GONE);
        }
        else
        {
            baseViewHolder.getView(R.id.grayLine).setVisibility(View.VISIBLE);
        }

        // TextUtils.equals treats a null selectType as unequal, so such entries keep the layout's
        // default color.
        if (tvName.getTag(R.id.tvPosterQrName) == null)
        {
            tvName.setTag(R.id.tvPosterQrName, tvName.getTextColors());
        }
        if (TextUtils.equals(posterQrCodeBean.selectType,"-1"))
        {
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.red_ff3333));
        }
        else
        {
            tvName.setTextColor((ColorStateList) tvName.getTag(R.id.tvPosterQrName));
        }
    }
}
