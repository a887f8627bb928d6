/*
 * One page of greeting cards or drafts.
 */
package com.valdenix.net.beans.greet;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class GreetListResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public List<GreetItemBean> list;
        public int total;
    }
}
