/*
 * Gives typed, final references to the six required children beneath the LinearLayout root of the
 * item_edu_index layout. inflate creates the tree and hands its root to bind, which looks up each
 * child once and builds the instance. Callers that already hold an inflated view call bind
 * directly. Nothing is reassigned after construction, so the binding returns the same view objects
 * for as long as it lives.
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

public final class ItemEduIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A nested RecyclerView inside this item; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView courseRecycler;

  @NonNull
  public final ImageView customViewTop;

  @NonNull
  public final TextView textviewIndexlistLeft;

  @NonNull
  public final TextView textviewIndexlistRight;

  @NonNull
  public final RelativeLayout viewHead;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  public ItemEduIndexBinding(@NonNull LinearLayout root, @NonNull RecyclerView courseRecycler,
      @NonNull ImageView customViewTop, @NonNull TextView textviewIndexlistLeft,
      @NonNull TextView textviewIndexlistRight, @NonNull RelativeLayout viewHead,
      @NonNull View viewLine) {
    this.root = root;
    this.courseRecycler = courseRecycler;
    this.customViewTop = customViewTop;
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
  public static ItemEduIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no layout params until the
    // view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; if attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_edu_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduIndexBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in the order courseRecycler, customViewTop, the two labels, viewHead, then
    // viewLine, and the first null ends the block.
    missingId: {
      id = R.id.courseRecycler;
      RecyclerView courseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (courseRecycler == null) {
        break missingId;
      }

      id = R.id.customViewTop;
      ImageView customViewTop = ViewBindings.findChildViewById(rootView, id);
      if (customViewTop == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException before a binding exists.
      return new ItemEduIndexBinding((LinearLayout) rootView, courseRecycler, customViewTop,
          textviewIndexlistLeft, textviewIndexlistRight, viewHead, viewLine);
    }
    // Example: if courseRecycler is found but customViewTop is missing, id holds
    // R.id.customViewTop at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
