/*
 * Generated view binding for the activity_basic_law layout, whose root is a FrameLayout holding a
 * LinearLayout, a RecyclerView, three TextViews, a WebView and a plain View. inflate creates the
 * tree and bind collects the seven required children. bind fails with a NullPointerException that
 * names the first missing id. The references are final, so one binding belongs to exactly one
 * inflated tree.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ActivityBasicLawBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView rvBasicLabel;

    @NonNull
    public final TextView tvAgree;

    /**
     * Typed as a WebView, so its content is loaded through WebView methods rather than setText.
     */
    @NonNull
    public final WebView tvContent;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a plain View, so only generic View methods apply without a cast.
     */
    @NonNull
    public final View viewVLine;

    /**
     * Only assigns fields; no view is checked here, so instances should come from bind.
     */
    public ActivityBasicLawBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContent,
            @NonNull RecyclerView rvBasicLabel, @NonNull TextView tvAgree,
            @NonNull WebView tvContent, @NonNull TextView tvLabel, @NonNull TextView tvTitle,
            @NonNull View viewVLine) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.rvBasicLabel = rvBasicLabel;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
        this.viewVLine = viewVLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBasicLawBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, nothing is attached, and the root's XML layout params are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBasicLawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false; attaching happens below only on request, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_basic_law, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBasicLawBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id being checked, so the code after the block reports the right
        // view.
        missingId: {
            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rvBasicLabel;
            RecyclerView rvBasicLabel = ViewBindings.findChildViewById(rootView, id);
            if (rvBasicLabel == null) {
                break missingId;
            }

            id = R.id.tvAgree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tvContent;
            WebView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewVLine;
            View viewVLine = ViewBindings.findChildViewById(rootView, id);
            if (viewVLine == null) {
                break missingId;
            }

            // All seven views were found; rootView must be a FrameLayout or the cast fails.
            return new ActivityBasicLawBinding((FrameLayout) rootView, llContent, rvBasicLabel,
                    tvAgree, tvContent, tvLabel, tvTitle, viewVLine);
        }
        // getResourceName gives the full name, such as package:id/tvAgree, for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
