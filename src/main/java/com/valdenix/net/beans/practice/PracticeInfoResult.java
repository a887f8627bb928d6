/*
 * A practice script with the user's state.
 */
package com.valdenix.net.beans.practice;

import com.valdenix.net.beans.BaseResult;

public class PracticeInfoResult extends BaseResult {
    public PracticeInfoBean body;
}
