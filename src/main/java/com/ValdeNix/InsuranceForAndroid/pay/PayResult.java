/*
 * Reads the status out of the result string the wallet-app pay SDK returns from PayTask.pay:
 * "resultStatus={9000};result={...};memo={...}". 9000 paid, 8000 in progress, 6001 cancelled,
 * anything else failed.
 */
package com.ValdeNix.InsuranceForAndroid.pay;

import android.text.TextUtils;

public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
