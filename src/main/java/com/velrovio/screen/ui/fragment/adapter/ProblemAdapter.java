/*
 * Renders question rows whose answer opens or closes when tapped, and reports each opening to the
 * server. The tapped bean's isSelected flag holds whether the row is open. setOnClickItem animates
 * the answer view and the arrow, and swaps the toggle label. setRoomId should be called before
 * taps, because each opening posts that room id with the question to /mr/explain/add.
 */
package com.velrovio.screen.ui.fragment.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velrovio.screen.R;
import com.velrovio.screen.bean.ProblemListBean;
import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.utils.AnimationUtils;
import com.velrovio.screen.utils.GsonParseUtil;
import com.velrovio.screen.utils.ScreenApi;
import com.velrovio.screen.view.recyclerview.AICommonAdapter;
import com.velrovio.screen.view.recyclerview.listener.AIViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ProblemAdapter extends AICommonAdapter<ProblemListBean.ListBean> {

    /**
     * Zero until setRoomId is called. ProblemFragment sets it when it creates the adapter and
     * again on each reload.
     */
    private int roomId;

    public ProblemAdapter(List<ProblemListBean.ListBean> datas, int layoutId, Context context) {
        super(datas, layoutId, context);
    }

    /**
     * 点击不同样式
     *
     * @param ctrlView    箭头
     * @param answerText  答案view
     * @param showAnswer  展开
     * @param isLookModel 是否查看
     */
    private void setOnClickItem(View ctrlView, View answerText, AppCompatTextView showAnswer, boolean isLookModel) {
        // The value returned by expand or collapse is passed to the arrow animation, so both use
        // the same figure.
        int anInt;
        if (isLookModel) {
            anInt = AnimationUtils.expand(answerText);
            showAnswer.setText(mContext.getString(R.string.pack_up));
        } else {
            anInt = AnimationUtils.collapse(answerText);
            showAnswer.setText(mContext.getString(R.string.unfold));
        }
        AnimationUtils.rotateAnimation(ctrlView, anInt, isLookModel); //执行箭头动画
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    @Override
    public void converts(AIViewHolder holder, ProblemListBean.ListBean listBean, int position, int viewType) {
        holder.setText(R.id.problem1, listBean.title);
        // setText returns the text view, which is reused as the view to expand or collapse.
        AppCompatTextView answerText = holder.setText(R.id.answerText, listBean.context);
        AppCompatTextView showAnswer = holder.getView(R.id.showAnswer);
        RelativeLayout answerParentView = holder.getView(R.id.answerParentView);
        AppCompatImageView ctrlView = holder.getView(R.id.ctrlView);

        // The listener is set again on every bind and captures this position's bean and views, so
        // a recycled holder always acts on the bean it currently shows.
        answerParentView.setOnClickListener(v -> {
            // The flag is flipped before animating, so setOnClickItem gets the new state: true
            // expands, false collapses.
            listBean.isSelected = !listBean.isSelected;  //更改当前item下面的红箭头
            setOnClickItem(ctrlView, answerText, showAnswer, listBean.isSelected);

            // Only opening a row posts anything; closing sends no request. The body carries
            // sourceType 7, the bean's id and title, and the whole bean as JSON in sourceDescribe.
            // The null listener means the response is ignored.
            if (listBean.isSelected) {
                ArrayMap<String, Object> params = new ArrayMap<>(1);
                params.put("roomId", roomId);
                params.put("sourceName", listBean.title);
                params.put("sourceType", 7);
                params.put("sourceId", listBean.id);
                params.put("sourceDescribe", GsonParseUtil.getInstance().getJson(listBean));
                AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/explain/add"), params, null, String.class);
            }
            // The click is reported to the auto-track helper after it has been handled.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
