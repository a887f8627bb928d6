/*
 * Binds the answer options of one quiz question into a list. Each row is lettered by its position
 * and coloured by comparing that letter with the correct answer and the user's answer. Both
 * answers are strings of letters, and a letter counts as chosen when it appears anywhere in the
 * string, so multiple-choice answers such as AC need no special handling.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LiveAnswerResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LiveAnswerInnerListAdapter extends BaseQuickAdapter<LiveAnswerResult.BodyBean.OptionsBean, BaseViewHolder> {

    //正确答案
    private String rightAnswer="";
    //我的答案
    private String myAnswer="";


    /**
     * Both answer strings must be non-null, because getOptionState calls contains on them for
     * every row.
     */
    public LiveAnswerInnerListAdapter(List<LiveAnswerResult.BodyBean.OptionsBean> data, String rightAnswer, String myAnswer) {
        super(R.layout.item_edu_live_inner_answer, data);
        this.rightAnswer = rightAnswer;
        this.myAnswer = myAnswer;
    }


    /**
     * Positions 0 to 4 map to A to E; every other position, including 5 and above, maps to F.
     */
    public String getOptionChat(int position){
        String temp="";
        switch (position){
            case 0:
                temp="A";
                break;
            case 1:
                temp="B";
                break;
            case 2:
                temp="C";
                break;
            case 3:
                temp="D";
                break;
            case 4:
                temp="E";
                break;
            default:
                temp="F";
                break;
        }
        return  temp;
    }

    /**
     * 获取某个选项对应的状态
     */
    public int getOptionState(int position){
        // Example with right answer AC and my answer AB: A is in both and gives 1; B and C are
        // each in only one and give 2; D is in neither and gives 0.
        if (rightAnswer.contains(getOptionChat(position)) && myAnswer.contains(getOptionChat(position))){
            //都有 做对
           return 1;
        }else if(rightAnswer.contains(getOptionChat(position)) || myAnswer.contains(getOptionChat(position))){
            //一个有一个没有 做错
            return 2;
        }else{
            //都没有 不管
            return 0;
        }
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveAnswerResult.BodyBean.OptionsBean item) {
        // The row text is the letter, a dot, the title and the percent in full-width brackets, for
        // instance A. Yes（40%）.
        TextView tvOption = (TextView) holder.getView(R.id.tvOption);
        //设置选项的类容
        tvOption.setText(getOptionChat(getData().indexOf(item)).concat(". ").concat(item.title).concat("（").concat(item.percent).concat("）"));

        // The position comes from indexOf, which finds the first element equal to item; state 1
        // gets a green background, state 2 red, and state 0 a grey outline with dark text.
        if (getOptionState(getData().indexOf(item))==1){
            //做对
            tvOption.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvOption.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_radius20_green_32b16c));
        }else if (getOptionState(getData().indexOf(item))==2){
            //做错
            tvOption.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvOption.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_radius20_red_d94c3d));
        }else{
            //没关系
            tvOption.setTextColor(ContextCompat.getColor(getContext(), R.color.black_3));
            tvOption.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_stroke_radius20_grayc1));
        }


    }
}
