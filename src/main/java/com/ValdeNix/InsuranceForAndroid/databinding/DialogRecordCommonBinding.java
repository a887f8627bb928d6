/*
 * Binds the dialog_record_common layout: a RelativeLayout root with five TextViews and a
 * LinearLayout named llContent. The inflate overloads create the tree and hand it to bind, and
 * bind can also be called on a root inflated elsewhere. bind resolves the six ids in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The constructor stores the
 * results as final fields, so the references stay fixed for the binding's lifetime.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogRecordCommonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonNO;

  @NonNull
  public final TextView buttonSetting;

  @NonNull
  public final TextView hintDialog;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the views as given with no null checks. bind is what ensures every argument exists.
   */
  public DialogRecordCommonBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonNO,
      @NonNull TextView buttonSetting, @NonNull TextView hintDialog,
      @NonNull LinearLayout llContent, @NonNull TextView textViewTitle,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.buttonNO = buttonNO;
    this.buttonSetting = buttonSetting;
    this.hintDialog = hintDialog;
    this.llContent = llContent;
    this.textViewTitle = textViewTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: the parent only shapes the layout params, and the addView
    // below performs the attachment when requested.
    View root = inflater.inflate(R.layout.dialog_record_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Order of lookups: buttonNO, buttonSetting, hintDialog, llContent, textViewTitle,
      // tvContent. If buttonSetting and tvContent are both missing, buttonSetting is the one
      // reported.
      id = R.id.buttonNO;
      TextView buttonNO = ViewBindings.findChildViewById(rootView, id);
      if (buttonNO == null) {
        break missingId;
      }

      id = R.id.buttonSetting;
      TextView buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.hintDialog;
      TextView hintDialog = ViewBindings.findChildViewById(rootView, id);
      if (hintDialog == null) {
        break missingId;
      }

      id = R.id.llContent;
      // The generic lookup is cast to LinearLayout here, so a view of another class with this id
      // throws ClassCastException instead of taking the missing-view path.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView must actually be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new DialogRecordCommonBinding((RelativeLayout) rootView, buttonNO, buttonSetting,
          hintDialog, llContent, textViewTitle, tvContent);
    }
    // Converts the numeric id into a package:type/name string, for example one ending in
    // id/llContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
