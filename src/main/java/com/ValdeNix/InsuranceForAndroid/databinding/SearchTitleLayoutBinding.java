/*
 * Inflates the search title layout and binds its seven child views into final fields, so callers
 * reach them without looking them up again. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The root must be a LinearLayout, because bind casts it to that type only after every child
 * has been found.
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
import com.ValdeNix.InsuranceForAndroid.view.ClearEditText;

/**
 * Fields are final and assigned once. When an instance comes from bind, every field is non-null,
 * because any failed lookup throws before the constructor runs.
 */
public final class SearchTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearEditText editTextSearch;

  @NonNull
  public final ImageView imageViewTitleOk;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout relativeContentTitle;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final TextView tvCancle;

  public SearchTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText editTextSearch, @NonNull ImageView imageViewTitleOk,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout relativeContentTitle,
      @NonNull RelativeLayout title, @NonNull ImageView titleLeft, @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imageViewTitleOk = imageViewTitleOk;
    this.llRight = llRight;
    this.relativeContentTitle = relativeContentTitle;
    this.title = title;
    this.titleLeft = titleLeft;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always left false here and done by hand below.
    View root = inflater.inflate(R.layout.search_title_layout, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. An attached root therefore stays in the parent even if
    // a child lookup then throws.
    return bind(root);
  }

  @NonNull
  public static SearchTitleLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first miss. For example, if both editText_search
      // and tv_cancle are absent, only editText_search is reported.
      id = R.id.editText_search;
      ClearEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageView_title_ok;
      ImageView imageViewTitleOk = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitleOk == null) {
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

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      ImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new SearchTitleLayoutBinding((LinearLayout) rootView, editTextSearch,
          imageViewTitleOk, llRight, relativeContentTitle, title, titleLeft, tvCancle);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that integer into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
