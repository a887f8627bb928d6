/*
 * Wallet card: password and detail links, whether amounts show, and the amount fields.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class WalletResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String setPasswordUrl;
        public String detailUrl;
        public boolean showIncome;
        public List<WalletBean> fieldList;
    }
}
