/*
 * Binds the include_insurance_num layout to typed fields for one plain View and four TextViews
 * under a LinearLayout root. Both inflate paths end in bind, which checks the five ids in a fixed
 * order and constructs the binding only if every one is found. The first absent view ends the
 * search with a NullPointerException carrying that view's resource name.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class IncludeInsuranceNumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a plain View, so callers need a cast before using any subclass-specific methods.
   */
  @NonNull
  public final View ImageView002;

  @NonNull
  public final TextView TextView001;

  @NonNull
  public final TextView finishBtStatus;

  @NonNull
  public final TextView textViewInsuranceNum;

  @NonNull
  public final TextView tvCopyIcon;

  public IncludeInsuranceNumBinding(@NonNull LinearLayout rootView,
      @NonNull View ImageView002, @NonNull TextView TextView001,
      @NonNull TextView finishBtStatus, @NonNull TextView textViewInsuranceNum,
      @NonNull TextView tvCopyIcon) {
    this.rootView = rootView;
    this.ImageView002 = ImageView002;
    this.TextView001 = TextView001;
    this.finishBtStatus = finishBtStatus;
    this.textViewInsuranceNum = textViewInsuranceNum;
    this.tvCopyIcon = tvCopyIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInsuranceNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInsuranceNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The tree stays detached until the optional
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_insurance_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInsuranceNumBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which view is reported. If both ImageView002 and tv_copy_icon were
      // missing, only ImageView002 would be named, because the search stops there.
      id = R.id.ImageView002;
      View ImageView002 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView002 == null) {
        break missingId;
      }

      id = R.id.TextView001;
      TextView TextView001 = ViewBindings.findChildViewById(rootView, id);
      if (TextView001 == null) {
        break missingId;
      }

      id = R.id.finish_bt_status;
      TextView finishBtStatus = ViewBindings.findChildViewById(rootView, id);
      if (finishBtStatus == null) {
        break missingId;
      }

      id = R.id.textView_insurance_num;
      TextView textViewInsuranceNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsuranceNum == null) {
        break missingId;
      }

      id = R.id.tv_copy_icon;
      TextView tvCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyIcon == null) {
        break missingId;
      }

      // Reached only when all five views are present. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new IncludeInsuranceNumBinding((LinearLayout) rootView, ImageView002, TextView001,
          finishBtStatus, textViewInsuranceNum, tvCopyIcon);
    }
    // id still holds the id of the lookup that returned null, so it resolves to that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
