/*
 * A wrap-content popup that lists up to three speed options (fast, normal, slow) taken from
 * recordInfoData.data, drawing the selected one in orange and the others in white. An option whose
 * value is null or empty is hidden, together with a separator line. Clicking a visible option
 * stores its value in selectedSpeed and passes it to the listener. Colours are applied only by
 * freshStatus, which runs at the end of construction and after each call to the overridden
 * four-argument showAsDropDown, so a click's new selection is recoloured on the next such call.
 */
package com.ValdeNix.InsuranceForAndroid.view.record;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordInfoData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * pop window
 */
public class RecordSpeedPopupWindow extends PopupWindow {

    public final View contentView;
    public TextView fastSpeedView;
    public View fastLineView;
    public TextView normalSpeedView;
    public View normalLineView;
    public TextView slowSpeedView;
    public RecordInfoData recordInfo;
    public String selectedSpeed;
    public Activity activity;

    /**
     * recordInfoData and its data field are dereferenced without checks, so both must be non-null;
     * listener may be null.
     */
    public RecordSpeedPopupWindow(final Activity context, final RecordInfoData recordInfoData, String selectedSpeed, final ItemClickListener listener) {
        this.recordInfo = recordInfoData;
        this.selectedSpeed = selectedSpeed;
        this.activity = context;
        //initialize setting
        contentView = LayoutInflater.from(context).inflate(R.layout.popwin_record_speed, null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        fastSpeedView = contentView.findViewById(R.id.tvFastSpeed);
        fastLineView = contentView.findViewById(R.id.vLineFast);
        if (!TextUtils.isEmpty(recordInfoData.data.fast)) {
            fastSpeedView.setOnClickListener(view -> {
                this.selectedSpeed = recordInfoData.data.fast;
                if (listener != null) {
                    listener.selectItemSpeed(this.selectedSpeed);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            fastSpeedView.setVisibility(View.GONE);
        }
        normalSpeedView = contentView.findViewById(R.id.tvNormalSpeed);
        normalLineView = contentView.findViewById(R.id.vLineNormal);
        if (!TextUtils.isEmpty(recordInfoData.data.normal)) {
            normalSpeedView.setOnClickListener(view -> {
                this.selectedSpeed = recordInfoData.data.normal;
                if (listener != null) {
                    listener.selectItemSpeed(this.selectedSpeed);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            // A missing normal option also hides fastLineView, and below, a missing slow option
            // hides normalLineView; a missing fast option hides only its own text.
            fastLineView.setVisibility(View.GONE);
            normalSpeedView.setVisibility(View.GONE);
        }
        slowSpeedView = contentView.findViewById(R.id.tvSlowSpeed);
        if (!TextUtils.isEmpty(recordInfoData.data.slow)) {
            slowSpeedView.setOnClickListener(view -> {
                this.selectedSpeed = recordInfoData.data.slow;
                if (listener != null) {
                    listener.selectItemSpeed(this.selectedSpeed);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            normalLineView.setVisibility(View.GONE);
            slowSpeedView.setVisibility(View.GONE);
        }
        freshStatus();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        setAnimationStyle(R.style.Anim_PopRecord);
    }

    /**
     * Matching is tried as normal, then fast, and anything else highlights slow: a null or unknown
     * selectedSpeed marks slow, unless normal is also null, since TextUtils.equals treats two
     * nulls as equal. If two options share a value, normal wins over fast.
     */
    public void freshStatus() {
        if (TextUtils.equals(selectedSpeed, recordInfo.data.normal)) {
            fastSpeedView.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
            slowSpeedView.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
            normalSpeedView.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.orange_ff8429));
        } else if (TextUtils.equals(selectedSpeed, recordInfo.data.fast)) {
            fastSpeedView.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.orange_ff8429));
            normalSpeedView.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
            slowSpeedView.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
        } else {
            fastSpeedView.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
            slowSpeedView.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.orange_ff8429));
            normalSpeedView.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white));
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The base call shows the popup first, then the colours are refreshed so they match any
        // selection made since construction.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        freshStatus();
    }

    public interface ItemClickListener {
        void selectItemSpeed(String speed);
    }
}
