/*
 * Starts the system camera or gallery for a result, which the caller receives in onActivityResult
 * under the request code that was used. The camera helpers wrap the target file in a FileProvider
 * URI and grant that URI to every activity able to handle the intent before starting it.
 * getCameraImage turns a returned URI into a path.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class SystemCameraUtils {
    /**
     * These are request codes for startActivityForResult; intentCamera uses CAMERA_CODE and
     * intentPick uses GALLERY_CODE.
     */
    public static final int FORWORD_CAEMRA = 3320;
    public static final int SELECTPHOTO_RESULT = 3330;
    public static final int FORWORD_CAEMRA_NOMAL = 3333;

    public static final int CAMERA_CODE = 17;
    public static final int GALLERY_CODE = 18;
    public static final int PHOTO_REQUEST_CUT = 19;

    public static final int VIDEO_NOMAL = 20;

    /**
     * 打开相机获取图片
     */
    public static void intentCamera(Activity activity, File mFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
        // The authority must match a FileProvider declared for this package with the suffix
        // ".FileProvider", or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", mFile);
        // Must run after the intent's action is set, because the grant looks up matching
        // activities from the intent; it also adds the read and write flags to the intent.
        UriPermissionGrantUtil.grantUriPermissionExplicitly(activity, intent, uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent,
            CAMERA_CODE);
    }

    public static void intentForWordCamera(Activity activity, File mFile, int code) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定开启前置摄像头
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // 添加其他常用的 extras 以确保兼容性
        intent.putExtra("android.intent.extra.CAMERA_FACING", 1);
        // None of these extras belongs to the standard capture contract. Each takes effect only in
        // a camera app that reads that key; other apps ignore it.
        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);

        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        intent.putExtra("com.google.assistant.extra.USE_FRONT_CAMERA", true);

        intent.putExtra("camerasensortype", 1);
        intent.putExtra("camera_facing", 1);
        intent.putExtra("cameraFacing", 1);

        // 确保相机输出正确
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", mFile);
        // Runs only after all extras are set; the activity lookup inside depends on the action,
        // not the extras.
        UriPermissionGrantUtil.grantUriPermissionExplicitly(activity, intent, uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        intent.putExtra("autofocus", true);
        intent.putExtra("noFaceDetection", true);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            // The caller chooses the code. When no camera app exists, the failure is shown as a
            // toast instead of crashing.
            activity.startActivityForResult(intent, code);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToastShort(activity, "未找到相机应用");
        }
    }

    public static String getCameraImage(Activity activity, Uri uri) {
        // Path resolution is left entirely to ImageFilePath, and its result is returned unchanged.
        String imagePath = ImageFilePath.getPath(activity, uri);
        return imagePath;
    }

    /**
     * 打开相册获取图片
     */
    public static void intentPick(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, GALLERY_CODE);
    }


}
