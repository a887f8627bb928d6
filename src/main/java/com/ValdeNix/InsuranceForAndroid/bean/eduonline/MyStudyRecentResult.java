/*
 * Holds recently studied courses with their price, collection, timing and play-count fields, and
 * turns the price strings into labels and View visibility constants. The price getters read
 * currentPrice, price and freeFlag together, so changing one field can change both labels and
 * their visibility.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

public class MyStudyRecentResult {

    public List<BodyBean> body;

    public static class BodyBean {

        public String lecturerName;
        public String goodsId;
        public String mediaId;
        public String imgUrl;
        public String title;
        public String mediaType;
        public List<MediaIdListBean> mediaIdList;
        public String price;    //直播原价
        public String currentPrice;    //现价
        /**
         * Starts as "1", so an entry counts as collected unless the response sets it.
         */
        public String isCollection = "1"; //'0', -- 未收藏  1-- 已收藏

        public String isNew;   //是否是新增的课程   1-是 ；2-否
        /**
         * An empty currentPrice gives "". A zero current price against a nonzero original gives
         * "限时免费". Otherwise, freeFlag "1" or a zero current price gives "免费", and anything else
         * gives "￥" plus the raw current price. Example: currentPrice "0" and price "99" give
         * "限时免费". price is parsed only when the current price is zero, and it must then be
         * numeric.
         */
        public String getCurrentPrice(){
            if(TextUtils.isEmpty(currentPrice)){
                return "";
            }
            if(Float.parseFloat(currentPrice)==0&&!TextUtils.isEmpty(price)&&Float.parseFloat(price)!=0){
                return "限时免费";
            }else {
                if(TextUtils.equals(freeFlag,"1")||Float.parseFloat(currentPrice)==0){
                    return "免费";
                }else {
                    return "￥" + currentPrice;
                }
            }
        }
        /**
         * Returns GONE when freeFlag is "1", when currentPrice is empty, or when a non-empty price
         * is zero. Past that, the inner test reduces to both prices being zero. Example: freeFlag
         * "2", currentPrice "49" and price "99" give VISIBLE.
         */
        public int getCurrentPriceVisible() {//课程免费 不显示
            if(TextUtils.equals(freeFlag,"1")||TextUtils.isEmpty(currentPrice)||(!TextUtils.isEmpty(price)&&Float.parseFloat(price)==0)){
                return View.GONE;
            }else {
                if(Float.parseFloat(currentPrice)==0&&(Float.parseFloat(currentPrice)!=0||TextUtils.isEmpty(price)||Float.parseFloat(price)==0)){
                    return View.GONE;
                }
                return View.VISIBLE;
            }
        }
        /**
         * A null or empty price is written back into the field as "0" and so returns "免費".
         */
        public String getPrice(){
            if(TextUtils.isEmpty(price)){
                price = "0";
            }
            if(Float.parseFloat(price)==0||TextUtils.equals(freeFlag,"1")||Float.parseFloat(price)==0){
                return  "免费";
            }else {
                return  "￥"+price;
            }

        }
        public String freeFlag;// 是否存在限时免费 1 限时免费 2没有

        /**
         * Hides the original price when the two strings are equal and price is positive. The
         * comparison is on text, so "99" against "99.0" stays VISIBLE, while "99" against "99"
         * gives GONE.
         */
        public int getPriceVisible() {//当现价 == 原价 不显示
            if(TextUtils.equals(currentPrice,price)&&!TextUtils.isEmpty(price)&&Float.parseFloat(price)>0){
                return View.GONE;
            }
            return View.VISIBLE;
        }
        public String courseId ;  //直播探课 内容
        public String courseType;
        public String beginDatetime; //(String, optional): 开始时间 ,
        public String totalTime; //类型 直播-添加上次观看（时间） 点播-课程总时长 探课-删除 (String, optional): 课程总时长 ,

        public String playTimes; // 直播-删除  点播-播放次数   探课-删除(String, optional): 播放次数/观看人数(直播) ,

        public String lastUpdTime; //最新/上次观看/ (String, optional): 最近更新时间(点播)/上次观看时间(直播) ,

        public String scorePercent; //(String, optional): 成绩百分占 ,

    }
}
