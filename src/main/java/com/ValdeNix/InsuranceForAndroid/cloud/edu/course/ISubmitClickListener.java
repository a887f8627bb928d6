/*
 * Callback that receives the joined option codes when an answer is submitted.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.course;

public interface ISubmitClickListener {
    void submitClick(String answer);
}
