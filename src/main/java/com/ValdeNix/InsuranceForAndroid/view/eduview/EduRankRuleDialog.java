/*
 * Shows the fixed leaderboard rules in a message view, with an OK button as the only way to close,
 * since back presses and outside taps are disabled. onCreateView sets the text once, and
 * setUiBeforeShow wires OK to dismiss without any callback.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 学霸榜规则弹窗
 */
public class EduRankRuleDialog extends NewBaseDialog {

    public TextView messageView;/*message*/
    public Button okButton;
    public EduRankRuleDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Same layout as the common education dialog, but only the message view is filled, so the
        // title keeps the layout's text.
        View inflate = View.inflate(context, R.layout.dialog_rank_rule, null);
        messageView = (TextView) inflate.findViewById(R.id.textViewMessage);
        messageView.setText("1、在线观看实时直播，不计算学习时长；\n2、观看已缓存的课程，不计算学习时长；\n3、学霸榜每周一凌晨0点会重新计算；\n4、入围用户，会在下周进入学霸榜时弹窗领取奖励；\n5、分享可获得双倍奖励（限地区榜和圈子榜参与）。\n数据更新会有延时，请谅解！");
        okButton = (Button) inflate.findViewById(R.id.buttonOK);
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        if (okButton != null) {
            okButton.setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
