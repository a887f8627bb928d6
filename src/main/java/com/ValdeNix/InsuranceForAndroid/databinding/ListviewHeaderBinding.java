/*
 * Binds the list header layout: inflate creates the view tree, and bind finds six children by id
 * beneath the LinearLayout root in a fixed order, building an instance only if all six exist. On
 * the first failed lookup it stops, turns the remembered id into its resource name, and throws a
 * NullPointerException carrying that name. The fields then hold fixed references to those views,
 * and getRoot returns the root so it can be placed in a container.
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
import com.ValdeNix.InsuranceForAndroid.view.ProgressBarItem;

public final class ListviewHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * lastRefreshTime and refreshStatusTextview are both TextViews; only their ids tell them apart
   * in bind.
   */
  @NonNull
  public final TextView lastRefreshTime;

  @NonNull
  public final ImageView listviewHeaderArrow;

  /**
   * listviewHeaderContent is a RelativeLayout and listviewHeaderText is a LinearLayout; each must
   * have that class in the layout, or its typed lookup fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout listviewHeaderContent;

  @NonNull
  public final ProgressBarItem listviewHeaderProgressbar;

  @NonNull
  public final LinearLayout listviewHeaderText;

  @NonNull
  public final TextView refreshStatusTextview;

  /**
   * Assigns each view without validation; the parameters follow the same order in which bind looks
   * the views up, with the root first.
   */
  public ListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastRefreshTime, @NonNull ImageView listviewHeaderArrow,
      @NonNull RelativeLayout listviewHeaderContent,
      @NonNull ProgressBarItem listviewHeaderProgressbar,
      @NonNull LinearLayout listviewHeaderText, @NonNull TextView refreshStatusTextview) {
    this.rootView = rootView;
    this.lastRefreshTime = lastRefreshTime;
    this.listviewHeaderArrow = listviewHeaderArrow;
    this.listviewHeaderContent = listviewHeaderContent;
    this.listviewHeaderProgressbar = listviewHeaderProgressbar;
    this.listviewHeaderText = listviewHeaderText;
    this.refreshStatusTextview = refreshStatusTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build layout parameters against, so the root's own
    // layout attributes are dropped until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.last_refresh_time;
      TextView lastRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (lastRefreshTime == null) {
        break missingId;
      }

      id = R.id.listview_header_arrow;
      ImageView listviewHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (listviewHeaderArrow == null) {
        break missingId;
      }

      id = R.id.listview_header_content;
      RelativeLayout listviewHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (listviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.listview_header_progressbar;
      ProgressBarItem listviewHeaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (listviewHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.listview_header_text;
      LinearLayout listviewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (listviewHeaderText == null) {
        break missingId;
      }

      id = R.id.refresh_status_textview;
      TextView refreshStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (refreshStatusTextview == null) {
        break missingId;
      }

      // Every lookup before this returned non-null, so all six references passed to the
      // constructor are real views; only the cast to LinearLayout can still fail here.
      return new ListviewHeaderBinding((LinearLayout) rootView, lastRefreshTime,
          listviewHeaderArrow, listviewHeaderContent, listviewHeaderProgressbar,
          listviewHeaderText, refreshStatusTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
