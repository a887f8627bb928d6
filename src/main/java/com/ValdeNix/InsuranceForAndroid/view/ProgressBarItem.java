/*
 * An image view that plays the progress_round frame animation while visible and stops it when
 * hidden or detached.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.ValdeNix.InsuranceForAndroid.R;

public class ProgressBarItem extends AppCompatImageView {
    public AnimationDrawable frameAnimation;




    public ProgressBarItem(Context context) {
        super(context);
        init();
    }

    public ProgressBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor and on each change to VISIBLE. The cast requires progress_round
     * to be an AnimationDrawable.
     */
    private void init() {
        setImageResource(R.drawable.progress_round);
        frameAnimation = (AnimationDrawable) getDrawable();
        frameAnimation.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After stop the reference is cleared, so the next init fetches and starts the drawable
        // again.
        if(frameAnimation!=null){
            frameAnimation.stop();
            frameAnimation=null;
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Also called when an ancestor's visibility changes, since changedView may be another
        // view.
        if(visibility==VISIBLE){
            init();
        }else{
            if(frameAnimation!=null){
                frameAnimation.stop();
                frameAnimation=null;
            }
        }
    }
}
