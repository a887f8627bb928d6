/*
 * Callback reporting keyboard show or hide changes with a height.
 */
package com.ValdeNix.InsuranceForAndroid.view.systembar;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
