/*
 * A settings-style row inflated from R.layout.horizontalrow into this RelativeLayout: an optional
 * left icon, a title, a subtitle on the right, an optional arrow image and a bottom line. The
 * constructor looks up the child views first and then applies the styled attributes through the
 * public setters, so every setter relies on those child fields being non-null. The hide setters
 * keep the text placement in step with what is visible by changing margins and, for the subtitle,
 * a RelativeLayout rule.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;

public class HorizontalRowView extends RelativeLayout {
    public HorizontalRowOnClickListener onClickListener;

    public interface HorizontalRowOnClickListener {
        void HorizontalRowOnClick(View v);
    }

    public HorizontalRowView(Context context) {
        this(context, null);

    }

    public HorizontalRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children here; the lookups below must
        // run before any setter, because the setters dereference these fields.
        View view = LayoutInflater.from(context).inflate(R.layout.horizontalrow, this);
        iconView = view.findViewById(R.id.icon);
        titleView = view.findViewById(R.id.title);
        downLineView = view.findViewById(R.id.downline);
        accessView = view.findViewById(R.id.access);
        subTitleView = view.findViewById(R.id.subtitle);


        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HorizontalRowView);
        setmTitle(ta.getString(R.styleable.HorizontalRowView_mTitle));
        setmSubTitle(ta.getString(R.styleable.HorizontalRowView_mSubTitle));
        setmIcon(ta.getDrawable(R.styleable.HorizontalRowView_mIcon));
        // The arrow image is replaced only when the attribute supplies one, otherwise the layout's
        // own drawable stays.
        if (ta.getDrawable(R.styleable.HorizontalRowView_mAccess) != null) {
            setAccess(ta.getDrawable(R.styleable.HorizontalRowView_mAccess));
        }
        setHintDownLine(ta.getBoolean(R.styleable.HorizontalRowView_mHideDownLine, false));
        // The arrow is hidden by default unless mHideAccess is set to false in XML.
        setHintAccess(ta.getBoolean(R.styleable.HorizontalRowView_mHideAccess, true));
        setHintIcon(ta.getBoolean(R.styleable.HorizontalRowView_mHideIcon, false));
        // Sizes are read as plain integers and applied in dip, defaulting to 10.
        setTitleSize(ta.getInteger(R.styleable.HorizontalRowView_mTitleSize, 10));
        setSubTitleSize(ta.getInteger(R.styleable.HorizontalRowView_mSubTitleSize, 10));
        setDownLineRightMargins(ta.getInteger(R.styleable.HorizontalRowView_mDownLineMargins, 0));
        setTitleColor(ta.getColor(R.styleable.HorizontalRowView_mTitleColor, ContextCompat.getColor(getContext(), R.color.black_3)));
        setSubTitleColor(ta.getColor(R.styleable.HorizontalRowView_mSubTextColor, ContextCompat.getColor(getContext(), R.color.black_3)));
        ta.recycle();
        int width = ScreenUtils.getScreenWidth(getContext());
        // Caps the title at half the screen width reported by ScreenUtils, e.g. 1080 px gives 540
        // px, limiting how far a long title extends toward the subtitle.
        width = width * 3 / 6;
        titleView.setMaxWidth(width);

    }

    public void setHorizontalRowOnClickListener(HorizontalRowOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public String title;
    public String subTitle;
    public ImageView iconView;
    public TextView titleView;
    public View downLineView;
    public TextView subTitleView;
    public ImageView accessView;
    public Drawable icon;
    public Boolean hideIcon;
    public Boolean hideDownLine;
    public Boolean hideAccess;
    public int downLineMargin;

    public ImageView getAccessView() {
        return accessView;
    }


    public String getmSubTitle() {
        return subTitle;
    }

    public void setmSubTitle(String Text) {
        if (TextUtils.isEmpty(Text)) {
            Text = "";
        }
        this.subTitle = Text;
        subTitleView.setText(Text);
    }

    /**
     * Null or empty text is stored as an empty string, so getmSubTitle does not return null after
     * this overload.
     */
    public void setmSubTitle(CharSequence Text) {
        if (TextUtils.isEmpty(Text)) {
            Text = "";
        }
        this.subTitle = Text.toString();
        subTitleView.setText(Text);
    }

    public String getmTitle() {
        return title;
    }

    public void setmTitle(String Text) {
        if (TextUtils.isEmpty(Text)) {
            Text = "";
        }
        this.title = Text;
        titleView.setText(Text);

    }

    public void setmIcon(Drawable drawable) {
        // A null drawable leaves the current icon and its visibility unchanged.
        if (drawable == null) return;
        this.icon = drawable;
        iconView.setImageDrawable(drawable);

    }

    public void setmIcon(int resId) {
        // A resource id of zero or below hides the icon and widens the title's left margin through
        // setHintIcon before the image is set.
        setHintIcon(resId <= 0);
        iconView.setImageResource(resId);
    }

    public void setAccess(Drawable drawable) {
        accessView.setImageDrawable(drawable);
    }

    public void setAccess(int resId) {
        // A non-positive id hides the arrow and re-anchors the subtitle through setHintAccess
        // before the image is set.
        setHintAccess(resId <= 0);
        accessView.setImageResource(resId);
    }

    //设置标题颜色
    public void setTitleColor(int resId) {
        // The argument goes straight to setTextColor, so it must be a resolved ARGB color like the
        // one the constructor obtains with ta.getColor, not a color resource id.
        titleView.setTextColor(resId);
    }

    //设置副标题颜色
    public void setSubTitleColor(int resId) {
        subTitleView.setTextColor(resId);
    }

    //设置标题字体大小
    public void setTitleSize(int size) {
        // Negative sizes are clamped to 0 before being applied in dip.
        if (size < 0) {
            size = 0;
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    //设置副标题字体大小
    public void setSubTitleSize(int size) {
        if (size < 0) {
            size = 0;
        }
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }


    /**
     * 隐藏的 图标
     *
     * @param visibility Boolean 设置 flase 显示
     */
    public void setHintIcon(Boolean visibility) {
        hideIcon = visibility;
        // The cast throws ClassCastException unless the title's params are
        // RelativeLayout.LayoutParams.
        LayoutParams layoutParams = (LayoutParams) titleView.getLayoutParams();
        // Unboxing the Boolean here means a null argument throws NullPointerException.
        if (hideIcon) {
            iconView.setVisibility(View.GONE);
            // With the icon gone the title's left margin is 15 dp; with the icon shown it shrinks
            // to 5 dp.
            layoutParams.setMargins(Util.dp2px(getContext(), 15), 0, 0, 0);


        } else {
            iconView.setVisibility(View.VISIBLE);
            layoutParams.setMargins(Util.dp2px(getContext(), 5), 0, 0, 0);


        }
        titleView.setLayoutParams(layoutParams);

    }

    /**
     * 隐藏的 下划线
     *
     * @param visibility Boolean 设置 flase 显示
     */
    public void setHintDownLine(Boolean visibility) {

        hideDownLine = visibility;

        if (hideDownLine) {
            downLineView.setVisibility(View.GONE);
        } else {
            downLineView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 隐藏的 箭头图标
     *
     * @param visibility Boolean 设置 flase 显示
     */
    public void setHintAccess(Boolean visibility) {
        hideAccess = visibility;
        LayoutParams Params = (LayoutParams) subTitleView.getLayoutParams();
        if (hideAccess) {
            accessView.setVisibility(View.GONE);
            // Without the arrow the subtitle drops its LEFT_OF rule and keeps a 15 dp right
            // margin; with the arrow it is placed left of R.id.access with a 5 dp gap.
            Params.removeRule(RelativeLayout.LEFT_OF);
            Params.setMargins(0, 0, Util.dp2px(getContext(), 15), 0);
        } else {
            accessView.setVisibility(View.VISIBLE);
            Params.addRule(RelativeLayout.LEFT_OF, R.id.access);
            Params.setMargins(0, 0, Util.dp2px(getContext(), 5), 0);
        }

        // Reassigning the params makes the changed rule and margins take effect on the next layout
        // pass.
        subTitleView.setLayoutParams(Params);
    }


    public void setDownLineRightMargins(int right) {
        // downLineMargin is shared with setDownLineLeftMargins and holds whichever value was set
        // last.
        downLineMargin = right;
        LayoutParams downLineLayoutParams = (LayoutParams) downLineView.getLayoutParams();
        if (downLineLayoutParams == null) {
            downLineLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        // Only the right margin is kept, so any left margin from an earlier setDownLineLeftMargins
        // is reset to 0.
        downLineLayoutParams.setMargins(0, 0, Util.dp2px(getContext(), right), 0);
        downLineView.setLayoutParams(downLineLayoutParams);
    }

    public void setDownLineLeftMargins(int left) {
        downLineMargin = left;
        LayoutParams downLineLayoutParams = (LayoutParams) downLineView.getLayoutParams();
        if (downLineLayoutParams == null) {
            downLineLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        // A negative value converts its magnitude to pixels and negates it, e.g. -10 becomes
        // -dp2px(10), shifting the line left of its normal start; the right margin is reset to 0.
        if (left < 0) {
            downLineLayoutParams.setMargins(-Util.dp2px(getContext(), Math.abs(left)), 0, 0, 0);
        } else {
            downLineLayoutParams.setMargins(Util.dp2px(getContext(), Math.abs(left)), 0, 0, 0);
        }
        downLineView.setLayoutParams(downLineLayoutParams);

    }


}
