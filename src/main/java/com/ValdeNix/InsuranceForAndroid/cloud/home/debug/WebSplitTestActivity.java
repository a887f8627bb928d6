/*
 * A debug screen that shows a local asset page in a WebView on the left of a ConstraintLayout,
 * beside a side panel, and lets the WebView be stretched over the whole layout and put back. The
 * expand and restore buttons both go through setPanelExpanded, as does the back key while
 * expanded. It records the state in expanded, rewrites only webHolder's constraints, and then
 * posts bringPanelToFront to fix the drawing order after the new constraints are applied.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.debug;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.ValdeNix.InsuranceForAndroid.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * 左右布局 + ConstraintLayout 的展开/还原
 * - webHolder：左侧（原生WebView容器），右边界连到 sidePanel
 * - sidePanel：右侧面板
 * 展开时：webHolder 改为贴紧屏幕四边，并将 webHolder 提到最顶层，避免被面板覆盖
 */
public class WebSplitTestActivity extends AppCompatActivity {

    public ConstraintLayout rootLayout;
    public WebView webView;
    public FrameLayout webHolder;
    public FrameLayout overlayContainer;
    public View sidePanel;
    public boolean expanded = false; // 是否处于展开 WebView 的状态
    private float webHolderElevation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_split_test);

        rootLayout = findViewById(R.id.rootConstraint);
        webHolder = findViewById(R.id.webHolder);
        webHolderElevation = webHolder.getElevation();
        overlayContainer = findViewById(R.id.overlayContainer);

        // 代码构造 WebView，并添加到左侧容器
        webView = new WebView(this);
        // The WebView is created in code and fills webHolder, so its size always follows whatever
        // constraints setPanelExpanded gives the holder.
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webHolder.addView(webView);

        sidePanel = findViewById(R.id.sidePanel);

        // Clicks go through onExpandClick and onRestoreClick rather than setPanelExpanded
        // directly, so each click is also reported to Sensors Data after the layout change.
        findViewById(R.id.btnExpand).setOnClickListener(v -> onExpandClick(v));
        findViewById(R.id.btnRestore).setOnClickListener(v -> onRestoreClick(v));

        // WebView 基本配置
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        WebView entity = webView;
        // The Sensors Data JS hook is handed the WebView and URL first; the page itself is loaded
        // by the plain loadUrl call that follows.
        JSHookAop.loadUrl(entity,"file:///android_asset/a.html");
        entity.loadUrl("file:///android_asset/a.html");
    }

    /**
     * 切换布局展开/还原
     * - 展开：webHolder 占整屏，并提到最顶层（仅视觉置顶）
     * - 恢复：webHolder 回到左侧（右边界连到 sidePanel），恢复默认层级
     */
    public final void setPanelExpanded(boolean expand) {
        // Stored first because the posted bringPanelToFront and onBackPressed both read this field
        // instead of taking a parameter.
        expanded = expand;
        // 一个ConstraintSet，用于在代码里给 ConstraintLayout 设置位置关系
        ConstraintSet cs = new ConstraintSet();
        // Cloning copies the constraints every child has now, so only webHolder changes and
        // sidePanel keeps its place.
        cs.clone(rootLayout);

        if (expand) {
            // 让 webHolder 贴满屏幕
            cs.clear(R.id.webHolder, ConstraintSet.END);
            cs.connect(R.id.webHolder, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            cs.connect(R.id.webHolder, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            cs.connect(R.id.webHolder, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            cs.connect(R.id.webHolder, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            // The panel's lower elevation works with the 12f that bringPanelToFront gives
            // webHolder, so the holder draws over the panel.
            sidePanel.setElevation(1f);
        } else {
            // 恢复原始层级：让 webHolder 放回左侧，右边界连到 sidePanel
            cs.clear(R.id.webHolder, ConstraintSet.END);
            cs.connect(R.id.webHolder, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            cs.connect(R.id.webHolder, ConstraintSet.END, R.id.sidePanel, ConstraintSet.START);
            cs.connect(R.id.webHolder, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            cs.connect(R.id.webHolder, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            sidePanel.setElevation(8f);
        }

        cs.applyTo(rootLayout);
        rootLayout.requestLayout();
        // Posted so the reorder runs on a later pass of the main thread, after applyTo and
        // requestLayout; by then expanded already holds the new state.
        rootLayout.post(this::bringPanelToFront);
    }

    public final void bringPanelToFront() {
        if (expanded) {
            // 展开时让 WebView 在最上层，避免被 sidePanel 覆盖
            webHolder.setElevation(12f);
            // bringToFront moves the holder to the end of rootLayout's child list, so it is drawn
            // after the panel.
            webHolder.bringToFront();
        } else {
            // 还原后把 sidePanel 放在上面
            webHolder.setElevation(webHolderElevation);
            sidePanel.bringToFront();
        }
        rootLayout.invalidate();
    }

    @SensorsDataInstrumented
    public final void onExpandClick(View view) {
        setPanelExpanded(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onRestoreClick(View view) {
        setPanelExpanded(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        if (expanded) {
            // 如果当前处于展开状态，返回键优先还原布局
            setPanelExpanded(false);
        } else {
            super.onBackPressed();
        }
    }
}
