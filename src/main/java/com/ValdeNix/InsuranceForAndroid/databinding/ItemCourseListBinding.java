/*
 * Gives typed access to the views of the item_course_list layout: a RelativeLayout root with text,
 * images, a StarView, a nested LinearLayout and RelativeLayout, and a RecyclerView. inflate builds
 * the tree, optionally attaches it to a parent and passes the root to bind. bind looks up eleven
 * children by id in a fixed order and takes relativeContent from the root itself. It returns a
 * holder only when every lookup succeeds, and otherwise throws with the resource name of the first
 * missing id. The root is exposed both as rootView and as relativeContent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.eduview.StarView;

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemCommonVideoCount;

  @NonNull
  public final TextView itemCommonVideoNowPrice;

  @NonNull
  public final ImageView itemCommonVideoPic;

  @NonNull
  public final TextView itemCommonVideoPrice;

  /**
   * StarView is a project view class. Its lookup casts the found view to it, so a view of another
   * type with this id throws ClassCastException.
   */
  @NonNull
  public final StarView itemCommonVideoStar;

  @NonNull
  public final ImageView itemCommonVideoState;

  @NonNull
  public final TextView itemCommonVideoTime;

  @NonNull
  public final TextView itemCommonVideoTitle;

  @NonNull
  public final LinearLayout llStartLayout;

  @NonNull
  public final RelativeLayout relativeCommonCell;

  /**
   * This field is the same object as rootView, because bind assigns it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final RelativeLayout relativeContent;

  /**
   * This field holds the nested RecyclerView. It is found like the other children and must be
   * present for bind to succeed.
   */
  @NonNull
  public final RecyclerView rvSecTag;

  /**
   * The constructor only stores the references. The check that all twelve views are present
   * happens in bind, so a direct caller must provide them.
   */
  public ItemCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemCommonVideoCount, @NonNull TextView itemCommonVideoNowPrice,
      @NonNull ImageView itemCommonVideoPic, @NonNull TextView itemCommonVideoPrice,
      @NonNull StarView itemCommonVideoStar, @NonNull ImageView itemCommonVideoState,
      @NonNull TextView itemCommonVideoTime, @NonNull TextView itemCommonVideoTitle,
      @NonNull LinearLayout llStartLayout, @NonNull RelativeLayout relativeCommonCell,
      @NonNull RelativeLayout relativeContent, @NonNull RecyclerView rvSecTag) {
    this.rootView = rootView;
    this.itemCommonVideoCount = itemCommonVideoCount;
    this.itemCommonVideoNowPrice = itemCommonVideoNowPrice;
    this.itemCommonVideoPic = itemCommonVideoPic;
    this.itemCommonVideoPrice = itemCommonVideoPrice;
    this.itemCommonVideoStar = itemCommonVideoStar;
    this.itemCommonVideoState = itemCommonVideoState;
    this.itemCommonVideoTime = itemCommonVideoTime;
    this.itemCommonVideoTitle = itemCommonVideoTitle;
    this.llStartLayout = llStartLayout;
    this.relativeCommonCell = relativeCommonCell;
    this.relativeContent = relativeContent;
    this.rvSecTag = rvSecTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and receives no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the LayoutParams without attaching. addView then attaches the root only on
    // request, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The checks stop at the first null, so if both itemCommonVideoPic and rvSecTag are missing,
    // only itemCommonVideoPic is reported. Views found before the failure are discarded.
    missingId: {
      id = R.id.itemCommonVideoCount;
      TextView itemCommonVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonVideoCount == null) {
        break missingId;
      }

      id = R.id.itemCommonVideoNowPrice;
      TextView itemCommonVideoNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonVideoNowPrice == null) {
        break missingId;
      }

      id = R.id.itemCommonVideoPic;
      ImageView itemCommonVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonVideoPic == null) {
        break missingId;
      }

      id = R.id.itemCommonVideoPrice;
      TextView itemCommonVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonVideoPrice == null) {
        break missingId;
      }

      id = R.id.itemCommonVideoStar;
      StarView itemCommonVideoStar = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonVideoStar == null) {
        break missingId;
      }

      id = R.id.itemCommonVideoState;
      ImageView itemCommonVideoState = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonVideoState == null) {
        break missingId;
      }

      id = R.id.itemCommonVideoTime;
      TextView itemCommonVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonVideoTime == null) {
        break missingId;
      }

      id = R.id.itemCommonVideoTitle;
      TextView itemCommonVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonVideoTitle == null) {
        break missingId;
      }

      id = R.id.llStartLayout;
      LinearLayout llStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStartLayout == null) {
        break missingId;
      }

      id = R.id.relativeCommonCell;
      RelativeLayout relativeCommonCell = ViewBindings.findChildViewById(rootView, id);
      if (relativeCommonCell == null) {
        break missingId;
      }

      // This step assigns no id and cannot fail. If rvSecTag is missing next, id has already been
      // set to rvSecTag at the following step, so the error still names the right view.
      RelativeLayout relativeContent = (RelativeLayout) rootView;

      id = R.id.rvSecTag;
      RecyclerView rvSecTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSecTag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, because this cast is applied when the holder is built.
      return new ItemCourseListBinding((RelativeLayout) rootView, itemCommonVideoCount,
          itemCommonVideoNowPrice, itemCommonVideoPic, itemCommonVideoPrice, itemCommonVideoStar,
          itemCommonVideoState, itemCommonVideoTime, itemCommonVideoTitle, llStartLayout,
          relativeCommonCell, relativeContent, rvSecTag);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
