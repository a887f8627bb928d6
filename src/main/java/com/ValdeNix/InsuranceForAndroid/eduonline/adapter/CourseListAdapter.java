/*
 * Binds course list rows into item_course_list: a new-course badge, a horizontal tag strip, a
 * rounded poster sized before it loads, title, duration and a pair of prices. Price texts and
 * their visibility come from the bean's getFourPrice and getFourNewPrice helpers. The adapter only
 * chooses between a struck-through grey original price and a plain red one. One
 * IndexItemTagDecoration, built in the constructor, is shared by every row's tag list.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseListBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduCourseTagAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.views.home.IndexItemTagDecoration;
import com.ValdeNix.InsuranceForAndroid.eduonline.util.ListImageWH;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.eduview.StarView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;

import java.util.List;

/**
 * 课程列表适配器
 */
public class CourseListAdapter extends CommonAdapter<CourseListBean> {

    public IndexItemTagDecoration tagDecoration;

    public CourseListAdapter(Context context, List<CourseListBean> videoBeans) {
        super(videoBeans, R.layout.item_course_list, context);
        // One decoration instance per adapter, with 4 dp and 10 dp converted to pixels, lets every
        // row remove and re-add the same object.
        tagDecoration = new IndexItemTagDecoration(ScreenUtils.dip2px(context, 4), ScreenUtils.dip2px(context, 10));
    }

    @Override
    public void converts(ViewHolder holder, CourseListBean potBean, int position, int posi) {
        ImageView ivPc = (ImageView) holder.getView(R.id.itemCommonVideoPic);
        ImageView ivState = (ImageView) holder.getView(R.id.itemCommonVideoState);
        StarView ivStar = (StarView) holder.getView(R.id.itemCommonVideoStar);
        RecyclerView rvSecTag = (RecyclerView) holder.getView(R.id.rvSecTag);
        rvSecTag.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 是否新课程："1"是
        if (TextUtils.equals("1", potBean.isNew)) {
            ivState.setVisibility(View.VISIBLE);
        } else {
            ivState.setVisibility(View.GONE);
        }

        // When ListUtil reports the tag list empty the strip is hidden; visibility is set in both
        // branches because rows are reused.
        if (ListUtil.isEmpty(potBean.tagLogVoList)) {
            rvSecTag.setVisibility(View.GONE);
        } else {
            if (!ListUtil.isEmpty(potBean.tagLogVoList)) {
                rvSecTag.setVisibility(View.VISIBLE);
                rvSecTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // Removing before adding keeps exactly one copy of the shared decoration on a
                // reused RecyclerView; adding alone would stack another spacing on each bind.
                rvSecTag.removeItemDecoration(this.tagDecoration);
                rvSecTag.addItemDecoration(this.tagDecoration);
                EduCourseTagAdapter tagAdapter = new EduCourseTagAdapter(potBean.tagLogVoList);
                // A new EduCourseTagAdapter is built on every bind, so the strip always shows the
                // current item's tags.
                rvSecTag.setAdapter(tagAdapter);
            }
        }

        // 课程图片预加载大小
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivPc.getLayoutParams();
        // Setting the poster size from ListImageWH before loading gives the placeholder its final
        // size.
        lp.width = ListImageWH.getImageWidth(mContext);
        lp.height = ListImageWH.getImgHeight(mContext);
        ivPc.setLayoutParams(lp);
        // 课程图片
        ImageViewUtils.getInstance().loadRoundImages(DTapi.getImageUrl(potBean.imgUrl), ivPc, R.drawable.index_zhanwei);
        // 课程标题
        holder.setText(R.id.itemCommonVideoTitle, potBean.title);
        // 时间
        holder.setText(R.id.itemCommonVideoTime, potBean.totalTime);

        // 价格
        TextView tvPrice = holder.setText(R.id.itemCommonVideoPrice, potBean.getFourPrice());
        tvPrice.setVisibility(potBean.getFourPriceVisible());
        TextView tvNewPrice = holder.setText(R.id.itemCommonVideoNowPrice, potBean.getFourNewPrice());
        tvNewPrice.setVisibility(potBean.getFourNewPriceVisible());
        tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.gray_c1c1c1));
        // 原始价格显示：中划线
        tvPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        // With no new price visible, the original price is shown unstruck in red as the price to
        // pay; the same look is applied below when the original price text is 免费, even if a new
        // price is visible.
        if (potBean.getFourNewPriceVisible() == View.GONE) {
            // 原始价格显示：去中划线
            tvPrice.setPaintFlags(0);
            // 只显示原始价格
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
        }
        // 免费课程
        if (TextUtils.equals("免费", potBean.getFourPrice())) {
            // 原始价格显示：去中划线
            tvPrice.setPaintFlags(0);
            // 只显示原始价格
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
        }
    }
}
