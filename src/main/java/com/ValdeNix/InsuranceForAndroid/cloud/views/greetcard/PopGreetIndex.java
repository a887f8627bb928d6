/*
 * Shows a full-width popup with a four-column grid of greeting-card menu entries and reports taps
 * to an OnItemClickListener. The constructor inflates the binding, builds the list through
 * initMenuList, then makes the window dismiss on outside touches and sets its animation.
 * setMenuList rebuilds the list using the activity stored by the constructor.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.greetcard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.databinding.PopwinPosterIndexBinding;
import com.ValdeNix.InsuranceForAndroid.view.poster.PosterMenuDecoration;
import com.ValdeNix.InsuranceForAndroid.view.poster.WrapHeightGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.net.beans.greet.GreetMenuResult;

import java.util.List;

/**
 * <Pre>
 * 弹窗显示海报item
 */
public class PopGreetIndex extends PopupWindow {

    private OnItemClickListener onItemClickListener;
    private boolean saveSelectedStatus = true;   // 是否记录选中状态

    private PopwinPosterIndexBinding mViewBinding;
    private int touchSlop;           // 滑动冲突最小距离

    private GreetIndexMenuAdapter menuAdapter;
    private int currentIndex;
    private Activity activity;


    /**
     * 菜单item点击监听
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped item view and its adapter position.
         */
        void onItemClick(View v, int position);
    }

    public PopGreetIndex(Activity activity, List<GreetMenuResult.DatasBean> menuList, OnItemClickListener listener) {
        super(activity);
        this.activity = activity;
        // The binding root becomes the content view, so the grid comes from
        // PopwinPosterIndexBinding.
        mViewBinding = PopwinPosterIndexBinding.inflate(LayoutInflater.from(activity));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(mViewBinding.getRoot());

        this.onItemClickListener = listener;
        // A null list skips building the menu; the background, outside-touch, animation and
        // touchSlop setup still applies, and setMenuList can fill the menu later.
        if (menuList != null) initMenuList(activity, menuList);
        //点击外部可消失
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        //设置进出动画
        setAnimationStyle(R.style.Anim_PopMenu);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    private void initMenuList(Activity activity, List<GreetMenuResult.DatasBean> menuList) {
        // Four columns, vertical; each call creates a new layout manager and adapter, and the
        // spacing decoration is added only once.
        mViewBinding.rvPosterMenu.setLayoutManager(new WrapHeightGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
        // The 10dp spacing is converted to pixels for this activity's screen density.
        if (mViewBinding.rvPosterMenu.getItemDecorationCount() == 0)
            mViewBinding.rvPosterMenu.addItemDecoration(new PosterMenuDecoration(ScreenUtils.dip2px(activity, 10.0F)));
        menuAdapter = new GreetIndexMenuAdapter(menuList);
        mViewBinding.rvPosterMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The field is read at click time, so a listener set later through
                // setOnItemClickListener replaces the constructor's, and a null one makes taps do
                // nothing.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(view, position);
            }
        });
    }

    /**
     * Static form of getOnItemClickListener for the given instance.
     */
    public static OnItemClickListener getOnItemClickListenerOf(PopGreetIndex popGreetIndex) {
        return popGreetIndex.onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Swaps in a new adapter built from the given list, on the activity passed to the constructor.
     */
    public void setMenuList(List<GreetMenuResult.DatasBean> menuList) {
        initMenuList(activity, menuList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSaveSelectedStatus(boolean saveSelectedStatus) {
        this.saveSelectedStatus = saveSelectedStatus;
    }

    public void setCurrentIndex(int currentIndex) {
    }
}
