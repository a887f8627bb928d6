/*
 * Binds the dialog_adddatong layout, a FrameLayout root with one required TextView child, and
 * refuses to build unless that child is found.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogAdddatongBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView adddatongFillinfo;

  public DialogAdddatongBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adddatongFillinfo) {
    this.rootView = rootView;
    this.adddatongFillinfo = adddatongFillinfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdddatongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdddatongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, is returned; attaching is done by addView
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_adddatong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdddatongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup, so any failure always reports R.id.adddatong_fillinfo.
      id = R.id.adddatong_fillinfo;
      TextView adddatongFillinfo = ViewBindings.findChildViewById(rootView, id);
      if (adddatongFillinfo == null) {
        break missingId;
      }

      return new DialogAdddatongBinding((FrameLayout) rootView, adddatongFillinfo);
    }
    // The id is turned into its resource name so the exception names the missing view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
