/*
 * A full-screen settings panel that shows a list of saved base settings and slides in or out on
 * request. The constructors only inflate the layout. showSettingView(true, activity) then builds
 * the panel: it sets a scrim background, wires two close buttons, hands the RecyclerView to the
 * activity and loads the settings from preferences, seeding and saving four defaults when none are
 * stored. The adapter is created on the first show and reused afterwards. Hiding disables item
 * clicks, notifies the OnSettingShowListener, sets the view to GONE and runs the hide animation.
 */
package com.velrovio.screen.ui.activities.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovio.screen.R;
import com.velrovio.screen.bean.NameValueBean;
import com.velrovio.screen.ui.activities.AISameScreenActivity;
import com.velrovio.screen.ui.adapter.AIHktSettingAdapter;
import com.velrovio.screen.utils.AIScrimUtil;
import com.velrovio.screen.utils.AnimationUtils;
import com.velrovio.screen.utils.ListUtil;
import com.velrovio.screen.utils.cache.PreferenceManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class AISettingView extends LinearLayout implements View.OnClickListener {
    private View rootView;
    private RecyclerView settingRecycleView;
    /**
     * Created on the first show and reused, so later shows only replace its data and refresh.
     */
    private AIHktSettingAdapter settingAdapter;
    public OnSettingShowListener onSettingShowListener;

    public AISettingView(Context context) {
        super(context);
        initView(context);
    }

    public AISettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AISettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private View findLayoutId(@IdRes int layoutId) {
        return findLayoutId(layoutId, false);
    }

    /**
     * Clicks routed here reach onClick, which only reports them to analytics.
     */
    private View findLayoutId(@IdRes int layoutId, boolean isListener) {
        View view = rootView.findViewById(layoutId);
        if (isListener) {
            view.setOnClickListener(this);
        }
        return view;
    }

    private void initView(Context context) {
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated without a parent and then added, so the layout_ attributes on the XML root are
        // not applied.
        rootView = LayoutInflater.from(context).inflate(R.layout.ai_setting_layout, null);
        this.addView(rootView);
    }

    private void showSettingPanel(AISameScreenActivity aiSameScreenActivity) {
        // Looked up through this view rather than rootView, which works because rootView is its
        // child.
        View settingLayout = findViewById(R.id.setView);
        // A black gradient scrim anchored at the end edge becomes the panel background.
        Drawable drawable = AIScrimUtil.makeCubicGradientScrimDrawable(getResources().getColor(R.color.colorBlack), 8, Gravity.END);
        settingLayout.setBackground(drawable);
        // Both top_back and back_view close the panel through showSettingView(false, ...). The
        // listeners are reassigned on every show.
        findViewById(R.id.top_back).setOnClickListener(view -> {
            showSettingView(false, aiSameScreenActivity);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        View backView = findLayoutId(R.id.back_view);
        backView.setOnClickListener(view -> {
            showSettingView(false, aiSameScreenActivity);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        settingRecycleView = (RecyclerView) findLayoutId(R.id.settingRecycleView);
        // The activity keeps a reference to this list.
        aiSameScreenActivity.setRecycleView(settingRecycleView);
        boolean openBeauty = PreferenceManager.getInstance().getKxbDataPreference().isOpenBeauty();
        List<NameValueBean> baseSetting = PreferenceManager.getInstance().getKxbDataPreference().getBaseSetting();
        // Defaults are seeded only when nothing is stored: ids 1 to 3 start false, and id 4 takes
        // the saved isOpenBeauty flag. Once the list is saved, later shows read id 4 from the
        // stored list and no longer from isOpenBeauty.
        if (ListUtil.isEmpty(baseSetting)) {
            baseSetting = new ArrayList<>(1);
            NameValueBean valueBean = new NameValueBean();
            valueBean.id = 1;
            valueBean.name = getContext().getString(R.string.all_mute);
            valueBean.valueBoo = false;
            valueBean.hintStr = getContext().getString(R.string.all_mute_ts);
            baseSetting.add(valueBean);
            NameValueBean disEClear = new NameValueBean();
            disEClear.name = getContext().getString(R.string.disable_c_pen);
            disEClear.valueBoo = false;
            disEClear.id = 2;
            baseSetting.add(disEClear);
            NameValueBean disOpen = new NameValueBean();
            disOpen.name = getContext().getString(R.string.pen_thin_setting);
            disOpen.valueBoo = false;
            disOpen.id = 3;
            baseSetting.add(disOpen);
            NameValueBean beauty = new NameValueBean();
            beauty.name = getContext().getString(R.string.open_beauty);
            beauty.valueBoo = openBeauty;
            beauty.isBeauty = true;
            beauty.id = 4;
            baseSetting.add(beauty);
            PreferenceManager.getInstance().getKxbDataPreference().saveBaseSetting(baseSetting);
        }
        if (settingAdapter == null) {
            settingAdapter = new AIHktSettingAdapter(baseSetting, R.layout.ai_setting_list_item, aiSameScreenActivity, aiSameScreenActivity.mUserID);
            // Item clicks are enabled while the panel is shown, and hiding sets setNotClick(true).
            settingAdapter.setNotClick(false);
            settingRecycleView.setAdapter(settingAdapter);
        } else {
            settingAdapter.setDatas(baseSetting);
            settingAdapter.setNotClick(false);
            settingAdapter.notifyDataSetChangeds(R.layout.ai_setting_list_item);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnSettingShowListener(OnSettingShowListener onSettingShowListener) {
        this.onSettingShowListener = onSettingShowListener;
    }

    public void showSettingView(boolean isShow, AISameScreenActivity aiSameScreenActivity) {
        if (isShow) {
            showSettingPanel(aiSameScreenActivity);
            // Builds the content first and then runs the 500 ms show animation along the x axis.
            AnimationUtils.viewXAnim(this, 500, AnimationUtils.AnimationState.STATE_SHOW);
        } else {
            if (settingAdapter != null) {
                settingAdapter.setNotClick(true);
                settingAdapter.notifyDataSetChangeds(R.layout.ai_setting_list_item);
            }
            if (onSettingShowListener != null) {
                onSettingShowListener.isShowView(false);
            }
            // The view is set to GONE before the 500 ms hide animation starts.
            this.setVisibility(GONE);
            AnimationUtils.viewXAnim(this, 500, AnimationUtils.AnimationState.STATE_HIDDEN);
        }
    }

    /**
     * Within this class it is only called with false, when the panel hides.
     */
    public interface OnSettingShowListener {
        void isShowView(boolean isShow);
    }
}
