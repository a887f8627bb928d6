/*
 * Wraps an inflated item_notes_fontsize_selector tree with a RelativeLayout root and keeps its one
 * TextView as a field. Both inflate overloads end in bind, which looks that view up by id and
 * either returns a binding or throws naming the missing id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemNotesFontsizeSelectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A view with id tvFontSizeName that is not a TextView fails in bind with ClassCastException,
   * not with the missing-view exception.
   */
  @NonNull
  public final TextView tvFontSizeName;

  public ItemNotesFontsizeSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFontSizeName) {
    this.rootView = rootView;
    this.tvFontSizeName = tvFontSizeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesFontsizeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesFontsizeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notes_fontsize_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesFontsizeSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.tvFontSizeName;
      TextView tvFontSizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeName == null) {
        break missingId;
      }

      // The root cast means bind only accepts a tree whose top view is a RelativeLayout.
      return new ItemNotesFontsizeSelectorBinding((RelativeLayout) rootView, tvFontSizeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
