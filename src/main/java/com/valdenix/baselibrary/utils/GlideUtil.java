/*
 * Static helpers that hand an image URL or drawable resource to Glide and render it into an
 * ImageView. Each variant picks its own mix of placeholder, error image, cache policy, decode
 * format and shape transform. Every URL method first returns on an empty URL, then checks the URL
 * text for a GIF suffix: a match builds an asGif() request with GifDrawable-typed listeners,
 * anything else a plain Drawable request. Listeners never consume events (they return false), so
 * Glide still sets the result on the view; they only change the scale type or layout size at that
 * moment. No state is kept between calls; onlyCacheImage preloads without a view and reports
 * through a callback.
 */
package com.valdenix.baselibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;

/**
 * Glide图片加载
 */
public class GlideUtil
{

    /**
     * Corner radius passed through ScreenUtils.dip2px before use, as loadDefaultRoundImages does;
     * the converted value is the pixel radius handed to RoundedCorners.
     */
    public static final int DEFAULT_RADIUS = 5;
    public static final int MIDDLE_DEFAULT_RADIUS = 10;

    /**
     * 设置圆形图片
     */
    public static void loadCircleImage(String imgUrl, ImageView imageView, int defaultImage)
    {
        // TextUtils.isEmpty covers both null and "", and either skips the request entirely, so the
        // view keeps whatever it last showed, including an image from an earlier bind of a
        // recycled view.
        if (!TextUtils.isEmpty(imgUrl))
        {
            // GIF detection is by URL text and is case-sensitive: "a.gif", "a.gif?v=2" and
            // "b?x=a.gif&y=1" match, while "a.GIF" or a GIF served from a URL without that suffix
            // takes the plain Drawable branch.
            if (imgUrl.endsWith(".gif") || imgUrl.contains(".gif?") || imgUrl.contains(".gif&"))
            {
                // asGif() makes Glide decode the data as an animated GifDrawable; Glide applies
                // the CircleCrop bitmap transform to each frame, and the error drawable replaces
                // it if download or decoding fails.
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(imgUrl)
                        .placeholder(defaultImage)
                        .apply(new RequestOptions().transform(new CircleCrop()))
                        .error(defaultImage)
                        .priority(Priority.HIGH)
                        .into(imageView);
            } else
            {
                // The plain branch adds dontAnimate(), which in Glide 4 disables decoders that
                // return animated resources, so an animated image that slipped past the URL check
                // is shown as a static frame.
                Glide.with(imageView.getContext())
                        .load(imgUrl)
                        .placeholder(defaultImage)
                        .apply(new RequestOptions().transform(new CircleCrop()))
                        .error(defaultImage)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }

    /**
     * 默认圆角图片
     */
    public static void loadDefaultRoundImages(String imgUrl, ImageView imageView, int defaultImage)
    {
        if (!TextUtils.isEmpty(imgUrl))
        {
            if (imgUrl.endsWith(".gif") || imgUrl.contains(".gif?") || imgUrl.contains(".gif&"))
            {
                // RESOURCE disk caching stores the already cropped and rounded result, and
                // skipMemoryCache(true) keeps it out of the memory cache, so a repeat bind decodes
                // again from the disk copy instead of reusing a bitmap held in RAM.
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(imgUrl)
                        .placeholder(defaultImage)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(imageView.getContext(), DEFAULT_RADIUS))))
                        .listener(new RequestListener<GifDrawable>()
                        {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource)
                            {
                                // Returning false tells Glide the failure was not handled here, so
                                // it still shows the error drawable as usual.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource)
                            {
                                // Switching to FIT_XY only when the real image arrives means the
                                // placeholder is drawn with the view's original scale type; the
                                // change stays on the view and also affects any later load into
                                // it.
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                // Returning false hands the resource back to Glide, which then
                                // sets it on imageView itself.
                                return false;
                            }
                        })
                        .error(defaultImage)
                        .priority(Priority.HIGH)
                        .into(imageView);
            } else
            {
                // CenterCrop runs before RoundedCorners, so the image is first cropped to the
                // view's aspect ratio and the corners are cut on the edges that are actually
                // visible. PREFER_RGB_565 asks for 16-bit bitmaps where Glide can use them, half
                // the memory of the 32-bit default.
                Glide.with(imageView.getContext())
                        .load(imgUrl)
                        .placeholder(defaultImage)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(imageView.getContext(), DEFAULT_RADIUS))))
                        .listener(new RequestListener<Drawable>()
                        {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                            {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                            {
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                return false;
                            }
                        })
                        .error(defaultImage)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }

    /**
     * 铺满图片加载
     */
    public static void loadFitXYImages(String imgUrl, ImageView imageView, int defaultImage)
    {
        // No transform and no error drawable are set here: the image is only stretched to the
        // view's bounds by FIT_XY once it arrives, whatever its aspect ratio.
        if (!TextUtils.isEmpty(imgUrl))
        {
            if (imgUrl.endsWith(".gif") || imgUrl.contains(".gif?") || imgUrl.contains(".gif&"))
            {
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(imgUrl)
                        .placeholder(defaultImage)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .listener(new RequestListener<GifDrawable>()
                        {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource)
                            {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource)
                            {
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                return false;
                            }
                        })
                        .priority(Priority.HIGH)
                        .into(imageView);
            } else
            {
                // Non-GIF twin of the branch above, with dontAnimate() so any animated image is
                // decoded as a still.
                Glide.with(imageView.getContext())
                        .load(imgUrl)
                        .placeholder(defaultImage)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .listener(new RequestListener<Drawable>()
                        {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                            {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                            {
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                return false;
                            }
                        })
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }

    /**
     * Plain load with placeholder and error image and no shape transform; both String-based
     * loadRoundImages overloads fall back to it when their radius settings are unusable.
     */
    public static void loadImage(String imgUrl, ImageView imageView, int defaultImage)
    {
        if (!TextUtils.isEmpty(imgUrl))
        {
            if (imgUrl.endsWith(".gif") || imgUrl.contains(".gif?") || imgUrl.contains(".gif&"))
            {
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(imgUrl)
                        .placeholder(defaultImage)
                        .error(defaultImage)
                        .priority(Priority.HIGH)
                        .skipMemoryCache(true)
                        .into(imageView);
            } else
            {
                // skipMemoryCache(true) with Glide's default disk strategy: repeat binds do not
                // reuse a bitmap from memory but can still be served from Glide's disk cache.
                Glide.with(imageView.getContext())
                        .load(imgUrl)
                        .placeholder(defaultImage)
                        .error(defaultImage)
                        .priority(Priority.HIGH)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }

    /**
     * GIF加载
     *
     * @param resId 本地资源ID
     */
    public static void loadImageGif(@DrawableRes int resId, ImageView imageView)
    {
        // Exceptions thrown while building the request, for example by Glide.with on an Activity
        // that is already destroyed, are printed and swallowed, leaving the view unchanged.
        try
        {
            // With neither disk nor memory caching, the local GIF resource is decoded afresh on
            // every call.
            Glide.with(imageView.getContext())
                    .asGif() // 强制声明这是GIF加载
                    .load(resId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageView);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    public static void loadImageNoCache(String imgUrl, ImageView imageView, int defaultImage)
    {
        if (!TextUtils.isEmpty(imgUrl))
        {
            if (imgUrl.endsWith(".gif") || imgUrl.contains(".gif?") || imgUrl.contains(".gif&"))
            {
                // Both caches are bypassed, so every call fetches the URL again and never reuses
                // an earlier result, even for the same URL shown twice on one screen.
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(imgUrl)
                        .placeholder(defaultImage)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(defaultImage)
                        .priority(Priority.HIGH)
                        .into(imageView);
            } else
            {
                Glide.with(imageView.getContext())
                        .load(imgUrl)
                        .placeholder(defaultImage)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(defaultImage)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }


    /**
     * 默认无占位图
     * @param url 图片地址
     * @param imageView 加载对象
     */
    public static void loadIndexNoImages(String url, ImageView imageView) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // Screen size is read once before the request starts and captured by the listeners
            // below; the variables must be final for the anonymous classes to use them.
            final int windowW = ScreenUtils.getScreenWidth(imageView.getContext());
            final int windowH = ScreenUtils.getScreenHeight(imageView.getContext());
            // No placeholder or error image is set, so the view shows nothing while the image
            // loads.
            if (url.endsWith(".gif") || url.contains(".gif?") || url.contains(".gif&")) {

                Glide.with(imageView.getContext())
                        .asGif()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .listener(new RequestListener<GifDrawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                float scaleX, scaleY;
                                // The base size treats the drawable's intrinsic width as if laid
                                // out on a 375-unit-wide design and maps it onto the real screen
                                // width. Example: windowW 1080 and a 300×600 drawable give
                                // screenScale 0.8 and scaleX 864.
                                float screenScale = resource.getIntrinsicWidth() / 375.0F;
                                scaleX = screenScale * windowW;
                                // scaleXY reduces to windowW / 375 because the intrinsic width
                                // cancels out, so the height is scaled by the same factor and the
                                // aspect ratio is kept: 600 × 2.88 = 1728.
                                float scaleXY = scaleX / (float) resource.getIntrinsicWidth();
                                scaleY = resource.getIntrinsicHeight() * scaleXY;
                                float maxImageWidth = windowW - ScreenUtils.dip2px(imageView.getContext(),40);
                                // The limits are the screen width less dip2px(40) and the height
                                // less dip2px(240); if those give 120 and 720 on a 1080×1920
                                // screen, the limits are 960 and 1200.
                                float maxImageHeight = windowH - ScreenUtils.dip2px(imageView.getContext(),240);

                                // Each flag is true when the scaled size is larger than the limit
                                // on that axis.
                                boolean isStandardW = scaleX > maxImageWidth;
                                boolean isStandardH = scaleY > maxImageHeight;

                                // When both axes are too large, the axis that overshoots by the
                                // larger ratio is pinned exactly to its limit and the other is
                                // multiplied by the same factor, which keeps the aspect ratio and
                                // also brings the other axis within its limit.
                                if (isStandardW && isStandardH) {
                                    if ((scaleX / maxImageWidth) > (scaleY / maxImageHeight)) {
                                        scaleY = scaleY * (maxImageWidth / scaleX);
                                        scaleX = windowW - ScreenUtils.dip2px(imageView.getContext(),40);
                                    } else {
                                        scaleX = scaleX * (maxImageHeight / scaleY);
                                        scaleY = windowH - ScreenUtils.dip2px(imageView.getContext(),240);
                                    }
                                } else if (!isStandardW) {
                                    // Only the height is too large: in the example 1728 > 1200
                                    // while 864 ≤ 960, so scaleX becomes 864 × 1200 / 1728 = 600
                                    // and scaleY 1200.
                                    if (isStandardH) {
                                        scaleX = scaleX * (maxImageHeight / scaleY);
                                        scaleY = windowH - ScreenUtils.dip2px(imageView.getContext(),240);
                                    }
                                } else {
                                    // Only the width is too large: a 375×375 drawable gives
                                    // 1080×1080, over 960 wide but under 1200 high, so both become
                                    // 960. When neither flag is set, the base size is used
                                    // unchanged.
                                    scaleY = scaleY * (maxImageWidth / scaleX);
                                    scaleX = windowW - ScreenUtils.dip2px(imageView.getContext(),40);
                                }
                                // The size is written into the view's existing LayoutParams, so
                                // imageView must already have them; the float values are truncated
                                // toward zero.
                                imageView.getLayoutParams().width = (int) scaleX;
                                imageView.getLayoutParams().height = (int) scaleY;
                                return false;
                            }
                        })
                        .priority(Priority.HIGH)
                        .into(imageView);
            } else {

                // Same sizing as the GIF branch, for every other image; memory caching stays on
                // here because skipMemoryCache is not called.
                Glide.with(imageView.getContext())
                        .load(url)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                float scaleX, scaleY;
                                float screenScale = resource.getIntrinsicWidth() / 375.0F;
                                scaleX = screenScale * windowW;
                                float scaleXY = scaleX / (float) resource.getIntrinsicWidth();
                                scaleY = resource.getIntrinsicHeight() * scaleXY;
                                //图片等比缩放
                                float maxImageWidth = windowW - ScreenUtils.dip2px(imageView.getContext(),40);
                                float maxImageHeight = windowH - ScreenUtils.dip2px(imageView.getContext(),240);
                                boolean isStandardW = scaleX > maxImageWidth;
                                boolean isStandardH = scaleY > maxImageHeight;
                                //如果大于图片加载的最大现实宽高做适当的拉伸或者压缩
                                if (isStandardW && isStandardH) {
                                    if ((scaleX / maxImageWidth) > (scaleY / maxImageHeight)) {
                                        scaleY = scaleY * (maxImageWidth / scaleX);
                                        scaleX = windowW - ScreenUtils.dip2px(imageView.getContext(),40);
                                    } else {
                                        scaleX = scaleX * (maxImageHeight / scaleY);
                                        scaleY = windowH - ScreenUtils.dip2px(imageView.getContext(),240);
                                    }
                                } else if (!isStandardW) {
                                    if (isStandardH) {
                                        scaleX = scaleX * (maxImageHeight / scaleY);
                                        scaleY = windowH - ScreenUtils.dip2px(imageView.getContext(),240);
                                    }
                                } else {
                                    scaleY = scaleY * (maxImageWidth / scaleX);
                                    scaleX = windowW - ScreenUtils.dip2px(imageView.getContext(),40);
                                }
                                imageView.getLayoutParams().width = (int) scaleX;
                                imageView.getLayoutParams().height = (int) scaleY;
                                return false;
                            }
                        })
                        .priority(Priority.HIGH)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rounds a local drawable resource: the radius goes through dip2px, and there is no
     * placeholder, error image or empty check, since any int is passed straight to Glide.
     */
    public static void loadRoundImages(@DrawableRes int resId, ImageView imageView, int radius) {
        Glide.with(imageView.getContext())
                .load(resId)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(imageView.getContext(), radius))))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // As with the URL round loaders, FIT_XY is applied only once the rounded
                        // bitmap is ready.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        return false;
                    }
                })
                .priority(Priority.HIGH)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 只加载图片到缓存
     * @param context 上下文
     * @param url 图片地址
     * @param cacheListener 缓存监听
     */
    public static void onlyCacheImage(Context context, String url, GlideCacheReadyListener cacheListener) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.endsWith(".gif") || url.contains(".gif?") || url.contains(".gif&")) {
            // preload() starts a load with no view target at the image's original size and
            // releases its target once the load completes, so completion reaches the caller only
            // through cacheListener; Glide's default caching then holds the result for later loads
            // of the same URL with matching options.
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            //失败了
                            LogUtil.e("onlyCacheImage", "onLoadFailed");
                            // Failure is only logged; cacheListener is not called, so a caller
                            // waiting on it hears nothing when the download fails.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // cacheListener may be null, in which case the preload only fills the
                            // cache.
                            if (cacheListener != null) {
                                cacheListener.cacheReady();
                            }
                            LogUtil.e("onlyCacheImage", "onResourceReady");
                            return false;
                        }
                    })
                    .priority(Priority.HIGH)
                    .preload();
        } else {
            // asDrawable() gives the generic Drawable request, the counterpart of asGif() above;
            // the rest of the chain mirrors the GIF branch.
            Glide.with(context)
                    .asDrawable()
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            LogUtil.e("onlyCacheImage", "onLoadFailed");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (cacheListener != null) {
                                cacheListener.cacheReady();
                            }
                            LogUtil.e("onlyCacheImage", "onResourceReady");
                            return false;
                        }
                    })
                    .priority(Priority.HIGH)
                    .preload();
        }
    }

    public static void saveImage(Context context, String imgUrl) {
        // Delegates entirely to PartitionStoragePublicUtil.glideSaveImage; nothing here checks the
        // URL or the context.
        PartitionStoragePublicUtil.glideSaveImage(context, imgUrl);
    }

    /**
     * 加载网络图片且设置圆角
     * @param loadUrl 图片地址
     * @param imageView 加载控件对象
     * @param defaultImage 默认占位图
     * @param roundNum 圆角大小
     */
    public static void loadRoundImages(String loadUrl, ImageView imageView, int defaultImage, int roundNum) {

        if (TextUtils.isEmpty(loadUrl)) {
            return;
        }
        // A radius of zero or less means no rounding, so the request goes to loadImage with
        // placeholder and error image instead; that path skips the memory cache and does not
        // change format or scale type.
        if (roundNum <= 0) {
            loadImage(loadUrl, imageView, defaultImage);
            return;
        }

        if (loadUrl.endsWith(".gif") || loadUrl.contains(".gif?") || loadUrl.contains(".gif&")) {

            // Only RoundedCorners is applied, without CenterCrop, so the corners are cut on the
            // whole decoded image rather than on a crop that matches the view; FIT_XY then
            // stretches that rounded bitmap to the view. Memory caching stays enabled, unlike in
            // loadDefaultRoundImages.
            Glide.with(imageView.getContext())
                    .asGif()
                    .load(loadUrl)
                    .placeholder(defaultImage)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(new RequestOptions().transform(new RoundedCorners(ScreenUtils.dip2px(imageView.getContext(), roundNum))))
                    .listener(new RequestListener<GifDrawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            return false;
                        }
                    })
                    .error(defaultImage)
                    .priority(Priority.HIGH)
                    .into(imageView);
        } else {

            Glide.with(imageView.getContext())
                    .load(loadUrl)
                    .placeholder(defaultImage)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(new RequestOptions().transform(new RoundedCorners(ScreenUtils.dip2px(imageView.getContext(), roundNum))))
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            return false;
                        }
                    })
                    .error(defaultImage)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .into(imageView);
        }
    }


    /**
     * 默认加载图片方法
     * @param loadUrl 加载图片地址
     * @param imageView 加载控件对象
     */
    public static void loadImage(String loadUrl, ImageView imageView) {

        if (TextUtils.isEmpty(loadUrl)) {
            return;
        }

        // Minimal load with Glide's defaults: no placeholder, error image, transform or cache
        // overrides, so the view shows nothing until the image arrives.
        if (loadUrl.endsWith(".gif")||loadUrl.contains(".gif?")||loadUrl.contains(".gif&")) {
            Glide.with(imageView.getContext())
                    .asGif()
                    .load(loadUrl)
                    .priority(Priority.HIGH)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(loadUrl)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * Resource-ID form of the minimal load; dontAnimate() means an animated resource is shown as a
     * still.
     */
    public static void loadImage(@DrawableRes int resId, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(resId)
                .priority(Priority.HIGH)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * 加载网络图片设置自定义圆角，例如只显示单侧圆角
     * @param loadUrl 图片地址
     * @param imageView 加载控件对象
     * @param defaultImage 默认占位图
     * @param roundNums 圆角大小 int[Top-Left, Top-Right, Bottom-Right, Bottom-Left]
     */
    public static void loadRoundImages(String loadUrl, ImageView imageView, int defaultImage, int[] roundNums) {

        if (TextUtils.isEmpty(loadUrl)) {
            return;
        }

        // A null array or one with fewer than four radii falls back to loadImage and logs an
        // error; entries after the fourth are ignored.
        if (roundNums == null || roundNums.length < 4) {
            loadImage(loadUrl, imageView, defaultImage);
            LogUtil.e("GlideUtil", "错误的圆角设置");
            return;
        }

        if (loadUrl.endsWith(".gif") || loadUrl.contains(".gif?") || loadUrl.contains(".gif&")) {

            // GranularRoundedCorners takes the radii in top-left, top-right, bottom-right,
            // bottom-left order and uses them as given, without the dip2px conversion the other
            // round methods apply; for example {20, 20, 0, 0} rounds only the top edge.
            Glide.with(imageView.getContext())
                    .asGif()
                    .load(loadUrl)
                    .placeholder(defaultImage)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(new RequestOptions().transform(new CenterCrop(), new GranularRoundedCorners(roundNums[0], roundNums[1], roundNums[2], roundNums[3])))
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            return false;
                        }
                    })
                    .error(defaultImage)
                    .priority(Priority.HIGH)
                    .into(imageView);
        } else {

            // Same corners for non-GIF images, plus dontAnimate(); memory caching stays enabled
            // here as well.
            Glide.with(imageView.getContext())
                    .load(loadUrl)
                    .placeholder(defaultImage)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(new RequestOptions().transform(new CenterCrop(), new GranularRoundedCorners(roundNums[0], roundNums[1], roundNums[2], roundNums[3])))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            return false;
                        }
                    })
                    .error(defaultImage)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .into(imageView);
        }
    }

}
