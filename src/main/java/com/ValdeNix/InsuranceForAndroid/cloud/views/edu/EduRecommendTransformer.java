/*
 * Scales ViewPager2 pages so the centred page is full size and its neighbours shrink toward 90%.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class EduRecommendTransformer implements ViewPager2.PageTransformer{

    private static final float MAX_SCALE = 0.90f;
    @Override
    public void transformPage(@NonNull View view, float position) {
        if(position<-1 || position>1){
            view.setScaleX(MAX_SCALE);
            view.setScaleY(MAX_SCALE);
        }else{
            float a = 1-MAX_SCALE;
            float b = 1-Math.abs(position);
            // Linear between 0.90 and 1.0: position 0 gives 1.0, 0.5 gives 0.95 and ±1 gives 0.90,
            // which matches the off-screen value, so there is no jump.
            float scaleValue = a*b+MAX_SCALE;
            view.setScaleX(scaleValue);
            view.setScaleY(scaleValue);
        }
    }
}
