/*
 * Birthday coupon pop-up reply (only the envelope is read).
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;

public class BirthdayCardResult extends BaseResult {
}
