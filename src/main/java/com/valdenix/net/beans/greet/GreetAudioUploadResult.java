/*
 * A stored greeting voice.
 */
package com.valdenix.net.beans.greet;

import com.valdenix.net.beans.BaseResult;

/**
 * Reply of a greeting voice upload: datas gives the stored file's path and its file id, both
 * strings.
 */
public class GreetAudioUploadResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String absolutePath;
        public String fileId;
    }
}
