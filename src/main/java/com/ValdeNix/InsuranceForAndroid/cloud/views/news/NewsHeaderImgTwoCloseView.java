/*
 * Shows a closable header banner with a left image, rich text in the middle and a tappable right
 * image, all taken from the first model of the ContentBean's first child. initView hands the
 * inflated root to the base class, and setData binds the content. Before the rich text is passed
 * to Html.fromHtml, CSS color rgb()/rgba() values in it are rewritten to #RRGGBB. The hidden state
 * lives in the MemorySaveManager singleton, not in the view. The close button sets that flag, and
 * every later setData on any instance reads it and keeps the banner hidden.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.news;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewNewsHeaderImgTwoCloseBinding;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.ModelBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 资讯头部图片 第二种 带关闭
 */
public class NewsHeaderImgTwoCloseView extends NewsBaseView {

    private ViewNewsHeaderImgTwoCloseBinding mViewBinding;
    private List<ContentBean.ChildrenBean> children;
    private IOnViewClickCallBack onViewClickCallBack;
    private boolean showClose;

    /**
     * Group 1 keeps the "color:" prefix with its own spacing, and groups 2 to 4 capture up to
     * three digits each, as in "color: rgb(255, 0, 16)".
     */
    private static final Pattern COLOR_RGB_PATTERN =
            Pattern.compile("(color\\s*:\\s*)rgb\\s*\\(\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*\\)",
                    Pattern.CASE_INSENSITIVE);
    /**
     * Same as the rgb pattern plus a fifth group for alpha such as 0.5 or .5. The replacement
     * never uses that group, so the alpha is dropped.
     */
    private static final Pattern COLOR_RGBA_PATTERN =
            Pattern.compile("" +
                            "(color\\s*:\\s*)rgba\\s*\\(\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*,\\s*([0-9]*\\.?[0-9]+)\\s*\\)",
                    Pattern.CASE_INSENSITIVE);

    /**
     * Returns 0 for null or text that is not an integer, after trimming spaces.
     */
    private static int parseIntSafely(@Nullable String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /**
     * Limits a value to 0..255. The patterns accept up to 999, so 300 becomes 255.
     */
    private static int clampColorComponent(int value) {
        if (value < 0) {
            return 0;
        }
        return Math.min(value, 255);
    }

    @NonNull
    private static String normalizeHtmlColors(@NonNull String html) {
        // Runs rgba first and then rgb; both passes turn their matches into opaque hex, so
        // rgba(0,0,0,0.5) becomes #000000.
        String normalized = replaceRgbColor(html, COLOR_RGBA_PATTERN, 2, 3, 4);
        normalized = replaceRgbColor(normalized, COLOR_RGB_PATTERN, 2, 3, 4);
        return normalized;
    }

    @NonNull
    private static String replaceRgbColor(@NonNull String html,
                                          @NonNull Pattern pattern,
                                          int redGroup,
                                          int greenGroup,
                                          int blueGroup) {
        // The appendReplacement/appendTail loop copies unmatched text as it is and swaps each
        // match. For example, "color: rgb(255, 0, 16)" becomes "color: #FF0010". quoteReplacement
        // keeps '$' or '\' in group 1 from being read as group references.
        Matcher matcher = pattern.matcher(html);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            int red = clampColorComponent(parseIntSafely(matcher.group(redGroup)));
            int green = clampColorComponent(parseIntSafely(matcher.group(greenGroup)));
            int blue = clampColorComponent(parseIntSafely(matcher.group(blueGroup)));
            String replacement = String.format("#%02X%02X%02X", red, green, blue);
            matcher.appendReplacement(
                    buffer,
                    Matcher.quoteReplacement(matcher.group(1) + replacement)
            );
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * 说明 ： 将富文本内容转换为 Spanned，兼容 color rgb 写法
     */
    private static CharSequence toRichText(@Nullable String content) {
        // Empty or null content gives "" without any parsing. Html.fromHtml with a flags argument
        // needs API level 24.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String normalized = normalizeHtmlColors(content);
        return Html.fromHtml(normalized, Html.FROM_HTML_MODE_LEGACY);
    }

    public NewsHeaderImgTwoCloseView(@NonNull Context context) {
        super(context);
    }

    public NewsHeaderImgTwoCloseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsHeaderImgTwoCloseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View initView(Context context, AttributeSet attributeSet) {
        // Inflated with attachToParent false; the root is returned to the base class rather than
        // added here.
        mViewBinding = ViewNewsHeaderImgTwoCloseBinding.inflate(LayoutInflater.from(context), this, false);
        return mViewBinding.getRoot();
    }

    public void setData(ContentBean contentBean, IOnViewClickCallBack onViewClickCallBack, boolean showClose) {
        this.children = contentBean.children;
        this.onViewClickCallBack = onViewClickCallBack;
        this.showClose = showClose;
        // The flag is shared by all instances. Content below is still bound while the view is
        // GONE.
        if (MemorySaveManager.getInstance().newsHeaderImgIsHidden) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        // Steps down null-safely to the first child's first model. If either is missing, it
        // returns after only the visibility has been set, leaving any earlier content.
        ContentBean.ChildrenBean childrenBean = children != null && !children.isEmpty() ? children.get(0) : null;
        ModelBean modelBean = childrenBean == null || childrenBean.model == null || childrenBean.model.isEmpty() ? null : childrenBean.model.get(0);
        if (modelBean == null) {
            return;
        }

        String richTextContent = modelBean.attr != null ? modelBean.attr.richTextContent : null;
        if (TextUtils.isEmpty(richTextContent)) {
            richTextContent = modelBean.attr != null ? modelBean.attr.richTextContent : null;
        }
        // toRichText gives "" for empty content, so tvMiddle is cleared instead of keeping old
        // text.
        mViewBinding.tvMiddle.setText(toRichText(richTextContent));

        // Each image is shown when its URL is present and hidden when it is empty.
        if (modelBean.attr != null && !TextUtils.isEmpty(modelBean.attr.titleImg)) {
            mViewBinding.ivLeft.setVisibility(VISIBLE);
            GlideUtil.loadImage(modelBean.attr.titleImg, mViewBinding.ivLeft);
        } else {
            mViewBinding.ivLeft.setVisibility(GONE);
        }

        if (modelBean.attr != null && !TextUtils.isEmpty(modelBean.attr.baseLinksImg)) {
            mViewBinding.ivRight.setVisibility(VISIBLE);
            GlideUtil.loadImage(modelBean.attr.baseLinksImg, mViewBinding.ivRight);
        } else {
            mViewBinding.ivRight.setVisibility(GONE);
        }

        // The close button shows only when auth.isClosed equals "1"; a null auth hides it.
        if (contentBean.auth != null && TextUtils.equals("1", contentBean.auth.isClosed)) {
            mViewBinding.ivClose.setVisibility(VISIBLE);
        } else {
            mViewBinding.ivClose.setVisibility(GONE);
        }

        // Before calling the callback passed to setData, an empty sensor elementName is filled
        // from assemblyName, and this change is kept on the model.
        mViewBinding.ivRight.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (TextUtils.isEmpty(modelBean.auth.sensorBean.elementName)) {
                    modelBean.auth.sensorBean.elementName = modelBean.auth.sensorBean.assemblyName;
                }
                onViewClickCallBack.onViewClick(modelBean.auth, modelBean.attr);
            }
        });

        mViewBinding.ivClose.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                // The shared flag is set before hiding, so later setData calls on any instance
                // also keep the banner hidden.
                MemorySaveManager.getInstance().newsHeaderImgIsHidden = true;
                setVisibility(GONE);
            }
        });
    }

    /**
     * Left empty because this banner has no top line to toggle.
     */
    @Override
    public void setTopLineVisible(int visible) {

    }

    @Override
    public void setGradientDrawable(int color, int radius) {
        // The resource must be a shape drawable, or the cast throws. The color and the radius,
        // converted from dp to pixels, are set on that drawable before it becomes the background.
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.bg_news_header_img_two_close_container);
        if (gradientDrawable != null) {
            gradientDrawable = (GradientDrawable) gradientDrawable.mutate();
            gradientDrawable.setColor(color);
            gradientDrawable.setCornerRadius(Util.dp2px(mContext, radius));
            setBackground(gradientDrawable);
        }
    }
}
