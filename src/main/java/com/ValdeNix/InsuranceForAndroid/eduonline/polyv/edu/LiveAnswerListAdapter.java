/*
 * Binds each quiz question of a live answer result into a row. The row shows the title tagged
 * single or multiple choice, a nested list of options, and the correct and recorded answers. The
 * nested list gets its own LiveAnswerInnerListAdapter, which colours the options from the same two
 * answer strings shown below it. LoadMoreModule lets the base adapter load further questions into
 * the list.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LiveAnswerResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LiveAnswerListAdapter extends BaseQuickAdapter<LiveAnswerResult.BodyBean, BaseViewHolder> implements LoadMoreModule {
    public LiveAnswerListAdapter( List<LiveAnswerResult.BodyBean> data) {
        super( R.layout.item_edu_live_answer, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveAnswerResult.BodyBean item) {
        TextView tvQuestion =(TextView) holder.getView(R.id.tvQuestion);
        RecyclerView rvAnswerList =(RecyclerView) holder.getView(R.id.rvAnswerList);
        TextView tvRightAnswer =(TextView) holder.getView(R.id.tvRightAnswer);
        TextView tvMyAnswer =(TextView) holder.getView(R.id.tvMyAnswer);
        // A correct answer longer than one letter marks the question as multiple choice, so AC is
        // tagged 多选 and A is tagged 单选; item.answer must not be null.
        if (item.answer.length()>1){
            //多选
            SpannableString string = new SpannableString(item.questionTitle.concat("（多选）"));
            // The span covers the four added characters, two full-width brackets around a
            // two-character label; for a 10-character title it runs from index 10 to 14.
            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.red_D94C3D)),item.questionTitle.length(),item.questionTitle.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvQuestion.setText(string);
        }else{
            //单选
            SpannableString string= new SpannableString(item.questionTitle.concat("（单选）"));
            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.red_D94C3D)),item.questionTitle.length(),item.questionTitle.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvQuestion.setText(string);

        }
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never keeps the previous question's options.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        rvAnswerList.setLayoutManager(layoutManager);
        rvAnswerList.setAdapter(new LiveAnswerInnerListAdapter(item.options,item.answer,item.getRecordsString()));


        //正确答案
        tvRightAnswer.setText("正确答案：".concat(item.answer));


        //我的答案
        tvMyAnswer.setText("我的答案：".concat(item.getRecordsString()));
    }
}
