/*
 * Binds the item_camp_index layout, a LinearLayout root containing a header RelativeLayout, two
 * TextViews and a content LinearLayout. inflate builds the tree and hands it to bind. bind looks
 * up the four children in order and returns a binding only when all are present.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemCampIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemHeader;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTitleRight;

  @NonNull
  public final LinearLayout llRVContent;

  public ItemCampIndexBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemHeader, @NonNull TextView itemTitle,
      @NonNull TextView itemTitleRight, @NonNull LinearLayout llRVContent) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.itemTitle = itemTitle;
    this.itemTitleRight = itemTitleRight;
    this.llRVContent = llRVContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent triggers addView on parent, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_camp_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id first, and breaking out jumps past the return to the error path with that
    // id.
    missingId: {
      id = R.id.itemHeader;
      RelativeLayout itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemTitleRight;
      TextView itemTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleRight == null) {
        break missingId;
      }

      id = R.id.llRVContent;
      LinearLayout llRVContent = ViewBindings.findChildViewById(rootView, id);
      if (llRVContent == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the root cast assumes the layout's root is a
      // LinearLayout.
      return new ItemCampIndexBinding((LinearLayout) rootView, itemHeader, itemTitle,
          itemTitleRight, llRVContent);
    }
    // The resource name, such as one ending in id/itemHeader, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
