/*
 * Result of an id-card check: the matched step config.
 */
package com.valdenix.net.beans.record.screen;

import com.valdenix.net.beans.BaseResult;

public class RecordOcrResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String configId;
    }
}
