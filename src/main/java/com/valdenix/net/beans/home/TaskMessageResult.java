/*
 * Task-centre reminder text.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;

/**
 * Reminder text for the task centre, held as a single remark under datas.
 */
public class TaskMessageResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String remark;
    }
}
