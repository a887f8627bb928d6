/*
 * Abstract lazy-loading fragment base that also acts as ScrollableHelper's scroll container;
 * declares nothing of its own.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import com.ValdeNix.InsuranceForAndroid.view.scroll.ScrollableHelper;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;

public abstract class ScrollAbleFragment extends LazyFragment implements ScrollableHelper.ScrollableContainer {
}
