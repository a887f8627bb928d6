/*
 * Spacing for the study centre's single-column list (collections): the same as EduItemCommonSingleDecoration.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration;

public class EduItemStudySingleDecoration extends EduItemCommonSingleDecoration {

    public EduItemStudySingleDecoration(int space) {
        super(space);
    }
}
