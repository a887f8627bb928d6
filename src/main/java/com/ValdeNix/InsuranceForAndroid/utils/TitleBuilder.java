/*
 * Wraps a shared title-bar layout. Both constructors look up the same views by id, one from an
 * Activity and one from an inflated root View, and store them in public fields. Setters return
 * this so calls can be chained, and most of them show or hide a view depending on whether the
 * given text or resource is present. The listener setters attach only to layouts that are
 * currently visible, so the matching icon setters must come first in the chain.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * 标题栏构建类
 */
public class TitleBuilder {
    /**
     * Each view field is null when the searched hierarchy lacks that id. Some setters check for
     * null; the others assume the view exists.
     */
    public ImageView leftIcon, right1Icon, right2Icon;
    public TextView centerText, leftText, right1Text, right2Text, searchText,notifyNumText,notifyServiceNumText;
    public LinearLayout leftLayout, right1Layout, right2Layout, searchLayout, notifyNumLayout, notifyServiceNumLayout;
    public Toolbar toolbar;
    public View topOrView;

    public LinearLayout getLinearLayout_notyfynum() {
        return notifyNumLayout;
    }

    public TextView getTextView_notifynum() {
        return notifyNumText;
    }

    /**
     * Fetching the search text also makes it visible.
     */
    public TextView getTitleSearch() {
        searchText.setVisibility(View.VISIBLE);
        return searchText;
    }

    /**
     * Likewise shows the search layout as it returns it.
     */
    public LinearLayout getTitleSearchLayout() {
        searchLayout.setVisibility(View.VISIBLE);
        return searchLayout;
    }

    public Toolbar getToolbars() {
        return toolbar;
    }

    public View getTop_orview() {
        return topOrView;
    }

    public LinearLayout getlinearLayout_notifyServiceNum() {
        return notifyServiceNumLayout;
    }

    public TextView gettextView_notifyServiceNum() {
        return notifyServiceNumText;
    }


    /**
     * findViewById searches the activity's content view, so the title bar must already be part of
     * it when this runs.
     */
    public TitleBuilder(Activity view) {
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbars);
        this.topOrView = (View) view.findViewById(R.id.top_orview);
        this.leftIcon = (ImageView) view.findViewById(R.id.titleLeft);
        this.leftText = (TextView) view.findViewById(R.id.titleleft1);
        this.leftLayout = (LinearLayout) view.findViewById(R.id.linear_titleleft);
        this.centerText = (TextView) view.findViewById(R.id.titleCenter);
        this.searchText = (TextView) view.findViewById(R.id.title_search);
        this.right1Layout = (LinearLayout) view.findViewById(R.id.linear_title_right1);
        this.right1Icon = (ImageView) view.findViewById(R.id.imageView_titleRight1);
        this.right1Text = (TextView) view.findViewById(R.id.titleRight1);
        this.right2Layout = (LinearLayout) view.findViewById(R.id.linear_right2);
        this.right2Icon = (ImageView) view.findViewById(R.id.iv_right);
        this.right2Text = (TextView) view.findViewById(R.id.textView_titleRight2);
        this.searchLayout = (LinearLayout) view.findViewById(R.id.linear_title_search);
        this.notifyNumLayout = (LinearLayout) view.findViewById(R.id.linearLayout_notyfynum);
        this.notifyNumText = (TextView) view.findViewById(R.id.textView_notifynum);
        this.notifyServiceNumLayout = (LinearLayout) view.findViewById(R.id.linearLayout_notifyServiceNum);
        this.notifyServiceNumText = (TextView) view.findViewById(R.id.textView_notifyServiceNum);

    }

    /**
     * Performs the same lookups as the Activity constructor, but only within the given root, for
     * title bars inside an inflated view.
     */
    public TitleBuilder(View view) {
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbars);
        this.topOrView = (View) view.findViewById(R.id.top_orview);
        this.leftIcon = (ImageView) view.findViewById(R.id.titleLeft);
        this.leftText = (TextView) view.findViewById(R.id.titleleft1);
        this.leftLayout = (LinearLayout) view.findViewById(R.id.linear_titleleft);
        this.centerText = (TextView) view.findViewById(R.id.titleCenter);
        this.searchText = (TextView) view.findViewById(R.id.title_search);
        this.right1Layout = (LinearLayout) view.findViewById(R.id.linear_title_right1);
        this.right1Icon = (ImageView) view.findViewById(R.id.imageView_titleRight1);
        this.right1Text = (TextView) view.findViewById(R.id.titleRight1);
        this.right2Layout = (LinearLayout) view.findViewById(R.id.linear_right2);
        this.right2Icon = (ImageView) view.findViewById(R.id.iv_right);
        this.right2Text = (TextView) view.findViewById(R.id.textView_titleRight2);
        this.searchLayout = (LinearLayout) view.findViewById(R.id.linear_title_search);
        this.notifyNumLayout = (LinearLayout) view.findViewById(R.id.linearLayout_notyfynum);
        this.notifyNumText = (TextView) view.findViewById(R.id.textView_notifynum);
        this.notifyServiceNumLayout = (LinearLayout) view.findViewById(R.id.linearLayout_notifyServiceNum);
        this.notifyServiceNumText = (TextView) view.findViewById(R.id.textView_notifyServiceNum);


    }


    /**
     * 设置标题图标
     */
    public TitleBuilder setLeftIco(int res) {
        if (leftIcon != null) {
            // A positive resource id shows the icon. 0 or a negative value hides it with GONE, and
            // setImageResource(0) also clears the image.
            leftIcon.setVisibility(res > 0 ? View.VISIBLE : View.GONE);
            leftIcon.setImageResource(res);
        }
        return this;
    }

    /**
     * 设置标题名称
     */
    public TitleBuilder setTitleText(String text) {
        // Empty or null text hides the title instead of showing a blank one.
        if (!TextUtils.isEmpty(text)) {
            centerText.setVisibility(View.VISIBLE);
            centerText.setText(text);
        } else {
            centerText.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置左边按钮
     */
    public TitleBuilder setLeftIco1Listening(View.OnClickListener listener) {

        // The listener goes on both the layout and the icon, so a tap on either fires it. Nothing
        // in this class changes leftLayout's visibility, so whether the listener attaches depends
        // on how the layout declares it.
        if (leftLayout.getVisibility() == View.VISIBLE) {
            leftLayout.setOnClickListener(listener);
            leftIcon.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置右键按钮
     */
    public TitleBuilder setRight1Ico(int res) {
        // Unlike setLeftIco, this also toggles the surrounding layout, which decides whether
        // setRight1Ico1Listening attaches its listener.
        right1Icon.setVisibility(res > 0 ? View.VISIBLE : View.GONE);
        right1Layout.setVisibility(res > 0 ? View.VISIBLE : View.GONE);
        right1Icon.setImageResource(res);
        return this;
    }

    /**
     * 设置右键按钮
     */
    public TitleBuilder setRight1Ico1Listening(View.OnClickListener listener) {
        // Must follow setRight1Ico with a positive id. Otherwise the layout is not visible and the
        // listener is silently dropped.
        if (right1Layout.getVisibility() == View.VISIBLE) {
            right1Layout.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置右键按钮
     */
    public TitleBuilder setRight2Ico(int res) {
        // Does nothing when either of the right-2 views is missing from the layout.
        if (right2Icon != null && right2Layout != null) {
            right2Icon.setVisibility(res > 0 ? View.VISIBLE : View.GONE);
            right2Layout.setVisibility(res > 0 ? View.VISIBLE : View.GONE);
            right2Icon.setImageResource(res);
        }
        return this;
    }

    /**
     * 设置右键按钮
     */
    public TitleBuilder setRight2Ico1Listening(View.OnClickListener listener) {
        // Follows the same ordering rule as right 1: call setRight2Ico with a positive id first.
        if (right2Layout.getVisibility() == View.VISIBLE) {
            right2Layout.setOnClickListener(listener);
        }
        return this;
    }

    public TitleBuilder setTitleLeftText(String text) {
        // Empty text hides the label with GONE, so it takes no space in the bar.
        if (!TextUtils.isEmpty(text)) {
            leftText.setVisibility(View.VISIBLE);
            leftText.setText(text);
        } else {
            leftText.setVisibility(View.GONE);
        }
        return this;
    }

    public TitleBuilder setTitleRight1Text(String text) {
        if (!TextUtils.isEmpty(text)) {
            right1Text.setVisibility(View.VISIBLE);
            right1Text.setText(text);
        } else {
            right1Text.setVisibility(View.GONE);
        }
        return this;
    }

    public TitleBuilder setTitleRight2Text(String text) {
        if (!TextUtils.isEmpty(text)) {
            right2Text.setVisibility(View.VISIBLE);
            right2Text.setText(text);
        } else {
            right2Text.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Attaches to the search layout whether or not it is visible; getTitleSearchLayout is what
     * makes it visible.
     */
    public TitleBuilder setTitleSearchListener(View.OnClickListener listener) {
        if (searchLayout != null) {
            searchLayout.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * color is a resolved colour value passed to setTextColor, not a resource id.
     */
    public TitleBuilder setTitleLeftTextColor(int color){
        if (leftText!=null){
            leftText.setTextColor(color);
        }
        return  this;
    }

    public TitleBuilder setTitleRight1TextColor(int color){
        right1Text.setTextColor(color);
        return  this;
    }

    public TitleBuilder setTitleRight2TextColor(int color){
        if (right2Text!=null){
            right2Text.setTextColor(color);
        }
        return  this;
    }

    public TitleBuilder setTitleRight2TextSize(int textSize){
        // Clamps the size to at least 8 dp: 6 becomes 8, while 14 stays 14.
        if (textSize<8){
            textSize = 8;
        }
        right2Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        return  this;
    }

}
