/*
 * Runs a lottery wheel over a grid of prize items by moving a stroke highlight from item to item.
 * startLuckDraw chains three CountDownTimers. A fast timer steps every 100 ms for three laps;
 * after a 300 ms pause, a medium timer steps every 300 ms for one lap. After an 800 ms pause, a
 * slow timer steps every 800 ms until it lands on the prize with the given id and fires
 * endCallBack. All three share currentPosition and roundCount and mark items through isShowStroke.
 * releaseTimers must be called when the wheel goes away so pending steps stop.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LuckLotteryDetail;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.ValdeNix.InsuranceForAndroid.view.eduview.LuckDrawCallBack;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class XueBaLuckDrawDialogAdapter extends BaseQuickAdapter<LuckLotteryDetail.PrizeConfig, BaseViewHolder> {

    public int currentPosition = 0;//当前选中位置的系数key
    public int roundCount = 0;//轮转个数
    public CountDownTimer slowTimer;
    public CountDownTimer mediumTimer;
    public CountDownTimer fastTimer;
    public LuckDrawCallBack endCallBack;

    /**
     * The highlight visits positions 0 through cycleLength before wrapping, so the list needs at
     * least cycleLength + 1 items (9 for the 8 layout, 4 for the 3 layout); otherwise get throws
     * IndexOutOfBoundsException.
     */
    public int cycleLength = 8;

    public XueBaLuckDrawDialogAdapter(List<LuckLotteryDetail.PrizeConfig> prizeConfigList, String count) {
        super(R.layout.item_luck_draw, prizeConfigList);
        // Only the exact string "1" selects the 8 layout; null or any other value selects 3.
        if (TextUtils.equals("1",count)){
            cycleLength=8;
        }else{
            cycleLength=3;
        }
    }

    public void setEndCallBack(LuckDrawCallBack endCallBack) {
        this.endCallBack = endCallBack;
    }

    /**
     * 开始抽奖
     */
    public void startLuckDraw(String id) {
        // currentPosition is not reset here, so a later draw starts from where the previous one
        // stopped.
        roundCount = 0;
        getData().get(currentPosition).isShowStroke = true;
        // The payload 0 makes the adapter use the three-argument convert, which only swaps the
        // stroke background instead of rebinding image and text.
        notifyItemChanged(currentPosition, 0);
        //快速轮转
        fastTimer = new CountDownTimer(60 * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                getData().get(currentPosition).isShowStroke = false;
                notifyItemChanged(currentPosition, 0);
                currentPosition++;
                // Trace for cycleLength 8, starting at 0: the ninth tick brings the position to 9,
                // which wraps to 0 and sets roundCount to 1. After 27 ticks, about 2.7 seconds,
                // roundCount reaches 3 and the fast phase ends.
                if (currentPosition > cycleLength) {
                    roundCount += 1;
                    currentPosition = 0;
                }
                getData().get(currentPosition).isShowStroke = true;
                notifyItemChanged(currentPosition, 0);
                if (roundCount > 2) {
                    // Reset before the handover so the medium timer counts its own laps from zero.
                    roundCount = 0;
                    fastTimer.cancel();
                    // observeOn delivers the delayed callback on the main thread, where starting
                    // the next timer and notifying the adapter must run.
                    Observable.timer(300, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                startNextTimer(aLong);
                            });
                }
            }

            public final void startNextTimer(Long aLong) throws Exception {
                // the timers may have been released while waiting
                if (mediumTimer != null) {
                    mediumTimer.start();
                }
            }

            // Runs only if the 60-second limit passes before the lap count stops the timer; it
            // then moves straight to medium speed.
            @Override
            public void onFinish() {
                fastTimer.cancel();
                mediumTimer.start();
            }
        };

        //中速轮转
        mediumTimer = new CountDownTimer(60 * 1000, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                getData().get(currentPosition).isShowStroke = false;
                notifyItemChanged(currentPosition, 0);
                currentPosition++;
                if (XueBaLuckDrawDialogAdapter.this.currentPosition > cycleLength) {
                    roundCount += 1;
                    XueBaLuckDrawDialogAdapter.this.currentPosition = 0;

                }
                getData().get(currentPosition).isShowStroke = true;
                notifyItemChanged(currentPosition, 0);

                // Stops at the first wrap, so the medium phase is one partial lap: from position p
                // it takes cycleLength + 1 - p ticks.
                if (roundCount > 0) {
                    roundCount = 0;
                    mediumTimer.cancel();
                    Observable.timer(800, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                startNextTimer(aLong);
                            });
                }
            }

            public final void startNextTimer(Long aLong) throws Exception {
                // the timers may have been released while waiting
                if (slowTimer != null) {
                    slowTimer.start();
                }
            }

            @Override
            public void onFinish() {
                mediumTimer.cancel();
                slowTimer.start();
            }
        };

        //慢速轮转
        slowTimer = new CountDownTimer(60 * 1000, 800) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The match is tested before moving, so the highlight stays on the winning item.
                // If no item's id equals id, the wheel keeps circling until the 60-second limit
                // and endCallBack is never called.
                if (TextUtils.equals(id, getData().get(currentPosition).id)) {
                    slowTimer.cancel();
                    if (endCallBack != null)
                        endCallBack.luckStartEndBack();
                } else {
                    getData().get(currentPosition).isShowStroke = false;
                    notifyItemChanged(currentPosition, 0);
                    currentPosition++;
                    if (currentPosition > cycleLength) {
                        roundCount += 1;
                        currentPosition = 0;
                    }
                    getData().get(currentPosition).isShowStroke = true;
                    notifyItemChanged(currentPosition, 0);
                }
            }

            @Override
            public void onFinish() {
                slowTimer.cancel();
            }
        };
        fastTimer.start();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LuckLotteryDetail.PrizeConfig item) {
        View rlItemRoot = holder.getView(R.id.rlItemRoot);
        ImageView ivLuckPic = holder.getView(R.id.ivLuckPic);
        TextView tvLuckName = holder.getView(R.id.tvLuckName);
        RelativeLayout rlPrizeBg = holder.getView(R.id.rlPrizeBg);


        // In the 3 layout, each prize background is at least 130 dp high.
        if (cycleLength == 3) {
            //设置奖品布局高度
            int height = ScreenUtils.dip2px(getContext(), 130);
            rlPrizeBg.setMinimumHeight(height);
        }

        if(cycleLength == 8){
            // In the 8 layout, even positions are tinted and odd ones white, giving alternating
            // colours.
            if (holder.getAdapterPosition() % 2 == 0) {
                rlItemRoot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_fbf7f4));
            } else {
                rlItemRoot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }else {
            // In the 3 layout, only positions 0 and 3 are tinted.
            if (holder.getAdapterPosition() == 0||holder.getAdapterPosition() == 3) {
                rlItemRoot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_fbf7f4));
            } else {
                rlItemRoot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }

        ImageViewUtils.getInstance().loadImage(item.prizePicUrl, ivLuckPic, R.drawable.zhanwei);
        tvLuckName.setText(item.prizeName);
        // Full binds also apply the stroke, so a row that is rebound or scrolled back into view
        // shows the current highlight.
        if (item.isShowStroke) {
            rlPrizeBg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.stroke_red_ff5454));
        } else {
            rlPrizeBg.setBackground(null);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LuckLotteryDetail.PrizeConfig item, @NonNull List<?> payloads) {
        RelativeLayout rlPrizeBg = holder.getView(R.id.rlPrizeBg);


        if (item.isShowStroke) {
            rlPrizeBg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.stroke_red_ff5454));
        } else {
            rlPrizeBg.setBackground(null);
        }
    }

    /**
     * 释放定时器
     */
    public void releaseTimers() {
        // Each timer is cancelled and then set to null. The null checks in the pending 300 ms and
        // 800 ms callbacks look for that null, so a pause already under way cannot start the next
        // speed after release.
        if (fastTimer != null) {
            fastTimer.cancel();
            fastTimer = null;
        }

        if (mediumTimer != null) {
            mediumTimer.cancel();
            mediumTimer = null;
        }

        if (slowTimer != null) {
            slowTimer.cancel();
            slowTimer = null;
        }
    }

}
