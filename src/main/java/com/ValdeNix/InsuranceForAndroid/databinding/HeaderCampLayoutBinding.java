/*
 * Binds the camp header layout, a LinearLayout root with one required LinearLayout child, so
 * callers get both as typed fields.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class HeaderCampLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout vpGroupUp;

  public HeaderCampLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vpGroupUp) {
    this.rootView = rootView;
    this.vpGroupUp = vpGroupUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCampLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCampLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so the root comes back unattached; addView then attaches it
    // only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.header_camp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCampLayoutBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block: the one failed lookup throws
    // directly, naming this id's full resource name.
    int id = R.id.vpGroupUp;
    LinearLayout vpGroupUp = ViewBindings.findChildViewById(rootView, id);
    if (vpGroupUp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a LinearLayout and throws ClassCastException otherwise.
    return new HeaderCampLayoutBinding((LinearLayout) rootView, vpGroupUp);
  }
}
