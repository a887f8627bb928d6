/*
 * Base of every reception-room activity. onCreate sets the layout (getLayoutResId, or
 * getLayoutResView when the id is 0), then runs initViews, initData with the JumpParameter the opener
 * passed, and setEvents. It offers typed view look-ups that can route clicks to onViewClick, a
 * transparent page-state overlay (loading / error) over the content, list set-ups for RecyclerViews,
 * and jump: opening an activity or a fragment with a JumpParameter and getting its returnParameter
 * back in a callback. Parameters travel through an in-process cache keyed by the target class, so beans
 * need not be serialisable. Destroyed activities leave AIAppManager's stack.
 */
package com.velrovio.screen.base;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovio.screen.base.listener.JumpParameter;
import com.velrovio.screen.base.listener.OnJumpResponseListener;
import com.velrovio.screen.utils.ScreenUtils;
import com.velrovio.screen.view.AIPageStateView;

import java.util.HashMap;
import java.util.Map;

public abstract class AIIBaseActivity extends AppCompatActivity implements AIPageStateView.PageStateListener {
    /** Request code of activities opened with jump(Class, JumpParameter, listener). */
    private static final int JUMP_REQUEST_CODE = 0x3A11;
    /** Parameters waiting for the activity class they were sent to. */
    private static final Map<String, JumpParameter> PARAMETERS = new HashMap<>();
    /** Parameters activities returned, by activity class, until their opener reads them. */
    private static final Map<String, JumpParameter> RESPONSES = new HashMap<>();

    public AIIBaseActivity me = this;

    private JumpParameter returnParameter;
    private OnJumpResponseListener activityResponseListener;
    private String jumpTargetClass;
    private OnJumpResponseListener fragmentResponseListener;
    private int fragmentLayoutId;
    private FragmentChangeUtil fragmentChangeUtil;
    private AIPageStateView pageStateView;
    private final View.OnClickListener clickDispatcher = this::onViewClick;

    public abstract int getLayoutResId();

    public abstract View getLayoutResView();

    public abstract void initViews();

    public abstract void initData(JumpParameter parameter);

    public abstract void setEvents();

    public void onViewClick(View view) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else if (getLayoutResView() != null) {
            setContentView(getLayoutResView());
        }
        JumpParameter parameter;
        synchronized (PARAMETERS) {
            parameter = PARAMETERS.remove(getClass().getName());
        }
        initViews();
        initData(parameter == null ? new JumpParameter() : parameter);
        setEvents();
    }

    @Override
    protected void onDestroy() {
        AIAppManager.getInstance().deleteActivity(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The returned parameter is published before the opener resumes and reads it.
        if (returnParameter != null) {
            synchronized (RESPONSES) {
                RESPONSES.put(getClass().getName(), returnParameter);
            }
            setResult(RESULT_OK);
        }
        super.finish();
    }

    public void finishActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JUMP_REQUEST_CODE && jumpTargetClass != null) {
            JumpParameter response;
            synchronized (RESPONSES) {
                response = RESPONSES.remove(jumpTargetClass);
            }
            OnJumpResponseListener listener = activityResponseListener;
            activityResponseListener = null;
            jumpTargetClass = null;
            if (listener != null) {
                listener.OnResponse(response);
            }
        }
    }

    // ---------------------------------------------------------------- views

    @SuppressWarnings("unchecked")
    public <T extends View> T findLayoutId(@IdRes int id) {
        return (T) findViewById(id);
    }

    /** As findLayoutId; with click true the view's clicks go to onViewClick. */
    public <T extends View> T findLayoutId(@IdRes int id, boolean click) {
        T view = findLayoutId(id);
        if (view != null && click) {
            view.setOnClickListener(clickDispatcher);
        }
        return view;
    }

    public void runOnMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    private AIPageStateView pageState() {
        if (pageStateView == null) {
            pageStateView = new AIPageStateView(this);
            pageStateView.setPageStateListener(this);
            ViewGroup content = findViewById(android.R.id.content);
            content.addView(pageStateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return pageStateView;
    }

    /** Transparent overlay with a spinner over the whole page. */
    public void showPageTranLoadingView() {
        pageState().startTranLoadView();
    }

    public void hiddenPageLoadingView() {
        if (pageStateView != null) {
            pageStateView.stopLoadView();
        }
    }

    /** Transparent overlay with the network-error image; tapping it calls reload. */
    public void showPageTranError() {
        pageState().startTranErrorView();
    }

    /** Called when the error overlay is tapped: shows the spinner again; subclasses reload their data. */
    @Override
    public void reload() {
        showPageTranLoadingView();
    }

    // ---------------------------------------------------------------- lists

    public void setRecycleView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    public void setHorizontaliRecycleView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    /** Grid of columns with spacePx between and around the cells. */
    public void setRecycleGridView(RecyclerView recyclerView, int columns, int spacePx) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(spacePx / 2, spacePx / 2, spacePx / 2, spacePx / 2);
            }
        });
    }

    /** Margins in dp around every item of the list. */
    public void addItemHeight(RecyclerView recyclerView, int left, int top, int right, int bottom) {
        final int l = ScreenUtils.dip2px(this, left);
        final int t = ScreenUtils.dip2px(this, top);
        final int r = ScreenUtils.dip2px(this, right);
        final int b = ScreenUtils.dip2px(this, bottom);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(l, t, r, b);
            }
        });
    }

    // ---------------------------------------------------------------- jumps

    public void jump(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Opens the activity with the parameter; what it passes to returnParameter before finishing
     * reaches listener (null when nothing was returned).
     */
    public void jump(Class<?> cls, JumpParameter parameter, OnJumpResponseListener listener) {
        synchronized (PARAMETERS) {
            PARAMETERS.put(cls.getName(), parameter == null ? new JumpParameter() : parameter);
        }
        activityResponseListener = listener;
        jumpTargetClass = cls.getName();
        startActivityForResult(new Intent(this, cls), JUMP_REQUEST_CODE);
    }

    /** Container that jump(Fragment, ...) shows fragments in. */
    public void setFragmentLayoutId(@IdRes int fragmentLayoutId) {
        this.fragmentLayoutId = fragmentLayoutId;
    }

    public FragmentChangeUtil getFragmentChangeUtil() {
        if (fragmentChangeUtil == null) {
            fragmentChangeUtil = new FragmentChangeUtil(getSupportFragmentManager());
        }
        return fragmentChangeUtil;
    }

    /**
     * Shows the fragment in the container set with setFragmentLayoutId; the parameter becomes its
     * arguments' extras and what it returns (returnParameter + fragmentReturnData) reaches listener.
     */
    public void jump(Fragment fragment, int enterAnim, int exitAnim, JumpParameter parameter, OnJumpResponseListener listener) {
        fragmentResponseListener = listener;
        returnParameter = null;
        getFragmentChangeUtil().anim(enterAnim, exitAnim).show(fragmentLayoutId, fragment);
    }

    /** What the current screen hands back to its opener. */
    public void returnParameter(JumpParameter parameter) {
        this.returnParameter = parameter;
    }

    /** Hands the parameter set with returnParameter to the listener of the last fragment jump. */
    public void fragmentReturnData() {
        JumpParameter parameter = returnParameter;
        returnParameter = null;
        if (fragmentResponseListener != null) {
            fragmentResponseListener.OnResponse(parameter);
        }
    }
}
