/*
 * Binds the item_message_sent layout, whose RelativeLayout root holds a BorderCircleImageView from
 * the app's view package, a LinearLayout, three RelativeLayouts and two TextViews. The inflate
 * overloads create the tree, attach it only on request, and pass it to bind. bind finds the seven
 * required children by id in declaration order and throws a NullPointerException naming the first
 * one absent. It uses the same ids and fields as ItemMessageReceivedBinding, yet it is a separate
 * class with no shared supertype other than ViewBinding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.BorderCircleImageView;

public final class ItemMessageSentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The generic lookup checks this custom type only at assignment, so another view class under
   * imageView_userhead fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final BorderCircleImageView imageViewUserhead;

  @NonNull
  public final LinearLayout linearLayoutRecommend;

  @NonNull
  public final RelativeLayout rcontent;

  @NonNull
  public final RelativeLayout relativeCommend;

  @NonNull
  public final RelativeLayout relativeMsg;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewImtime;

  /**
   * Several parameters share a type (four RelativeLayouts and two TextViews), so a reordering
   * would compile; the order must match both bind's call and the fields.
   */
  public ItemMessageSentBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderCircleImageView imageViewUserhead,
      @NonNull LinearLayout linearLayoutRecommend, @NonNull RelativeLayout rcontent,
      @NonNull RelativeLayout relativeCommend, @NonNull RelativeLayout relativeMsg,
      @NonNull TextView textViewContent, @NonNull TextView textViewImtime) {
    this.rootView = rootView;
    this.imageViewUserhead = imageViewUserhead;
    this.linearLayoutRecommend = linearLayoutRecommend;
    this.rcontent = rcontent;
    this.relativeCommend = relativeCommend;
    this.relativeMsg = relativeMsg;
    this.textViewContent = textViewContent;
    this.textViewImtime = textViewImtime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.item_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSentBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that was not found.
    int id;
    // Lookups follow a fixed order, and id holds the current target when the block is left. For
    // example, if relative_msg and textView_content are both missing, relative_msg is the name
    // reported.
    missingId: {
      id = R.id.imageView_userhead;
      BorderCircleImageView imageViewUserhead = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserhead == null) {
        break missingId;
      }

      id = R.id.linearLayout_recommend;
      LinearLayout linearLayoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRecommend == null) {
        break missingId;
      }

      id = R.id.rcontent;
      RelativeLayout rcontent = ViewBindings.findChildViewById(rootView, id);
      if (rcontent == null) {
        break missingId;
      }

      id = R.id.relative_commend;
      RelativeLayout relativeCommend = ViewBindings.findChildViewById(rootView, id);
      if (relativeCommend == null) {
        break missingId;
      }

      id = R.id.relative_msg;
      RelativeLayout relativeMsg = ViewBindings.findChildViewById(rootView, id);
      if (relativeMsg == null) {
        break missingId;
      }

      id = R.id.textView_content;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textView_imtime;
      TextView textViewImtime = ViewBindings.findChildViewById(rootView, id);
      if (textViewImtime == null) {
        break missingId;
      }

      // The root view is cast rather than searched for, so a root that is not a RelativeLayout
      // throws ClassCastException.
      return new ItemMessageSentBinding((RelativeLayout) rootView, imageViewUserhead,
          linearLayoutRecommend, rcontent, relativeCommend, relativeMsg, textViewContent,
          textViewImtime);
    }
    // getResourceName converts the id left from the failed lookup into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
