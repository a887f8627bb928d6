/*
 * Gives Glide request options whose chained calls all return GlideOptions, so callers can keep
 * chaining without casts. Each static factory starts from a new GlideOptions and applies one
 * setting. Each instance override calls RequestOptions and casts the result back, which holds
 * because the parent returns this object or a clone of it, both of this class. The parameterless
 * transform and animation presets are built on first call, made auto-cloning and kept in static
 * fields, so all callers share one instance of each.
 */
package com.ValdeNix.InsuranceForAndroid.net;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

  /**
   * This field and the next five hold the presets built by the methods of the same name; each
   * stays null until its method has run once, so read them through those methods.
   */
  public static GlideOptions circleCropTransform;

  public static GlideOptions centerCropTransform;

  public static GlideOptions centerInsideTransform;

  public static GlideOptions noAnimation;

  public static GlideOptions noTransformation;

  public static GlideOptions fitCenterTransform;

  /**
   * @see RequestOptions#bitmapTransform(Transformation)
   */
  @NonNull
  @CheckResult
  public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
    // Builds a new instance on every call instead of caching, because the result depends on the
    // argument; every factory that takes a parameter works this way.
    return new GlideOptions().transform(transformation);
  }

  /**
   * @see RequestOptions#centerCropTransform()
   */
  @NonNull
  @CheckResult
  public static GlideOptions centerCropTransform() {
    // The first call builds and stores the preset; autoClone() makes later changes act on a copy,
    // so a caller chaining more options onto this shared object does not alter what other callers
    // get.
    if (centerCropTransform == null) {
      centerCropTransform =
          new GlideOptions().centerCrop().autoClone();
    }
    return centerCropTransform;
  }

  /**
   * @see RequestOptions#centerInsideTransform()
   */
  @NonNull
  @CheckResult
  public static GlideOptions centerInsideTransform() {
    // Same lazy, shared, auto-cloning pattern as centerCropTransform(), with centerInside() as the
    // preset.
    if (centerInsideTransform == null) {
      centerInsideTransform =
          new GlideOptions().centerInside().autoClone();
    }
    return centerInsideTransform;
  }

  /**
   * @see RequestOptions#circleCropTransform()
   */
  @NonNull
  @CheckResult
  public static GlideOptions circleCropTransform() {
    // Same pattern again; the cached preset crops images to a circle.
    if (circleCropTransform == null) {
      circleCropTransform =
          new GlideOptions().circleCrop().autoClone();
    }
    return circleCropTransform;
  }

  /**
   * @see RequestOptions#decodeTypeOf(Class)
   */
  @NonNull
  @CheckResult
  public static GlideOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
    // Sets the resource class the request must decode to, for example Bitmap.class.
    return new GlideOptions().decode(resourceClass);
  }

  /**
   * @see RequestOptions#diskCacheStrategyOf(DiskCacheStrategy)
   */
  @NonNull
  @CheckResult
  public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
    return new GlideOptions().diskCacheStrategy(strategy);
  }

  /**
   * @see RequestOptions#downsampleOf(DownsampleStrategy)
   */
  @NonNull
  @CheckResult
  public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  /**
   * @see RequestOptions#encodeFormatOf(Bitmap.CompressFormat)
   */
  @NonNull
  @CheckResult
  public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  /**
   * @see RequestOptions#encodeQualityOf(int)
   */
  @NonNull
  @CheckResult
  public static GlideOptions encodeQualityOf(@IntRange(
      from = 0,
      to = 100
  ) int quality) {
    // Quality matters only for lossy formats chosen through encodeFormatOf(); lint checks the 0 to
    // 100 range, and nothing here enforces it at runtime.
    return new GlideOptions().encodeQuality(quality);
  }

  /**
   * @see RequestOptions#errorOf(Drawable)
   */
  @NonNull
  @CheckResult
  public static GlideOptions errorOf(@Nullable Drawable drawable) {
    return new GlideOptions().error(drawable);
  }

  /**
   * @see RequestOptions#fitCenterTransform()
   */
  @NonNull
  @CheckResult
  public static GlideOptions fitCenterTransform() {
    // Same lazy shared preset pattern, using fitCenter().
    if (fitCenterTransform == null) {
      fitCenterTransform =
          new GlideOptions().fitCenter().autoClone();
    }
    return fitCenterTransform;
  }

  /**
   * @see RequestOptions#formatOf(DecodeFormat)
   */
  @NonNull
  @CheckResult
  public static GlideOptions formatOf(@NonNull DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  /**
   * @see RequestOptions#frameOf(long)
   */
  @NonNull
  @CheckResult
  public static GlideOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
    // The time is in microseconds, so one second into a video is 1000000; it selects which video
    // frame is decoded.
    return new GlideOptions().frame(frameTimeMicros);
  }

  /**
   * @see RequestOptions#noAnimation()
   */
  @NonNull
  @CheckResult
  public static GlideOptions noAnimation() {
    // Shared preset that turns off the load animation; built once, like the transform presets.
    if (noAnimation == null) {
      noAnimation =
          new GlideOptions().dontAnimate().autoClone();
    }
    return noAnimation;
  }

  /**
   * @see RequestOptions#noTransformation()
   */
  @NonNull
  @CheckResult
  public static GlideOptions noTransformation() {
    // Shared preset that drops all transformations from the request; built once, like the others.
    if (noTransformation == null) {
      noTransformation =
          new GlideOptions().dontTransform().autoClone();
    }
    return noTransformation;
  }

  /**
   * @see RequestOptions#option(Option, Object)
   */
  @NonNull
  @CheckResult
  public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
    return new GlideOptions().set(option, value);
  }

  /**
   * @see RequestOptions#overrideOf(int, int)
   */
  @NonNull
  @CheckResult
  public static GlideOptions overrideOf(int width, int height) {
    // Fixes the decoded size in pixels instead of taking it from the target view; the one-argument
    // overload below uses one value for both sides.
    return new GlideOptions().override(width, height);
  }

  /**
   * @see RequestOptions#placeholderOf(Drawable)
   */
  @NonNull
  @CheckResult
  public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
    return new GlideOptions().placeholder(drawable);
  }

  /**
   * @see RequestOptions#priorityOf(Priority)
   */
  @NonNull
  @CheckResult
  public static GlideOptions priorityOf(@NonNull Priority priority) {
    return new GlideOptions().priority(priority);
  }

  /**
   * @see RequestOptions#signatureOf(Key)
   */
  @NonNull
  @CheckResult
  public static GlideOptions signatureOf(@NonNull Key key) {
    return new GlideOptions().signature(key);
  }

  /**
   * @see RequestOptions#sizeMultiplierOf(float)
   */
  @NonNull
  @CheckResult
  public static GlideOptions sizeMultiplierOf(@FloatRange(
      from = 0,
      to = 1
  ) float sizeMultiplier) {
    // Scales the target size, so 0.5 on a 400x300 target loads at 200x150; lint checks the 0 to 1
    // range and nothing enforces it at runtime.
    return new GlideOptions().sizeMultiplier(sizeMultiplier);
  }

  /**
   * @see RequestOptions#skipMemoryCacheOf(boolean)
   */
  @NonNull
  @CheckResult
  public static GlideOptions skipMemoryCacheOf(boolean skip) {
    return new GlideOptions().skipMemoryCache(skip);
  }

  /**
   * @see RequestOptions#timeoutOf(int)
   */
  @NonNull
  @CheckResult
  public static GlideOptions timeoutOf(@IntRange(from = 0) int timeoutMs) {
    return new GlideOptions().timeout(timeoutMs);
  }

  /**
   * @see RequestOptions#errorOf(int)
   */
  @NonNull
  @CheckResult
  public static GlideOptions errorOf(@DrawableRes int resourceId) {
    // Resource-id form of errorOf(Drawable); the two factories differ only in how the error image
    // is given.
    return new GlideOptions().error(resourceId);
  }

  /**
   * @see RequestOptions#overrideOf(int)
   */
  @NonNull
  @CheckResult
  public static GlideOptions overrideOf(int size) {
    // Square override: a size of 100 requests 100x100.
    return new GlideOptions().override(size);
  }

  /**
   * @see RequestOptions#placeholderOf(int)
   */
  @NonNull
  @CheckResult
  public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
    return new GlideOptions().placeholder(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Merges the given options into this one, so passing a plain RequestOptions still returns a
    // GlideOptions.
    return (GlideOptions) super.apply(options);
  }

  @NonNull
  @Override
  public GlideOptions autoClone() {
    // Makes this instance auto-cloning; the static presets depend on it so that shared objects are
    // never changed in place.
    return (GlideOptions) super.autoClone();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions centerCrop() {
    // Each override from here on calls the parent and narrows the return type. Keep that shape
    // when adding one: a method not overridden here returns the parent type, and GlideOptions
    // chaining stops at that call.
    return (GlideOptions) super.centerCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions encodeQuality(@IntRange(
      from = 0,
      to = 100
  ) int quality) {
    return (GlideOptions) super.encodeQuality(quality);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions format(@NonNull DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions frame(@IntRange(from = 0) long frameTimeMicros) {
    return (GlideOptions) super.frame(frameTimeMicros);
  }

  @NonNull
  @Override
  public GlideOptions lock() {
    // Freezes these options; changing them afterwards without clone() throws, which is why the
    // presets use autoClone() rather than lock().
    return (GlideOptions) super.lock();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions onlyRetrieveFromCache(boolean flag) {
    // With true, the request is served only from the memory or disk cache and fails rather than
    // fetching from the source.
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalCenterCrop() {
    // The optional variants apply the transformation to the resource types it supports and skip
    // other types instead of failing.
    return (GlideOptions) super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    // Stores a typed value under an Option key; the shared Y makes the value's type agree with the
    // key's at compile time.
    return (GlideOptions) super.set(option, value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions sizeMultiplier(@FloatRange(
      from = 0,
      to = 1
  ) float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions theme(@Nullable Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions timeout(@IntRange(from = 0) int timeoutMs) {
    return (GlideOptions) super.timeout(timeoutMs);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @NonNull
  @CheckResult
  @SafeVarargs
  @Override
  public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transform(transformations);
  }

  /**
   * Overrides the parent's deprecated transforms() only to narrow its return type; transform(...)
   * takes the same arguments.
   */
  @Deprecated
  @NonNull
  @CheckResult
  @SafeVarargs
  @Override
  public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transforms(transformations);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    // Registers a transformation for one resource class, for example a Transformation<Bitmap> with
    // Bitmap.class; the shared Y keeps the two arguments consistent.
    return (GlideOptions) super.transform(resourceClass, transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @CheckResult
  @Override
  public GlideOptions clone() {
    // Copies the options into a new, unlocked instance; the cast holds because Object.clone keeps
    // the runtime class GlideOptions.
    return (GlideOptions) super.clone();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions error(@Nullable Drawable drawable) {
    // The error image is shown when a load fails; fallback() below covers a null model, and Glide
    // shows the error image there when no fallback is set.
    return (GlideOptions) super.error(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions fallback(@Nullable Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    // The placeholder is shown while the load is still running.
    return (GlideOptions) super.placeholder(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions error(@DrawableRes int resourceId) {
    // The resource-id overloads from here on mirror the Drawable ones above and likewise only
    // narrow the return type.
    return (GlideOptions) super.error(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions fallback(@DrawableRes int resourceId) {
    return (GlideOptions) super.fallback(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    // Optional counterpart of transform(Class, Transformation): it skips resource types the
    // transformation does not cover instead of failing.
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions placeholder(@DrawableRes int resourceId) {
    // Last resource-id overload; removing any of these overrides would make the matching call
    // return RequestOptions and break GlideOptions chains.
    return (GlideOptions) super.placeholder(resourceId);
  }
}
