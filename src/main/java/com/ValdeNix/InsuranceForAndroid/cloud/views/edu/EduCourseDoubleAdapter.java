/*
 * Binds one course card in the two-column grid: the new badge, a tag row, a fixed-size cover,
 * duration, title and price. Price styling is decided in steps, and later checks override the
 * default grey strike-through.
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

public class EduCourseDoubleAdapter
        extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    /**
     * One decoration shared by every card's tag list, built once per adapter with values of 4dp
     * and 10dp.
     */
    private IndexItemTagDecoration itemTagDecoration;

    public EduCourseDoubleAdapter(@Nullable List<CourseBean> data, Context context) {
        super(R.layout.item_edu_double_row, data);
        itemTagDecoration = new IndexItemTagDecoration(ScreenUtils.dip2px(context, 4),
                ScreenUtils.dip2px(context, 10));
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CourseBean courseBean) {
        ImageView ivPic = holder.getView(R.id.itemIndexVideoPic);
        ImageView ivSt = holder.getView(R.id.itemIndexVideoState);
        StarView starView = holder.getView(R.id.itemIndexVideoStar);
        RecyclerView tagRecycler = holder.getView(R.id.rvSecTag);
        tagRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Only an isNew equal to "1" shows the state badge.
        if (TextUtils.equals("1", courseBean.isNew)) {
            ivSt.setVisibility(View.VISIBLE);
        } else {
            ivSt.setVisibility(View.GONE);
        }
        // An empty or null praise is replaced by "100" on the bean itself, so the default stays in
        // the data list after binding.
        if (TextUtils.isEmpty(courseBean.praise)) {
            courseBean.praise = "100";
        }
        // tagLogVoList wins when both lists have entries, and courseTagList is used only when
        // tagLogVoList is empty. When both are empty the tag row is hidden.
        if (ListUtil.isEmpty(courseBean.tagLogVoList) && ListUtil.isEmpty(courseBean.courseTagList)) {
            tagRecycler.setVisibility(View.GONE);
        } else if (!ListUtil.isEmpty(courseBean.tagLogVoList)) {
            tagRecycler.setVisibility(View.VISIBLE);
            tagRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Removing before adding keeps a recycled holder from stacking the shared decoration
            // each time it is bound.
            tagRecycler.removeItemDecoration(itemTagDecoration);
            tagRecycler.addItemDecoration(itemTagDecoration);
            EduCourseTagAdapter tagAdapter = new EduCourseTagAdapter(courseBean.tagLogVoList);
            tagRecycler.setAdapter(tagAdapter);
        } else if (!ListUtil.isEmpty(courseBean.courseTagList)) {
            tagRecycler.setVisibility(View.VISIBLE);
            tagRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            tagRecycler.removeItemDecoration(itemTagDecoration);
            tagRecycler.addItemDecoration(itemTagDecoration);
            EduCourseTagAdapter tagAdapter = new EduCourseTagAdapter(courseBean.courseTagList);
            tagRecycler.setAdapter(tagAdapter);
        }
        // The cast assumes the cover's parent is a RelativeLayout; width and height come from
        // ListImageWH, so every card's cover is the same size.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
        layoutParams.width = ListImageWH.getImageWidth(getContext());
        layoutParams.height = ListImageWH.getImgHeight(getContext());
        ivPic.setLayoutParams(layoutParams);
        ImageViewUtils.getInstance().loadRoundImages(DTapi.getImageUrl(courseBean.imageUrl), ivPic, R.drawable.index_zhanwei);
        holder.setText(R.id.itemIndexVideoTime, courseBean.totalTime);
        holder.setText(R.id.itemIndexVideoTitle, courseBean.title);
        //价格
        holder.getView(R.id.llPriceLayout).setVisibility(View.GONE);
        TextView tvPrice = holder.getView(R.id.itemIndexVideoPrice);
        tvPrice.setText(courseBean.getPrice());
        tvPrice.setVisibility(courseBean.getPriceVisible());
        TextView tvNowPrice = holder.getView(R.id.itemIndexVideoNowPrice);
        tvNowPrice.setText(courseBean.getNewPrice());
        tvNowPrice.setVisibility(courseBean.getNewPriceVisible());
        // The default style treats tvPrice as the old price: grey and struck through.
        tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_c1c1c1));
        tvPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // When no new price is shown, the single price is drawn in red without a strike; for
        // example, a course whose getNewPriceVisible returns GONE shows its getPrice text in plain
        // red.
        if (courseBean.getNewPriceVisible() == View.GONE) {
            tvPrice.setPaintFlags(0);
            tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.red_D94C3D));
        }
        // The text 免费 also gets plain red, even when a new price is visible, which overrides the
        // struck-through default.
        if (TextUtils.equals("免费", courseBean.getPrice())) {
            tvPrice.setPaintFlags(0);
            tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.red_D94C3D));
        }
    }
}
