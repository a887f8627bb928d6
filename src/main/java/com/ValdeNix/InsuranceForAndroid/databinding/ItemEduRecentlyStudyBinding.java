/*
 * Holds typed references to the views of the item_edu_recently_study layout, whose RelativeLayout
 * root carries price, time and title TextViews, two ImageViews and a nested RelativeLayout. Both
 * inflate overloads build the layout and pass its root to bind. bind looks up each child by id and
 * either returns a filled holder or throws, naming the first id it could not find. The fields are
 * final, so the holder never changes after construction; callers read them to fill in one row.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemEduRecentlyStudyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemRecentlyVideoNowPrice;

  @NonNull
  public final ImageView itemRecentlyVideoPic;

  @NonNull
  public final TextView itemRecentlyVideoPrice;

  @NonNull
  public final ImageView itemRecentlyVideoState;

  @NonNull
  public final TextView itemRecentlyVideoTime;

  @NonNull
  public final TextView itemRecentlyVideoTitle;

  @NonNull
  public final RelativeLayout relativeCommonCell;

  /**
   * This view is not found by a lookup: bind casts the root itself into this field, so it is
   * always the same view as rootView.
   */
  @NonNull
  public final RelativeLayout relativeContent;

  public ItemEduRecentlyStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemRecentlyVideoNowPrice, @NonNull ImageView itemRecentlyVideoPic,
      @NonNull TextView itemRecentlyVideoPrice, @NonNull ImageView itemRecentlyVideoState,
      @NonNull TextView itemRecentlyVideoTime, @NonNull TextView itemRecentlyVideoTitle,
      @NonNull RelativeLayout relativeCommonCell, @NonNull RelativeLayout relativeContent) {
    this.rootView = rootView;
    this.itemRecentlyVideoNowPrice = itemRecentlyVideoNowPrice;
    this.itemRecentlyVideoPic = itemRecentlyVideoPic;
    this.itemRecentlyVideoPrice = itemRecentlyVideoPrice;
    this.itemRecentlyVideoState = itemRecentlyVideoState;
    this.itemRecentlyVideoTime = itemRecentlyVideoTime;
    this.itemRecentlyVideoTitle = itemRecentlyVideoTitle;
    this.relativeCommonCell = relativeCommonCell;
    this.relativeContent = relativeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduRecentlyStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduRecentlyStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against that container. Passing
    // false makes inflate return the layout's own root rather than parent, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_edu_recently_study, parent, false);
    // parent is dereferenced here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduRecentlyStudyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    // id always holds the last id tried, so when several views are missing the message names the
    // first one in lookup order. For example, if both itemRecentlyVideoPic and
    // itemRecentlyVideoTime are absent, the break happens at the picture, and its name is the one
    // reported.
    missingId: {
      id = R.id.itemRecentlyVideoNowPrice;
      TextView itemRecentlyVideoNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentlyVideoNowPrice == null) {
        break missingId;
      }

      id = R.id.itemRecentlyVideoPic;
      ImageView itemRecentlyVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentlyVideoPic == null) {
        break missingId;
      }

      id = R.id.itemRecentlyVideoPrice;
      TextView itemRecentlyVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentlyVideoPrice == null) {
        break missingId;
      }

      id = R.id.itemRecentlyVideoState;
      ImageView itemRecentlyVideoState = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentlyVideoState == null) {
        break missingId;
      }

      id = R.id.itemRecentlyVideoTime;
      TextView itemRecentlyVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentlyVideoTime == null) {
        break missingId;
      }

      id = R.id.itemRecentlyVideoTitle;
      TextView itemRecentlyVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentlyVideoTitle == null) {
        break missingId;
      }

      id = R.id.relativeCommonCell;
      RelativeLayout relativeCommonCell = ViewBindings.findChildViewById(rootView, id);
      if (relativeCommonCell == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the view whose id sits on the root is
      // taken by cast. If the root is not a RelativeLayout, this line throws ClassCastException
      // instead of the missing-view exception.
      RelativeLayout relativeContent = (RelativeLayout) rootView;

      return new ItemEduRecentlyStudyBinding((RelativeLayout) rootView, itemRecentlyVideoNowPrice,
          itemRecentlyVideoPic, itemRecentlyVideoPrice, itemRecentlyVideoState,
          itemRecentlyVideoTime, itemRecentlyVideoTitle, relativeCommonCell, relativeContent);
    }
    // This is reached only after a lookup returned null; getResourceName turns the numeric id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
