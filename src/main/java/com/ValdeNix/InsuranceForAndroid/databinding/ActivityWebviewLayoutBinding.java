/*
 * Binds the webview layout: a RelativeLayout root with a ProgressBar, two TextViews, a
 * MainTitleBar, a PageStateView, a RelativeLayout named relativeWebView, a FrameLayout named
 * videoFullView and a LinearLayout named webContent. inflate builds
 * R.layout.activity_webview_layout and hands its root to bind. bind finds the eight children by ID
 * in a fixed order, reports the first one missing, and otherwise builds an instance whose final
 * fields are never reassigned.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;

public final class ActivityWebviewLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar bar;

  @NonNull
  public final TextView eduGetFile;

  @NonNull
  public final MainTitleBar maintitlebar;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RelativeLayout relativeWebView;

  @NonNull
  public final TextView tvTestBtn;

  @NonNull
  public final FrameLayout videoFullView;

  @NonNull
  public final LinearLayout webContent;

  /**
   * Stores the references without checking them. bind is the path that guarantees they are
   * non-null and belong to one tree.
   */
  public ActivityWebviewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar bar,
      @NonNull TextView eduGetFile, @NonNull MainTitleBar maintitlebar,
      @NonNull PageStateView pageStateView, @NonNull RelativeLayout relativeWebView,
      @NonNull TextView tvTestBtn, @NonNull FrameLayout videoFullView,
      @NonNull LinearLayout webContent) {
    this.rootView = rootView;
    this.bar = bar;
    this.eduGetFile = eduGetFile;
    this.maintitlebar = maintitlebar;
    this.pageStateView = pageStateView;
    this.relativeWebView = relativeWebView;
    this.tvTestBtn = tvTestBtn;
    this.videoFullView = videoFullView;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the same object, since the field is final.
    return rootView;
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create fitting layout params, and attaching is a separate step. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind comes after the attach, so the view may already be inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on the error path it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.bar;
      // The generic lookup assigns straight to ProgressBar. A view with this ID of another class
      // throws ClassCastException instead of reaching the missing-ID message.
      ProgressBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.eduGetFile;
      TextView eduGetFile = ViewBindings.findChildViewById(rootView, id);
      if (eduGetFile == null) {
        break missingId;
      }

      id = R.id.maintitlebar;
      MainTitleBar maintitlebar = ViewBindings.findChildViewById(rootView, id);
      if (maintitlebar == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      // The resource ID keeps its underscore, relative_webView, while the field is
      // relativeWebView. The same mapping turns video_fullView into videoFullView below.
      id = R.id.relative_webView;
      RelativeLayout relativeWebView = ViewBindings.findChildViewById(rootView, id);
      if (relativeWebView == null) {
        break missingId;
      }

      id = R.id.tvTestBtn;
      TextView tvTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTestBtn == null) {
        break missingId;
      }

      id = R.id.video_fullView;
      FrameLayout videoFullView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullView == null) {
        break missingId;
      }

      id = R.id.webContent;
      LinearLayout webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. The arguments must follow the constructor's
      // parameter order, and several share a type, so a swap would compile unnoticed.
      return new ActivityWebviewLayoutBinding((RelativeLayout) rootView, bar, eduGetFile,
          maintitlebar, pageStateView, relativeWebView, tvTestBtn, videoFullView, webContent);
    }
    // Reached only through a break; getResourceName gives the full resource name of the missing ID
    // for the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
