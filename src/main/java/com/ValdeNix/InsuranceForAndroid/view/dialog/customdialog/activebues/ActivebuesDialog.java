/*
 * Dialog with background and head images, a close button, and a vertical list of ColocelBean
 * items. It routes the close click and item clicks to a DialogClick listener. setColocels must be
 * called before the dialog is created, because the adapter is built from the list in onCreateView.
 * setDialogClickListener must be called before any click happens.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.activebues;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.ColocelBean;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.activebues.adapter.ActiveBuesAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ActivebuesDialog extends NewBaseDialog<ActivebuesDialog>
{
    public ImageButton closeButton;
    public RoundedImageView backgroundImage;
    public ImageView headImage;
    public ActiveBuesAdapter adapter;
    public List<ColocelBean> colocels;
    public RecyclerView recycleView;
    public DialogClick dialogClick = null;

    public ActivebuesDialog(Context context)
    {
        super(context);
    }

    public List<ColocelBean> getColocels()
    {
        return colocels;
    }

    /**
     * Passes item clicks from the adapter to dialogClick, which must be set by then.
     */
    public final void onItemClick(int position,ColocelBean colocelBean){
        dialogClick.sendItem(position,colocelBean);
    }

    @Override
    public View onCreateView()
    {
        // With no animations set, dismiss closes at once and touches are never blocked.
        showAnim(null);
        dismissAnim(null);
        View inflate = View.inflate(context, R.layout.activity_buesactive, null);

        backgroundImage = inflate.findViewById(R.id.imageView_active_bues_back);
        headImage = inflate.findViewById(R.id.imageView_active_bues_head);
        ImageViewUtils.getInstance(context).glideLoadImage(0,R.drawable.active_bues,backgroundImage);
        ImageViewUtils.getInstance(context).glideLoadImage(0,R.drawable.active_bues_head,headImage);

        recycleView = inflate.findViewById(R.id.mDevicesRV);
        // The adapter gets the list held at this moment; a later setColocels changes only this
        // field, not the adapter.
        adapter = new ActiveBuesAdapter(colocels, R.layout.item_activebues_layout, context);
        setRecycleView(recycleView);
        recycleView.setAdapter(adapter);

        // The close button gets its listener later, in setUiBeforeShow.
        closeButton = inflate.findViewById(R.id.imageButton_close);

        return inflate;
    }

    public void setColocels(List<ColocelBean> colocels)
    {
        this.colocels = colocels;
    }

    public void setDialogClickListener(DialogClick dialogClick){
        this.dialogClick = dialogClick;
    }

    @Override
    public void setUiBeforeShow()
    {
        // Closing does not dismiss the dialog here; the DialogClick receives the dialog and
        // decides what to do.
        closeButton.setOnClickListener(view -> {
            dialogClick.sendClick(ActivebuesDialog.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Item clicks go from the adapter's ColocelClick to onItemClick and then to dialogClick.
        adapter.setDialogClickListener((position,colocelBean)->{
            onItemClick(position,colocelBean);
        });

    }

    public void setRecycleView(RecyclerView recycleView)
    {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        //设置普通布局
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
    }

    /**
     * Callback for the close button (given this dialog) and for item taps (given position and
     * bean).
     */
    public interface DialogClick{
        void sendClick(Dialog dialog);
        void sendItem(int position,ColocelBean colocelBean);
    }

}
