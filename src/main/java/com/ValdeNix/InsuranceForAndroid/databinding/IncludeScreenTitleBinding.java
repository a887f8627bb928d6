/*
 * Holds the include_screen_title layout's LinearLayout root together with its screen_logo image
 * and screen_name text, both found once by bind. inflate builds the tree and passes it to bind,
 * which looks up screen_logo and then screen_name, and throws naming the first one it cannot find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class IncludeScreenTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView screenLogo;

  @NonNull
  public final TextView screenName;

  public IncludeScreenTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView screenLogo,
      @NonNull TextView screenName) {
    this.rootView = rootView;
    this.screenLogo = screenLogo;
    this.screenName = screenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeScreenTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeScreenTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching the view. When attachToParent is true, the view is added right
    // after this call, so parent must then be non-null.
    View root = inflater.inflate(R.layout.include_screen_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeScreenTitleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to the id that failed. For example, if
    // screen_logo is missing, the message names screen_logo and screen_name is never looked up.
    missingId: {
      id = R.id.screen_logo;
      ImageView screenLogo = ViewBindings.findChildViewById(rootView, id);
      if (screenLogo == null) {
        break missingId;
      }

      id = R.id.screen_name;
      TextView screenName = ViewBindings.findChildViewById(rootView, id);
      if (screenName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new IncludeScreenTitleBinding((LinearLayout) rootView, screenLogo, screenName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
