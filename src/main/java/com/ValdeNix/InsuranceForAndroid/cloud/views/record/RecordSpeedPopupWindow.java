/*
 * Shows a small drop-down offering up to three playback speed choices taken from an OrderInfoBean,
 * and hides each choice the bean leaves empty. Tapping a choice reports its speed string to the
 * caller's listener. The constructor looks up the views and wires each visible choice. freshStatus
 * then colours the entry that matches currentSpeed orange and the others white. A tap only stores
 * the new speed and notifies the listener, so the highlight is repainted when the window is next
 * shown through showAsDropDown.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.record;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RecordSpeedPopupWindow extends PopupWindow {

    /**
     * Kept so freshStatus can compare currentSpeed with the bean's fast, normal and slow values
     * after construction.
     */
    private OrderInfoBean infoData;
    /**
     * The speed last passed in or tapped; it may match none of the three bean values, in which
     * case freshStatus highlights slow.
     */
    private String currentSpeed;
    private final View mainView;
    private Activity activity;
    private TextView tvFastSpeed;
    private View vLineFast;
    private TextView tvNormalSpeed;
    private View vLineNormal;
    private TextView tvSlowSpeed;

    public RecordSpeedPopupWindow(Activity mContext, OrderInfoBean billInfo, String currentSpeed, ItemClickListener listener) {
        super();
        this.infoData = billInfo;
        this.currentSpeed = currentSpeed;
        this.activity = mContext;
        //获取布局解析器
        mainView = LayoutInflater.from(mContext).inflate(R.layout.popwin_record_speed, null);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mainView);
        tvFastSpeed = mainView.findViewById(R.id.tvFastSpeed);
        vLineFast = mainView.findViewById(R.id.vLineFast);
        // A null or empty fast value hides only the fast entry, and no click handler is set for
        // it.
        if (!TextUtils.isEmpty(billInfo.fast)) {
            tvFastSpeed.setOnClickListener(v -> {
                this.currentSpeed = billInfo.fast;
                if (listener != null) {
                    listener.selectItemSpeed(this.currentSpeed);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            tvFastSpeed.setVisibility(View.GONE);
        }
        tvNormalSpeed = mainView.findViewById(R.id.tvNormalSpeed);
        vLineNormal = mainView.findViewById(R.id.vLineNormal);
        if (!TextUtils.isEmpty(billInfo.normal)) {
            tvNormalSpeed.setOnClickListener(v -> {
                this.currentSpeed = billInfo.normal;
                if (listener != null) {
                    listener.selectItemSpeed(this.currentSpeed);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // When normal is missing, the divider after the fast entry is hidden together with the
            // normal entry.
            vLineFast.setVisibility(View.GONE);
            tvNormalSpeed.setVisibility(View.GONE);
        }
        tvSlowSpeed = mainView.findViewById(R.id.tvSlowSpeed);
        if (!TextUtils.isEmpty(billInfo.slow)) {
            tvSlowSpeed.setOnClickListener(v -> {
                this.currentSpeed = billInfo.slow;
                if (listener != null) {
                    listener.selectItemSpeed(this.currentSpeed);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            vLineNormal.setVisibility(View.GONE);
            tvSlowSpeed.setVisibility(View.GONE);
        }
        // Runs only after all three text views are looked up, since freshStatus sets a colour on
        // every one of them, hidden or not.
        freshStatus();
        //更改 popupwindow 背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        //设置是否点击外部消失
        setOutsideTouchable(false);
        //设置 PopupWindow 动画
        setAnimationStyle(R.style.Anim_PopRecord);
    }

    /**
     * Checks run in the order normal, then fast, with slow as the fallback. If normal and fast
     * hold the same string, normal wins, and a null or unmatched currentSpeed highlights slow.
     * Example: with fast "A", normal "B" and currentSpeed "A", fast turns orange and the other two
     * turn white.
     */
    public void freshStatus() {
        if (TextUtils.equals(currentSpeed, infoData.normal)) {
            tvFastSpeed.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
            tvSlowSpeed.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
            tvNormalSpeed.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.orange_ff8429));
        } else if (TextUtils.equals(currentSpeed, infoData.fast)) {
            tvFastSpeed.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.orange_ff8429));
            tvNormalSpeed.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
            tvSlowSpeed.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
        } else {
            tvFastSpeed.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
            tvSlowSpeed.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.orange_ff8429));
            tvNormalSpeed.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
        }
    }

    @Override
    public void showAsDropDown(View anchor, int x, int y, int gravity) {
        // Calls super first, then repaints the highlight so a speed tapped during an earlier
        // opening shows. The framework's shorter showAsDropDown overloads also end up here, but
        // showAtLocation does not.
        super.showAsDropDown(anchor, x, y, gravity);
        freshStatus();
    }

    /**
     * The caller receives the tapped bean string here. The listener may be null, and then a tap
     * only stores the speed and runs the SensorsData click tracking.
     */
    public interface ItemClickListener {
        void selectItemSpeed(String speed);
    }

}
