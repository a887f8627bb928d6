/*
 * A poster in a list.
 */
package com.valdenix.net.beans.poster;

/**
 * A poster list entry with ids, product, full and small pictures and status; isSelected is a plain
 * boolean, false unless set.
 */
public class PosterItemBean {
    public String id;
    public String posterId;
    public String title;
    public String productId;
    public String productName;
    public String picture;
    public String pictureMin;
    public String status;
    public boolean isSelected;
}
