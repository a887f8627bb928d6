/*
 * Links the fragment_edu_webview_layout layout to a holder with a progress bar, a page-state view,
 * a RelativeLayout stored as relativeWebView, a FrameLayout for full-screen video and a
 * LinearLayout content area, under a RelativeLayout root. inflate builds the tree detached,
 * optionally attaches it, and always ends in bind. bind resolves the five children in declaration
 * order and builds the holder only when all exist. Otherwise it throws with the first missing ID.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;

public final class FragmentEduWebviewLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar bar;

  /**
   * The field and its ID are both all lower case (pagestateview). The lookup uses
   * R.id.pagestateview, not R.id.pageStateView.
   */
  @NonNull
  public final PageStateView pagestateview;

  @NonNull
  public final RelativeLayout relativeWebView;

  /**
   * Only the FrameLayout type is required here. bind does not check what this container holds.
   */
  @NonNull
  public final FrameLayout videoFullView;

  @NonNull
  public final LinearLayout webContent;

  public FragmentEduWebviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar bar, @NonNull PageStateView pagestateview,
      @NonNull RelativeLayout relativeWebView, @NonNull FrameLayout videoFullView,
      @NonNull LinearLayout webContent) {
    this.rootView = rootView;
    this.bar = bar;
    this.pagestateview = pagestateview;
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
  public static FragmentEduWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edu_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in a row, each updating id first. If bar and pagestateview are found but
    // relative_webView is not, the break leaves id as R.id.relative_webView.
    missingId: {
      id = R.id.bar;
      ProgressBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.pagestateview;
      PageStateView pagestateview = ViewBindings.findChildViewById(rootView, id);
      if (pagestateview == null) {
        break missingId;
      }

      // The resource ID has an underscore (relative_webView) while the field does not. Renaming
      // either side breaks the match.
      id = R.id.relative_webView;
      RelativeLayout relativeWebView = ViewBindings.findChildViewById(rootView, id);
      if (relativeWebView == null) {
        break missingId;
      }

      // Also uses an underscored ID, video_fullView. It must be a FrameLayout, because
      // findChildViewById's result is assigned to that type.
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

      // Built only when all five children exist. The cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentEduWebviewLayoutBinding((RelativeLayout) rootView, bar, pagestateview,
          relativeWebView, videoFullView, webContent);
    }
    // Turns the failed numeric ID into its resource name for the message. This line is reached
    // only through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
