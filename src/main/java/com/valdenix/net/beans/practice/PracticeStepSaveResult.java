/*
 * Id of a saved practice record.
 */
package com.valdenix.net.beans.practice;

import com.valdenix.net.beans.BaseResult;

public class PracticeStepSaveResult extends BaseResult {
    public BodyBean body;
    public static class BodyBean {
        public String playRecordId;
    }
}
