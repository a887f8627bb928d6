/*
 * Lays out six rounded image tiles from the first six entries of a content list and reports taps
 * to a click callback. Entry i feeds the i-th image view. setData sets the background, stores the
 * list and fills each slot separately, so a short or malformed list only blanks the slots it
 * cannot fill. handleClickEvent maps a tapped view id back to the same index and reads the stored
 * list when the tap happens.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageSixBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridSix extends GridBaseView {
    private ViewImageSixBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * Read at tap time, so it must still hold the list given to setData when a tap arrives.
     */
    private List<ContentBean.ChildrenBean> mDatas;
    public GridSix(@NonNull Context context) {
        super(context);
    }

    public GridSix(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridSix(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewImageSixBinding.inflate(LayoutInflater.from(context),this,false);
        addView(mViewBinding.getRoot());
    }
    /**
     * Loads btnImg of the first model of entry num into iv, with zhanwei as the placeholder and
     * margin passed through to loadRoundImages, then attaches the tap listener. Each slot has its
     * own try, so one failing slot does not stop the others.
     */
    private void setDataAndCallBack(ImageView iv,List<ContentBean.ChildrenBean> datas,int num,int margin){
        iv.setOnClickListener(null);
        try {
            if(datas.get(num)!=null){
                GlideUtil.loadRoundImages(datas.get(num).model.get(0).attr.btnImg,iv, R.drawable.zhanwei,margin );
                //点击
                iv.setOnClickListener(new BlockQuickClickListener(){

                    @Override
                    public void onBlockQuickClick(View view) {
                        handleClickEvent(view);
                    }
                });
            }
        }catch (Exception e){
            LogUtil.e("NormalTitleBar",e.getMessage()+"==="+num);
        }
    }
    public void handleClickEvent(View view) {
        // The value -1 never reaches the list lookup, because an unknown id returns early.
        int pos=-1;
        if(view.getId()==R.id.ivFirst){
            pos = 0;
        }else if(view.getId()==R.id.ivSecond){
            pos = 1;
        }else if(view.getId()==R.id.ivThird){
            pos = 2;
        }else if(view.getId()==R.id.ivFore){
            // ivFore is the fourth slot, index 3, which matches the order in setData.
            pos = 3;
        }else if(view.getId()==R.id.ivFive){
            pos = 4;
        }else if(view.getId()==R.id.ivSix){
            pos = 5;
        }else{
            return;
        }
        if(onViewClickCallBack!=null){
            // Passes the auth and attr of the entry's first model, taken from mDatas as it is now
            // rather than when the listener was attached.
            onViewClickCallBack.onViewClick(mDatas.get(pos).model.get(0).auth,mDatas.get(pos).model.get(0).attr);
        }
    }

    public void setTitleBgColor(@ColorInt int color) {
        // 0 skips the call and keeps whatever background the view already has.
        if(color!=0){
            setBackgroundColor(color);
        }
    }

    @Override
    public void setTopLineVisible(int top) {
        // top is a View visibility constant such as VISIBLE or GONE.
        mViewBinding.topLine.setVisibility(top);
    }

    public void setData(String bgColor, List<ContentBean.ChildrenBean> datas,int margin){
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));
        this.mDatas = datas;
        // Slots are filled in order 0 to 5. With a list of 4 entries, slots 4 and 5 throw, are
        // logged with "===4" and "===5", and stay empty with no listener, while slots 0 to 3
        // render.
        setDataAndCallBack(mViewBinding.ivFirst,datas,0,margin);
        setDataAndCallBack(mViewBinding.ivSecond,datas,1,margin);
        setDataAndCallBack(mViewBinding.ivThird,datas,2,margin);
        setDataAndCallBack(mViewBinding.ivFore,datas,3,margin);
        setDataAndCallBack(mViewBinding.ivFive,datas,4,margin);
        setDataAndCallBack(mViewBinding.ivSix,datas,5,margin);
    }
    public void setOnViewClickCallBack(IOnViewClickCallBack callBack){
        this.onViewClickCallBack = callBack;
    }
}
