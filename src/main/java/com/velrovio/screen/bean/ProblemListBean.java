/*
 * One page of the FAQ list (/mr/text/hot/search/list, /mr/text/list/search): the questions with their
 * answers, and whether another page follows. isSelected is the row's open/closed state in the list.
 */
package com.velrovio.screen.bean;

import java.util.List;

public class ProblemListBean {
    public int total;
    public int pageNum;
    public int pageSize;
    public boolean hasNextPage;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String id;
        public String title;
        /** The answer text. */
        public String context;
        public boolean isSelected;
    }
}
