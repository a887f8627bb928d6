/*
 * Builds typed references to the views of the title search layout, which is inflated straight into
 * a container the caller supplies rather than under a root of its own. inflate adds the layout's
 * children to parent and then hands parent to bind, so the container becomes the binding's root.
 * bind can also be called alone on any view that already holds those children. Every field is
 * filled once in the constructor and never changes afterwards.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class TitleSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button buttonSearchRight;

  @NonNull
  public final TextView editTextSearch;

  @NonNull
  public final RelativeLayout relativeContentTitle;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final ImageView titleRight1;

  public TitleSearchLayoutBinding(@NonNull View rootView, @NonNull Button buttonSearchRight,
      @NonNull TextView editTextSearch, @NonNull RelativeLayout relativeContentTitle,
      @NonNull RelativeLayout title, @NonNull ImageView titleLeft,
      @NonNull ImageView titleRight1) {
    this.rootView = rootView;
    this.buttonSearchRight = buttonSearchRight;
    this.editTextSearch = editTextSearch;
    this.relativeContentTitle = relativeContentTitle;
    this.title = title;
    this.titleLeft = titleLeft;
    this.titleRight1 = titleRight1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before any inflation, so a null container fails with the message "parent"
    // instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so the views that bind searches for are now children of parent.
    inflater.inflate(R.layout.title_search_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TitleSearchLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource ID.
    int id;
    missingId: {
      // id always holds the ID just tried; if editText_search is absent, the break leaves id at
      // R.id.editText_search and that name goes into the exception.
      id = R.id.button_searchRight;
      Button buttonSearchRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchRight == null) {
        break missingId;
      }

      id = R.id.editText_search;
      TextView editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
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

      id = R.id.titleRight1;
      ImageView titleRight1 = ViewBindings.findChildViewById(rootView, id);
      if (titleRight1 == null) {
        break missingId;
      }

      return new TitleSearchLayoutBinding(rootView, buttonSearchRight, editTextSearch,
          relativeContentTitle, title, titleLeft, titleRight1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
