/*
 * Shows one rounded image tile built from the first entry of a content list and passes taps on it
 * to a click callback. initView inflates the layout first; setData then sets the background,
 * stores the list and loads the image while attaching the tap listener. The stored list is read
 * again when a tap arrives, so the callback always gets the entry from the most recent setData
 * call.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageOneBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridOne extends GridBaseView {
    /**
     * Assigned in initView; setData and setTopLineVisible use it, so initView must have run before
     * either is called.
     */
    private ViewImageOneBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * Kept so handleClickEvent can look up the tapped entry long after setData has returned.
     */
    private List<ContentBean.ChildrenBean> mDatas;

    public GridOne(@NonNull Context context) {
        super(context);
    }

    public GridOne(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridOne(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // Inflating against this parent with attachToParent false gives the root the right layout
        // params without attaching it, so the addView call below adds it exactly once.
        mViewBinding = ViewImageOneBinding.inflate(LayoutInflater.from(context),this,false);
        addView(mViewBinding.getRoot());
    }
    private void setDataAndCallBack(ImageView iv,List<ContentBean.ChildrenBean> datas,int num,int margin){
        iv.setOnClickListener(null);
        try {
            // An empty list or an entry with no model throws here; the catch logs it, and the
            // image view is left with no picture and no listener.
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
            // The message ends with the slot index, for example "===0" for the only slot.
            LogUtil.e("GridOne",e.getMessage()+"==="+num);
        }
    }
    public void handleClickEvent(View view) {
        // Only ivFirst is handled, and it always maps to entry 0 of the stored list.
        if(view.getId()==R.id.ivFirst){
            if(onViewClickCallBack!=null){
                onViewClickCallBack.onViewClick(mDatas.get(0).model.get(0).auth,mDatas.get(0).model.get(0).attr);
            }
        }
    }

    public void setTitleBgColor(@ColorInt int color) {
        // A parsed colour of 0, which as a ColorInt is fully transparent, leaves the current
        // background in place instead of clearing it.
        if(color!=0){
            setBackgroundColor(color);
        }
    }

    @Override
    public void setTopLineVisible(int top) {
        mViewBinding.topLine.setVisibility(top);
    }

    public void setData(String bgColor, List<ContentBean.ChildrenBean> datas,int margin){
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));
        this.mDatas = datas;
        setDataAndCallBack(mViewBinding.ivFirst,datas,0,margin);
    }
    public void setOnViewClickCallBack(IOnViewClickCallBack callBack){
        this.onViewClickCallBack = callBack;
    }
}
