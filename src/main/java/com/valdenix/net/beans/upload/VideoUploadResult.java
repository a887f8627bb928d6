/*
 * Reply of one video shard: whether the file is complete and its address.
 */
package com.valdenix.net.beans.upload;

import com.valdenix.net.beans.BaseResult;

public class VideoUploadResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public boolean completeFlag;
        public String foreignPath;
    }
}
