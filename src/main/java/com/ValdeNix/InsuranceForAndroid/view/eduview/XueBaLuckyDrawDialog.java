/*
 * Shows a live-stream lucky draw dialog: a grid of prizes, numbered rules text, the remaining draw
 * count, and buttons to draw, give chances away, view records and close. The host supplies the
 * prize detail and a LuckDrawCallBack. onCreateView builds the views and adapter, and
 * setUiBeforeShow wires the clicks. Later calls to setChangeParam, startAdapterLuckDraw and
 * setLuckDrawStatue push in new counts, results and the ended state. remainingChances, changed
 * only through setChangeParam, gates both the draw and the give-away buttons, and the adapter's
 * timers are released both on close and on window detach.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LuckLotteryDetail;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.XueBaLuckDrawDialogAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class XueBaLuckyDrawDialog extends NewBaseDialog {
    public RecyclerView tableView;
    public TextView tipsText, countText, startButton, shareButton, recordButton;
    public ImageView closeButton;
    public TextView ruleView;
    /**
     * Set by setLuckDrawStatue. When it is "0", setChangeParam ignores all later updates so the
     * ended texts stay.
     */
    public String drawStatus;
    public XueBaLuckDrawDialogAdapter adapter;
    public List<LuckLotteryDetail.PrizeConfig> prizeConfigs;
    public LuckDrawCallBack callBack;

    public LuckLotteryDetail detail;//规则需要
    public String endTime;
    /**
     * -1 means no count has been applied yet. Any count from setChangeParam differs from it, and
     * both buttons treat it as no chances.
     */
    public int remainingChances = -1;//第一次进来转盘可转寸 == -1

    //打开抽奖记录页面
    public View.OnClickListener drawRecordListener;

    public XueBaLuckyDrawDialog(Context context, int showRemainingChances, String endTime, LuckLotteryDetail detail, LuckDrawCallBack showCallBack) {
        super(context);
        this.detail = detail;
        // detail is dereferenced here, so it must not be null when the dialog is created.
        this.prizeConfigs = detail.prizeConfigList;
        this.callBack = showCallBack;
        this.endTime = endTime;
        // Applies the starting count. The count is stored only if startButton already exists;
        // otherwise remainingChances stays -1 until a later call.
        setChangeParam(null, showRemainingChances);
    }


    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(true);
        // The back key closes the dialog, but taps outside it do not.
        setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.dialog_luckxueba_draw, null);
        tableView = view.findViewById(R.id.rvLuckTable);
        tipsText = (TextView) view.findViewById(R.id.luckyDrawTs);
        countText = (TextView) view.findViewById(R.id.textLuckCount);
        startButton = (TextView) view.findViewById(R.id.tvStartLuck);
        shareButton = (TextView) view.findViewById(R.id.tvShareLuck);

        ruleView = view.findViewById(R.id.rule_view);
        recordButton = (TextView) view.findViewById(R.id.tvDrawRecord);
        // Must follow the findViewById for ruleView, which updateRuleText writes to.
        updateRuleText();

        closeButton = (ImageView) view.findViewById(R.id.tvClose);

        // Exactly nine prizes get a 3-column grid and adapter flag "1"; any other count gets 2
        // columns and "0".
        if (prizeConfigs.size()==9){
            tableView.setLayoutManager(new GridLayoutManager(context, 3));
            adapter = new XueBaLuckDrawDialogAdapter(prizeConfigs,"1");
        }else {
            tableView.setLayoutManager(new GridLayoutManager(context, 2));
            adapter = new XueBaLuckDrawDialogAdapter(prizeConfigs,"0");
        }

        tableView.setAdapter(adapter);

        return view;
    }

    public final void updateRuleText() {
        String ruleStr = "";
        int ruleNum = 1;
        if (detail == null) {
            ruleStr = ruleNum + ".收到好友赠送";
        } else {
            if (TextUtils.equals("1", detail.invite)) {
                ruleStr = ruleNum + ".每成功邀请1位好友进入直播间，均可获取1次抽奖机会";
                ruleNum++;
            }
            if (TextUtils.equals("1", detail.listenTime)) {
                ruleStr = ruleStr + "\n" + ruleNum + ".持续观看30分钟后（含），每10分钟可获取1次抽奖机会，直至本场直播结束";
                ruleNum++;
            }
            if (TextUtils.equals("1", detail.answerQuestion)) {
                ruleStr = ruleStr + "\n" + ruleNum + ".正确回答直播中问题可获得1次抽奖机会";
                ruleNum++;
            }
            if (TextUtils.equals("1", detail.attendance)) {
                ruleStr = ruleStr + "\n" + ruleNum + ".点击屏幕下方【签到】可获取1次抽奖机会";
                ruleNum++;
            }
            if (TextUtils.equals("1", detail.moreLive)) {
                ruleStr = ruleStr + "\n" + ruleNum + ".进入【更多直播】页面，每成功预约1场直播即可获取1次抽奖机会";
                ruleNum++;
            }
            ruleStr = ruleStr + "\n" + ruleNum + ".收到好友赠送的抽奖机会";
            ruleNum++;

        }
        if (!TextUtils.isEmpty(endTime)) {
            ruleStr +=  "\n" + ruleNum + ".本场直播抽奖截止时间为" +endTime;
        }
        ruleView.setText(ruleStr);
    }

    @Override
    public void setUiBeforeShow() {
        if (startButton != null) {
            startButton.setOnClickListener(v -> {
                // Giving chances away needs at least one chance, and the initial -1 also counts as
                // none. Click tracking runs on both paths.
                if (remainingChances <= 0) {
                    ToastUtil.showToastShort(context, "您还未获得抽奖机会，暂时无法转赠");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (callBack != null) {
                    callBack.openPresentedView();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (closeButton != null) {
            // 取消按钮
            closeButton.setOnClickListener(this::onCloseClick);
        }

        // 点击事件
        if (shareButton != null) {
            // The share button is the one that starts a draw, through onStartClick.
            shareButton.setOnClickListener(this::onStartClick);
        }

        if (recordButton != null) {
            recordButton.setOnClickListener(this::onRecordClick);
        }
    }
    public void startAdapterLuckDraw(String prizeName){
        if(adapter!=null){
            if(callBack!=null){
                // The end callback is attached before every start so the adapter can report the
                // result to the host.
                adapter.setEndCallBack(callBack);
            }
            adapter.startLuckDraw(prizeName);
        }
    }

    public void setLuckDrawStatue(String eventStatue,String cn){
        // Stores the status and puts the ended texts in place. With status "0", setChangeParam
        // returns at once, so these texts are not overwritten.
        drawStatus = eventStatue;
        tipsText.setText("本场直播抽奖已结束！");
        startButton.setText("转赠次数");
        countText.setText("当前还可抽奖0次");

    }
    public void setChangeParam(String msg, int count) {
        //直播结束播报
        if (TextUtils.equals("0", drawStatus)){
            return;
        }
        // msg "0" clears the tip, while null or empty leaves the current tip as it is.
        if (TextUtils.equals("0", msg)) {
            tipsText.setText("");
        } else if (tipsText != null && !TextUtils.isEmpty(msg)) {
            String fitterLeft = "继续观看";
            String fitterRight = "可再获得1次抽奖机会";
            String tips = fitterLeft + msg + fitterRight;
            SpannableString deleteSpan = new SpannableString(tips);
            deleteSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_ff8429)), fitterLeft.length(), fitterLeft.length() + msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colours the single character six from the end, which is the "1" in the fixed
            // ten-character suffix.
            deleteSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_ff8429)), deleteSpan.length() - 6, deleteSpan.length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipsText.setText(deleteSpan);
        }
        // The texts change only when the count differs, so repeating the same count does nothing.
        if (startButton != null && remainingChances != count) {
            remainingChances = count;
            startButton.setText("转赠次数(" + count + ")");
            if (countText != null) {
                String nihNum = "当前还可抽奖" + remainingChances + "次";
                SpannableString deleteSpan2 = new SpannableString(nihNum);
                // The prefix is six characters, so the span from 6 to length-1 covers the number
                // and leaves out the trailing unit. Count 3 gives an eight-character string with
                // only index 6 coloured.
                deleteSpan2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_ff4432)), 6, deleteSpan2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                countText.setText(deleteSpan2);
            }
        }
    }

    // 关闭
    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        if (adapter != null) {
            // Timers are released before dismissing. onDetachedFromWindow releases them too,
            // covering closes that skip this button.
            adapter.releaseTimers();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 点击事件
    @SensorsDataInstrumented
    private void onStartClick(View v) {
        // No draw starts without a chance, and the initial -1 counts as none.
        if (remainingChances <= 0) {
            ToastUtil.showToastShort(context, "您还未获得抽奖机会，请继续加油");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (callBack != null) {
            callBack.luckStartCallBack();
            // Disabled only when a callback exists, which blocks repeat starts. Nothing in this
            // dialog enables the button again.
            shareButton.setEnabled(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //跳转到抽奖记录界面
    @SensorsDataInstrumented
    public final void onRecordClick(View v) {
        if (drawRecordListener!=null){
            // Forwards the click as if recordButton itself had been clicked.
            drawRecordListener.onClick(recordButton);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null) {
            adapter.releaseTimers();
        }
    }


    public void setDrawRecordListener(View.OnClickListener drawRecordListener) {
        this.drawRecordListener = drawRecordListener;
    }
}
