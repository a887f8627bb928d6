/*
 * Wraps the item_my_message_info_ layout's checkbox and two text views for direct access. inflate
 * produces the hierarchy and hands it to bind, which looks up the three children by ID and
 * constructs the holder only when none is missing.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemMyMessageInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxDelete;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final TextView time2;

  public ItemMyMessageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxDelete, @NonNull TextView infoTxt, @NonNull TextView time2) {
    this.rootView = rootView;
    this.checkBoxDelete = checkBoxDelete;
    this.infoTxt = infoTxt;
    this.time2 = time2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching leaves the decision to attachToParent; parent must be non-null
    // when that flag is true.
    View root = inflater.inflate(R.layout.item_my_message_info_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is checkBox_delete, info_txt, time_2; id keeps the one that failed so the
    // message below can name it.
    missingId: {
      id = R.id.checkBox_delete;
      CheckBox checkBoxDelete = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDelete == null) {
        break missingId;
      }

      id = R.id.info_txt;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.time_2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, the type getRoot returns.
      return new ItemMyMessageInfoBinding((LinearLayout) rootView, checkBoxDelete, infoTxt, time2);
    }
    // Throws instead of returning null, so callers receive either a fully bound holder or an
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
