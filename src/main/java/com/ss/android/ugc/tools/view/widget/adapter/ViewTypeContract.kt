/*
 * Reserves three view types at the bottom of the Int range, apart from the delegate adapters' own
 * types.
 */
package com.ss.android.ugc.tools.view.widget.adapter

object ViewTypeContract {
    //Reserved for Divider
    const val ITEM_VIEW_TYPE_DIVIDER = Int.MIN_VALUE + 1
    //Reserved for Footer
    const val ITEM_VIEW_TYPE_FOOTER = Int.MIN_VALUE
    //Reserved for Header
    const val ITEM_VIEW_TYPE_HEADER = Int.MIN_VALUE + 2
}
