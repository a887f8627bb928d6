/*
 * Holds one page of the earnings broadcast list: hasNextPage plus entries of who earned what from
 * which goods.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;

import java.util.List;

/**
 * 学做赚子页广播列表
 */

public class StudyAndSaleResult {


    public BodyBean body;

    public static class BodyBean {
        public String hasNextPage;
        public List<ListBean> list;

        public static class ListBean {

            public String avatar;
            public String createTime;
            public String goodsName;
            public String name;
            public String realIncome;

            /**
             * Formats income for display: "12.5" gives "+12.5元", while null or empty gives "+0元".
             */
            public String getRealIncome() {
                if (!TextUtils.isEmpty(realIncome))
                    return "+" + realIncome + "元";
                else
                    return "+0元";
            }
        }
    }
}
