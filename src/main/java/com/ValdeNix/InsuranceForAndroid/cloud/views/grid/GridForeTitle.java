/*
 * Renders a titled block of four images from a list of content children. setData paints the
 * background, styles the title from the first child's attributes, then binds children 1 to 4 to
 * the four image views. Each bound image gets a quick-click-blocking listener that maps the tapped
 * view's id back to the same child index and hands that child's auth and attr to the registered
 * callback. mDatas is stored before any listener is attached, so a tap always reads the list that
 * setData was given.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageForeTitleBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridForeTitle extends GridBaseView {
    private ViewImageForeTitleBinding mViewBinding;
    /**
     * Children from the last setData call: index 0 supplies the title and indices 1 to 4 supply
     * the images. handleClickEvent indexes into this list on every tap.
     */
    private List<ContentBean.ChildrenBean> mDatas;
    /**
     * Stays null until setOnViewClickCallBack is called, and taps are ignored while it is null.
     */
    private IOnViewClickCallBack onViewClickCallBack;

    public GridForeTitle(@NonNull Context context) {
        super(context);
    }

    public GridForeTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridForeTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public void initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewImageForeTitleBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }


    private void setDataAndCallBack(ImageView view,List<ContentBean.ChildrenBean> datas,int position,int radius){
        view.setOnClickListener(null);
        // A failure in one slot, such as a list shorter than position + 1 or a child with an empty
        // model, is caught and logged with its position. The remaining slots still bind, and the
        // failed view gets no click listener.
        try {
            // A null child leaves its view with no image and no listener.
            if(datas.get(position)!=null){
                GlideUtil.loadRoundImages(datas.get(position).model.get(0).attr.btnImg,
                        view, R.drawable.zhanwei, radius);
                view.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        handleClickEvent(v);
                    }
                });
            }

        }catch (Exception e){
            LogUtil.e("NormalTitleBar",e.getMessage()+"==="+position);
        }
    }

    public void handleClickEvent(View v) {
        int position;
        int id = v.getId();

        // Ids map to the same indices that setDataAndCallBack used, so ivFirst is child 1, not 0,
        // because child 0 carries the title.
        if (id == R.id.ivFirst) {
            position=1;
        } else if (id == R.id.ivSecond) {
            position=2;
        } else if (id == R.id.ivThird) {
            position=3;
        } else if (id == R.id.ivFore) {
            position=4;
        } else {
            return;
        }
        if(onViewClickCallBack!=null){
            onViewClickCallBack.onViewClick(mDatas.get(position).model.get(0).auth,mDatas.get(position).model.get(0).attr);
        }
    }

    /**
     * 四个图片一起
     */
    public void setData(String bgcolor, List<ContentBean.ChildrenBean> datas, int radius) {
        setTitleBgColor(ColorParseUtil.parseColor(bgcolor));
        mDatas=datas;
        // The whole title comes from child 0. Any non-empty titleTextFW, titleTextFS or
        // titleTextLine string turns on bold, italic or underline, whatever its content. This line
        // is outside any try, so child 0 and its first model must exist.
        setTitle(ColorParseUtil.parseColor(datas.get(0).model.get(0).attr.titleTextColor),datas.get(0).model.get(0).attr.titleText,!TextUtils.isEmpty(datas.get(0).model.get(0).attr.titleTextFW),!TextUtils.isEmpty(datas.get(0).model.get(0).attr.titleTextFS),!TextUtils.isEmpty(datas.get(0).model.get(0).attr.titleTextLine));
        // Example: with six children, children 1 to 4 fill the images and child 5 is ignored. With
        // three children, the ivThird and ivFore calls fail and are only logged.
        setDataAndCallBack(mViewBinding.ivFirst,datas,1,radius);
        setDataAndCallBack(mViewBinding.ivSecond,datas,2,radius);
        setDataAndCallBack(mViewBinding.ivThird,datas,3,radius);
        setDataAndCallBack(mViewBinding.ivFore,datas,4,radius);
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack callBack) {
        this.onViewClickCallBack=callBack;
    }

    public GridForeTitle setTitle(@ColorInt int titlecolor, String titletext, boolean isTextFW, boolean isTextFS, boolean isLine) {
        // Both flags give BOLD_ITALIC, and a later call with both false resets the style to
        // NORMAL.
        if(isTextFS&&isTextFW){
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        }else if(isTextFS){
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        }else if(isTextFW){
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }else{
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if(isLine){
            // Only the underline flag is added here, and taken off again when not asked for;
            // the other paint flags stay.
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }else{
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        // A parsed color of 0 counts as unset and keeps the layout's text color. Likewise, empty
        // text keeps the current title.
        if(titlecolor!=0){
            mViewBinding.tvTitle.setTextColor(titlecolor);
        }
        if (!TextUtils.isEmpty(titletext)) {
            mViewBinding.tvTitle.setText(titletext);
        }
        return this;
    }




    public void setTitleBgColor(@ColorInt int bgcolor) {
        // A parsed color of 0 leaves the existing background in place.
        if(bgcolor!=0){
            setBackgroundColor(bgcolor);
        }
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }
}
