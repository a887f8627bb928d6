/*
 * Renders a news block with a styled title, a "more" link and three images loaded from a news
 * endpoint. setData styles the title and link from the base attributes of the first child's first
 * model. When an infUrl is present it fetches the picture list on an IO thread, and on the main
 * thread it stores the list in mData and binds entries 0, 1 and 2 to the first, second and third
 * image views. Each bound image gets a click listener that maps its view id back to that index.
 * The listener then builds an AuthBean from the matching entry's url and hands it to the callback
 * set through setOnViewClickCallBack.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.news;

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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewNewsTitleThreeBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.NewsPicThreeResult;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.UrlManager;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class NewsThreeTitleImage extends NewsBaseView {
    private ViewNewsTitleThreeBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * Latest picture list; clicks read entries from it by index 0 to 2.
     */
    private List<NewsPicThreeResult.DatasBean> mData;

    public NewsThreeTitleImage(@NonNull Context context) {
        super(context);
    }

    public NewsThreeTitleImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsThreeTitleImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewNewsTitleThreeBinding.inflate(LayoutInflater.from(context),this,false);
        return mViewBinding.getRoot();
    }

    public void setData(LifecycleTransformer transformer,List<ContentBean.ChildrenBean> dataList) {
        // Only the first child's first model is read, so an empty list or model throws
        // IndexOutOfBoundsException.
        AttrBean attr= dataList.get(0).model.get(0).attr;
        // A style attribute only has to be non-empty to switch its style on; title and link take
        // their styles from separate attributes.
        setTitle(ColorParseUtil.parseColor(attr.baseTextColor),attr.baseText,!TextUtils.isEmpty(attr.baseTextFS),!TextUtils.isEmpty(attr.baseTextFW),
                !TextUtils.isEmpty(attr.baseTextLine));
        setMore(ColorParseUtil.parseColor(attr.baseLinksColor),attr.baseLinksText,!TextUtils.isEmpty(attr.baseLinksFS),!TextUtils.isEmpty(attr.baseLinksFW),
                !TextUtils.isEmpty(attr.baseLinksLine));



        // Without an infUrl nothing is fetched, so no images load and no image listeners are
        // attached.
        if (!TextUtils.isEmpty(dataList.get(0).model.get(0).auth.infUrl)) {
            //新闻图片列表
            String newsUrl = UrlManager.addUrlParams(mContext, dataList.get(0).model.get(0).auth.infUrl);
            // The request is built with the application context, bound to the caller's lifecycle
            // through compose, run on io, and delivered on the main thread.
            RetrofitAPIManager.getInstance().defaultBaseUrl(getContext().getApplicationContext())
                    .getNewsThreePic(newsUrl)
                    .compose(transformer)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Throwable {
                            NewsPicThreeResult result= (NewsPicThreeResult) o;
                            // Stored before binding so that click handling reads the same list the
                            // images came from.
                            mData=result.datas;
                            // Each view is bound to a fixed index, so the server order decides
                            // which image appears where.
                            setDataAndCallBack(mViewBinding.ivFirst,result.datas,0);
                            setDataAndCallBack(mViewBinding.ivSecond,result.datas,1);
                            setDataAndCallBack(mViewBinding.ivThird,result.datas,2);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            LogUtil.e("NewsThreeTitleImage", String.valueOf(throwable.getMessage()));
                        }
                    });
        }
    }

    //设置图片相关
    private void setDataAndCallBack(ImageView iamgeView,List<NewsPicThreeResult.DatasBean> data, int position) {
        // An index missing from the list throws and is logged with the position; for example, with
        // two entries the third call logs "...===2" and leaves ivThird as it was. Earlier
        // positions are still bound.
        try {
            if (data.get(position) != null) {
                // The first and last images get 5dp radii in complementary slots of the radius
                // array, while the middle image loads stretched without rounding.
                if (position==0){
                    GlideUtil.loadRoundImages(data.get(position).imageUrl,iamgeView,R.drawable.zhanwei,
                            new int[]{ScreenUtils.dip2px(mContext,5.0f),0,0, ScreenUtils.dip2px(mContext,5.0f)});
                }else if (position==2){
                    GlideUtil.loadRoundImages(data.get(position).imageUrl,iamgeView,R.drawable.zhanwei,
                            new int[]{0, ScreenUtils.dip2px(mContext,5.0f), ScreenUtils.dip2px(mContext,5.0f),0});

                }else {
                    GlideUtil.loadFitXYImages(data.get(position).imageUrl,iamgeView,R.drawable.zhanwei);
                }

                // A listener is attached only for a non-null entry, so a null entry leaves its
                // view without one.
                iamgeView.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        handleClickEvent(v);
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e("NormalTitleBar", e.getMessage() + "===" + position);
        }
    }

    /**
     * Maps the view id to index 0 to 2; any other id returns without calling back.
     */
    public void handleClickEvent(View v) {
        int position = 0;
        int id = v.getId();
        if (id == R.id.ivFirst) {
            position=0;
        } else if (id == R.id.ivSecond) {
            position=1;
        } else if (id == R.id.ivThird) {
            position=2;
        } else {
            return;
        }
        if (onViewClickCallBack != null) {
            // The tracking bean is sent empty, and the AuthBean carries only the clicked entry's
            // url.
            HomeSensorBean sensorBean=new HomeSensorBean();
            AuthBean auth=new AuthBean("1",mData.get(position).url,null);
            auth.sensorBean=sensorBean;
            onViewClickCallBack.onViewClick(auth,null);
        }
    }

    public NewsThreeTitleImage setMore(@ColorInt int color, String name, boolean isShowFS, boolean isShowFW, boolean isShowLine) {
        // Both flags give bold italic, FW alone gives bold, FS alone gives italic, and neither
        // gives normal.
        if (isShowFW && isShowFS) {
            mViewBinding.tvMore.setTypeface(Typeface.SANS_SERIF, (Typeface.BOLD + Typeface.ITALIC));
        } else if (isShowFW) {
            mViewBinding.tvMore.setTypeface(Typeface.SANS_SERIF, (Typeface.BOLD));
        } else if (isShowFS) {
            mViewBinding.tvMore.setTypeface(Typeface.SANS_SERIF, (Typeface.ITALIC));
        } else {
            mViewBinding.tvMore.setTypeface(Typeface.SANS_SERIF, (Typeface.NORMAL));
        }
        if (isShowLine) {
            // Replaces the paint flags with underline plus antialias; when the flag is false the
            // current flags remain.
            mViewBinding.tvMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // A color of 0 keeps the current color and an empty name keeps the current text; returns
        // this for chaining.
        if (color != 0) mViewBinding.tvMore.setTextColor(color);
        if (!TextUtils.isEmpty(name)) mViewBinding.tvMore.setText(name);
        return this;
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack callBack) {
        this.onViewClickCallBack = callBack;
    }
    /**
     * Applies the same style, underline, color and text rules as setMore, but to tvTitle.
     */
    public NewsThreeTitleImage setTitle(@ColorInt int color, String name, boolean isShowFS, boolean isShowFW, boolean isShowLine) {
        if (isShowFW && isShowFS) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, (Typeface.BOLD + Typeface.ITALIC));
        } else if (isShowFW) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, (Typeface.BOLD));
        } else if (isShowFS) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, (Typeface.ITALIC));
        } else {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, (Typeface.NORMAL));
        }
        if (isShowLine) {
            mViewBinding.tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        if (color != 0) mViewBinding.tvTitle.setTextColor(color);
        if (!TextUtils.isEmpty(name)) mViewBinding.tvTitle.setText(name);
        return this;
    }


    public void setTitleBgColor(@ColorInt int color) {
        // A color of 0 leaves the background unchanged.
        if (color != 0) setBackgroundColor(color);
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }
}
