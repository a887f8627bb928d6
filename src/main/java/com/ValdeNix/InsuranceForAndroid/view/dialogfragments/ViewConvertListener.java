/*
 * Hook through which a BaseDialog fills in its content via a DViewHolder.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialogfragments;

public interface ViewConvertListener {
    void convertView(DViewHolder holder, BaseDialog dialog);
}
