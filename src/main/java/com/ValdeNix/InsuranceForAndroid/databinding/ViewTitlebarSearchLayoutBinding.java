/*
 * Binds the search title bar layout, rooted at a RelativeLayout, into one object with seventeen
 * public final view fields. These are four title images plus four RelativeLayouts and four sub
 * texts that use the same First, Second, Third and Fore names, along with tvTitleSearch, the
 * llLeft and llRight LinearLayouts and a top line view. inflate creates the tree and passes its
 * root to bind. bind resolves the sixteen children by id in a fixed order and builds the binding
 * only once all are found; the first missing one ends the lookups with a NullPointerException
 * carrying its resource name.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Only holds references; it sets no text, images or click handling, so callers act on the fields
 * after binding.
 */
public final class ViewTitlebarSearchLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the root view to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout titlebarSearchLayoutRoot;

  @NonNull
  public final ImageView ivTitleFirst;

  @NonNull
  public final ImageView ivTitleFore;

  @NonNull
  public final ImageView ivTitleSecond;

  @NonNull
  public final ImageView ivTitleThird;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlTitleFirst;

  @NonNull
  public final RelativeLayout rlTitleFore;

  @NonNull
  public final RelativeLayout rlTitleSecond;

  @NonNull
  public final RelativeLayout rlTitleThird;

  /**
   * A plain View, looked up without a cast, so any widget may carry this id.
   */
  @NonNull
  public final View titleTopLine;

  @NonNull
  public final TextView tvTitleFirstSub;

  @NonNull
  public final TextView tvTitleForeSub;

  /**
   * Typed as TextView; any TextView subclass declared under this id also passes the cast in bind.
   */
  @NonNull
  public final TextView tvTitleSearch;

  @NonNull
  public final TextView tvTitleSecondSub;

  @NonNull
  public final TextView tvTitleThirdSub;

  /**
   * Takes sixteen children plus the root with no checks. Many share a type (four ImageViews, four
   * RelativeLayouts, five TextViews), so the argument order must match the call at the end of
   * bind, or views land in the wrong fields without a compile error.
   */
  public ViewTitlebarSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTitleFirst, @NonNull ImageView ivTitleFore,
      @NonNull ImageView ivTitleSecond, @NonNull ImageView ivTitleThird,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout rlTitleFirst, @NonNull RelativeLayout rlTitleFore,
      @NonNull RelativeLayout rlTitleSecond, @NonNull RelativeLayout rlTitleThird,
      @NonNull View titleTopLine, @NonNull TextView tvTitleFirstSub,
      @NonNull TextView tvTitleForeSub, @NonNull TextView tvTitleSearch,
      @NonNull TextView tvTitleSecondSub, @NonNull TextView tvTitleThirdSub) {
    this.titlebarSearchLayoutRoot = rootView;
    this.ivTitleFirst = ivTitleFirst;
    this.ivTitleFore = ivTitleFore;
    this.ivTitleSecond = ivTitleSecond;
    this.ivTitleThird = ivTitleThird;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rlTitleFirst = rlTitleFirst;
    this.rlTitleFore = rlTitleFore;
    this.rlTitleSecond = rlTitleSecond;
    this.rlTitleThird = rlTitleThird;
    this.titleTopLine = titleTopLine;
    this.tvTitleFirstSub = tvTitleFirstSub;
    this.tvTitleForeSub = tvTitleForeSub;
    this.tvTitleSearch = tvTitleSearch;
    this.tvTitleSecondSub = tvTitleSecondSub;
    this.tvTitleThirdSub = tvTitleThirdSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return titlebarSearchLayoutRoot;
  }

  @NonNull
  public static ViewTitlebarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes the root's layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.view_titlebar_search_layout, parent, false);
    // With attachToParent true, a null parent leads to addView on null and a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so when an id is missing the exception leaves the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Sixteen lookups run top to bottom, each checked before the next, so the object is built only
   * if none is null.
   */
  @NonNull
  public static ViewTitlebarSearchLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // When several ids are missing, only the first in this order is reported.
      id = R.id.ivTitleFirst;
      // A view of another type under this id throws ClassCastException from the cast rather than
      // taking the missing path.
      ImageView ivTitleFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleFirst == null) {
        break missingId;
      }

      id = R.id.ivTitleFore;
      ImageView ivTitleFore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleFore == null) {
        break missingId;
      }

      id = R.id.ivTitleSecond;
      ImageView ivTitleSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSecond == null) {
        break missingId;
      }

      id = R.id.ivTitleThird;
      ImageView ivTitleThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleThird == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rlTitleFirst;
      RelativeLayout rlTitleFirst = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleFirst == null) {
        break missingId;
      }

      id = R.id.rlTitleFore;
      RelativeLayout rlTitleFore = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleFore == null) {
        break missingId;
      }

      id = R.id.rlTitleSecond;
      RelativeLayout rlTitleSecond = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleSecond == null) {
        break missingId;
      }

      id = R.id.rlTitleThird;
      RelativeLayout rlTitleThird = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleThird == null) {
        break missingId;
      }

      id = R.id.titleTopLine;
      View titleTopLine = ViewBindings.findChildViewById(rootView, id);
      if (titleTopLine == null) {
        break missingId;
      }

      id = R.id.tvTitleFirstSub;
      TextView tvTitleFirstSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFirstSub == null) {
        break missingId;
      }

      id = R.id.tvTitleForeSub;
      TextView tvTitleForeSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForeSub == null) {
        break missingId;
      }

      id = R.id.tvTitleSearch;
      TextView tvTitleSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearch == null) {
        break missingId;
      }

      id = R.id.tvTitleSecondSub;
      TextView tvTitleSecondSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSecondSub == null) {
        break missingId;
      }

      id = R.id.tvTitleThirdSub;
      TextView tvTitleThirdSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThirdSub == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded.
      return new ViewTitlebarSearchLayoutBinding((RelativeLayout) rootView, ivTitleFirst,
          ivTitleFore, ivTitleSecond, ivTitleThird, llLeft, llRight, rlTitleFirst, rlTitleFore,
          rlTitleSecond, rlTitleThird, titleTopLine, tvTitleFirstSub, tvTitleForeSub, tvTitleSearch,
          tvTitleSecondSub, tvTitleThirdSub);
    }
    // Example: if the first eleven lookups succeed and tvTitleFirstSub is absent, id is left at
    // R.id.tvTitleFirstSub. getResourceName yields a name of the form package:id/tvTitleFirstSub,
    // and the four remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
