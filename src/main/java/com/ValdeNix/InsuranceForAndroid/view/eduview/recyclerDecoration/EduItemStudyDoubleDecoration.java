/*
 * Spacing for the study centre's two-column grids: edge px at the outer sides, space px between the
 * columns and between rows.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration;

public class EduItemStudyDoubleDecoration extends EduItemIndexDoubleDecoration {

    public EduItemStudyDoubleDecoration(int edge, int space) {
        super(space, edge, space);
    }
}
