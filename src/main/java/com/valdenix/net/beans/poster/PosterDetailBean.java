/*
 * A poster's details.
 */
package com.valdenix.net.beans.poster;

/**
 * Details of one poster read from JSON: picture, title, default QR code type, collection state,
 * product, and poster text with its status. Every field is public and also has a getter, and
 * isCollection alone has a setter, so code may read or write it either way; all values are
 * strings.
 */
public class PosterDetailBean {
    public String id;
    public String picture;
    public String title;
    public String defaultQrcodeType;
    public String isCollection;
    public String productId;
    public String productName;
    public String posterText;
    public String posterTextStatus;
    public String getId() {
        return id;
    }
    public String getPicture() {
        return picture;
    }
    public String getTitle() {
        return title;
    }
    public String getDefaultQrcodeType() {
        return defaultQrcodeType;
    }
    public String getIsCollection() {
        return isCollection;
    }
    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }
    public String getProductId() {
        return productId;
    }
    public String getProductName() {
        return productName;
    }
    public String getPosterText() {
        return posterText;
    }
    public String getPosterTextStatus() {
        return posterTextStatus;
    }
}
