/*
 * Opens a file chooser for a WebView file-input request once the needed permissions are granted.
 * It first answers any earlier pending callback with null and stores the new callback on the
 * activity. It then builds a chooser by accept type: images offer a camera shot saved to a
 * FileProvider Uri, videos offer a camera recording limited to three minutes, and anything else
 * uses a generic picker. Image and video choosers start with request codes 1 and 3, and the
 * generic one goes through the activity's document launcher. A refused permission answers the page
 * with null.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.core.content.FileProvider;

import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;

import java.io.File;
import java.text.MessageFormat;

class FileChooserPermissionCallback implements BasePermissionResultI {


    public final BaseWebChromeClient parent;

    /**
     * The WebView's callback, which must eventually receive the chosen Uris or null.
     */
    public final ValueCallback filePathCallback;

    public final String acceptType;

    public final WebChromeClient.FileChooserParams params;

    public FileChooserPermissionCallback(BaseWebChromeClient parent, ValueCallback filePathCallback, String acceptType, WebChromeClient.FileChooserParams params) {
        this.parent = parent;
        this.filePathCallback = filePathCallback;
        this.acceptType = acceptType;
        this.params = params;
    }

    @Override
    public void onSuccess() {
        // An unanswered earlier request is closed with null so the page is not left waiting on it.
        if (parent.webActivity.mFilePathCallback != null) {
            parent.webActivity.mFilePathCallback.onReceiveValue(null);
        }
        parent.webActivity.mFilePathCallback = filePathCallback;

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        if (TextUtils.equals(acceptType, "image/*")) {
            //从本地选择图片或者拍摄，
            contentSelectionIntent.setType(acceptType);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File outFile = Util.makeImageFile(MessageFormat.format("IMG_{0}.png", DataUtil.getCurrentTimeStr()), parent.webActivity.context);
            // The capture Uri is stored on the activity, and its FileProvider authority is the
            // package name plus .FileProvider.
            BaseWebActivity_V2.setCameraTempUri(parent.webActivity, FileProvider.getUriForFile(parent.webActivity, parent.webActivity.getPackageName()+".FileProvider", outFile));
            if (BaseWebActivity_V2.getCameraTempUri(parent.webActivity) != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, BaseWebActivity_V2.getCameraTempUri(parent.webActivity));
                BaseWebChromeClient.grantUriPermissions(parent, takePictureIntent, BaseWebActivity_V2.getCameraTempUri(parent.webActivity));
            }
            // The camera intent sits beside the picker as an extra initial choice.
            Intent[] intentArray = {takePictureIntent};

            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            parent.webActivity.startActivityForResult(chooserIntent, 1);
        } else if (TextUtils.equals(acceptType, "video/*")) {
            //从本地选择视频或者拍摄
            contentSelectionIntent.setType(acceptType);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);

            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // The output file and extras are set up only when some app can handle video capture.
            if (takeVideoIntent.resolveActivity(parent.webActivity.getPackageManager()) != null) {
                File videoFile = null;

                // Quality 1 asks for high quality, and the limit is 180 seconds.
                takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 180);

                try {
                    File caacheFile = PartStorageUtil.getFileDirByType("video/*");
                    if (null != caacheFile && !caacheFile.exists()) {
                        caacheFile.mkdirs();
                    }
                    String caacheFileName = MessageFormat.format("VID_{0}.mp4", DataUtil.getCurrentTimeStr());
                    videoFile = new File(caacheFile, caacheFileName);
                } catch (Exception ex) {
                    Log.e("WebViewSetting", "Unable to create Image File", ex);
                }

                if (null != videoFile) {
                    // The path is stored with a file: prefix alongside the content Uri handed to
                    // the camera.
                    parent.webActivity.webViewBean.mCameraVideoPath = "file:" + videoFile.getAbsolutePath();
                    Uri videoUri = FileProvider.getUriForFile(parent.webActivity,
                            parent.webActivity.getPackageName() + ".FileProvider", videoFile);
                    takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                    BaseWebChromeClient.grantUriPermissions(parent, takeVideoIntent, videoUri);
                } else {
                    // If no file could be made, the capture option is dropped and the chooser
                    // offers the picker alone.
                    takeVideoIntent = null;
                }
            }

            Intent[] intentArray;
            if (takeVideoIntent != null) {
                intentArray = new Intent[]{takeVideoIntent};
            } else {
                intentArray = new Intent[]{};
            }
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择视频");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            parent.webActivity.startActivityForResult(chooserIntent, 3);
        } else {
            // The generic picker accepts any type but narrows to the page's declared accept types
            // when there are any, such as ["application/pdf"].
            contentSelectionIntent.setType("*/*");
            //按页面声明的类型过滤
            if (params != null && params.getAcceptTypes() != null && params.getAcceptTypes().length > 0) {
                contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, params.getAcceptTypes());
            }
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");

            // This branch uses the activity's result launcher rather than a request code.
            BaseWebActivity_V2.getInputDocumentRegister(parent.webActivity).launch(chooserIntent);
        }
    }

    @Override
    public void onFail() {
        // Without permission, the page's callback still gets null so the request ends.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
    }
}
