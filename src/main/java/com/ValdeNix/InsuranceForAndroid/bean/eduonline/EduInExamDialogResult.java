/*
 * Reply of the exam-name check on the learning home: the name the user's exam certificate
 * carries, empty when none is set yet.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class EduInExamDialogResult {
    public String body;
}
