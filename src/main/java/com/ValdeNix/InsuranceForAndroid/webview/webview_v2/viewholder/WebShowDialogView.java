/*
 * Lets an H5 page choose a picture source through a ConfirmDialog. One button opens the system
 * gallery picker and the other starts the camera, which writes to the given file.
 */
package com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder;

import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.utils.SystemCameraUtils;
import com.ValdeNix.InsuranceForAndroid.view.dialogfragments.ConfirmDialog;

import java.io.File;

/**
 * H5调用拍照和相册
 */
public class WebShowDialogView {
    public void getPhoto(IBaseActivity activity, File cameraFile) {
        String[] items = {"拍照", "相册"};
        int[] colors = new int[]{R.color.txt_red, R.color.txt_red};
        // The confirm slot gets items[1] (相册) with the gallery intent, and the cancel slot gets
        // items[0] (拍照) with the camera intent. This keeps each label paired with its action. Both
        // buttons use the same red, and the dialog is shown through the activity's support
        // fragment manager.
        ConfirmDialog.newInstance(activity.getString(R.string.edit_head_icon), "请选择图片路径", items[1], items[0], colors[1], colors[0])
                .setDialogConfirmListener((v) -> SystemCameraUtils.intentPick(activity))
                .setDialogCancelListener((v) -> SystemCameraUtils.intentCamera(activity, cameraFile))//拍照
                .setDimAmout(0.4f)
                .setMargin(55)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(activity.getSupportFragmentManager());
    }
}
