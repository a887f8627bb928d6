/*
 * Binds the item_record_keyword layout, a RelativeLayout root holding one text view. inflate
 * builds the tree and hands it to bind, which requires tvKeyword and fails with that id's name if
 * it cannot be found.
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

public final class ItemRecordKeywordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvKeyword;

  public ItemRecordKeywordBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes go unresolved and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so only on request, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_record_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordKeywordBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only leave id equal to R.id.tvKeyword.
    missingId: {
      id = R.id.tvKeyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRecordKeywordBinding((RelativeLayout) rootView, tvKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
