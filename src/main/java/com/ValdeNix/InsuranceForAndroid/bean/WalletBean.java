/*
 * Holds wallet values as strings: the balance, a bound-card value, a can-pay value and a nested
 * SharePay object. Being Serializable, it can be put into a Bundle or Intent extra.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import java.io.Serializable;

public class WalletBean implements Serializable {

    private String bindCard;
    private String canPay;
    private String balance;
    /**
     * Serializing this bean writes sharePay too, so a non-null SharePay that is not itself
     * Serializable makes serialization fail.
     */
    private SharePay sharePay;

    public String getBalance() {
        return balance;
    }

    public String getBindCard() {
        return bindCard;
    }

    public String getCanPay() {
        return canPay;
    }

    public SharePay getSharePay() {
        return sharePay;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBindCard(String bindCard) {
        this.bindCard = bindCard;
    }

    public void setCanPay(String canPay) {
        this.canPay = canPay;
    }

    public void setSharePay(SharePay sharePay) {
        this.sharePay = sharePay;
    }
}
