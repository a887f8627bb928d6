/*
 * Spacing for the study centre's single-column list (cached courses): the same as EduItemCommonSingleDecoration.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration;

public class EduItemStudyCacheDecoration extends EduItemCommonSingleDecoration {

    public EduItemStudyCacheDecoration(int space) {
        super(space);
    }
}
