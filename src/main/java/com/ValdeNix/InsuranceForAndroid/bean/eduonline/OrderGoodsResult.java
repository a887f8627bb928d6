/*
 * Holds an order-goods response: status fields at the top level and, in BodyBean, price and flag
 * strings, the item's OrderGoodsDetailBean and two voucher lists. Nothing here parses or checks
 * values, so callers convert prices and flags themselves.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class OrderGoodsResult {

    public BodyBean body;
    public String status;
    public String force;
    public String placardsVersion;
    public String brand_lable;
    public String crowd_lable;
    public String insure_lable;
    public String panVersion;
    public String message;
    public String valid;
    public String version;

    public static class BodyBean {

        public String isEmployee;
        public String goodsName;
        public String subCourseId;
        public String dtPrice;
        public String discountDes;
        public String subId;
        public String subscribePrice;
        public String goodsId;
        public String totalPrice;
        public String isMember;
        public String discountPrice;
        public OrderGoodsDetailBean goodsDetailInfo;
        /**
         * Two voucher lists of the same element type, filled and kept separately.
         */
        public List<VouchersInfoBean> voucherList;
        public List<VouchersInfoBean> dtVoucherList;
    }
}
