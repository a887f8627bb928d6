/*
 * Plain holder for one ordered item's display details, all kept as strings.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class OrderGoodsDetailBean {
      public String title;
      public String score;
      public String imgUrl;
      public String lectureName;
      public String totalTime;
      public String goodsType;
}
