/*
 * Shows a news headline strip: setData styles the "more" link and the scrolling line from the
 * first model's attributes, loads the header image, then fetches news titles from the model's auth
 * URL and starts scrolling them. setOnViewClickCallBack wires item and "more" clicks, which read
 * the shared oneScroll result at click time and forward to the callback given through
 * setScrollTextClick. That callback must be set before the user clicks, because both listeners
 * call it directly.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.news;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewNewsScrollOneBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.ModelBean;
import com.valdenix.net.beans.home.NewsOneScrollResult;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.UrlManager;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动文字组件
 */
public class NewsScrollOne extends NewsBaseView {
    
    /**
     * Latest news result from the request in setData; item clicks index its datas list, so it must
     * be assigned before any item can be clicked.
     */
    private NewsOneScrollResult oneScroll;
    private ViewNewsScrollOneBinding mViewBinding;
    
    /**
     * Receiver for every click from this view, set only through setScrollTextClick.
     */
    private IOnViewClickCallBack onViewClickCallBack;
    
    public NewsScrollOne(@NonNull Context context) {
        super(context);
    }
    
    public NewsScrollOne(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    
    public NewsScrollOne(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public View initView(Context context, AttributeSet attrs) {
        // Inflated without attaching; the root is returned so the base view can add it.
        mViewBinding = ViewNewsScrollOneBinding.inflate(LayoutInflater.from(context), this, false);
        return mViewBinding.getRoot();
    }
    
    /**
     * 设置数据
     *
     * @param childrenBeans 数据
     */
    public void setData(LifecycleTransformer lifecycle, List<ContentBean.ChildrenBean> childrenBeans) {
        // Assumes childrenBeans and its first child's model list are both non-empty; only the
        // first model is used for styling and clicks.
        ModelBean modelBean = childrenBeans.get(0).model.get(0);
        AttrBean attrBean = modelBean.attr;
        // Each style flag is true when its attribute string is non-empty, whatever the string
        // holds, so any value such as "1" or "0" turns the style on.
        setText(ColorParseUtil.parseColor(attrBean.baseLinksColor), attrBean.baseLinksText,
                !TextUtils.isEmpty(attrBean.baseLinksFS),
                !TextUtils.isEmpty(attrBean.baseLinksFW),
                !TextUtils.isEmpty(attrBean.baseLinksLine));
        mViewBinding.scrollSingleLineView.setTextStyle(ColorParseUtil.parseColor(attrBean.headlinesTextColor),
                !TextUtils.isEmpty(attrBean.headlinesTextFS),
                !TextUtils.isEmpty(attrBean.headlinesTextFW),
                !TextUtils.isEmpty(attrBean.headlinesTextLine));
        
        // Listeners are registered before the request finishes; they read oneScroll when clicked,
        // so they always see the newest loaded result.
        setOnViewClickCallBack(childrenBeans.get(0).model);
        setNewsImage(attrBean.headlinesImg);
        
        if (!TextUtils.isEmpty(childrenBeans.get(0).model.get(0).auth.infUrl)) {
            String url = UrlManager.addUrlParams(mContext, childrenBeans.get(0).model.get(0).auth.infUrl);
            // compose(lifecycle) ties the request to the owner's lifecycle; work runs on the io
            // scheduler and the result is delivered on the main thread so the views can be
            // touched.
            RetrofitAPIManager.getInstance().defaultBaseUrl(mContext).getNews(url)
                    .compose(lifecycle)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Throwable {
                            oneScroll = (NewsOneScrollResult) o;
                            if (oneScroll != null) {
                                ArrayList<String> data = new ArrayList<>();
                                // Titles keep the order of datas, so a scroll position maps
                                // straight to the same index in oneScroll.datas.
                                for (NewsOneScrollResult.DatasBean datasBean : oneScroll.datas) {
                                    data.add(datasBean.title);
                                }
                                mViewBinding.scrollSingleLineView.setText(14.0F, 5);
                                mViewBinding.scrollSingleLineView.setTextList(data);
                                mViewBinding.scrollSingleLineView.setAnimTime();
                                mViewBinding.scrollSingleLineView.startScroll();
                            }
                        }
                    }, throwable -> {
                        // A failed request leaves the strip without titles.
                    });
        }
    }
    
    public void setNewsImage(String url) {
        GlideUtil.loadImage(url, mViewBinding.ivNewsImage, R.drawable.zhanwei);
    }
    
    public void setOnViewClickCallBack(List<ModelBean> authBean) {
        // assemblyName is copied only when the first model carries a sensor bean; the clicked
        // title becomes the element name.
        mViewBinding.scrollSingleLineView.setOnItemClickListener(position -> {
            HomeSensorBean sensorBean = new HomeSensorBean();
            if (authBean != null && authBean.get(0).auth.sensorBean != null) {
                sensorBean.assemblyName = authBean.get(0).auth.sensorBean.assemblyName;
            }
            sensorBean.elementName = oneScroll.datas.get(position).title;
            AuthBean bean = new AuthBean("1", oneScroll.datas.get(position).path, null);
            bean.sensorBean = sensorBean;
            onViewClickCallBack.onViewClick(bean, null);
        });
        mViewBinding.tvMore.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                // Writes into the shared model's sensor bean, so the same object later passed to
                // the callback carries the link text as its element name.
                authBean.get(0).auth.sensorBean.elementName = authBean.get(0).attr.baseLinksText;
                onViewClickCallBack.onViewClick(authBean.get(0).auth, authBean.get(0).attr);
            }
        });
    }
    
    public void setScrollTextClick(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }
    
    /**
     * 设置Text
     *
     * @param color 文字颜色
     * @param text  文字内容
     */
    public NewsScrollOne setText(@ColorInt int color, String text, boolean fs, boolean fw, boolean line) {
        //1代表粗体，2代表斜体 3为设置粗体和斜体
        if (fw & fs) {
            mViewBinding.tvMore.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (fw) {
            mViewBinding.tvMore.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else if (fs) {
            mViewBinding.tvMore.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else {
            mViewBinding.tvMore.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (line) {
            // setFlags replaces every paint flag with underline plus anti-alias; when line is
            // false the flags are left as they are.
            mViewBinding.tvMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线+抗锯齿
        }
        // A color of 0 keeps the current text color, and empty text keeps the current label.
        if (color != 0) {
            mViewBinding.tvMore.setTextColor(color);
        }
        if (!TextUtils.isEmpty(text)) {
            mViewBinding.tvMore.setText(text);
        }
        return NewsScrollOne.this;
    }
    
    /**
     * 设置标题头部背景颜色
     *
     * @param color 颜色
     */
    public void setTitleBgColor(@ColorInt int color) {
        if (color != 0) {
            // Colors the whole view, not a child of the binding.
            this.setBackgroundColor(color);
        }
    }
    
    /**
     * 隐藏顶部分割线
     *
     * @param ifLine 是否隐藏 {@link android.view.View#VISIBLE}{@link android.view.View#GONE}
     */
    @Override
    public void setTopLineVisible(int ifLine) {
        mViewBinding.topLine.setVisibility(ifLine);
    }
}
