/*
 * Holds a msg string and a status string read from a response.
 */
package com.ValdeNix.InsuranceForAndroid.bean.cameravideo;

public class DoucumentData {
    public String msg;
    public String status;
}
