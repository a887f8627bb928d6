/*
 * Gives typed access to the views of the item_commitdata_layout layout: a LinearLayout root with a
 * NoScrollGridView and two TextViews. inflate creates the view tree and optionally attaches it to
 * a parent before passing it to bind. bind resolves the three children by id in order and builds
 * the holder only if all of them are present. Otherwise it throws with the resource name of the
 * first absent view.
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
import com.ValdeNix.InsuranceForAndroid.view.NoScrollGridView;

public final class ItemCommitdataLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gridviewCardId;

  @NonNull
  public final TextView textViewCommitTitle;

  @NonNull
  public final TextView textViewHelp;

  public ItemCommitdataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridviewCardId, @NonNull TextView textViewCommitTitle,
      @NonNull TextView textViewHelp) {
    this.rootView = rootView;
    this.gridviewCardId = gridviewCardId;
    this.textViewCommitTitle = textViewCommitTitle;
    this.textViewHelp = textViewHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitdataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no parent-derived LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitdataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the LayoutParams while attaching stays optional. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_commitdata_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitdataLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Suppose gridview_cardId and textView_help are both absent. The first check breaks with id
    // set to gridview_cardId, and the later lookups never run.
    missingId: {
      id = R.id.gridview_cardId;
      NoScrollGridView gridviewCardId = ViewBindings.findChildViewById(rootView, id);
      if (gridviewCardId == null) {
        break missingId;
      }

      id = R.id.textView_commit_title;
      TextView textViewCommitTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommitTitle == null) {
        break missingId;
      }

      id = R.id.textView_help;
      TextView textViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewHelp == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout.
      return new ItemCommitdataLayoutBinding((LinearLayout) rootView, gridviewCardId,
          textViewCommitTitle, textViewHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
