/*
 * Draws each option bean as one text row, styled in two phases. While the user is answering,
 * checked rows are highlighted. After setCommit(true) and setAnswer, each row is graded against
 * the correct-answer string. The dialogs own the selection by flipping each bean's isCheck and
 * then refreshing this adapter.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.course;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseQuestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OptionListAdapter extends BaseQuickAdapter<CourseQuestionResult.BodyBean.OptionsListBean, BaseViewHolder> {
    /**
     * Switches convert from selection styling to graded styling; it must be set together with
     * answer.
     */
    private boolean committed;
    private String answer;

    public OptionListAdapter(@Nullable List<CourseQuestionResult.BodyBean.OptionsListBean> data) {
        super(R.layout.item_course_answer_opetions, data);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCommit(boolean committed) {
        this.committed = committed;
        // Rebinds every row so the new phase shows at once.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseQuestionResult.BodyBean.OptionsListBean item) {

        TextView answerContent = helper.findView(R.id.answerContent);
        answerContent.setText(item.optionCode + "." + item.optionContent);
        // Each row is first reset to the plain style, because a recycled view keeps the icon and
        // colours of the option it showed last.
        answerContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        answerContent.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
        answerContent.setBackgroundResource(R.drawable.border_dedede_backwhite_50shape);
        if (committed) {
            // An option counts as correct when its code occurs in the answer string. For answer
            // "AC", rows A and C turn green, and a checked B turns red with the answer_false icon.
            // A correct row gets the answer_true icon only if it was also checked, and an
            // unchecked wrong row keeps the plain style.
            if (answer.contains(item.optionCode)) {
                answerContent.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                answerContent.setBackgroundResource(R.drawable.border_dedede_backgreen_50shape);
                if (item.isCheck)
                    answerContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.answer_true, 0);
            } else if (item.isCheck) {
                answerContent.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                answerContent.setBackgroundResource(R.drawable.border_dedede_backred_50shape);
                answerContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.answer_false, 0);
            }
        } else if (item.isCheck) {
            answerContent.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            answerContent.setBackgroundResource(R.drawable.border_dedede_backblue_50shape);
        }
    }
}
