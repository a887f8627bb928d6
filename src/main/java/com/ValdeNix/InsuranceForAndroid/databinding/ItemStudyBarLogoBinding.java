/*
 * Keeps references to the four required children of the item_study_bar_logo layout under its
 * RelativeLayout root. inflate produces the tree and passes it to bind, which searches for each
 * child in turn. It builds the instance only when all four are present, so none of the final
 * fields is ever null in a returned binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemStudyBarLogoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconLabel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvLogo;

  public ItemStudyBarLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIconLabel, @NonNull ImageView ivLogo, @NonNull LinearLayout llContent,
      @NonNull TextView tvLogo) {
    this.rootView = rootView;
    this.ivIconLabel = ivIconLabel;
    this.ivLogo = ivLogo;
    this.llContent = llContent;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyBarLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent and no attachment; the inflater then does not apply the root's layout
    // parameters from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyBarLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_bar_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyBarLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivIconLabel is looked up by a camel-case id while the other three use underscore ids, so
      // renaming an id in the layout means changing the matching constant here.
      id = R.id.ivIconLabel;
      ImageView ivIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLabel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      return new ItemStudyBarLogoBinding((RelativeLayout) rootView, ivIconLabel, ivLogo, llContent,
          tvLogo);
    }
    // Turns the numeric id of the first missing child into its resource name, so the exception
    // text shows a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
