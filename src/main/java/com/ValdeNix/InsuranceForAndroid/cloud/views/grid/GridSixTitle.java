/*
 * Shows a styled title above six rounded image tiles, all driven by one content list. Entry 0
 * supplies only the title, and entries 1 to 6 supply the images. setData sets the background,
 * stores the list, styles the title from entry 0's attributes and then fills each image slot.
 * handleClickEvent maps a tapped view back to the same shifted index in the stored list and passes
 * that entry to the callback. setTitle can also be called on its own and returns the view so calls
 * can be chained.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageSixTitleBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridSixTitle extends GridBaseView {
    private ViewImageSixTitleBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * Indexed with a shift of one, because entry 0 is the title and entries 1 to 6 are the tiles.
     */
    private List<ContentBean.ChildrenBean> mDatas;
    public GridSixTitle(@NonNull Context context) {
        super(context);
    }

    public GridSixTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridSixTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewImageSixTitleBinding.inflate(LayoutInflater.from(context),this,false);
        addView(mViewBinding.getRoot());
    }
    /**
     * num is the list index, not the slot position: ivFirst is called with 1 and ivSix with 6. An
     * index past the end is caught and logged per slot.
     */
    private void setDataAndCallBack(ImageView iv,List<ContentBean.ChildrenBean> datas,int num,int margin){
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
            iv.setOnClickListener(null);
            iv.setImageDrawable(null);
            LogUtil.e("NormalTitleBar",e.getMessage()+"==="+num);
        }
    }
    public void handleClickEvent(View view) {
        // Each id maps to its slot number plus one, so ivFirst gives 1 and ivSix gives 6, which
        // matches the indices setData loads from.
        int pos=-1;
        if(view.getId()==R.id.ivFirst){
            pos = 1;
        }else if(view.getId()==R.id.ivSecond){
            pos = 2;
        }else if(view.getId()==R.id.ivThird){
            pos = 3;
        }else if(view.getId()==R.id.ivFore){
            pos = 4;
        }else if(view.getId()==R.id.ivFive){
            pos = 5;
        }else if(view.getId()==R.id.ivSix){
            pos = 6;
        }else{
            return;
        }
        if(onViewClickCallBack!=null && pos<mDatas.size()){
            // Reads the stored list at tap time and passes the auth and attr of the tapped entry's
            // first model.
            onViewClickCallBack.onViewClick(mDatas.get(pos).model.get(0).auth,mDatas.get(pos).model.get(0).attr);
        }
    }

    public void setTitleBgColor(@ColorInt int color) {
        // A colour of 0 is ignored, so the previous background stays.
        if(color!=0){
            setBackgroundColor(color);
        }
    }
    @Override
    public void setTopLineVisible(int top) {
        mViewBinding.topLine.setVisibility(top);
    }

    /**
     * Each argument only changes the title when it carries a value. The typeface and underline are
     * always reset, but colour and text are left as they were when not given.
     */
    public GridSixTitle setTitle(@ColorInt int color , String title, boolean isBold, boolean isItalics, boolean isUnderLine){
        // Both flags are tested first, so bold plus italic gets BOLD_ITALIC instead of falling
        // into one of the single-style branches below.
        if(isItalics && isBold){
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF ,Typeface.BOLD_ITALIC);
        }else if(isItalics){
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF ,Typeface.ITALIC);
        }else if(isBold){
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF ,Typeface.BOLD);
        }else{
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF ,Typeface.NORMAL);
        }
        // Only the underline flag is added or removed; the other paint flags are kept.
        int paintFlags = mViewBinding.tvTitle.getPaintFlags();
        mViewBinding.tvTitle.setPaintFlags(isUnderLine ? paintFlags | Paint.UNDERLINE_TEXT_FLAG : paintFlags & ~Paint.UNDERLINE_TEXT_FLAG);
        // 0 keeps the current text colour.
        if(color!=0){
            mViewBinding.tvTitle.setTextColor(color);
        }
        // A null or empty title keeps the text already shown.
        if(!TextUtils.isEmpty(title)){
            mViewBinding.tvTitle.setText(title);
        }
        return this;
    }
    public void setData(String bgColor, List<ContentBean.ChildrenBean> datas,int margin){
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));
        this.mDatas = datas;
        // Each style flag depends only on whether its string is non-empty, so any non-empty
        // titleTextFW turns bold on whatever its content. This line sits outside the per-slot try,
        // so datas must have an entry 0 with at least one model for setData to reach the images.
        setTitle(ColorParseUtil.parseColor(datas.get(0).model.get(0).attr.titleTextColor),datas.get(0).model.get(0).attr.titleText,!TextUtils.isEmpty(datas.get(0).model.get(0).attr.titleTextFW),!TextUtils.isEmpty(datas.get(0).model.get(0).attr.titleTextFS),!TextUtils.isEmpty(datas.get(0).model.get(0).attr.titleTextLine));
        // Images start at index 1. A list of 7 entries fills all six slots, while a list of 5
        // leaves ivFive and ivSix empty, logged with "===5" and "===6".
        setDataAndCallBack(mViewBinding.ivFirst,datas,1,margin);
        setDataAndCallBack(mViewBinding.ivSecond,datas,2,margin);
        setDataAndCallBack(mViewBinding.ivThird,datas,3,margin);
        setDataAndCallBack(mViewBinding.ivFore,datas,4,margin);
        setDataAndCallBack(mViewBinding.ivFive,datas,5,margin);
        setDataAndCallBack(mViewBinding.ivSix,datas,6,margin);
    }
    public void setOnViewClickCallBack(IOnViewClickCallBack callBack){
        // Only one callback is held; a later call replaces the earlier one.
        this.onViewClickCallBack = callBack;
    }
}
