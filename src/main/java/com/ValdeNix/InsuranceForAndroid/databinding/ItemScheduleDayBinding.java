/*
 * Binds the item_schedule_day layout to typed fields under a LinearLayout root. The fields are two
 * nested LinearLayouts and six text views: a day, a week and four fixed event slots. inflate
 * builds the tree and passes the root to bind. bind looks up all eight children in order, and the
 * first one missing aborts with an exception naming its id. The four event slots are separate
 * fields, so code that fills them must treat the count as fixed at four. The binding holds only
 * final references and no other state.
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

public final class ItemScheduleDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarItem;

  @NonNull
  public final LinearLayout llEvents;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEvent1;

  @NonNull
  public final TextView tvEvent2;

  @NonNull
  public final TextView tvEvent3;

  @NonNull
  public final TextView tvEvent4;

  @NonNull
  public final TextView tvWeek;

  /**
   * Only stores the references; bind is what ensures each was found. Argument order here must
   * match the call in bind.
   */
  public ItemScheduleDayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarItem, @NonNull LinearLayout llEvents, @NonNull TextView tvDay,
      @NonNull TextView tvEvent1, @NonNull TextView tvEvent2, @NonNull TextView tvEvent3,
      @NonNull TextView tvEvent4, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.calendarItem = calendarItem;
    this.llEvents = llEvents;
    this.tvDay = tvDay;
    this.tvEvent1 = tvEvent1;
    this.tvEvent2 = tvEvent2;
    this.tvEvent3 = tvEvent3;
    this.tvEvent4 = tvEvent4;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are ignored and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching while a non-null parent still resolves layout
    // params; the addView below attaches on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_schedule_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the first absent view. For example, if
    // tvEvent1 and tvEvent2 exist but tvEvent3 does not, id holds R.id.tvEvent3, and tvEvent4 and
    // tvWeek are never searched.
    missingId: {
      id = R.id.calendarItem;
      LinearLayout calendarItem = ViewBindings.findChildViewById(rootView, id);
      if (calendarItem == null) {
        break missingId;
      }

      id = R.id.llEvents;
      LinearLayout llEvents = ViewBindings.findChildViewById(rootView, id);
      if (llEvents == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvEvent1;
      TextView tvEvent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent1 == null) {
        break missingId;
      }

      id = R.id.tvEvent2;
      TextView tvEvent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent2 == null) {
        break missingId;
      }

      id = R.id.tvEvent3;
      TextView tvEvent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent3 == null) {
        break missingId;
      }

      id = R.id.tvEvent4;
      TextView tvEvent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent4 == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the unchecked cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemScheduleDayBinding((LinearLayout) rootView, calendarItem, llEvents, tvDay,
          tvEvent1, tvEvent2, tvEvent3, tvEvent4, tvWeek);
    }
    // Maps the failing id to its resource name so the message names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
