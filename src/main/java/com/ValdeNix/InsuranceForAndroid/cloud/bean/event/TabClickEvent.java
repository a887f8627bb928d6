/*
 * Bundles a tag with an AuthBean and an AttrBean. Because it is Serializable, it serializes only
 * if both bean types are serializable too.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;

import java.io.Serializable;

public class TabClickEvent implements Serializable {
    public String tag;
    public AuthBean authBean;
    public AttrBean attrBean;

    public TabClickEvent(String tag, AuthBean authBean, AttrBean attrBean) {
        this.tag = tag;
        this.authBean = authBean;
        this.attrBean = attrBean;
    }
}
