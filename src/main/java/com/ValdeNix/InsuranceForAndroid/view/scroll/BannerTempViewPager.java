/*
 * Shows an auto-scrolling banner of TemplateBean images with a row of indicator dots, built from
 * an inflated layout that holds an AutoScrollViewPager. Callers set options such as interval,
 * direction and dot margins before calling setImgsData. setImgsData installs the adapter, and
 * configurePager then copies those options into the pager and builds the dots. With two or more
 * templates the adapter reports an effectively endless page count and maps every page to a
 * template by modulo, so the banner can be swiped in both directions. Clicks report the template
 * index to OnItemClickListener, and detaching stops scrolling and releases the pager.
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
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.TemplateBean;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.HomeAlienView;
import com.valdenix.baselibrary.utils.ListUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class BannerTempViewPager extends FrameLayout {


    /**
     * A copy of the caller's list, so clearing it in onDetachedFromWindow leaves the caller's list
     * as it was.
     */
    public List<TemplateBean> templates;
    public AutoScrollViewPager pager;
    public LinearLayout dotContainer;
    public RelativeLayout circleContainer;
    public ImageBunnerAdapter adapter;
    private ViewPager.OnPageChangeListener dotListener;

    public OnItemClickListener itemClickListener;

    /**
     * These are dot indices from 0 to size-1, not pager positions; previousPosition names the dot
     * to reset on the next page change.
     */
    public int previousPosition, currentPosition;

    public int interval = 4000; //循环间隔时间
    public int direction = 1; //循环方向
    public boolean cycle = true; //是否循环
    /**
     * Passed unchanged to pager.setAutoScrollDurationFactor in configurePager.
     */
    public double scrollFactor = 2; //滑动因子，越大，滑动越慢，0-1滑动速度不变
    public boolean stopScrollWhenTouch = true; //手动滑动时，是否停止循环
    public boolean borderAnimation = true; //next动画 轮到循环时是否启动动画
    public boolean roundImage; // 图片是否为圆角图片

    public int dotMarginLeft, dotMarginRight, dotMarginTop, dotMarginBottom; //底部圆点布局外边距
    /**
     * Any value other than -1 aligns the dots to the parent's right edge; -1 centres them
     * horizontally.
     */
    public int dotRule = -1; //底部圆点布局位置
    public BannerTempViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BannerTempViewPager(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Both constructors call this, so the layout must supply myPager, vbs and relative_circle. The
     * dot area starts visible, and configurePager hides it when there is only one template.
     */
    public final void initView(Context context) {
        View.inflate(context, R.layout.scrollpager_layout, this);

        pager = findViewById(R.id.myPager);
        dotContainer = findViewById(R.id.vbs);
        circleContainer = findViewById(R.id.relative_circle);
        circleContainer.setVisibility(VISIBLE);
    }

    /**
     * 添加高端引流位
     */
    public void addArtView(){
        HomeAlienView homeAlienView = new HomeAlienView(getContext());
        // Width -1 is MATCH_PARENT and height is 10 dp; onLayout later pins this view to the
        // bottom edge.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, Util.dp2px(getContext(), 10));
        homeAlienView.setLayoutParams(lp);
        addView(homeAlienView);
    }

    /**
     * 添加底部运行圆点
     */
    public final void addDots(final LinearLayout container, int resRouteView, final int resId,
                         final int resColors, final int selectColors, final List<TemplateBean> constants) {
        // Set to the template the pager shows, so the tracked dot matches the dot marked selected
        // below.
        currentPosition = previousPosition = pager.getCurrentItem() % constants.size();
        if (container == null) {
            return;
        }
        container.removeAllViews();
        LayoutInflater from = LayoutInflater.from(getContext());
        // Inflates one dot per template. The list must not be empty, because the current child is
        // read right after the loop.
        for (int index = 0; index < constants.size(); index++) {
            View dotView = from.inflate(resRouteView, null);
            container.addView(dotView);
        }
        ImageView dotImage = (ImageView) container.getChildAt(currentPosition).findViewById(resId);
        dotImage.setImageResource(resColors); //默认选中当前页
        // Each call replaces the listener added by the previous call.
        if (dotListener != null) {
            pager.removeOnPageChangeListener(dotListener);
        }
        dotListener = new ViewPager.OnPageChangeListener() { // 监听pageview滑动事件
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // describe is computed but not used afterwards.
                String describe = templates.get(position % templates.size()).title;
                // Maps the endless page index to a dot. For example, with 3 templates, page 300
                // gives dot 0 and page 301 gives dot 1.
                currentPosition = position % constants.size();
                LinearLayout previousPointView = (LinearLayout) container.getChildAt(previousPosition);
                if (previousPointView != null) {
                    ImageView previousDotImage = (ImageView) previousPointView.findViewById(resId);
                    // The old dot gets selectColors, which configurePager passes as the hollow
                    // drawable; the new dot gets the solid resColors.
                    previousDotImage.setImageResource(selectColors);
                }

                LinearLayout currentPointView = (LinearLayout) container.getChildAt(currentPosition);
                if (currentPointView != null) {
                    ImageView currentDotImage = (ImageView) currentPointView.findViewById(resId);
                    currentDotImage.setImageResource(resColors);//选中
                }
                // Remembering the dot here lets the next page change turn exactly one dot back to
                // hollow.
                previousPosition = currentPosition;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        pager.addOnPageChangeListener(dotListener);
    }

    public void setImgsData(List<TemplateBean> templates) {
        if (ListUtil.isEmpty(templates)) {
            return;
        }
        this.templates = new ArrayList<>(templates);
        if (adapter == null) {
            adapter = new ImageBunnerAdapter();
            pager.setAdapter(adapter);
            // size*100 is a multiple of size, so the start page maps to template 0 and leaves
            // about size*100 pages to swipe back. For example, with 3 templates the start is page
            // 300, and 300 % 3 = 0. With one template the count is 1, and ViewPager clamps the
            // item to 0.
            pager.setCurrentItem(this.templates.size() * 100);
        } else {
            // Later calls reuse the adapter and keep the current page; only the data is refreshed.
            adapter.notifyDataSetChanged();
        }
        configurePager();
    }

    public final void configurePager() {
        // Auto-scroll settings and dots apply only with two or more templates; a single image
        // hides the whole dot area.
        if (templates.size() > 1) {
            circleContainer.setVisibility(VISIBLE);
            pager.setInterval(interval);
            pager.setDirection(direction);
            pager.setCycle(cycle);
            pager.setAutoScrollDurationFactor(scrollFactor);
            pager.setStopScrollWhenTouch(stopScrollWhenTouch);
            pager.setBorderAnimation(borderAnimation);
            // Custom placement happens only if at least one margin is nonzero. Margins are given
            // in dp and converted to pixels here.
            if (dotMarginLeft != 0 || dotMarginTop != 0 || dotMarginRight != 0 || dotMarginBottom != 0) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Util.dp2px(getContext(), dotMarginLeft), Util.dp2px(getContext(), dotMarginTop), Util.dp2px(getContext(), dotMarginRight),
                        Util.dp2px(getContext(), dotMarginBottom));
                if (dotRule != -1) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                }
                dotContainer.setLayoutParams(layoutParams);
            }
            addDots(dotContainer, R.layout.bottom_circle_layout, R.id.ad_item_v, R.drawable.dot_white_solid, R.drawable.dot_white_hollow, templates); //一张图片无需添加圆点
        } else {
            circleContainer.setVisibility(GONE);
        }
    }

    public void setPageBGTrans() {
        // tran_0 is a colour resource and is applied as the pager background.
        if (pager != null) pager.setBackgroundColor(getResources().getColor(R.color.tran_0));
    }

    /**
     * 设置page左右边距和背景颜色
     *
     * @param sum-所有左右边距 dp
     */
    public void setPageMargin(int sum) {
        if (pager != null) {
            // Turning clipping off, plus a 3-page offscreen limit, keeps neighbouring pages drawn
            // in the side margins. The negative page margin makes them overlap slightly.
            pager.setClipChildren(false);
            pager.setOffscreenPageLimit(3);
            pager.setPageMargin(Util.dp2px(getContext(), -3));
            pager.setBackgroundColor(getResources().getColor(R.color.tran_0));

            // This cast requires the pager's parent in scrollpager_layout to be a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pager.getLayoutParams();
            // sum, in dp, is applied to both the left and the right side.
            lp.setMargins(Util.dp2px(getContext(), sum), 0, Util.dp2px(getContext(), sum), 0);
            pager.setLayoutParams(lp);
        }
    }

    /**
     * 设置page滑动动画执行类
     *
     * @param pfr
     */
    public void setPageTransformer(ViewPager.PageTransformer pfr) {
        if (pager != null) {
            // false keeps the normal drawing order of pages while pfr transforms them.
            pager.setPageTransformer(false, pfr);
        }
    }

    /**
     * 设置轮播间隔时间，单位毫秒
     *
     * @param autoScrollTime
     */
    public void setInterval(int autoScrollTime) {
        this.interval = autoScrollTime;
    }

    /**
     * 设置滑动方向
     *
     * @param direction
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * 设置是否循环，默认true
     *
     * @param cycle
     */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * 设置滑动时间因子，时间因子越大，滑动越慢，取值在0-1则无效果
     *
     * @param factor
     */
    public void setScrollFactor(double factor) {
        this.scrollFactor = factor;
    }

    /**
     * 设置手动滑动时，是否停止智能滚动
     *
     * @param stop
     */
    public void setStopScrollWhenTouch(boolean stop) {
        this.stopScrollWhenTouch = stop;
    }

    /**
     * 设置next动画;在滑动到最后一个时，是否展示滑动动画
     *
     * @param animation
     */
    public void setBorderAnimation(boolean animation) {
        this.borderAnimation = animation;
    }

    /**
     * 设置viewpager底部圆点距离边框的距离margin
     *
     * @param left:   距离左边
     * @param top:    距离顶部
     * @param right:  距离右边
     * @param bottom: 距离底部
     */
    public void setDotMargin(int left, int top, int right, int bottom) {
        this.dotMarginLeft = left;
        this.dotMarginTop = top;
        this.dotMarginRight = right;
        this.dotMarginBottom = bottom;
    }

    /**
     * 设置viewpager底部圆点布局的位置
     *
     * @param dotRule 默认水平居中
     */
    public void setDotRule(int dotRule) {
        this.dotRule = dotRule;
    }

    /**
     * 开始智能滚动
     */
    public void startAutoScroll() {
        if (pager != null) {
            pager.startAutoScroll();
        }
    }

    /**
     * 停止智能滚动
     */
    public void stopAutoScroll() {
        if (pager != null) {
            pager.stopAutoScroll();
        }
    }

    /**
     * 为智能轮播设置适配器
     */
    public class ImageBunnerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (templates.size() > 1) {
                // With more than one template, this effectively endless count lets positions wrap
                // by modulo in both directions.
                return Integer.MAX_VALUE;
            } else {
                //只有一张图片的时候设置为1 不能滑动
                return templates.size();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            // Each page shows the template at position modulo the list size, so the same image
            // repeats every size pages.
            TemplateBean banner = templates.get(position % templates.size());
            if(roundImage){
                // roundImage picks the loader; both show index_zhanwei until the image arrives.
                ImageViewUtils.getInstance().loadRoundImages(banner.getImageUrl(), imageView, R.drawable.index_zhanwei);
            }else{
                ImageViewUtils.getInstance().loadIndexImage(banner.getImageUrl(), imageView, R.drawable.index_zhanwei);
            }
            // The listener stores the template index, not the page position, so clients receive
            // values in 0..size-1.
            imageView.setOnClickListener(new MyItemListener(position % templates.size()));//设置监听
            try {
                // The view is added only if it has no parent yet; any failure while adding is
                // printed and the view is still returned.
                if (imageView.getParent() == null) {
                    container.addView(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 指定点击跳转哪个页面
     */
    public class MyItemListener implements OnClickListener {

        /**
         * Template index reported to the click listener.
         */
        public int position;
        public List<?> items;
        public MyItemListener(int position) {
            this.position = position;
            this.items = items;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // A click that comes too fast is still tracked but is not forwarded to
            // itemClickListener.
            if (Util.isFastClicks()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if(itemClickListener!=null){
                itemClickListener.setBannerClick(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void setBannerClick(int position);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pager == null) {
            pager = findViewById(R.id.myPager);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Setting pager to null makes the null-guarded methods such as startAutoScroll do nothing
        // until the view is attached again.
        if (pager != null) {//说明此时这个view已经被销毁,要停止自动滚动
            pager.stopAutoScroll();
            pager = null;
        }
        if (adapter != null) {//清除集合
            // Emptying the list makes the adapter report zero pages once notified.
            templates.clear();
            adapter.notifyDataSetChanged();
        }
        super.onDetachedFromWindow();
    }

    public void setRoundImage(boolean roundImage) {
        this.roundImage = roundImage;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // After the normal FrameLayout layout, any HomeAlienView child is moved so its bottom
        // lines up with this view's bottom, at its measured width and height.
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i<getChildCount();i++){
            if(getChildAt(i) instanceof HomeAlienView){
                HomeAlienView homeAlienView = (HomeAlienView) getChildAt(i);
                homeAlienView.layout(0, getMeasuredHeight()-homeAlienView.getMeasuredHeight(), homeAlienView.getMeasuredWidth(), getMeasuredHeight());
            }
        }
    }
}
