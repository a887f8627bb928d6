/*
 * Shows one live quiz question with its options. When answerType is "1" the user picks one option;
 * when it is "2" the user picks any number. The constructor marks each option right or wrong
 * against the correct answer, and option taps toggle isCheck and redraw the list. Submitting joins
 * the checked option letters into one string for ConfirmClickListener and sets answerSubmitted.
 * After that, checked options are colored green or red, taps are ignored and the correct answer is
 * shown.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.AnswerQuestionList;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.LinearLayoutForListView;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.ListViewAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.XViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AnswerDialog extends NewBaseDialog {

    public TextView questionText;
    public TextView commitButton;
    public TextView trueAnswerText;
    public LinearLayoutForListView optionListView;
    public ConfirmClickListener confirmClickListener;
    public List<AnswerQuestionList.BodyBean.LiveQuestion.OptionList> optionList;
    public AnswerQuestionList.BodyBean.LiveQuestion.OptionList selectedOption;
    public OptionListAdapter optionAdapter;
    public String questionContent, answerType, correctAnswer;
    public ImageView closeImage;
    //已经提交答案
    public boolean answerSubmitted;
    public boolean answerLocked;

    public AnswerDialog(Context context, AnswerQuestionList.BodyBean.LiveQuestion liveQuestion, ConfirmClickListener confirmClickListener) {
        super(context);
        this.confirmClickListener = confirmClickListener;
        this.questionContent = liveQuestion.questionContent;
        this.answerType = liveQuestion.answerType;
        this.optionList = liveQuestion.optionList;
        this.correctAnswer = liveQuestion.answer;
        if (optionList != null) {
            for (AnswerQuestionList.BodyBean.LiveQuestion.OptionList option : optionList) {
                // An option counts as correct when its letter appears anywhere in the answer
                // string. With answer "AC", option "A" gets isYes 1 and option "B" gets 2.
                // correctAnswer must be non-null when there are options.
                if (correctAnswer.contains(option.option)) {
                    option.isYes = 1;
                } else {
                    option.isYes = 2;
                }
            }
        }
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);//不可取消
        setCanceledOnTouchOutside(false);//点击外部不可dismiss
        View view = View.inflate(context, R.layout.dialog_answer_layout, null);
        questionText = (TextView) view.findViewById(R.id.answerProblem);
        optionListView = (LinearLayoutForListView) view.findViewById(R.id.list);
        commitButton = (TextView) view.findViewById(R.id.commitAnswer);
        trueAnswerText = (TextView) view.findViewById(R.id.trueAnswer);
        closeImage = (ImageView) view.findViewById(R.id.tvClose);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (!TextUtils.isEmpty(questionContent)) {
            // Multi-select questions get a suffix. The question text keeps the black_3 color from
            // index 0 to its length, and the suffix is red from there to the end. For a
            // 10-character question, the spans are 0 to 10 and 10 to the end.
            if (TextUtils.equals("2", answerType)) {
                SpannableString spannableString = new SpannableString(questionContent + "(多选)");
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_3)), 0, questionContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_D94C3D)), questionContent.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                questionText.setText(spannableString);
            } else {
                questionText.setText(questionContent);
            }
        }
        // The adapter wraps the same list that the tap and submit handlers change, so setting
        // isCheck on an option is what the next binding of the rows shows.
        optionAdapter = new OptionListAdapter(context, optionList, R.layout.item_answer_opetions);
        optionListView.setAdapter(optionAdapter);
        bindItemClick();
        return view;
    }

    /**
     * 设置选项点击事件
     */
    public final void bindItemClick() {

        optionListView.setItemClickListener(new LinearLayoutForListView.LinItemClickListener() {
            @Override
            public void onItemClick(View v, Object e, int position) {
                // Taps are ignored after submission, so the graded coloring can't be changed.
                if (answerSubmitted) {
                    return;
                }
                AnswerQuestionList.BodyBean.LiveQuestion.OptionList option = optionList.get(position);
                // Single choice clears every option and then checks the tapped one, so exactly one
                // stays checked. Multiple choice flips only the tapped option. Any other
                // answerType leaves the checks unchanged.
                if (TextUtils.equals("1", answerType)) {
                    for (AnswerQuestionList.BodyBean.LiveQuestion.OptionList option1 : optionList) {
                        option1.isCheck = false;
                    }
                    option.isCheck = true;
                } else if (TextUtils.equals("2", answerType)) {
                    if (option.isCheck) {
                        option.isCheck = false;
                    } else {
                        option.isCheck = true;
                    }
                }
                optionAdapter.setmDatas(optionList);
                // The adapter is set again after each tap so the rows are bound again with the
                // changed isCheck values.
                optionListView.setAdapter(optionAdapter);
            }
        });
    }

    /**
     * 选项列表适配器
     */
    public class OptionListAdapter extends ListViewAdapter<AnswerQuestionList.BodyBean.LiveQuestion.OptionList> {

        public OptionListAdapter(Context mContext, List<AnswerQuestionList.BodyBean.LiveQuestion.OptionList> datas, int layoutId) {
            super(mContext, datas, layoutId);
        }

        @Override
        public void convert(XViewHolder h, AnswerQuestionList.BodyBean.LiveQuestion.OptionList optionList, int position) {
            // Each row is first reset to the plain look: no right icon, black_6 text and a white
            // background. The checked and graded styles are then applied on top.
            TextView contentText = h.setText(R.id.answerContent, optionList.option + "." + optionList.content);
            Util.setDrawableRight(0,AnswerDialog.this.context,contentText);
            h.setTextColorRes(R.id.answerContent,R.color.black_6)
                    .setBackgroundRes(R.id.answerContent, R.drawable.border_dedede_backwhite_50shape);
            // Checked rows turn blue. After submission, a checked correct option becomes green
            // with the true icon, and a checked wrong one becomes red with the false icon.
            // Unchecked options keep the plain look even if they are correct.
            if (optionList.isCheck) {
                h.setTextColorRes(R.id.answerContent, R.color.white)
                        .setBackgroundRes(R.id.answerContent, R.drawable.border_dedede_backblue_50shape);
                if (1 == optionList.isYes && answerSubmitted) {
                    h.setTextColorRes(R.id.answerContent, R.color.white)
                            .setBackgroundRes(R.id.answerContent, R.drawable.border_dedede_backgreen_50shape);
                    Util.setDrawableRight(R.drawable.answer_true,AnswerDialog.this.context,contentText);
                } else if (2 == optionList.isYes && answerSubmitted) {
                    Util.setDrawableRight(R.drawable.answer_false,AnswerDialog.this.context,contentText);
                    h.setTextColorRes(R.id.answerContent, R.color.white)
                            .setBackgroundRes(R.id.answerContent, R.drawable.border_dedede_backred_50shape);
                }

            }

        }
    }

    @Override
    public void setUiBeforeShow() {
        // If no ConfirmClickListener was given, a submit tap is only tracked.
        commitButton.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                String answer = "";
                for (AnswerQuestionList.BodyBean.LiveQuestion.OptionList option : optionList) {
                    if (option.isCheck) {
                        // Checked letters are joined in list order, so checking C and then A still
                        // gives "AC".
                        answer = answer + option.option;
                    }
                }
                // With nothing checked, the click is only tracked and the dialog stays open for
                // another try.
                if (TextUtils.isEmpty(answer)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The flag is set before the adapter is set again, so the rows are bound with the
                // graded colors.
                answerSubmitted = true;
                optionListView.setAdapter(optionAdapter);
                // The listener gets the answer before the correct answer is shown and the submit
                // button is hidden.
                confirmClickListener.confirmClick(answer);
                trueAnswerText.setVisibility(View.VISIBLE);
                trueAnswerText.setText("正确答案："+correctAnswer);
                commitButton.setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public interface ConfirmClickListener {
        void confirmClick(String optionStr);
    }
}
