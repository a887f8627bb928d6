/*
 * An image view that shows the ai_progress_round frame animation and runs it only while attached
 * to a window. Attaching or being shown again calls start, while detaching or becoming non-visible calls stop. Both
 * methods share the cached animationDrawable field, which start fills and stop clears.
 */
package com.velrovio.screen.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.velrovio.screen.R;
import com.velrovio.screen.utils.Utils;

public class AIProgressBarItem_V2 extends AppCompatImageView {

    private AnimationDrawable animationDrawable;

    public AIProgressBarItem_V2(Context context) {
        super(context);
        init();
    }

    public AIProgressBarItem_V2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AIProgressBarItem_V2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageResource(R.drawable.ai_progress_round);
    }

    /**
     * Returns false after stop, because stop drops the cached drawable instead of keeping a
     * stopped one.
     */
    public boolean isRunning() {
        if (animationDrawable == null) return false;
        return animationDrawable.isRunning();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Utils.showLogError("TAG","onAttachedToWindow ");
        start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Utils.showLogError("TAG","onDetachedFromWindow ");
        stop();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility!= View.VISIBLE){
            stop();
        } else if (isShown()) {
            start();
        }
    }

    public void start() {
        if (animationDrawable==null){
            // The cast needs the image resource to be an AnimationDrawable, so any other drawable
            // makes start throw ClassCastException.
            animationDrawable= (AnimationDrawable) getDrawable();
        }
        animationDrawable.start();
    }

    public void stop() {
        if (animationDrawable!=null){
            animationDrawable.stop();
            // Clearing the cache makes the next start call getDrawable again, so a drawable set in
            // between is picked up.
            animationDrawable=null;
        }
    }
}
