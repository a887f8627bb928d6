/*
 * One component of a designed page: type and category, style, action and its children.
 */
package com.valdenix.net.beans.home;

import java.io.Serializable;
import java.util.List;

public class ContentBean implements Serializable {
    public String type;
    public String category;
    public AttrBean attr;
    public AuthBean auth;
    public List<ChildrenBean> children;
    public static class ChildrenBean implements Serializable {
        public List<ModelBean> model;
    }
}
