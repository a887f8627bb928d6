/*
 * Binds each CourseBean to one row of a course list, showing a "new" badge, a horizontal strip of
 * tags, a fixed-size rounded cover image, the duration and title, and two price labels. The
 * constructor builds one IndexItemTagDecoration that every row shares. convert runs for each bound
 * holder and must reset every visibility and style it touches, because a recycled holder still
 * carries the last row's state. Price styling is done in layers: a struck-through grey default
 * first, then red overrides for a single price or a free course.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CourseBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduCourseTagAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.views.home.IndexItemTagDecoration;
import com.ValdeNix.InsuranceForAndroid.eduonline.util.ListImageWH;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.eduview.StarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;

import java.util.List;

public class EduCourseSingleAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    /**
     * One instance is shared by every row, so removeItemDecoration can find and drop the copy a
     * recycled RecyclerView already holds before the same object is added again.
     */
    private IndexItemTagDecoration itemTagDecoration;

    public EduCourseSingleAdapter(@Nullable List<CourseBean> data, Context mContext) {
        super(R.layout.item_edu_single_row, data);
        // Both spacings are converted from dp once, here, rather than on every bind.
        itemTagDecoration = new IndexItemTagDecoration(ScreenUtils.dip2px(mContext, 4), ScreenUtils.dip2px(mContext, 10));
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CourseBean item) {
        ImageView mItemIndexVideoPic = holder.getView(R.id.itemIndexVideoPic);
        ImageView mItemIndexVideoState = holder.getView(R.id.itemIndexVideoState);
        StarView itemIndexVideoStar = (StarView) holder.getView(R.id.itemIndexVideoStar);
        RecyclerView tagRV = (RecyclerView) holder.getView(R.id.rvSecTag);
        tagRV.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // TextUtils.equals is null-safe, so only the exact string "1" shows the badge; null or any
        // other value hides it.
        if (TextUtils.equals("1", item.isNew)) {
            mItemIndexVideoState.setVisibility(View.VISIBLE);
        } else {
            mItemIndexVideoState.setVisibility(View.GONE);
        }
        // Null or empty praise is written back into the bean itself as "100", so anything reading
        // this item later sees the default.
        if (TextUtils.isEmpty(item.praise)) {
            item.praise = "100";
        }
        // tagLogVoList takes priority. courseTagList is shown only when tagLogVoList is empty, and
        // the strip is hidden when both lists are empty.
        if (ListUtil.isEmpty(item.tagLogVoList) && ListUtil.isEmpty(item.courseTagList)) {
            tagRV.setVisibility(View.GONE);
        } else if(!ListUtil.isEmpty(item.tagLogVoList)) {
            tagRV.setVisibility(View.VISIBLE);
            tagRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // Removing before adding keeps one copy of the shared decoration on a recycled strip;
            // adding alone would stack the spacing on every rebind.
            tagRV.removeItemDecoration(itemTagDecoration);
            tagRV.addItemDecoration(itemTagDecoration);
            tagRV.setAdapter(new EduCourseTagAdapter(item.tagLogVoList));
        } else if (!ListUtil.isEmpty(item.courseTagList)) {
            tagRV.setVisibility(View.VISIBLE);
            tagRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            tagRV.removeItemDecoration(itemTagDecoration);
            tagRV.addItemDecoration(itemTagDecoration);
            tagRV.setAdapter(new EduCourseTagAdapter(item.courseTagList));
        }

        // The cast requires the image's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mItemIndexVideoPic.getLayoutParams();
        params.width = ListImageWH.getImageWidth(getContext());
        params.height = ListImageWH.getImgHeight(getContext());
        mItemIndexVideoPic.setLayoutParams(params);
        // R.drawable.index_zhanwei is passed as the placeholder image for the cover.
        ImageViewUtils.getInstance().loadRoundImages(DTapi.getImageUrl(item.imageUrl),mItemIndexVideoPic, R.drawable.index_zhanwei);
        holder.setText(R.id.itemIndexVideoTime, item.totalTime);
        holder.setText(R.id.itemIndexVideoTitle, item.title);
        TextView itemIndexVideoPrice = holder.findView(R.id.itemIndexVideoPrice);
        itemIndexVideoPrice.setText(item.getPrice());
        itemIndexVideoPrice.setVisibility(item.getPriceVisible());
        TextView mItemIndexNowPrice = holder.findView(R.id.itemIndexVideoNowPrice);
        mItemIndexNowPrice.setText(item.getNewPrice());
        mItemIndexNowPrice.setVisibility(item.getNewPriceVisible());
        // Defaults to an "original price" look (grey with strike-through), which the two checks
        // below may override.
        itemIndexVideoPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_c1c1c1));
        itemIndexVideoPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // When no new price is shown, the single visible price is the real one. For example,
        // getNewPriceVisible() returning GONE clears the strike-through and turns the text red.
        if (item.getNewPriceVisible() == View.GONE) {
            // Setting the flags to 0 clears anti-aliasing along with the strike-through.
            itemIndexVideoPrice.setPaintFlags(0);
            itemIndexVideoPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.red_D94C3D));
        }
        // A price of "免费" is always shown red and unstruck, even when a new price is also visible.
        if (TextUtils.equals("免费", item.getPrice())) {
            itemIndexVideoPrice.setPaintFlags(0);
            itemIndexVideoPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.red_D94C3D));
        }
    }

}
