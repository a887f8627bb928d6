/*
 * Shows two rounded image tiles fed by entries 0 and 1 of a content list and passes taps on them
 * to a click callback. After initView inflates the layout, setData sets the background, keeps the
 * list and fills both slots, each in its own try so a one-entry list still shows the first tile.
 * Taps are mapped from view id back to the list index, and the stored list is read when the tap
 * happens.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewSmallImageTwoBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridSmallTwo  extends GridBaseView{
    private ViewSmallImageTwoBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * Must still hold the list from setData when a tap comes in, since handleClickEvent indexes
     * into it then.
     */
    private List<ContentBean.ChildrenBean> mDatas;

    public GridSmallTwo(@NonNull Context context) {
        super(context);
    }

    public GridSmallTwo(@NonNull Context context, @Nullable AttributeSet attrs) {
         super(context, attrs);
    }

    public GridSmallTwo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // attachToParent is false so the explicit addView below is the only place the root is
        // added.
        mViewBinding = ViewSmallImageTwoBinding.inflate(LayoutInflater.from(context),this,false);
        addView(mViewBinding.getRoot());
    }
    /**
     * Any failure, such as a missing entry or an entry with an empty model, is caught and logged
     * with the slot index. That slot then has no image and no listener.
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
        // -1 is only a starting value; ids other than the two tiles return before any lookup.
        int pos=-1;
        if(view.getId()==R.id.ivFirst){
            pos = 0;
        }else if(view.getId()==R.id.ivSecond){
            pos = 1;
        }else{
            return;
        }
        if(onViewClickCallBack!=null){
            // Passes the auth and attr of the first model of the tapped entry to the callback.
            onViewClickCallBack.onViewClick(mDatas.get(pos).model.get(0).auth,mDatas.get(pos).model.get(0).attr);
        }
    }

    public void setTitleBgColor(@ColorInt int color) {
        // 0, the transparent ColorInt, leaves the background untouched.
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
        // Slot order matches the id-to-index mapping in handleClickEvent: ivFirst is 0 and
        // ivSecond is 1.
        setDataAndCallBack(mViewBinding.ivFirst,datas,0,margin);
        setDataAndCallBack(mViewBinding.ivSecond,datas,1,margin);
    }
    public void setOnViewClickCallBack(IOnViewClickCallBack callBack){
        this.onViewClickCallBack = callBack;
    }
}
