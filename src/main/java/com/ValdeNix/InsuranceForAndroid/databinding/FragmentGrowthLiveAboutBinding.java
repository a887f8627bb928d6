/*
 * Binds the fragment_growth_live_about layout, giving typed access to six children: a ScrollView
 * and a WebView named for an introduction, a title TextView, a plain View, and two more TextViews.
 * Either inflate overload creates the tree and passes it to bind. bind finds all six children in
 * declaration order and either builds the binding or throws with the name of the first missing id.
 * Callers then work with the fields and getRoot instead of searching the tree.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * 关于直播页面
 */
public final class FragmentGrowthLiveAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollView svIntroduction;

  @NonNull
  public final TextView tvLiveTitle;

  /**
   * The WebView is held here for as long as the binding is kept. The binding itself loads no
   * content into it and does no cleanup.
   */
  @NonNull
  public final WebView wvIntroduction;

  /**
   * Typed as a plain View, so bind accepts any widget class under this id; only its presence is
   * checked.
   */
  @NonNull
  public final View xbPolyvliveaboutHeadsuperLine;

  @NonNull
  public final TextView xbPolyvliveaboutIntroduction;

  @NonNull
  public final TextView xbPolyvliveaboutText;

  public FragmentGrowthLiveAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView svIntroduction, @NonNull TextView tvLiveTitle,
      @NonNull WebView wvIntroduction, @NonNull View xbPolyvliveaboutHeadsuperLine,
      @NonNull TextView xbPolyvliveaboutIntroduction, @NonNull TextView xbPolyvliveaboutText) {
    this.rootView = rootView;
    this.svIntroduction = svIntroduction;
    this.tvLiveTitle = tvLiveTitle;
    this.wvIntroduction = wvIntroduction;
    this.xbPolyvliveaboutHeadsuperLine = xbPolyvliveaboutHeadsuperLine;
    this.xbPolyvliveaboutIntroduction = xbPolyvliveaboutIntroduction;
    this.xbPolyvliveaboutText = xbPolyvliveaboutText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrowthLiveAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrowthLiveAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; attaching happens afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_growth_live_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrowthLiveAboutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.svIntroduction;
      ScrollView svIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (svIntroduction == null) {
        break missingId;
      }

      id = R.id.tvLiveTitle;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // Found even if the WebView is nested inside svIntroduction, since the lookup goes beneath
      // the root rather than only its direct children.
      id = R.id.wvIntroduction;
      WebView wvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (wvIntroduction == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_headsuper_line;
      View xbPolyvliveaboutHeadsuperLine = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutHeadsuperLine == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_introduction;
      TextView xbPolyvliveaboutIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutIntroduction == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_text;
      TextView xbPolyvliveaboutText = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutText == null) {
        break missingId;
      }

      // Argument order must track the constructor exactly. The three TextView parameters,
      // tvLiveTitle and the two xb_polyvliveabout text views, could be swapped without a compile
      // error.
      return new FragmentGrowthLiveAboutBinding((RelativeLayout) rootView, svIntroduction,
          tvLiveTitle, wvIntroduction, xbPolyvliveaboutHeadsuperLine,
          xbPolyvliveaboutIntroduction, xbPolyvliveaboutText);
    }
    // If only wvIntroduction were absent, id would still hold R.id.wvIntroduction here, and the
    // message would end with its package:id/wvIntroduction resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
