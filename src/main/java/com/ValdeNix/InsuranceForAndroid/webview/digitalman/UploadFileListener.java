/*
 * Callback for uploads: onSuccess receives the uploaded file's URL, and onFail receives an error
 * message.
 */
package com.ValdeNix.InsuranceForAndroid.webview.digitalman;

public interface UploadFileListener {

    void onSuccess(String url);

    void onFail(String error);

}
