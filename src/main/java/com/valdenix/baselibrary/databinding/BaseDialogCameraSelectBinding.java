/*
 * View binding for the camera-or-album selection dialog layout. inflate creates the view tree and
 * passes it to bind, which looks up the cancel button, the two option rows and the title, then
 * hands them to the constructor. The root must be a LinearLayout and every child view is required,
 * so a layout missing any of them fails at bind time instead of leaving a null field.
 */
package com.valdenix.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdenix.baselibrary.R;

/**
 * Describe:  拍照或者从相册选择对话框
 */
public final class BaseDialogCameraSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView buttonDialogCancel;

    @NonNull
    public final LinearLayout llPhotoAlbum;

    @NonNull
    public final LinearLayout llTakePhoto;

    @NonNull
    public final TextView tvCameraTitle;

    public BaseDialogCameraSelectBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView buttonDialogCancel, @NonNull LinearLayout llPhotoAlbum,
                                          @NonNull LinearLayout llTakePhoto, @NonNull TextView tvCameraTitle) {
        this.rootView = rootView;
        this.buttonDialogCancel = buttonDialogCancel;
        this.llPhotoAlbum = llPhotoAlbum;
        this.llTakePhoto = llTakePhoto;
        this.tvCameraTitle = tvCameraTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static BaseDialogCameraSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseDialogCameraSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // done separately below, and only when asked.
        View root = inflater.inflate(R.layout.base_dialog_camera_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseDialogCameraSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id before searching, so on any break the id still names the view
        // that was not found; lookups stop at the first missing one.
        missingId:
        {
            id = R.id.buttonDialogCancel;
            TextView buttonDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonDialogCancel == null) {
                break missingId;
            }

            id = R.id.llPhotoAlbum;
            LinearLayout llPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
            if (llPhotoAlbum == null) {
                break missingId;
            }

            id = R.id.llTakePhoto;
            LinearLayout llTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (llTakePhoto == null) {
                break missingId;
            }

            id = R.id.tvCameraTitle;
            TextView tvCameraTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraTitle == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new BaseDialogCameraSelectBinding((LinearLayout) rootView, buttonDialogCancel,
                    llPhotoAlbum, llTakePhoto, tvCameraTitle);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
