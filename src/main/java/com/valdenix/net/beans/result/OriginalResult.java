/*
 * The original address behind a short link.
 */
package com.valdenix.net.beans.result;

import com.valdenix.net.beans.BaseResult;

public class OriginalResult extends BaseResult {
    public String datas;
}
