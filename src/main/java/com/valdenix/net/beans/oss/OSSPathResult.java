/*
 * Response wrapper whose payload is a single path string in datas.
 */
package com.valdenix.net.beans.oss;

import com.valdenix.net.beans.BaseResult;

public class OSSPathResult extends BaseResult {
    public String datas;
}
