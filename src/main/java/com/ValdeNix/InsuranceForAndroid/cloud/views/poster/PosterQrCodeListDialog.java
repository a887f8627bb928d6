/*
 * Shows a bottom dialog listing QR code choices plus an added cancel row, and hands the chosen
 * entry to a PosterQrItemClick callback. onCreateView builds the list and its adapter.
 * setUiBeforeShow attaches the tap handler, and it does nothing if the adapter has not been
 * created yet.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.poster;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter.PosterQrListAdapter;
import com.valdenix.baselibrary.views.dialog.base.BottomBaseDialog;
import com.valdenix.net.beans.poster.PosterQrCodeBean;

import java.util.List;

public class PosterQrCodeListDialog extends BottomBaseDialog<PosterQrCodeListDialog> {

	private RecyclerView rvPosterQrList;
	private List<PosterQrCodeBean> datas;
	private PosterQrListAdapter posterQrListAdapter;
	private PosterQrItemClick posterQrItemClick;

	public interface PosterQrItemClick{
		void onQrItemClick(PosterQrCodeBean posterQrCodeBean);
	}

	public PosterQrCodeListDialog(Context context, List<PosterQrCodeBean> datas) {
		super(context);
		this.datas = datas;
		// The cancel row is appended to the caller's own list, so that list must be non-null and
		// modifiable. A second dialog built from the same list adds a second cancel row.
		this.datas.add(new PosterQrCodeBean("-1","取消","-1"));
	}

	@Override
	public View onCreateView() {
		//消除动画
		dismissAnim(null);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		View inflate = View.inflate(mContext, R.layout.dialog_poster_qr_list,null);
		rvPosterQrList = inflate.findViewById(R.id.rvPosterQrList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
		rvPosterQrList.setLayoutManager(layoutManager);
		posterQrListAdapter = new PosterQrListAdapter(datas, R.layout.item_poster_qr);
		rvPosterQrList.setAdapter(posterQrListAdapter);
		return inflate;
	}

	public void setPosterQrItemClick(PosterQrItemClick posterQrItemClick) {
		this.posterQrItemClick = posterQrItemClick;
	}

	@Override
	public void setUiBeforeShow() {
		if (posterQrListAdapter!=null) {
			// Every tap closes the dialog. Only rows other than the cancel entry reach the
			// callback, and when no callback is set the dialog simply closes.
			posterQrListAdapter.setOnItemClickListener((adapter, view, position) -> {
				// "-1" marks the appended cancel entry
				if (!TextUtils.equals(datas.get(position).selectType,"-1")){
					if (posterQrItemClick!=null){
						posterQrItemClick.onQrItemClick(datas.get(position));
					}
				}
				dismiss();
			});
		}
	}
}
