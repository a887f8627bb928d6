/*
 * Click listener that drops clicks coming within FastClickBlockUtil's interval of the last
 * accepted click, and hands the others to onBlockQuickClick.
 */
package com.valdenix.baselibrary.views;

import android.view.View;

import androidx.annotation.Nullable;

import com.valdenix.baselibrary.utils.FastClickBlockUtil;

public abstract class BlockQuickClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (FastClickBlockUtil.isFastClick()) {
            return;
        }
        onBlockQuickClick(v);
    }

    public abstract void onBlockQuickClick(@Nullable View v);
}
