/*
 * Binds one purchased-course record to a row of the item_edu_buy_study layout. The row shows a
 * cover image with a placeholder, the title, total time and two price labels. A badge is shown
 * only when isNew is "1". The original price is drawn struck through in light grey next to the
 * current price. When the current price is hidden, or the price reads "免费" (free), the original
 * price becomes plain red text, so a lone price never looks crossed out.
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

public class MyStudyBuyAdapter extends CommonAdapter<MyStudyRecentResult.BodyBean> {

    public MyStudyBuyAdapter(Context context) {
        super(context,R.layout.item_edu_buy_study);
    }

    @Override
    public void converts(ViewHolder holder, MyStudyRecentResult.BodyBean bean, int position, int layoutPosition) {
        ImageView image = holder.getView(R.id.itemBuyVideoPic);
        ImageView videoState = holder.getView(R.id.itemBuyVideoState);
        ImageViewUtils.getInstance().loadRoundImages(DTapi.getImageUrl(bean.imgUrl), image, R.drawable.index_zhanwei);
        holder.setText(R.id.itemBuyVideoTitle, bean.title);
        if(TextUtils.equals(bean.isNew, "1")) {
            videoState.setVisibility(View.VISIBLE);
        }else {
            videoState.setVisibility(View.GONE);
        }
        holder.setText(R.id.itemBuyVideoTime, bean.totalTime);
        TextView price = holder.setText(R.id.itemRecentlyVideoPrice, bean.getPrice());
        price.setVisibility(bean.getPriceVisible());
        TextView nowPrice = holder.setText(R.id.itemRecentlyVideoNowPrice, bean.getCurrentPrice());
        nowPrice.setVisibility(bean.getCurrentPriceVisible());
        // Every bind first sets the grey colour and the strike-through, and the two checks below
        // then undo them. Because both values are written each time, a row never keeps the paint
        // flags or colour of an item bound to it before.
        price.setTextColor(ContextCompat.getColor(mContext, R.color.gray_c1c1c1));
        price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //横线
        if(bean.getCurrentPriceVisible() == View.GONE) {
            price.setPaintFlags(0);
            price.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
        }
        // This check works on the price text alone, so a free course shows in red even when a
        // current price is also visible.
        if(TextUtils.equals("免费", bean.getPrice())) {
            price.setPaintFlags(0);
            price.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
        }
    }
}
