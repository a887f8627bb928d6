/*
 * Renders home-feed cards in one of two layouts and sends throttled clicks to listeners the host
 * sets. An entry with no recommendType gets a product card with poster, name, tag strip, condition
 * lines, starting price and data/share buttons. Any other entry gets a single tall poster. Poster
 * heights come from screen width and are cached in fields after the first call. When modelSwitch
 * is "on", the first three entries are drawn gray. Every bind resets visibility and colors because
 * the same row views are reused for different items.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.index;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.home.IndexItemTagDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ViewGrayManager;
import com.valdenix.net.beans.home.FeedItemBean;
import com.jakewharton.rxbinding4.view.RxView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class HomeIndexAdapter extends BaseQuickAdapter<FeedItemBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Always prints two decimals, for example 12.5 becomes "12.50".
     */
    public DecimalFormat priceFormat = new DecimalFormat("0.00");

    public DataClickListener dataClickListener;
    public ShareClickListener shareClickListener;
    public DiscountClickListener discountClickListener;

    /**
     * Only the exact value "on" turns on graying; null or any other text leaves all rows normal.
     */
    public String modelSwitch;
    public int squareImageHeight;
    public int tallImageHeight;

    /**
     * A single instance is shared by every row's tag list, so it must be removed before it is
     * added again, or it would stack on recycled rows.
     */
    public IndexItemTagDecoration tagDecoration;

    public HomeIndexAdapter(@Nullable List<FeedItemBean> data, Context context) {
        super(R.layout.item_home_index, data);
        tagDecoration = new IndexItemTagDecoration(ScreenUtils.dip2px(context, 3f),
                ScreenUtils.dip2px(context, 10f));
    }

    /**
     * A cached value of 0 means "not yet computed". The width is half of the screen minus 30dp,
     * and the height is three quarters of that width. On a 1080px screen at density 3, the width
     * is (1080 − 90) / 2 = 495 and the height is 371.
     */
    public final int getImageHigh() {
        if (squareImageHeight != 0) {
            return squareImageHeight;
        }

        int imageWidth = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 30f)) / 2;
        squareImageHeight = (int) (imageWidth * 0.75);
        return squareImageHeight;
    }

    /**
     * Uses the same half-width as getImageHigh, scaled by 1.36. With the 495px example the height
     * is 673. The value is cached after the first call.
     */
    public final int getTallImageHeight() {
        if (tallImageHeight != 0) {
            return tallImageHeight;
        }

        int imageWidth = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 30f)) / 2;
        tallImageHeight = (int) (imageWidth * 1.36);
        return tallImageHeight;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FeedItemBean item) {
        View cvRootLayout = helper.getView(R.id.cvRootLayout);
        // The position comes from indexOf, so it is the first entry equal to item. Graying is
        // applied only when the switch is on and that index is 0, 1 or 2.
        if (TextUtils.equals(modelSwitch, "on") && getData().indexOf(item) < 3) {
            ViewGrayManager.getInstance().setLayerGrayType(cvRootLayout);
        } else {
            ViewGrayManager.getInstance().setLayerNormalType(cvRootLayout);
        }

        View llTypeSecond = helper.getView(R.id.llTypeSecond);
        ImageView ivFirstPoster = helper.getView(R.id.ivFirstPoster);
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the
        // product-card layout.
        if (TextUtils.isEmpty(item.recommendType)) {
            llTypeSecond.setVisibility(View.VISIBLE);
            ivFirstPoster.setVisibility(View.GONE);
            ImageView ivSecPoster = helper.getView(R.id.ivSecPoster);
            TextView tvSecName = helper.getView(R.id.tvSecName);
            RecyclerView rvSecTag = helper.getView(R.id.rvSecTag);
            LinearLayout llProductDesc = helper.getView(R.id.llProductDesc);
            TextView tvSecPrice = helper.getView(R.id.tvPrice);
            View secVLine = helper.getView(R.id.secVLine);
            TextView tvDiscount = helper.getView(R.id.tvDiscount);
            View Vline = helper.getView(R.id.firstVLine);
            TextView tvSecData = helper.getView(R.id.tvSecData);
            TextView tvSecShape = helper.getView(R.id.tvSecShare);
            ImageView ivFirstRecommendTag = helper.getView(R.id.ivFirstRecommendTag);


            if (TextUtils.isEmpty(item.cornerPicUrl)) {
                ivFirstRecommendTag.setVisibility(View.GONE);
            } else {
                ivFirstRecommendTag.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(item.cornerPicUrl, ivFirstRecommendTag, 0);
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivSecPoster.getLayoutParams();
            layoutParams.height = getImageHigh();
            ivSecPoster.setLayoutParams(layoutParams);
            GlideUtil.loadImage(item.homeHeaderImgPath, ivSecPoster, R.drawable.zhanwei);

            if (!TextUtils.isEmpty(item.productName)) {
                tvSecName.setVisibility(View.VISIBLE);
                tvSecName.setText(item.productName);
            } else {
                tvSecName.setVisibility(View.GONE);
            }

            List<String> tags = item.getAllLabels();
            if (!ListUtil.isEmpty(tags)) {
                rvSecTag.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                rvSecTag.setLayoutManager(linearLayoutManager);
                // Removing first keeps exactly one copy of the shared decoration on a reused tag
                // list.
                rvSecTag.removeItemDecoration(tagDecoration);
                rvSecTag.addItemDecoration(tagDecoration);

                // A new adapter is built per bind. The first getRedCount() tags are drawn red and
                // the rest golden.
                IncomeItemTagAdapter tagAdapter = new IncomeItemTagAdapter(tags, item.getRedCount());
                rvSecTag.setAdapter(tagAdapter);
            } else {
                rvSecTag.setVisibility(View.GONE);
            }

            if (!ListUtil.isEmpty(item.conditionLabels)) {
                llProductDesc.setVisibility(View.VISIBLE);
                // Clears lines left by a previous item before adding this item's conditions.
                llProductDesc.removeAllViews();
                for (String tag : item.conditionLabels) {
                    TextView textView = new TextView(getContext());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_3));
                    textView.setText(tag);

                    // The view is added before its LayoutParams are read. A new TextView has none
                    // until LinearLayout assigns LinearLayout.LayoutParams, and only then can the
                    // 8dp top margin be set.
                    llProductDesc.addView(textView);
                    LinearLayout.LayoutParams tagLayoutPrams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    tagLayoutPrams.topMargin = ScreenUtils.dip2px(getContext(), 8f);
                    textView.setLayoutParams(tagLayoutPrams);
                }
            } else {
                llProductDesc.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.minPrem)) {
                tvSecPrice.setVisibility(View.VISIBLE);
                // minPrem is parsed as a float and formatted with two decimals, so "99" shows as
                // "¥ 99.00元 起".
                tvSecPrice.setText("¥ " + priceFormat.format(Float.valueOf(item.minPrem)) + "元 起");
            } else {
                tvSecPrice.setVisibility(View.GONE);
            }

            // The product card always hides the discount label and its divider, and shows the data
            // button with its divider.
            secVLine.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
            Vline.setVisibility(View.VISIBLE);
            tvSecData.setVisibility(View.VISIBLE);
            // throttleFirst lets the first click through and drops further clicks for one second.
            // A new subscription is made on every bind of this row.
            RxView.clicks(tvSecData)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> dispatchDataClick(item, unit));
            RxView.clicks(tvSecShape)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> dispatchShareClick(item, unit));

        } else {
            ivFirstPoster.setVisibility(View.VISIBLE);
            llTypeSecond.setVisibility(View.GONE);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivFirstPoster.getLayoutParams();
            layoutParams.height = getTallImageHeight();
            ivFirstPoster.setLayoutParams(layoutParams);
            GlideUtil.loadImage(item.feedPicUrl, ivFirstPoster, R.drawable.zhanwei);

            // A tall-poster click goes to the same data listener as the product card's data
            // button.
            RxView.clicks(ivFirstPoster)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> dispatchFeedClick(item, unit));
        }
    }

    /**
     * Does nothing until setDataClickListener has been called with a non-null listener. The Unit
     * value from the click stream is ignored.
     */
    public final void dispatchDataClick(FeedItemBean item, Unit unit) throws Throwable {
        if (dataClickListener != null) {
            dataClickListener.setOnDataClick(item);
        }
    }

    /**
     * Does nothing until a share listener is set.
     */
    public final void dispatchShareClick(FeedItemBean item, Unit unit) throws Throwable {
        if (shareClickListener != null) {
            shareClickListener.setOnShareClick(item);
        }
    }

    /**
     * Sends the poster click to dataClickListener, not to a separate feed listener.
     */
    public final void dispatchFeedClick(FeedItemBean feed, Unit unit) throws Throwable {
        if (dataClickListener != null) {
            dataClickListener.setOnDataClick(feed);
        }
    }

    public void setDataClickListener(DataClickListener dataClickListener) {
        this.dataClickListener = dataClickListener;
    }

    public void setDiscountClickListener(DiscountClickListener discountClickListener) {
        this.discountClickListener = discountClickListener;
    }

    public void setModelSwitch(String modelSwitch) {
        this.modelSwitch = modelSwitch;
    }

    public void setShareClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    /**
     * Receives the item whose data button or tall poster was clicked.
     */
    public interface DataClickListener {
        void setOnDataClick(FeedItemBean item);
    }

    public interface ShareClickListener {
        void setOnShareClick(FeedItemBean item);
    }

    /**
     * Set through setDiscountClickListener; the binding code in this adapter never calls it.
     */
    public interface DiscountClickListener {
        void setOnDiscountClick(FeedItemBean item);
    }
}
