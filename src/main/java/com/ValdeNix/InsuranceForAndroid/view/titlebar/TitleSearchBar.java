/*
 * A title bar that holds a back button, a search field, a right image and a right text button,
 * inflated from a fixed layout. The search field starts non-focusable, so a tap goes to the
 * listener set by setSearchClick instead of starting text entry; setSearchFousableTrue turns
 * editing on. Setters return this for chaining, except setButtonRightText, which returns the
 * button itself.
 */
package com.ValdeNix.InsuranceForAndroid.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.BaseWebActivity_V2;
import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.ClearEditText;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TitleSearchBar extends FrameLayout {

    // 返回按钮
    public ImageButton backButton;
    // 右边图标
    public ImageView rightImage;

    // 搜索框EditText
    public ClearEditText searchEdit;

    // 右边按钮
    public Button rightButton;

    public TitleSearchBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TitleSearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleSearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.search_bartitle, this);
        backButton = findViewById(R.id.titleBar_btn_back);
        rightImage = findViewById(R.id.imagebutton_titleright);
        rightButton = findViewById(R.id.buttonRight);
        searchEdit = findViewById(R.id.title_search);
        // With focus turned off, the field cannot receive typing until setSearchFousableTrue is
        // called.
        setSearchFocusableFalse(); //默认不可编辑
        // Default back handling; setLeftClick replaces it.
        backButton.setOnClickListener(v -> onBackClick(context, v));
    }

    @SensorsDataInstrumented
    public final void onBackClick(Context context, View v) {
        if (context instanceof BaseWebActivity_V2) {
            ((BaseWebActivity_V2) context).onBackPressed();
        } else {
            try {
                // The keyboard hide step needs the host to be an IBaseActivity. A failed cast or
                // call is caught and logged, so the back press below still runs.
                Util.hideSystemKeyBoard(context, (IBaseActivity) getContext());
            } catch (Exception e) {
                Util.showLogError("TAG", "父类隐藏键盘异常");
            }
            ((Activity) getContext()).onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 得到搜索框
     */
    public ClearEditText getSearch() {
        return searchEdit;
    }

    /**
     * 设置右边button点击事件
     */
    public TitleSearchBar setButtonRightClick(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 给右边button设置文本,如果为0，则隐藏该控件
     */
    public Button setButtonRightText(int text) {
        // Only a positive string id shows and sets the text; 0 hides the button and leaves its old
        // text in place.
        rightButton.setVisibility(text > 0 ? View.VISIBLE : View.GONE);
        if (text > 0) rightButton.setText(text);
        // Returns the Button rather than this, so callers can keep styling it, but cannot chain
        // further TitleSearchBar calls.
        return rightButton;
    }

    /**
     * 设置左边button点击事件
     */
    public TitleSearchBar setLeftClick(OnClickListener listener) {
        backButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置右边image点击事件
     */
    public TitleSearchBar setRightClick(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
        return this;
    }


    public TitleSearchBar setRightSrc(int image) {
        // 0 hides the image; positive ids show it.
        rightImage.setVisibility(image > 0 ? View.VISIBLE : View.GONE);
        rightImage.setImageResource(image);
        return this;
    }

    public TitleSearchBar setRightSrcGif(int image) {
        rightImage.setVisibility(image > 0 ? View.VISIBLE : View.GONE);
        // Glide decodes the resource as an animated GIF into the right image, tied to the view's
        // own context.
        Glide.with(getContext())
                .asGif()
                .load(image)
                .into(rightImage);
        return this;
    }

    /**
     * 设置搜索框点击事件
     */
    public TitleSearchBar setSearchClick(OnClickListener listener) {
        searchEdit.setOnClickListener(listener);
        return this;
    }

    public TitleSearchBar setSearchFocusableFalse() {
        searchEdit.setFocusable(false);
        searchEdit.setFocusableInTouchMode(false);
        return this;
    }

    public TitleSearchBar setSearchFousableTrue() {
        // Turning on focus in touch mode before calling requestFocus lets the request succeed, and
        // the field gains focus at once.
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.setFocusable(true);
        searchEdit.requestFocus();
        return this;
    }

    public void setTextHint(String format) {
        // Sets only the placeholder text; the field's current text is left as it is.
        searchEdit.setHint(format);
    }
}
