/*
 * A reply whose datas is a plain string.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;

public class StringResult extends BaseResult {
    public String datas;
}
