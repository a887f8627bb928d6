/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs;

/** A tab title that shows whether its page is selected. */
public interface IPLVPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
