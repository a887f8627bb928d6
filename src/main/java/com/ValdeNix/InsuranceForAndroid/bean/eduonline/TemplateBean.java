/*
 * Models one item of a home-page template (course, article, live or ad), with nested goodsList and
 * itemCamp lists of the same type for grouped content. Its price methods turn the raw price
 * strings and freeFlag into display text and View visibility constants for a price row.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.utils.DTapi;

import java.util.List;

public class TemplateBean {
    public String id;
    public String targetId;
    public String name;
    public String text;
    public String imageUrl;
    public String imageSize;
    public String targetUrl;
    public String title;
    public String jump_type;
    public String coverContent;
    public String url;
    public String permission;
    public String count;
    public String sort;
    public String articleId;
    public String type;

    //首页模板属性
    public String arrangeType;//显示方式
    public String position;//模板位置
    public String freeFlag;//是否免费
    public String beginDatetime;//开始时间
    public int drawableId;

    //课程与咨询属性
    public String targetType;
    public String orderFlag;

    //直播
    public String upperStatus;
    public String startStatus;
    public List<TemplateBean> goodsList;

    public List<TemplateBean> itemCamp;
    public String newsNum;
    public String campNewsNum;
    public String hasNewCourseFlag;

    private String postionName;

    //广告使用参数
    public String hasAd;
    public String price;
    public String newPrice;
    public String adImgUrl;
    public String jumpType;
    public String jumpTo;
    public String flag;

    // 课程点赞数及时间
    public String praise; //点赞数
    public String totalTime; //时间
    public String isNew; //是否是新增的，显示红点字段

    public TemplateBean(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        // Returns the field passed through DTapi.getImageUrl, not the stored value itself.
        return DTapi.getImageUrl(imageUrl);
    }

    //新价格
    public String getNewPrice() {
        // newPrice must parse as a float, and when it is zero price is parsed too: newPrice "0"
        // with price "99" gives "限时免费", both "0" gives "免费", and "49.9" gives "￥49.9".
        if (TextUtils.isEmpty(newPrice)) {
            return "";
        } else if (Float.parseFloat(newPrice) == 0 && !TextUtils.isEmpty(price) && Float.parseFloat(price) != 0) {
            return "限时免费";
        } else if (Float.parseFloat(newPrice) == 0) {
            return "免费";
        } else {
            return "￥" + newPrice;
        }
    }

    //新价格可用状态
    public int getNewPriceVisible() {
        // Hidden when the item is flagged free, has no new price, or has a zero old price.
        if (TextUtils.equals(freeFlag, "1") || TextUtils.isEmpty(newPrice) || (!TextUtils.isEmpty(price) && Float.parseFloat(price) == 0)) {
            return View.GONE;
        }
        // Reduces to both prices being zero; e.g. freeFlag "0", newPrice "0", price "99" passes
        // both checks and stays visible.
        if (Float.parseFloat(newPrice) == 0 && (Float.parseFloat(newPrice) != 0 || TextUtils.isEmpty(price) || Float.parseFloat(price) == 0)) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public String getPostionName() {
        return postionName;
    }

    public void setPostionName(String postionName) {
        this.postionName = postionName;
    }

    //旧价格
    public String getPrice() {
        // Writes "0" back into the field, so later calls to the other price methods see "0"
        // instead of an empty value.
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }

        if (Float.parseFloat(price) == 0 || TextUtils.equals(freeFlag, "1") || Float.parseFloat(price) == 0) {
            return "免费";
        } else {
            return "￥" + price;
        }
    }

    //旧价格可用状态
    public int getPriceVisible() {
        // Compares the raw strings, so "99" and "99" hide the old price but "99" and "99.0" keep
        // it visible; price is parsed only when the strings match.
        if (TextUtils.equals(newPrice, price) && !TextUtils.isEmpty(price) && Float.parseFloat(price) > 0)
            return View.GONE;
        return View.VISIBLE;
    }

}
