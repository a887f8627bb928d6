/*
 * Response wrapper for order-inheritance status. Its payload carries string flags for showing the
 * entry point and red dot, a tip block, the pending-confirmation info and an SSPopupBean popup,
 * all read as parsed fields.
 */
package com.valdenix.net.beans.order;

import com.valdenix.net.beans.BaseResult;

/**
 *
 * 数据返回bean类
 *
 */

public class OrderOrphanResult extends BaseResult {
    public DatasBean datas;

    public static class DatasBean {
        /**
         * Flags here are strings rather than booleans, so callers compare their text values.
         */
        public String isShowInlet;
        public String inletLink;
        public String isShowRedPoint;
        public String inheritListUrl;
        public String isAlertTips;
        public String tipsTitle;
        public String tipsContent;
        public String tipsLink;
        public String tipsButton;
        /**
         * Nested bean; may be null if the response omits it.
         */
        public InheritWaitConfirmInfoBean inheritWaitConfirmInfo;
        public SSPopupBean ssPopup;
    }
}
