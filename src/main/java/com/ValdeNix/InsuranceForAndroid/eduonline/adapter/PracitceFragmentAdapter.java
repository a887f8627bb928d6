/*
 * Binds each practice question to a row showing its title, a PracticeView of options and an answer
 * line, and records in each item whether the user has made a selection. The host calls
 * showRightKey to switch into answer mode. That call succeeds only once every topic has userAnswer
 * true. notifyDataSetChanged then rebinds all rows, so converts locks the options and reveals the
 * answers.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailExercisesBean;
import com.ValdeNix.InsuranceForAndroid.view.eduview.practice.PracticeView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;

import java.util.List;

public class PracitceFragmentAdapter extends CommonAdapter<CourseDetailExercisesBean.TopicListBean> {

    public final List<CourseDetailExercisesBean.TopicListBean> topicList;

    public PracitceFragmentAdapter(Context context, List<CourseDetailExercisesBean.TopicListBean> topicList) {
        super(topicList, R.layout.item_practice_fragment, context);
        this.topicList = topicList;
    }

    @Override
    public void converts(ViewHolder holder, CourseDetailExercisesBean.TopicListBean item, int position, int itemViewType) {
        TextView practiceQuestion = holder.getView(R.id.practiceQuestion);
        PracticeView practiceView=holder.getView(R.id.practiceView);
        TextView rightKey = holder.getView(R.id.rightKey);
        practiceQuestion.setText(item.title);
        // item.type.equals throws a NullPointerException when type is null; only the exact string
        // "1" passes true to setData.
        if(item.type.equals("1")) {
            practiceView.setData(item.optionsList,true);
        }else {
            practiceView.setData(item.optionsList,false);
        }
        // Options become unselectable once answers are revealed, so a choice cannot change after
        // the answers are shown.
        practiceView.isCanSelected=!isShowRightKey;
        if (isShowRightKey){
            practiceView.showAnswer();
            rightKey.setText("正确答案："+item.answer);
            rightKey.setVisibility(View.VISIBLE);
        }else {
            rightKey.setVisibility(View.GONE);
        }
        // The listener writes the boolean it receives into the item, which is the value
        // canShowRightKey later checks.
        practiceView.setUserSelectedListener(title -> setUserAnswer(item,title));
    }

    public static void setUserAnswer(CourseDetailExercisesBean.TopicListBean item,boolean userSelected){
        item.userAnswer=userSelected;
    }

    /**
     * Stops at the first topic whose userAnswer is false, shows a toast and returns false; an
     * empty list returns true.
     */
    public boolean canShowRightKey(){
        for (int i=0;i<topicList.size();i++){
            CourseDetailExercisesBean.TopicListBean topic = topicList.get(i);
            if (!topic.userAnswer){
                Toast.makeText(mContext,"您还有题目没有做完",Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    public boolean isShowRightKey;

    public boolean getIsShowRightKey(){
        return isShowRightKey;
    }

    /**
     * The check also runs for false, so hiding answers again needs every topic answered; on
     * failure the flag and rows stay unchanged.
     */
    public boolean showRightKey(boolean isShow){
        if (canShowRightKey()){
            isShowRightKey=isShow;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }
}
