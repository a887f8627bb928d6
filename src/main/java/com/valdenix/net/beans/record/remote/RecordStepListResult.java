/*
 * Steps of a remote double recording.
 */
package com.valdenix.net.beans.record.remote;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class RecordStepListResult extends BaseResult {
    public List<StepDataBean> datas;
}
