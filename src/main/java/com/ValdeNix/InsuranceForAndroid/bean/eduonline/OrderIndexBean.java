/*
 * Models an order-summary response and builds the texts shown for it. BodyBean keeps a date range,
 * a user name and a total for the greeting and summary spans. It also holds one bean per business
 * line. Each bean's setString rewrites that bean's fields in place into labelled strings such as
 * "保费：…元", and its list getter copies those fields into OrderLifeInfo rows. Rows copy current
 * values, so setString must run before the getter to produce labelled rows, and only once, since
 * each call wraps the fields again. Each getter clears and refills one list kept in its bean, so a
 * list returned earlier changes on the next call.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class OrderIndexBean {

    public BodyBean body;
    public String status;
    public String message;

    public static class BodyBean {

        public String defaultMonth;
        public String isEmployee;
        public InsureSimpleInfoBean insureSimpleInfo;
        public LifeInsuranceBean lifeInsurance;
        public InternetInsuranceBean internetInsurance;
        public CarInsuranceBean carInsurance;
        public TopCureBean topCure;
        public String total;
        public String name; //用户名字
        public String start; //开始时间
        public String end; //结束时间
        public void setTextDate(TextView tv)
        {
            if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                tv.setVisibility(View.GONE);

            } else {
                tv.setVisibility(View.VISIBLE);
            }
            tv.setText(start+"至"+end);
            tv.setVisibility(View.GONE);
        }
        /**
         * Turns the year, month and day characters of start into hyphen-separated form by plain
         * replacement. start must be non-null; getInfoContent ensures that once it has run.
         */
        public String startData()
        {
            return start.replace("年", "-").replace("月", "-").replace("日", "");
        }
        public String endData()
        {
            return end.replace("年", "-").replace("月", "-").replace("日", "");
        }

        /**
         * The base colour covers the whole text. The accent span runs from 3, after the
         * three-character "亲爱的", to length-6, before the six characters "伙伴，您好！", so it covers
         * exactly the name: "Li" gives length 11 and accent 3 to 5. A null name prints as "null".
         * Size 12 is in dip because of the true flag.
         */
        public Spanned getInfoTitle()
        {
            SpannableString spannableString =new SpannableString("亲爱的"+name+"伙伴，您好！");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2495FF")), 3,spannableString.length()-6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        public Spanned getInfoContent()
        {
            // Empty or null bounds become "" and are written back to the fields, so later
            // startData and endData calls get an empty string instead of failing.
            if (TextUtils.isEmpty(start))
                start = "";
            if (TextUtils.isEmpty(end))
                end = "";
            String time = start+"-"+end;
            // The opening 您在 is written twice; the first copy is made transparent below, so it
            // keeps its width as blank leading space while only the second copy is seen.
            String str = "您在您在"+time+"期间各类业务已承保总计"+total+"元，详见图表。平台之上，万物生长，大童祝您业绩长虹！";
            // Offsets come from the first occurrence of each marker character. With start "A", end
            // "B" and total "100" the text begins "您在您在A-B期间…总计100元". '期' is at 7, so the time
            // span runs 4 to 7. '计' is at 17, so the amount starts at 18, and '元' at 21 ends it,
            // covering "100".
            int startNUm = str.indexOf('期');
            //有前导位
            int countStart = str.indexOf('计')+1;
            int endNum = str.indexOf('元');
            SpannableString spannableString =new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2495FF")), 4,startNUm, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2495FF")), countStart,endNum, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Added after the base colour and covering indices 0 and 1, the first 您在.
            spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0,2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        public static class InsureSimpleInfoBean {

            public String carInsurancePrem;
            public String internetInsurancePrem;
            public String lifeInsurancePrem;
            public String topCurePrem;
            public String totalPrem;
            /**
             * Appends the unit in place; a second call gives "元元", and a null field becomes
             * "null元".
             */
            public void setString(){
                lifeInsurancePrem = lifeInsurancePrem+"元";
                internetInsurancePrem = internetInsurancePrem+"元";
                carInsurancePrem = carInsurancePrem+"元";
                topCurePrem = topCurePrem+"元";
                totalPrem = totalPrem+"元";
            }
        }

        public static class LifeInsuranceBean {

            public String targetUrl;
            public String lifeInsuranceRecPrem;
            public String lifeInsuranceRecNum;
            public String lifeInsuranceNotePrem;
            public String lifeInsuranceNoteNum;

            public String lifeInsuranceTakeInNum;
            public String lifeInsuranceTakeInPrem;
            public String lifeInsuranceChargeFailNum;
            public String lifeInsuranceChargeFailPrem;
            public String lifeInsuranceReceiptNum;
            public String lifeInsuranceReceiptPrem;
            public String lifeInsuranceTakeOutNum;
            public String lifeInsuranceTakeOutPrem;
            public String lifeInsuranceVisitNum;
            public String lifeInsuranceVisitPrem;
            public String lifeInsuranceHesitateNum;
            public String lifeInsuranceHesitatePrem;
            public String lifeInsuranceCancelNum;
            public String lifeInsuranceCancelPrem;

            /**
             * Public and reused: getOrderLifeInfos clears and refills this same list.
             */
            public List<OrderLifeInfo> lifeInfos = new ArrayList<>();
            /**
             * Builds eight rows in display order with type codes 1, 4, 2, 5, 3, 6, 7, 8. 未回执 reads
             * the TakeIn fields, 未回访 the Receipt fields, 投保中 the TakeOut fields and 承保 the Visit
             * fields. The last two rows pass 0 instead of a label drawable id. Price and count are
             * copied as they stand, so they carry the 保费 and 件数 labels only after setString.
             */
            public List<OrderLifeInfo> getOrderLifeInfos() {
                lifeInfos.clear();
                lifeInfos.add(new OrderLifeInfo("1","照会中",R.drawable.order_zhaohui_icon,lifeInsuranceNotePrem,lifeInsuranceNoteNum, R.drawable.order_daichengbao_label_icon,""));
                lifeInfos.add(new OrderLifeInfo("4","未回执",R.drawable.order_weihuizhi_icon,lifeInsuranceTakeInPrem,lifeInsuranceTakeInNum, R.drawable.order_yichengbao_label_icon,""));
                lifeInfos.add(new OrderLifeInfo("2","收费失败",R.drawable.order_shoufeifail_icon,lifeInsuranceChargeFailPrem,lifeInsuranceChargeFailNum, R.drawable.order_daichengbao_label_icon,""));
                lifeInfos.add(new OrderLifeInfo("5","未回访",R.drawable.order_weihuifang_icon,lifeInsuranceReceiptPrem,lifeInsuranceReceiptNum, R.drawable.order_yichengbao_label_icon,"待回访或回访失败"));
                lifeInfos.add(new OrderLifeInfo("3","投保中",R.drawable.order_toubaoing_icon,lifeInsuranceTakeOutPrem,lifeInsuranceTakeOutNum, R.drawable.order_daichengbao_label_icon,"核保或收费中"));
                lifeInfos.add(new OrderLifeInfo("6","承保",R.drawable.order_chengbao_icon,lifeInsuranceVisitPrem,lifeInsuranceVisitNum, R.drawable.order_yichengbao_label_icon,"已回执且回访成功"));
                lifeInfos.add(new OrderLifeInfo("7","犹退",R.drawable.order_youtui_icon,lifeInsuranceHesitatePrem,lifeInsuranceHesitateNum, 0,""));
                lifeInfos.add(new OrderLifeInfo("8","撤单",R.drawable.order_life_back_icon,lifeInsuranceCancelPrem,lifeInsuranceCancelNum, 0,""));
                return lifeInfos;
            }
            /**
             * Wraps every premium as "保费：…元" and every count as "件数：…件" in place. A second call
             * wraps them again, so 12 would become "保费：保费：12元元".
             */
            public void setString(){
                lifeInsuranceRecPrem = "保费："+lifeInsuranceRecPrem+"元";
                lifeInsuranceRecNum = "件数："+lifeInsuranceRecNum+"件";

                lifeInsuranceNotePrem = "保费："+lifeInsuranceNotePrem+"元";
                lifeInsuranceNoteNum = "件数："+lifeInsuranceNoteNum+"件";

                lifeInsuranceTakeInPrem = "保费："+lifeInsuranceTakeInPrem+"元";
                lifeInsuranceTakeInNum = "件数："+lifeInsuranceTakeInNum+"件";

                lifeInsuranceChargeFailPrem = "保费："+lifeInsuranceChargeFailPrem+"元";
                lifeInsuranceChargeFailNum = "件数："+lifeInsuranceChargeFailNum+"件";

                lifeInsuranceReceiptPrem = "保费："+lifeInsuranceReceiptPrem+"元";
                lifeInsuranceReceiptNum = "件数："+lifeInsuranceReceiptNum+"件";

                lifeInsuranceTakeOutPrem = "保费："+lifeInsuranceTakeOutPrem+"元";
                lifeInsuranceTakeOutNum = "件数："+lifeInsuranceTakeOutNum+"件";

                lifeInsuranceVisitPrem = "保费："+lifeInsuranceVisitPrem+"元";
                lifeInsuranceVisitNum = "件数："+lifeInsuranceVisitNum+"件";

                lifeInsuranceHesitatePrem = "保费："+lifeInsuranceHesitatePrem+"元";
                lifeInsuranceHesitateNum = "件数："+lifeInsuranceHesitateNum+"件";

                lifeInsuranceCancelPrem = "保费："+lifeInsuranceCancelPrem+"元";
                lifeInsuranceCancelNum = "件数："+lifeInsuranceCancelNum+"件";
            }
        }

        public static class InternetInsuranceBean {

            public String hasOrder;
            public String internetInsuranceCommission;
            public String internetInsuranceTotalPrem;

            public String internetInsuranceTakeInPrem;
            public String internetInsuranceTakeInNum;
            public String internetInsuranceTakeFailNum;
            public String internetInsuranceTakeOutPrem;
            public String internetInsuranceTakeOutNum;
            //当日未支付
            public String internetInsuranceCurrentUnpayNum;
            //未支付
            public String internetInsuranceUnpayPrem;
            public String internetInsuranceUnpayNum;

            private List<OrderLifeInfo> shortInfos = new ArrayList<>();
            /**
             * Two rows built with the failNum constructor and 0 as right icon. 未承保 carries the
             * TakeOut premium and count plus the take-fail count; 未支付 carries the unpaid premium
             * and count plus the same-day unpaid count.
             */
            public List<OrderLifeInfo> getOrderShortInfos() {
                shortInfos.clear();
                shortInfos.add(new OrderLifeInfo("未承保",R.drawable.order_weichengbao_icon,internetInsuranceTakeOutPrem,internetInsuranceTakeOutNum,internetInsuranceTakeFailNum, 0));
                shortInfos.add(new OrderLifeInfo("未支付",R.drawable.order_shortweizhifu_icon,internetInsuranceUnpayPrem,internetInsuranceUnpayNum,internetInsuranceCurrentUnpayNum, 0));
                return shortInfos;
            }
            public void setString(){
                // Commission gets only the unit here, because getInternetInsuranceCommission adds
                // its "推广费：" prefix when read.
                internetInsuranceCommission = internetInsuranceCommission+"元";

                internetInsuranceTakeOutPrem = "保费："+internetInsuranceTakeOutPrem+"元";
                internetInsuranceTakeOutNum = "件数："+internetInsuranceTakeOutNum+"件";
                // The failure and same-day counts get their own labels, since they fill
                // OrderLifeInfo.failNum rather than num.
                internetInsuranceTakeFailNum = "承保失败："+internetInsuranceTakeFailNum+"件";

                internetInsuranceUnpayPrem = "保费："+internetInsuranceUnpayPrem+"元";
                internetInsuranceUnpayNum = "件数："+internetInsuranceUnpayNum+"件";
                internetInsuranceCurrentUnpayNum = "当天未支付："+internetInsuranceCurrentUnpayNum+"件";

                internetInsuranceTakeInPrem = "保费："+internetInsuranceTakeInPrem+"元";
                internetInsuranceTakeInNum = "件数："+internetInsuranceTakeInNum+"件";
            }
            /**
             * setString never rewrites internetInsuranceTotalPrem, so this adds its own prefix and
             * unit. "88" gives "共计：88元", grey on 0 to 3 over the three-character prefix and the
             * accent colour from 3 to 6 over amount and unit, all at 15 dip.
             */
            public Spanned getAllTotal() {
                SpannableString spannableString =new SpannableString("共计："+internetInsuranceTotalPrem+"元");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f95454")), 3,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }

            /**
             * Before setString the commission has no unit; after it the result reads "推广费：…元".
             */
            public String getInternetInsuranceCommission()
            {
                return "推广费："+internetInsuranceCommission;
            }

        }

        public static class CarInsuranceBean {

            public String targetUrl;
            public String carInsuranceTakeInPrem;
            public String carInsuranceTakeInNum;
            public String hasOrder;

            /**
             * Same one-time in-place labelling as the other beans.
             */
            public void setString(){
                carInsuranceTakeInPrem = "保费："+carInsuranceTakeInPrem+"元";
                carInsuranceTakeInNum = "件数："+carInsuranceTakeInNum+"件";
            }
        }

        public static class TopCureBean {
            public String hasOrder;
            public String targetUrl;
            public String topCureTakeInPrem;
            public String topCureTakeInNum;
            public String topCureTakeOutPrem;
            public String topCureTakeOutNum;
            private List<OrderLifeInfo> hignInfos = new ArrayList<>();

            /**
             * Rows use the say constructor with an empty say and 0 as right icon: 投保 from the
             * TakeOut fields, 已承保 from the TakeIn fields. hignInfos is cleared and reused on every
             * call.
             */
            public List<OrderLifeInfo> getOrderHignInfos() {
                hignInfos.clear();
                hignInfos.add(new OrderLifeInfo("投保",R.drawable.order_toubaoing_icon,topCureTakeOutPrem,topCureTakeOutNum,0,""));
                hignInfos.add(new OrderLifeInfo("已承保",R.drawable.order_chengbao_icon,topCureTakeInPrem,topCureTakeInNum, 0, ""));
                return hignInfos;
            }
            public void setString(){
                topCureTakeOutPrem = "保费："+topCureTakeOutPrem+"元";
                topCureTakeOutNum = "件数："+topCureTakeOutNum+"件";
                topCureTakeInPrem = "保费："+topCureTakeInPrem+"元";
                topCureTakeInNum = "件数："+topCureTakeInNum+"件";
            }
        }
    }

    /**
     * One display row. The three constructors differ by parameter types: (title, icon, price, num,
     * failNum, rightIcon) fills failNum, (title, icon, price, num, rightIcon, say) fills say, and
     * the seven-argument form adds type in front. Only the seven-argument form gives type a value;
     * fields a constructor does not set keep null or 0.
     */
    public static class OrderLifeInfo {
        public OrderLifeInfo(String title,int icon,String price,String num,String failNum,int rightIcon1){
            this.title = title;
            this.icon = icon;
            this.price = price;
            this.num = num;
            this.rightIcon = rightIcon1;
            this.failNum = failNum;
        }
        public OrderLifeInfo(String title,int icon,String price,String num,int rightIcon,String say)
        {
            this.title = title;
            this.icon = icon;
            this.price = price;
            this.num = num;
            this.rightIcon = rightIcon;
            this.say = say;
            this.type = type;
        }
        public OrderLifeInfo(String type,String title,int icon,String price,String num,int rightIcon,String say)
        {
            this.title = title;
            this.icon = icon;
            this.price = price;
            this.num = num;
            this.rightIcon = rightIcon;
            this.say = say;
            this.type = type;
        }
        public String title;
        /**
         * Extra text for a row; the life rows pass a short description or an empty string.
         */
        public String say;
        public String price; //保费
        public String num; //件数
        public String failNum; //失败
        public int icon; //图标id
        public String type; //具体类型
        public int rightIcon; //所属图标id
    }
}
