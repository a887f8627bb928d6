/*
 * Binds each ColocelBean to a list row with fixed images, the header text and the commission shown
 * with a percent sign. A tap on the group button image is forwarded to ColocelClick with that
 * row's position and bean, and then recorded for analytics.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.activebues.adapter;

import android.content.Context;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.ColocelBean;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ActiveBuesAdapter extends CommonAdapter<ColocelBean>
{
    public ColocelClick clickListener;
    public Context context;

    public ActiveBuesAdapter(List<ColocelBean> list, int i, Context context)
    {
        super(list, i, context);
        this.context = context;
    }

    public void setDialogClickListener(ColocelClick dialogClickListener)
    {
        clickListener = dialogClickListener;
    }

    @Override
    public void converts(ViewHolder holder, ColocelBean bean, int position, int viewTypes)
    {
        holder.setImageResource(R.id.imageView_active_buesitem, R.drawable.active_buesitem);
        // setImageResource returns the view it filled, so the group button image gets the click
        // listener.
        View view = holder.setImageResource(R.id.imageView_group_btn, R.drawable.group_btn);
        holder.setText(R.id.textView_colonel, bean.getHeader());
        // A getGcommission value of 15 is shown as "15%".
        holder.setText(R.id.textView_hire_price, bean.getGcommission() + "%");
        // The listener is replaced on every bind and captures the position and bean at bind time.
        view.setOnClickListener((click)->{onItemClick2(position,bean,click);});
    }

    @SensorsDataInstrumented
    public final void onItemClick2(int position, ColocelBean bean,View view)
    {
        // clickListener must be set before any tap reaches this method.
        clickListener.sendItem(position,bean);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

   public interface ColocelClick{
       void sendItem(int position,ColocelBean colocelBean);
   }
}
