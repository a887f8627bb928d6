/*
 * Loads a drawable resource tinted with a color resource and can place it into an ImageView. The
 * vector path through VectorDrawableCompat is tried first. If that path throws, the stack trace is
 * printed and the resource is loaded as an ordinary drawable and tinted with DrawableCompat
 * instead. setSVGDrawableByColor never passes a null result to the view.
 */
package com.ss.android.ugc.tools.view.widget.statusview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class SVGColorUtils {

  public static Drawable buildSVGDrawableByColor(Context context, @DrawableRes int iconRes,
      @ColorRes int colorRes) {
    Drawable result = null;
    try {
      VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat
          .create(context.getResources(), iconRes, context.getTheme());
      if (vectorDrawableCompat != null) {
        vectorDrawableCompat.setTint(ResourcesCompat.getColor(context.getResources(), colorRes, null));
      }
      // If create returns null without throwing, null is returned and the fallback path is not
      // tried.
      result = vectorDrawableCompat;
    } catch (Exception e) {
      e.printStackTrace();
      Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), iconRes, context.getTheme());
      if (drawable != null) {
        DrawableCompat.setTint(drawable, ResourcesCompat.getColor(context.getResources(), colorRes, null));
      }
      result = drawable;
    }
    return result;
  }

  public static void setSVGDrawableByColor(Context context, ImageView imageView,
      @DrawableRes int iconRes,
      @ColorRes int colorRes) {
    Drawable result = buildSVGDrawableByColor(context, iconRes, colorRes);
    // When no drawable could be built, the ImageView keeps its previous image.
    if (result != null) {
      imageView.setImageDrawable(result);
    }
  }
}
