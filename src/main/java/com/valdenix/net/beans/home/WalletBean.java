/*
 * One amount of the wallet card.
 */
package com.valdenix.net.beans.home;

public class WalletBean {
    public boolean recentlyAcquired;
    public boolean willExpireSoon;
    public String filedValue;
    public String fileDesc;
    public String detailUrl;
}
