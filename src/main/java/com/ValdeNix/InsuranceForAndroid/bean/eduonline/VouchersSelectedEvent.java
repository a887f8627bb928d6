/*
 * Event object carrying the list position of the voucher that was selected.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class VouchersSelectedEvent {
	public int position;

	public VouchersSelectedEvent(int position) {
		this.position = position;
	}
}
