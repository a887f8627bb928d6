/*
 * Binds one favourited study item into a list row: a cover resized by ListImageWH, the title, a
 * new badge, the duration, the original and current prices, and a cancel/favourite toggle. The
 * price view is styled in a fixed order. It starts gray with a strike-through, then turns plain
 * red when there is no current price or the price reads 免费. A tap on the toggle goes to the
 * listener registered through setCollectionListener. The listener gets the row position and
 * goodsId, and whether it is a cancel or an add follows item.isCollection.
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

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MyStudyRecentResult;
import com.ValdeNix.InsuranceForAndroid.eduonline.util.ListImageWH;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;

/**
 * 我的学习-收藏
 */
public class MyStudyCollectionAdapter extends CommonAdapter<MyStudyRecentResult.BodyBean> {

    /**
     * While null, taps on the toggle do nothing.
     */
    public collectionListener listener;

    public MyStudyCollectionAdapter(Context context) {
        super(context, R.layout.item_edu_collection_study);
    }

    @Override
    public void converts(ViewHolder holder, MyStudyRecentResult.BodyBean item, int position, int viewType) {
        ImageView videoPic = (ImageView) holder.getView(R.id.itemCollectionVideoPic);
        ImageView videoState = (ImageView) holder.getView(R.id.itemCollectionVideoState);

        // The cast assumes the cover's parent is a RelativeLayout. Width and height are reset on
        // every bind, so recycled rows always take the sizes from ListImageWH.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoPic.getLayoutParams();
        params.width = ListImageWH.getImageWidth(mContext);
        params.height = ListImageWH.getImgHeight(mContext);
        videoPic.setLayoutParams(params);

        //图片
        ImageViewUtils.getInstance().loadRoundImages(DTapi.getImageUrl(item.imgUrl), videoPic, R.drawable.index_zhanwei);
        //标题
        holder.setText(R.id.itemCollectionVideoTitle, item.title);

        //新视频标识
        if (TextUtils.equals(item.isNew, "1")) {
            // Both branches set visibility because rows are recycled, so a badge shown for an
            // earlier item must be hidden again.
            videoState.setVisibility(View.VISIBLE);
        } else {
            videoState.setVisibility(View.GONE);
        }
        //视频时长
        holder.setText(R.id.itemCollectionVideoTime, item.totalTime);

        //处理价格
        TextView priceView = holder.setText(R.id.itemCollectionVideoPrice, item.getPrice());
        priceView.setVisibility(item.getPriceVisible());

        //当前价格
        holder.setText(R.id.itemCollectionVideoNowPrice, item.getCurrentPrice()).setVisibility(item.getCurrentPriceVisible());

        //默认是显示多余的原价，添加删除线
        priceView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_c1c1c1));
        // setPaintFlags replaces every flag, so anti-aliasing is passed again together with the
        // strike-through.
        priceView.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        // With no current price, the original price is the only one shown, so the strike-through
        // is removed and the text turns red. Flags 0 also drops anti-aliasing.
        if (item.getCurrentPriceVisible() == View.GONE) {
            priceView.setPaintFlags(0);
            priceView.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
        }

        //0免费处理
        if (TextUtils.equals("免费", item.getPrice())) {
            // This check runs last, so a 免费 price is always shown red and unstruck, even when a
            // current price is visible.
            priceView.setPaintFlags(0);
            priceView.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
        }

        //取消收藏
        View llCollectionText = holder.getView(R.id.llCancelCollection);
        // Only the string "1" counts as favourited. Null or any other value falls to the 已取消
        // styling.
        if (TextUtils.equals(item.isCollection, "1")) {
            //已收藏
            holder.setText(R.id.collectionText, mContext.getString(R.string.cancel_collection))
                    .setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
            llCollectionText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_stroke_radius12_redd94c3d));
        } else {
            //未收藏
            holder.setText(R.id.collectionText, "已取消").setTextColor(ContextCompat.getColor(mContext, R.color.black_57));
            llCollectionText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_stroke_radius12_grayc1));
        }

        //取消/收藏
        llCollectionText.setOnClickListener(v -> {
            // isCollection is read when the tap happens, and this adapter never changes it. The
            // caller must update the item and rebind the row to move the toggle into its other
            // state.
            if (listener != null) {
                if (TextUtils.equals(item.isCollection, "1")) {
                    // position is the value captured when this row was last bound.
                    listener.cancelCollection(position, item.goodsId);
                } else {
                    listener.addCollection(position, item.goodsId);
                }
            }
        });
    }

    public void setCollectionListener(collectionListener collectionListener) {
        this.listener = collectionListener;
    }

    /**
     * Callbacks for the row's toggle, each given the bound position and the item's goodsId.
     */
    public interface collectionListener {

        //取消
        void cancelCollection(int position, String goodsId);

        //收藏
        void addCollection(int position, String goodsId);
    }
}
