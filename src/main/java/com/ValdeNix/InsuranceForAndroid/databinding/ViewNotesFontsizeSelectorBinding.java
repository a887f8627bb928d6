/*
 * Binds the view_notes_fontsize_selector layout, a FrameLayout root holding one RecyclerView,
 * exposing it as rvFontSizeSelector. inflate builds the tree and bind verifies that single child
 * before the constructor runs.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewNotesFontsizeSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFontSizeSelector;

  public ViewNotesFontsizeSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFontSizeSelector) {
    this.rootView = rootView;
    this.rvFontSizeSelector = rvFontSizeSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotesFontsizeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotesFontsizeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, even when a parent is given for layout
    // params. Only the flag below adds it to the parent.
    View root = inflater.inflate(R.layout.view_notes_fontsize_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotesFontsizeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so one possible break. If it fires, id is R.id.rvFontSizeSelector and
    // the code after the block reports that ID.
    missingId: {
      id = R.id.rvFontSizeSelector;
      RecyclerView rvFontSizeSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvFontSizeSelector == null) {
        break missingId;
      }

      return new ViewNotesFontsizeSelectorBinding((FrameLayout) rootView, rvFontSizeSelector);
    }
    // getResourceName gives the package:type/entry name, so the exception text names the missing
    // ID instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
