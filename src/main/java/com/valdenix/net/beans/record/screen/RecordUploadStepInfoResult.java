/*
 * Id of a saved recording step file.
 */
package com.valdenix.net.beans.record.screen;

import com.valdenix.net.beans.BaseResult;

public class RecordUploadStepInfoResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String id;
    }
}
