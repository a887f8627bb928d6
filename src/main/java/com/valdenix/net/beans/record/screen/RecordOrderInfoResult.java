/*
 * The order a double recording belongs to.
 */
package com.valdenix.net.beans.record.screen;

import com.valdenix.net.beans.BaseResult;

public class RecordOrderInfoResult extends BaseResult {
    public OrderInfoBean datas;
}
