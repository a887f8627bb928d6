/*
 * A ViewPager whose swipe paging stays off until setScrollble(true) is called, and whose
 * one-argument setCurrentItem jumps without animation.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

	//设置是否可滑动
	public boolean scrollable = false;

	public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isScrollble() {
		return scrollable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false from both intercept and touch lets swipes pass through while scrolling
		// is off; pages can still change in code.
		if (!isScrollble()){
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(!isScrollble()){
			return false;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item,false);
	}

	public void setHeight(int height){
		// Replaces the layout params with LinearLayout ones, and a height of 0 keeps WRAP_CONTENT.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		if(height!=0)
			params.height=height;
		setLayoutParams(params);
	}

	public void setScrollble(boolean scrollable) {
		this.scrollable = scrollable;
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}
}
