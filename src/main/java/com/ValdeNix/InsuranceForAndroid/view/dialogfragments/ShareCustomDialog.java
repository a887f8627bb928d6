/*
 * Builds a bottom share sheet from two pipe-separated channel strings. getShareBean turns each
 * known key into a ShareBean, and the beans are shown in a top and a bottom grid.
 * setCustomChannels stores the strings and applies the bottom-sheet preset; convertView reads them
 * only when the view is inflated, so they must be set before show. Tapping a cell reports the
 * bean, its media value and position to the listener without dismissing, while the cancel view
 * dismisses.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialogfragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.ShareBean;
import com.ValdeNix.InsuranceForAndroid.utils.shares.util.UMSHARE_MEDIA;
import com.ValdeNix.InsuranceForAndroid.view.LinearLayoutForScrollGridView;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.ListViewAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.XViewHolder;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ShareCustomDialog extends BaseDialog {

    /**
     * Optional. When it is null, cell taps do nothing.
     */
    public OnDialogItemCLickListener dialogItemCLickListener;
    public String topChannels, bottomChannels, specialType;
    public String textContent;

    public ShareCustomDialog setDialogItemCLickListener(OnDialogItemCLickListener listener) {
        this.dialogItemCLickListener = listener;
        return this;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.grid;
    }


    @Override
    public void convertView(DViewHolder holder, BaseDialog dialog) {
        List<ShareBean> shareTopList = new ArrayList<>();
        List<ShareBean> shareBottomList = new ArrayList<>();
        // For example, "Copy|Poster|Foo" splits into three keys and yields two beans, because the
        // unknown "Foo" maps to null and is dropped. A null or empty string gives an empty list.
        if (!TextUtils.isEmpty(topChannels)) {
            String[] topChannel = topChannels.split("\\|");
            for (String channel : topChannel) {
                // getShareBean builds a new object on each call, so the bean checked and the bean
                // added are two equal instances.
                if (getShareBean(channel) != null) {
                    shareTopList.add(getShareBean(channel));
                }
            }
        }
        if (!TextUtils.isEmpty(bottomChannels)) {
            String[] bottomChannel = bottomChannels.split("\\|");
            for (String channel : bottomChannel) {
                if (getShareBean(channel) != null) {
                    shareBottomList.add(getShareBean(channel));
                }
            }
        }
        holder.getView(R.id.shareCancel).setOnClickListener(
                view -> onCancelClick(view)
        );
        // The text row is made visible only for non-empty textContent; otherwise it stays as the
        // layout defines it.
        if (!TextUtils.isEmpty(textContent)) {
            RelativeLayout rlTextContent = holder.getView(R.id.rlTextContent);
            TextView tvTextContent = holder.getView(R.id.tvTextContent);
            rlTextContent.setVisibility(View.VISIBLE);
            tvTextContent.setText(textContent);
        }
        LinearLayoutForScrollGridView shareTop = holder.getView(R.id.shareTop);
        LinearLayoutForScrollGridView shareBottom = holder.getView(R.id.shareBottom);
        // The top grid always gets an adapter, even an empty one. The bottom grid does so only
        // when it has beans; otherwise its whole row is hidden.
        shareTop.setAdapter(new ShareAdapter(mContext, shareTopList));
        if (!ListUtil.isEmpty(shareBottomList)) {
            shareBottom.setAdapter(new ShareAdapter(mContext, shareBottomList));
            shareBottom.setOnCellClickListener((item, position) -> {
                onBottomItemClick(item, position);
            });
        } else {
            holder.getView(R.id.linBottom).setVisibility(View.GONE);
        }
        shareTop.setOnCellClickListener((item, position) -> {
            onTopItemClick(item, position);
        });
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The cast assumes the item comes from a ShareAdapter list.
     */
    private void onBottomItemClick(Object item, int position) {
        ShareBean shareBean = (ShareBean) item;
        if (dialogItemCLickListener != null) {
            dialogItemCLickListener.dOnClick(item, shareBean.umshare_media, position);
        }
    }

    private void onTopItemClick(Object item, int position) {
        ShareBean shareBean = (ShareBean) item;
        if (dialogItemCLickListener != null) {
            dialogItemCLickListener.dOnClick(item, shareBean.umshare_media, position);
        }

    }


    public interface OnDialogItemCLickListener {
        void dOnClick(Object bean, UMSHARE_MEDIA channel, int position);
    }

    /**
     * Non-static inner adapter that binds each bean's name and image resource into one cell of the
     * shareadapter layout.
     */
    public class ShareAdapter extends ListViewAdapter<ShareBean> {

        public ShareAdapter(Context mCotext, List<ShareBean> mData) {
            super(mCotext, mData, R.layout.shareadapter);
        }

        @Override
        public void convert(XViewHolder helper, ShareBean item, int position) {
            helper.setText(R.id.textView_name, item.name);
            helper.setImageResource(R.id.imageView_id, item.imageId);
        }
    }

    /**
     * Matching is exact and case-sensitive, and any key not listed returns null, which callers
     * treat as "skip".
     */
    public ShareBean getShareBean(String channel) {
        ShareBean shareBean = null;
        switch (channel) {
            case "QQFriend":
                shareBean = new ShareBean(UMSHARE_MEDIA.QQ_, "QQ", com.valdenix.share.R.drawable.icon_share_qq);
                break;
            case "QZone":
                shareBean = new ShareBean(UMSHARE_MEDIA.QZONE_, "QQ空间", com.valdenix.share.R.drawable.icon_share_qzone);
                break;
            case "Wechat":
                shareBean = new ShareBean(UMSHARE_MEDIA.WEIXIN_, "微信", com.valdenix.share.R.drawable.icon_share_wechat);
                break;
            case "WechatTimeline":
                shareBean = new ShareBean(UMSHARE_MEDIA.WEIXIN_CIRCLE_, "朋友圈", com.valdenix.share.R.drawable.icon_share_wecircle);
                break;
            case "WXWork":
                shareBean = new ShareBean(UMSHARE_MEDIA.WXWORK_, "企业微信", com.valdenix.share.R.drawable.icon_share_wxwork);
                break;
            case "DingDing":
                shareBean = new ShareBean(UMSHARE_MEDIA.DINGTALK_, "钉钉", com.valdenix.share.R.drawable.icon_share_ding);
                break;
            case "Mail":
                shareBean = new ShareBean(UMSHARE_MEDIA.EMAIL_, "邮件", com.valdenix.share.R.drawable.icon_share_mail);
                break;
            case "SMS":
                shareBean = new ShareBean(UMSHARE_MEDIA.SMS_, "短信", com.valdenix.share.R.drawable.icon_share_sms);
                break;
            case "Copy":
                shareBean = new ShareBean(UMSHARE_MEDIA.COPY_URL, "复制链接", com.valdenix.share.R.drawable.icon_share_link);
                break;
            case "Poster":
                shareBean = new ShareBean(UMSHARE_MEDIA.QRCODE_POST, "生成海报", com.valdenix.share.R.drawable.icon_share_poster);
                break;
            default:
                break;
        }
        return shareBean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only delegates, so the style and layout id come from BaseDialog.
        super.onCreate(savedInstanceState);
    }

    /**
     * 自定義
     */
    public ShareCustomDialog setCustomChannels(String topChannels, String bottomChannels) {
        // Stores the channel strings and applies the bottom-sheet preset: dim 0.4, margin 0 (so
        // with width 0 the sheet spans the full screen width), bottom gravity, cancel on outside
        // touch and the bottom animation style.
        this.topChannels = topChannels;
        this.bottomChannels = bottomChannels;
        // specialType is read through mContext, so the call needs the fragment to be attached by
        // then.
        specialType = UserInfoDataManager.getInstance(mContext).getSpecialType();
        setDimAmout(0.4f).setMargin(0).setShowBottom(true).setOutCancel(true).setAnimStyle(R.style.bottom_dialig_anim);
        return this;
    }

    /**
     * Same as the two-argument form, but also stores textContent, which convertView shows in the
     * text row when it is non-empty.
     */
    public ShareCustomDialog setCustomChannels(String topChannels, String bottomChannels, String textContent) {
        this.topChannels = topChannels;
        this.bottomChannels = bottomChannels;
        this.textContent = textContent;
        specialType = UserInfoDataManager.getInstance(mContext).getSpecialType();
        setDimAmout(0.4f).setMargin(0).setShowBottom(true).setOutCancel(true).setAnimStyle(R.style.bottom_dialig_anim);
        return this;
    }
}
