/*
 * Response wrapper listing the files the server saved, each described by its absolute, relative,
 * source, foreign and intranet paths plus a file id.
 */
package com.valdenix.net.beans.oss;

import com.valdenix.net.beans.BaseResult;

import java.util.List;

public class DTSaveFileResult extends BaseResult {

    /**
     * May hold several entries, one per saved file.
     */
    public List<DatasBean> datas;

    public static class DatasBean {
        public String absolutePath;
        public String relativePath;
        public String fileId;
        public String sourcePath;
        public String foreignPath;
        public String intranetSourcePath;
    }
}
