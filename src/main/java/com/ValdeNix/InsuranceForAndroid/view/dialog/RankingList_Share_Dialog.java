/*
 * Shows a ranking-share dialog with the user's avatar, an invitation line with the user's name, an
 * optional styled rank line and a QR code of qrContent. onCreateView inflates the layout and looks
 * up the views, and setUiBeforeShow then fills them in. The share button hands off to the
 * IRankingListActivity callback and closes the dialog. The QR logo is fetched on an RxJava io
 * thread by loadBitmap and drawn on the main thread by showQrCode, and a failure in the chain
 * reaches showLoadError.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.IRankingListActivity;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.QRCodeUtil;
import com.ValdeNix.InsuranceForAndroid.view.BorderCircleImageView;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.bumptech.glide.Glide;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class RankingList_Share_Dialog extends NewBaseDialog {
    public BorderCircleImageView avatarView;
    public TextView rankText;
    public TextView nameText;
    public View shareButton;
    public ImageView qrCodeView;

    /**
     * Receives shareRanking() when the share button is tapped; it may be null, and then a tap only
     * closes the dialog.
     */
    public IRankingListActivity rankingListActivity;
    public String avatarUrl;
    public String userName;
    public String rank;
    public String rankingTitle;
    public String qrContent;//二维内容

    public RankingList_Share_Dialog(Context context, int rankingType, String userName, String avatarUrl, String rank, String qrContent, IRankingListActivity rankingListActivity) {
        super(context);
        this.rankingListActivity = rankingListActivity;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.rank = rank;
        this.qrContent = qrContent;
        // Type codes 1, 2 and 3 map to the national, friends and regional list titles, and any
        // other value leaves rankingTitle unassigned.
        if (rankingType == 1) {
            rankingTitle = "全国学霸榜";
        } else if (rankingType == 3) {
            rankingTitle = "好友学霸榜";
        } else if (rankingType == 2) {
            rankingTitle = "地区学霸榜";
        }
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View contentView = View.inflate(context, R.layout.dialog_reanking_share, null);
        ImageView backgroundView = (ImageView) contentView.findViewById(R.id.reanking_dialog_icon_bg);
        backgroundView.setImageDrawable(ImageViewUtils.getInstance().loadBigImage(R.drawable.xb_renking_dialog_bg));
        avatarView = (BorderCircleImageView) contentView.findViewById(R.id.reanking_dialog_icon);
        rankText = (TextView) contentView.findViewById(R.id.reanking_dialog_reank);
        nameText = (TextView) contentView.findViewById(R.id.reanking_dialog_name);
        shareButton = contentView.findViewById(R.id.reanking_dialog_share);
        qrCodeView = (ImageView) contentView.findViewById(R.id.reanking_dialog_qt);
        return contentView;
    }

    @Override
    public void setUiBeforeShow() {
        // Every view is null-checked, so a missing view in the layout skips only its own part of
        // the binding.
        if (shareButton != null) {
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The share callback runs before dismiss(), so the activity starts sharing
                    // while the dialog is still attached.
                    if (rankingListActivity != null)
                        rankingListActivity.shareRanking();
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (avatarView != null) {
            // avatarUrl goes through DTapi.getImageUrl before loading, with user_img as the
            // placeholder.
            ImageViewUtils.getInstance().loadImage(DTapi.getImageUrl(avatarUrl), avatarView, R.drawable.user_img);
        }
        if (nameText != null)
            nameText.setText("\"" + userName + "\" " + "邀请你到学吧体验保险新课堂");

        // only parsing the rank is guarded; a non-numeric rank hides the rank text
        boolean hasRank;
        try {
            // Only a parsed value above zero shows the rank, so "0" and negative ranks hide the
            // line just as unparseable text does.
            hasRank = Integer.valueOf(rank) > 0;
        } catch (Exception e) {
            hasRank = false;
        }
        if (hasRank) {
            if (rankText != null) {
                rankText.setVisibility(View.VISIBLE);
                // For example, the title 全国学霸榜 (5 chars) with rank "12" gives "全国学霸榜第 12 名", and
                // the rank digits span indices 7 to 9, which is title length + 2 to skip "第 ".
                String textContent = rankingTitle + "第 " + rank + " 名";
                SpannableString styledText = new SpannableString(textContent);
                ForegroundColorSpan foreSpan;
                foreSpan = new ForegroundColorSpan(Color.WHITE);
                // The whole text is first painted white and then sized 15dp, and the rank slice is
                // then overlaid in yellow at 17dp. The later spans on the rank range win, so the
                // base spans must be added first.
                styledText.setSpan(foreSpan, 0, textContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                foreSpan = new ForegroundColorSpan(Color.parseColor("#fff000"));
                styledText.setSpan(foreSpan, rankingTitle.length() + 2, rankingTitle.length() + 2 + rank.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan ass = null;
                ass = new AbsoluteSizeSpan(15, true);
                styledText.setSpan(ass, 0, textContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ass = new AbsoluteSizeSpan(17, true);
                styledText.setSpan(ass, rankingTitle.length() + 2, rankingTitle.length() + 2 + rank.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                rankText.setText(styledText);
            }
        } else {
            if (rankText != null)
                rankText.setVisibility(View.GONE);
        }
        if (qrCodeView != null) {
            // The QR logo is the signed-in user's avatar from UserInfoDataManager, not the
            // avatarUrl passed to the constructor. It is fetched on the io scheduler because
            // loadBitmap blocks, and the result is delivered on the main thread so the ImageView
            // can be updated.
            Observable.just(UserInfoDataManager.getInstance(context).getAvatar())
                    .subscribeOn(Schedulers.io())
                    .map(s -> {
                        Bitmap logo = loadBitmap(s);
                        return logo != null ? logo : BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_kuai);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        showQrCode(bitmap);
                    }, throwable -> {
                        showLoadError(throwable);
                    });
        }
    }

    /**
     * Blocks the calling thread on Glide's submit() future until the bitmap is ready, so it must
     * not run on the main thread. An execution or interruption failure is swallowed and returns
     * null.
     */
    public final Bitmap loadBitmap(String url) throws Exception {
        Future<Bitmap> future = Glide.with((Context) context)
                .asBitmap()
                .load(url)
                .submit();
        Bitmap bitmap = null;
        try {
             bitmap = future.get();
        } catch (ExecutionException e) {
        } catch (InterruptedException e) {
        }
        return bitmap;
    }

    /**
     * Reports any error from the logo chain as a short toast, and the QR view stays empty.
     */
    public final void showLoadError(Throwable throwable) throws Exception {
        Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show();
    }

    public final void showQrCode(Bitmap logo) throws Exception {
        // Always renders a 450x450 QR code of qrContent and then overlays a logo: the loaded
        // avatar if there is one, otherwise the bundled icon_kuai resource.
        Bitmap mBitmap = QRCodeUtil.createQRBitmap(qrContent, 450, 450, 1);
        if (logo != null) {
            Bitmap b = QRCodeUtil.addLogo(mBitmap, logo);
            qrCodeView.setImageBitmap(b);
        } else {
            Bitmap b = QRCodeUtil.addLogo(mBitmap, BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_kuai));
            qrCodeView.setImageBitmap(b);
        }
    }

}
