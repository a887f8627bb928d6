/*
 * Binds one recently studied item into a row: the cover, the title, a new badge, the duration and
 * the prices. Styling follows the same order as the favourites list. The original price starts
 * gray and struck through, then becomes plain red when there is no current price or the price
 * reads 免费. Unlike the favourites rows, the cover keeps its layout size and the row has no
 * buttons.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MyStudyRecentResult;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;

/**
 * 学习最近数据适配器
 */
public class MyStudyRecentlyAdapter extends CommonAdapter<MyStudyRecentResult.BodyBean> {

    public MyStudyRecentlyAdapter(Context context) {
        super(context, R.layout.item_edu_recently_study);
    }

    @Override
    public void converts(ViewHolder holder, MyStudyRecentResult.BodyBean item, int position, int viewType) {
        ImageView videoPic = (ImageView) holder.getView(R.id.itemRecentlyVideoPic);
        ImageView videoState = (ImageView) holder.getView(R.id.itemRecentlyVideoState);

        //处理图片
        ImageViewUtils.getInstance().loadRoundImages(DTapi.getImageUrl(item.imgUrl), videoPic, R.drawable.index_zhanwei);
        //标题
        holder.setText(R.id.itemRecentlyVideoTitle, item.title);

        //新视频标识
        if (TextUtils.equals(item.isNew, "1")) {
            // Both states are set explicitly so a recycled row does not keep an earlier item's
            // badge.
            videoState.setVisibility(View.VISIBLE);
        } else {
            videoState.setVisibility(View.GONE);
        }
        //视频时长
        holder.setText(R.id.itemRecentlyVideoTime, item.totalTime);

        //处理价格
        TextView priceView = holder.setText(R.id.itemRecentlyVideoPrice, item.getPrice());
        // Visibility of each price comes from the bean's getPriceVisible / getCurrentPriceVisible
        // values.
        priceView.setVisibility(item.getPriceVisible());

        //当前价格
        holder.setText(R.id.itemRecentlyVideoNowPrice, item.getCurrentPrice()).setVisibility(item.getCurrentPriceVisible());

        //默认是显示多余的原价，添加删除线
        priceView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_c1c1c1));
        // Flags are replaced as a whole, so anti-aliasing is restated next to the strike-through.
        priceView.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        if (item.getCurrentPriceVisible() == View.GONE) {
            // Without a current price, the original price stands alone and loses its
            // strike-through.
            priceView.setPaintFlags(0);
            priceView.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
        }

        //0免费处理
        if (TextUtils.equals("免费", item.getPrice())) {
            // Applied last, so the free label wins over the default strike-through styling.
            priceView.setPaintFlags(0);
            priceView.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
        }
    }
}
