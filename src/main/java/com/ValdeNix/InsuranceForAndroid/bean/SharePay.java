/*
 * Share-to-pay details from the wallet reply (/orders/insure/balance): the link, text, title and
 * image shared when the customer pays through someone else.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import java.io.Serializable;

public class SharePay implements Serializable {
    private String url;
    private String content;
    private String title;
    private String img;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
