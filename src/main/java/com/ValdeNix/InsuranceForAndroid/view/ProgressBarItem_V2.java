/*
 * A variant that does not animate when built. The frame animation starts when the view attaches to
 * a window and stops when it detaches or stops being visible. start and stop can also be called
 * directly.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.ValdeNix.InsuranceForAndroid.R;

public class ProgressBarItem_V2 extends AppCompatImageView {
    public AnimationDrawable frameAnimation;


    public ProgressBarItem_V2(Context context) {
        super(context);
        init();
    }

    public ProgressBarItem_V2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressBarItem_V2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageResource(R.drawable.progress_round);
    }

    /**
     * False before the first start and after any stop, because stop clears the reference.
     */
    public boolean isRunning(){
        if(frameAnimation==null)
            return false;
        return frameAnimation.isRunning();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This branch only stops the animation; becoming visible again does not restart it, so
        // start must be called then.
        if(visibility!=VISIBLE){
            stop();
        }
    }

    public void start(){
        // Fetched lazily, and the cast requires progress_round to be an AnimationDrawable.
        if(frameAnimation==null){
            frameAnimation = (AnimationDrawable) getDrawable();
        }
        frameAnimation.start();
    }

    public void stop(){
        if(frameAnimation!=null){
            frameAnimation.stop();
            frameAnimation=null;
        }
    }
}
