/*
 * A reusable top bar for screens: it inflates a fixed layout, looks up its back button, title,
 * right-hand buttons, web action icons, status-bar spacer and bottom line, and exposes chainable
 * setters that return this. The "Src", "Text" and "Res" setters share one rule: a resource id of
 * 0, or an empty string, hides the target view, and any other value shows it. Scrolling screens
 * drive setBackgroundAlpha, which maps scroll distance to an alpha ratio through computeAlphaRatio
 * and applies it to three backgrounds via setTitleAlpha. The isOpaque field remembers full opacity
 * between calls so that repeated full-alpha calls are skipped.
 */
package com.ValdeNix.InsuranceForAndroid.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.BaseWebActivity_V2;
import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.bumptech.glide.Glide;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MainTitleBar extends FrameLayout {

    /**
     * Upper bound for Drawable alpha, used to scale the 0..1 ratio from computeAlphaRatio into an
     * alpha value.
     */
    public static final int MAX_ALPHA = 255;
    /**
     * A color resource id, not a color value; initView passes it to Util.setBackgroundCol for the
     * content layout.
     */
    public int bgColor= R.color.white;//默认背景颜色

    public ImageButton backButton;// 返回按钮
    public TextView titleView;// 中间标题
    public Button right1Button;// 右图标
    public Button right2Button;// 右按钮
    public Button closeButton;// 关闭按钮
    public Button helpButton;// 右侧帮助按钮
    public ImageView imageView_webCollect;// 收藏按钮
    public ImageView imageView_webyj;// 佣金按钮
    public ImageView imageView_webShare;// 分享按钮
    public RelativeLayout contentLayout;//内容控件
    public LinearLayout webLinear;// web
    public LinearLayout rightLinear;// 自定义
    public View statusView;// 状态栏占位
    public View lineView;// 标题布局底部线
    /**
     * Records the last value passed to hiddenLine(boolean) so that hiddenLine() can report it.
     */
    public boolean lineHidden;
    /**
     * Kept from construction for the Util and Glide calls and for setStatusBarHeight, which checks
     * it for null.
     */
    public Context context;

    public MainTitleBar(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public MainTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MainTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化布局
     *
     * @param context context
     * @param attrs   属性值
     */
    public final void initView(Context context, @Nullable AttributeSet attrs) {
        // The layout must be inflated into this view before any findViewById call below, or every
        // lookup returns null.
        this.context = context;
        View.inflate(context, R.layout.main_titlebar_layout, this);
        backButton = findViewById(R.id.titleBar_btn_back);
        rightLinear = findViewById(R.id.title_rightlinear);
        titleView = findViewById(R.id.titleBar_title);
        right1Button = findViewById(R.id.titleBar_btn_ok1);
        right2Button = findViewById(R.id.titleBar_btn_ok2);
        mImgRight2 = findViewById(R.id.titleBar_img_ok2);
        closeButton = findViewById(R.id.txt_titleleft);
        imageView_webCollect = findViewById(R.id.imageView_webCollect);
        imageView_webShare = findViewById(R.id.imageView_webShare);
        imageView_webyj = findViewById(R.id.imageView_webyj);
        helpButton = findViewById(R.id.buttonRight_help);
        webLinear = findViewById(R.id.linear_web);
        contentLayout = findViewById(R.id.title_content);
        statusView = findViewById(R.id.transStatusView);
        lineView = findViewById(R.id.line);
        // With no XML attributes, as in the one-argument constructor, the title stays as the
        // layout defines it.
        if (attrs != null) {
            String title;
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainTitleBar);
            try {
                title = typedArray.getString(R.styleable.MainTitleBar_mtb_title);
                // A missing mtb_title attribute yields null from getString, which setText shows as
                // empty text.
                titleView.setText(title);
            } finally {
                // Recycling in finally returns the TypedArray to the system even if setText
                // throws.
                typedArray.recycle();
            }
        }

        Util.setBackgroundCol(context,bgColor,contentLayout);
        // Default back behaviour; setLeftClick replaces this listener, because a view holds only
        // one click listener.
        backButton.setOnClickListener(v -> onBackClick(context, v));
    }
    @SensorsDataInstrumented
    public final void onBackClick(Context context,View v){
        // Web screens get their own onBackPressed. Any other host must implement IBaseActivity, or
        // the cast throws ClassCastException.
        if(context instanceof BaseWebActivity_V2){
            ((BaseWebActivity_V2)context).onBackPressed();
        }else{
            ((IBaseActivity)getContext()).onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Assigned in initView; setRight2Src and setRight2WithGif toggle it against right2Button so
     * that only one of the two fills the second right slot.
     */
    public ImageView mImgRight2;

    /**
     * 隐藏标题右侧布局
     */
    public MainTitleBar hiddenLeftClick() {
        if (rightLinear != null) {
            rightLinear.setVisibility(GONE);
        }
        return this;
    }

    public MainTitleBar hiddenLiftBack() {
        if (backButton != null) {
            backButton.setVisibility(GONE);
        }
        return this;
    }

    public MainTitleBar hiddenLine(boolean isHidden) {
        lineHidden = isHidden;
        // Uses GONE rather than INVISIBLE, so the line no longer takes space in the layout.
        lineView.setVisibility(isHidden ? View.GONE : VISIBLE);
        return this;
    }

    public boolean hiddenLine() {
        return lineHidden;
    }

    public MainTitleBar setBg(int color) {
        Util.setBackgroundCol(getContext(), color, contentLayout);
        return this;
    }

    public MainTitleBar setBgDrawable(int drawableRes) {
        // Sets a drawable resource rather than a color; setTitleAlpha later mutates whichever
        // background is set here.
        contentLayout.setBackground(ContextCompat.getDrawable(getContext(), drawableRes));
        return this;
    }

    /**
     * 点击事件
     *
     * @param listener listener
     * @return MainTitleBar
     */
    public MainTitleBar setButtonRightClickListener(OnClickListener listener) {
        helpButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置右侧帮助按钮显示
     *
     * @param visible visible
     * @return MainTitleBar
     */
    public MainTitleBar setButtonRightVisible(int visible) {
        // The same visibility value goes to both the help button and the web icon row, so the two
        // always show or hide together.
        helpButton.setVisibility(visible);
        webLinear.setVisibility(visible);
        return this;
    }

    /**
     * 关闭
     *
     * @param listener listener
     * @return MainTitleBar
     */
    public MainTitleBar setCloseClickListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 关闭显示
     *
     * @return MainTitleBar
     */
    public MainTitleBar setCloseText(int id) {
        // A string resource id of 0 hides the close button; any other id shows it with that text.
        if (id == 0) {
            closeButton.setVisibility(GONE);
        } else {
            closeButton.setVisibility(VISIBLE);
            closeButton.setText(id);
        }
        return this;
    }

    public MainTitleBar setCloseText(String title) {
        closeButton.setText(title);
        return this;
    }

    /**
     * 收藏图标的点击事件
     *
     * @param listener listener
     */
    public MainTitleBar setImageView_webCollectClickListener(OnClickListener listener) {
        imageView_webCollect.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置收藏图标的资源
     *
     * @param imageView_webCollectRes 收藏图标的资源
     * @return MainTitleBar
     */
    public MainTitleBar setImageView_webCollectRes(int imageView_webCollectRes) {
        // A resource id above 0 shows the icon and 0 hides it; the id is applied in both cases.
        imageView_webCollect.setVisibility(imageView_webCollectRes > 0 ? VISIBLE : GONE);
        imageView_webCollect.setImageResource(imageView_webCollectRes);
        return this;
    }

    /**
     * 分享图标的点击事件
     *
     * @param listener listener
     * @return MainTitleBar
     */
    public MainTitleBar setImageView_webShareClickListener(OnClickListener listener) {
        imageView_webShare.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置分享图标的资源
     *
     * @param imageView_sharCollectRes 分享图标的资源
     * @return MainTitleBar
     */
    public MainTitleBar setImageView_webShareRes(int imageView_sharCollectRes) {
        imageView_webShare.setVisibility(imageView_sharCollectRes > 0 ? VISIBLE : GONE);
        imageView_webShare.setImageResource(imageView_sharCollectRes);
        return this;
    }

    /**
     * 佣金图标的点击事件
     *
     * @param listener listener
     * @return MainTitleBar
     */
    public MainTitleBar setImageView_webyjClickListener(OnClickListener listener) {
        imageView_webyj.setOnClickListener(listener);
        return this;
    }

    /**
     * 隐藏佣金按钮
     */
    public void hiddenYongjinButton() {
        // Passing 0 reaches the hide branch of setYongjinImage.
        setYongjinImage(0);
    }

    /**
     * 佣金按钮：true 已点击状态，false 未点击状态
     */
    public void selectYongjinButton(boolean istrue) {
        // true shows the selected drawable and false the unselected one; both paths leave the icon
        // visible.
        if (istrue) {
            setYongjinImage(R.drawable.shou_tgfed);
        } else {
            setYongjinImage(R.drawable.shou_tgf);
        }

    }

    /**
     * 设置佣金图标的资源
     *
     * @param imageView_yongjin 佣金图标的资源
     * @return MainTitleBar
     */
    public final MainTitleBar setYongjinImage(int imageView_yongjin) {
        imageView_webyj.setVisibility(imageView_yongjin > 0 ? VISIBLE : GONE);
        imageView_webyj.setImageResource(imageView_yongjin);
        return this;
    }

    /**
     * 返回按钮点击事件
     *
     * @param listener listener
     * @return MainTitleBar
     */
    public MainTitleBar setLeftClick(OnClickListener listener) {
        backButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置左侧图标，为0时隐藏
     *
     * @param leftRes leftRes
     * @return MainTitleBar
     */
    public MainTitleBar setLeftSrc(int leftRes) {
        // 0 hides the back button; positive ids show it with that image.
        backButton.setVisibility(leftRes > 0 ? VISIBLE : GONE);
        backButton.setImageResource(leftRes);
        return this;
    }

    /**
     * 设置web端分享linearVisible
     *
     * @param visibility visibility
     * @return MainTitleBar
     */
    public MainTitleBar setLinearWebVisible(int visibility) {
        webLinear.setVisibility(visibility);
        return this;
    }

    /**
     * 右1点击事件
     *
     * @param listener listener
     * @return MainTitleBar
     */
    public MainTitleBar setRight1ClickListener(OnClickListener listener) {
        right1Button.setOnClickListener(listener);
        return this;
    }

    /**
     * 右1显示图片
     *
     * @param rightRes rightRes
     * @return MainTitleBar
     */
    public MainTitleBar setRight1Src(int rightRes) {
        // Icon mode: the button is capped at 48dp wide with a 48dp minimum height, and its text is
        // cleared so only the drawable shows.
        right1Button.setMaxWidth(Util.dp2px(getContext(), 48f));
        right1Button.setMinHeight(Util.dp2px(getContext(), 48f));
        right1Button.setText("");
        right1Button.setVisibility(VISIBLE);
        // The button is made visible first, then hidden again when rightRes is 0, so the
        // visibility always matches the latest argument.
        if (rightRes == 0) {
            right1Button.setVisibility(GONE);
        } else {
            Util.setDrawableRight(rightRes, context, right1Button);
        }
        return this;
    }

    /**
     * 右1显示文字
     *
     * @param rightText rightText
     * @return MainTitleBar
     */
    public MainTitleBar setRight1Text(int rightText) {
        // Text mode uses 52dp limits and calls Util.setDrawableRight with 0 in place of an icon id
        // before the text is set.
        right1Button.setMaxWidth(Util.dp2px(getContext(), 52f));
        right1Button.setMinHeight(Util.dp2px(getContext(), 52f));
        Util.setDrawableRight(0, context, right1Button);
        right1Button.setVisibility(VISIBLE);
        if (rightText == 0) {
            right1Button.setVisibility(GONE);
        } else {
            right1Button.setText(rightText);
        }
        return this;
    }

    /**
     * 右1显示文字
     *
     * @param rightText rightText
     * @return MainTitleBar
     */
    public MainTitleBar setRight1Text(String rightText) {
        right1Button.setMaxWidth(Util.dp2px(getContext(), 52f));
        right1Button.setMinHeight(Util.dp2px(getContext(), 52f));
        Util.setDrawableRight(0, context, right1Button);
        right1Button.setVisibility(VISIBLE);
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the button.
        if (TextUtils.isEmpty(rightText)) {
            right1Button.setVisibility(GONE);
        } else {
            right1Button.setText(rightText);
        }
        return this;
    }

    /**
     * 点击事件
     *
     * @param listener listener
     * @return MainTitleBar
     */
    public MainTitleBar setRight2ClickListener(OnClickListener listener) {
        right2Button.setOnClickListener(listener);
        return this;
    }

    /**
     * 右2显示图片
     *
     * @param rightRes rightRes
     * @return MainTitleBar
     */
    public MainTitleBar setRight2Src(int rightRes) {
        // These two size calls give right2Button the icon-mode limits.
        right2Button.setMaxWidth(Util.dp2px(getContext(), 48f));
        right2Button.setMinHeight(Util.dp2px(getContext(), 48f));

        right2Button.setText("");
        right2Button.setVisibility(VISIBLE);
        // Icon mode for the second slot hides the GIF image so that only the button occupies it.
        mImgRight2.setVisibility(GONE);
        if (rightRes == 0) {
            right2Button.setVisibility(GONE);
        } else {
            Util.setDrawableRight(rightRes, context, right2Button);
        }
        return this;
    }

    /**
     * 右2显示文字
     *
     * @param rightText rightText
     * @return MainTitleBar
     */
    public MainTitleBar setRight2Text(String rightText) {
        right2Button.setMaxWidth(Util.dp2px(getContext(), 52f));
        right2Button.setMinHeight(Util.dp2px(getContext(), 52f));
        Util.setDrawableRight(0, context, right2Button);
        right2Button.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(rightText)) {
            right2Button.setVisibility(GONE);
        } else {
            right2Button.setText(rightText);
        }
        return this;
    }

    /**
     * 右2显示文字换行
     *
     * @param rightText rightText
     * @return MainTitleBar
     */
    public MainTitleBar setRight2TextWrap(String rightText) {
        // Width is not capped and the text is held to one line, so long text makes the button
        // wider instead of taller.
        right2Button.setMaxWidth(Integer.MAX_VALUE);
        right2Button.setMaxLines(1);
        right2Button.setMinHeight(Util.dp2px(getContext(), 52f));
        Util.setDrawableRight(0, context, right2Button);
        right2Button.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(rightText)) {
            right2Button.setVisibility(GONE);
        } else {
            right2Button.setText(rightText);
        }
        return this;
    }

    /**
     * Unlike the other setRight2Text overloads, this one leaves width and height limits as they
     * are, and applies the color only when text is shown.
     */
    public MainTitleBar setRight2Text(int rightText, int color) {
        Util.setDrawableRight(0, context, right2Button);
        right2Button.setVisibility(VISIBLE);
        if (rightText == 0) {
            right2Button.setVisibility(GONE);
        } else {
            right2Button.setText(rightText);
            right2Button.setTextColor(color);
        }
        return this;
    }

    /**
     * 右2显示文字
     *
     * @param rightText rightText
     * @return MainTitleBar
     */
    public MainTitleBar setRight2Text(String rightText, int color) {
        right2Button.setMaxWidth(Util.dp2px(getContext(), 52f));
        right2Button.setMinHeight(Util.dp2px(getContext(), 52f));
        Util.setDrawableRight(0, context, right2Button);
        right2Button.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(rightText)) {
            right2Button.setVisibility(GONE);
        } else {
            right2Button.setText(rightText);
            right2Button.setTextColor(color);
        }
        return this;
    }

    public MainTitleBar setRight2Text(int rightText) {
        right2Button.setMaxWidth(Util.dp2px(getContext(), 52f));
        right2Button.setMinHeight(Util.dp2px(getContext(), 52f));
        Util.setDrawableRight(0, context, right2Button);
        right2Button.setVisibility(VISIBLE);
        if (rightText == 0) {
            right2Button.setVisibility(GONE);
        } else {
            right2Button.setText(rightText);
        }
        return this;
    }

    // gif图

    public MainTitleBar setRight2WithGif(int rightRes) {
        right2Button.setMaxWidth(Util.dp2px(getContext(), 48f));
        right2Button.setMinHeight(Util.dp2px(getContext(), 48f));

        // The GIF view replaces right2Button in the second slot; an id of 0 hides both.
        right2Button.setVisibility(GONE);
        mImgRight2.setVisibility(VISIBLE);
        if (rightRes == 0) {
            mImgRight2.setVisibility(GONE);
        } else {
            // Glide loads the resource as an animated GIF into mImgRight2, tied to the context
            // kept from initView.
            Glide.with(context)
                    .asGif()
                    .load(rightRes)
                    .into(mImgRight2);
        }
        return this;
    }

    /**
     * 适配状态栏高度
     *
     * @return MainTitleBar
     */
    public MainTitleBar setStatusBarHeight() {
        // Shows the spacer and sets its layout height to the status bar height, so the title
        // content sits below a translucent status bar.
        if (statusView != null && context != null) {
            statusView.setVisibility(View.VISIBLE);
            (statusView.getLayoutParams()).height =
                    StatusBarUtil.getStatusBarHeight(context);
        }
        return this;
    }

    /**
     * 设置标题背景透明度
     *
     * @param color alpha
     * @return MainTitleBar
     */
    public MainTitleBar setTitleAlpha(int color) {
        // mutate() gives each view its own drawable state, so changing alpha here does not change
        // other views that share the same drawable. All three views must have a background, or
        // getBackground() returns null and the call throws.
        contentLayout.getBackground().mutate().setAlpha(color);
        statusView.getBackground().mutate().setAlpha(color);
        lineView.getBackground().mutate().setAlpha(color);
        return this;
    }

    /**
     * 设置标题颜色
     *
     * @param color color
     * @return MainTitleBar
     */
    public MainTitleBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public String getTitles() {
        return titleView.getText().toString();
    }

    public MainTitleBar setTitles(String title) {
        titleView.setText(title);
        return this;
    }

    public MainTitleBar setTitles(int title) {
        titleView.setText(title);
        return this;
    }

    /*
     *相关滑动渐变背景
     * */
    public final int defaultAlpha = -1;
    /**
     * true after the bar has reached full alpha; setBackgroundAlpha uses it to skip repeated
     * full-alpha updates.
     */
    public boolean isOpaque = false;

    /**
     * @param scrollChangeLenght 滚动距离
     * @param alphaChangeLenght  最大透明度距离
     */
    public void setBackgroundAlpha(int scrollChangeLenght, int alphaChangeLenght) {
        // Example: scroll 150 with threshold 300 gives ratio 0.5, and 255 × 0.5 = 127.5 is cast
        // down to alpha 127.
        float alphaProp = computeAlphaRatio(scrollChangeLenght, alphaChangeLenght);
        int targetAlpha = (int) (MAX_ALPHA * alphaProp);
        // Once fully opaque, further scrolling past the threshold returns early. Scrolling back
        // under it clears isOpaque, so fading works again.
        if (targetAlpha >= MAX_ALPHA && isOpaque) {
            return;
        }
        if (defaultAlpha != targetAlpha) {
            Log.i("TAG", "setBackgroundAlpha: scrollY = " + scrollChangeLenght + ", threshold = " + alphaChangeLenght + ", alphaValue = " + alphaProp + ", targetAlpha = " + targetAlpha);
            if (targetAlpha >= MAX_ALPHA) {
                isOpaque = true;
            } else {
                isOpaque = false;
            }
            setTitleAlpha(targetAlpha);
        }
    }

    /**
     * 透明度比例
     */
    public final float computeAlphaRatio(int scrollChangeLenght, int alphaChangeLenght) {
        // A threshold of 0 or less means full opacity at once. Otherwise the ratio is clamped to 0
        // at or above the top and to 1 at or past the threshold, and is linear in between.
        if (alphaChangeLenght <= 0) {
            return 1f;
        } else if (scrollChangeLenght <= 0) {
            return 0f;
        } else if (scrollChangeLenght >= alphaChangeLenght) {
            return 1f;
        } else {
            return (float) scrollChangeLenght / alphaChangeLenght;
        }
    }

}
