/*
 * Models one section of the education home page: the constructor fixes the section's template
 * list, type code and UI type, and chained setters then add title, update counts, arrangement and
 * ad data. getChannelDatas reads the type code and those setter values to build the section
 * header, an ItemVal of title, right-hand text and icon, and caches it in itemVal. Call the count
 * and name setters before getChannelDatas, because the header is built from whatever they hold at
 * that moment.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;

import java.util.List;

public class EduIndexlist {
    public  String  type;
    /**
     * Lecturer update count, read only by the type "1" header; null, empty or "0" all mean no
     * updates.
     */
    private String count;

    public  String  arrangeType;
    public  String  uiType;
    /**
     * 该运营位title
     */
    public  String  name;
    /**
     * 推荐课程运营位是否含有广告
     */
    public  String  hasAD;
    /**
     * 广告跳转类型
     */
    public String jumpType;
    /**
     * 广告跳转值
     */
    public String jumpTo;
    /**
     * 广告图片链接
     */
    public String adImgUrl;

    /**
     * Setters return this so that setup can be chained after the constructor.
     */
    public EduIndexlist setCourseUpdateCount(String count) {
        this.count = count;
        return this;
    }

    public EduIndexlist setName( String name){
        this.name=name;
        return this;
    }

    /**
     * Camp update count for the type "5" header; like count, null, empty or "0" shows no count.
     */
    private String campNewsNum;
    public EduIndexlist setCampUpdateCount(String campNewsNum){
        this.campNewsNum=campNewsNum;
        return this;
    }

    /**
     * Last header built by getChannelDatas; each call replaces it.
     */
    public ItemVal itemVal;
    public List<TemplateBean> templateBeans;

    public EduIndexlist(List<TemplateBean> beans,String type,String uiType){
        templateBeans=beans;
        this.type=type;
        this.uiType=uiType;
    }

    /**
     * Header row data: left title, right-hand text that may carry spans, an icon resource id (0 is
     * passed when no icon is given), and a ranking that getChannelDatas fills with the section
     * type code.
     */
    public static class ItemVal{
        public String text;
        public CharSequence rightText;
        public int icon;

        private String ranking;

        public ItemVal(String text, CharSequence rightText, int icon) {
            this.text = text;
            this.rightText = rightText;
            this.icon = icon;
        }

        public static ItemVal instance(String text,CharSequence right,int icon){
            return new ItemVal(text,right,icon);
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }
    }

    /**
     * Chooses title, right text and icon by comparing type with "1" to "5"; because
     * TextUtils.equals is used, a null type falls through to the empty default. The result's
     * ranking is set to type before it is returned.
     */
    public ItemVal getChannelDatas(Context context){

        if (TextUtils.equals("1",type)){//推荐讲师
            SpannableString counts;

            //带有讲师更新数量
            if (!TextUtils.isEmpty(count) && !TextUtils.equals("0",count)){
                counts=new SpannableString(count.concat("位讲师有新课程"));
                // Only the leading count digits are colored: count "12" gives "12位讲师有新课程" with red
                // on characters 0 to 2, and text inserted at either edge does not take the span.
                counts.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                        R.color.red_D94C3D)),0,count.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                // An empty spannable keeps the right text non-null for type "1" when there are no
                // updates.
                counts=new SpannableString("");
            }
            itemVal=ItemVal.instance(context.getResources().
                            getString(R.string.edu_recommend_lecturer),counts,
                    0);
        }else if(TextUtils.equals("2",type)){//猜你想学
            itemVal=ItemVal.instance(context.getResources().
                            getString(R.string.pick_course),"",
                    0);
        }else if(TextUtils.equals("3",type)){//最新课程
            itemVal=ItemVal.instance(context.getResources().
                            getString(R.string.new_course),context.getResources().
                            getString(R.string.more),R.drawable.edu_more_icon);
        }else if(TextUtils.equals("4",type)){//运营自定义分类
            // Custom sections take their title from setName, with null right text and no icon.
            itemVal=ItemVal.instance(name,null,0);
        }else if(TextUtils.equals("5",type)){//我的营地
            SpannableString counts;

            //带有训练营更新数量
            if (!TextUtils.isEmpty(campNewsNum) && !TextUtils.equals("0",campNewsNum)){
                counts=new SpannableString(campNewsNum.concat("个营地有更新，查看全部"));
                // Same coloring as type "1": campNewsNum "5" turns only the first character red.
                counts.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                        R.color.red_D94C3D)),0,campNewsNum.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                // With no updates, the right text falls back to a fixed all-camps label instead of
                // staying empty.
                counts=new SpannableString("全部营地");
            }

            itemVal=ItemVal.instance(context.getResources().
                            getString(R.string.my_camp),counts,
                    R.drawable.edu_more_icon);
        }else {
            // An unknown or null type gives an empty title and empty right text, so itemVal is
            // never null after this method.
            itemVal=ItemVal.instance("","",0);
        }
        itemVal.setRanking(type);
        return itemVal;
    }

    /**
     * Stores the recommendation section's ad flag, jump type, jump target and image URL together
     * in one call.
     */
    public EduIndexlist setAdInfo(String hasAD,String jumpType,String jumpTo,
                                  String adImgUrl){
        this.hasAD=hasAD;
        this.jumpType=jumpType;
        this.jumpTo=jumpTo;
        this.adImgUrl=adImgUrl;
        return this;
    }

    public EduIndexlist setArrangeType(String arrangeType){
        this.arrangeType=arrangeType;
        return this;
    }

}
