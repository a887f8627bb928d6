/*
 * Greeting card categories.
 */
package com.valdenix.net.beans.greet;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

/**
 * Greeting card categories as a list under datas, each entry being an id and a display name.
 */
public class GreetMenuResult extends BaseResult {
    public List<DatasBean> datas;
    public static class DatasBean {
        public String id;
        public String name;
    }
}
