/*
 * Shows a horizontal row of star images in one of two modes. addStatr appends a fixed row of one
 * to five filled 15dp stars. addStatrIncludeUnabelSelect appends five 12dp stars with the first
 * few filled and marks the view selectable. resetStar refills those existing children for a new
 * count, and only acts after the selectable row has been built.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.Util;

public class CommentStarView extends LinearLayout {


	public static final int MODE_SELECTABLE=0;  //可选中和不可选中的
	public static final int MODE_FIXED=1;       //不可选中的

	public boolean selectable;
	public int mode;

	public CommentStarView(Context context) {
		this(context, null);
	}

	public CommentStarView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}

	public CommentStarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public final void init(Context context){

	}

	public void addStatr(int starCount) {

		mode = MODE_FIXED;
		// Counts are clamped to the range 1 to 5: 7 becomes 5, and 0 or -2 becomes 1, so at least
		// one star always shows.
		final int commentStarCount = (starCount > 5) ? 5 : ((starCount > 0) ? starCount : 1);
		// Earlier children are not removed, so each further call makes the row longer.
		for (int i = 0; i < commentStarCount; i++) {
			ImageView imageView = new ImageView(getContext());

			LayoutParams con = new LayoutParams(Util.dp2px(getContext(), 15),
					Util.dp2px(getContext(), 15));
			con.gravity = Gravity.CENTER_VERTICAL;
			con.setMargins(Util.dp2px(getContext(), 3), 0, 0, 0);
			imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.xb_comment_ratestar1));
			imageView.setLayoutParams(con);
			addView(imageView);
		}
	}

	public void addStatrIncludeUnabelSelect(int starCount){


		final int starNum = (starCount > 5) ? 5 : ((starCount > 0) ? starCount : 1);
		mode = MODE_SELECTABLE;
		selectable = true;

		LayoutParams con;
		ImageView imageView;

		//初始化五颗星
		for (int i=0;i<5;i++){
			imageView = new ImageView(getContext());
			if (i<starNum){
				imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.xb_comment_ratestar1));
			}else {
				imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.xb_comment_ratestar));
			}

			con = new LayoutParams(Util.dp2px(getContext(), 12),
					Util.dp2px(getContext(), 12));
			con.gravity = Gravity.CENTER_VERTICAL;
			con.setMargins(Util.dp2px(getContext(), 3), 0, 0, 0);
			imageView.setLayoutParams(con);
			addView(imageView);
		}

	}


	/**
	 * This becomes true in addStatrIncludeUnabelSelect, and no method shown here sets it back to
	 * false.
	 */
	public boolean isExistStar(){
		return selectable;
	}

	public void resetStar(int starCount){
		final int starNum = (starCount > 5) ? 5 : ((starCount > 0) ? starCount : 1);
		// Both checks matter: if addStatr runs after the selectable row was built, mode becomes
		// MODE_FIXED while selectable stays true, and the refill is then skipped.
		if (selectable && mode == MODE_SELECTABLE){
			for (int i=0;i<getChildCount();i++){
				ImageView imageView = ((ImageView) getChildAt(i));
				if (i<starNum){
					imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.xb_comment_ratestar1));
				}else {
					imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.xb_comment_ratestar));
				}
			}
		}

	}
}
