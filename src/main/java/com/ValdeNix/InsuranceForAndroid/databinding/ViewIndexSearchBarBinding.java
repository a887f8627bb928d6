/*
 * Gives typed access to the view_index_search_bar layout: a LinearLayout root holding two
 * RelativeLayout containers, three ImageViews and three TextViews. inflate creates the tree and
 * attaches it to the parent only when asked. bind resolves all eight children by id in a fixed
 * order. It either returns a complete holder or throws on the first missing child, so bind never
 * produces a holder with a null field.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewIndexSearchBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitleMessage;

  @NonNull
  public final RelativeLayout rlTitleService;

  @NonNull
  public final ImageView titleMessage;

  @NonNull
  public final ImageView titleMoney;

  @NonNull
  public final TextView titleSearch;

  @NonNull
  public final ImageView titleService;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvServiceNum;

  public ViewIndexSearchBarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTitleMessage, @NonNull RelativeLayout rlTitleService,
      @NonNull ImageView titleMessage, @NonNull ImageView titleMoney,
      @NonNull TextView titleSearch, @NonNull ImageView titleService,
      @NonNull TextView tvMessageNum, @NonNull TextView tvServiceNum) {
    this.rootView = rootView;
    this.rlTitleMessage = rlTitleMessage;
    this.rlTitleService = rlTitleService;
    this.titleMessage = titleMessage;
    this.titleMoney = titleMoney;
    this.titleSearch = titleSearch;
    this.titleService = titleService;
    this.tvMessageNum = tvMessageNum;
    this.tvServiceNum = tvServiceNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind always gets the layout root. The addView below
    // does the attaching, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_index_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexSearchBarBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the code after the labelled block knows which id failed.
    int id;
    // Order matters only for which missing view is reported. If both tvMessageNum and tvServiceNum
    // are absent, the break at tvMessageNum fires first and tvServiceNum is never checked.
    missingId: {
      id = R.id.rlTitleMessage;
      RelativeLayout rlTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleMessage == null) {
        break missingId;
      }

      id = R.id.rlTitleService;
      RelativeLayout rlTitleService = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleService == null) {
        break missingId;
      }

      id = R.id.titleMessage;
      ImageView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.titleMoney;
      ImageView titleMoney = ViewBindings.findChildViewById(rootView, id);
      if (titleMoney == null) {
        break missingId;
      }

      id = R.id.titleSearch;
      TextView titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      id = R.id.titleService;
      ImageView titleService = ViewBindings.findChildViewById(rootView, id);
      if (titleService == null) {
        break missingId;
      }

      id = R.id.tvMessageNum;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tvServiceNum;
      TextView tvServiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed. A root of a
      // different class throws ClassCastException here.
      return new ViewIndexSearchBarBinding((LinearLayout) rootView, rlTitleMessage, rlTitleService,
          titleMessage, titleMoney, titleSearch, titleService, tvMessageNum, tvServiceNum);
    }
    // getResourceName turns the failing id, such as R.id.titleSearch, into its full resource name.
    // That name is added to the message of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
