/*
 * Poster categories.
 */
package com.valdenix.net.beans.poster;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

/**
 * Poster categories, each an id and a name, with isSelect held as an int rather than a boolean.
 */
public class PosterMenuResult extends BaseResult {
    public List<DatasBean> datas;
    public static class DatasBean {
        public String id;
        public String name;
        public int isSelect;
    }
}
