/*
 * Callback taking the same arguments as an AdapterView item click: parent, view, position and id.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.click;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
	public void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
