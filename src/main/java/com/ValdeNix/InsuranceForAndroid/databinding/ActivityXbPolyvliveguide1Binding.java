/*
 * Binds the activity_xb_polyvliveguide_1 layout, whose root is a RelativeLayout, to seven required
 * child views: a WebView, a LiveGuideCountDownView, a footer LinearLayout, three TextViews and a
 * divider View. Callers either use inflate, which loads the layout and then delegates to bind, or
 * call bind on an existing view tree. bind resolves all children in a fixed order and constructs
 * the holder only once every one was found, so no field can be null afterwards.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.LiveGuideCountDownView;

public final class ActivityXbPolyvliveguide1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView xbPolyvliveguideAddlive;

  @NonNull
  public final LiveGuideCountDownView xbPolyvliveguideCountdown;

  @NonNull
  public final LinearLayout xbPolyvliveguideFootsuper;

  @NonNull
  public final TextView xbPolyvliveguideHint;

  @NonNull
  public final TextView xbPolyvliveguideSubscribe;

  @NonNull
  public final View xbPolyvliveguideSubscribeLine;

  public ActivityXbPolyvliveguide1Binding(@NonNull RelativeLayout rootView,
      @NonNull WebView webView, @NonNull TextView xbPolyvliveguideAddlive,
      @NonNull LiveGuideCountDownView xbPolyvliveguideCountdown,
      @NonNull LinearLayout xbPolyvliveguideFootsuper, @NonNull TextView xbPolyvliveguideHint,
      @NonNull TextView xbPolyvliveguideSubscribe, @NonNull View xbPolyvliveguideSubscribeLine) {
    this.rootView = rootView;
    this.webView = webView;
    this.xbPolyvliveguideAddlive = xbPolyvliveguideAddlive;
    this.xbPolyvliveguideCountdown = xbPolyvliveguideCountdown;
    this.xbPolyvliveguideFootsuper = xbPolyvliveguideFootsuper;
    this.xbPolyvliveguideHint = xbPolyvliveguideHint;
    this.xbPolyvliveguideSubscribe = xbPolyvliveguideSubscribe;
    this.xbPolyvliveguideSubscribeLine = xbPolyvliveguideSubscribeLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXbPolyvliveguide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: with a null parent the root gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbPolyvliveguide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // with addView, which needs a non-null parent, before bind runs.
    View root = inflater.inflate(R.layout.activity_xb_polyvliveguide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbPolyvliveguide1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break the id variable names exactly the
    // view that was missing; later views are not searched at all.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveguide_addlive;
      TextView xbPolyvliveguideAddlive = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveguideAddlive == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveguide_countdown;
      // The generic findChildViewById takes its return type from this declaration, so a view with
      // this id but a different class fails with ClassCastException rather than the missing-view
      // error.
      LiveGuideCountDownView xbPolyvliveguideCountdown = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveguideCountdown == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveguide_footsuper;
      LinearLayout xbPolyvliveguideFootsuper = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveguideFootsuper == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveguide_hint;
      TextView xbPolyvliveguideHint = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveguideHint == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveguide_subscribe;
      TextView xbPolyvliveguideSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveguideSubscribe == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveguide_subscribe_line;
      View xbPolyvliveguideSubscribeLine = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveguideSubscribeLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityXbPolyvliveguide1Binding((RelativeLayout) rootView, webView,
          xbPolyvliveguideAddlive, xbPolyvliveguideCountdown, xbPolyvliveguideFootsuper,
          xbPolyvliveguideHint, xbPolyvliveguideSubscribe, xbPolyvliveguideSubscribeLine);
    }
    // Only reached when a lookup above found nothing; the resource name is used so the message
    // shows the readable id instead of its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
