/*
 * Binds draft greeting-card items into cells whose poster has a fixed size, with word and voice
 * markers, a sold-out overlay chosen by status, and an action menu shown when isSelected is set. A
 * full bind sets the menu's visibility directly. A bind with payloads animates the menu in or out,
 * and only when its current visibility differs from isSelected. Taps on "more", delete and copy
 * pass the tapped position and item to the ItemShowEditCallBack set by the host; with no callback
 * set they do nothing.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.greetcard.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.net.beans.greet.GreetItemBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 主要功能： 草稿列表数据
 */
public class GreetDraftListAdapter extends BaseQuickAdapter<GreetItemBean, BaseViewHolder> implements LoadMoreModule {

    // item宽高
    public int itemWidth;
    public int itemHeight;
    /**
     * Both animations are loaded on first use and then shared by every row, so their listener is
     * replaced each time one starts.
     */
    public Animation showAnimation;
    public Animation hideAnimation;

    /**
     * Each method receives the adapter position read at click time together with the item bound to
     * that row.
     */
    public interface ItemShowEditCallBack {

        void showEditCallBack(int position, GreetItemBean greetItemBean);

        void itemCopyCallBack(int position, GreetItemBean greetItemBean);

        void itemDeleteCallBack(int position, GreetItemBean greetItemBean);

    }

    public ItemShowEditCallBack editCallBack;

    public void setItemShowEditCallBack(ItemShowEditCallBack editCallBack) {

        this.editCallBack = editCallBack;
    }

    public GreetDraftListAdapter(List<GreetItemBean> data, int itemWidth, int itemHeight) {
        super(R.layout.item_greet_draft, data);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GreetItemBean greetItemBean) {

        CardView cvItemView = holder.getView(R.id.itemView);
        ImageView ivPoster = holder.getView(R.id.ivPoster);
        FrameLayout flSoldOut = holder.getView(R.id.flStateSoldOut);
        TextView tvMenuName = holder.getView(R.id.tvMenuName);
        TextView tvContent = holder.getView(R.id.tvContent);
        TextView tvAudio = holder.getView(R.id.tvAudio);
        TextView tvUpdateTime = holder.getView(R.id.tvUpdateTime);
        ImageView ivItemMore = holder.getView(R.id.ivItemMore);
        View llMoreView = holder.getView(R.id.llMore);
        View llDeleteView = holder.getView(R.id.llDelete);
        View llCopyView = holder.getView(R.id.llCopy);

        // The cast assumes ivPoster sits in a RelativeLayout. Size is reapplied on every bind
        // because rows are recycled.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivPoster.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        ivPoster.setLayoutParams(lp);


        GlideUtil.loadImage(greetItemBean.pictureUrl, ivPoster, R.drawable.zhanwei);
        tvMenuName.setText(greetItemBean.title);
        tvUpdateTime.setText("更新于 " + greetItemBean.updateTime);
        // Only the exact string "1" shows a marker; null or any other value hides it.
        tvContent.setVisibility(TextUtils.equals("1", greetItemBean.hasWord) ? View.VISIBLE : View.GONE);
        tvAudio.setVisibility(TextUtils.equals("1", greetItemBean.hasVoice) ? View.VISIBLE : View.GONE);


        // Status "1" hides the sold-out overlay, shows copy and gives delete an 8dp bottom margin.
        // Any other status shows the overlay, hides copy and uses 12dp.
        if (TextUtils.equals(greetItemBean.status, "1")) {
            flSoldOut.setVisibility(View.GONE);

            llCopyView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lpp = (LinearLayout.LayoutParams) llDeleteView.getLayoutParams();
            lpp.setMargins(ScreenUtils.dip2px(getContext(), 12f), ScreenUtils.dip2px(getContext(), 13f), ScreenUtils.dip2px(getContext(), 20f), ScreenUtils.dip2px(getContext(), 8f));

        } else {

            flSoldOut.setVisibility(View.VISIBLE);

            llCopyView.setVisibility(View.GONE);
            LinearLayout.LayoutParams lpp = (LinearLayout.LayoutParams) llDeleteView.getLayoutParams();
            lpp.setMargins(ScreenUtils.dip2px(getContext(), 12f), ScreenUtils.dip2px(getContext(), 13f), ScreenUtils.dip2px(getContext(), 20f), ScreenUtils.dip2px(getContext(), 12f));
        }

        // A full bind uses INVISIBLE, which keeps the menu's space, while the animated hide ends
        // with GONE.
        if (greetItemBean.isSelected) {
            llMoreView.setVisibility(View.VISIBLE);
        } else {
            llMoreView.setVisibility(View.INVISIBLE);
        }

        ivItemMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (editCallBack != null) {
                    // getAdapterPosition is read when the tap happens, so it follows later moves.
                    // It is RecyclerView.NO_POSITION (-1) while updates are pending.
                    editCallBack.showEditCallBack(holder.getAdapterPosition(), greetItemBean);
                }

            }
        });

        llDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (editCallBack != null) {
                    editCallBack.itemDeleteCallBack(holder.getAdapterPosition(), greetItemBean);
                }

            }
        });

        llCopyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editCallBack != null) {
                    editCallBack.itemCopyCallBack(holder.getAdapterPosition(), greetItemBean);
                }
            }
        });
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GreetItemBean item, @NotNull List<?> payloads) {

        View llMoreView = holder.getView(R.id.llMore);

        if (item.isSelected) {// 选中且未显示则显示
            // Skips when the menu is already visible and not playing its exit animation, so
            // repeated payload notifications do not replay the animation.
            if (llMoreView.getVisibility() != View.VISIBLE
                    || (hideAnimation != null && llMoreView.getAnimation() == hideAnimation && !hideAnimation.hasEnded())) {
                if (showAnimation == null) {
                    showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.appear_bottom_right_in);
                }
                // The listener is set again because the shared animation object must refer to this
                // row's menu view.
                showAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The view becomes visible when the animation starts, so the entrance can
                        // be seen.
                        llMoreView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                llMoreView.startAnimation(showAnimation);
            }

        } else {// 未选中已显示则隐藏
            if (llMoreView.getVisibility() == View.VISIBLE) {
                if (hideAnimation == null) {
                    hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.appear_bottom_right_out);
                }
                hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The menu is hidden only after the exit animation ends, so it stays
                        // visible while it plays out.
                        llMoreView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                llMoreView.startAnimation(hideAnimation);
            }
        }

    }
}
