/*
 * Upload id for a sharded video upload.
 */
package com.valdenix.net.beans.upload;

import com.valdenix.net.beans.BaseResult;

public class GetUploadIdResult extends BaseResult {
    public String datas;
}
