/*
 * A tag of a practice script.
 */
package com.valdenix.net.beans.practice;

public class LabelListBean {
    public String labelValue;
}
