/*
 * Shows three rounded image tiles from entries 0 to 2 of a content list and reports taps to a
 * click callback. It uses the same three-slot logic as GridThree and differs only in the layout
 * binding it inflates. setData sets the background, stores the list and fills each slot in its own
 * try. Taps are mapped from view id back to a list index and looked up in the stored list when
 * they happen.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageThreeLeftBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridThreeLeft extends GridBaseView {
    private ViewImageThreeLeftBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * Indexed 0 to 2 by both setData and handleClickEvent; it is kept so taps can be resolved
     * after setData returns.
     */
    private List<ContentBean.ChildrenBean> mDatas;

    public GridThreeLeft(@NonNull Context context) {
        super(context);
    }

    public GridThreeLeft(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThreeLeft(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // Inflated without attaching, then added once here, so the root gets this view's layout
        // params.
        mViewBinding = ViewImageThreeLeftBinding.inflate(LayoutInflater.from(context),this,false);
        addView(mViewBinding.getRoot());
    }
    /**
     * Loads btnImg of the first model of entry num into iv and attaches the tap listener. Any
     * exception, such as an index past the end of a short list, is logged with the slot number and
     * leaves that slot empty.
     */
    private void setDataAndCallBack(ImageView iv,List<ContentBean.ChildrenBean> datas,int num,int margin){
        iv.setOnClickListener(null);
        try {
            if(datas.get(num)!=null){
                GlideUtil.loadRoundImages(datas.get(num).model.get(0).attr.btnImg,iv, R.drawable.zhanwei, margin);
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
        // Unknown ids return before any lookup, so the -1 start value is never used.
        int pos=-1;
        if(view.getId()==R.id.ivFirst){
            pos = 0;
        }else if(view.getId()==R.id.ivSecond){
            pos = 1;
        }else if(view.getId()==R.id.ivThird){
            pos = 2;
        }else{
            return;
        }
        if(onViewClickCallBack!=null){
            // Passes the auth and attr of the tapped entry's first model, read from the list held
            // at tap time.
            onViewClickCallBack.onViewClick(mDatas.get(pos).model.get(0).auth,mDatas.get(pos).model.get(0).attr);
        }
    }

    public void setTitleBgColor(@ColorInt int color) {
        // Skipped when the colour is 0, so the previous background remains.
        if(color!=0){
            setBackgroundColor(color);
        }
    }

    @Override
    public void setTopLineVisible(int top) {
        // Expects a View visibility constant.
        mViewBinding.topLine.setVisibility(top);
    }

    public void setData(String bgColor, List<ContentBean.ChildrenBean> datas,int margin){
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));
        this.mDatas = datas;
        // Slot order 0, 1, 2 here matches the mapping in handleClickEvent, so a tap on ivThird
        // reports entry 2.
        setDataAndCallBack(mViewBinding.ivFirst,datas,0,margin);
        setDataAndCallBack(mViewBinding.ivSecond,datas,1,margin);
        setDataAndCallBack(mViewBinding.ivThird,datas,2,margin);
    }
    public void setOnViewClickCallBack(IOnViewClickCallBack callBack){
        this.onViewClickCallBack = callBack;
    }
}
