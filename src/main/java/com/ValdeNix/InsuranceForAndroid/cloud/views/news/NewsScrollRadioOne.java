/*
 * Shows a scrolling line of either live-broadcast titles or news titles, chosen by setData's
 * isRadio flag. For live data it posts to the model's auth URL, keeps the LiveInfoRes in liveInfo,
 * hides the whole view on failure, no data or an empty list, and only then wires clicks; for news
 * it wires clicks first and stores the result in oneScroll. Click listeners rewrite actionType and
 * actionUrl on the first model's shared auth object before forwarding it to the callback given
 * through setScrollTextClick, which must be set before the user clicks.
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
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.LiveInfoRes;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewNewsScrollRadioOneBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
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

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播内容文字组件
 */
public class NewsScrollRadioOne extends NewsBaseView {
    
    /**
     * News result used only on the non-radio path; item clicks index its datas list.
     */
    private NewsOneScrollResult oneScroll;
    private ViewNewsScrollRadioOneBinding mViewBinding;
    
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * Live result stored on success of the radio request; the radio click wiring and the "more"
     * link both depend on it being non-null with a body.
     */
    private LiveInfoRes liveInfo;
    
    public NewsScrollRadioOne(@NonNull Context context) {
        super(context);
    }
    
    public NewsScrollRadioOne(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    
    public NewsScrollRadioOne(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public View initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewNewsScrollRadioOneBinding.inflate(LayoutInflater.from(context), this, false);
        return mViewBinding.getRoot();
    }
    
    /**
     * 设置数据
     *
     * @param childrenBeans 数据
     */
    public void setData(LifecycleTransformer lifecycle, List<ContentBean.ChildrenBean> childrenBeans, boolean isRadio) {
        // Assumes childrenBeans and the first child's model list are non-empty; styling follows
        // the same non-empty-string flag rule as the news strip.
        ModelBean modelBean = childrenBeans.get(0).model.get(0);
        AttrBean attrBean = modelBean.attr;
        setText(ColorParseUtil.parseColor(attrBean.baseLinksColor), attrBean.baseLinksText,
                !TextUtils.isEmpty(attrBean.baseLinksFS),
                !TextUtils.isEmpty(attrBean.baseLinksFW),
                !TextUtils.isEmpty(attrBean.baseLinksLine));
        mViewBinding.scrollSingleLineView.setTextStyle(ColorParseUtil.parseColor(attrBean.headlinesTextColor),
                !TextUtils.isEmpty(attrBean.headlinesTextFS),
                !TextUtils.isEmpty(attrBean.headlinesTextFW),
                !TextUtils.isEmpty(attrBean.headlinesTextLine));
        setNewsImage(attrBean.headlinesImg);
        
        // With an empty auth URL nothing is fetched and no click listeners are wired at all.
        if (!TextUtils.isEmpty(childrenBeans.get(0).model.get(0).auth.infUrl)) {
            String url = UrlManager.addUrlParams(mContext, childrenBeans.get(0).model.get(0).auth.infUrl);
            if (isRadio) {
                //直播项目才走此流程 暂时只写专为直播项目的结果MODEL
                HttpForOkHttp_V2.getHttpInstance().post(url, new ArrayMap<String, Object>(), new MyNetSuccessState(mContext, LiveInfoRes.class) {
                    @Override
                    public void Failure(String msg) {
                        // Any failure shows the message and removes the component from the layout
                        // instead of leaving an empty strip.
                        ToastUtil.showToastShort(mContext, msg);
                        NewsScrollRadioOne.this.setVisibility(GONE);
                    }
                    
                    @Override
                    public void noData() {
                        NewsScrollRadioOne.this.setVisibility(GONE);
                    }
                    
                    @Override
                    public void Success(Object t) {
                        liveInfo = (LiveInfoRes) t;
                        // A missing body or empty list also hides the view, so the click wiring
                        // below runs only with at least one live item.
                        if (liveInfo.body == null || ListUtil.isEmpty(liveInfo.body.list)) {
                            NewsScrollRadioOne.this.setVisibility(GONE);
                            return;
                        }
                        ArrayList<String> data = new ArrayList<>();
                        for (LiveInfoRes.ListBean listBean : liveInfo.body.list) {
                            data.add(listBean.title);
                        }
                        // Must run after liveInfo is assigned: the radio branch of
                        // setOnViewClickCallBack returns early when liveInfo or its body is null.
                        setOnViewClickCallBack(childrenBeans.get(0).model,isRadio);
                        mViewBinding.scrollSingleLineView.setText(14.0F, 5);
                        mViewBinding.scrollSingleLineView.setTextList(data);
                        mViewBinding.scrollSingleLineView.setAnimTime();
                        mViewBinding.scrollSingleLineView.startScroll();
                    }
                });
            } else {
                // For news, listeners are wired before the request; they read oneScroll only at
                // click time.
                setOnViewClickCallBack(childrenBeans.get(0).model,isRadio);
                RetrofitAPIManager.getInstance().defaultBaseUrl(mContext).getNews(url)
                        .compose(lifecycle)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Throwable {
                                oneScroll = (NewsOneScrollResult) o;
                                if (oneScroll != null) {
                                    ArrayList<String> data = new ArrayList<>();
                                    // Titles keep the order of datas, so a scroll position is also
                                    // the index into oneScroll.datas.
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
                        });
            }
            
            
        }
    }
    
    public void setNewsImage(String url) {
        GlideUtil.loadImage(url, mViewBinding.ivNewsImage, R.drawable.zhanwei);
    }
    
    public void setOnViewClickCallBack(List<ModelBean> authBean,boolean isRadio) {
        // The news branch builds a fresh AuthBean per click; the radio branch edits the shared
        // model's auth instead.
        if (!isRadio){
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
        }else {
            // Without live data no item listener is set and the "more" listener below is never
            // wired either.
            if (liveInfo == null || liveInfo.body == null){
                return;
            }
            mViewBinding.scrollSingleLineView.setOnItemClickListener(position -> {
                // Positions follow liveInfo.body.list order, the same order used to build the
                // title list.
                LiveInfoRes.ListBean listBean = liveInfo.body.list.get(position);
                // Type "1" marks a live item: actionType becomes "3" and targetUrl is rebuilt from
                // targetId, e.g. targetId 42 gives "app_eduLive?goodsId=42"; any other type keeps
                // its targetUrl with actionType "1".
                if (TextUtils.equals("1",listBean.type)){
                    authBean.get(0).auth.actionType = "3";
                    listBean.targetUrl = MessageFormat.format("app_eduLive?goodsId={0}",listBean.targetId);
                }else {
                    authBean.get(0).auth.actionType = "1";
                }
                // The auth object is shared and changed in place, so each click overwrites the
                // values left by the previous one.
                authBean.get(0).auth.actionUrl = listBean.targetUrl;
                onViewClickCallBack.onViewClick(authBean.get(0).auth, authBean.get(0).attr);
            });
        }
        
        mViewBinding.tvMore.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                // Acts only when live data has loaded; on the non-radio path liveInfo is never
                // assigned, so this click does nothing there.
                if (liveInfo != null && liveInfo.body != null){
                    authBean.get(0).auth.sensorBean.elementName = authBean.get(0).attr.baseLinksText;
                    // The "more" link opens the list URL from the live body with actionType "1",
                    // overwriting whatever an item click set.
                    authBean.get(0).auth.actionUrl = liveInfo.body.url;
                    authBean.get(0).auth.actionType = "1";
                    onViewClickCallBack.onViewClick(authBean.get(0).auth, authBean.get(0).attr);
                }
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
    public NewsScrollRadioOne setText(@ColorInt int color, String text, boolean fs, boolean fw, boolean line) {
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
            // Replaces all paint flags with underline plus anti-alias; nothing clears them when
            // line is false.
            mViewBinding.tvMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线+抗锯齿
        }
        if (color != 0) {
            mViewBinding.tvMore.setTextColor(color);
        }
        if (!TextUtils.isEmpty(text)) {
            mViewBinding.tvMore.setText(text);
        }
        return NewsScrollRadioOne.this;
    }
    
    /**
     * 设置标题头部背景颜色
     *
     * @param color 颜色
     */
    public void setTitleBgColor(@ColorInt int color) {
        if (color != 0) {
            // Colors the card inside the layout rather than this view; 0 keeps the current color.
            mViewBinding.cvNewsScrollRadioOne.setCardBackgroundColor(color);
        }
    }
    
    /**
     * 隐藏顶部分割线
     *
     * @param ifLine 是否隐藏 {@link android.view.View#VISIBLE}{@link android.view.View#GONE}
     */
    @Override
    public void setTopLineVisible(int ifLine) {
        // Takes a View visibility constant such as VISIBLE or GONE and applies it to the top
        // divider.
        mViewBinding.topLine.setVisibility(ifLine);
    }
}
