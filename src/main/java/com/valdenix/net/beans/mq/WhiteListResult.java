/*
 * Whitelist check reply.
 */
package com.valdenix.net.beans.mq;

import com.valdenix.net.beans.BaseResult;

/**
 * Whitelist check reply whose datas is a plain string, read as sent.
 */
public class WhiteListResult extends BaseResult {
    public String datas;
}
