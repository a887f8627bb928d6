/*
 * Common envelope of the backend's JSON replies: resp_code (0 or 429 accepted by the converter) and resp_msg.
 */
package com.valdenix.net.beans;

public class BaseResult {
    public int resp_code;
    public String resp_msg;
    public String message;
}
