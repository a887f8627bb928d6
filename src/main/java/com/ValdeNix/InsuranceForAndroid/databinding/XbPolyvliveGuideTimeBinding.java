/*
 * Wraps the xb_polyvlive_guide_time layout. inflate builds the view tree and bind finds the four
 * countdown TextViews by id. The returned object keeps direct references to them. Both inflate
 * overloads end in bind, so every instance is built the same way and fails the same way: if an id
 * is missing, a NullPointerException names it.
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

public final class XbPolyvliveGuideTimeBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countdownD;

  @NonNull
  public final TextView countdownH;

  @NonNull
  public final TextView countdownM;

  @NonNull
  public final TextView countdownS;

  public XbPolyvliveGuideTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countdownD, @NonNull TextView countdownH, @NonNull TextView countdownM,
      @NonNull TextView countdownS) {
    this.rootView = rootView;
    this.countdownD = countdownD;
    this.countdownH = countdownH;
    this.countdownM = countdownM;
    this.countdownS = countdownS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XbPolyvliveGuideTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XbPolyvliveGuideTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without
    // attaching. Attaching is done by addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.xb_polyvlive_guide_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbPolyvliveGuideTimeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it holds the first one not found. For example,
    // if countdown_h is absent, the checks stop there and the message names countdown_h, not
    // countdown_m or countdown_s.
    missingId: {
      id = R.id.countdown_d;
      TextView countdownD = ViewBindings.findChildViewById(rootView, id);
      if (countdownD == null) {
        break missingId;
      }

      id = R.id.countdown_h;
      TextView countdownH = ViewBindings.findChildViewById(rootView, id);
      if (countdownH == null) {
        break missingId;
      }

      id = R.id.countdown_m;
      TextView countdownM = ViewBindings.findChildViewById(rootView, id);
      if (countdownM == null) {
        break missingId;
      }

      id = R.id.countdown_s;
      TextView countdownS = ViewBindings.findChildViewById(rootView, id);
      if (countdownS == null) {
        break missingId;
      }

      return new XbPolyvliveGuideTimeBinding((LinearLayout) rootView, countdownD, countdownH,
          countdownM, countdownS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
