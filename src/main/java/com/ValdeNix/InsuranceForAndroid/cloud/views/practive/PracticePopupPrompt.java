/*
 * Shows a practice prompt in a popup of fixed width, with an underlined copy link that puts the
 * prompt on the clipboard. The constructor inflates the binding, sizes the window and fills the
 * text through freshContent, which can later replace both the shown and the copied text.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.practive;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.databinding.PopwinPracticePromptBinding;
import com.valdenix.baselibrary.utils.ClipManagerUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BlockQuickClickListener;

/**
 * 练习功能提示  弹窗
 */
public class PracticePopupPrompt extends PopupWindow {

    private final PopwinPracticePromptBinding mViewBinding;
    private Context mContext;
    private String promptContent;
    private View mainView;

    /**
     * 练习功能提示 弹窗
     *
     * @param context       上下文，
     * @param promptContent 提示内容，
     */
    public PracticePopupPrompt(final Activity context, String promptContent, String[] strings) {
        super(context);

        mContext = context;
        this.promptContent = promptContent;
        mViewBinding = PopwinPracticePromptBinding.inflate(LayoutInflater.from(context));
        mainView = mViewBinding.getRoot();

        // Width is the screen width minus 30dp on each side, e.g. 1080px at density 3 gives 1080 −
        // 180 = 900px.
        setWidth(ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 30 * 2));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹窗的View
        this.setContentView(mainView);
        // A null prompt leaves the text unfilled; it can be set later through freshContent.
        if (promptContent != null) {
            freshContent(promptContent, strings);
        }
        // 设置弹窗背景图
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击弹窗外部不关闭
        this.setOutsideTouchable(false);
        // 设置弹窗动画效果
        this.setAnimationStyle(R.style.Anim_PopScreenShot);


        // setFlags replaces the whole flag set, so only underline and anti-aliasing remain on.
        mViewBinding.tvPromptCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mViewBinding.tvPromptCopy.setOnClickListener(new BlockQuickClickListener() {

            @Override
            public void onBlockQuickClick(View v) {
                // Reads the field at click time, so text set later by freshContent is what gets
                // copied.
                ClipManagerUtil.copyContent(PracticePopupPrompt.this.promptContent, PracticePopupPrompt.this.mContext);
            }
        });
    }

    public void freshContent(String content, String[] strings) {
        this.promptContent = content;
        mViewBinding.tvPromptContent.setText(content);
    }

}
