/*
 * One group of the icon grid: type, name, style and its icons.
 */
package com.valdenix.net.beans.home.icon;

import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import java.io.Serializable;
import java.util.List;

public class IconContentBean implements Serializable {
    public String type;
    public String typeName;
    public AttrBean attr;
    public List<ChildrenBean> children;
    public static class ChildrenBean implements Serializable {
        public AttrBean attr;
        public AuthBean auth;
    }
}
