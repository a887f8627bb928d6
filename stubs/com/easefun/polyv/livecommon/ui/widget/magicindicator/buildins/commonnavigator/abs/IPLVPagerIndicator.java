/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs;

/** The mark under the selected tab. */
public interface IPLVPagerIndicator {
    void onPageSelected(int position);
}
