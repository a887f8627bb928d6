/*
 * Callback interface that delivers one String result through readCallBack.
 */
package com.valdenix.baselibrary.utils;

public interface IReadSDCardCallBack {
    void readCallBack(String string);
}
