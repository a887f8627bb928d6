/*
 * Implemented by a Context so MyCallback can hand it the shared BasePublicBean flags.
 */
package com.ValdeNix.InsuranceForAndroid.consortium;

import com.ValdeNix.InsuranceForAndroid.bean.modelbean.BasePublicBean;

public interface BasePublicFuncI {
    void setBasePublicParam(BasePublicBean basePublicBean);
}
