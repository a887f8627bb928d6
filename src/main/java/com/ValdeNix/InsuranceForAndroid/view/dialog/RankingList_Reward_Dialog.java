/*
 * Shows a ranking-list reward dialog whose text and buttons depend on the caller's ranking status
 * and reward type. onCreateView inflates the layout, stores the views in fields and picks one of
 * two layouts: a free shared reward, or claiming one's own reward with an option to share for
 * double. setUiBeforeShow must run after onCreateView, because it attaches click listeners to
 * those stored views. Each click reports to the IRankingListActivity callback and then dismisses
 * the dialog.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.IRankingListActivity;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RankingList_Reward_Dialog extends NewBaseDialog {
    /**
     * Only the values 1, 2 and 3 can lead to the own-reward layout; any other value always gives
     * the shared-reward layout.
     */
    public int rewardType;
    public IRankingListActivity rankingListActivity;
    public String topName;
    public int rankingStatus; //一周内是否参加过排行榜，为0都是可以领取的
    public boolean rewardAvailable;  //此时排行榜第一名的红包是否可以领取
    public TextView getRewardButton;
    public TextView shareButton;
    public TextView hintText;
    public TextView titleText;
    public RankingList_Reward_Dialog(Context context, int rankingStatus, int rewardType, String topName, IRankingListActivity rankingListActivity) {
        super(context);
        this.rankingListActivity = rankingListActivity;
        this.rewardType = rewardType;
        this.rankingStatus = rankingStatus;
        this.topName = topName;
        // Stays false unless onCreateView takes the shared-reward branch; the get-reward click
        // later passes this value on.
        rewardAvailable= false;
    }



    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = View.inflate(context, R.layout.dialog_reanking_share1, null);
        getRewardButton = view.findViewById(R.id.reanking_dialog_get);
        shareButton = view.findViewById(R.id.reanking_dialog_share);
        hintText = view.findViewById(R.id.reanking_dialog_hint);
        titleText = view.findViewById(R.id.reanking_dialog_title);

        // Shared reward when status is 0 or the type is not 1 to 3. For example, status 1 with
        // type 2 takes the else branch, while status 1 with type 5 takes this one.
        if (0 == rankingStatus || (1 != rewardType && 2 != rewardType && 3 != rewardType)){
            rewardAvailable = true;
            String title = "独乐乐不如众乐乐，学霸榜\n第一名" + topName + "为您送上普天同庆大礼包！";  // the top name starts at index 16 of the title
                SpannableString ss = new SpannableString(title);
                // Colours only the top name. For a name of length 2 the span covers indices 16 to
                // 18, end excluded.
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.button_red)), 16, 16 + topName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                titleText.setText(ss);
            shareButton.setText("分享并领取");
            hintText.setVisibility(View.GONE);
            getRewardButton.setVisibility(View.GONE);
        }else{
            shareButton.setText("分享领双倍");
            getRewardButton.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            titleText.setText("领自己的礼包，让别人\n羡慕去吧！");

        }
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // Null until onCreateView has run, so no listener is attached if this is called first.
        if (null != getRewardButton) {
            getRewardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != rankingListActivity) {
                        // The get button is hidden whenever rewardAvailable is true, so a click
                        // here normally passes false.
                        rankingListActivity.immediatelyGetRewards(rewardAvailable);
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (null != shareButton) {
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != rankingListActivity) {
                        // The share click is the same in both layouts and does not pass
                        // rewardAvailable.
                        rankingListActivity.shareDoubleRewards();
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
