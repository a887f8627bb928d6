/*
 * Holds the include_webview_shareyj layout's LinearLayout root with one Button and three
 * ImageViews, bound once so callers can reach them without their own id lookups. inflate creates
 * the tree and calls bind. bind finds buttonRight_help, imageView_webCollect, imageView_webShare
 * and imageView_webyj in that order, and throws on the first one that is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class IncludeWebviewShareyjBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonRightHelp;

  @NonNull
  public final ImageView imageViewWebCollect;

  @NonNull
  public final ImageView imageViewWebShare;

  @NonNull
  public final ImageView imageViewWebyj;

  public IncludeWebviewShareyjBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRightHelp, @NonNull ImageView imageViewWebCollect,
      @NonNull ImageView imageViewWebShare, @NonNull ImageView imageViewWebyj) {
    this.rootView = rootView;
    this.buttonRightHelp = buttonRightHelp;
    this.imageViewWebCollect = imageViewWebCollect;
    this.imageViewWebShare = imageViewWebShare;
    this.imageViewWebyj = imageViewWebyj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWebviewShareyjBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root carries no container LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWebviewShareyjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached, using parent only for LayoutParams. When attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.include_webview_shareyj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failure here can leave the view already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static IncludeWebviewShareyjBinding bind(@NonNull View rootView) {
    int id;
    // Example: if imageView_webShare is absent, id holds R.id.imageView_webShare at the break.
    // imageView_webyj is never searched, and the exception names imageView_webShare.
    missingId: {
      id = R.id.buttonRight_help;
      Button buttonRightHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonRightHelp == null) {
        break missingId;
      }

      id = R.id.imageView_webCollect;
      ImageView imageViewWebCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWebCollect == null) {
        break missingId;
      }

      id = R.id.imageView_webShare;
      ImageView imageViewWebShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWebShare == null) {
        break missingId;
      }

      id = R.id.imageView_webyj;
      ImageView imageViewWebyj = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWebyj == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. rootView is cast here, so a root that is not
      // a LinearLayout fails at this point.
      return new IncludeWebviewShareyjBinding((LinearLayout) rootView, buttonRightHelp,
          imageViewWebCollect, imageViewWebShare, imageViewWebyj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
