/*
 * Binds a list item header whose LinearLayout root holds one TextView that is found by id. bind
 * returns the text view together with the root, which fills both rootView and layoutHeader, or
 * throws naming the id when the text view is absent.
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

public final class ListviewItemHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * Same object as rootView, because bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout layoutHeader;

  public ListviewItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull LinearLayout layoutHeader) {
    this.rootView = rootView;
    this.header = header;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only views below the root, so the header layout, being the root itself,
      // cannot be found this way and comes from a cast instead.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root view itself is the header layout.
      LinearLayout layoutHeader = (LinearLayout) rootView;

      // The root is cast to LinearLayout twice; if it is another class, the earlier cast throws
      // before any instance is built.
      return new ListviewItemHeaderBinding((LinearLayout) rootView, header, layoutHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
