/*
 * Response wrapper whose payload is a single string in datas.
 */
package com.valdenix.net.beans.oss;

import com.valdenix.net.beans.BaseResult;

public class OSSSaveFileResp extends BaseResult{

    public String datas;
}
