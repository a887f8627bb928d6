/*
 * Callbacks that SingleRankView cells receive through setOnClickShowHint for hint and show clicks.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons;

public interface IShowHintClick {

    void onHintClick();

    void onShowClick();
}
