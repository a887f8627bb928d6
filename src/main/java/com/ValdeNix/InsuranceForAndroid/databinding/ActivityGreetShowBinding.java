/*
 * Inflates the activity_greet_show layout and keeps direct references to its RelativeLayout root
 * and six of its child views. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up every required child by resource id and either returns a fully populated
 * binding or throws. The fields are final, so each binding stays tied to the one view tree it was
 * built from.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.title.RightTextTitleBar;

public final class ActivityGreetShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvGreetCardView;

  @NonNull
  public final RightTextTitleBar greetShareTitle;

  @NonNull
  public final ImageView ivGreatCardImage;

  @NonNull
  public final RelativeLayout llShareLayout;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView rvShare;

  public ActivityGreetShowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvGreetCardView, @NonNull RightTextTitleBar greetShareTitle,
      @NonNull ImageView ivGreatCardImage, @NonNull RelativeLayout llShareLayout,
      @NonNull PageStateView pageStateView, @NonNull RecyclerView rvShare) {
    this.rootView = rootView;
    this.cvGreetCardView = cvGreetCardView;
    this.greetShareTitle = greetShareTitle;
    this.ivGreatCardImage = ivGreatCardImage;
    this.llShareLayout = llShareLayout;
    this.pageStateView = pageStateView;
    this.rvShare = rvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters for the root without attaching it,
    // and attaching is done separately below so bind always receives the inflated root itself.
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_greet_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a break leaves this block, id still names the
    // view that was not found and the later lookups are skipped. For example, if cvGreetCardView
    // is found but greetShareTitle is not, the exception message ends with the resource name of
    // greetShareTitle, in the package:id/entry form that getResourceName returns.
    missingId: {
      id = R.id.cvGreetCardView;
      CardView cvGreetCardView = ViewBindings.findChildViewById(rootView, id);
      if (cvGreetCardView == null) {
        break missingId;
      }

      id = R.id.greetShareTitle;
      RightTextTitleBar greetShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (greetShareTitle == null) {
        break missingId;
      }

      id = R.id.ivGreatCardImage;
      ImageView ivGreatCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGreatCardImage == null) {
        break missingId;
      }

      id = R.id.llShareLayout;
      RelativeLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rvShare;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityGreetShowBinding((RelativeLayout) rootView, cvGreetCardView,
          greetShareTitle, ivGreatCardImage, llShareLayout, pageStateView, rvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
