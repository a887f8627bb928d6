/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies the tabs of a PLVCommonNavigator. */
public abstract class PLVCommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPLVPagerTitleView getTitleView(Context context, int index);

    public abstract IPLVPagerIndicator getIndicator(Context context);
}
