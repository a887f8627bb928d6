/*
 * ImageUpLoadHelper's final result: uploaded count, original total, OSS paths, summary message.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

import java.util.List;

public interface UploadImageListener {
     void uploadFinish(int successCount, int totalCount, List<String> paths, String errMsg);
}
