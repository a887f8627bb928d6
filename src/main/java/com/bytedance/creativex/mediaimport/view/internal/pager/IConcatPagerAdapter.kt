/*
 * Describes a pager adapter that is built from a list of child adapters and handed to the pager as
 * one PagerAdapter.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager

import androidx.viewpager.widget.PagerAdapter

interface IConcatPagerAdapter<ADAPTER : PagerAdapter> {

    fun updateAdapters(list: List<ADAPTER>)

    fun asPagerAdapter(): PagerAdapter
}
