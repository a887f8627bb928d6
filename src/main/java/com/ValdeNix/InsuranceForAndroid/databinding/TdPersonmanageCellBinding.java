/*
 * Wraps one inflated td_personmanage_cell view tree and keeps typed references to its image, text
 * and layout children, so a caller can fill in one cell without repeated lookups. Both inflate
 * overloads create the tree and pass it to bind. bind finds each required child by ID in a fixed
 * order and either builds the binding or throws, naming the first ID it could not find. The views
 * are found once and held in final fields, so a binding always refers to the single tree it was
 * built from.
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

/**
 * bind creates an instance only after all twelve child lookups succeed, so every field is non-null
 * when built that way.
 */
public final class TdPersonmanageCellBinding implements ViewBinding {
  /**
   * bind fills this field by casting its argument to LinearLayout after all lookups succeed, so a
   * root of another type fails with ClassCastException only at that point.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tdPersonmanageDuchyflag;

  @NonNull
  public final TextView tdPersonmanageEntryDate;

  @NonNull
  public final TextView tdPersonmanageGpGrade;

  @NonNull
  public final TextView tdPersonmanageGpGradeTitle;

  @NonNull
  public final TextView tdPersonmanageGrade;

  @NonNull
  public final TextView tdPersonmanageMobile;

  @NonNull
  public final TextView tdPersonmanageMonthPerformance;

  @NonNull
  public final LinearLayout tdPersonmanageMonthPerformanceSuper;

  @NonNull
  public final TextView tdPersonmanageMonthPerformanceTitle;

  @NonNull
  public final TextView tdPersonmanageName;

  @NonNull
  public final TextView tdPersonmanageTeamnumber;

  @NonNull
  public final TextView tdPersonmanageTeamnumberTitle;

  /**
   * Stores the given views as they are, with no null checks; the non-null guarantee holds only for
   * instances built through bind.
   */
  public TdPersonmanageCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tdPersonmanageDuchyflag, @NonNull TextView tdPersonmanageEntryDate,
      @NonNull TextView tdPersonmanageGpGrade, @NonNull TextView tdPersonmanageGpGradeTitle,
      @NonNull TextView tdPersonmanageGrade, @NonNull TextView tdPersonmanageMobile,
      @NonNull TextView tdPersonmanageMonthPerformance,
      @NonNull LinearLayout tdPersonmanageMonthPerformanceSuper,
      @NonNull TextView tdPersonmanageMonthPerformanceTitle, @NonNull TextView tdPersonmanageName,
      @NonNull TextView tdPersonmanageTeamnumber,
      @NonNull TextView tdPersonmanageTeamnumberTitle) {
    this.rootView = rootView;
    this.tdPersonmanageDuchyflag = tdPersonmanageDuchyflag;
    this.tdPersonmanageEntryDate = tdPersonmanageEntryDate;
    this.tdPersonmanageGpGrade = tdPersonmanageGpGrade;
    this.tdPersonmanageGpGradeTitle = tdPersonmanageGpGradeTitle;
    this.tdPersonmanageGrade = tdPersonmanageGrade;
    this.tdPersonmanageMobile = tdPersonmanageMobile;
    this.tdPersonmanageMonthPerformance = tdPersonmanageMonthPerformance;
    this.tdPersonmanageMonthPerformanceSuper = tdPersonmanageMonthPerformanceSuper;
    this.tdPersonmanageMonthPerformanceTitle = tdPersonmanageMonthPerformanceTitle;
    this.tdPersonmanageName = tdPersonmanageName;
    this.tdPersonmanageTeamnumber = tdPersonmanageTeamnumber;
    this.tdPersonmanageTeamnumberTitle = tdPersonmanageTeamnumberTitle;
  }

  /**
   * Returns the same object bind received, already typed as LinearLayout, so callers can add it to
   * a parent without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a parent and the
   * caller must attach it later.
   */
  @NonNull
  public static TdPersonmanageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdPersonmanageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root from that parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.td_personmanage_cell, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, not only one from inflate; each lookup searches below
   * rootView for one required ID.
   */
  @NonNull
  public static TdPersonmanageCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Each step writes id before searching. For example, if td_personmanage_duchyflag and
    // td_personmanage_entryDate are found but td_personmanage_gpGrade is not, id holds the gpGrade
    // ID when the break happens and the nine later checks never run.
    missingId: {
      id = R.id.td_personmanage_duchyflag;
      ImageView tdPersonmanageDuchyflag = ViewBindings.findChildViewById(rootView, id);
      if (tdPersonmanageDuchyflag == null) {
        break missingId;
      }

      id = R.id.td_personmanage_entryDate;
      TextView tdPersonmanageEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (tdPersonmanageEntryDate == null) {
        break missingId;
      }

      id = R.id.td_personmanage_gpGrade;
      TextView tdPersonmanageGpGrade = ViewBindings.findChildViewById(rootView, id);
      if (tdPersonmanageGpGrade == null) {
        break missingId;
      }

      id = R.id.td_personmanage_gpGrade_title;
      TextView tdPersonmanageGpGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tdPersonmanageGpGradeTitle == null) {
        break missingId;
      }

      id = R.id.td_personmanage_grade;
      TextView tdPersonmanageGrade = ViewBindings.findChildViewById(rootView, id);
      if (tdPersonmanageGrade == null) {
        break missingId;
      }

      id = R.id.td_personmanage_mobile;
      TextView tdPersonmanageMobile = ViewBindings.findChildViewById(rootView, id);
      if (tdPersonmanageMobile == null) {
        break missingId;
      }

      id = R.id.td_personmanage_monthPerformance;
      TextView tdPersonmanageMonthPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tdPersonmanageMonthPerformance == null) {
        break missingId;
      }

      id = R.id.td_personmanage_monthPerformance_super;
      LinearLayout tdPersonmanageMonthPerformanceSuper = ViewBindings.findChildViewById(rootView, id);
      if (tdPersonmanageMonthPerformanceSuper == null) {
        break missingId;
      }

      id = R.id.td_personmanage_monthPerformance_title;
      TextView tdPersonmanageMonthPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tdPersonmanageMonthPerformanceTitle == null) {
        break missingId;
      }

      id = R.id.td_personmanage_name;
      TextView tdPersonmanageName = ViewBindings.findChildViewById(rootView, id);
      if (tdPersonmanageName == null) {
        break missingId;
      }

      id = R.id.td_personmanage_teamnumber;
      TextView tdPersonmanageTeamnumber = ViewBindings.findChildViewById(rootView, id);
      if (tdPersonmanageTeamnumber == null) {
        break missingId;
      }

      id = R.id.td_personmanage_teamnumber_title;
      TextView tdPersonmanageTeamnumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tdPersonmanageTeamnumberTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new TdPersonmanageCellBinding((LinearLayout) rootView, tdPersonmanageDuchyflag,
          tdPersonmanageEntryDate, tdPersonmanageGpGrade, tdPersonmanageGpGradeTitle,
          tdPersonmanageGrade, tdPersonmanageMobile, tdPersonmanageMonthPerformance,
          tdPersonmanageMonthPerformanceSuper, tdPersonmanageMonthPerformanceTitle,
          tdPersonmanageName, tdPersonmanageTeamnumber, tdPersonmanageTeamnumberTitle);
    }
    // Turns the numeric ID into its full resource name, so the message names the view rather than
    // showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
