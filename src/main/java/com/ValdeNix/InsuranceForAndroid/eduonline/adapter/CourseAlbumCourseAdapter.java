/*
 * Binds album course rows into item_course_recommends and sizes each poster before its image
 * loads. A title is painted gold when the item's sort equals the selectNo given at construction,
 * and black otherwise. getImageWidth and getImgHeight compute the poster size once and cache it in
 * imgWidth and imgHeight, where 0 means not yet computed.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailAlbumCourseBean;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;

import java.util.List;

/**
 * 专辑课程列表 适配器
 */
public class CourseAlbumCourseAdapter extends CommonAdapter<CourseDetailAlbumCourseBean.ItemListBean> {
    public String selectNo;
    public int imgWidth;
    public int imgHeight;

    public CourseAlbumCourseAdapter(Context context, List<CourseDetailAlbumCourseBean.ItemListBean> datas, String selectNo) {
        super(datas, R.layout.item_course_recommends, context);
        this.selectNo = selectNo;
    }

    @Override
    public void converts(ViewHolder holder, CourseDetailAlbumCourseBean.ItemListBean potBean, int position, int posi) {
        TextView textView = holder.setText(R.id.recommendsTitle, potBean.title);
        // TextUtils.equals also matches when both values are null; the else branch is needed to
        // undo the gold colour on a reused row.
        if (TextUtils.equals(potBean.sort, this.selectNo)) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.gold_ad8534));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
        }

        ImageView ivPc = (ImageView) holder.getView(R.id.recommendsPoster);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPc.getLayoutParams();
        params.width = getImageWidth();
        params.height = getImgHeight();
        ivPc.setLayoutParams(params);
        holder.setImageUrlIndex(R.id.recommendsPoster, potBean.imgUrl, R.drawable.index_zhanwei);
    }

    public final int getImageWidth() {
        if (imgWidth == 0) {
            // Width is the screen width minus 19 dp, divided by 2.5 and truncated, e.g. a
            // 1080-pixel screen with the 19 dp worth 57 pixels gives (1080 - 57) / 2.5 = 409.2, so
            // 409.
            imgWidth = (int) ((Util.getScreenWidth(mContext) - Util.dp2px(mContext, 19)) / 2.5);
        }

        return imgWidth;
    }

    public int getImgHeight() {
        if (imgWidth == 0) {
            imgWidth = getImageWidth();
        }
        if (imgHeight == 0) {
            // Multiplying first keeps the 16:9 height exact up to rounding down, e.g.
            // 409 * 9 / 16 = 230.
            imgHeight = imgWidth * 9 / 16;
        }

        return imgHeight;
    }

}
