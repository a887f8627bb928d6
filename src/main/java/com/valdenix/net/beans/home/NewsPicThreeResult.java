/*
 * News items with a picture each.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

/**
 * News items for a picture row: each datas entry pairs an image address with the address it opens.
 */
public class NewsPicThreeResult extends BaseResult {
    public List<DatasBean> datas;
    public static class DatasBean {
        public String imageUrl;
        public String url;
    }
}
