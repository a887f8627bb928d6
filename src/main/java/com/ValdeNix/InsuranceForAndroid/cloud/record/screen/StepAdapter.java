/*
 * Draws one row per recording step with three check badges and a pass/fail step icon, then sets
 * the step's HTML title off the main thread and wires a re-record button. Each flag is a string.
 * An empty flag hides its badge, "1" shows a green pass badge, and "0" shows a red fail badge and
 * marks the step as failed. A re-record tap is passed to an optional ReRecordListener along with
 * the step's configId.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class StepAdapter extends BaseQuickAdapter<RecordStepSQLBean, BaseViewHolder> {
    /**
     * This listener is optional; when it is null, re-record taps are only tracked and not
     * forwarded.
     */
    public ReRecordListener reRecordListener;

    /**
     * Receives the configId of the step whose re-record button was tapped.
     */
    public interface ReRecordListener {
        void reRecordClick(String configId);
    }

    public StepAdapter(@Nullable List<RecordStepSQLBean> data) {
        super(R.layout.item_camera_step, data);
    }

    /**
     * Returns the adapter so the setter can be chained right after construction.
     */
    public StepAdapter setReRecordListener(ReRecordListener reRecordListener) {
        this.reRecordListener = reRecordListener;
        return this;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final RecordStepSQLBean item) {
        TextView tvAllInScreen = helper.getView(R.id.tvAllInScreen);
        TextView tvSpeechFlag = helper.getView(R.id.tvSpeechFlag);
        TextView tvOcrFlag = helper.getView(R.id.tvOcrFlag);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // Starts as passed and is cleared only by an explicit "0". A step whose flags are all
        // empty, or hold values other than "0" or "1", still gets the pass icon.
        boolean isPass = true;
        // The same three-way check repeats for the speech and image flags.
        if (TextUtils.isEmpty(item.inPicFlag)) {
            tvAllInScreen.setVisibility(View.GONE);
        } else if (TextUtils.equals("1", item.inPicFlag)) {
            tvAllInScreen.setVisibility(View.VISIBLE);
            tvAllInScreen.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_radius4_green0cd688));
            tvAllInScreen.setText("同框");
            tvAllInScreen.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dffff3));
        } else if (TextUtils.equals("0", item.inPicFlag)) {
            tvAllInScreen.setVisibility(View.VISIBLE);
            tvAllInScreen.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_scroke_radius4_redff3333));
            tvAllInScreen.setTextColor(ContextCompat.getColor(getContext(), R.color.red_ffc2c2));
            tvAllInScreen.setText("未同框");
            isPass = false;
        }
        if (TextUtils.isEmpty(item.speechFlag)) {
            tvSpeechFlag.setVisibility(View.GONE);
        } else if (TextUtils.equals("1", item.speechFlag)) {
            tvSpeechFlag.setVisibility(View.VISIBLE);
            tvSpeechFlag.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_radius4_green0cd688));
            tvSpeechFlag.setText("语音识别通过");
            tvSpeechFlag.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dffff3));
        } else if (TextUtils.equals("0", item.speechFlag)) {
            tvSpeechFlag.setVisibility(View.VISIBLE);
            tvSpeechFlag.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_scroke_radius4_redff3333));
            tvSpeechFlag.setText("语音识别不通过");
            tvSpeechFlag.setTextColor(ContextCompat.getColor(getContext(), R.color.red_ffc2c2));
            isPass = false;
        }
        if (TextUtils.isEmpty(item.ocrFlag)) {
            tvOcrFlag.setVisibility(View.GONE);
        } else if (TextUtils.equals("1", item.ocrFlag)) {
            tvOcrFlag.setVisibility(View.VISIBLE);
            tvOcrFlag.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_radius4_green0cd688));
            tvOcrFlag.setText("影像识别通过");
            tvOcrFlag.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dffff3));
        } else if (TextUtils.equals("0", item.ocrFlag)) {
            tvOcrFlag.setVisibility(View.VISIBLE);
            tvOcrFlag.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_scroke_radius4_redff3333));
            tvOcrFlag.setText("影像识别不通过");
            tvOcrFlag.setTextColor(ContextCompat.getColor(getContext(), R.color.red_ffc2c2));
            isPass = false;
        }
        // The step icon reflects all three checks together
        if (isPass) {
            ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.record_step_pass));
        } else {
            ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.record_step_unpass));
        }
        // The last row hides its lower connector and the first row its upper one;
        // View.INVISIBLE keeps the space. In a one-item list, index 0 equals size minus 1,
        // so only the bottom line is hidden and the top one stays.
        helper.getView(R.id.lineTop).setVisibility(View.VISIBLE);
        helper.getView(R.id.lineBottom).setVisibility(View.VISIBLE);
        if (getData().indexOf(item) == getData().size() - 1) {
            helper.getView(R.id.lineBottom).setVisibility(View.INVISIBLE);
        } else if (getData().indexOf(item) == 0) {
            helper.getView(R.id.lineTop).setVisibility(View.INVISIBLE);
        }
        // Html.fromHtml runs on an io thread and the result is set on the main thread. A parse
        // error goes to onTitleError, which ignores it, so tvStepName is not updated for that
        // bind.
        View tvStepName = helper.getView(R.id.tvStepName);
        Object previousTitle = tvStepName.getTag();
        if (previousTitle instanceof Disposable) {
            ((Disposable) previousTitle).dispose();
        }
        tvStepName.setTag(Observable.just(item.title).map(title -> toSpanned(title)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spanned -> setStepName(helper, spanned), throwable -> onTitleError(throwable)));
        // Each bind replaces the click listener, so it always captures the item currently bound to
        // this row.
        helper.getView(R.id.tvRerecord).setOnClickListener(view -> onReRecordClick(item, view));
    }

    /**
     * Turns the title's HTML markup into styled text for the step name.
     */
    public static Spanned toSpanned(String title) throws Throwable {
        return Html.fromHtml(title);
    }

    public static void setStepName(BaseViewHolder helper, Spanned spanned) throws Throwable {
        helper.setText(R.id.tvStepName, spanned);
    }

    public static void onTitleError(Throwable throwable) throws Throwable {
    }

    @SensorsDataInstrumented
    public final void onReRecordClick(RecordStepSQLBean item, View view) {
        // The listener is read into a local before the null check. The click is tracked for
        // analytics whether or not a listener is set.
        ReRecordListener reRecordListener = this.reRecordListener;
        if (reRecordListener != null) {
            reRecordListener.reRecordClick(item.configId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
