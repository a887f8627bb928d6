/*
 * Binds each basic-law list entry to the item layout and shows its name underlined in
 * tvItemVersion. The adapter receives its data from BasicLawActivity, which also handles clicks on
 * the rows.
 */
package com.ValdeNix.InsuranceForAndroid.basic;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.basic.BasicLawResult;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;

public class BasicLawAdapter extends CommonAdapter<BasicLawResult.BodyBean.BasicLawListBean> {
    public BasicLawAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void converts(ViewHolder holder, BasicLawResult.BodyBean.BasicLawListBean item, int position, int viewType) {
        TextView tvItemVersion = holder.getView(R.id.tvItemVersion);
        SpannableString spannableString = new SpannableString(item.name);
        // The underline covers the whole name, from 0 to its length; an empty name gives a
        // zero-length span. SPAN_INCLUSIVE_EXCLUSIVE does not matter here because the text is
        // never edited.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvItemVersion.setText(spannableString);
    }
}
