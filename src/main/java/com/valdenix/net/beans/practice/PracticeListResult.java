/*
 * One page of practice scripts.
 */
package com.valdenix.net.beans.practice;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

/**
 * Gson target for a paged reply: records holds PracticeListBean items, and total is an int sent
 * beside them.
 */
public class PracticeListResult extends BaseResult {
    public BodyBean body;
    public static class BodyBean {
        public List<PracticeListBean> records;
        public int total;
    }
}
