/*
 * Shows a full-width, content-height popup whose body is a four-column grid of poster menu names,
 * and passes taps on a cell to an OnItemClickListener as the tapped view and its adapter position.
 * The constructor inflates the layout before anything else, because initMenuList finds the
 * RecyclerView inside that inflated view. setMenuList later reruns the same setup with a new list
 * and a new adapter.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.poster;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.net.beans.poster.PosterMenuResult;

import java.util.List;

/**
 * 功能：自定义PopupWindow弹出菜单
 */

public class PopPosterIndex extends PopupWindow{

	private Activity activity;
	private PosterIndexMenuAdapter menuAdapter;
	private OnItemClickListener onItemClickListener;
	private RecyclerView rvPosterMenu;
	private boolean saveSelectedStatus = true;
	private View mainView;

	public PopPosterIndex(Activity activity, List<PosterMenuResult.DatasBean> datas, OnItemClickListener onItemClickListener) {
		super(activity);
		this.activity = activity;
		//初始化布局
		mainView = LayoutInflater.from(activity).inflate(R.layout.popwin_poster_index, null);
		//设置PopupWindow属性
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setContentView(mainView);
		this.onItemClickListener = onItemClickListener;
		// A null list skips building the grid, which setMenuList can do later; the transparent
		// background, dismissal on outside touch and the animation style are still applied.
		if(datas!=null){
			initMenuList(activity,datas);
		}

		//设置PopupWindow背景
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		//设置PopupWindow点击屏幕其他地方消失
		this.setOutsideTouchable(true);
		//设置PopupWindow显示动画样式
		this.setAnimationStyle(R.style.Anim_PopMenu);
	}

	/**
	 * 初始化海报菜单列表
	 *
	 * @param activity
	 * @param datas
	 */
	private void initMenuList(Activity activity, List<PosterMenuResult.DatasBean> datas) {
		rvPosterMenu = mainView.findViewById(R.id.rvPosterMenu);

		// Four spans per row, matching PosterMenuDecoration, which treats positions 0, 4, 8 as the
		// first column and 3, 7, 11 as the last.
		rvPosterMenu.setLayoutManager(new WrapHeightGridLayoutManager(activity, 4, RecyclerView.VERTICAL, false));
		if (rvPosterMenu.getItemDecorationCount() == 0) {
			rvPosterMenu.addItemDecoration(
					new PosterMenuDecoration(ScreenUtils.dip2px(activity, 10.0F)));
		}
		menuAdapter = new PosterIndexMenuAdapter(datas);
		rvPosterMenu.setAdapter(menuAdapter);

		// The onItemClickListener field is read when the tap happens, so a listener set later
		// through setOnItemClickListener is used too; a null field drops the tap.
		menuAdapter.setOnItemClickListener(new BlockQuickItemClickListener() {
			@Override
			public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				if (onItemClickListener!=null){
					onItemClickListener.onItemClick(view,position);
				}
			}
		});

	}


	public OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	/**
	 * Runs initMenuList again, which replaces the adapter with one backed by the given list.
	 */
	public void setMenuList(List<PosterMenuResult.DatasBean> datas) {
		initMenuList(activity,datas);
	}

	public void setCurrentIndex(int index) {
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	public void setSaveSelectedStatus(boolean saveSelectedStatus) {
		this.saveSelectedStatus = saveSelectedStatus;
	}
}
