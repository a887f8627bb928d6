/*
 * Binds the td_teamhome_cell_item layout, a LinearLayout root with one ImageView and two
 * TextViews. It uses the inflate-then-bind path: bind finds image_up, text_bottom and text_middle
 * in that order and throws, naming the first one absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class TdTeamhomeCellItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textMiddle;

  public TdTeamhomeCellItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageUp,
      @NonNull TextView textBottom, @NonNull TextView textMiddle) {
    this.rootView = rootView;
    this.imageUp = imageUp;
    this.textBottom = textBottom;
    this.textMiddle = textMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdTeamhomeCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdTeamhomeCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself when asked; a true attachToParent
    // requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.td_teamhome_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdTeamhomeCellItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // With only three lookups, a tree missing both text_bottom and text_middle is reported as
    // text_bottom, since the first null breaks out before text_middle is searched.
    missingId: {
      id = R.id.image_up;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.text_middle;
      TextView textMiddle = ViewBindings.findChildViewById(rootView, id);
      if (textMiddle == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new TdTeamhomeCellItemBinding((LinearLayout) rootView, imageUp, textBottom,
          textMiddle);
    }
    // Converts the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
