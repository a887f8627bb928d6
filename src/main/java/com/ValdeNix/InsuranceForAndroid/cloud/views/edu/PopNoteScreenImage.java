/*
 * A fixed 110×180 dp popup that previews a screenshot file and hands its path back when the image
 * is tapped. The constructor sizes and styles the window, then loads the image only if a path was
 * given. With a null path, no image or click listener exists until setMenuList supplies one.
 * setMenuList swaps in a new path later and reloads.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.databinding.PopwinNoteScreenImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdenix.baselibrary.utils.ScreenUtils;

public class PopNoteScreenImage extends PopupWindow {
    private PopwinNoteScreenImageBinding mViewBinding;
    private Activity activity;
    private NoteScreenShotClick imageClick;
    private String shotImage;

    public PopNoteScreenImage(Activity activity, String shotImage, NoteScreenShotClick imageClick) {
        super(activity);
        this.activity = activity;
        this.shotImage = shotImage;
        mViewBinding = PopwinNoteScreenImageBinding.inflate(LayoutInflater.from(activity));
        setWidth(ScreenUtils.dip2px(activity, 110f));
        setHeight(ScreenUtils.dip2px(activity, 180f));
        setContentView(mViewBinding.getRoot());
        this.imageClick = imageClick;
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.Anim_PopScreenShot);
        if (shotImage == null) return;
        initImage(activity);
    }


    private void initImage(Activity activity) {
        Glide.with(activity.getApplicationContext())
                .asDrawable().diskCacheStrategy(DiskCacheStrategy.NONE)
                .load("file://" + shotImage)
                .into(mViewBinding.ivImageView);
        // The listener reads shotImage at tap time, so after setMenuList it reports the new path.
        mViewBinding.ivImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClick != null) {
                    imageClick.onShotClick(shotImage);
                }
            }
        });
    }

    public interface NoteScreenShotClick {
        void onShotClick(String shotImagePath);
    }

    public void setMenuList(String shotImage) {
        this.shotImage = shotImage;
        initImage(activity);
    }
}
