/*
 * Builds a bottom navigation view from a layout id. Empty lists and unknown ids yield null, and
 * only "bottomNavFive" produces a BottomFiveInside. Its callbacks are attached before setData so
 * they are in place while the data is applied, and the initial selection is always index 0.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.bottom;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.ContentBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

public class BottomFactory {
    public static BottomViewBase createBottomView(Context context, LifecycleTransformer lifecycleTransformer, String layoutUuid, AttrBean attrBean, List<ContentBean.ChildrenBean> lists, IInsertDataCallBack insertDataCallBack, IOnViewReClickCallBack onViewReClickCallBack, IOnBottomViewClickCallBack onViewClickCallBack) {
        BottomViewBase base = null;
        // Empty input returns null before the switch, so the layout id is not checked in that
        // case.
        if (ListUtil.isEmpty(lists)) {
            return null;
        }
        switch (layoutUuid) {
            case "bottomNavFive": {
                base = new BottomFiveInside(context);
                ((BottomFiveInside) base).setInsertDataCallBack(insertDataCallBack);
                ((BottomFiveInside) base).setOnViewClickCallBack(onViewClickCallBack);
                ((BottomFiveInside) base).setOnViewReClickCallBack(onViewReClickCallBack);
                ((BottomFiveInside) base).setData(lifecycleTransformer, 0, attrBean, lists);
            }
            break;
        }
        return base;
    }
}
