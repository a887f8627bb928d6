/*
 * Shows one recording step as a title plus scrollable HTML content with a next-step button, and
 * scrolls that content as recording progress is reported. setData parses the HTML off the main
 * thread and writes the results back on the main thread. setProgress and setScrollPercent turn
 * progress values into a vertical scroll offset for tvContent, and a finger on the text suspends
 * this through stopAutoScroll. The same instance can be moved between containers with freshParent.
 * setRvEndList swaps the text for a list of recorded steps, and reRecord swaps it back.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.record;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.StepAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class RemoteRecordContent extends FrameLayout {
    private ImageView ivHorn;
    private TextView tvContent;
    private TextView tvTitle;
    private TextView tvNextStep;
    private RecyclerView rvEndList;
    private Context mContext;
    private View llTitle;
    private TextView tvRecognizerHint;
    /**
     * The step position whose extra offset has already been added to scrolledHeight; a different
     * currentPosition passed to setProgress adds one more offset.
     */
    private int scrolledPosition = 0;
    /**
     * A pixel offset summed over step changes and added to every setProgress result; clearData,
     * reRecord, resetProgress and setData reset it and scrolledPosition.
     */
    private int scrolledHeight;
    private Disposable titleDisposable;
    private Disposable contentDisposable;
    /**
     * True while a finger is on tvContent; setProgress returns at once while it is set, but
     * setScrollPercent ignores it.
     */
    private boolean stopAutoScroll;
    private View.OnClickListener nextClickListener;
    /**
     * The container this view currently sits in as tracked by freshParent; it is not updated if
     * other code removes the view.
     */
    private FrameLayout parentLayout;

    public RemoteRecordContent(Context context) {
        this(context, null);
    }

    public RemoteRecordContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemoteRecordContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_remote_record_content, this, true);
        llTitle = view.findViewById(R.id.llTitle);
        ivHorn = view.findViewById(R.id.ivHorn);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);
        rvEndList = view.findViewById(R.id.rvEndList);
        tvNextStep = view.findViewById(R.id.tvNextStep);
        tvRecognizerHint = view.findViewById(R.id.tvRecognizerHint);
        // Also starts the horn as the still image until startRecordHorn is called.
        stopRecordHorn();
        // Lets tvContent scroll by finger as well as through scrollTo.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        //手指按下时暂停自动滚动，抬起或取消后恢复
        tvContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setCanAutoScroll(event.getAction());
                // Returning false leaves the event to the movement method, so manual scrolling
                // keeps working.
                return false;
            }
        });
    }

    /**
     * Any action other than ACTION_DOWN, ACTION_UP and ACTION_CANCEL, such as a move, leaves the
     * flag unchanged.
     */
    private void setCanAutoScroll(int action) {
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoScroll = true;
        } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            stopAutoScroll = false;
        }
    }

    public void clearData() {
        tvTitle.setText("");
        // Scrolls back before clearing so the next text starts at the top; the step offsets in
        // scrolledHeight are reset as well.
        tvContent.scrollTo(0, 0);
        scrolledHeight = 0;
        scrolledPosition = 0;
        tvContent.setText("");
        tvNextStep.setText("下一步");
    }

    public void freshParent(FrameLayout newParent) {
        // The first call only adds the view. Later calls move it when the parent differs and do
        // nothing for the same parent. The first call needs a view with no parent yet, since
        // addView throws IllegalStateException for a child that already has one.
        if (this.parentLayout == null) {
            newParent.addView(this);
            this.parentLayout = newParent;
        } else if (this.parentLayout != newParent) {
            this.parentLayout.removeView(this);
            newParent.addView(this);
            this.parentLayout = newParent;
        }
    }

    public void reRecord() {
        rvEndList.setVisibility(GONE);
        tvContent.setVisibility(VISIBLE);
        scrolledHeight = 0;
        scrolledPosition = 0;
    }

    public void resetProgress() {
        tvContent.scrollTo(0, 0);
        scrolledHeight = 0;
        scrolledPosition = 0;
    }

    public void setClickNextStepListener(View.OnClickListener listener) {
        this.nextClickListener = listener;
    }

    public void setData(String title, String content, String nextStep) {
        if (titleDisposable != null) {
            titleDisposable.dispose();
        }
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("");
        } else {
            // Parsing is asynchronous, so the old title stays visible until it finishes, while an
            // empty title clears at once. Parse errors are dropped and leave the old text in
            // place.
            titleDisposable = Observable.just(title)
                    .map(strTitle -> Html.fromHtml(strTitle))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sequence -> {
                        tvTitle.setText(sequence);
                        tvTitle.scrollTo(0, 0);
                    }, throwable -> {
                    });

        }
        if (contentDisposable != null) {
            contentDisposable.dispose();
        }
        scrolledHeight = 0;
        scrolledPosition = 0;
        if (!TextUtils.isEmpty(content)) {
            contentDisposable = Observable.just(content)
                    .map(strTitle -> Html.fromHtml(strTitle))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sequence -> {
                        tvContent.setText(sequence);
                        tvContent.scrollTo(0, 0);
                    }, throwable -> {
                    });
        } else {
            tvContent.setText("");
        }
        if (!TextUtils.isEmpty(nextStep)) {
            tvNextStep.setText(nextStep);
        } else {
            tvNextStep.setText("下一步");
        }
        // The listener field is read at this point, so setClickNextStepListener must be called
        // before setData for a new listener to reach the button.
        tvNextStep.setOnClickListener(nextClickListener);
    }

    public void setMarginLarge() {
        setMarginTitle(ScreenUtils.dip2px(mContext, 60), ScreenUtils.dip2px(mContext, 70));
    }

    public void setMarginSmall() {
        setMarginTitle(ScreenUtils.dip2px(mContext, 15), ScreenUtils.dip2px(mContext, 15));
    }

    /**
     * The casts require these three views to sit in a RelativeLayout. The margins are changed in
     * place without requestLayout, so they show on the next layout pass.
     */
    public void setMarginTitle(int leftAndRight, int top) {
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) tvRecognizerHint.getLayoutParams();
        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
        lp1.setMargins(leftAndRight, top, leftAndRight, ScreenUtils.dip2px(mContext, 15));
        lp2.setMargins(leftAndRight, ScreenUtils.dip2px(mContext, 2), leftAndRight, 0);
        lp3.setMargins(leftAndRight, ScreenUtils.dip2px(mContext, 5), leftAndRight, ScreenUtils.dip2px(mContext, 15));
    }

    public void setProgress(int progress, float oldRecordProportion,
                            float newScrolledProportion, int currentPosition) {
        if (stopAutoScroll) {
            return;
        }
        // getLayout() returns null until tvContent has been laid out, so this must not run before
        // then.
        int totalHeight = tvContent.getLayout().getHeight();
        if (scrolledPosition != currentPosition) {
            scrolledPosition = currentPosition;
            // Example: a layout height of 1000 px and a view height of 400 px give 600 px of
            // scroll range. With newScrolledProportion 0.25, a new position adds 150 to
            // scrolledHeight.
            int currentStepTotalHeight = (int) ((totalHeight - tvContent.getHeight()) * newScrolledProportion);
            scrolledHeight += currentStepTotalHeight;
        }
        // The division by 100 reads progress as a percentage. Continuing the example, progress 50
        // and oldRecordProportion 0.4 give 600*50*0.4/100 = 120, and adding scrolledHeight 150
        // gives 270.
        int currentScrolled = (int) ((totalHeight - tvContent.getHeight()) * progress * oldRecordProportion / 100);
        currentScrolled += scrolledHeight;
        // Clamps the offset to the scroll range so the text never moves past its last line; for
        // example, 700 becomes 600.
        if (tvContent.getHeight() + currentScrolled > totalHeight) {
            currentScrolled = totalHeight - tvContent.getHeight();
        }
        // Zero or negative offsets, as when the text fits inside the view, leave the current
        // scroll untouched.
        if (currentScrolled > 0) {
            tvContent.scrollTo(0, currentScrolled);
        }
    }

    public void setRecognizerHint(CharSequence word) {
        if (TextUtils.isEmpty(word)) {
            tvRecognizerHint.setText("");
            tvRecognizerHint.setVisibility(GONE);
        } else {
            tvRecognizerHint.setText(word);
            tvRecognizerHint.setVisibility(VISIBLE);
        }
    }

    public void setRvEndList(List<RecordStepSQLBean> list, StepAdapter.ReRecordListener listener) {
        // Hides the content text until reRecord reverses this; a new layout manager and
        // StepAdapter are created on every call.
        rvEndList.setVisibility(VISIBLE);
        tvContent.setVisibility(GONE);
        rvEndList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        StepAdapter adapter = new StepAdapter(list).setReRecordListener(listener);
        rvEndList.setAdapter(adapter);
    }

    public void setScrollPercent(int newProgress) {
        int totalHeight = tvContent.getLayout().getHeight();
        // Unlike setProgress, this ignores scrolledHeight. Example: with a 600 px range,
        // newProgress 50 gives 600*50/95 = 315 by integer division, and any newProgress of 95 or
        // more is clamped to 600 below.
        int currentScrolled = (totalHeight - tvContent.getHeight()) * newProgress / 95;
        if (tvContent.getHeight() + currentScrolled > totalHeight) {
            currentScrolled = totalHeight - tvContent.getHeight();
        }
        if (currentScrolled > 0) {
            tvContent.scrollTo(0, currentScrolled);
        }
    }

    public void setTvNextStepAlpha(int i) {
        tvNextStep.setAlpha(i);
    }

    public void setTvNextStepEnable(boolean selected) {
        tvNextStep.setSelected(!selected);
    }

    public void setTvNextStepVisible(int visibility) {
        tvNextStep.setVisibility(visibility);
    }

    public void startRecordHorn() {
        ImageViewUtils.getInstance().loadImageGif(R.drawable.record_horn, ivHorn);
    }

    public void stopRecordHorn() {
        ivHorn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.record_horn_fix));
    }


}
