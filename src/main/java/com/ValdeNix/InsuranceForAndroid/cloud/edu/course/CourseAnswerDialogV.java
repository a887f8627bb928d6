/*
 * Runs the same question flow as the other course answer dialog but inflates
 * DialogCourseAnswerBinding, and on grading it reveals the svAnswer container instead of the
 * answer text view. onCreateView creates the binding, the title and the adapter. setUiBeforeShow
 * attaches listeners that use them, so it has to follow onCreateView. Row taps flip isCheck on the
 * option beans until a non-empty submit sets committed. After that, setAnswer marks the adapter as
 * graded and fills in the result text.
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
import com.ValdeNix.InsuranceForAndroid.databinding.DialogCourseAnswerBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;

import java.util.List;

public class CourseAnswerDialogV extends BaseDialog<CourseAnswerDialogV> {
    /**
     * The question's option beans; isCheck on each one holds the current choice and is reset when
     * the dialog closes.
     */
    private final List<CourseQuestionResult.BodyBean.OptionsListBean> options;
    private final ISubmitClickListener submitListener;
    private final String type;
    private final String title;
    private DialogCourseAnswerBinding binding;
    private OptionListAdapter adapter;
    /**
     * Codes sent on submit, repeated in the result text by setAnswer.
     */
    private String submittedAnswer;
    /**
     * Becomes true after a successful submit, so later row taps return early.
     */
    private boolean committed;

    public CourseAnswerDialogV(Context context, CourseQuestionResult.BodyBean bodyBean, ISubmitClickListener submitListener) {
        super(context);
        this.submitListener = submitListener;
        this.title = bodyBean.title;
        this.type = bodyBean.type;
        this.options = bodyBean.optionsList;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        // Neither back nor an outside touch cancels the dialog; only the ivClose handler calls
        // dismiss here.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding = DialogCourseAnswerBinding.inflate(LayoutInflater.from(mContext));
        binding.rvAnswerList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        if (!TextUtils.isEmpty(title)) {
            // A "2" type appends the multiple-choice label and every other type the single-choice
            // label. The title range [0, title.length()) is coloured black_3 and the appended
            // label red_D94C3D; with a 3-character title that gives [0,3) and [3,7).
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
        binding.ivClose.setVisibility(View.VISIBLE);
        if (adapter != null) {
            // The commit flag triggers a row refresh, and the correct answer must be in place
            // before the rows rebind in graded style.
            adapter.setCommit(true);
            adapter.setAnswer(answer);
        }
        // The result text lives inside svAnswer, so the container is what gets shown.
        binding.svAnswer.setVisibility(View.VISIBLE);
        // Result text lists the submitted codes, the correct answer and the analysis on separate
        // lines.
        String trueAnswer = TextUtils.concat("提交答案：", submittedAnswer, "\n", "正确答案：", answer, "\n", "解析：", analyze).toString();
        binding.trueAnswer.setText(trueAnswer);
        // Without the submit button the user cannot send a second answer after grading.
        binding.submitAnswer.setVisibility(View.GONE);
    }

    @Override
    public void setUiBeforeShow() {

        binding.ivClose.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                // Resetting isCheck keeps the choices from appearing on the same beans the next
                // time they are displayed.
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
                    String answer = "";
                    // Checked codes are appended in list order: options A, B, C with B and C
                    // checked give "BC".
                    for (CourseQuestionResult.BodyBean.OptionsListBean it : options) {
                        if (it.isCheck) answer += it.optionCode;
                    }
                    // An empty answer sends nothing and leaves the options editable.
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
                // Single choice ("1") unchecks every bean before checking the tapped one, so a
                // picked option stays picked when tapped again. Multiple choice ("2") toggles the
                // tapped one, and any other type leaves the beans unchanged.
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
                // Every row is redrawn because a single-choice tap also clears other rows.
                CourseAnswerDialogV.this.adapter.notifyDataSetChanged();

            }
        });


    }
}
