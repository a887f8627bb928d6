/*
 * Collects the fourteen views of the fragment_edu_live_about layout into final fields of one
 * object. They are a scroll view, a web view, a page state view, several text views, an image
 * view, a bordered circle image, a star view, a relative layout and a plain view. inflate builds
 * the view tree and passes its root to bind. bind looks up the thirteen children one by one. It
 * either returns a fully populated binding or throws, naming the first id it could not find.
 * Callers that already hold an inflated root can call bind directly.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.BorderCircleImageView;
import com.ValdeNix.InsuranceForAndroid.view.CommentStarView;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the view
 * objects it was created with.
 */
public final class FragmentEduLiveAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollView svIntroduction;

  @NonNull
  public final WebView wvIntroduction;

  @NonNull
  public final PageStateView xbPolyvlivPagestateview;

  @NonNull
  public final ImageView xbPolyvliveaboutConcernButton;

  @NonNull
  public final TextView xbPolyvliveaboutDescribe;

  @NonNull
  public final RelativeLayout xbPolyvliveaboutHeadsuper;

  @NonNull
  public final View xbPolyvliveaboutHeadsuperLine;

  @NonNull
  public final BorderCircleImageView xbPolyvliveaboutIcon;

  @NonNull
  public final TextView xbPolyvliveaboutIntroduction;

  @NonNull
  public final TextView xbPolyvliveaboutName;

  @NonNull
  public final CommentStarView xbPolyvliveaboutStar;

  @NonNull
  public final TextView xbPolyvliveaboutText;

  @NonNull
  public final TextView xbPolyvliveaboutType;

  /**
   * Stores the arguments without checking them. Only bind guarantees that none is null, so code
   * calling this constructor directly must keep that rule itself.
   */
  public FragmentEduLiveAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView svIntroduction, @NonNull WebView wvIntroduction,
      @NonNull PageStateView xbPolyvlivPagestateview,
      @NonNull ImageView xbPolyvliveaboutConcernButton,
      @NonNull TextView xbPolyvliveaboutDescribe,
      @NonNull RelativeLayout xbPolyvliveaboutHeadsuper,
      @NonNull View xbPolyvliveaboutHeadsuperLine,
      @NonNull BorderCircleImageView xbPolyvliveaboutIcon,
      @NonNull TextView xbPolyvliveaboutIntroduction, @NonNull TextView xbPolyvliveaboutName,
      @NonNull CommentStarView xbPolyvliveaboutStar, @NonNull TextView xbPolyvliveaboutText,
      @NonNull TextView xbPolyvliveaboutType) {
    this.rootView = rootView;
    this.svIntroduction = svIntroduction;
    this.wvIntroduction = wvIntroduction;
    this.xbPolyvlivPagestateview = xbPolyvlivPagestateview;
    this.xbPolyvliveaboutConcernButton = xbPolyvliveaboutConcernButton;
    this.xbPolyvliveaboutDescribe = xbPolyvliveaboutDescribe;
    this.xbPolyvliveaboutHeadsuper = xbPolyvliveaboutHeadsuper;
    this.xbPolyvliveaboutHeadsuperLine = xbPolyvliveaboutHeadsuperLine;
    this.xbPolyvliveaboutIcon = xbPolyvliveaboutIcon;
    this.xbPolyvliveaboutIntroduction = xbPolyvliveaboutIntroduction;
    this.xbPolyvliveaboutName = xbPolyvliveaboutName;
    this.xbPolyvliveaboutStar = xbPolyvliveaboutStar;
    this.xbPolyvliveaboutText = xbPolyvliveaboutText;
    this.xbPolyvliveaboutType = xbPolyvliveaboutType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, which leaves the root without container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentEduLiveAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduLiveAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the layout params and addView
    // attaches the root. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_edu_live_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduLiveAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if
    // xb_polyvliveabout_icon is absent, the seven earlier lookups succeed, id holds
    // R.id.xb_polyvliveabout_icon, and the break skips the rest. The exception names only that id,
    // so later missing ids go unreported until this one is present.
    missingId: {
      id = R.id.svIntroduction;
      // Each found view is cast to its field type. A view with the right id but a different class
      // throws ClassCastException rather than the missing-view error.
      ScrollView svIntroduction = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svIntroduction == null) {
        break missingId;
      }

      id = R.id.wvIntroduction;
      WebView wvIntroduction = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvIntroduction == null) {
        break missingId;
      }

      id = R.id.xb_polyvliv_pagestateview;
      PageStateView xbPolyvlivPagestateview =
          (PageStateView) ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvlivPagestateview == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_concern_button;
      ImageView xbPolyvliveaboutConcernButton =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutConcernButton == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_describe;
      TextView xbPolyvliveaboutDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutDescribe == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_headsuper;
      RelativeLayout xbPolyvliveaboutHeadsuper =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutHeadsuper == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_headsuper_line;
      // No cast is applied because the field type is View, so a widget of any class with this id
      // is accepted.
      View xbPolyvliveaboutHeadsuperLine = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutHeadsuperLine == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_icon;
      BorderCircleImageView xbPolyvliveaboutIcon =
          (BorderCircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutIcon == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_introduction;
      TextView xbPolyvliveaboutIntroduction =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutIntroduction == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_name;
      TextView xbPolyvliveaboutName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutName == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_star;
      CommentStarView xbPolyvliveaboutStar =
          (CommentStarView) ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutStar == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_text;
      TextView xbPolyvliveaboutText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutText == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_type;
      TextView xbPolyvliveaboutType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutType == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // child lookups have already succeeded.
      return new FragmentEduLiveAboutBinding((RelativeLayout) rootView, svIntroduction, wvIntroduction,
          xbPolyvlivPagestateview, xbPolyvliveaboutConcernButton, xbPolyvliveaboutDescribe,
          xbPolyvliveaboutHeadsuper, xbPolyvliveaboutHeadsuperLine, xbPolyvliveaboutIcon,
          xbPolyvliveaboutIntroduction, xbPolyvliveaboutName, xbPolyvliveaboutStar,
          xbPolyvliveaboutText, xbPolyvliveaboutType);
    }
    // getResourceName turns the numeric id into its resource name for a readable message. The
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
