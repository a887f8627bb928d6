/*
 * Binds the xb_report_tagcell layout, whose FrameLayout root holds one required TextView. inflate
 * creates the tree and passes it to bind, which either returns the binding or throws with the
 * missing id's name.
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

public final class XbReportTagcellBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView xbReportTagtext;

  public XbReportTagcellBinding(@NonNull FrameLayout rootView, @NonNull TextView xbReportTagtext) {
    this.rootView = rootView;
    this.xbReportTagtext = xbReportTagtext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XbReportTagcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XbReportTagcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.xb_report_tagcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbReportTagcellBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only come from xb_report_tagtext being missing, so the
    // message always names that id. The FrameLayout cast runs only after the lookup succeeds.
    missingId: {
      id = R.id.xb_report_tagtext;
      TextView xbReportTagtext = ViewBindings.findChildViewById(rootView, id);
      if (xbReportTagtext == null) {
        break missingId;
      }

      return new XbReportTagcellBinding((FrameLayout) rootView, xbReportTagtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
