/*
 * Shows a monthly premium card with a month/year label and four category figures. The card is
 * filled from a cached result when it is built and refreshed from the network each time it
 * attaches to a window. initView inflates the binding and, if MemorySaveManager already holds an
 * order result, binds that result before adding the layout. onAttachedToWindow calls
 * requestOrderData, which wires the click handlers. Only when setTransformer has supplied a
 * lifecycle transformer does it also post the request, store the reply in the shared
 * MemorySaveManager cache and rebind.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.order;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewCenterOrderBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.order.CenterOrderResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CenterOrderView extends FrameLayout {
    /**
     * Stored by setTransformer, but it reaches the views only when requestOrderData next rewires
     * the click handlers.
     */
    private CenterOrderClickListener moreClickListener;
    private ViewCenterOrderBinding mViewBinding;
    /**
     * When null, requestOrderData skips the network call. When set, it is composed into the
     * request so the subscription follows the lifecycle it was made from.
     */
    private LifecycleTransformer<Object> lifecycleTransformer;//绑定生命周期
    /**
     * Set in initView before any binding, because initData converts dp sizes through it.
     */
    private Context mContext;

    public CenterOrderView(@NonNull Context context) {
        this(context, null);
    }

    public CenterOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Turns endTime into a month line above a year line and enlarges and bolds everything except
     * the trailing four year digits. The four premium strings are shown exactly as received.
     */
    private void initData(CenterOrderResult.DatasBean data) {

        // Parses endTime as "yyyy-MM-dd HH:mm:ss" and reformats it as two month digits, a newline
        // and four year digits, seven characters in all.
        String currentTime = DataUtil.simpleData("yyyy-MM-dd HH:mm:ss", "MM\nyyyy", data.endTime);

        SpannableString spannableStringOutTime = new SpannableString(currentTime);

        // 月份部分：绝对字号（像素）并加粗
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(ScreenUtils.dip2px(mContext, 25));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        // length - 4 ends the span just before the year. For a seven-character result, the 25 dp
        // size and bold cover indices 0 to 3, which are the month and its newline. A result
        // shorter than four characters gives a negative end, which setSpan rejects with an
        // exception.
        spannableStringOutTime.setSpan(ass, 0, currentTime.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringOutTime.setSpan(boldSpan, 0, currentTime.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.tvCurrentTime.setText(spannableStringOutTime);

        mViewBinding.tvFirst.setText(data.lifeInsuranceRecPrem);
        mViewBinding.tvSecond.setText(data.internetInsuranceTakeInPrem);
        mViewBinding.tvThird.setText(data.topCureTakeInPrem);
        mViewBinding.tvForth.setText(data.propertyInsuranceTakeInPrem);
    }

    private void initView(Context mContext) {
        this.mContext = mContext;
        // The layout is not attached to its parent here, so cached data can be bound into it
        // before addView.
        mViewBinding = ViewCenterOrderBinding.inflate(LayoutInflater.from(mContext), this, false);
        // Fills the card from the last stored response, if there is one, so it shows data while a
        // new request is still running.
        setCacheData();
        addView(mViewBinding.getRoot());
    }

    private void setCacheData() {
        if (MemorySaveManager.getInstance().orderResult != null) {
            initData(MemorySaveManager.getInstance().orderResult.datas);
        }
    }

    /**
     * Each handler uses the listener passed in here, so a later setTransformer takes effect only
     * after the next call. The more link reports an empty id and each row reports a fixed category
     * label. The tracking call runs whether or not a listener is set.
     */
    private void setClickListener(final CenterOrderClickListener moreClickListener) {
        mViewBinding.tvMore.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (moreClickListener != null) {
                    moreClickListener.onItemClick("");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mViewBinding.llFirst.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (moreClickListener != null) {
                    moreClickListener.onItemClick("寿险");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mViewBinding.llSecond.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (moreClickListener != null) {
                    moreClickListener.onItemClick("快保");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mViewBinding.llThird.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (moreClickListener != null) {
                    moreClickListener.onItemClick("高医");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mViewBinding.llForth.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (moreClickListener != null) {
                    moreClickListener.onItemClick("团财");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so each attach issues a new request when a transformer is present.
        requestOrderData();
    }

    public void requestOrderData() {
        // Wired before the transformer check, so clicks still work when no request is made.
        setClickListener(moreClickListener);

        if (lifecycleTransformer == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("businessMonthFlag", "1");


        // The call runs on the io scheduler and delivers on the main thread, where initData
        // updates views. The transformer is composed upstream, so the subscription ends with its
        // lifecycle.
        RetrofitAPIManager.getInstance().defaultBaseUrl(ApplicationConf.getInstance().getApplicationContext())
                .getCenterOrder(RequestBodyUtil.toAddDefaultRequest(getContext(), params))
                .compose(lifecycleTransformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The response is cast unchecked to CenterOrderResult. Storing it in the
                    // shared MemorySaveManager lets views built later start from it in
                    // setCacheData.
                    CenterOrderResult data = (CenterOrderResult) response;
                    MemorySaveManager.getInstance().orderResult = data;
                    initData(data.datas);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Failures are only logged, and the card keeps whatever cached or earlier
                        // data it already showed.
                        LogUtil.e("个人中心订单接口:", throwable.getMessage());
                    }
                });
    }


    /**
     * Sets this card's top margin and divider from the layout id. "1" and any unknown id give no
     * margin and no line, "2" gives a 5 dp margin and no line, and "3" gives no margin with the
     * line shown. Only the passed params object is changed, and a null id throws when switched on.
     */
    public void setMarginTop(String id, ViewGroup.MarginLayoutParams marginParam) {
        switch (id) {
            case "1":
                setTopLineVisible(GONE);
                marginParam.topMargin = 0;
                break;
            case "2":
                setTopLineVisible(GONE);
                marginParam.topMargin = ScreenUtils.dip2px(mContext, 5);
                break;
            case "3":
                marginParam.topMargin = 0;
                setTopLineVisible(VISIBLE);
                break;
            default:
                marginParam.topMargin = 0;
                setTopLineVisible(GONE);

        }
    }


    /**
     * attr must be non-null because its componentBg is read at once. A textColor of 0 keeps the
     * current colour, and an empty componentName keeps the current title. A false isBottomLine
     * leaves the paint flags as they are.
     */
    public void setTitle(@ColorInt int textColor, AttrBean attr, boolean isBold, boolean isItalic, boolean isBottomLine) {
        setBackgroundColor(ColorParseUtil.parseColor(attr.componentBg));

        if (isItalic && isBold) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isItalic) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isBold) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (isBottomLine) {
            // setFlags replaces the paint's whole flag set with underline plus anti-alias.
            mViewBinding.tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线
        }
        if (textColor != 0) {
            mViewBinding.tvTitle.setTextColor(textColor);
        }
        if (!TextUtils.isEmpty(attr.componentName)) {
            mViewBinding.tvTitle.setText(attr.componentName);
        }
    }

    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }

    /**
     * Call this before the view is attached, because onAttachedToWindow is where the listener is
     * wired and the request is made.
     */
    public void setTransformer(LifecycleTransformer<Object> transformer, CenterOrderClickListener moreClickListener) {
        this.lifecycleTransformer = transformer;
        this.moreClickListener = moreClickListener;
    }

    public interface CenterOrderClickListener {
        void onItemClick(String id);
    }
}
