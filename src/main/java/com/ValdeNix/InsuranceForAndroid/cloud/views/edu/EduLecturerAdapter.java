/*
 * Binds each LecturerBannerBean to one lecturer cell, setting a new-course marker, a rounded
 * avatar loaded from the image URL with a placeholder drawable, and the lecturer's name taken from
 * the bean's title.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.LecturerBannerBean;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class EduLecturerAdapter extends BaseQuickAdapter<LecturerBannerBean, BaseViewHolder> {

    public EduLecturerAdapter(@Nullable List<LecturerBannerBean> data) {
        super(R.layout.item_edu_index_lecturer, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LecturerBannerBean item) {
        ImageView avatarPic = holder.getView(R.id.itemIndexLecturerAvatar);
        ImageView mItemIndexVideoState = holder.getView(R.id.itemIndexVideoState);
        // Both branches set the visibility explicitly because a recycled holder keeps the previous
        // cell's marker. Only the exact string "1" shows it; null or any other value hides it.
        if (TextUtils.equals("1", item.hasNewCourseFlag)) {
            mItemIndexVideoState.setVisibility(View.VISIBLE);
        } else {
            mItemIndexVideoState.setVisibility(View.GONE);
        }
        ImageViewUtils.getInstance().loadRoundImages(DTapi.getImageUrl(item.imageUrl),
                avatarPic, R.drawable.index_zhanwei);
        holder.setText(R.id.itemIndexLecturerName, item.title);

    }


}
