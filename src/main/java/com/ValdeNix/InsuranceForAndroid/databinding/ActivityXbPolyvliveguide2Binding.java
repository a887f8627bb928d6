/*
 * Binds the activity_xb_polyvliveguide_2 layout: a RelativeLayout root holding a WebView, two
 * EditText fields, a countdown view, a RelativeLayout footer, two LinearLayouts and two TextViews.
 * inflate creates the tree and hands it to bind. bind resolves the nine children in declaration
 * order and builds the holder only when all are present. Holders are immutable, so adding a view
 * means changing the field list, the lookups and the constructor argument order together.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.LiveGuideCountDownView;

public final class ActivityXbPolyvliveguide2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aaa;

  @NonNull
  public final LinearLayout bottom2Share;

  @NonNull
  public final WebView webView;

  @NonNull
  public final EditText writeInfoCode;

  @NonNull
  public final EditText writeInfoName;

  @NonNull
  public final LiveGuideCountDownView xbPolyvliveguideCountdown;

  /**
   * A RelativeLayout here, unlike the LinearLayout bound under the same id in
   * ActivityXbPolyvliveguide1Binding, so code shared between the two screens cannot treat this
   * footer as one type.
   */
  @NonNull
  public final RelativeLayout xbPolyvliveguideFootsuper;

  @NonNull
  public final TextView xbPolyvliveguideHint;

  @NonNull
  public final TextView xbPolyvliveguideSubscribe;

  public ActivityXbPolyvliveguide2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aaa, @NonNull LinearLayout bottom2Share, @NonNull WebView webView,
      @NonNull EditText writeInfoCode, @NonNull EditText writeInfoName,
      @NonNull LiveGuideCountDownView xbPolyvliveguideCountdown,
      @NonNull RelativeLayout xbPolyvliveguideFootsuper, @NonNull TextView xbPolyvliveguideHint,
      @NonNull TextView xbPolyvliveguideSubscribe) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.bottom2Share = bottom2Share;
    this.webView = webView;
    this.writeInfoCode = writeInfoCode;
    this.writeInfoName = writeInfoName;
    this.xbPolyvliveguideCountdown = xbPolyvliveguideCountdown;
    this.xbPolyvliveguideFootsuper = xbPolyvliveguideFootsuper;
    this.xbPolyvliveguideHint = xbPolyvliveguideHint;
    this.xbPolyvliveguideSubscribe = xbPolyvliveguideSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXbPolyvliveguide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbPolyvliveguide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind works on the unattached root; parent, if given, only contributes
    // layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_xb_polyvliveguide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbPolyvliveguide2Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches the constructor's argument order; the first null breaks out with id
    // still set to that view's id, and no later lookups run.
    missingId: {
      id = R.id.aaa;
      LinearLayout aaa = ViewBindings.findChildViewById(rootView, id);
      if (aaa == null) {
        break missingId;
      }

      id = R.id.bottom2_share;
      LinearLayout bottom2Share = ViewBindings.findChildViewById(rootView, id);
      if (bottom2Share == null) {
        break missingId;
      }

      // The id webView is also looked up by the _1 binding; each binding searches only within its
      // own root, so the two do not clash.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.write_info_code;
      EditText writeInfoCode = ViewBindings.findChildViewById(rootView, id);
      if (writeInfoCode == null) {
        break missingId;
      }

      id = R.id.write_info_name;
      EditText writeInfoName = ViewBindings.findChildViewById(rootView, id);
      if (writeInfoName == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveguide_countdown;
      LiveGuideCountDownView xbPolyvliveguideCountdown = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveguideCountdown == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveguide_footsuper;
      RelativeLayout xbPolyvliveguideFootsuper = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all nine lookups succeeded, so every argument is non-null; the root cast
      // fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityXbPolyvliveguide2Binding((RelativeLayout) rootView, aaa, bottom2Share,
          webView, writeInfoCode, writeInfoName, xbPolyvliveguideCountdown, xbPolyvliveguideFootsuper,
          xbPolyvliveguideHint, xbPolyvliveguideSubscribe);
    }
    // The resource name turns the integer id into its package-qualified readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
