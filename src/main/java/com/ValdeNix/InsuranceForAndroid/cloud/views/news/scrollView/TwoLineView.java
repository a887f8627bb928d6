/*
 * A two-line ticker: a ViewSwitcher whose two pages are ConstraintLayouts built by makeView, each
 * holding a top and a bottom TextView in a vertical chain. An RxJava interval advances a shared
 * counter by two on each tick, and on the main thread setNextView fills the hidden page with the
 * next pair of strings and switches to it. The style and timing setters only store fields that
 * makeView and setAnimTime read. setAnimTime must run before ticking, because setNextView casts
 * the pages that makeView builds. Click listeners on both lines report the list index of the line
 * tapped, and lifecycle events from ScrollLifecycleObserverAdapter stop or restart the interval.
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
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwner;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.utils.ScreenUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 自动滚动的两行文本视图，需要配合LifeCycle
 */
public class TwoLineView extends ViewSwitcher implements ViewSwitcher.ViewFactory, ScrollLifecycleObserver {
    /**
     * mScrollState only gates startAutoScroll and isScroll; startScroll runs the ticker whatever
     * its value.
     */
    private static final int AUTO_SCROLL = 0;
    private static final int STATE_STOP = 1; //结束

    private Context mContext;
    /**
     * Read only when makeView builds the pages; the size is in dip, and mPaddingLeftRight is
     * converted from dip to pixels per side.
     */
    private float mTextSize = 16;//字体大小
    private int mPaddingLeftRight=5;//左右间距
    private int textColor = Color.BLACK;//字体颜色
    private boolean isBold, underLine, italics;
    /**
     * Interval period between page changes, read when startScroll subscribes, so a new value
     * applies only to the next subscription.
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
     * Index of the top line's item before reduction modulo the list size; the bottom line uses
     * currentId + 1. It stays -1 until setTextList, which keeps clicks silent.
     */
    private int currentId = -1;
    /**
     * 文本列表
     */
    private ArrayList<String> textList;
    private Disposable disposable;
    private OnItemClickListener itemClickListener;

    public TwoLineView(Context context) {
        this(context, null);
    }

    public TwoLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        textList = new ArrayList<>();
    }

    /**
     * 关联LifeCycle
     *
     * @param lifecycleOwner lifecycle
     * @return TwoLineView
     */
    public TwoLineView addBannerLifecycleObserver(LifecycleOwner lifecycleOwner) {
        // A null owner registers nothing, so scrolling then depends only on direct calls to
        // startScroll.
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
        FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each page is a ConstraintLayout that fills the switcher, and makeView runs once per
        // page, so both pages carry the same child ids inside separate parents.
        ConstraintLayout parent = new ConstraintLayout(mContext);
        parent.setLayoutParams(parentParams);

        int[] chainViews=new int[2];


        TextView text1 = new TextView(mContext);
        setTextStyle(text1,0);

        TextView text2 = new TextView(mContext);
        setTextStyle(text2,1);

        parent.addView(text1);
        parent.addView(text2);
        // The ids are set before ConstraintSet.clone, which records constraints by child id, and
        // before the chain refers to them.
        parent.setId(R.id.parentId);
        text1.setId(R.id.twoLineTopId);
        text2.setId(R.id.twoLineBottomId);

        ConstraintSet constraintSet=new ConstraintSet();
        constraintSet.clone(parent);
        chainViews[0]=text1.getId();
        chainViews[1]=text2.getId();

        // Chains the top and bottom lines between the parent's top and bottom with CHAIN_SPREAD
        // and weights 1 and 1, so the two lines are spread vertically within the page.
        constraintSet.createVerticalChain(
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                chainViews,
                new float[]{1f,1f},
                ConstraintSet.CHAIN_SPREAD
        );
        constraintSet.applyTo(parent);

        return parent;
    }

    /**
     * offsetId is 0 for the top line and 1 for the bottom line; it is added to currentId so each
     * line reports its own item.
     */
    private void setTextStyle(TextView textView,int offsetId) {
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        textView.setPadding(ScreenUtils.dip2px(getContext(),mPaddingLeftRight),0,ScreenUtils.dip2px(getContext(),mPaddingLeftRight),0);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
        textView.setClickable(true);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With five items and currentId 4, the top line reports 4 and the bottom line
                // reports (4+1)%5 = 0.
                if (itemClickListener!=null&&textList.size()>0&&currentId!=-1){
                    //点击回调
                    itemClickListener.onItemClick((currentId+offsetId)%textList.size());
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
        if (underLine){
            // Replaces all paint flags with underline plus anti-alias.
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
        // a new one uses the current timeMillions.
        if (disposable!=null&&!disposable.isDisposed()){
            return;
        }
        disposable = Observable.interval(timeMillions, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        l -> {
                            // The counter advances by a full page of two: after setTextList (0)
                            // with five items, pages show 2/3, 4/0, 1/2; with one item, both lines
                            // show it.
                            if (textList.size()>0) {
                                currentId+=2;
                                setNextView(textList.get(currentId % textList.size()),textList.get((currentId+1) % textList.size()));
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
        // Disposes the ticker without clearing the shown page or currentId, so a restart continues
        // from the same pair.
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
        // ViewSwitcher holds at most two children and setFactory adds two pages, so this flag
        // turns later calls into no-ops; an animMillions set afterwards has no effect.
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

    /**
     * 设置下一页的两行文字并切换
     */
    public void setNextView(String topContent,String bottomContent){
        // getNextView returns the hidden page, so its texts are set before showNext runs the
        // slide; child 0 is the top line because text1 was added first.
        ConstraintLayout constraintLayout= (ConstraintLayout) getNextView();
        TextView topScrollView= (TextView) constraintLayout.getChildAt(0);
        TextView bottomScrollView= (TextView) constraintLayout.getChildAt(1);
        topScrollView.setText(topContent);
        bottomScrollView.setText(bottomContent);
        showNext();
    }

}
