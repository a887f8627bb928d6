/*
 * Builds a reusable title bar by inflating view_edu_titlebar_layout into this FrameLayout and
 * caching its back icon, title, right-side text, two right icons, status-bar spacer, content area
 * and bottom line. XML attributes set the starting title and content background. After that,
 * callers change the bar through setters that each return this, so calls can be chained. Until
 * setIvLeftClickListener replaces it, the back icon hands the tap to the host Activity's back
 * handling.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EduTitleBar extends FrameLayout {
    /**
     * init fills these public view references from the inflated layout, so they are null only
     * until a constructor returns.
     */
    public ImageView ivBack;
    public TextView tvTitle;
    public TextView tvRight;
    public ImageView ivRight1;
    public ImageView ivRight2;
    public View bottomLine;
    public RelativeLayout titleContent;

    /**
     * Holds only the last string passed to setTitles(String); the XML title and setTitles(int)
     * change the text on screen without updating it, so getTitles can lag behind what is shown.
     */
    public String titles;
    /**
     * Mirrors the last setLineHidden call and starts false, whatever the layout shows for the
     * bottom line.
     */
    public boolean lineHidden;

    public Context context;
    public View stateBarView;
    /**
     * Color resource used when etb_bg is missing or is not a resource reference.
     */
    public int defaultBgColor = R.color.white;
    /**
     * Raw etb_bg value read in init; the background itself comes from the resource etb_bg
     * references.
     */
    public int bgType;


    public EduTitleBar(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public EduTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EduTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All three constructors call this, so every instance inflates the same layout and resolves
     * the same child ids. The code-only constructor passes null attrs, which skips the
     * styled-attribute block and keeps the layout's own title and background.
     */
    public final void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        View.inflate(context, R.layout.view_edu_titlebar_layout, this);
        ivBack = findViewById(R.id.titleBarBack);
        tvTitle = findViewById(R.id.titleBarTitle);
        stateBarView = findViewById(R.id.stateBarView);
        tvRight = findViewById(R.id.tvRight);
        ivRight1 = findViewById(R.id.ivRight1);
        ivRight2 = findViewById(R.id.ivRight2);
        titleContent = findViewById(R.id.titleContent);
        bottomLine = findViewById(R.id.grayBottomLine);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EduTitleBar);
            String title = typedArray.getString(R.styleable.EduTitleBar_etb_title);
            bgType = typedArray.getInt(R.styleable.EduTitleBar_etb_bg, 0);
            int bgRes = typedArray.getResourceId(R.styleable.EduTitleBar_etb_bg, 0);
            if (title != null) {
                tvTitle.setText(title);
            }
            // A color resource referenced by etb_bg is passed to ContextCompat.getColor; any
            // other value picks white.
            if (bgRes == 0) {
                titleContent.setBackgroundColor(ContextCompat.getColor(context, defaultBgColor));
            } else {
                titleContent.setBackgroundColor(ContextCompat.getColor(context, bgRes));
            }
            // Returns the TypedArray to the pool; it must not be read after this.
            typedArray.recycle();
        }

        // Set as the default listener; setIvLeftClickListener overwrites it instead of adding a
        // second one.
        ivBack.setOnClickListener(this::onBackClick);
    }

    /**
     * Calls the host Activity's onBackPressed, then reports the click to
     * SensorsDataAutoTrackHelper; the cast needs the view's context to be an Activity, or a tap
     * throws ClassCastException.
     */
    @SensorsDataInstrumented
    public final void onBackClick(View v) {
        ((Activity) getContext()).onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public boolean getLineIsHidden() {
        return lineHidden;
    }

    public TextView getRightText() {
        return tvRight;
    }

    public View getStateView() {
        return stateBarView;
    }

    public String getTitles() {
        return titles;
    }

    /**
     * True shows the status-bar spacer; false uses GONE, so the spacer takes no room and the
     * content below moves up.
     */
    public void isShowStateView(boolean isShowStateView) {
        if (isShowStateView) {
            stateBarView.setVisibility(View.VISIBLE);
        } else {
            stateBarView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置背景透明度
     */
    public EduTitleBar setAlpha(int alpha) {
        // Changes only the content background drawable, not the whole view. mutate() gives this
        // view its own drawable state, so the alpha does not spread to other views using the same
        // resource. Drawable alpha runs from 0 to 255, so 128 is about half transparent.
        titleContent.getBackground().mutate().setAlpha(alpha);
        return this;
    }

    public EduTitleBar setBg(int color) {
        Util.setBackgroundCol(getContext(), color, titleContent);
        return this;
    }

    public EduTitleBar setIvLeftClickListener(@Nullable View.OnClickListener l) {
        ivBack.setOnClickListener(l);
        return this;
    }

    public EduTitleBar setIvRight1Listener(@Nullable View.OnClickListener l) {
        ivRight1.setOnClickListener(l);
        return this;
    }

    /**
     * visible takes a View visibility constant such as VISIBLE, INVISIBLE or GONE; the same holds
     * for the other *Visible setters.
     */
    public EduTitleBar setIvRight1Visible(int visible) {
        ivRight1.setVisibility(visible);
        return this;
    }

    /**
     * Shows the icon first, then hides it again when id is 0, so passing 0 clears the slot. A
     * nonzero id is loaded by Glide as an animated GIF tied to the context saved in init.
     */
    public EduTitleBar setIvRight1WithGif(@DrawableRes int id) {
        ivRight1.setVisibility(VISIBLE);
        if (id == 0) {
            ivRight1.setVisibility(View.GONE);
        } else {
            Glide.with(context)
                    .asGif()
                    .load(id)
                    .into(ivRight1);
        }
        return this;
    }

    /**
     * Same rule as the GIF variant, where 0 hides the icon, but the drawable is set directly and
     * is not animated.
     */
    public EduTitleBar setIvRight1WithSrc(@DrawableRes int id) {
        ivRight1.setVisibility(VISIBLE);
        if (id == 0) {
            ivRight1.setVisibility(View.GONE);
        } else {
            ivRight1.setImageDrawable(ContextCompat.getDrawable(context, id));
        }
        return this;
    }

    public EduTitleBar setIvRight2Listener(@Nullable View.OnClickListener l) {
        ivRight2.setOnClickListener(l);
        return this;
    }

    public EduTitleBar setIvRight2Visible(int visible) {
        ivRight2.setVisibility(visible);
        return this;
    }

    /**
     * Follows setIvRight1WithSrc for the second icon: 0 hides it, any other id is shown as a
     * drawable.
     */
    public EduTitleBar setIvRight2WithSrc(@DrawableRes int id) {
        ivRight2.setVisibility(VISIBLE);
        if (id == 0) {
            ivRight2.setVisibility(View.GONE);
        } else {
            ivRight2.setImageDrawable(ContextCompat.getDrawable(context, id));
        }
        return this;
    }

    public EduTitleBar setLineHidden(boolean lineHidden) {
        this.lineHidden = lineHidden;
        // GONE rather than INVISIBLE, so a hidden line also frees its height.
        bottomLine.setVisibility(lineHidden ? GONE : VISIBLE);
        return this;
    }

    /**
     * An id of 0 hides the right text; any other id is shown as a string resource.
     */
    public EduTitleBar setRightText(@StringRes int ids) {
        tvRight.setVisibility(VISIBLE);
        if (ids == 0) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setText(ids);
        }
        return this;
    }

    public EduTitleBar setRightTextColor(@ColorRes int ids) {
        tvRight.setTextColor(ContextCompat.getColor(getContext(), ids));
        return this;
    }

    public EduTitleBar setRightTextParams(RelativeLayout.LayoutParams params) {
        // A null params keeps the current layout parameters instead of clearing them.
        if (params != null) {
            tvRight.setLayoutParams(params);
        }
        return this;
    }

    /**
     * Needs a real drawable id; unlike the right-icon setters, 0 is not read as hide.
     */
    public EduTitleBar setTitleBarBackSrc(@DrawableRes int id) {
        ivBack.setImageDrawable(ContextCompat.getDrawable(context, id));
        return this;
    }

    public EduTitleBar setTitles(@Nullable String titles) {
        this.titles = titles;
        tvTitle.setText(titles);
        return this;
    }

    public EduTitleBar setTitlesColor(@ColorRes int ids) {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), ids));
        return this;
    }

    public EduTitleBar setTvRightClickListener(@Nullable View.OnClickListener l) {
        tvRight.setOnClickListener(l);
        return this;
    }


    public EduTitleBar setTvRightVisible(int visible) {
        tvRight.setVisibility(visible);
        return this;
    }

    /**
     * Sets only the shown text; titles and getTitles keep their earlier value.
     */
    public EduTitleBar setTitles(@StringRes int ids) {
        tvTitle.setText(ids);
        return this;
    }
}
