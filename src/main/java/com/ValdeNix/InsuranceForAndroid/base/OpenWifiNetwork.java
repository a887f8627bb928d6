/*
 * Adapts network monitoring events from HttpForOkHttp to an OpenNetworkDialogI and forwards each
 * event only when a dialog target is set.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import com.ValdeNix.InsuranceForAndroid.net.HttpForOkHttp;

public class OpenWifiNetwork implements HttpForOkHttp.NetworkMonitoring  {

    public OpenNetworkDialogI dialog;

    public OpenWifiNetwork(OpenNetworkDialogI dialog) {
     this.dialog = dialog;
    }

    @Override
    public void ok() {
        // A null dialog makes the event a no-op.
        if (dialog!=null){
            dialog.openDialog();
        }
    }

    @Override
    public void showDialog(String dialog_url) {
        // Passes the URL unchanged to openDialog(String).
        if (dialog!=null){
            dialog.openDialog(dialog_url);
        }
    }
}
