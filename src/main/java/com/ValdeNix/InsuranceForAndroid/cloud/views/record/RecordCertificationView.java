/*
 * Shows the front and back photos of a certificate in one of two containers, horizontal or
 * vertical, with a two-finger zoom hint and an optional operation hint line. setData picks the
 * container, hides any image whose URL is empty and loads the others through Glide into PhotoView
 * widgets. clearGlide disposes the Rx subscriptions and clears Glide from all four image views.
 * The view binding is inflated in the constructor, and every other method depends on it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewCertificationScreenBinding;
import com.ValdeNix.InsuranceForAndroid.net.ThreadPoolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.views.BaseView;
import com.github.chrisbanes.photoview.PhotoView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 功能：证件照页面
 */
public class RecordCertificationView extends BaseView {
    private Context mContext;
    /**
     * Once clearGlide has disposed this container, RxJava disposes anything added to it afterwards
     * at once, so loads tracked here cannot be restarted on the same instance.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private ViewCertificationScreenBinding mViewBinding;

    public RecordCertificationView(@NonNull Context context) {
        this(context,null);
    }

    public RecordCertificationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecordCertificationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context, attrs);
    }

    /**
     * 功能：初始化页面布局
     */
    private void initView(Context context, AttributeSet attrs) {
        // Inflated with attachToParent false and then added with addView, so the root keeps the
        // layout params from its XML and becomes the only child added here.
        mViewBinding = ViewCertificationScreenBinding.inflate(LayoutInflater.from(context), this, false);

        // The hint text is split over two text views, and the first one holds only the opening
        // quotation mark.
        mViewBinding.tvHintText1.setText("“");
        mViewBinding.tvHintText2.setText("双指缩放”可放大查看图片");

        addView(mViewBinding.getRoot());
    }

    /**
     * 关联视图销毁时
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 功能：清Glide
     */
    public void clearGlide(){
        // Any exception thrown while disposing or clearing is caught and ignored, so the remaining
        // clears in the block are skipped silently.
        try{
            if (compositeDisposable!=null && !compositeDisposable.isDisposed()) compositeDisposable.dispose();
            // Clearing a target cancels its pending Glide request and releases the bitmap it was
            // showing.
            Glide.with(mContext).clear(mViewBinding.ivHorizontalFg);
            Glide.with(mContext).clear(mViewBinding.ivHorizontalBg);
            Glide.with(mContext).clear(mViewBinding.ivVerticalFg);
            Glide.with(mContext).clear(mViewBinding.ivVerticalBg);
        }catch (Exception e){}
    }

    /**
     * 功能：填充数据
     */
    public void setData(boolean isHorizontal, String fontUrl, String backUrl) {
        LoggerUtil.info("证件照", "证件正面", fontUrl, "证件背面", backUrl);
        // Every call resets all four image views to FIT_CENTER, including the two in the container
        // that is about to be hidden.
        mViewBinding.ivHorizontalFg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mViewBinding.ivHorizontalBg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mViewBinding.ivVerticalFg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mViewBinding.ivVerticalBg.setScaleType(ImageView.ScaleType.FIT_CENTER);

        //填充证件照片
        if (isHorizontal) {
            // Only one container is visible at a time. The image views in the hidden container are
            // not cleared and keep whatever they last showed.
            mViewBinding.llIdCardHorizontal.setVisibility(View.VISIBLE);
            mViewBinding.llIdCardVertical.setVisibility(View.GONE);
            // TextUtils.isEmpty is true for null as well as an empty string, so either one hides
            // that side instead of starting a load.
            if (!TextUtils.isEmpty(fontUrl)) {
                mViewBinding.ivHorizontalFg.setVisibility(VISIBLE);
                loadImageWithGlide2(fontUrl, mViewBinding.ivHorizontalFg);
            } else {
                Log.e("TAG", "fontUrl图片隐藏：" + fontUrl);
                mViewBinding.ivHorizontalFg.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(backUrl)) {
                mViewBinding.ivHorizontalBg.setVisibility(VISIBLE);
                loadImageWithGlide2(backUrl, mViewBinding.ivHorizontalBg);
            } else {
                Log.e("TAG", "backUrl图片隐藏：" + backUrl);
                mViewBinding.ivHorizontalBg.setVisibility(GONE);
            }
        } else {
            mViewBinding.llIdCardHorizontal.setVisibility(View.GONE);
            mViewBinding.llIdCardVertical.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(fontUrl)) {
                mViewBinding.ivVerticalFg.setVisibility(VISIBLE);
                loadImageWithGlide2(fontUrl, mViewBinding.ivVerticalFg);
            } else {
                Log.e("TAG", "图片隐藏：" + fontUrl);
                mViewBinding.ivVerticalFg.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(backUrl)) {
                mViewBinding.ivVerticalBg.setVisibility(VISIBLE);
                loadImageWithGlide2(backUrl, mViewBinding.ivVerticalBg);
            } else {
                mViewBinding.ivVerticalBg.setVisibility(GONE);
            }
        }
    }

    private void loadImageWithGlide(String fontUrl, ImageView imageView) {
        Log.e("TAG", "图片：" + fontUrl);
        Log.e("TAG", "imageView状态：" + imageView.getVisibility());
        long timestamp = System.currentTimeMillis();
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(timestamp));
        // 清空当前的图像
        imageView.setImageBitmap(null);
        // 通过Glide异步加载图像
        Disposable disposable = Single.fromCallable(() -> Glide.with(mContext)
                        .asBitmap()
                        .load(fontUrl)
                        .apply(options)
                        .submit()
                        .get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        imageView::setImageBitmap,
                        throwable -> {
                            if (mContext != null) {
                                ToastUtil.showToastShort(mContext, "加载失败");
                            }
                        }
                );
        compositeDisposable.add(disposable);
    }

    /**
     * Clears any earlier request on this view, then loads a bitmap fitted to the center. It uses
     * Glide's memory cache and automatic disk cache and shows the placeholder drawable if loading
     * fails.
     */
    private void loadImageWithGlide2(String fontUrl, PhotoView imageView) {
        Glide.with(mContext).clear(imageView);
        Glide.with(mContext)
                .asBitmap()
                .load(fontUrl)
                .apply(new RequestOptions()
                        .fitCenter()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.drawable.zhanwei)
                )
                .listener(new RequestListener<Bitmap>() {
                    // The failure toast is posted to the UI thread because this listener may run
                    // elsewhere. The error is also logged.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        //网络图片加载失败回调
                        ThreadPoolUtils.runOnUiThread(() -> ToastUtil.showToastShort(mContext, "图片加载失败"));
                        LoggerUtil.error("图片加载失败", e);
                        // Returning false lets Glide go on and put the error drawable on the
                        // target.
                        return false;
                    }

                    // Returning false leaves it to Glide to set the loaded bitmap on the
                    // PhotoView.
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        //网络图片加载成功回调
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * A null or empty hint clears the text and sets the line to GONE, so it takes no space in the
     * layout.
     */
    public void setOperationHint(CharSequence operationHint){
        if (TextUtils.isEmpty(operationHint)) {
            mViewBinding.tvOperationHint.setText("");
            mViewBinding.tvOperationHint.setVisibility(GONE);
        } else {
            mViewBinding.tvOperationHint.setText(operationHint);
            mViewBinding.tvOperationHint.setVisibility(VISIBLE);
        }
    }
}
