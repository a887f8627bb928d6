/*
 * Binds each MaterialClassBean to a list-view row. The row's materialSelect text view shows the
 * bean's name and carries isSelected as its selected state. The look changes only when the bean's
 * flag changes and the base adapter rebinds the row.
 */
package com.velrovio.screen.ui.fragment.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.velrovio.screen.R;
import com.velrovio.screen.bean.MaterialClassBean;
import com.velrovio.screen.view.listview.AIListViewAdapter;
import com.velrovio.screen.view.listview.AIXViewHolder;

import java.util.List;

public class HeaderAdapter extends AIListViewAdapter<MaterialClassBean> {

    public HeaderAdapter(Context context, List<MaterialClassBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(AIXViewHolder holder, MaterialClassBean bean, int position) {
        AppCompatTextView appCompatTextView = holder.getView(R.id.materialSelect);
        appCompatTextView.setText(bean.name);
        appCompatTextView.setSelected(bean.isSelected);
    }
}
