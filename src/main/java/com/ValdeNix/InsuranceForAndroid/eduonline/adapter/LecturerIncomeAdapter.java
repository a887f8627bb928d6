/*
 * Binds lecturer income rows showing the buyer's name or masked phone, the trade time, course
 * title, the amount from getRealMoney and the buyer's avatar. The item list is supplied at
 * construction together with a fixed row layout.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LecturerIncomeResult;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;

import java.util.List;

public class LecturerIncomeAdapter extends
		CommonAdapter<LecturerIncomeResult.BodyBean.TradeInfoListBean.ListBean> {

	public LecturerIncomeAdapter(Context context, List<LecturerIncomeResult.BodyBean.TradeInfoListBean.ListBean> listBean) {
		super(listBean, R.layout.item_lecturer_income, context);
	}

	@Override
	public void converts(ViewHolder viewHolder, LecturerIncomeResult.BodyBean.TradeInfoListBean.ListBean o, int position, int viewtype) {
		LecturerIncomeResult.BodyBean.TradeInfoListBean.ListBean listBean = o;

		viewHolder.setText(R.id.tvAuthorName, listBean.userName);

		// A non-empty userName is shown as given. Otherwise the middle of the phone number is
		// masked, which needs a phone of at least 7 characters, e.g. "12345678901" becomes
		// "123****8901".
		if (!TextUtils.isEmpty(listBean.userName)) {
			viewHolder.setText(R.id.tvAuthorName, listBean.userName);
		} else {
			// 手机号中间四位打码
			String phone = listBean.phone.substring(0,3).concat("****").concat(listBean.phone.substring(7));
			viewHolder.setText(R.id.tvAuthorName, phone);
		}

		viewHolder.setText(R.id.tvData, listBean.createTime);
		viewHolder.setText(R.id.tvCourseName, listBean.title);
		viewHolder.setText(R.id.tvMoneyNum, listBean.getRealMoney());
		viewHolder.setImageUrl(R.id.ivAuthorAvatar, listBean.userIcon, R.drawable.user_img);
	}
}
