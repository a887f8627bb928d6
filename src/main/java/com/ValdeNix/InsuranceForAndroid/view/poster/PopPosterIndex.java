/*
 * Shows a four-column grid of category entries in a full-width, content-height popup and passes
 * taps on them to a listener supplied by the caller. The constructor inflates the layout and
 * builds the grid through initMenu. Only after that does it apply the transparent background,
 * outside touch handling, animation style and touch slop. setMenuList rebuilds the grid from a new
 * list. Adapter clicks travel through onMenuItemClick to whichever listener is current, so the
 * listener can be swapped after construction.
 */
package com.ValdeNix.InsuranceForAndroid.view.poster;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter.PosterIndexMenuAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PopPosterIndex extends PopupWindow {
    public Activity activity;
    public View contentView;
    public OnItemClickListener onItemClickListener;

    public RecyclerView recyclerView;
    public PosterIndexMenuAdapter menuAdapter;

    public LinearLayout containerLayout;


    public int pageTopPadding;

    public int scaledTouchSlop;

    public boolean saveSelectedStatus = true;

    public PopPosterIndex(Activity activity,List<Menu> list,OnItemClickListener listener) {
        super(activity);
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(
                R.layout.popwin_poster_index, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);

        this.onItemClickListener = listener;

        // A null list skips building the grid, which setMenuList can do later; the background,
        // outside-touch flag, animation style and scaledTouchSlop are still set.
        if (list != null) {
            initMenu(activity, (List<Menu>) list);
        }

        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.Anim_PopMenu);

        final ViewConfiguration configuration = ViewConfiguration.get(activity);
        scaledTouchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Looks up the RecyclerView, gives it four columns and, on the first call only, a 10 dp menu
     * decoration converted to pixels, and installs a new adapter over the list. That adapter
     * replaces any adapter set by an earlier call.
     */
    public final void initMenu(Activity activity, List<Menu> list) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rvPosterMenu);
        recyclerView.setLayoutManager(new WrapHeightGridLayoutManager(activity, 4, LinearLayoutManager.VERTICAL, false));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new PosterMenuDecoration(ScreenUtils.dip2px(activity, 10f)));
        }
        menuAdapter = new PosterIndexMenuAdapter(list);
        // Load-more is switched off so the grid shows only the entries passed in.
        menuAdapter.getLoadMoreModule().setEnableLoadMore(false);
        recyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(adapter, view, position));
    }

    /**
     * Gives the listener the tapped view and the adapter position, which reaches it as the type
     * argument; taps are dropped while no listener is set.
     */
    public final void onMenuItemClick(BaseQuickAdapter adapter, View v, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setMenuList(List<Menu> list) {
        initMenu(activity, list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setCurrentIndex(int position) {
    }



    public void setSaveSelectedStatus(boolean b){
        this.saveSelectedStatus = b;
    }

    public static class Menu {
        public String categoryId;
        public String name;
        public int isSelect;


        public Menu(String categoryId, String name, int isSelect) {
            this.categoryId = categoryId;
            this.name = name;
            this.isSelect = isSelect;
        }
    }

    /**
     * Receives menu taps; type carries the adapter position of the tapped entry, not a value read
     * from the Menu.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int type);
    }

}
