/*
 * Renders one team's monthly business card from a TeamBusiness supplied by the caller; this view
 * makes no request of its own. The card holds a month/year label, four category titles with
 * premiums, optional secondary value rows, a highlighted recruitment hint and a data-source line.
 * The caller first stores a listener with setTransformer and then calls setTitle. setTitle wires
 * the click handlers with that listener and the same data, styles the title and hands the data to
 * initData. An isNew value of "1" shows the secondary rows, keeps the existing premium colours and
 * ignores row clicks.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewCenterTeamBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.CenterTeamManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CenterTeamView extends FrameLayout {
    /**
     * Read only when setTitle runs, so setTransformer must be called first for clicks to reach a
     * listener.
     */
    private CenterTeamClickListener moreClickListener;
    private ViewCenterTeamBinding mViewBinding;
    private Context mContext;

    public CenterTeamView(@NonNull Context context) {
        this(context, null);
    }

    public CenterTeamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterTeamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the hint text. A base colour and size cover the whole string, and a highlight colour
     * covers [newAddStart, newAddEnd) and [validTgStart, validTgEnd). A range with either end at 0
     * is skipped. This works because both
     * placeholders in initData always sit past index 0. The highlight spans are added after the
     * base colour span so they are drawn over it.
     */
    private SpannableString getTxt(String txt, int newAddStart, int newAddEnd, int validTgStart, int validTgEnd) {
        SpannableString spannableString = new SpannableString(txt);
        ForegroundColorSpan baseColorSpan = new ForegroundColorSpan(Color.parseColor("#656565"));
        spannableString.setSpan(baseColorSpan, 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (newAddStart != 0 && newAddEnd != 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FE0000"));
            spannableString.setSpan(foregroundColorSpan, newAddStart, newAddEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (validTgStart != 0 && validTgEnd != 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FE0000"));
            spannableString.setSpan(foregroundColorSpan, validTgStart, validTgEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The true flag makes 12 a dip value rather than pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(sizeSpan, 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void initView(Context mContext) {
        this.mContext = mContext;
        mViewBinding = ViewCenterTeamBinding.inflate(LayoutInflater.from(mContext), this, false);
        addView(mViewBinding.getRoot());
    }

    /**
     * The handlers capture the listener and data passed to this call. The more link always reports
     * to the listener, while row clicks are ignored when data is null or isNew is "1".
     */
    private void setClickListener(final CenterTeamClickListener moreClickListener, CenterTeamManager.TeamBusiness data) {
        mViewBinding.tvMore.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (moreClickListener != null) {
                    moreClickListener.onItemClick("查看详情", data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mViewBinding.llFirst.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (moreClickListener != null && data != null && !TextUtils.equals("1", data.isNew)) {
                    moreClickListener.onItemClick("寿险", data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mViewBinding.llSecond.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (moreClickListener != null && data != null && !TextUtils.equals("1", data.isNew)) {
                    moreClickListener.onItemClick("快保", data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mViewBinding.llThird.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (moreClickListener != null && data != null && !TextUtils.equals("1", data.isNew)) {
                    moreClickListener.onItemClick("高医", data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mViewBinding.llForth.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (moreClickListener != null && data != null && !TextUtils.equals("1", data.isNew)) {
                    moreClickListener.onItemClick("团财", data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Null data leaves every view as it was.
     */
    public void initData(CenterTeamManager.TeamBusiness data) {
        if (data == null) {
            return;
        }
        try {
            // businessMonth arrives as "yyyy-MM" and becomes two month digits, a newline and four
            // year digits.
            String currentTime = DataUtil.simpleData("yyyy-MM", "MM\nyyyy", data.businessMonth);

            SpannableString spannableStringOutTime = new SpannableString(currentTime);

            // 月份部分：绝对字号（像素）并加粗
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(ScreenUtils.dip2px(mContext, 25));
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

            // length - 4 stops just before the year. In a seven-character result, indices 0 to 3
            // hold the month and newline and get the 25 dp size and bold.
            spannableStringOutTime.setSpan(ass, 0, currentTime.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringOutTime.setSpan(boldSpan, 0, currentTime.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewBinding.tvCurrentTime.setText(spannableStringOutTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The secondary title/value pairs are visible only when isNew is "1", but their text is
        // set below in both cases.
        mViewBinding.vFirst.setVisibility(TextUtils.equals(data.isNew, "1") ? VISIBLE : GONE);
        mViewBinding.vTvFirst.setVisibility(TextUtils.equals(data.isNew, "1") ? VISIBLE : GONE);
        mViewBinding.vSecond.setVisibility(TextUtils.equals(data.isNew, "1") ? VISIBLE : GONE);
        mViewBinding.vTvSecond.setVisibility(TextUtils.equals(data.isNew, "1") ? VISIBLE : GONE);
        mViewBinding.vThird.setVisibility(TextUtils.equals(data.isNew, "1") ? VISIBLE : GONE);
        mViewBinding.vTvThird.setVisibility(TextUtils.equals(data.isNew, "1") ? VISIBLE : GONE);
        mViewBinding.vForth.setVisibility(TextUtils.equals(data.isNew, "1") ? VISIBLE : GONE);
        mViewBinding.vTvForth.setVisibility(TextUtils.equals(data.isNew, "1") ? VISIBLE : GONE);

        mViewBinding.vFirst.setText(data.sxVValueTitle);
        mViewBinding.vTvFirst.setText(data.sxVValue);
        mViewBinding.vSecond.setText(data.kbVValueTitle);
        mViewBinding.vTvSecond.setText(data.kbVValue);
        mViewBinding.vThird.setText(data.gyVValueTitle);
        mViewBinding.vTvThird.setText(data.gyVValue);
        mViewBinding.vForth.setText(data.tcVValueTitle);
        mViewBinding.vTvForth.setText(data.tcVValue);

        // Gradient colours are applied only outside isNew mode. An isNew card keeps whatever
        // colours its premium views already had, including colours from an earlier binding of this
        // view.
        if (!TextUtils.equals(data.isNew, "1")) {
            mViewBinding.tvFirst.setmStartAndEndColor(getContext().getColor(R.color.red_feae00), getContext().getColor(R.color.red_fe));
            mViewBinding.tvSecond.setmStartAndEndColor(getContext().getColor(R.color.red_feae00), getContext().getColor(R.color.red_fe));
            mViewBinding.tvThird.setmStartAndEndColor(getContext().getColor(R.color.red_feae00), getContext().getColor(R.color.red_fe));
            mViewBinding.tvForth.setmStartAndEndColor(getContext().getColor(R.color.red_feae00), getContext().getColor(R.color.red_fe));
        }
        mViewBinding.first.setText(data.sxTitle);
        mViewBinding.tvFirst.setText(data.sxPrem);

        mViewBinding.second.setText(data.kbTitle);
        mViewBinding.tvSecond.setText(data.kbPrem);
        mViewBinding.third.setText(data.gyTitle);
        mViewBinding.tvThird.setText(data.gyPrem);
        mViewBinding.forth.setText(data.tcTitle);
        mViewBinding.tvForth.setText(data.tcPrem);

        // The more link is hidden only when isNew is "1" and transferUrl is empty; in every other
        // case it is shown.
        mViewBinding.tvMore.setVisibility(TextUtils.equals("1", data.isNew) && TextUtils.isEmpty(data.transferUrl) ? GONE : VISIBLE);

        // Builds one or two phrases containing placeholders, then swaps in the counts and records
        // where each count lands so it can be highlighted.
        if (StringUtil.isNotEmpty(data.newAddCount) || StringUtil.isNotEmpty(data.validTgCount)) {
            String txt = "";
            if (StringUtil.isNotEmpty(data.newAddCount)) {
                txt = "本月新招顾问：%s人";
            }
            if (StringUtil.isNotEmpty(data.validTgCount)) {
                // When newAddCount is empty, this phrase starts with four spaces, so its
                // placeholder still lands past index 0 and is highlighted.
                txt = txt + "    " + "本月新增有效托管：%p个";
            }
            int newAddStart = 0;
            int newAddEnd = 0;
            // %s is replaced first, so the %p index is measured in the already-substituted text.
            // With newAddCount "3" and validTgCount "12", %s sits at index 7, giving newAddStart = 7
            // and newAddEnd = 8. After the replacement %p sits at index 22, giving validTgStart = 22 and
            // validTgEnd = 24.
            if (TextUtils.indexOf(txt, "%s") != -1) {
                newAddStart = TextUtils.indexOf(txt, "%s");
                newAddEnd = newAddStart + data.newAddCount.length();
                txt = txt.replace("%s", data.newAddCount);
            }
            int validTgStart = 0;
            int validTgEnd = 0;
            if (TextUtils.indexOf(txt, "%p") != -1) {
                validTgStart = TextUtils.indexOf(txt, "%p");
                validTgEnd = validTgStart + data.validTgCount.length();
                txt = txt.replace("%p", data.validTgCount);
            }
            mViewBinding.tvHint.setVisibility(View.VISIBLE);
            SpannableString spannableString = getTxt(txt, newAddStart, newAddEnd, validTgStart, validTgEnd);
            mViewBinding.tvHint.setText(spannableString);
        } else {
            // INVISIBLE keeps the hint's space in the layout, while the data-source line below is
            // removed with GONE.
            mViewBinding.tvHint.setVisibility(View.INVISIBLE);
        }

        if (StringUtil.isNotEmpty(data.dataFrom)) {
            mViewBinding.tvHint1.setVisibility(View.VISIBLE);
            mViewBinding.tvHint1.setText(data.dataFrom);
        } else {
            mViewBinding.tvHint1.setVisibility(GONE);
        }

    }

    /**
     * Only calls super, because data arrives through setTitle and attaching triggers no request.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /**
     * "1" and any unknown id give no margin and no line, "2" gives a 5 dp margin and no line, and
     * "3" gives no margin with the line shown. Only the passed params object is changed, and a
     * null id throws when switched on.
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
     * This is the binding entry point. attr may be null, in which case the background falls back
     * to white. The title prefers data.teamTitle, then attr.componentName, and otherwise keeps its
     * text. A textColor of 0 keeps the current colour.
     */
    public void setTitle(@ColorInt int textColor, AttrBean attr, CenterTeamManager.TeamBusiness data, boolean isBold, boolean isItalic, boolean isBottomLine) {
        // Runs first, so the handlers hold this data even when initData returns early on null.
        setClickListener(moreClickListener, data);
        setBackgroundColor(attr != null ? ColorParseUtil.parseColor(attr.componentBg) : getContext().getColor(R.color.white));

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
            // setFlags replaces the paint's whole flag set with underline plus anti-alias, and a
            // false isBottomLine leaves the flags untouched.
            mViewBinding.tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线
        }
        if (textColor != 0) {
            mViewBinding.tvTitle.setTextColor(textColor);
        }


        if (data != null && StringUtil.isNotEmpty(data.teamTitle)) {
            mViewBinding.tvTitle.setText(data.teamTitle);
        } else if (attr != null && StringUtil.isNotEmpty(attr.componentName)) {
            mViewBinding.tvTitle.setText(attr.componentName);
        }

        initData(data);
    }

    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }

    /**
     * Stores only the click listener, which setTitle attaches, so this must be called before
     * setTitle.
     */
    public void setTransformer(CenterTeamClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public interface CenterTeamClickListener {
        void onItemClick(String id, CenterTeamManager.TeamBusiness data);
    }
}
