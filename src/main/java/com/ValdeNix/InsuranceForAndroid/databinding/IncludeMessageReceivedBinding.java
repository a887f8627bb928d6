/*
 * Binds the include_message_received layout to typed fields for one ImageView and two TextViews
 * under a RelativeLayout root. Both inflate methods end in bind, which looks the three views up in
 * turn. It builds the binding only when all three are found, and otherwise throws a
 * NullPointerException naming the first one that is missing.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class IncludeMessageReceivedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewRecommend;

  @NonNull
  public final TextView textViewRecommendDesc;

  @NonNull
  public final TextView textViewRecommendTitle;

  public IncludeMessageReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewRecommend, @NonNull TextView textViewRecommendDesc,
      @NonNull TextView textViewRecommendTitle) {
    this.rootView = rootView;
    this.imageViewRecommend = imageViewRecommend;
    this.textViewRecommendDesc = textViewRecommendDesc;
    this.textViewRecommendTitle = textViewRecommendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout's own root; parent only supplies layout
    // params. The optional addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessageReceivedBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so that when the labelled block is left, id
      // identifies the view that was not found.
      id = R.id.imageView_recommend;
      ImageView imageViewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecommend == null) {
        break missingId;
      }

      id = R.id.textView_recommend_desc;
      TextView textViewRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommendDesc == null) {
        break missingId;
      }

      id = R.id.textView_recommend_title;
      TextView textViewRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommendTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a RelativeLayout fails
      // this cast with ClassCastException rather than the missing-view error.
      return new IncludeMessageReceivedBinding((RelativeLayout) rootView, imageViewRecommend,
          textViewRecommendDesc, textViewRecommendTitle);
    }
    // For example, with the image and description present but textView_recommend_title absent, id
    // holds the title's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
