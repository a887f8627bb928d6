/*
 * Id of a saved greeting card draft.
 */
package com.valdenix.net.beans.greet;

import com.valdenix.net.beans.BaseResult;

public class GreetSaveDraftResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String id;
    }
}
