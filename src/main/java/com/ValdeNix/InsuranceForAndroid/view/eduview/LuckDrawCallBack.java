/*
 * Host callbacks for a draw's start, end, error and prize view.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

public interface LuckDrawCallBack {
    void luckStartCallBack();

    void luckStartEndBack();

    void luckStartEndError();

    void openPresentedView();
}
