/*
 * Runs a prize-wheel animation over a grid of prize cells. A red stroke steps from cell to cell
 * under three chained CountDownTimers (fast, then medium, then slow) and stops on the cell whose
 * id equals the drawn id. All three timers share currentPosition and roundCount. Each tick clears
 * the stroke on the current cell, advances, wraps past maxRounds into a new round, and sets the
 * stroke on the next cell. Each change is posted with a payload, so only the stroke is rebound.
 * The end callback reports a match or an error stop, and releaseTimers cancels whatever is still
 * running.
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
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LuckDrawResult;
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

/**
 * 抽签转盘
 */

public class LuckDrawDialogAdapter extends BaseQuickAdapter<LuckDrawResult.BodyBean, BaseViewHolder> {

    /**
     * Index of the stroked cell, kept across phases so each timer continues where the previous one
     * stopped; it runs from 0 to maxRounds inclusive.
     */
    public int currentPosition;//当前位置
    /**
     * Number of wraps back to 0 in the current phase; each phase resets it to 0 before handing
     * over.
     */
    public int roundCount;//轮询次数
    /**
     * Highest index before wrapping, so one round covers maxRounds + 1 cells, for example 9 cells
     * when this is 8.
     */
    public int maxRounds;//一圈多少个格子
    public CountDownTimer fastTimer;//快速
    public CountDownTimer mediumTimer;//中速
    public CountDownTimer slowTimer;//慢速
    public LuckDrawCallBack endCallBack;

    /**
     * "1" selects the 8 setting and any other value selects 3; convert also picks the cell height
     * and background pattern from this value.
     */
    public LuckDrawDialogAdapter(List<LuckDrawResult.BodyBean> data, String JinpinOrPeice) {
        super(R.layout.item_luck_draw, data);
        if (TextUtils.equals("1", JinpinOrPeice)) {
            maxRounds = 8;
        } else {
            maxRounds = 3;
        }
    }

    /**
     * 释放定时器
     */
    public void releaseTimers() {
        // Each timer is cancelled and nulled, so calling this again, or before any draw, does
        // nothing.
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

    /**
     * 设置抽奖结束回调
     *
     * @param endCallBack
     */
    public void setEndCallBack(LuckDrawCallBack endCallBack) {
        this.endCallBack = endCallBack;
    }

    /**
     * 开始抽签
     *
     * @param luckId
     */
    public void startLuckDraw(final String luckId) {
        // Stroke the starting cell first so the first tick has one to clear; payload 0 routes the
        // rebind to the three-argument convert.
        getData().get(currentPosition).isShowStroke = true;
        notifyItemChanged(currentPosition, 0);
        // Fast phase steps every 100 ms. From cell 0 with maxRounds 8, wraps happen after 9, 18
        // and 27 ticks, and the third wrap (roundCount 3) ends it after about 2.7 s.
        fastTimer = new CountDownTimer(60000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                getData().get(currentPosition).isShowStroke = false;
                notifyItemChanged(currentPosition, 0);
                currentPosition++;
                if (currentPosition > maxRounds) {
                    roundCount++;
                    currentPosition = 0;
                }
                getData().get(currentPosition).isShowStroke = true;
                notifyItemChanged(currentPosition, 0);
                if (roundCount > 2) {
                    roundCount = 0;
                    fastTimer.cancel();
                    // After a 300 ms pause the medium timer is started back on the main thread;
                    // the fast phase always ends right after a wrap, so medium starts from cell 0.
                    Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        if (mediumTimer != null) {
                            mediumTimer.start();
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                fastTimer.cancel();
                mediumTimer.start();
            }
        };
        // Medium phase steps every 200 ms and stops at its first wrap. With 9 cells that is 9
        // ticks, about 1.8 s, followed by an 800 ms pause before the slow phase.
        mediumTimer = new CountDownTimer(60000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                getData().get(currentPosition).isShowStroke = false;
                notifyItemChanged(currentPosition, 0);
                currentPosition++;
                if (currentPosition > maxRounds) {
                    roundCount++;
                    currentPosition = 0;
                }
                getData().get(currentPosition).isShowStroke = true;
                notifyItemChanged(currentPosition, 0);
                if (roundCount > 0) {
                    roundCount = 0;
                    mediumTimer.cancel();
                    Observable.timer(800, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        if (slowTimer != null) {
                            slowTimer.start();
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                mediumTimer.cancel();
                slowTimer.start();
            }
        };
        // Slow phase steps every 500 ms and checks the current cell before moving, so the stroke
        // stays on the cell that ended the draw.
        slowTimer = new CountDownTimer(60000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A matching id cancels the timer and reports success; the stroke is already on
                // the winning cell.
                if (TextUtils.equals(luckId, getData().get(currentPosition).id)) {
                    slowTimer.cancel();
                    if (endCallBack != null) {
                        endCallBack.luckStartEndBack();
                    }
                    return;
                } else {
                    // roundCount is above 0 only after a full slow pass without a match. From then
                    // on, the first cell whose prizeTypeCode is "0" stops the wheel and reports an
                    // error instead of running until the 60 s limit.
                    if (roundCount > 0 && TextUtils.equals(getData().get(currentPosition).prizeTypeCode, "0")) {
                        slowTimer.cancel();
                        if (endCallBack != null) {
                            endCallBack.luckStartEndError();
                        }
                        return;
                    }
                }
                getData().get(currentPosition).isShowStroke = false;
                notifyItemChanged(currentPosition, 0);
                currentPosition++;
                if (currentPosition > maxRounds) {
                    roundCount++;
                    currentPosition = 0;
                }
                getData().get(currentPosition).isShowStroke = true;
                notifyItemChanged(currentPosition, 0);
            }

            @Override
            public void onFinish() {
                slowTimer.cancel();
            }
        };
        fastTimer.start();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LuckDrawResult.BodyBean item) {
        View rlItemRoot = helper.getView(R.id.rlItemRoot);
        ImageView ivLuckPic = (ImageView) helper.getView(R.id.ivLuckPic);
        TextView tvLuckName = (TextView) helper.getView(R.id.tvLuckName);
        RelativeLayout rlPrizeBg = (RelativeLayout) helper.getView(R.id.rlPrizeBg);
        if (maxRounds == 3) {
            rlPrizeBg.setMinimumHeight(ScreenUtils.dip2px(getContext(), 130));
        }
        if (maxRounds == 8) {
            if (helper.getAdapterPosition() % 2 == 0) {
                rlItemRoot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_fbf7f4));
            } else {
                rlItemRoot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        } else {
            if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 3) {
                rlItemRoot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_fbf7f4));
            } else {
                rlItemRoot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
        ImageViewUtils.getInstance().loadImage(item.prizePicUrl, ivLuckPic, R.drawable.zhanwei);
        tvLuckName.setText(item.prizeName);
        if (item.isShowStroke) {
            rlPrizeBg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.stroke_red_ff5454));
        } else {
            rlPrizeBg.setBackground(null);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LuckDrawResult.BodyBean item, @NonNull List<?> payloads) {
        RelativeLayout rlPrizeBg = (RelativeLayout) helper.getView(R.id.rlPrizeBg);
        if (item.isShowStroke) {
            rlPrizeBg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.stroke_red_ff5454));
        } else {
            rlPrizeBg.setBackground(null);
        }
    }

}
