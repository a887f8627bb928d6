/*
 * Binds recommended courses into item_course_recommends rows: a poster sized before loading, a
 * title, and a coloured state label chosen from resourceType. Poster width and height are computed
 * once per adapter and cached in imgWidth and imgHeight, with 0 meaning not yet computed.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailRecommendBean;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;

import java.util.List;

/**
 * 推荐的课程适配器
 */
public class CourseRecommendsAdapter extends CommonAdapter<CourseDetailRecommendBean.DataListBean> {

    public int imgWidth;
    public int imgHeight;

    public CourseRecommendsAdapter(Context context, List<CourseDetailRecommendBean.DataListBean> datas) {
        super(datas, R.layout.item_course_recommends, context);
    }

    @Override
    public void converts(ViewHolder holder, CourseDetailRecommendBean.DataListBean potBean, int position, int posi) {
        // 封面、课程标题
        ImageView ivPc = (ImageView) holder.getView(R.id.recommendsPoster);
        // 课程图片预加载大小
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivPc.getLayoutParams();
        // Every row reuses the cached size, so the screen is measured only on the first bind.
        lp.width = getImageWidth();
        lp.height = getImgHeight();
        ivPc.setLayoutParams(lp);
        // 课程图片
        holder.setImageUrlIndex(R.id.recommendsPoster, potBean.imgUrl, R.drawable.index_zhanwei);
        // 标题
        holder.setText(R.id.recommendsTitle, potBean.title);
        // resourceType "1" shows an orange 活动 label, "2" a blue 产品 label, and "3" or any other
        // value hides it; hiding is needed because a reused row may still show a label from an
        // earlier item.
        if (potBean.resourceType.equals("1")) {
            // 显示 ：“活动”
            TextView tvRecommendState = holder.setText(R.id.tvRecommendState, "活动");
            tvRecommendState.setVisibility(View.VISIBLE);
            tvRecommendState.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_ff7225));
        } else if (potBean.resourceType.equals("2")) {
            // 显示 ：“产品”
            TextView tvRecommendState = holder.setText(R.id.tvRecommendState, "产品");
            tvRecommendState.setVisibility(View.VISIBLE);
            tvRecommendState.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_20b3ff));
        } else if (potBean.resourceType.equals("3")) {
            // 标签状态
            TextView tvRecommendState = (TextView) holder.getView(R.id.tvRecommendState);
            tvRecommendState.setVisibility(View.GONE);
        } else {
            TextView tvRecommendState = (TextView) holder.getView(R.id.tvRecommendState);
            tvRecommendState.setVisibility(View.GONE);
        }

    }

    private int getImageWidth() {
        if (imgWidth == 0) {
            // E.g. a 1080-pixel screen with 19 dp worth 57 pixels gives (1080 - 57) / 2.5 = 409.2,
            // truncated to 409.
            imgWidth = (int) ((Util.getScreenWidth(mContext) - Util.dp2px(mContext, 19)) / 2.5);
        }

        return imgWidth;
    }

    private int getImgHeight() {
        if (imgWidth == 0) {
            imgWidth = getImageWidth();
        }
        if (imgHeight == 0) {
            // Multiplying before dividing keeps precision: 409 * 9 / 16 = 230.
            imgHeight = imgWidth * 9 / 16;
        }

        return imgHeight;
    }

}
