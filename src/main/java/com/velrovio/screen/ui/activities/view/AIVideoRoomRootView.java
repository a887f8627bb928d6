/*
 * Shows the tiles of an AIVideoRootView as a full-screen, paged grid of up to six tiles per page,
 * with three tiles on top and three below. showView slides this view in and records the source
 * view. initVideoView then orders the tile ids, splits them into pages, and builds each page
 * through createGridView and refreshView. refreshVideoData later re-sorts the ids and refills the
 * existing pages in place. hiddenView calls refreshVideo on the source and slides this view out.
 * The methods share state: viewMap maps an id to its tile, viewIds holds the order, and oldPage
 * holds the page count of visible tiles.
 */
package com.velrovio.screen.ui.activities.view;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.velrovio.screen.R;
import com.velrovio.screen.ui.adapter.MyViewPagerAdapter;
import com.velrovio.screen.utils.AnimationUtils;
import com.velrovio.screen.utils.ListUtil;
import com.velrovio.screen.utils.ViewUtil;
import com.velrovio.screen.view.CanotSlidingViewpager;
import com.velrovio.screen.view.SquareLayout;
import com.velrovio.screen.view.listview.AIListViewAdapter;
import com.velrovio.screen.view.listview.AIXViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AIVideoRoomRootView extends LinearLayout implements View.OnClickListener {

    /**
     * The next three strings are prefixes joined to a number before parsing; for example,
     * TOP_PARENT_ID with page 2 gives "982", which is 982.
     */
    private final String CHILD_ID = "11";
    private final String BOTTOM_PARENT_ID = "99";
    private final String TOP_PARENT_ID = "98";
    private View rootView;

    private RelativeLayout videoRoomCtrl;

    private CanotSlidingViewpager viewPager2Video;
    private AIVideoRootView mTrtcRootView;
    private List<LinearLayout> recyclerViews;
    private MyViewPagerAdapter videoViewPagerAdapter;
    /**
     * Pages needed for the visible tiles, taken from getRealPage; the pager uses it to decide when
     * swiping is allowed.
     */
    private int oldPage;
    /**
     * Tile id to tile, so that id lists can be turned back into views when pages are rebuilt.
     */
    private ArrayMap<Integer, RelativeLayout> viewMap = new ArrayMap<>(1);
    private List<Integer> viewIds;
    private List<Integer> showViewId = new ArrayList<>(1);
    private List<LinearLayout> frameLayouts = new ArrayList<>();


    /**
     * Tiles per page; refreshView puts the first three on the top row and the rest on the bottom
     * row.
     */
    private final int AVG_PAGE_NUM = 6;
    private final int MARGIN = 10;


    public AIVideoRoomRootView(Context context) {
        super(context);
        initView();
    }


    public AIVideoRoomRootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AIVideoRoomRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ai_video_room_fragment, null);
        this.addView(rootView);
        viewIds = new ArrayList<>(1);
        recyclerViews = new ArrayList<>(1);
        // The back button gets this class as its click listener, so a tap on it goes to onClick
        // and then hiddenView.
        viewPager2Video = (CanotSlidingViewpager) findLayoutById(R.id.viewPager2Video);
        findLayoutById(R.id.back, true);

        videoRoomCtrl = findViewById(R.id.videoRoomCtrl);


        viewPager2Video.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passes false to setScrollble only on page oldPage - 1, the last page that holds
                // visible tiles; with oldPage 2 that is page 1.
                viewPager2Video.setScrollble(!(position == oldPage - 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A tap on the pager shows the control bar if it is gone and hides it otherwise, with a
        // 500 ms animation.
        viewPager2Video.setOnViewPagerClickListener(() -> {
            if (videoRoomCtrl.getVisibility() == GONE) {
                AnimationUtils.showAndHiddenAnimation(videoRoomCtrl, AnimationUtils.AnimationState.STATE_SHOW, 500, true);
            } else {
                AnimationUtils.showAndHiddenAnimation(videoRoomCtrl, AnimationUtils.AnimationState.STATE_HIDDEN, 500, true);
            }
        });
    }


    /**
     * Moves the tile for each id into a square cell; every id it gets must already be in viewMap.
     */
    public class MyAdapter extends AIListViewAdapter<Integer> {


        public MyAdapter(Context mContext, List<Integer> mData, int layoutRes) {
            super(mContext, mData, layoutRes);
        }

        @Override
        public void convert(AIXViewHolder holder, Integer viewId, int position) {
            SquareLayout parentRelative = holder.getView(R.id.parentRelative);
            parentRelative.setGravity(Gravity.CENTER);
            RelativeLayout videoLayout = viewMap.get(viewId);
            // A view can have only one parent, so addView would throw IllegalStateException if the
            // tile were still attached elsewhere.
            if (videoLayout.getParent() != null) {
                ViewUtil.removeSelfFromParent(videoLayout);
            }
            parentRelative.addView(videoLayout);

        }
    }


    /**
     * Builds one page: a vertical layout with two rows of equal weight, whose ids are built from
     * pageIndex so refreshVideoData can find them again.
     */
    private LinearLayout createGridView(int pageIndex, List<Integer> pageData, Context context) {
        LinearLayout.LayoutParams pagerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pagerLayoutParams.gravity = Gravity.CENTER;
        LinearLayout parentLayout = new LinearLayout(context);
        parentLayout.setLayoutParams(pagerLayoutParams);
        parentLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams pageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout topParent = new LinearLayout(context);
        topParent.setId(Integer.parseInt(TOP_PARENT_ID + pageIndex));
        topParent.setLayoutParams(childParams);
        topParent.setOrientation(LinearLayout.HORIZONTAL);
        topParent.setGravity(Gravity.CENTER);
        parentLayout.addView(topParent, pageLayoutParams);
        LinearLayout bottomParent = new LinearLayout(context);
        bottomParent.setId(Integer.parseInt(BOTTOM_PARENT_ID + pageIndex));
        bottomParent.setLayoutParams(childParams);
        bottomParent.setOrientation(LinearLayout.HORIZONTAL);
        parentLayout.addView(bottomParent, pageLayoutParams);
        bottomParent.setGravity(Gravity.CENTER);

        refreshView(pageIndex, pageData, topParent, bottomParent);
        return parentLayout;

    }


    private View findLayoutById(@IdRes int id) {
        return findLayoutById(id, false);
    }

    /**
     * Looks the id up in the inflated layout, not in this view; when isClick is true, this class
     * handles the view's clicks.
     */
    private View findLayoutById(@IdRes int id, boolean isClick) {
        View view = rootView.findViewById(id);
        if (isClick) {
            view.setOnClickListener(this);
        }
        return view;
    }


    /**
     * 获取真实的页数
     */
    private int getRealPage() {
        // With no source or no tiles, the count is 1. With tiles but none visible, it is 0.
        if (mTrtcRootView == null || ListUtil.isEmpty(mTrtcRootView.getmVideoViewList())) {
            return 1;
        } else {
            int visibleCount = 0;
            for (RelativeLayout view : mTrtcRootView.getmVideoViewList()) {
                if (view.getVisibility() == VISIBLE) {
                    visibleCount++;
                }
            }
            // Rounds up: 7 visible gives 7 / 6 = 1 with a remainder, so 2 pages; 12 gives exactly
            // 2.
            return visibleCount % AVG_PAGE_NUM == 0 ? visibleCount / AVG_PAGE_NUM : visibleCount / AVG_PAGE_NUM + 1;
        }

    }

    /**
     * 初始化视频列表
     */
    private void initVideoView() {
        List<RelativeLayout> videoViews = mTrtcRootView.getmVideoViewList();
        if (mTrtcRootView == null || ListUtil.isEmpty(videoViews)) {
            return;
        }
        viewIds.clear();
        showViewId.clear();
        // The first tile always stays at the front. Other visible tiles go right after it, and
        // hidden tiles keep their order behind them.
        int firstViewId = videoViews.get(0).getId();
        for (RelativeLayout view : videoViews) {
            mTrtcRootView.setVideoWH(view, -1, -1, MARGIN);
            viewMap.put(view.getId(), view);
            viewIds.add(view.getId());
            if (view.getVisibility() == VISIBLE && firstViewId != view.getId()) {
                showViewId.add(view.getId());
            }
        }
        // Example: ids [A,B,C,D] with C and D visible gives showViewId [C,D], then [A,B], then
        // [A,C,D,B]. The first id is never in showViewId, so index 1 is always a valid place to
        // insert.
        viewIds.removeAll(showViewId);
        viewIds.addAll(1, showViewId);

        // Splits the ordered ids into groups of AVG_PAGE_NUM; each group becomes one page.
        List<List<Integer>> listList = ListUtil.fixedGrouping2(viewIds, AVG_PAGE_NUM);
        recyclerViews.clear();
        frameLayouts.clear();
        if (ListUtil.isNotEmpty(listList)) {
            for (int i = 0; i < listList.size(); i++) {
                List<Integer> listItem = listList.get(i);
                LinearLayout view = createGridView(i, listItem, getContext());
                recyclerViews.add(view);
            }
            // The page count is set before refreshViewPager, which reads it to decide whether
            // swiping is allowed.
            oldPage = getRealPage();
            refreshViewPager(recyclerViews);
        }
    }


    /**
     * Places the page's video views into the top row (first three) and the bottom row (the rest).
     */
    private void refreshView(int pageIndex, List<Integer> viewIds, LinearLayout topParent, LinearLayout bottomParent) {
        Context context = getContext();
        // visibleCount counts only this page's visible tiles and is passed to setVideoWH so each
        // tile is sized for that count.
        int IdSize = viewIds.size();

        int visibleCount = 0;
        for (int viewId : viewIds) {
            RelativeLayout view = viewMap.get(viewId);
            if (view.getVisibility() == VISIBLE) {
                visibleCount++;
            }
        }
        // The rows are emptied first so a refill does not add tiles twice.
        for (int i = 0; i < topParent.getChildCount(); i++) {
            frameLayouts.remove(topParent.getChildAt(i));
        }
        for (int i = 0; i < bottomParent.getChildCount(); i++) {
            frameLayouts.remove(bottomParent.getChildAt(i));
        }
        topParent.removeAllViews();
        bottomParent.removeAllViews();
        int realTopViewCount = 0;
        boolean hasVisibleBottom = false;
        if (IdSize > 3) {
            realTopViewCount = 3;
        } else {
            realTopViewCount = IdSize;
        }

        LinearLayout.LayoutParams childLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Each frame in a row has weight 1, so the row's width is shared evenly by its frames.
        LinearLayout.LayoutParams topAndBottomParentParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        for (int i = 0; i < realTopViewCount; i++) {
            RelativeLayout itemView = viewMap.get(viewIds.get(i));
            mTrtcRootView.setVideoWH(itemView, visibleCount, MARGIN);

            LinearLayout childFrame = new LinearLayout(context);
            childFrame.setGravity(Gravity.CENTER);
            childFrame.setGravity(Gravity.CENTER);
            childFrame.setLayoutParams(childLayoutParams);
            // The frame id is "11" followed by the tile id; tile id 5 gives frame id 115.
            childFrame.setId(Integer.parseInt(CHILD_ID + itemView.getId()));
            ViewUtil.removeSelfFromParent(itemView);
            childFrame.addView(itemView);
            // The frame takes the tile's visibility, so a hidden tile also hides its cell.
            childFrame.setVisibility(itemView.getVisibility());

            topParent.addView(childFrame, topAndBottomParentParams);

            frameLayouts.add(childFrame);

        }

        // Indexes 3 and up go to the bottom row; with six or fewer ids per page, that row holds at
        // most three tiles.
        for (int i = 3; i < IdSize; i++) {
            RelativeLayout itemView = viewMap.get(viewIds.get(i));
            mTrtcRootView.setVideoWH(itemView, visibleCount, MARGIN);

            LinearLayout childFrame = new LinearLayout(context);
            childFrame.setGravity(Gravity.CENTER);
            childFrame.setLayoutParams(childLayoutParams);
            childFrame.setId(Integer.parseInt(CHILD_ID + itemView.getId()));

            bottomParent.addView(childFrame, topAndBottomParentParams);
            ViewUtil.removeSelfFromParent(itemView);
            childFrame.addView(itemView);
            frameLayouts.add(childFrame);
            childFrame.setVisibility(itemView.getVisibility());
            if (itemView.getVisibility() == VISIBLE) {
                hasVisibleBottom = true;
            }

        }

        try {
            if (viewPager2Video != null) {
                // If the page on screen has no visible tiles left, the pager moves back one page;
                // on page 0 the whole view is hidden.
                if (pageIndex == viewPager2Video.getCurrentItem()) {
                    if (visibleCount == 0) {
                        if (viewPager2Video.getCurrentItem() == 0) {
                            hiddenView();
                        } else {
                            viewPager2Video.setCurrentItem(viewPager2Video.getCurrentItem() - 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The bottom row is shown only when one of its tiles is visible, so the
        // top row can fill the page otherwise.
        if (hasVisibleBottom) {
            bottomParent.setVisibility(VISIBLE);
        } else {
            bottomParent.setVisibility(GONE);
        }

    }


    /**
     * 更新ViewPager
     */
    private void refreshViewPager(List<LinearLayout> views) {
        // The old adapter is removed before the new one is set, so the pager builds its pages
        // again from the new list.
        videoViewPagerAdapter = null;
        viewPager2Video.setAdapter(null);

        // Swiping is turned off when all visible tiles fit on one page.
        viewPager2Video.setScrollble(!(oldPage == 1));

        videoViewPagerAdapter = new MyViewPagerAdapter(views);
        viewPager2Video.setAdapter(videoViewPagerAdapter);
    }

    /**
     * Calls refreshVideo on the source view before the slide-out animation, then slides this view
     * out over 500 ms.
     */
    public void hiddenView() {
        if (myAdapter != null) {
            myAdapter = null;
        }
        if (mTrtcRootView != null) {
            mTrtcRootView.refreshVideo();
        }
        AnimationUtils.Translate(this, AnimationUtils.AnimationState.STATE_HIDDEN, 500);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            hiddenView();
        }
    }

    /**
     * Leaving the window runs the same steps as the back button.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hiddenView();
    }


    /**
     * Re-sorts after tiles change visibility and refills the pages that already exist without
     * making new ones, so it needs initVideoView to have run first.
     */
    public void refreshVideoData() {
        if (mTrtcRootView == null || ListUtil.isEmpty(mTrtcRootView.getmVideoViewList())) {
            return;
        }
        if (recyclerViews == null) {
            return;
        }
        oldPage = getRealPage();
        showViewId.clear();
        List<RelativeLayout> newVideViews = mTrtcRootView.getmVideoViewList();
        // Unlike initVideoView, the first tile has no special place here: every visible tile, the
        // first one included, moves to the front in list order.
        int firstViewId = newVideViews.get(0).getId();
        for (RelativeLayout videoView : newVideViews) {
            viewMap.put(videoView.getId(), videoView);
            if (videoView.getVisibility() == VISIBLE) {
                if (!showViewId.contains(videoView.getId())) {
                    showViewId.add(videoView.getId());
                }
            }
        }
        // Swiping is allowed only when there are more visible tiles than fit on one page.
        viewPager2Video.setScrollble(showViewId.size() > AVG_PAGE_NUM);
        viewIds.removeAll(showViewId);
        viewIds.addAll(0, showViewId);

        if (getVisibility() == VISIBLE && ListUtil.isNotEmpty(viewIds)) {
            //刷新视频列表
            List<List<Integer>> listList = ListUtil.fixedGrouping2(viewIds, AVG_PAGE_NUM);
            if (listList.size() > recyclerViews.size()) {
                initVideoView();
                return;
            }
            for (int i = 0; i < listList.size(); i++) {
                List<Integer> listItem = listList.get(i);
                // Expects a page built for each group; page i's rows are found by the ids that
                // createGridView gave them.
                LinearLayout parentLayout = recyclerViews.get(i);
                LinearLayout topParent = parentLayout.findViewById(Integer.parseInt(TOP_PARENT_ID + i));
                LinearLayout bottomParent = parentLayout.findViewById(Integer.parseInt(BOTTOM_PARENT_ID + i));
                refreshView(i, listItem, topParent, bottomParent);
            }
        }
    }

    private MyAdapter myAdapter;


    /**
     * Does nothing if the view is already visible. Otherwise it slides in, then takes the tiles
     * from the source's layout so they can be placed into the grid.
     */
    public void showView(AIVideoRootView mTrtcRootView) {
        if (getVisibility() == VISIBLE) {
            return;
        }
        AnimationUtils.Translate(this, AnimationUtils.AnimationState.STATE_SHOW, 500);
        // The source must be stored before initVideoView, which reads it.
        this.mTrtcRootView = mTrtcRootView;
        mTrtcRootView.removeAllViews();
        initVideoView();


    }


}
