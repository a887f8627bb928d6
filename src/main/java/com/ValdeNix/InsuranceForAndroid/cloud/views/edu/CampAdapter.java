/*
 * Binds each camp item into the item_edu_index_camp row layout as a rounded cover image and the
 * camp name. BaseQuickAdapter calls convert for every row it shows and reuses holders, so each
 * bind resets the views it hides.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CampsBean;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CampAdapter extends BaseQuickAdapter<CampsBean.ItemCampBean, BaseViewHolder> {

    public CampAdapter(List<CampsBean.ItemCampBean> data) {
        super(R.layout.item_edu_index_camp, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CampsBean.ItemCampBean item) {
        ImageView iv = holder.getView(R.id.itemIndexCampImage);
        TextView brief = holder.getView(R.id.itemIndexCampNews);
        TextView check = holder.getView(R.id.tvManager);
        // Both views are hidden on every bind, so this row layout never shows the news text or the
        // manager label.
        check.setVisibility(View.GONE);
        brief.setVisibility(View.GONE);
        // getImageUrl turns coverContent into the URL that is loaded. index_zhanwei is passed as
        // the placeholder image.
        ImageViewUtils.getInstance().loadRoundImages(DTapi.getImageUrl(item.coverContent), iv, R.drawable.index_zhanwei);
        holder.setText(R.id.itemIndexLecturerName, item.name);
    }
}
