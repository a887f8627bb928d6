/*
 * One page of the user's practice records.
 */
package com.valdenix.net.beans.practice;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class PracticeInfoListResult extends BaseResult {
    public BodyBean body;
    public static class BodyBean {
        public List<PracticeInfoListBean> records;
        public int total;
    }
}
