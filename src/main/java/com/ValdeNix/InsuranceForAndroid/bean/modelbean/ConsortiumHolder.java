/*
 * Model for the alliance home page. BodyEntery is the raw response with two totals, a link and
 * policy rows, and each DatasEntery lazily turns its fields into labelled rows for display.
 * ConsortiumHolderAllData gathers rows across successive responses: setBody appends each page's
 * rows and overwrites the totals and link. cleanDatas empties the rows without touching the totals
 * or the link, and ConsortiumDialogMoney carries the two totals separately.
 */
package com.ValdeNix.InsuranceForAndroid.bean.modelbean;

import android.text.TextUtils;

import com.valdenix.baselibrary.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 享有联盟主页数据
 **/

public class ConsortiumHolder {

    public BodyEntery body;

    public static class BodyEntery {

        public String total20;
        public String total80;
        public String url;
        public List<DatasEntery> datas;

        public static class DatasEntery {

            public String riskType;
            public String money;
            public String licenseNo;
            public String insuredName;
            public String sumPrem;
            public String wageNo;
            public String rate;
            public String contno;
            public String payDate;
            public String edorType;
            public String contType;
            public String signDate;
            public String payMoney;
            public String suttlePrem;
            public String allMoney;

            /**
             * Builds the detail rows once and caches them in subAllDatas, so later calls return
             * the same list. The rows follow a fixed order: policy number, policy type, sign date,
             * plate, endorsement type, risk type, then the money and date fields. Code fields are
             * turned into labels, and addDatas skips any field that is null or empty.
             */
            public ArrayList<ConsortiumItemVal> getSubAllDatas() {
                if (subAllDatas == null) subAllDatas = new ArrayList<>();
                // A non-empty list means the rows were already built. An empty list is rebuilt,
                // which also happens when every field was empty on the previous call.
                if (subAllDatas.size() != 0) return subAllDatas;

                addDatas("保单号:", contno);

                // The contType codes "01" to "06" each map to one label, and any other code adds
                // no row. contType, edorType and riskType must be non-null, because equals is
                // called on them.
                if (contType.equals("01")) {
                    addDatas("保单类型：", "原保单");
                } else if (contType.equals("02")) {
                    addDatas("保单类型：", "批单");
                } else if (contType.equals("03")) {
                    addDatas("保单类型：", "保单补发扣回");
                } else if (contType.equals("04")) {
                    addDatas("保单类型：", "批单补发扣回");
                } else if (contType.equals("05")) {
                    addDatas("保单类型：", "冲正保单");
                } else if (contType.equals("06")) {
                    addDatas("保单类型：", "冲正批单");
                }


                addDatas("出单日期：", signDate);
                addDatas("车牌号：", licenseNo);

                // The edorType codes "01", "02" and "03" map to endorsement labels; other codes
                // add nothing.
                if (edorType.equals("01")) {
                    addDatas("批单类型：", "加保");
                } else if (edorType.equals("02")) {
                    addDatas("批单类型：", "减保");
                } else if (edorType.equals("03")) {
                    addDatas("批单类型：", "退保");
                }

                // The riskType codes "01" and "02" pick the motor or the non-motor label; other
                // codes add nothing.
                if (riskType.equals("01")) {
                    addDatas("险种：", "车险");
                } else if (riskType.equals("02")) {
                    addDatas("险种：", "非车险");
                }


                // The plain value rows below keep this order; empty values drop out, and the rest
                // do not move.
                addDatas("被保险人：", insuredName);
                addDatas("保费：", sumPrem);
                addDatas("净保费：", suttlePrem);
                addDatas("佣金率：", rate);
                addDatas("佣金金额：", money);
                addDatas("80%佣金金额：", payMoney);
                addDatas("合并计税月份：", wageNo);
                addDatas("80%佣金发放日期：", payDate);
                return subAllDatas;
            }

            /**
             * Cache of built rows; it is null until the first getSubAllDatas call creates it.
             */
            private ArrayList<ConsortiumItemVal> subAllDatas;

            /**
             * Adds a row only for a non-empty value. subAllDatas must already exist, and
             * getSubAllDatas creates it before the first addDatas call.
             */
            public void addDatas(String title, String value) {
                if (!TextUtils.isEmpty(value))
                    subAllDatas.add(ConsortiumItemVal.instance(title, value));
            }
        }
    }


    /**
     * Holder for the two totals shown together; setBody fills it with empty strings in place of
     * null.
     */
    public static class ConsortiumDialogMoney {
        public String total20;
        public String total80;
    }

    /**
     * Gathers paged results. Its list and totals holder start non-null, so callers can read them
     * before any setBody call.
     */
    public static class ConsortiumHolderAllData {
        private List<BodyEntery.DatasEntery> allDatas = new ArrayList<>();
        private ConsortiumDialogMoney consortiumDialogMoney = new ConsortiumDialogMoney();
        private String url;

        public List<BodyEntery.DatasEntery> getAllDatas() {
            return allDatas;
        }

        public ConsortiumDialogMoney getConsortiumDialogMoney() {
            return consortiumDialogMoney;
        }

        public String getUrl() {
            return url;
        }

        public void setConsortiumDialogMoney(ConsortiumDialogMoney consortiumDialogMoney) {
            this.consortiumDialogMoney = consortiumDialogMoney;
        }

        public void cleanDatas() {
            if (allDatas != null) allDatas.clear();
        }

        /**
         * Ignores a null body. It appends the body's rows when there are any, so two pages of 10
         * rows give 20. The totals and url are replaced, not merged, and a null or empty value is
         * stored as "". The totals are written into the current ConsortiumDialogMoney instance,
         * whichever one setConsortiumDialogMoney last set.
         */
        public void setBody(BodyEntery body) {
            if (body == null) return;
            if (!ListUtil.isEmpty(body.datas))
                allDatas.addAll(body.datas);
            consortiumDialogMoney.total20 = TextUtils.isEmpty(body.total20) ? "" : body.total20;
            consortiumDialogMoney.total80 = TextUtils.isEmpty(body.total80) ? "" : body.total80;
            url = TextUtils.isEmpty(body.url) ? "" : body.url;
        }
    }

    /**
     * Nested row type with a title, a subtitle and two view flags; inside this class the name
     * resolves here, so getSubAllDatas builds this type rather than the top-level
     * ConsortiumItemVal.
     */
    public static class ConsortiumItemVal {
        public String title;
        public String subTitle;
        public boolean isBottomView;
        public boolean isShowChild;


        public ConsortiumItemVal(String title, String subTitle) {
            this.title = title;
            this.subTitle = subTitle;
        }

        public static ConsortiumItemVal instance(String title, String subTitle) {
            return new ConsortiumItemVal(title, subTitle);
        }
    }
}
