/* Stand-in for the project's customised fork of FlycoTabLayout (the fork is served by no registry; the published 3.0.0 lacks these classes): tab selection callbacks; interceptClick may veto a tap (default: no). */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    /** true stops the tap at position from selecting anything. */
    default boolean interceptClick(int position) {
        return false;
    }
}
