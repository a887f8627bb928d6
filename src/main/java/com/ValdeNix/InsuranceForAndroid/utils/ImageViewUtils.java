/*
 * Wraps Glide so callers can load drawable resources, URLs and byte arrays into an ImageView with
 * one call, and adds a direct bitmap decode of a raw resource. Each Glide method starts from the
 * view's own Context and chains placeholder, error, disk and memory cache, priority and animation
 * options before into(view). Any exception thrown while the request is built or started is caught
 * and only printed. Several URL loaders treat a string whose last four characters are ".gif" as a
 * GIF and request it through asGif(); every other URL goes through a normal Drawable request. The
 * index and round loaders attach listeners that change the view's scale type, background or layout
 * size when the resource arrives, and the singleton's application Context is read only by
 * loadBigImage and the four-argument loadRoundImages.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.io.IOException;
import java.io.InputStream;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * glide加载图片
 */

public class ImageViewUtils {
    /**
     * Lazily created singleton. It is volatile so that the double-checked creation in getInstance
     * hands other threads a fully constructed object.
     */
    public volatile static ImageViewUtils instance;
    /**
     * Application-level Context, set once at construction. loadBigImage reads resources through it
     * and the four-argument loadRoundImages converts its corner radius with it, so neither depends
     * on a view's Context.
     */
    public Context appContext;
    /**
     * Corner radius in dp. It is converted to pixels through Util.dp2px before being passed as the
     * first, pixel-valued argument of RoundedCornersTransformation.
     */
    public static final int DEFAULT_RADIUS = 4;

    /**
     * Returns the shared instance and creates it with the no-argument constructor on the first
     * call. Both getInstance overloads fill the same field, so whichever runs first fixes
     * appContext for every later caller.
     */
    public static ImageViewUtils getInstance() {
        // The first, unlocked check keeps the common path free of locking once the instance
        // exists.
        if (instance == null) {
            synchronized (ImageViewUtils.class) {
                // Checked again under the lock, because another thread may have created the
                // instance between the first check and taking the lock.
                if (instance == null) {
                    instance = new ImageViewUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Same lazy creation, but the Context comes from the argument. Once an instance exists,
     * context is ignored and is never dereferenced.
     */
    public static ImageViewUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageViewUtils.class) {
                if (instance == null) {
                    // The application Context is stored instead of the passed one, so the
                    // long-lived singleton holds no Activity. context must be non-null on this
                    // path.
                    Context appContext = context.getApplicationContext();
                    instance = new ImageViewUtils(appContext);
                }
            }
        }
        return instance;
    }

    /**
     * Takes its Context from ApplicationConf.getInstance(); getInstance() relies on this when no
     * Context is passed.
     */
    public ImageViewUtils() {
        appContext = ApplicationConf.getInstance();
    }

    /**
     * Stores the given Context as it is; getInstance(Context) always passes an application Context
     * here.
     */
    public ImageViewUtils(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * glide加载本地图片
     *
     * @param defaultResId 默认图
     * @param imageResId   图片id
     * @param mImageView   控件
     */
    public void glideLoadImage(int defaultResId, int imageResId, ImageView mImageView) {
        // Shows defaultResId both while loading and after a failure. Glide.with on the view's
        // Context ties the request to the lifecycle Glide finds for that Context.
        try {
            // RESOURCE writes only the decoded result to the disk cache. dontAnimate disables
            // Glide's animated decoders, so an animated resource is shown as a still frame.
            Glide.with(mImageView.getContext())
                    .load(imageResId)
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .into(mImageView);
        } catch (Exception e) {
            // Failures thrown while the request is built or started, such as Glide rejecting a
            // destroyed Activity, are only printed. No error image is applied for them.
            e.printStackTrace();
        }
    }

    //本地加载
    public void glideLoadImage(int imageResId, ImageView mImageView) {
        // Same chain as the three-argument overload, but it passes 0 for placeholder and error, so
        // no drawable is set for either state.
        try {
            Glide.with(mImageView.getContext())
                    .load(imageResId)
                    .placeholder(0)
                    .error(0)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a resource synchronously on the calling thread and bypasses Glide and its caches
     * entirely.
     */
    public BitmapDrawable loadBigImage(int resId) {
        // 0 is never a valid resource id, so the method returns null here instead of reaching
        // openRawResource.
        if (resId == 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4 and has no alpha channel. A
        // 1000x1000 image therefore needs about 2 MB instead of 4 MB, and transparent areas lose
        // their transparency.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // A non-zero id that does not exist throws Resources.NotFoundException here, and this
        // method does not catch it.
        InputStream is = appContext.getResources().openRawResource(resId);
        Bitmap bm = BitmapFactory.decodeStream(is, null, options);
        // Passing Resources lets BitmapDrawable take its target density from them, so it scales
        // like other resource drawables.
        BitmapDrawable bd = new BitmapDrawable(appContext.getResources(), bm);
        // The stream is closed only after decodeStream has read it. A failure to close is printed,
        // and the drawable is still returned.
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bd;
    }

    /**
     * Loads a URL with defaultResId as placeholder and error image, and chooses a GIF request or a
     * plain drawable request from the URL's ending.
     */
    public void loadImage(String url, ImageView imageView, int defaultResId) {
        try {
            // True only when ".gif" is exactly the last four characters. For "img/a.gif", length 9
            // minus 4 is 5, which equals lastIndexOf(".gif"), so it takes the GIF path.
            // "a.gif?v=1" and "a.GIF" fail the test and load as plain drawables.
            if (!TextUtils.isEmpty(url) && url.length() - 4 == url.lastIndexOf(".gif")) {
                // asGif makes Glide decode an animated GifDrawable. If the data is not a GIF, the
                // load fails and defaultResId is shown.
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(url)
                        .placeholder(defaultResId)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//图片加载策略
                        .error(defaultResId)
                        .priority(Priority.HIGH)//图片加载优先级
                        .into(imageView);
            } else {
                // Plain path. dontAnimate makes any animated data that arrives here show as a
                // still frame.
                Glide.with(imageView.getContext())
                        .load(url)
                        .placeholder(defaultResId)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//图片加载策略
                        .error(defaultResId)
                        .priority(Priority.HIGH)//图片加载优先级
                        .dontAnimate()
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the given bytes. NONE keeps the result out of the disk cache, while the memory cache
     * is still used.
     */
    public void loadImage(byte[] imageUrl, ImageView imageView, int defaultResId) {
        try {
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .placeholder(defaultResId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//图片加载策略
                    .error(defaultResId)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bypasses both the disk and the memory cache, so every call decodes the resource again.
     */
    public void loadImage(int redId, ImageView imageView, int defaultResId) {
        try {
            Glide.with(imageView.getContext())
                    .load(redId)
                    .placeholder(defaultResId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//图片加载策略
                    .skipMemoryCache(true)// true:禁止图片缓存,false:允许图片缓存，默认false
                    .error(defaultResId)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays a GIF resource with no placeholder or error image and no caching, so each call decodes
     * it afresh. A non-GIF resource makes the load fail with no image set.
     */
    public void loadImageGif(int resourceId, ImageView imageView) {
        try {
            Glide.with(imageView.getContext())
                    .asGif()
                    .load(resourceId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//图片加载策略
                    .skipMemoryCache(true)// 跳过内存缓存
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadImageGif(String imageUrl, ImageView imageView, int defaultResId) {
        try {
            // A general Drawable request with no dontAnimate, so Glide can still decode an
            // animated GIF here. Unlike loadImage, it does not depend on a ".gif" suffix.
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadImageNoCache(String imageUrl, ImageView imageView, int defaultResId) {
        try {
            // Same suffix test and branches as loadImage(String, ...). Disk caching is off in both
            // branches, while the memory cache still applies.
            if (!TextUtils.isEmpty(imageUrl) && imageUrl.length() - 4 == imageUrl.lastIndexOf(".gif")) {
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(imageUrl)
                        .placeholder(defaultResId)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//图片加载策略
                        .error(defaultResId)
                        .priority(Priority.HIGH)//图片加载优先级
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .load(imageUrl)
                        .placeholder(defaultResId)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//图片加载策略
                        .error(defaultResId)
                        .priority(Priority.HIGH)//图片加载优先级
                        .dontAnimate()
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 将Glide的加载监听器设置为完全公开
    public static RequestListener<Drawable> loggingListener = new RequestListener<Drawable>() {

        // Shared listener that only the String overload of loadImageSkipMemory attaches. Returning
        // false from onResourceReady lets Glide set the image on the target as usual.
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        // Logs the exception, the model (the requested URL) and whether the target's request is
        // still running. It then returns false, so Glide goes on to apply the error drawable.
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            Util.showLogError("TAG", "onException: " + e);
            Util.showLogError("TAG", "onException: " + model);
            Util.showLogError("TAG", "onException: " + target.getRequest().isRunning());
            return false;
        }
    };

    /**
     * @param imageUrl
     * @param imageView
     * @param isMemoryCache 是否启用内存缓存
     */
    public void loadImageSync(String imageUrl, ImageView imageView, boolean isMemoryCache, int defaultResId) {
        try {
            // true keeps Glide's default caching (disk strategy AUTOMATIC, memory cache on); false
            // skips both the memory and the disk cache.
            if (isMemoryCache) {
                Glide.with(imageView.getContext())
                        .load(imageUrl)
                        .placeholder(defaultResId)
                        .error(defaultResId)
                        .dontAnimate()
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .load(imageUrl)
                        .placeholder(defaultResId)
                        .error(defaultResId)
                        .skipMemoryCache(true)//设置跳过内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//设置跳过硬盘缓存
                        .dontAnimate()
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param imageUrl
     * @param imageView
     * @param isSkipCache 是否跳过内存缓存
     * @param isSkipDisk  是否跳过硬盘缓存
     * @param defaultResId
     */
    public void loadImageSkipMemory(String imageUrl, ImageView imageView, int defaultResId, boolean isSkipCache, boolean isSkipDisk) {
        // isSkipDisk chooses NONE or RESOURCE as the disk strategy, and isSkipCache goes straight
        // to skipMemoryCache, so the four flag pairs cover every cache combination. Both branches
        // attach loggingListener, so failures are logged.
        try {
            if (isSkipDisk) {
                Glide.with(imageView.getContext())
                        .load(imageUrl)
                        .placeholder(defaultResId)
                        .error(defaultResId)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//Glide 缓存策略，绕过Glide硬盘缓存
                        .skipMemoryCache(isSkipCache)//设置跳过内存缓存
                        .dontAnimate()
                        .listener(loggingListener)
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .load(imageUrl)
                        .placeholder(defaultResId)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//Glide 缓存策略
                        .skipMemoryCache(isSkipCache)//设置跳过内存缓存
                        .error(defaultResId)
                        .dontAnimate()
                        .listener(loggingListener)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param resId
     * @param imageView
     * @param defaultResId
     * @param isSkipCache 是否跳过内存缓存
     * @param isSkipDisk  是否跳过硬盘缓存
     */
    public void loadImageSkipMemory(int resId, ImageView imageView, int defaultResId, boolean isSkipCache, boolean isSkipDisk) {
        // Resource-id counterpart of the String overload, with the same flag handling. It attaches
        // no loggingListener, so failures here are not logged.
        try {
            if (isSkipDisk) {
                Glide.with(imageView.getContext())
                        .load(resId)
                        .placeholder(defaultResId)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(isSkipCache)
                        .error(defaultResId)
                        .dontAnimate()
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .load(resId)
                        .placeholder(defaultResId)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(isSkipCache)
                        .error(defaultResId)
                        .dontAnimate()
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * glide加载图片
     *
     * @param mImageURL  图片路径
     * @param mImageView 控件
     */
    public void loadIndexImage(String mImageURL, ImageView mImageView, int defaultResId) {
        // loadIndexImages dereferences the view before its try block. This check is what turns a
        // null view into a silent no-op instead of a NullPointerException.
        if (mImageView == null) {
            return;
        }

        // Delegates with the same arguments; all request building happens in loadIndexImages.
        loadIndexImages(mImageURL, mImageView, defaultResId);
    }

    /**
     * glide加载图片
     *
     * @param mImageURL  图片路径
     * @param mImageView 控件
     */
    public void loadIndexImages(String mImageURL, final ImageView mImageView, int defaultResId) {
        // CENTER does not scale, so the placeholder and error images keep their own size.
        // onResourceReady switches to FIT_XY only once a real image has loaded.
        mImageView.setScaleType(ImageView.ScaleType.CENTER);
        try {
            if (!TextUtils.isEmpty(mImageURL) && mImageURL.length() - 4 == mImageURL.lastIndexOf(".gif")) {
                Glide.with(mImageView.getContext())
                        .asGif()
                        .load(mImageURL)
                        .placeholder(defaultResId)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .listener(new RequestListener<GifDrawable>() {
                            // Runs before Glide puts the resource on the view. FIT_XY stretches
                            // the image to the view's bounds, R.color.white is applied through
                            // Util.setBackgroundCol, and returning false still lets Glide set the
                            // image.
                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                Util.setBackgroundCol(mImageView.getContext(), R.color.white, mImageView);
                                return false;
                            }

                            // A failure leaves the CENTER scale type in place, so the error image
                            // stays unscaled. Returning false lets Glide apply it.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .error(defaultResId)
                        .priority(Priority.HIGH)
                        .into(mImageView);
            } else {
                // Plain drawable path with the same listener behaviour. dontAnimate keeps animated
                // data static here.
                Glide.with(mImageView.getContext())
                        .load(mImageURL)
                        .placeholder(defaultResId)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                Util.setBackgroundCol(mImageView.getContext(), R.color.white, mImageView);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .error(defaultResId)
                        .priority(Priority.HIGH)
                        .into(mImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * glide加载图片
     *
     * @param mImageURL  图片路径
     * @param mImageView 控件
     */
    public void loadIndexNoBGImages(String mImageURL, final ImageView mImageView) {
        // FIT_XY is set before the load because this variant has no placeholder or error image.
        // The listeners set it again on success, and unlike loadIndexImages no background colour
        // is applied.
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        try {
            if (!TextUtils.isEmpty(mImageURL) && mImageURL.length() - 4 == mImageURL.lastIndexOf(".gif")) {
                Glide.with(mImageView.getContext())
                        .asGif()
                        .load(mImageURL)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .priority(Priority.HIGH)
                        .into(mImageView);
            } else {
                Glide.with(mImageView.getContext())
                        .load(mImageURL)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .priority(Priority.HIGH)
                        .into(mImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * glide加载图片，按750宽度的设计稿缩放控件尺寸
     *
     * @param mImageURL  图片路径
     * @param mImageView 控件
     */
    public void loadIndexNoImages(String mImageURL, final ImageView mImageView) {
        // Sizes the view from the image. Width is the image's share of a 750-wide layout applied
        // to the screen width, capped at the screen width minus 80 dp; height keeps the image's
        // aspect ratio. There is no placeholder or error image.
        try {
            // The screen width is read once, before the request starts, and the listeners capture
            // that value.
            final int phoneWidth = ScreenUtils.getScreenWidth(mImageView.getContext());
            if (!TextUtils.isEmpty(mImageURL) && mImageURL.length() - 4 == mImageURL.lastIndexOf(".gif")) {
                Glide.with(mImageView.getContext())
                        .asGif()
                        .load(mImageURL)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .listener(new RequestListener<GifDrawable>() {

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                float intrinsicWidth = resource.getIntrinsicWidth();
                                float intrinsicHeight = resource.getIntrinsicHeight();
                                // Example: screen 1080 px, 80 dp converted to 240 px, image
                                // 600x300. Scale is 600/750 = 0.8, and 1080*0.8 = 864 exceeds 840,
                                // so width is 840 and height is 840/600*300 = 420. A 375-wide
                                // image gives scale 0.5 and width 540.
                                float scale = intrinsicWidth / 750;
                                float tempwidth;
                                // Caps the width so the view never grows wider than the screen
                                // minus the 80 dp allowance.
                                if (phoneWidth * scale > (phoneWidth - ScreenUtils.dip2px(mImageView.getContext(), 80.0F))) {
                                    tempwidth = phoneWidth - ScreenUtils.dip2px(mImageView.getContext(), 80.0F);
                                } else {
                                    tempwidth = (resource.getIntrinsicWidth() / 750f) * phoneWidth;
                                }
                                // Height follows the image's aspect ratio at the chosen width.
                                float tempHeight = (tempwidth / intrinsicWidth) * intrinsicHeight;
                                // The existing layout params are changed in place before Glide
                                // sets the image, and the int cast truncates the float sizes
                                // toward zero.
                                mImageView.getLayoutParams().width = (int) tempwidth;
                                mImageView.getLayoutParams().height = (int) tempHeight;
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .priority(Priority.HIGH)//图片加载优先级
                        .into(mImageView);
            } else {
                Glide.with(mImageView.getContext())
                        .load(mImageURL)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                // Same sizing as the GIF branch, computed from the Drawable's
                                // intrinsic size.
                                float intrinsicWidth = resource.getIntrinsicWidth();
                                float intrinsicHeight = resource.getIntrinsicHeight();
                                float scale = intrinsicWidth / 750;
                                float tempwidth;
                                if (phoneWidth * scale > (phoneWidth - ScreenUtils.dip2px(mImageView.getContext(), 80.0F))) {
                                    tempwidth = phoneWidth - ScreenUtils.dip2px(mImageView.getContext(), 80.0F);
                                } else {
                                    tempwidth = (resource.getIntrinsicWidth() / 750f) * phoneWidth;
                                }
                                float tempHeight = (tempwidth / intrinsicWidth) * intrinsicHeight;
                                mImageView.getLayoutParams().width = (int) tempwidth;
                                mImageView.getLayoutParams().height = (int) tempHeight;
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .priority(Priority.HIGH)//图片加载优先级
                        .into(mImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * glide加载圆角图片
     *
     * @param mImageURL  图片路径
     * @param mImageView 控件
     */
    public void loadRoundImages(String mImageURL, final ImageView mImageView, int defaultResId) {
        // CENTER applies while the placeholder or error image shows; the listeners switch to
        // FIT_XY and a white background once the image loads.
        mImageView.setScaleType(ImageView.ScaleType.CENTER);
        Context context = mImageView.getContext();
        try {
            if (!TextUtils.isEmpty(mImageURL) && mImageURL.length() - 4 == mImageURL.lastIndexOf(".gif")) {
                // bitmapTransform rounds all four corners with a margin of 0. The radius is
                // DEFAULT_RADIUS converted with the view's Context.
                Glide.with(mImageView.getContext())
                        .asGif()
                        .load(mImageURL)
                        .placeholder(defaultResId)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(Util.dp2px(context, DEFAULT_RADIUS), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .listener(new RequestListener<GifDrawable>() {

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                Util.setBackgroundCol(mImageView.getContext(), R.color.white, mImageView);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .error(defaultResId)
                        .priority(Priority.HIGH)
                        .into(mImageView);
            } else {
                Glide.with(mImageView.getContext())
                        .load(mImageURL)
                        .placeholder(defaultResId)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(Util.dp2px(context, DEFAULT_RADIUS), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                Util.setBackgroundCol(mImageView.getContext(), R.color.white, mImageView);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .error(defaultResId)
                        .priority(Priority.HIGH)
                        .into(mImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * glide加载圆角图片，圆角按应用Context换算
     *
     * @param mImageURL  图片路径
     * @param mImageView 控件
     */
    public void loadRoundImages(String mImageURL, final ImageView mImageView, int defaultResId, int radius) {
        // The corner radius is converted with the shared appContext rather than the view's
        // Context, so this overload depends on the singleton's Context having been set. It
        // otherwise follows the three-argument overload.
        mImageView.setScaleType(ImageView.ScaleType.CENTER);
        try {
            if (!TextUtils.isEmpty(mImageURL) && mImageURL.length() - 4 == mImageURL.lastIndexOf(".gif")) {
                Glide.with(mImageView.getContext())
                        .asGif()
                        .load(mImageURL)
                        .placeholder(defaultResId)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(Util.dp2px(this.appContext, radius), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .listener(new RequestListener<GifDrawable>() {

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                Util.setBackgroundCol(mImageView.getContext(), R.color.white, mImageView);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .error(defaultResId)
                        .priority(Priority.HIGH)
                        .into(mImageView);
            } else {
                Glide.with(mImageView.getContext())
                        .load(mImageURL)
                        .placeholder(defaultResId)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(Util.dp2px(this.appContext, radius), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                Util.setBackgroundCol(mImageView.getContext(), R.color.white, mImageView);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .error(defaultResId)
                        .priority(Priority.HIGH)
                        .into(mImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds its appearance transition from a cross-fade factory and the R.anim.alpha_in
     * animation. With no dontAnimate, animated data decoded here stays animated.
     */
    public void loadImageAnim(String imageUrl, ImageView imageView, int defaultResId) {

        try {
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .placeholder(defaultResId)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(defaultResId)
                    .transition(DrawableTransitionOptions.withCrossFade(factory).transition(R.anim.alpha_in))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
