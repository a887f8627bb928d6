/*
 * Renders a news block made of a "more" link, a headline image and a scrolling line of news titles
 * fetched from the network. setData reads all styling and links from the first model of the first
 * child. It styles the link and the scroll line, registers click handlers and loads the image.
 * When an infUrl is present it requests the news list on an IO thread, and back on the main thread
 * it stores the result in oneScroll and starts the scroll. Item clicks look up oneScroll by
 * position and report through the callback given to setScrollTextClick.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewNewsScrollTwoBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ContentBean;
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

public class NewsScrollTwo extends NewsBaseView {

	/**
	 * Inflated in initView; every setter below writes through it.
	 */
	private ViewNewsScrollTwoBinding mViewBinding;
	private IOnViewClickCallBack onViewClickCallBack;
	/**
	 * Latest news response; a clicked scroll position indexes its datas list, which matches the
	 * order of the titles handed to the scroll view.
	 */
	private NewsOneScrollResult oneScroll;

	public NewsScrollTwo(@NonNull Context context) {
		super(context);
	}

	public NewsScrollTwo(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public NewsScrollTwo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public View initView(Context context, AttributeSet attrs) {
		// Not attached here; the root is returned for the base view to use.
		mViewBinding = ViewNewsScrollTwoBinding.inflate(LayoutInflater.from(context),this,false);
		return mViewBinding.getRoot();
	}

	public void setData(LifecycleTransformer transformer,List<ContentBean.ChildrenBean> mData){
		// Only the first child's first model is read, so an empty list or model throws
		// IndexOutOfBoundsException.
		AttrBean attr= mData.get(0).model.get(0).attr;
		// A style attribute only has to be non-empty to switch its style on; its content is never
		// inspected.
		setText(ColorParseUtil.parseColor(attr.baseLinksColor),attr.baseLinksText,
				!TextUtils.isEmpty(attr.baseLinksFS),!TextUtils.isEmpty(attr.baseLinksFW),
				!TextUtils.isEmpty(attr.baseLinksLine));
		mViewBinding.scrollTwoLineView.setTextStyle(ColorParseUtil.parseColor(attr.headlinesTextColor),
				!TextUtils.isEmpty(attr.headlinesTextFS),!TextUtils.isEmpty(attr.headlinesTextFW),
				!TextUtils.isEmpty(attr.headlinesTextLine));
		// Listeners are registered before the fetch and read oneScroll only when a click happens.
		setOnViewClickCallBack(mData.get(0).model.get(0).auth);

		setNewsImage(attr.headlinesImg);

		//加载新闻列表
		if (!TextUtils.isEmpty(mData.get(0).model.get(0).auth.infUrl)) {
			String newsUrl = UrlManager.addUrlParams(mContext, mData.get(0).model.get(0).auth.infUrl);
			// compose(transformer) ties the request to the caller's lifecycle; work runs on io and
			// results arrive on the main thread because views are updated.
			RetrofitAPIManager.getInstance().defaultBaseUrl(mContext)
					.getNews(newsUrl)
					.compose(transformer)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer() {
						@Override
						public void accept(Object o) throws Throwable {
							oneScroll= (NewsOneScrollResult) o;
							if (oneScroll != null) {
								// Titles are copied in server order, so scroll index i maps back
								// to datas index i.
								ArrayList<String> list = new ArrayList<>();
								for (NewsOneScrollResult.DatasBean bean : oneScroll.datas) {
									list.add(bean.title);
								}
								// The scroll view is configured with style, list and animation
								// time before startScroll is called.
								mViewBinding.scrollTwoLineView.setText(14.0f, 5);//设置属性
								mViewBinding.scrollTwoLineView.setTextList(list);
								mViewBinding.scrollTwoLineView.setAnimTime();
								mViewBinding.scrollTwoLineView.startScroll();//开始轮播
							}

						}
					});
		}
	}

	public void setNewsImage(String newsImageUrl){
		GlideUtil.loadImage(newsImageUrl,mViewBinding.ivNewsImage, R.drawable.zhanwei);
	}

	public void setOnViewClickCallBack(AuthBean data) {
		mViewBinding.scrollTwoLineView.setOnItemClickListener((position)->{
			// Tracking data takes the assembly name from the component's auth when present and the
			// element name from the clicked title.
			HomeSensorBean sensorBean=new HomeSensorBean();
			if (data!=null&&data.sensorBean!=null){
				sensorBean.assemblyName=data.sensorBean.assemblyName;
			}
			sensorBean.elementName=oneScroll.datas.get(position).title;
            AuthBean authNews=new AuthBean("1",oneScroll.datas.get(position).path,null);
            authNews.sensorBean=sensorBean;

			onViewClickCallBack.onViewClick(authNews,null);
		});
		mViewBinding.tvMore.setOnClickListener(new BlockQuickClickListener() {
			@Override
			public void onBlockQuickClick(View v) {
				// The "more" link forwards the component's own auth unchanged.
				onViewClickCallBack.onViewClick(data,null);
			}
		});
	}

	public void setScrollTextClick(IOnViewClickCallBack callBack){
		this.onViewClickCallBack=callBack;
	}

	public NewsScrollTwo setText(@ColorInt int color, String name, boolean isShowFS, boolean isShowFW, boolean isShowLine) {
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
			// current flags are left as they are.
			mViewBinding.tvMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		}
		// A color of 0 keeps the current color and an empty name keeps the current text; returns
		// this so calls can be chained.
		if (color != 0) mViewBinding.tvMore.setTextColor(color);
		if (!TextUtils.isEmpty(name)) mViewBinding.tvMore.setText(name);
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
