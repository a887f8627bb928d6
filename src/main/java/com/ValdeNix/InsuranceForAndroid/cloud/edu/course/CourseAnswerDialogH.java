/*
 * Shows one quiz question and its options in a dialog, lets the user pick options, sends the
 * picked option codes to an ISubmitClickListener, and then shows the graded result. onCreateView
 * builds the binding, the coloured title and the OptionListAdapter. setUiBeforeShow wires the
 * close, submit and row listeners and uses both the binding and the adapter, so it must run after
 * onCreateView. The option beans' isCheck flags are the selection state that the adapter reads,
 * and the committed flag freezes them once a non-empty answer is submitted. The caller then passes
 * the correct answer and analysis to setAnswer, which switches the list into its graded look.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.course;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseQuestionResult;
import com.ValdeNix.InsuranceForAndroid.databinding.DialogCourseAnswerHBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;

import java.util.List;

public class CourseAnswerDialogH extends BaseDialog<CourseAnswerDialogH> {
    /**
     * Option beans taken straight from the question body; row taps change their isCheck flags in
     * place, and closing the dialog clears them.
     */
    private final List<CourseQuestionResult.BodyBean.OptionsListBean> options;
    private final ISubmitClickListener submitListener;
    private final String title;
    private final String type;
    private DialogCourseAnswerHBinding binding;
    /**
     * Option codes joined at submit time, shown again by setAnswer in the result text.
     */
    private String submittedAnswer;
    /**
     * Set once a non-empty answer is submitted; row taps are ignored from then on.
     */
    private boolean committed;
    private OptionListAdapter adapter;

    public CourseAnswerDialogH(Context context, CourseQuestionResult.BodyBean bodyBean, ISubmitClickListener submitListener) {
        super(context);
        this.submitListener = submitListener;
        this.title = bodyBean.title;
        this.type = bodyBean.type;
        this.options = bodyBean.optionsList;
    }
    @Override
    public View onCreateView() {
        dismissAnim(null);
        // Back presses and outside taps cannot close the dialog; the ivClose listener is what
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding = DialogCourseAnswerHBinding.inflate(LayoutInflater.from(mContext));
        binding.rvAnswerList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        if (!TextUtils.isEmpty(title)) {
            // Type "2" gets the multiple-choice suffix and any other type the single-choice one.
            // The title is coloured black_3 and the suffix red_D94C3D: for a one-character title
            // the text is 5 characters long, so the spans cover [0,1) and [1,5).
            if (TextUtils.equals("2", type)) {
                SpannableString spannable = new SpannableString(title + "(多选)");
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_3)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_D94C3D)), title.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.answerProblem.setText(spannable);
            } else {
                SpannableString spannable = new SpannableString(title + "(单选)");
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_3)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_D94C3D)), title.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.answerProblem.setText(spannable);
            }

        }
        adapter = new OptionListAdapter(options);
        binding.rvAnswerList.setAdapter(adapter);
        return binding.getRoot();
    }

    public void setAnswer(String answer, String analyze) {
        // setCommit asks the rows to rebind, and the answer is stored right after, before they
        // redraw, because graded rows read it.
        binding.ivClose.setVisibility(View.VISIBLE);
        if (adapter != null) {
            adapter.setCommit(true);
            adapter.setAnswer(answer);
        }
        binding.trueAnswer.setVisibility(View.VISIBLE);
        // Builds three lines: the submitted codes, the correct answer and the analysis.
        String trueAnswer = TextUtils.concat("提交答案：", submittedAnswer, "\n", "正确答案：", answer, "\n", "解析：", analyze).toString();
        binding.trueAnswer.setText(trueAnswer);
        // Hiding the submit button stops the user from submitting again after grading.
        binding.submitAnswer.setVisibility(View.GONE);
    }

    @Override
    public void setUiBeforeShow() {
        binding.ivClose.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                // Clearing isCheck on the shared beans keeps this selection from showing if the
                // same beans are displayed again.
                for (CourseQuestionResult.BodyBean.OptionsListBean it : options) {
                    it.isCheck = false;
                }
                dismiss();
            }
        });


        binding.submitAnswer.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                if (submitListener != null) {
                    // Codes are joined in list order, not tap order: with A and C checked out of
                    // A, B, C, the answer is "AC".
                    String answer = "";
                    for (CourseQuestionResult.BodyBean.OptionsListBean it : options) {
                        if (it.isCheck) answer += it.optionCode;
                    }
                    // With nothing checked there is no callback and no lock, so the user can keep
                    // choosing.
                    if (TextUtils.isEmpty(answer)) return;
                    committed = true;
                    submittedAnswer = answer;
                    submitListener.submitClick(answer);
                }

            }
        });


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (committed) return;

                CourseQuestionResult.BodyBean.OptionsListBean it = options.get(position);

                // Type "1" clears every bean and then checks the tapped one, so tapping a picked
                // option again leaves it picked. Type "2" toggles the tapped option, and other
                // types change nothing.
                if (TextUtils.equals("1", type)) {
                    for (CourseQuestionResult.BodyBean.OptionsListBean item : options) {
                        item.isCheck = false;
                    }
                    it.isCheck = true;
                } else if (TextUtils.equals("2", type)) {
                    if (it.isCheck) {
                        it.isCheck = false;
                    } else it.isCheck = true;
                }
                // A full refresh is needed because a single-choice tap can uncheck rows other than
                // the tapped one.
                CourseAnswerDialogH.this.adapter.notifyDataSetChanged();
            }
        });


    }
}
