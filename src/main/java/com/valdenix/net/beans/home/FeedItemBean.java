/*
 * One product card of the home feed.
 */
package com.valdenix.net.beans.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One product card of the home feed, read from JSON: links, pictures, labels, minimum premium and
 * a nested WeChat auth block. It is Serializable, so a card and its auth block can be passed
 * whole. getAllLabels and getRedCount work as a pair to draw labels in two colours.
 */
public class FeedItemBean implements Serializable {
    public String productId;
    public String productName;
    public String productDetailLink;
    public String productDataLink;
    public String productMinImgPath;
    public String feedRedirectUrl;
    public String feedPicUrl;
    public String redirectUrl;
    public String redirectType;
    public String shareId;
    public String shareType;
    public String recommendType;
    public String suggestMessage;
    public String cornerPicUrl;
    public List<String> conditionLabels;
    public List<String> redLabels;
    public List<String> goldenLabels;
    public String minPrem;
    public String companyId;
    public String homeHeaderImgPath;
    public WechatAuthDTO wechatAuthDTO;
    /** Red labels first, then golden ones; the first getRedCount() are drawn red. */
    public List<String> getAllLabels() {
        // Builds a new list on every call, so callers may change it without touching the bean's
        // lists; a null list counts as empty, e.g. 2 red and null golden labels give 2 entries,
        // both red.
        List<String> all = new ArrayList<>();
        if (redLabels != null) all.addAll(redLabels);
        if (goldenLabels != null) all.addAll(goldenLabels);
        return all;
    }
    public int getRedCount() {
        return redLabels == null ? 0 : redLabels.size();
    }
    public static class WechatAuthDTO implements Serializable {
        public String dataType;
        public String wechatAuthUrl;
        public String sourceId;
        public String sourceName;
    }
}
