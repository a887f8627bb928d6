/*
 * Builds SpannableStrings that give a whole text one colour and dp size, then override both over
 * one or more highlighted ranges. The index-based createCustomSpanText does the span work for a
 * single range. The search-based overload finds its range with indexOf and passes it on. The
 * keyword version turns each match into a StyleConfig and hands the list to
 * createMultipleCustomSpanText. createHighlightText joins three pieces and highlights the middle
 * one.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.ValdeNix.InsuranceForAndroid.bean.StyleConfig;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Android TextView 多样式字符串工具类
 */
public class TextSpanUtils {

    /**
     * 创建自定义样式的 SpannableString
     * @param context 上下文
     * @param text 原始文本
     * @param highlightStart 高亮开始位置
     * @param highlightEnd 高亮结束位置
     * @param textColor 默认文本颜色
     * @param textSizeDp 默认文本大小(dp)
     * @param highlightColor 高亮文本颜色
     * @param highlightSizeDp 高亮文本大小(dp)
     * @return 配置好的 SpannableString
     */
    public static SpannableString createCustomSpanText(
            Context context,
            String text,
            int highlightStart,
            int highlightEnd,
            int textColor,
            int textSizeDp,
            int highlightColor,
            int highlightSizeDp) {

        // Any invalid range returns the text with no spans at all, not even the default colour and
        // size. The methods below pass 0, 0 to get exactly this plain result.
        if (text == null || highlightStart < 0 || highlightEnd > text.length() ||
                highlightStart >= highlightEnd) {
            return new SpannableString(text == null ? "" : text);
        }

        // Default spans go over the whole text before the highlight spans are set. Spans of the
        // same kind apply in the order they were added, so the highlight colour and size take
        // effect inside [highlightStart, highlightEnd).
        SpannableString spannableString = new SpannableString(text);

        // 默认文本样式
        ForegroundColorSpan defaultColorSpan =
                new ForegroundColorSpan(textColor);
        AbsoluteSizeSpan defaultSizeSpan =
                new AbsoluteSizeSpan(textSizeDp, true); // true表示使用dp单位

        // 高亮文本样式
        ForegroundColorSpan highlightColorSpan =
                new ForegroundColorSpan(highlightColor);
        AbsoluteSizeSpan highlightSizeSpan =
                new AbsoluteSizeSpan(highlightSizeDp, true);

        // 应用默认样式到整个文本
        spannableString.setSpan(defaultColorSpan, 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(defaultSizeSpan, 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 应用高亮样式到指定区域
        spannableString.setSpan(highlightColorSpan, highlightStart, highlightEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted later at either edge does not join the
        // span.
        spannableString.setSpan(highlightSizeSpan, highlightStart, highlightEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 创建自定义样式的 SpannableString（通过高亮文本内容）
     * @param context 上下文
     * @param fullText 完整文本
     * @param highlightText 需要高亮的文本内容
     * @param textColor 默认文本颜色
     * @param textSizeDp 默认文本大小(dp)
     * @param highlightColor 高亮文本颜色
     * @param highlightSizeDp 高亮文本大小(dp)
     * @return 配置好的 SpannableString
     */
    public static SpannableString createCustomSpanText(
            Context context,
            String fullText,
            String highlightText,
            int textColor,
            int textSizeDp,
            int highlightColor,
            int highlightSizeDp) {

        if (fullText == null) {
            return new SpannableString("");
        }

        // A null or empty highlight takes the 0, 0 path, so the text comes back without any
        // styling.
        if (highlightText == null || highlightText.isEmpty()) {
            return createCustomSpanText(context, fullText, 0, 0, textColor, textSizeDp,
                    highlightColor, highlightSizeDp);
        }

        // Only the first occurrence is highlighted: in "总计100元，已付100元" with "100", start is 2 and
        // end is 5.
        int start = fullText.indexOf(highlightText);
        if (start == -1) {
            return createCustomSpanText(context, fullText, 0, 0, textColor, textSizeDp,
                    highlightColor, highlightSizeDp);
        }

        int end = start + highlightText.length();
        return createCustomSpanText(context, fullText, start, end, textColor, textSizeDp,
                highlightColor, highlightSizeDp);
    }

    /**
     * 支持多个高亮区域的版本
     * @param context 上下文
     * @param text 原始文本
     * @param textColor 默认文本颜色
     * @param textSizeDp 默认文本大小(dp)
     * @param styleConfigs 样式配置列表
     * @return 配置好的 SpannableString
     */
    public static SpannableString createMultipleCustomSpanText(
            Context context,
            String text,
            int textColor,
            int textSizeDp,
            List<StyleConfig> styleConfigs) {

        if (text == null) {
            return new SpannableString("");
        }

        // With no configs the defaults are not applied either, because the 0, 0 call returns plain
        // text.
        if (styleConfigs == null || styleConfigs.isEmpty()) {
            return createCustomSpanText(context, text, 0, 0, textColor, textSizeDp,
                    textColor, textSizeDp);
        }

        SpannableString spannableString = new SpannableString(text);

        // 默认样式
        ForegroundColorSpan defaultColorSpan =
                new ForegroundColorSpan(textColor);
        AbsoluteSizeSpan defaultSizeSpan =
                new AbsoluteSizeSpan(textSizeDp, true);

        spannableString.setSpan(defaultColorSpan, 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(defaultSizeSpan, 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 应用所有高亮样式
        for (StyleConfig config : styleConfigs) {
            ForegroundColorSpan colorSpan =
                    new ForegroundColorSpan(config.color);
            AbsoluteSizeSpan sizeSpan =
                    new AbsoluteSizeSpan(config.sizeDp, true);

            spannableString.setSpan(colorSpan, config.start, config.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan, config.start, config.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * 通过多个高亮关键词创建样式文本
     * @param context 上下文
     * @param fullText 完整文本
     * @param textColor 默认文本颜色
     * @param textSizeDp 默认文本大小(dp)
     * @param keywordConfigs 关键词配置列表 [关键词, 高亮颜色, 高亮字号]
     * @return 配置好的 SpannableString
     */
    public static SpannableString createMultipleCustomSpanTextByKeywords(
            Context context,
            String fullText,
            int textColor,
            int textSizeDp,
            Object[][] keywordConfigs) {

        if (fullText == null) {
            return new SpannableString("");
        }

        if (keywordConfigs == null || keywordConfigs.length == 0) {
            return createCustomSpanText(context, fullText, 0, 0, textColor, textSizeDp,
                    textColor, textSizeDp);
        }

        List<StyleConfig> configs = new ArrayList<>();

        for (Object[] config : keywordConfigs) {
            // Each row is read as {keyword String, colour Integer, size Integer}. Rows shorter
            // than three are skipped, and a wrong element type throws ClassCastException.
            if (config.length >= 3) {
                String keyword = (String) config[0];
                Integer highlightColor = (Integer) config[1];
                Integer highlightSizeDp = (Integer) config[2];

                // Only the keyword's first occurrence counts, and a keyword not found in the text
                // is dropped. For example, {"100", colour, 18} in "总计100元" becomes a config
                // covering 2 to 5.
                int start = fullText.indexOf(keyword);
                if (start != -1) {
                    int end = start + keyword.length();
                    configs.add(new StyleConfig(highlightColor, highlightSizeDp, start, end));
                }
            }
        }

        // Ranges are passed on in keyword order, so a later keyword whose match overlaps an
        // earlier one overrides its style there.
        return createMultipleCustomSpanText(context, fullText, textColor, textSizeDp, configs);
    }

    public static void main(String[] args) {
    }

    /**
     * 创建高亮特定文本的 SpannableString
     * @param prefix 前缀文本
     * @param highlight 高亮文本
     * @param suffix 后缀文本
     * @param normalColor 普通文本颜色
     * @param normalSizeDp 普通文本大小
     * @param highlightColor 高亮文本颜色
     * @param highlightSizeDp 高亮文本大小
     * @return SpannableString
     */
    public static SpannableString createHighlightText(
            Context context,
            String prefix, String highlight, String suffix,
            int normalColor, int normalSizeDp,
            int highlightColor, int highlightSizeDp) {

        // With the pattern {0}{1}{2}, MessageFormat simply places the three pieces side by side.
        // prefix and highlight must be non-null, because their lengths are read below.
        String fullText = MessageFormat.format("{0}{1}{2}", prefix, highlight, suffix);
        SpannableString spannableString = new SpannableString(fullText);

        // 普通文本样式
        ForegroundColorSpan normalColorSpan =
                new ForegroundColorSpan(normalColor);
        AbsoluteSizeSpan normalSizeSpan = new AbsoluteSizeSpan(normalSizeDp, true);

        // 高亮文本样式
        ForegroundColorSpan highlightColorSpan =
                new ForegroundColorSpan(highlightColor);
        AbsoluteSizeSpan highlightSizeSpan = new AbsoluteSizeSpan(highlightSizeDp, true);

        // 计算高亮文本位置
        int highlightStart = prefix.length();
        // Example: prefix "共", highlight "3" and suffix "件" give "共3件", with the highlight from 1
        // to 2.
        int highlightEnd = highlightStart + highlight.length();

        // 应用样式
        spannableString.setSpan(normalColorSpan, 0, fullText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(normalSizeSpan, 0, fullText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Set after the full-text spans, so the middle piece shows the highlight colour and size.
        spannableString.setSpan(highlightColorSpan, highlightStart, highlightEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(highlightSizeSpan, highlightStart, highlightEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
