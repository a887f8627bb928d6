/*
 * Wraps one inflated family-pool card layout as a set of typed, non-null view references, so
 * callers can fill in titles, descriptions and progress without repeated id lookups. A binding is
 * made either by inflate, which builds the view tree and hands it to bind, or by calling bind
 * directly on a tree that already exists. bind looks up each required id under the root in a fixed
 * order. It then either builds the binding with all twenty references or throws, naming the first
 * id it could not find. All fields are final and set once, so a binding stays tied to the one tree
 * it was built from.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewFamilyPoolLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, typed as CardView because bind casts its argument to that type; getRoot
   * returns this same object.
   */
  @NonNull
  public final CardView rootView;

  /**
   * The four item rows each pair by name with one title and one description TextView below, for
   * example item2 with tvItem2Title and tvItem2Desc. bind only checks that each id is present
   * under the root, not how the views are nested.
   */
  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final LinearLayout item4;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Shown alongside tvProgressTitle; the binding only exposes both views and sets no progress
   * values itself.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvItem1Desc;

  @NonNull
  public final TextView tvItem1Title;

  @NonNull
  public final TextView tvItem2Desc;

  @NonNull
  public final TextView tvItem2Title;

  @NonNull
  public final TextView tvItem3Desc;

  @NonNull
  public final TextView tvItem3Title;

  @NonNull
  public final TextView tvItem4Desc;

  @NonNull
  public final TextView tvItem4Title;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvRightTip;

  /**
   * Stores the references exactly as given, with no lookups or checks. Only bind guarantees they
   * all come from one tree, so a direct call leaves that consistency to the caller.
   */
  public ViewFamilyPoolLayoutBinding(@NonNull CardView rootView, @NonNull LinearLayout item1,
      @NonNull LinearLayout item2, @NonNull LinearLayout item3, @NonNull LinearLayout item4,
      @NonNull ImageView ivRightIcon, @NonNull LinearLayout llItems, @NonNull LinearLayout llRight,
      @NonNull ProgressBar pbProgress, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvItem1Desc, @NonNull TextView tvItem1Title, @NonNull TextView tvItem2Desc,
      @NonNull TextView tvItem2Title, @NonNull TextView tvItem3Desc, @NonNull TextView tvItem3Title,
      @NonNull TextView tvItem4Desc, @NonNull TextView tvItem4Title,
      @NonNull TextView tvProgressTitle, @NonNull TextView tvRightTip) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.ivRightIcon = ivRightIcon;
    this.llItems = llItems;
    this.llRight = llRight;
    this.pbProgress = pbProgress;
    this.rlHeader = rlHeader;
    this.tvItem1Desc = tvItem1Desc;
    this.tvItem1Title = tvItem1Title;
    this.tvItem2Desc = tvItem2Desc;
    this.tvItem2Title = tvItem2Title;
    this.tvItem3Desc = tvItem3Desc;
    this.tvItem3Title = tvItem3Title;
    this.tvItem4Desc = tvItem4Desc;
    this.tvItem4Title = tvItem4Title;
    this.tvProgressTitle = tvProgressTitle;
    this.tvRightTip = tvRightTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the root's layout
   * width and height attributes are not applied until the caller adds it to a parent.
   */
  @NonNull
  public static ViewFamilyPoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyPoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so the parent only supplies layout params for the
    // root. Attaching separately below keeps the returned view the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_family_pool_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then throws, the view
    // stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyPoolLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that failed.
    // For example, if item1 exists and item2 does not, the block exits with id equal to R.id.item2
    // and the later ids are never searched.
    missingId: {
      id = R.id.item1;
      // The search covers the views below rootView. The result is cast by assignment, so a view
      // with this id but of another class throws a ClassCastException.
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      LinearLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvItem1Desc;
      TextView tvItem1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Desc == null) {
        break missingId;
      }

      id = R.id.tvItem1Title;
      TextView tvItem1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Title == null) {
        break missingId;
      }

      id = R.id.tvItem2Desc;
      TextView tvItem2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Desc == null) {
        break missingId;
      }

      id = R.id.tvItem2Title;
      TextView tvItem2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Title == null) {
        break missingId;
      }

      id = R.id.tvItem3Desc;
      TextView tvItem3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3Desc == null) {
        break missingId;
      }

      id = R.id.tvItem3Title;
      TextView tvItem3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3Title == null) {
        break missingId;
      }

      id = R.id.tvItem4Desc;
      TextView tvItem4Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4Desc == null) {
        break missingId;
      }

      id = R.id.tvItem4Title;
      TextView tvItem4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4Title == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvRightTip;
      TextView tvRightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTip == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root itself must be a CardView or this
      // cast throws.
      return new ViewFamilyPoolLayoutBinding((CardView) rootView, item1, item2, item3, item4,
          ivRightIcon, llItems, llRight, pbProgress, rlHeader, tvItem1Desc, tvItem1Title,
          tvItem2Desc, tvItem2Title, tvItem3Desc, tvItem3Title, tvItem4Desc, tvItem4Title,
          tvProgressTitle, tvRightTip);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
