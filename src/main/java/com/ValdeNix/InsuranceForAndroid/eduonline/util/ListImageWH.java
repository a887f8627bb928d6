/*
 * Computes list image sizes in pixels once and caches them in static fields: two columns share the
 * screen width minus 45dp, and the height is 16:9 of that width.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.util;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.utils.Util;

public class ListImageWH {
	public static int imageWidth=0;
	public static int imageHeight=0;
	
	public static int getImageWidth(Context mContext){
		if (imageWidth==0) {
			int screenWidth=Util.getScreenWidth(mContext);
			int itemNeedWidthDp=45;
			int itemNeedWidth=Util.dp2px(mContext, itemNeedWidthDp);
			imageWidth=(screenWidth-itemNeedWidth)/2;
		}
		return imageWidth;
	}
	
	public static int getImgHeight(Context mContext){
		if (imageWidth==0) {
			imageWidth=getImageWidth(mContext);
		}
		if (imageHeight==0) {
			// Multiplying before dividing keeps precision: a width of 500 gives 500*9/16=281;
			// a result of 0 counts as unset and is recomputed on every call.
			imageHeight=imageWidth*9/16;
		}
		return imageHeight;
	}
}
