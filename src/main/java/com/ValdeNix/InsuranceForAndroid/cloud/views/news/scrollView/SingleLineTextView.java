/*
 * A one-line text ticker: a TextSwitcher whose two TextViews come from makeView, stepped through a
 * list of strings by an RxJava interval that calls setText on the main thread. The style, padding
 * and timing setters only fill fields. setAnimTime installs the factory, and the switcher builds
 * both views from those fields at once, so the setters must run before it. setTextList resets the
 * position counter that both the ticker and the click listener use, so a click reports the index
 * of the item on screen. startScroll and stopAutoScroll create and dispose the interval
 * subscription, and lifecycle events relayed by ScrollLifecycleObserverAdapter call those same
 * methods.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.news.scrollView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.ColorInt;
import androidx.lifecycle.LifecycleOwner;

import com.valdenix.baselibrary.utils.ScreenUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 自动滚动的textView，需要配合LifeCycle
 */
public class SingleLineTextView extends TextSwitcher implements ViewSwitcher.ViewFactory, ScrollLifecycleObserver {
    /**
     * mScrollState only gates startAutoScroll and isScroll; startScroll runs the ticker whatever
     * its value.
     */
    private static final int AUTO_SCROLL = 0;
    private static final int STATE_STOP = 1; //结束

    private Context mContext;
    /**
     * Read only when makeView builds the views; the size is in dip, and mPaddingLeftRight is
     * converted from dip to pixels per side.
     */
    private float mTextSize = 16;//字体大小
    private int mPaddingLeftRight=5;//左右间距
    private int textColor = Color.BLACK;//字体颜色
    private boolean isBold, underLine, italics;
    /**
     * Interval period between text changes, read when startScroll subscribes, so a new value takes
     * effect only on the next subscription.
     */
    private int timeMillions = 3000;//时间
    /**
     * Used in setAnimTime both as the animation duration in milliseconds and as the slide distance
     * in pixels.
     */
    private int animMillions = 300;//动画
    private boolean isInitFactory;//是否开始使用factory
    /**
     * 滚动状态
     */
    private int mScrollState = AUTO_SCROLL;
    /**
     * Tick count since setTextList, taken modulo the list size to pick the shown item; it stays -1
     * until setTextList runs, which keeps clicks from reporting.
     */
    private int currentId = -1;
    /**
     * 文本列表
     */
    private ArrayList<String> textList;
    private Disposable disposable;
    private OnItemClickListener itemClickListener;

    public SingleLineTextView(Context context) {
        this(context, null);
    }

    public SingleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        textList = new ArrayList<>();
    }
    /**
     * 关联LifeCycle
     *
     * @param lifecycleOwner lifecycle
     * @return SingleLineTextView
     */
    public SingleLineTextView addBannerLifecycleObserver(LifecycleOwner lifecycleOwner) {
        // A null owner registers nothing, so the view then moves only when startScroll is called
        // directly.
        if (lifecycleOwner != null) {
            //注册LifecycleObserver
            lifecycleOwner.getLifecycle().addObserver(new ScrollLifecycleObserverAdapter(lifecycleOwner, this));
        }
        return this;
    }

    /**
     * 是否自动滚动
     *
     * @return t/f
     */
    public boolean isScroll() {
        // The state starts as AUTO_SCROLL, so this returns true until stopAutoScroll has run.
        return mScrollState == AUTO_SCROLL;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(mContext);
        setTextStyle(textView);
        return textView;
    }

    private void setTextStyle(TextView textView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        textView.setPadding(ScreenUtils.dip2px(getContext(),mPaddingLeftRight),0,ScreenUtils.dip2px(getContext(),mPaddingLeftRight),0);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
        textView.setClickable(true);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a missing listener, an empty list (which would mean modulo by
                // zero) and no list yet; for example, currentId 7 with 3 items reports index 1.
                if (itemClickListener!=null&&textList.size()>0&&currentId!=-1){
                    //点击回调
                    itemClickListener.onItemClick(currentId%textList.size());
                }
            }
        });
        if (italics&&isBold){
            textView.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD_ITALIC);
        }else if (italics){
            textView.setTypeface(Typeface.SANS_SERIF,Typeface.ITALIC);
        }else if (isBold){
            textView.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
        }else {
            textView.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
        }
        // Replaces all paint flags with underline plus anti-alias.
        if (underLine){
           textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }
        // A color of 0 leaves the TextView's default color in place.
        if (textColor!=0){
            textView.setTextColor(textColor);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stopAutoScroll();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        startScroll();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        stopAutoScroll();
    }

    /**
     * 设置文本大小，设置左右边距
     *
     * @param textSize textSize
     * @param paddingLeftRight    paddingLeftRight
     */
    public void setText(float textSize, int paddingLeftRight) {
        mTextSize = textSize;
        mPaddingLeftRight=paddingLeftRight;
    }
    /**
     * 设置文本停留时间
     *
     * @param timeMillions timeMillions
     */
    public void setTextStillTime(int timeMillions) {
        this.timeMillions = timeMillions;
    }

    /**
     * 可设置字体颜色、是否粗体、斜体、下划线
     */
    public void setTextStyle(@ColorInt int color, boolean bold, boolean italic,boolean underline){
        this.textColor = color;
        this.isBold = bold;
        this.italics = italic;
        this.underLine = underline;
    }

    /**
     * 设置动画播放时间
     *
     * @param animMillions animMillions
     */
    public void setAnimMillions(int animMillions) {
        this.animMillions = animMillions;
    }

    /**
     * 开始
     */
    public void startAutoScroll() {
        // The initial state is AUTO_SCROLL, so this returns early until stopAutoScroll has run
        // once; after that it restores the state and subscribes.
        if (isScroll()) {
            return;
        }
        mScrollState = AUTO_SCROLL;
        startScroll();
    }

    /**
     * 开启
     */
    public void startScroll() {
        // While a live subscription exists, repeated calls never stack intervals; after a dispose,
        // a new one is made with the current timeMillions.
        if (disposable!=null&&!disposable.isDisposed()){
            return;
        }
        disposable = Observable.interval(timeMillions, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        l -> {
                            // Ticks are skipped while the list is empty; otherwise the counter
                            // advances first, so after setTextList (counter 0) a three-item list
                            // shows items 1, 2, 0, 1 and so on.
                            if (textList.size()>0) {
                                currentId++;
                                setText(textList.get(currentId % textList.size()));
                            }
                        }, e -> {
                        }
                );
    }

    /**
     * 设置文字们
     *
     * @param list list
     */
    public void setTextList(ArrayList<String> list) {
        // The strings are copied into the owned list, so later changes to the caller's list don't
        // reach the ticker; resetting currentId to 0 also enables clicks.
        textList.clear();
        textList.addAll(list);
        currentId=0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 停止
     */
    public void stopAutoScroll() {
        // Disposes the ticker without clearing the shown text or currentId, so a restart continues
        // from the same position.
        mScrollState = STATE_STOP;
        if (disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int currentId);
    }

    /**
     * 设置动画效果
     */
    public void setAnimTime() {
        // ViewSwitcher holds at most two children and setFactory adds two, so this flag turns
        // later calls into no-ops; an animMillions set afterwards has no effect either.
        if (isInitFactory){
            return;
        }
        isInitFactory=true;
        //这只ViewFactory,用来创建视图
        //The factory used to create the two views between the text switcher will alternate.
        setFactory(this);
        //TranslateAnimation（x 起始, x 终结, y 起始, y 终结）
        Animation in = new TranslateAnimation(0, 0, animMillions, 0);
        in.setDuration(animMillions);
        in.setInterpolator(new AccelerateInterpolator());

        Animation out = new TranslateAnimation(0, 0, 0, -animMillions);
        out.setDuration(animMillions);
        out.setInterpolator(new AccelerateInterpolator());

        setInAnimation(in);
        setOutAnimation(out);
    }

}
