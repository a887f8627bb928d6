/*
 * Renewal tabs.
 */
package com.valdenix.net.beans.renewal;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

/**
 * Gson target whose datas list holds one MenuBean per renewal tab.
 */
public class RenewalMenuResult extends BaseResult {
    public List<MenuBean> datas;
}
