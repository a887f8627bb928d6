/*
 * Implements EduLiveClassActivity's ISentLotteryNum by showing a short success toast on that
 * activity; the num argument is ignored.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;

class SentLotteryNumCallback implements EduLiveClassActivity.ISentLotteryNum {
    private final EduLiveClassActivity activity;

    public SentLotteryNumCallback(EduLiveClassActivity activity){
        this.activity=activity;
    }
    @Override
    public void success(String num) {
        ToastUtil.showToastShort(activity,"赠送成功");
    }
}
