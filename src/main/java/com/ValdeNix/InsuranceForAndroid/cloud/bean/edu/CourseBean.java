/*
 * Course item whose display getters turn the string price fields into labels and View visibility
 * flags for a course card.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

/**
 * <pre>
 * desc  :学科
 * </pre>
 */
public class CourseBean {

    /**
     * freeFlag : 1
     * targetId : 1
     * id : 1
     * isNew : 1
     * praise : 666,666
     * sort : 1
     * price : sads44asdads44
     * totalTime : 1
     * newPrice : 1
     * teacher : ad
     * isCouserSubscribe : 1
     * title : sds
     * type : 1
     */

    public String freeFlag;
    public String targetId;
    public String id;
    public String imageUrl;
    public String isNew;
    public String praise;
    public String targetUrl;
    public String sort;
    public String price;
    public String totalTime;
    public String newPrice;
    public String teacher;
    public String isCouserSubscribe;
    public String title;
    public String type;
    public List<CourseTagListBean> tagLogVoList;
    public List<CourseTagListBean> courseTagList;

    /**
     * Returns "" for an empty newPrice; a zero newPrice with a nonzero price gives "限时免费", a zero
     * with a zero price gives "免费", and anything else gets a "￥" prefix, so "49" gives "￥49".
     * price is parsed only when newPrice is zero.
     */
    public String getNewPrice() {
        if(TextUtils.isEmpty(newPrice)){
            return "";
        }else {
            if(Float.parseFloat(newPrice)==0&&!TextUtils.isEmpty(price)&&Float.parseFloat(price)!=0){
                return "限时免费";
            }
            if(Float.parseFloat(newPrice)==0){
                return "免费";
            }
            return "￥"+newPrice;
        }
    }

    /**
     * Returns GONE when freeFlag is "1", newPrice is empty, or price parses to 0; past that it
     * also returns GONE when newPrice and price both parse to 0, so freeFlag "0", price "99",
     * newPrice "49" stays VISIBLE.
     */
    public int getNewPriceVisible(){
        if(TextUtils.equals(freeFlag,"1")
                ||TextUtils.isEmpty(newPrice)
                ||(!TextUtils.isEmpty(price)&&Float.parseFloat(price)==0)){//免费标记、无新价格或原价为0时不显示newPrice
            return View.GONE;
        }else {
            if(Float.parseFloat(newPrice)==0
                    &&(Float.parseFloat(newPrice)!=0||TextUtils.isEmpty(price)||Float.parseFloat(price)==0)){//新价格和原价都为0时不显示newPrice
                return View.GONE;
            }
        }
        return View.VISIBLE;
    }

    /**
     * An empty price is overwritten with "0" on this object, and later getters see that value; a
     * nonzero price without freeFlag "1" returns "￥" plus the raw string, otherwise "免费".
     */
    public String getPrice() {
        if(TextUtils.isEmpty(price)){
            price="0";
        }
        if(Float.parseFloat(price)!=0&&!TextUtils.equals(freeFlag,"1")&&Float.parseFloat(price)!=0){
            return "￥"+price;
        }else {
            return "免费";
        }
    }

    /**
     * Hides the original price only when both strings are equal and price is above 0, as with "99"
     * and "99".
     */
    public int getPriceVisible(){
        if(TextUtils.equals(newPrice,price)&&Float.parseFloat(price)>0){//新价格与原价相同且大于0时不显示原价
            return View.GONE;
        }
        return View.VISIBLE;
    }

}
