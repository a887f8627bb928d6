/*
 * A short link made by the backend.
 */
package com.valdenix.net.beans.result;

import com.valdenix.net.beans.BaseResult;

public class ShortUrlResult extends BaseResult {
    public String datas;
}
