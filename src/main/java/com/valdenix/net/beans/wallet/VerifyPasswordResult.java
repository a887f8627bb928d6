/*
 * Reply of the wallet-password check: pass flag, code ("00" passed) and message.
 */
package com.valdenix.net.beans.wallet;

import com.valdenix.net.beans.BaseResult;

public class VerifyPasswordResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public boolean result;
        public String code;
        public String message;
    }
}
