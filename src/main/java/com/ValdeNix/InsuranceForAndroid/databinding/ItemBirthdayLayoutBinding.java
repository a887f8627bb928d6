/*
 * Binds the `R.layout.item_birthday_layout` row, a `RelativeLayout` root with one `ImageView` and
 * four `TextView`s. Callers get a typed handle either from `inflate`, which builds the view tree,
 * or from `bind` on an existing root. `bind` resolves the five children in field order. It returns
 * the object only when all are found; otherwise it throws a `NullPointerException` naming the
 * first missing id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemBirthdayLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView invalidateTxt;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor assigns all six references as given. The non-null guarantee comes from `bind`,
   * not from any check here.
   */
  public ItemBirthdayLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView invalidateTxt, @NonNull TextView tvDays,
      @NonNull TextView tvGrade, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.invalidateTxt = invalidateTxt;
    this.tvDays = tvDays;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared to return `RelativeLayout`, narrowing `ViewBinding`'s `View` return type.
    return rootView;
  }

  @NonNull
  public static ItemBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. The manual `addView` below does the attaching, so
    // `bind` always receives the inflated root itself, never the parent.
    View root = inflater.inflate(R.layout.item_birthday_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthdayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets `id` before searching so the error can name the view. For example, if only
    // `tv_grade` is missing, the first three lookups succeed, `id` holds `R.id.tv_grade`, and
    // `tv_name` is never looked up.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.invalidate_txt;
      TextView invalidateTxt = ViewBindings.findChildViewById(rootView, id);
      if (invalidateTxt == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a `RelativeLayout`. Any other root type raises
      // `ClassCastException` after all lookups have succeeded.
      return new ItemBirthdayLayoutBinding((RelativeLayout) rootView, imageView1, invalidateTxt,
          tvDays, tvGrade, tvName);
    }
    // Only the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
