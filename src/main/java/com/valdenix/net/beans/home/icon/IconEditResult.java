/*
 * All icon groups of the "more" page.
 */
package com.valdenix.net.beans.home.icon;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class IconEditResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public List<IconContentBean> content;
    }
}
