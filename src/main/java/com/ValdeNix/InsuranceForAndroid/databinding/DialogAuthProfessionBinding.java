/*
 * View binding of layout dialog_auth_profession (generated form: inflate, bind by id, root LinearLayout).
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

/**
 * Wraps the dialog_auth_profession layout: a LinearLayout root and four TextViews, each looked up
 * once in bind and then kept in a final field.
 */
public final class DialogAuthProfessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddValdeNix;

  @NonNull
  public final TextView tvHasProfession;

  @NonNull
  public final TextView tvNotProfession;

  @NonNull
  public final TextView tvSetting;

  private DialogAuthProfessionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddValdeNix, @NonNull TextView tvHasProfession, @NonNull TextView tvNotProfession, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.tvAddValdeNix = tvAddValdeNix;
    this.tvHasProfession = tvHasProfession;
    this.tvNotProfession = tvNotProfession;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself; the root's layout_ size attributes are dropped because there is no parent
    // to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says: inflating straight into parent would
    // return parent instead of the layout root, and bind needs the root. addView then attaches it
    // when asked.
    View root = inflater.inflate(R.layout.dialog_auth_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthProfessionBinding bind(@NonNull View rootView) {
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding that view's id. Order decides the message: with tvHasProfession and tvSetting both
    // missing, the exception reports tvHasProfession, because it is checked first and the search
    // stops there.
    int id;
    missingId: {
      id = R.id.tvAddValdeNix;
      TextView tvAddValdeNix = ViewBindings.findChildViewById(rootView, id);
      if (tvAddValdeNix == null) {
        break missingId;
      }

      id = R.id.tvHasProfession;
      TextView tvHasProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvHasProfession == null) {
        break missingId;
      }

      id = R.id.tvNotProfession;
      TextView tvNotProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvNotProfession == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Arguments match constructor parameters by position only; all four are TextViews, so
      // swapping two would still compile but would wire the wrong views to the fields.
      return new DialogAuthProfessionBinding((LinearLayout) rootView, tvAddValdeNix, tvHasProfession, tvNotProfession, tvSetting);
    }
    // Only reachable through a break, so id is always one of the four ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
