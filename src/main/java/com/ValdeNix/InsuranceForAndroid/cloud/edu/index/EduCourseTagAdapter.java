/*
 * Binds a list of CourseTagListBean items to item_edu_course_tag rows through BaseQuickAdapter:
 * for each row, convert fills the single tvDiscount view with the item's courseLevelThreeName and
 * paints it with fixed gold background and text colors.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.index;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CourseTagListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class EduCourseTagAdapter extends BaseQuickAdapter<CourseTagListBean, BaseViewHolder> {

    public EduCourseTagAdapter(List<CourseTagListBean> list) {
        super(R.layout.item_edu_course_tag, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseTagListBean item) {
        TextView tvDiscount = helper.getView(R.id.tvDiscount);
        tvDiscount.setText(item.courseLevelThreeName);
        // Both colors are resolved from resources through the adapter's context on every bind, so
        // every tag looks the same whatever its data.
        tvDiscount.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.gold_FFF7E9));
        tvDiscount.setTextColor(ContextCompat.getColor(getContext(),R.color.gold_FFA913));
    }
}
