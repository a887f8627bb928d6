/*
 * Gives typed access to every id-bearing view of the sort-list screen layout, whose root is a
 * LinearLayout. Callers use inflate to create the view tree, or bind to wrap one that already
 * exists. Both end in bind, which resolves every field by id in a fixed order and passes them to
 * the constructor, so a finished binding never has a null field.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityListviewSortMainBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a root of a different
   * type fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button certified;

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
  public final LinearLayout linearTeambt;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout relativeContentTitle;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final Button uncertified;

  @NonNull
  public final View viewTab1;

  @NonNull
  public final View viewTab2;

  public ActivityListviewSortMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button certified, @NonNull PinnedHeaderListView countryLvcountry,
      @NonNull ImageView customerIv, @NonNull TextView dialog, @NonNull EditText filterEdit,
      @NonNull FrameLayout fragment, @NonNull LinearLayout linearTeambt,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout relativeContentTitle, @NonNull SideBar sidrbar,
      @NonNull Button uncertified, @NonNull View viewTab1, @NonNull View viewTab2) {
    this.rootView = rootView;
    this.certified = certified;
    this.countryLvcountry = countryLvcountry;
    this.customerIv = customerIv;
    this.dialog = dialog;
    this.filterEdit = filterEdit;
    this.fragment = fragment;
    this.linearTeambt = linearTeambt;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.relativeContentTitle = relativeContentTitle;
    this.sidrbar = sidrbar;
    this.uncertified = uncertified;
    this.viewTab1 = viewTab1;
    this.viewTab2 = viewTab2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListviewSortMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller adds it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListviewSortMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving attachment to the check below; with attachToParent true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_listview_sort_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root either way, so the lookups do not depend on whether it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityListviewSortMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id in id before searching and leaves the labeled block on the first
    // null, so the exception after it names the earliest missing view in this order, not all of
    // them.
    missingId: {
      id = R.id.certified;
      // The generic return type is assigned to Button here, so a view with this id of another
      // class throws ClassCastException instead of yielding null.
      Button certified = ViewBindings.findChildViewById(rootView, id);
      if (certified == null) {
        break missingId;
      }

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

      id = R.id.linear_teambt;
      LinearLayout linearTeambt = ViewBindings.findChildViewById(rootView, id);
      if (linearTeambt == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.relative_content_title;
      RelativeLayout relativeContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeContentTitle == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = ViewBindings.findChildViewById(rootView, id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.uncertified;
      Button uncertified = ViewBindings.findChildViewById(rootView, id);
      if (uncertified == null) {
        break missingId;
      }

      id = R.id.view_tab1;
      View viewTab1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab1 == null) {
        break missingId;
      }

      id = R.id.view_tab2;
      View viewTab2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab2 == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeed; the cast is the last check and requires
      // the root passed in to be a LinearLayout.
      return new ActivityListviewSortMainBinding((LinearLayout) rootView, certified,
          countryLvcountry, customerIv, dialog, filterEdit, fragment, linearTeambt, llLeft,
          llRight, relativeContentTitle, sidrbar, uncertified, viewTab1, viewTab2);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing
    // filter_edit yields a message ending in id/filter_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
