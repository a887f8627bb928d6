/*
 * Binds the report layout, whose root is a RelativeLayout, to typed fields for a title bar, a text
 * input, a page-state view, a submit text and a tag container. inflate creates the tree and hands
 * the root to bind, which resolves each child by id. The binding is built only when all five
 * children resolve; otherwise bind throws, naming the first id it could not find. Fields are final
 * and assigned once, so the binding stays tied to the single tree it was made from.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.LinearLayoutForGridView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;

public final class ActivityXbReportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EduTitleBar reportTitle;

  @NonNull
  public final EditText xbReportEdit;

  @NonNull
  public final PageStateView xbReportPagestateview;

  @NonNull
  public final TextView xbReportSubmit;

  @NonNull
  public final LinearLayoutForGridView xbReportTag;

  public ActivityXbReportBinding(@NonNull RelativeLayout rootView,
      @NonNull EduTitleBar reportTitle, @NonNull EditText xbReportEdit,
      @NonNull PageStateView xbReportPagestateview, @NonNull TextView xbReportSubmit,
      @NonNull LinearLayoutForGridView xbReportTag) {
    this.rootView = rootView;
    this.reportTitle = reportTitle;
    this.xbReportEdit = xbReportEdit;
    this.xbReportPagestateview = xbReportPagestateview;
    this.xbReportSubmit = xbReportSubmit;
    this.xbReportTag = xbReportTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from the inflated view; no new lookup happens
    // here.
    return rootView;
  }

  @NonNull
  public static ActivityXbReportBinding inflate(@NonNull LayoutInflater inflater) {
    // This form is the same as passing a null parent with attachToParent false: the root comes
    // back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. The parent, if present, is used only
    // to create suitable layout params for the root.
    View root = inflater.inflate(R.layout.activity_xb_report, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each id is stored before its lookup, so whichever check breaks out leaves id pointing at the
    // view that was missing.
    missingId: {
      id = R.id.reportTitle;
      EduTitleBar reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // The layout ids here are snake_case while the fields are camelCase. The error message shows
      // the resource name, such as xb_report_edit, not the field name.
      id = R.id.xb_report_edit;
      EditText xbReportEdit = ViewBindings.findChildViewById(rootView, id);
      if (xbReportEdit == null) {
        break missingId;
      }

      id = R.id.xb_report_pagestateview;
      PageStateView xbReportPagestateview = ViewBindings.findChildViewById(rootView, id);
      if (xbReportPagestateview == null) {
        break missingId;
      }

      id = R.id.xb_report_submit;
      TextView xbReportSubmit = ViewBindings.findChildViewById(rootView, id);
      if (xbReportSubmit == null) {
        break missingId;
      }

      id = R.id.xb_report_tag;
      LinearLayoutForGridView xbReportTag = ViewBindings.findChildViewById(rootView, id);
      if (xbReportTag == null) {
        break missingId;
      }

      // The constructor runs only after all five lookups succeed. The cast needs the layout root
      // to be a RelativeLayout.
      return new ActivityXbReportBinding((RelativeLayout) rootView, reportTitle, xbReportEdit,
          xbReportPagestateview, xbReportSubmit, xbReportTag);
    }
    // This is reached only when a lookup returned null. The resource name is built from id as it
    // stood at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
