/*
 * Shows a small popup menu of at most two text entries described by IndexPopItemBean, with an
 * optional divider line between them. Each bean's isShow flag decides whether its entry is made
 * visible, and a click reports the fixed position 0 or 1 to the supplied listener.
 * changeIsShowStatus lets the caller change a flag later and apply the visibility again to the
 * same inflated view.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.order;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.order.IndexPopItemBean;
import com.valdenix.baselibrary.views.BlockQuickClickListener;

import java.util.List;

public class PopOrderIndex extends PopupWindow {
    private View mainView;
    private Activity activity;
    private final List<IndexPopItemBean> popItemBeans;
    private final OnItemClickListener onItemClickListener;

    public PopOrderIndex(Activity activity, List<IndexPopItemBean> popItemBeans, OnItemClickListener onItemClickListener) {
        super(activity);
        this.activity = activity;
        // Inflated without a parent view, so the popup's wrap-content size comes from the layout's
        // own measurements.
        mainView = LayoutInflater.from(activity).inflate(R.layout.popwin_order_index, null);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(mainView);
        this.onItemClickListener = onItemClickListener;
        this.popItemBeans = popItemBeans;
        // With a null list, the popup still has its content view but skips the entry setup,
        // background, focus and animation.
        if (popItemBeans==null)
            return;

        initView();
        // A fully transparent drawable, so only the inflated content is visible.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 透明背景，较好的体验
        // Focusable lets the popup receive key events, so Back dismisses it.
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.Anim_PopMenu);
    }

    /**
     * Requires at least two beans, since it reads indexes 0 and 1; entries are only ever switched
     * to VISIBLE here, so an entry whose flag is off keeps the visibility it was inflated with.
     */
    private void initView() {
        TextView tvPositionFirst = mainView.findViewById(R.id.tvPositionFirst);
        if (popItemBeans.get(0).isShow){
            tvPositionFirst.setVisibility(View.VISIBLE);
            tvPositionFirst.setText(popItemBeans.get(0).itemName);
        }
        TextView tvPositionSecond = mainView.findViewById(R.id.tvPositionSecond);
        if (popItemBeans.get(1).isShow){
            tvPositionSecond.setVisibility(View.VISIBLE);
            tvPositionSecond.setText(popItemBeans.get(1).itemName);

        }
        // The divider is shown only when both entries are visible; flags of (true, false) leave it
        // as it was inflated.
        if (popItemBeans.get(0).isShow&&popItemBeans.get(1).isShow){//如果两个都显示...
            mainView.findViewById(R.id.viewLine).setVisibility(View.VISIBLE);
        }

        // Listeners are attached even to entries that are not shown, and the null check allows a
        // popup built without a listener.
        tvPositionFirst.setOnClickListener(new BlockQuickClickListener() {

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(0);
            }
        });

        tvPositionSecond.setOnClickListener(new BlockQuickClickListener() {

            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(1);
            }
        });
    }


    /**
     * Repeats initView's visibility and text rules on the given view without touching listeners,
     * and also hides entries and the divider whose flags are off, so it can refresh the view
     * after a flag changes.
     */
    private void setView(View view){
        TextView tvPositionFirst = view.findViewById(R.id.tvPositionFirst);
        if (popItemBeans.get(0).isShow){
            tvPositionFirst.setVisibility(View.VISIBLE);
            tvPositionFirst.setText(popItemBeans.get(0).itemName);
        } else {
            tvPositionFirst.setVisibility(View.GONE);
        }
        TextView tvPositionSecond = view.findViewById(R.id.tvPositionSecond);
        if (popItemBeans.get(1).isShow){
            tvPositionSecond.setVisibility(View.VISIBLE);
            tvPositionSecond.setText(popItemBeans.get(1).itemName);

        } else {
            tvPositionSecond.setVisibility(View.GONE);
        }
        if (popItemBeans.get(0).isShow&&popItemBeans.get(1).isShow){//如果两个都显示...
            view.findViewById(R.id.viewLine).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.viewLine).setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    /**
     * 改变显示状态
     * */
    public void changeIsShowStatus(int position,boolean isShow){
        popItemBeans.get(position).isShow = isShow;
        setView(mainView);
    }
}
