/*
 * Callbacks for two share actions and for claiming rewards, with a flag saying whether a share
 * took place.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.interfaces;

public interface IRankingListActivity {

    void shareDoubleRewards();

    void shareRanking();

    void immediatelyGetRewards(boolean isShare);
}
