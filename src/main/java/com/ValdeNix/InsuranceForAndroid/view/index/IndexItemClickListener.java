/*
 * Callback that receives the clicked view together with the TemplateBean it shows.
 */
package com.ValdeNix.InsuranceForAndroid.view.index;

import android.view.View;

import com.ValdeNix.InsuranceForAndroid.bean.eduonline.TemplateBean;

/**
 * @Description:点击事件
 */
public interface IndexItemClickListener {
    void onClick(View v, TemplateBean model);
}
