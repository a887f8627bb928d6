/*
 * Binds each MaterialClassBean to a recycler row. The row's materialSelect text view shows the
 * bean's name and takes isSelected as its selected state. Changing the bean's flag and rebinding
 * the row changes how it looks.
 */
package com.velrovio.screen.ui.fragment.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.velrovio.screen.R;
import com.velrovio.screen.bean.MaterialClassBean;
import com.velrovio.screen.view.recyclerview.AICommonAdapter;
import com.velrovio.screen.view.recyclerview.listener.AIViewHolder;

import java.util.List;

public class AICategoryAdapter extends AICommonAdapter<MaterialClassBean> {


    public AICategoryAdapter(Context context, List<MaterialClassBean> datas, int layoutId) {
        // Takes the context first but passes it last, in the order the base constructor expects.
        super(datas, layoutId, context);
    }

    @Override
    public void converts(AIViewHolder holder, MaterialClassBean bean, int position, int viewType) {
        AppCompatTextView appCompatTextView = holder.getView(R.id.materialSelect);
        appCompatTextView.setText(bean.name);
        appCompatTextView.setSelected(bean.isSelected);
    }

}
