/*
 * Search bar setup: switch, rolling hint texts and the hot-word source.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class SearchTitleHotResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String enabled;
        public List<CustomCopywriting> customCopywritings;
        public InterfaceValue interfaceValue;
    }
    public static class CustomCopywriting {
        public String content;
    }
    public static class InterfaceValue {
        public String infUrl;
    }
}
