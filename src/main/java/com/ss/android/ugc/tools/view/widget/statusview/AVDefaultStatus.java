/*
 * Holds what a default status view should show: a placeholder image, a title, a description, a
 * plain or icon button, and a clickable extra text. Each content field has a matching has* flag
 * that the Builder sets whenever it fills that field, so readers check the flag rather than
 * testing the value. The Builder writes straight into a single AVDefaultStatus, and build()
 * returns that same instance. String resource ids are turned into text at the moment they are
 * passed, using the application context.
 */
package com.ss.android.ugc.tools.view.widget.statusview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

public class AVDefaultStatus {

  public Drawable placeHolderDrawable;

  public CharSequence titleStr;

  public CharSequence descStr;

  public ButtonStyle buttonStyle;

  public String buttonText;

  public int buttonIconRes;

  public View.OnClickListener buttonClickListener;

  public String extraText;

  public View.OnClickListener extraTextClickListener;

  public boolean hasPlaceHolder;

  public boolean hasTitle;

  public boolean hasDesc;

  /**
   * Set only by hasLinkMethodInDesc(). It is independent of hasDesc and is not changed by the desc
   * overloads.
   */
  public boolean hasLinkMethodInDesc;

  /**
   * Set only by titleStyleAsDesc(). It does not set hasTitle on its own.
   */
  public boolean titleStyleAsDesc;

  public boolean hasButton;

  /**
   * Only iconButton() sets this flag, and it always sets hasButton along with it. A later plain
   * button() call leaves this flag and buttonIconRes as they were.
   */
  public boolean hasIconButton;

  public boolean hasExtraText;

  /**
   * Plain integer carried through unchanged. It stays 0 unless type() is called, and nothing here
   * reads its meaning.
   */
  public int type = 0;

  public static class Builder {
    public AVDefaultStatus status;

    public Context context;

    public Builder(Context context) {
      status = new AVDefaultStatus();
      // Only the application context is kept, and every later getString and getResources lookup
      // goes through it.
      this.context = context.getApplicationContext();
    }

    public AVDefaultStatus build() {
      // Returns the instance the setters have been filling, not a copy, so setter calls made after
      // build() still change the returned object.
      return status;
    }

    public Builder placeHolderRes(@DrawableRes int res) {
      // Loaded with a null theme, so the drawable's theme attributes are not resolved against any
      // theme.
      status.placeHolderDrawable = ResourcesCompat.getDrawable(context.getResources(), res, null);
      status.hasPlaceHolder = true;
      return this;
    }

    public Builder placeHolderDrawable(Drawable drawable) {
      status.placeHolderDrawable = drawable;
      status.hasPlaceHolder = true;
      return this;
    }

    public Builder title(CharSequence title) {
      status.titleStr = title;
      status.hasTitle = true;
      return this;
    }

    public Builder titleStyleAsDesc(boolean titleAsDesc) {
      status.titleStyleAsDesc = titleAsDesc;
      return this;
    }

    /**
     * This is the only overload that checks its text. An empty resolved string throws
     * IllegalArgumentException after titleStr has already been assigned but before hasTitle is
     * set.
     */
    public Builder title(@StringRes int title) {
      status.titleStr = context.getString(title);
      if (TextUtils.isEmpty(status.titleStr)) {
        throw new IllegalArgumentException("title should not be empty string!");
      }
      status.hasTitle = true;
      return this;
    }

    /**
     * Stores the string as given, with no emptiness check, unlike title(int).
     */
    public Builder title(String title) {
      status.titleStr = title;
      status.hasTitle = true;
      return this;
    }

    public Builder desc(CharSequence desc) {
      status.descStr = desc;
      status.hasDesc = true;
      return this;
    }

    public Builder hasLinkMethodInDesc(boolean has) {
      status.hasLinkMethodInDesc = has;
      return this;
    }

    public Builder desc(String desc) {
      status.descStr = desc;
      status.hasDesc = true;
      return this;
    }

    /**
     * Resolved immediately. Unlike title(int), an empty result is accepted and still sets hasDesc.
     */
    public Builder desc(@StringRes int desc) {
      status.descStr = context.getString(desc);
      status.hasDesc = true;
      return this;
    }

    /**
     * The listener is stored as passed. The NonNull annotation is not checked here.
     */
    public Builder button(ButtonStyle buttonStyle, String buttonText,
        @NonNull View.OnClickListener clickListener) {
      status.buttonStyle = buttonStyle;
      status.buttonText = buttonText;
      status.buttonClickListener = clickListener;
      status.hasButton = true;
      return this;
    }


    /**
     * The text resource is resolved now, so the stored buttonText is a plain String.
     */
    public Builder button(ButtonStyle buttonStyle, @StringRes int buttonText,
                          @NonNull View.OnClickListener clickListener) {
      status.buttonStyle = buttonStyle;
      status.buttonText = context.getString(buttonText);
      status.buttonClickListener = clickListener;
      status.hasButton = true;
      return this;
    }

    /**
     * Sets both the icon flag and hasButton, so code that only checks hasButton still sees that a
     * button is present.
     */
    public Builder iconButton(ButtonStyle buttonStyle, @DrawableRes int buttonIconRes,
        @StringRes int buttonText,
        @NonNull View.OnClickListener clickListener) {
      status.buttonStyle = buttonStyle;
      status.buttonIconRes = buttonIconRes;
      status.buttonText = context.getString(buttonText);
      status.buttonClickListener = clickListener;
      status.hasIconButton = true;
      status.hasButton = true;
      return this;
    }

    public Builder extraText(String text, @NonNull View.OnClickListener clickListener) {
      status.extraText = text;
      status.extraTextClickListener = clickListener;
      status.hasExtraText = true;
      return this;
    }

    /**
     * Resolved through the application context at call time, like the other resource overloads.
     */
    public Builder extraText(@StringRes int extraTextRes, @NonNull View.OnClickListener clickListener) {
      status.extraText = context.getString(extraTextRes);
      status.extraTextClickListener = clickListener;
      status.hasExtraText = true;
      return this;
    }

    public Builder type(int type) {
      status.type = type;
      return this;
    }

  }

  public Drawable getPlaceHolderDrawable() {
    return placeHolderDrawable;
  }

  public CharSequence getTitleStr() {
    return titleStr;
  }

  public CharSequence getDescStr() {
    return descStr;
  }

  public ButtonStyle getButtonStyle() {
    return buttonStyle;
  }

  public String getButtonText() {
    return buttonText;
  }

  public int getButtonIconRes() {
    return buttonIconRes;
  }

  public View.OnClickListener getButtonClickListener() {
    return buttonClickListener;
  }

  public String getExtraText() {
    return extraText;
  }

  public View.OnClickListener getExtraTextClickListener() {
    return extraTextClickListener;
  }

  public boolean isHasPlaceHolder() {
    return hasPlaceHolder;
  }

  public boolean isHasTitle() {
    return hasTitle;
  }

  public boolean isHasDesc() {
    return hasDesc;
  }

  public boolean isHasButton() {
    return hasButton;
  }

  public boolean isHasIconButton() {
    return hasIconButton;
  }

  public boolean isHasExtraText() {
    return hasExtraText;
  }

  public boolean isTitleStyleAsDesc() {
    return titleStyleAsDesc;
  }

  public int getType() {
    return type;
  }
}
