/*
 * Provides typed access to the activity_singlechat layout: a ListView inside a SwipeRefreshLayout,
 * an EditText and send Button in a bottom RelativeLayout, plus a title LinearLayout and a
 * TextView. inflate creates the tree and passes its root to bind. bind resolves the seven IDs in a
 * fixed order and constructs the binding only when every one is found. No listeners or adapters
 * are set here, so the fields are bare references that any wiring must use after creation.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ActivitySinglechatBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final SwipeRefreshLayout chatSwipeLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final TextView textNotuse;

  @NonNull
  public final LinearLayout titleTop;

  /**
   * Field assignment only. Order and completeness are ensured by bind.
   */
  public ActivitySinglechatBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull SwipeRefreshLayout chatSwipeLayout, @NonNull EditText etContent,
      @NonNull ListView listView, @NonNull RelativeLayout reBottom, @NonNull TextView textNotuse,
      @NonNull LinearLayout titleTop) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.chatSwipeLayout = chatSwipeLayout;
    this.etContent = etContent;
    this.listView = listView;
    this.reBottom = reBottom;
    this.textNotuse = textNotuse;
    this.titleTop = titleTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the root to parent itself when asked.
    // That keeps the inflated root as bind's argument and requires parent to be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_singlechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglechatBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups mix snake_case IDs such as btn_send and chat_swipe_layout with camelCase
    // listView. If both et_content and title_top are missing, only et_content is reported, because
    // it is checked first.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chat_swipe_layout;
      SwipeRefreshLayout chatSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatSwipeLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.listView;
      // The ID listView must resolve to a ListView. Any other class fails the implicit cast in
      // this assignment.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.re_bottom;
      RelativeLayout reBottom = ViewBindings.findChildViewById(rootView, id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.text_notuse;
      TextView textNotuse = ViewBindings.findChildViewById(rootView, id);
      if (textNotuse == null) {
        break missingId;
      }

      id = R.id.title_top;
      LinearLayout titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      return new ActivitySinglechatBinding((RelativeLayout) rootView, btnSend, chatSwipeLayout,
          etContent, listView, reBottom, textNotuse, titleTop);
    }
    // Reports the first missing view by resource name and throws, so no partially filled binding
    // is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
