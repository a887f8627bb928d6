/*
 * Shows a bottom share sheet whose top row always holds a single WeChat cell and whose bottom row,
 * if shown, comes from a ShareBean list passed in by the caller. onCreate always takes the name
 * from the share_wechat array and the icon from imageIdsDefault, and reads only the "shareBottoms"
 * list from the arguments. convertView then builds both rows. Top taps go to
 * dialogItemCLickListener with the platform; bottom taps go to bottomItemCLickListener with only
 * the model and position.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialogfragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.shares.util.UMSHARE_MEDIA;
import com.ValdeNix.InsuranceForAndroid.view.LinearLayoutForScrollGridView;
import com.ValdeNix.InsuranceForAndroid.view.ShareBean;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.ListViewAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.XViewHolder;
import com.valdenix.baselibrary.utils.ListUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 学吧分享。
 */

public class XueBaShareDialog extends BaseDialog {
    public String[] platformNames;
    public int[] imageIds;
    /**
     * Items for the bottom row, taken from the "shareBottoms" argument; null or empty hides that
     * row.
     */
    public List<ShareBean> bottomShares;
    public String shareLink, shareTitle, shareContent, shareImageUrl, shareDescription;
    /**
     * Single icon for the WeChat cell; convertView reads only index 0.
     */
    public final int[] imageIdsDefault = {R.drawable.xueba_wechat};

    public static XueBaShareDialog with(String[] platformNames, int[] imageIds) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("names", platformNames);
        bundle.putIntArray("imageIds", imageIds);
        XueBaShareDialog myDialogFragment = new XueBaShareDialog();
        myDialogFragment.setArguments(bundle);
        myDialogFragment.setDimAmout(0.4f).setMargin(0).setShowBottom(true).setOutCancel(true)
                .setAnimStyle(R.style.bottom_dialig_anim);
        return myDialogFragment;
    }

    public static XueBaShareDialog with() {
        XueBaShareDialog myDialogFragment = new XueBaShareDialog();
        myDialogFragment.setDimAmout(0.4f).setMargin(0).setShowBottom(true).setOutCancel(true)
                .setAnimStyle(R.style.bottom_dialig_anim);
        return myDialogFragment;
    }

    /**
     * Bundle stores parcelable lists as an ArrayList; the items are view.ShareBean objects, whose
     * imageStr lets the adapter show a remote icon.
     */
    public static XueBaShareDialog with(ArrayList<ShareBean> bottomShares) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("shareBottoms", bottomShares);
        XueBaShareDialog myDialogFragment = new XueBaShareDialog();
        myDialogFragment.setArguments(bundle);
        myDialogFragment.setDimAmout(0.4f).setMargin(0).setShowBottom(true).setOutCancel(true)
                .setAnimStyle(R.style.bottom_dialig_anim);
        return myDialogFragment;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.grid;
    }

    @Override
    public void convertView(DViewHolder holder, BaseDialog dialog) {
        List<ShareBean> listTop = new ArrayList<>();
        TextView tvEduSale = holder.getView(R.id.tvEduSale);
        // The top row is always exactly one cell mapped to UMSHARE_MEDIA.WEIXIN_.
        listTop.add(new ShareBean(UMSHARE_MEDIA.WEIXIN_, platformNames[0], imageIds[0]));
        holder.getView(R.id.shareCancel).setOnClickListener(this::onCancelClick);
        LinearLayoutForScrollGridView shareTop = holder.getView(R.id.shareTop);
        LinearLayoutForScrollGridView shareBottom = holder.getView(R.id.shareBottom);
        shareTop.setAdapter(new ShareAdapter(mContext, listTop));
        // A missing or empty bottomShares hides linBottom and leaves the bottom grid without an
        // adapter or listener.
        if (!ListUtil.isEmpty(bottomShares)) {
            shareBottom.setAdapter(new ShareAdapter(mContext, bottomShares));
            shareBottom.setOnCellClickListener(this::onBottomItemClick);
        } else {
            holder.getView(R.id.linBottom).setVisibility(View.GONE);
        }
        shareTop.setOnCellClickListener(this::onDialogItemClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches load the same defaults; the bundle supplies only bottomShares, which stays
        // null when there are no arguments.
        Bundle bundle = getArguments();
        if (bundle == null) {
            platformNames = mContext.getResources().getStringArray(R.array.share_wechat);
            imageIds = imageIdsDefault;
        } else {
            platformNames = mContext.getResources().getStringArray(R.array.share_wechat);
            imageIds = imageIdsDefault;
            bottomShares = bundle.getParcelableArrayList("shareBottoms");
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Bottom taps pass no UMSHARE_MEDIA, so the model and position identify the item; nothing
     * happens while the listener is null.
     */
    private void onBottomItemClick(Object model, int position) {
        ShareBean shareBean = (ShareBean) model;
        if (bottomItemCLickListener != null) {
            bottomItemCLickListener.bottomClick(model, position);
        }
    }

    /**
     * Reports the WeChat cell together with its platform; the tap is ignored while
     * dialogItemCLickListener is null.
     */
    private void onDialogItemClick(Object model, int position) {
        ShareBean shareBean = (ShareBean) model;
        if (dialogItemCLickListener != null) {
            dialogItemCLickListener.dOnClick(model, shareBean.umshare_media, position);
        }
    }

    public OnBottomItemCLickListener bottomItemCLickListener;
    public OnDialogItemCLickListener dialogItemCLickListener;

    public interface OnBottomItemCLickListener {
        void bottomClick(Object model, int position);
    }

    public interface OnDialogItemCLickListener {
        void dOnClick(Object model, UMSHARE_MEDIA platform, int position);
    }

    public XueBaShareDialog setBottomItemCLickListener(OnBottomItemCLickListener bottomItemCLickListener) {
        this.bottomItemCLickListener = bottomItemCLickListener;
        return this;
    }

    public XueBaShareDialog setDialogItemCLickListener(OnDialogItemCLickListener dialogItemCLickListener) {
        this.dialogItemCLickListener = dialogItemCLickListener;
        return this;
    }

    /**
     * Row binder for both grids; unlike ShareDialog's adapter, it can show a remote icon.
     */
    public class ShareAdapter extends ListViewAdapter<ShareBean> {
        public ShareAdapter(Context context, List<ShareBean> datas) {
            super(context, datas, R.layout.shareadapter);
        }

        @Override
        public void convert(XViewHolder holder, final ShareBean item, int position) {
            holder.setText(R.id.textView_name, item.name);
            // A positive imageId takes precedence; otherwise a non-empty imageStr is turned into a
            // URL by DTapi.getImageUrl and loaded through ImageViewUtils along with
            // R.drawable.user_img, and with neither, this method sets no image.
            if (item.imageId > 0) {
                holder.setImageResource(R.id.imageView_id, item.imageId);
            } else {
                // 没有本地图标时加载网络图片
                if (item.imageStr != null && item.imageStr.length() > 0) {
                    ImageViewUtils.getInstance().loadImage(DTapi.getImageUrl(item.imageStr),
                            (ImageView) holder.getView(R.id.imageView_id), R.drawable.user_img);
                }
            }
        }
    }

}
