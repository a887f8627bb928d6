/*
 * Holds typed references to the views of the activity_about_us layout so callers avoid repeated
 * lookups. inflate builds the layout and passes its root to bind, which finds each required view
 * by id and returns a binding only when all of them are present. A missing view ends with a
 * NullPointerException naming the resource. The root must be a ConstraintLayout because bind casts
 * it. The fields are final and set once in the constructor, so a binding always reflects the view
 * tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.title.NormalTitleBar;

public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NormalTitleBar aboutUsTitle;

    @NonNull
    public final LinearLayout bottomLin;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvCheckUpdate;

    @NonNull
    public final TextView tvComp;

    @NonNull
    public final TextView tvFunctionIntro;

    @NonNull
    public final TextView tvICP;

    @NonNull
    public final TextView tvPrivateRight;

    @NonNull
    public final TextView tvServiceRight;

    /**
     * Stores views that were already found and does no checks itself, so the non-null guarantee
     * comes only from going through bind or inflate.
     */
    public ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
            @NonNull NormalTitleBar aboutUsTitle, @NonNull LinearLayout bottomLin,
            @NonNull ImageView ivAppIcon, @NonNull TextView tvAppVersion,
            @NonNull TextView tvCheckUpdate, @NonNull TextView tvComp,
            @NonNull TextView tvFunctionIntro, @NonNull TextView tvICP,
            @NonNull TextView tvPrivateRight, @NonNull TextView tvServiceRight) {
        this.rootView = rootView;
        this.aboutUsTitle = aboutUsTitle;
        this.bottomLin = bottomLin;
        this.ivAppIcon = ivAppIcon;
        this.tvAppVersion = tvAppVersion;
        this.tvCheckUpdate = tvCheckUpdate;
        this.tvComp = tvComp;
        this.tvFunctionIntro = tvFunctionIntro;
        this.tvICP = tvICP;
        this.tvPrivateRight = tvPrivateRight;
        this.tvServiceRight = tvServiceRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the root's XML layout attributes are not turned
        // into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand when requested, so bind sees
        // the same tree either way; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any failure to find a required view surfaces here as bind's NullPointerException.
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block: each lookup stores its id first, so a break leaves id naming the view
        // that was not found.
        missingId: {
            // Lookups run in field order, and the first missing view ends the search.
            id = R.id.aboutUsTitle;
            NormalTitleBar aboutUsTitle = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTitle == null) {
                break missingId;
            }

            id = R.id.bottom_lin;
            LinearLayout bottomLin = ViewBindings.findChildViewById(rootView, id);
            if (bottomLin == null) {
                break missingId;
            }

            id = R.id.ivAppIcon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.tvAppVersion;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tvCheckUpdate;
            TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckUpdate == null) {
                break missingId;
            }

            id = R.id.tvComp;
            TextView tvComp = ViewBindings.findChildViewById(rootView, id);
            if (tvComp == null) {
                break missingId;
            }

            id = R.id.tvFunctionIntro;
            TextView tvFunctionIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionIntro == null) {
                break missingId;
            }

            id = R.id.tvICP;
            TextView tvICP = ViewBindings.findChildViewById(rootView, id);
            if (tvICP == null) {
                break missingId;
            }

            id = R.id.tvPrivateRight;
            TextView tvPrivateRight = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivateRight == null) {
                break missingId;
            }

            id = R.id.tvServiceRight;
            TextView tvServiceRight = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceRight == null) {
                break missingId;
            }

            // Reached only when all ten views were found; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new ActivityAboutUsBinding((ConstraintLayout) rootView, aboutUsTitle,
                    bottomLin, ivAppIcon, tvAppVersion, tvCheckUpdate, tvComp, tvFunctionIntro,
                    tvICP, tvPrivateRight, tvServiceRight);
        }
        // Turns the numeric id into its full resource name, of the form package:id/tvICP, for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
