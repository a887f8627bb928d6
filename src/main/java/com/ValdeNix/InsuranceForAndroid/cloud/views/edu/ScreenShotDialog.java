/*
 * A small floating dialog that shows a screenshot file, sized for landscape or portrait. On a tap
 * it reports the file path to a listener and closes. onCreateView creates the binding, so
 * setShotImageUrl and setUiBeforeShow rely on it having run first. The path reported is whichever
 * was set last, by the constructor or by setShotImageUrl.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.databinding.DialogShowScreenShotBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ScreenShotDialog extends BaseDialog<ScreenShotDialog> {
    private DialogShowScreenShotBinding mViewBinding;
    private String shotImageUrl;
    private ShotImageClickListener shotImageClickListener;
    private boolean landModel;

    public ScreenShotDialog(Context context, ShotImageClickListener shotImageClickListener, String shotImageUrl, boolean landModel) {
        super(context, R.style.AuthenticationDialogs);
        this.landModel = landModel;
        this.shotImageUrl = shotImageUrl;
        this.shotImageClickListener = shotImageClickListener;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mViewBinding = DialogShowScreenShotBinding.inflate(LayoutInflater.from(mContext));
        // A transparent background and zero dim keep the screen behind fully visible around the
        // thumbnail.
        getWindow().setBackgroundDrawableResource(R.color.tran_0);
        getWindow().setDimAmount(0f);
        Glide.with(getContext())
                .asDrawable().diskCacheStrategy(DiskCacheStrategy.NONE)
                .load("file://" + shotImageUrl)
                .into(mViewBinding.ivShotImage);
        setLandModel();
        return mViewBinding.getRoot();
    }

    public void setLandModel() {
        int width, height;
        // Landscape swaps the two sizes, 159×94 dp instead of 94×159 dp; landModel is fixed at
        // construction.
        if (landModel) {
            width = ScreenUtils.dip2px(mContext, 159);
            height = ScreenUtils.dip2px(mContext, 94);
        } else {
            width = ScreenUtils.dip2px(mContext, 94);
            height = ScreenUtils.dip2px(mContext, 159);
        }
        // Set before onCreateView returns the root, so the first layout pass already uses these
        // sizes.
        mViewBinding.ivShotImage.getLayoutParams().width = width;
        mViewBinding.ivShotImage.getLayoutParams().height = height;
    }

    public void setShotImageUrl(String shotImageUrl) {
        // Needs mViewBinding from onCreateView; the new path is also the one the next tap reports.
        this.shotImageUrl = shotImageUrl;
        Glide.with(getContext())
                .asDrawable().diskCacheStrategy(DiskCacheStrategy.NONE)
                .load("file://" + shotImageUrl)
                .into(mViewBinding.ivShotImage);
    }

    public interface ShotImageClickListener {
        void onShotImageClick(String shotImageUrl);
    }

    @Override
    public void setUiBeforeShow() {
        RxView.clicks(mViewBinding.rlScreenShotLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        if (shotImageClickListener != null) {
                            shotImageClickListener.onShotImageClick(shotImageUrl);
                        }
                        ScreenShotDialog.this.dismiss();
                    }
                });
    }
}
