/*
 * Binds an index list item rooted at a LinearLayout. It holds a top image, a header
 * RelativeLayout, left and right text views, a nested template LinearLayout and a divider. inflate
 * creates the layout and passes its root to bind, which resolves the six children by id in order.
 * Several layout ids use underscores while their fields use camel case, so the message on failure
 * names the underscored id.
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

/**
 * A view binding class for the layout {@code item_index_v2.xml}. This class has access to
 * the layout's information such as its views, along with a reference to the root.
 */
public final class ItemIndexV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView customViewTop;

  /**
   * Holds the view whose id is template_layout; the field name differs from the id.
   */
  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final TextView textviewIndexlistLeft;

  @NonNull
  public final TextView textviewIndexlistRight;

  @NonNull
  public final RelativeLayout viewHead;

  @NonNull
  public final View viewLine;

  public ItemIndexV2Binding(@NonNull LinearLayout root, @NonNull ImageView customViewTop,
      @NonNull LinearLayout templateLayout, @NonNull TextView textviewIndexlistLeft,
      @NonNull TextView textviewIndexlistRight, @NonNull RelativeLayout viewHead,
      @NonNull View viewLine) {
    this.root = root;
    this.customViewTop = customViewTop;
    this.templateLayout = templateLayout;
    this.textviewIndexlistLeft = textviewIndexlistLeft;
    this.textviewIndexlistRight = textviewIndexlistRight;
    this.viewHead = viewHead;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIndexV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. Manual attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_index_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexV2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the missing view and jumps past the return to the throw.
    missingId: {
      id = R.id.customViewTop;
      ImageView customViewTop = ViewBindings.findChildViewById(rootView, id);
      if (customViewTop == null) {
        break missingId;
      }

      // If this view is absent, the message ends in ":id/template_layout", not templateLayout, and
      // customViewTop has already been found.
      id = R.id.template_layout;
      LinearLayout templateLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateLayout == null) {
        break missingId;
      }

      id = R.id.textview_indexlist_left;
      TextView textviewIndexlistLeft = ViewBindings.findChildViewById(rootView, id);
      if (textviewIndexlistLeft == null) {
        break missingId;
      }

      id = R.id.textview_indexlist_right;
      TextView textviewIndexlistRight = ViewBindings.findChildViewById(rootView, id);
      if (textviewIndexlistRight == null) {
        break missingId;
      }

      id = R.id.view_head;
      RelativeLayout viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root of another class makes this cast throw ClassCastException.
      return new ItemIndexV2Binding((LinearLayout) rootView, customViewTop, templateLayout,
          textviewIndexlistLeft, textviewIndexlistRight, viewHead, viewLine);
    }
    // Turns the id of the first missing child into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
