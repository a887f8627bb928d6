/*
 * Holds the views of the dialog_screen_shot_kf layout: a LinearLayout root, two TextViews and an
 * ImageView. The inflate overloads produce the tree and pass it to bind. bind looks up
 * screenshotFeedback, screenshotShare and screenshotSmallImage in that order, builds the instance
 * only when all three exist, and otherwise throws.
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

public final class DialogScreenShotKfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView screenshotFeedback;

  @NonNull
  public final TextView screenshotShare;

  @NonNull
  public final ImageView screenshotSmallImage;

  public DialogScreenShotKfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView screenshotFeedback, @NonNull TextView screenshotShare,
      @NonNull ImageView screenshotSmallImage) {
    this.rootView = rootView;
    this.screenshotFeedback = screenshotFeedback;
    this.screenshotShare = screenshotShare;
    this.screenshotSmallImage = screenshotSmallImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScreenShotKfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenShotKfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_screen_shot_kf, parent, false);
    // Attaching happens here, after inflation, so the returned binding still wraps the inflated
    // root rather than the parent. A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScreenShotKfBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches only beneath rootView, so the root itself never
    // matches. A rootView that is not a ViewGroup fails on the first id, screenshotFeedback.
    missingId: {
      id = R.id.screenshotFeedback;
      TextView screenshotFeedback = ViewBindings.findChildViewById(rootView, id);
      if (screenshotFeedback == null) {
        break missingId;
      }

      id = R.id.screenshotShare;
      TextView screenshotShare = ViewBindings.findChildViewById(rootView, id);
      if (screenshotShare == null) {
        break missingId;
      }

      id = R.id.screenshotSmallImage;
      ImageView screenshotSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (screenshotSmallImage == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new DialogScreenShotKfBinding((LinearLayout) rootView, screenshotFeedback,
          screenshotShare, screenshotSmallImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
