/*
 * Binds a WebView-style page layout and exposes its progress bar, a TextView, a MainTitleBar, a
 * PageStateView, a video container and two content containers as final typed fields. The inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and then
 * call bind. bind resolves seven IDs in declaration order and builds the binding only if all of
 * them resolve. It throws a NullPointerException naming the first unresolved ID.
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

/**
 * Two field names come from IDs written with underscores, relative_webView and video_fullView, so
 * the Java name and the resource name differ, and error messages show the resource form.
 */
public final class FragmentWebviewLayoutBinding implements ViewBinding {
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
  public final FrameLayout videoFullView;

  @NonNull
  public final LinearLayout webContent;

  public FragmentWebviewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar bar,
      @NonNull TextView eduGetFile, @NonNull MainTitleBar maintitlebar,
      @NonNull PageStateView pageStateView, @NonNull RelativeLayout relativeWebView,
      @NonNull FrameLayout videoFullView, @NonNull LinearLayout webContent) {
    this.rootView = rootView;
    this.bar = bar;
    this.eduGetFile = eduGetFile;
    this.maintitlebar = maintitlebar;
    this.pageStateView = pageStateView;
    this.relativeWebView = relativeWebView;
    this.videoFullView = videoFullView;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout root. addView below is the
    // only place it is attached to the parent.
    View root = inflater.inflate(R.layout.fragment_webview_layout, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks sets which name the error shows: bar is tried first and webContent last,
    // so a layout missing both reports bar.
    missingId: {
      id = R.id.bar;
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

      // The ID here is relative_webView, but the result is stored as relativeWebView, so renaming
      // the ID in the layout changes the field name too.
      id = R.id.relative_webView;
      RelativeLayout relativeWebView = ViewBindings.findChildViewById(rootView, id);
      if (relativeWebView == null) {
        break missingId;
      }

      // The same underscore mapping applies here: video_fullView becomes videoFullView.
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

      // All seven references are non-null at this point. The only remaining requirement is that
      // the root casts to RelativeLayout.
      return new FragmentWebviewLayoutBinding((RelativeLayout) rootView, bar, eduGetFile,
          maintitlebar, pageStateView, relativeWebView, videoFullView, webContent);
    }
    // Reached only after a break, so id is the ID whose lookup failed, and getResourceName turns
    // it into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
