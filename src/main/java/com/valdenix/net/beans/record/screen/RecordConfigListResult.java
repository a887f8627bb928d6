/*
 * Steps of a screen double recording.
 */
package com.valdenix.net.beans.record.screen;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class RecordConfigListResult extends BaseResult {
    public List<ConfigListBean> datas;
}
