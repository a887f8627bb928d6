/*
 * Shows a list of BannerBean images in an AutoScrollViewPager that pages endlessly and
 * auto-scrolls, with a row of dots marking the current banner. Callers set options through the
 * setters, such as interval, direction, dot margins and rounded images, and then pass data to
 * setImgsData. setImgsData builds or refreshes the adapter and calls configureViewPager, which
 * pushes the options into the pager and rebuilds the dots. The adapter reports a huge page count
 * and maps each page back to a banner by position modulo the list size, and the dot listener does
 * the same. A tap on a page reaches the OnItemClickListener with the real banner index.
 */
package com.ValdeNix.InsuranceForAndroid.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.modelbean.BannerBean;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.HomeAlienView;
import com.valdenix.baselibrary.utils.ListUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BannerViewPager extends FrameLayout {

    /**
     * Real index, from 0 to size-1, of the selected banner and of the one selected before it;
     * onPageSelected uses lastPosition to unfocus the old dot.
     */
    public int currentPosition;
    public int lastPosition;
    public List<BannerBean> bannerList;
    public com.ValdeNix.InsuranceForAndroid.view.scroll.AutoScrollViewPager viewPager;
    public LinearLayout dotContainer;
    public RelativeLayout circleLayout;
    public ImageBunnerAdapter imageAdapter;//适配器
    public boolean roundImage;
    public OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener dotPageListener;
    /**
     * These pager options are only copied into the pager by configureViewPager, so a change made
     * through a setter takes effect on the next setImgsData call.
     */
    public int interval = 4000;
    public int direction = 1;
    public boolean cycle = true;
    public double scrollFactor = 2;
    public boolean stopScrollWhenTouch = true;
    public boolean borderAnimation = true;
    /**
     * Dot margins are in dp and converted with Util.dp2px; while all four stay 0, the dot
     * container keeps the layout params it already has.
     */
    public int dotMarginLeft;
    public int dotMarginTop;
    public int dotMarginRight;
    public int dotMarginBottom;
    /**
     * RelativeLayout rule for the dot container; -1 means none was given, and CENTER_HORIZONTAL is
     * used instead.
     */
    public int dotRule = -1;

    public BannerViewPager(Context context) {
        super(context);
        this.initView(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    /**
     * Inflates the layout into this FrameLayout and looks up the pager, the dot row and the dot
     * area; every other method relies on these three fields being set here.
     */
    public final void initView(Context context) {
        inflate(context, R.layout.scrollpager_layout, this);
        viewPager = findViewById(R.id.myPager);
        dotContainer = findViewById(R.id.vbs);
        circleLayout = findViewById(R.id.relative_circle);
        circleLayout.setVisibility(VISIBLE);
    }

    /*设置轮播图数据源(图片+文字)*/
    public void setImgsData(List<BannerBean> imgs) {
        // An empty list leaves the old data and pager state unchanged. A non-empty list is kept by
        // reference, so the adapter reads the caller's list directly.
        if (!ListUtil.isEmpty(imgs)) {
            bannerList = imgs;
            if (imageAdapter == null) {
                imageAdapter = new ImageBunnerAdapter();
                viewPager.setAdapter(imageAdapter);
                // Starts far from page 0 so the user can also swipe backward; with 5 banners the
                // pager opens on page 500, and 500 % 5 = 0 shows the first banner.
                viewPager.setCurrentItem(bannerList.size() * 100);
            } else {
                // Later calls keep the current page and only ask the adapter to rebind its pages.
                imageAdapter.notifyDataSetChanged();
            }
            configureViewPager();
        }
    }

    /*轮播图适配器*/
    public class ImageBunnerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            /*大于1才切换*/
            if (bannerList.size() > 1) {
                // A near-endless count lets the pager keep scrolling without reaching an end; one
                // banner gives a count of 1, so the pager never moves.
                return Integer.MAX_VALUE;
            } else {
                return bannerList.size();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //1.view(图片)
            ImageView view = new ImageView(getContext());
            //2.data
            final BannerBean bannerBean = bannerList.get(position % bannerList.size());
            //加载图片
            if (roundImage) {
                // roundImage is read each time a page is built, so it must be set before
                // setImgsData to affect the first pages.
                ImageViewUtils.getInstance().loadRoundImages(bannerBean.getImgUrl(), view, R.drawable.index_zhanwei);
            } else {
                ImageViewUtils.getInstance().loadIndexImage(bannerBean.getImgUrl(), view, R.drawable.index_zhanwei);
            }
            // Page 503 with 5 banners maps to banner 3; that real index picks the image and is
            // also what the click listener reports.
            view.setOnClickListener(new MyItemListener(position % bannerList.size()));
            try {
                // The view is only attached if it has no parent. A failure while adding is
                // printed, and the view is still returned as the page key.
                if (view.getParent() == null) {
                    container.addView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem, which is why
            // isViewFromObject can match by identity.
            container.removeView((View) object);
        }
    }

    /*添加一个自定义的指示器*/
    public final void initDots(LinearLayout rgDots, int dotLayoutId, int dotImgId, int focusImgRes, int unFocusImgRes, List<BannerBean> s) {

        // Sets the remembered dot to the banner the pager shows, so that dot is the focused one after a rebuild.
        currentPosition = viewPager.getCurrentItem() % s.size();
        lastPosition = currentPosition;
        //判断指示器容器是否为空
        if (rgDots == null) return;
        rgDots.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Adds one dot per banner in s; the focused child is read right below, so s must be
        // non-empty, which configureViewPager ensures by only calling this with more than one
        // banner.
        for (int i = 0; i < s.size(); i++) {
            rgDots.addView(inflater.inflate(dotLayoutId, null));
        }

     /*默认选中当前页*/
        ImageView rb = rgDots.getChildAt(currentPosition).findViewById(dotImgId);
        rb.setImageResource(focusImgRes);

     /*页面滑动了需要做响应的处理*/
        if (dotPageListener != null) {
            viewPager.removeOnPageChangeListener(dotPageListener);
        }
        dotPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
        /*当前页展示的是第几页*/
                String title = bannerList.get(position % bannerList.size()).title;

                // Maps the virtual page to a dot: page 501 with 5 banners focuses dot 1 after
                // unfocusing the previous one. The null checks skip indices that have no dot in
                // the row.
                currentPosition = position % s.size();
                LinearLayout lastRb = (LinearLayout) rgDots.getChildAt(lastPosition);
                if (null != lastRb) {
                    ImageView v = lastRb.findViewById(dotImgId);
                    v.setImageResource(unFocusImgRes);
                }

                LinearLayout currentRb = (LinearLayout) rgDots.getChildAt(currentPosition);
                if (null != currentRb) {
                    ImageView vc = currentRb.findViewById(dotImgId);
                    vc.setImageResource(focusImgRes);
                }
                lastPosition = currentPosition;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(dotPageListener);
    }

    public class MyItemListener implements OnClickListener {
        public int position;
        public List<?> items;

        //这个position用来标记item
        public MyItemListener(int position) {
            this.position = position;
            items = items;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Util.isFastClicks filters rapid repeat taps. The analytics tracking call below runs
            // whether or not the click was forwarded.
            if (!Util.isFastClicks()) {
                if (itemClickListener != null) {
                    itemClickListener.setBannerClick(position);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public final void configureViewPager() {
        // With a single banner, the options and dots are skipped and the whole dot area is hidden.
        if (bannerList.size() > 1) {//要加论段,否则只有一张图片的时候会跑来跑去
            circleLayout.setVisibility(VISIBLE);
            viewPager.setInterval(interval);
            viewPager.setDirection(direction);
            viewPager.setCycle(cycle);
            viewPager.setAutoScrollDurationFactor(scrollFactor);
            viewPager.setStopScrollWhenTouch(stopScrollWhenTouch);
            viewPager.setBorderAnimation(borderAnimation);

            if (dotMarginLeft != 0 || dotMarginTop != 0 || dotMarginRight != 0 || dotMarginBottom != 0) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) LinearLayout.LayoutParams.WRAP_CONTENT, (int) LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(Util.dp2px(getContext(), dotMarginLeft), Util.dp2px(getContext(), dotMarginTop), Util.dp2px
                        (getContext(), dotMarginRight), Util.dp2px(getContext(), dotMarginBottom));
                if (dotRule != -1) {
                    lp.addRule(dotRule);
                } else {
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                }
                dotContainer.setLayoutParams(lp);
            }

            // The dot row is rebuilt from bannerList on every configure call.
            initDots(dotContainer, R.layout.bottom_circle_layout, R.id.ad_item_v,
                    R.drawable.dot_white_solid, R.drawable.dot_white_hollow, bannerList);
        } else {

            circleLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After the normal layout pass, each HomeAlienView child is pinned to the bottom edge at
        // its measured size, so it overlays the bottom of the banner.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof HomeAlienView) {
                child.layout(0, getMeasuredHeight() - ((HomeAlienView) child).getMeasuredHeight(), child.getMeasuredWidth(),
                        getMeasuredHeight());
            }
        }
    }

    public void setRoundImage(boolean roundImage) {
        this.roundImage = roundImage;
    }

    /**
     * Margin sets the pager's left and right margins in dp. The gap between pages is fixed at -3
     * dp, so neighbouring pages overlap slightly. Clipping is off and three offscreen pages are
     * kept, so the neighbours show at the sides. The pager's layout params must be RelativeLayout
     * params for the cast to work.
     */
    public void setPageMargin(int Margin) {
        if (viewPager != null) {
            viewPager.setClipChildren(false);
            viewPager.setOffscreenPageLimit(3);
            viewPager.setPageMargin(Util.dp2px(getContext(), -3));
            viewPager.setBackgroundColor(getResources().getColor(R.color.tran_0));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            params.setMargins(Util.dp2px(getContext(), Margin), 0, Util.dp2px(getContext(), Margin), 0);
            viewPager.setLayoutParams(params);
        }
    }

    /**
     * Sets only the gap between pages, in dp; margins and clipping are left as they are.
     */
    public void setRealPageMargin(int Margin) {
        if (viewPager != null) {
            viewPager.setPageMargin(Util.dp2px(getContext(), Margin));
        }
    }

    public void setPageTransformer(ViewPager.PageTransformer transformer) {
        if (viewPager != null) {
            viewPager.setPageTransformer(false, transformer);
        }
    }

    public void startAutoScroll() {
        if (viewPager != null) {
            viewPager.startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    /**
     * Adds a full-width HomeAlienView 10 dp tall; onLayout then places it at the bottom edge.
     */
    public void addArtView() {
        HomeAlienView homeAlienView = new HomeAlienView(getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dp2px(getContext(), 10));
        homeAlienView.setLayoutParams(params);
        addView(homeAlienView);
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setDotMargin(int left, int top, int right, int bottom) {
        dotMarginLeft = left;
        dotMarginTop = top;
        dotMarginRight = right;
        dotMarginBottom = bottom;
    }

    public void setDotRule(int dotRule) {
        this.dotRule = dotRule;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void setBannerClick(int position);
    }
}
