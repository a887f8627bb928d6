/*
 * Order totals of the centre page.
 */
package com.valdenix.net.beans.order;

import com.valdenix.net.beans.BaseResult;

/**
 * Order totals for the centre page: an end time plus four premium figures for different insurance
 * lines, all kept as the strings the backend sends.
 */
public class CenterOrderResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String endTime;
        public String lifeInsuranceRecPrem;
        public String internetInsuranceTakeInPrem;
        public String topCureTakeInPrem;
        public String propertyInsuranceTakeInPrem;
    }
}
