/*
 * A designed page (home, centre, edu, family): its version, components and the grey-mode switch.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class HomeIndexResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String version;
        public List<ContentBean> content;
        public String modelSwitch;
    }
}
