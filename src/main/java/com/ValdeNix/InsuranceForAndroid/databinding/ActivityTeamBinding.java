/*
 * Collects the views of the team layout into final fields: a pinned-header list, side bar, filter
 * field, containers and text views. Views come either from inflate, which builds the layout and
 * then calls bind, or from bind applied to an existing root. bind checks the nine child views by
 * id in a fixed order and throws at the first miss. An instance obtained this way therefore never
 * has a null field, and getRoot returns the same root that was bound.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.headerlistview.PinnedHeaderListView;
import com.ValdeNix.InsuranceForAndroid.view.headerlistview.SideBar;

public final class ActivityTeamBinding implements ViewBinding {
  /**
   * Root of the team layout. bind casts it to LinearLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PinnedHeaderListView countryLvcountry;

  @NonNull
  public final ImageView customerIv;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final EditText filterEdit;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout relativeContentTitle;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TextView textNotuse;

  /**
   * Takes the nine views as given without validation. bind is what ensures each one was actually
   * found.
   */
  public ActivityTeamBinding(@NonNull LinearLayout rootView,
      @NonNull PinnedHeaderListView countryLvcountry, @NonNull ImageView customerIv,
      @NonNull TextView dialog, @NonNull EditText filterEdit, @NonNull FrameLayout fragment,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout relativeContentTitle,
      @NonNull SideBar sidrbar, @NonNull TextView textNotuse) {
    this.rootView = rootView;
    this.countryLvcountry = countryLvcountry;
    this.customerIv = customerIv;
    this.dialog = dialog;
    this.filterEdit = filterEdit;
    this.fragment = fragment;
    this.llContent = llContent;
    this.relativeContentTitle = relativeContentTitle;
    this.sidrbar = sidrbar;
    this.textNotuse = textNotuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the XML layout params of the root are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent. This keeps
    // bind working on the team layout whether or not it gets attached below.
    View root = inflater.inflate(R.layout.activity_team, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise a
      // NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, which is the missing one when a break occurs.
    int id;
    // Any failed lookup breaks out here, skipping the constructor call. For example, if
    // country_lvcountry through ll_content are found but relative_content_title is not, the
    // message names relative_content_title and no binding is returned.
    missingId: {
      id = R.id.country_lvcountry;
      PinnedHeaderListView countryLvcountry = ViewBindings.findChildViewById(rootView, id);
      if (countryLvcountry == null) {
        break missingId;
      }

      id = R.id.customer_iv;
      ImageView customerIv = ViewBindings.findChildViewById(rootView, id);
      if (customerIv == null) {
        break missingId;
      }

      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      EditText filterEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.relative_content_title;
      RelativeLayout relativeContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeContentTitle == null) {
        break missingId;
      }

      // Looked up by the resource name sidrbar exactly as it is spelled in the layout. Renaming
      // the view there also changes this id and the field name.
      id = R.id.sidrbar;
      SideBar sidrbar = ViewBindings.findChildViewById(rootView, id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.text_notuse;
      TextView textNotuse = ViewBindings.findChildViewById(rootView, id);
      if (textNotuse == null) {
        break missingId;
      }

      // Runs only after all nine lookups have succeeded.
      return new ActivityTeamBinding((LinearLayout) rootView, countryLvcountry, customerIv, dialog,
          filterEdit, fragment, llContent, relativeContentTitle, sidrbar, textNotuse);
    }
    // Converts the id into its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
