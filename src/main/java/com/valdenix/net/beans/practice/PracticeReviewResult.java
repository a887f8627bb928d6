/*
 * Answers of a practice record for replay.
 */
package com.valdenix.net.beans.practice;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class PracticeReviewResult extends BaseResult {
    public List<PracticeReviewBean> body;
}
