/*
 * Binds the activity_comingbirth layout to typed fields: inflate builds the view tree, bind finds
 * eight children by id under a LinearLayout root, and the constructor stores them. The include_top
 * child is wrapped in its own TitleLayoutBinding, so its views are reached through includeTop
 * rather than directly.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.XListView;

public final class ActivityComingbirthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageNetError;

  /**
   * A nested binding, not a view: bind creates it from the included layout's root, and its own
   * fields hold that layout's views.
   */
  @NonNull
  public final TitleLayoutBinding includeTop;

  @NonNull
  public final LinearLayout linearTeambt;

  @NonNull
  public final Button myCustomBt;

  @NonNull
  public final Button myTeamBt;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewTab1;

  @NonNull
  public final View viewTab2;

  @NonNull
  public final XListView xListView;

  public ActivityComingbirthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNetError, @NonNull TitleLayoutBinding includeTop,
      @NonNull LinearLayout linearTeambt, @NonNull Button myCustomBt, @NonNull Button myTeamBt,
      @NonNull View viewTab1, @NonNull View viewTab2, @NonNull XListView xListView) {
    this.rootView = rootView;
    this.imageNetError = imageNetError;
    this.includeTop = includeTop;
    this.linearTeambt = linearTeambt;
    this.myCustomBt = myCustomBt;
    this.myTeamBt = myTeamBt;
    this.viewTab1 = viewTab1;
    this.viewTab2 = viewTab2;
    this.xListView = xListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComingbirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComingbirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params, and attaching
    // happens below so bind gets the LinearLayout root. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_comingbirth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComingbirthBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    missingId: {
      id = R.id.image_net_error;
      ImageView imageNetError = ViewBindings.findChildViewById(rootView, id);
      if (imageNetError == null) {
        break missingId;
      }

      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // Runs only once the included root is known non-null; the nested object, not the raw include
      // view, is what the constructor stores.
      TitleLayoutBinding binding_includeTop = TitleLayoutBinding.bind(includeTop);

      id = R.id.linear_teambt;
      LinearLayout linearTeambt = ViewBindings.findChildViewById(rootView, id);
      if (linearTeambt == null) {
        break missingId;
      }

      id = R.id.my_custom_bt;
      Button myCustomBt = ViewBindings.findChildViewById(rootView, id);
      if (myCustomBt == null) {
        break missingId;
      }

      id = R.id.my_team_bt;
      Button myTeamBt = ViewBindings.findChildViewById(rootView, id);
      if (myTeamBt == null) {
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

      id = R.id.xListView;
      XListView xListView = ViewBindings.findChildViewById(rootView, id);
      if (xListView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all lookups have succeeded.
      return new ActivityComingbirthBinding((LinearLayout) rootView, imageNetError,
          binding_includeTop, linearTeambt, myCustomBt, myTeamBt, viewTab1, viewTab2, xListView);
    }
    // Example: if my_team_bt is missing, the four lookups before it pass, id stays
    // R.id.my_team_bt, and its resource name is appended to the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
