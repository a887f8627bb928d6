/*
 * Shows a bottom sheet of share targets in a top grid and an optional bottom grid, with an
 * optional banner line above them. The static with(...) factories put names, icons or banner text
 * into the arguments bundle. onCreate copies that bundle into the public fields, falling back to
 * the share_platform_name array and imageIdsDefault. convertView then reads those fields to build
 * ShareBean lists and wire up the grids, so onCreate must run first. A tapped cell is reported
 * through dialogItemCLickListener with the UMSHARE_MEDIA that was picked from the item's index.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialogfragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.bean.ShareBean;
import com.ValdeNix.InsuranceForAndroid.utils.shares.util.UMSHARE_MEDIA;
import com.ValdeNix.InsuranceForAndroid.view.LinearLayoutForScrollGridView;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.ListViewAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.XViewHolder;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseDialog {
    public String[] platformNames;
    public int[] imageIds;
    /**
     * Banner inputs: shareSale takes priority over shareTop, shareTopRed is the part of shareTop
     * drawn in red, and an eduShareFlag of "1" switches convertView to the shifted platform
     * mapping.
     */
    public String shareTop, shareTopRed, eduShareFlag, shareSale;
    /**
     * Fallback icons, index-aligned with the share_platform_name array; convertView treats index 8
     * specially, so the order matters.
     */
    public final int[] imageIdsDefault = {R.drawable.icon_share_wechat, R.drawable.icon_share_wecircle, R.drawable.icon_share_qq
            , R.drawable.icon_share_ding, R.drawable.icon_share_qzone, R.drawable.icon_share_mail, R.drawable.icon_share_sms, R.drawable.icon_share_link,R.drawable.icon_share_poster};

    /**
     * convertView reads imageIds[i] for every index of platformNames, so imageIds must be at least
     * as long as platformNames.
     */
    public static ShareDialog with(String[] platformNames, int[] imageIds) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("names", platformNames);
        bundle.putIntArray("imageIds", imageIds);
        ShareDialog myDialogFragment = new ShareDialog();
        myDialogFragment.setArguments(bundle);
        myDialogFragment.setDimAmout(0.4f).setMargin(0).setShowBottom(true).setOutCancel(true)
                .setAnimStyle(com.ValdeNix.InsuranceForAndroid.R.style.bottom_dialig_anim);
        return myDialogFragment;
    }

    /**
     * Banner-only variant: no "names" key is stored, so onCreate falls back to the default
     * platform names and icons.
     */
    public static ShareDialog with(String shareTop, String shareTopRed) {
        Bundle bundle = new Bundle();
        bundle.putString("shareTopRed", shareTopRed);
        bundle.putString("shareTop", shareTop);
        ShareDialog myDialogFragment = new ShareDialog();
        myDialogFragment.setArguments(bundle);
        myDialogFragment.setDimAmout(0.4f).setMargin(0).setShowBottom(true).setOutCancel(true)
                .setAnimStyle(com.ValdeNix.InsuranceForAndroid.R.style.bottom_dialig_anim);
        return myDialogFragment;
    }

    public static ShareDialog with(String shareSale, String[] platformNames, int[] imageIds) {
        Bundle bundle = new Bundle();
        bundle.putString("shareSale", shareSale);
        bundle.putStringArray("names", platformNames);
        bundle.putIntArray("imageIds", imageIds);
        // The edu names leave out Moments, so convertView must use the shifted platform mapping.
        bundle.putString("eduShare", "1");
        ShareDialog myDialogFragment = new ShareDialog();
        myDialogFragment.setArguments(bundle);
        myDialogFragment.setDimAmout(0.4f).setMargin(0).setShowBottom(true).setOutCancel(true)
                .setAnimStyle(com.ValdeNix.InsuranceForAndroid.R.style.bottom_dialig_anim);
        return myDialogFragment;
    }

    /**
     * No arguments are set, so getArguments() is null in onCreate and only the default names and
     * icons are filled in.
     */
    public static ShareDialog with() {
        ShareDialog myDialogFragment = new ShareDialog();
        myDialogFragment.setDimAmout(0.4f).setMargin(0).setShowBottom(true).setOutCancel(true)
                .setAnimStyle(com.ValdeNix.InsuranceForAndroid.R.style.bottom_dialig_anim);
        return myDialogFragment;
    }

    @Override
    public int setUpLayoutId() {
        return com.ValdeNix.InsuranceForAndroid.R.layout.grid;
    }

    @Override
    public void convertView(DViewHolder holder, BaseDialog dialog) {
        List<ShareBean> listTop = new ArrayList<>();
        List<ShareBean> listBottom = new ArrayList<>();
        TextView tvEduSale = holder.getView(com.ValdeNix.InsuranceForAndroid.R.id.tvEduSale);
        // Banner priority is shareSale, then shareTop; with neither, the banner is hidden.
        if (!TextUtils.isEmpty(shareSale)) {
            String temp = "立刻邀请好友一起学习，还能获得最多" + shareSale + "现金奖励（可前往【我的学吧】-【边学边赚】查看）";
            SpannableString spannableString = new SpannableString(temp);
            // The fixed prefix is 17 characters and the fixed suffix 24, so the red span covers
            // exactly shareSale; for example, a 3-character amount gives a 44-character text and a
            // span from 17 to 20.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.ValdeNix.InsuranceForAndroid.R.color.red_D94C3D)), 17, temp.length() - 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEduSale.setText(spannableString);
            tvEduSale.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(shareTop)) {
            if (TextUtils.isEmpty(shareTopRed)) {
                tvEduSale.setText(shareTop);
                tvEduSale.setVisibility(View.VISIBLE);
            } else {
                // Both span ends come from indexOf, so only the first occurrence of shareTopRed is
                // colored; if it does not occur, the text is shown uncolored.
                if (shareTop.contains(shareTopRed)) {
                    SpannableString spannableString = new SpannableString(shareTop);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.ValdeNix.InsuranceForAndroid.R.color.red_D94C3D)), shareTop.indexOf(shareTopRed),
                            shareTop.indexOf(shareTopRed) + shareTopRed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvEduSale.setText(spannableString);
                    tvEduSale.setVisibility(View.VISIBLE);
                } else {
                    tvEduSale.setText(shareTop);
                    tvEduSale.setVisibility(View.VISIBLE);
                }
            }
        } else {
            tvEduSale.setVisibility(View.GONE);
        }
        // When specialType is "1", index 8 is left out of the bottom row in both branches below.
        String specialType = UserInfoDataManager.getInstance(mContext).getSpecialType();
        // Edu mapping: indices 0 to 5 go to the top row and later ones to the bottom, and from
        // index 1 on the constant is values()[i + 1], so ordinal 1 is skipped; for example, i = 1
        // maps to ordinal 2 and i = 8 to ordinal 9. UMSHARE_MEDIA therefore needs at least
        // platformNames.length + 1 constants.
        if (TextUtils.equals("1", eduShareFlag)) {
            for (int i = 0; i < platformNames.length; i++) {
                if (i < 6){
                    if (i >= 1){
                        listTop.add(new ShareBean(UMSHARE_MEDIA.values()[i + 1], platformNames[i], imageIds[i]));
                    }else {
                        listTop.add(new ShareBean(UMSHARE_MEDIA.values()[i], platformNames[i], imageIds[i]));
                    }
                } else {
                    if (!TextUtils.equals("1", specialType) || i != 8) {
                        listBottom.add(new ShareBean(UMSHARE_MEDIA.values()[i + 1], platformNames[i], imageIds[i]));
                    }
                }
            }
        } else {
            // Default mapping: the ordinal equals the index, indices 0 to 6 fill the top row and 7
            // onward the bottom; the nine default entries give seven top cells and two bottom
            // cells, or one when specialType is "1".
            for (int i = 0; i < platformNames.length; i++) {
                if (i < 7)
                    listTop.add(new ShareBean(UMSHARE_MEDIA.values()[i], platformNames[i], imageIds[i]));
                else {
                    if (!TextUtils.equals("1", specialType) || i != 8) {
                        listBottom.add(new ShareBean(UMSHARE_MEDIA.values()[i], platformNames[i], imageIds[i]));
                    }
                }
            }
        }
        holder.getView(com.ValdeNix.InsuranceForAndroid.R.id.shareCancel).setOnClickListener(this::onCancelClick);
        // From here on, shareTop names this grid view and shadows the banner field of the same
        // name.
        LinearLayoutForScrollGridView shareTop = holder.getView(com.ValdeNix.InsuranceForAndroid.R.id.shareTop);
        LinearLayoutForScrollGridView shareBottom = holder.getView(com.ValdeNix.InsuranceForAndroid.R.id.shareBottom);
        shareTop.setAdapter(new ShareAdapter(mContext, listTop));
        // An empty bottom list hides the whole linBottom container, and the bottom grid gets
        // neither an adapter nor a click listener.
        if (!ListUtil.isEmpty(listBottom)) {
            shareBottom.setAdapter(new ShareAdapter(mContext, listBottom));
            shareBottom.setOnCellClickListener(this::onBottomItemClick);
        } else {
            holder.getView(com.ValdeNix.InsuranceForAndroid.R.id.linBottom).setVisibility(View.GONE);
        }
        shareTop.setOnCellClickListener(this::onTopItemClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a bundle exists, every banner field is overwritten from it, even with null, so
        // values assigned to the public fields earlier are replaced.
        Bundle bundle = getArguments();
        if (bundle == null) {
            platformNames = mContext.getResources().getStringArray(com.ValdeNix.InsuranceForAndroid.R.array.share_platform_name);
            imageIds = imageIdsDefault;
        } else {
            platformNames = bundle.getStringArray("names");
            //分享置顶的红色文字
            shareTopRed = bundle.getString("shareTopRed");
            //分享置顶的文字
            shareTop = bundle.getString("shareTop");
            // Defaults to "0", which keeps the index-equals-ordinal mapping in convertView.
            eduShareFlag = bundle.getString("eduShare", "0");
            shareSale = bundle.getString("shareSale");
            // Custom icons are read only together with non-empty names; otherwise both arrays fall
            // back to the defaults so they stay aligned.
            if (platformNames != null && platformNames.length > 0) {
                imageIds = bundle.getIntArray("imageIds");
            } else {
                platformNames = mContext.getResources().getStringArray(com.ValdeNix.InsuranceForAndroid.R.array.share_platform_name);
                imageIds = imageIdsDefault;
            }
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        // Dismisses first, then reports the click to Sensors Data auto-tracking, for which
        // @SensorsDataInstrumented marks this method.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Top and bottom cells report to the same listener, and position counts within each row
     * separately, so the UMSHARE_MEDIA argument, not the position, identifies the target.
     */
    private void onTopItemClick(Object model, int position) {
        ShareBean shareBean = (ShareBean) model;
        if (dialogItemCLickListener != null) {
            dialogItemCLickListener.dOnClick(model, shareBean.umshare_media, position);
        }
    }

    private void onBottomItemClick(Object model, int position) {
        ShareBean shareBean = (ShareBean) model;
        if (dialogItemCLickListener != null) {
            dialogItemCLickListener.dOnClick(model, shareBean.umshare_media, position);
        }
    }

    /**
     * Kept only as a plain field, not in the arguments; while it is null, taps on share cells do
     * nothing.
     */
    public OnDialogItemCLickListener dialogItemCLickListener;

    public interface OnDialogItemCLickListener {
        void dOnClick(Object model, UMSHARE_MEDIA platform, int position);
    }

    public ShareDialog setDialogItemCLickListener(OnDialogItemCLickListener dialogItemCLickListener) {
        this.dialogItemCLickListener = dialogItemCLickListener;
        return this;
    }

    /**
     * Binds each ShareBean's name and local drawable id into the shareadapter row layout, for both
     * grids.
     */
    public class ShareAdapter extends ListViewAdapter<ShareBean> {
        public ShareAdapter(Context context, List<ShareBean> datas) {
            super(context, datas, com.ValdeNix.InsuranceForAndroid.R.layout.shareadapter);
        }

        @Override
        public void convert(XViewHolder holder, final ShareBean item, int position) {
            holder.setText(com.ValdeNix.InsuranceForAndroid.R.id.textView_name, item.name);
            holder.setImageResource(com.ValdeNix.InsuranceForAndroid.R.id.imageView_id, item.imageId);

        }
    }

}
