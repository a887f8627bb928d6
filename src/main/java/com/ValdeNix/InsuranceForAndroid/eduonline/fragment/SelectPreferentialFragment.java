/*
 * Bottom-sheet dialog that lets the user pick one preferential option and broadcasts the choice. A
 * caller creates it through getInstance with a PreferentialBean. onCreateDialog builds the window
 * and binds the option rows. onCreateView, which runs after the dialog exists, then shows only the
 * rows the bean enables and marks the default choice. Tapping a row updates selectedType through
 * setCurrentSelected, posts a PreferentialTypeEvent on the default EventBus and dismisses; the
 * close button posts the current type unchanged. The remaining lifecycle overrides only forward to
 * the analytics helper.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PreferentialBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PreferentialTypeEvent;
import com.valdenix.baselibrary.base.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class SelectPreferentialFragment extends AppCompatDialogFragment {

    //优惠信息
    public PreferentialBean preferentialBean;

    //当前选中优惠方式
    public String selectedType = "-1";

    //关闭
    public TextView closeView;

    //折扣优惠
    public View discountLayout;
    public TextView discountDescView;
    public View discountLine;
    public ImageView discountSelector;

    /**
     * Company option row and its selector icon, shown only when the bean's company flag is "1".
     */
    public View companyLayout;
    public ImageView companySelector;

    //无优惠
    public View noPreferentialLayout;
    public ImageView noPreferentialSelector;

    //订阅优惠
    public View subscribeLayout;
    public ImageView subscribeSelector;

    /**
     * Application context from the host, used to load the selector drawables.
     */
    protected Context appContext;

    /**
     * Host activity, cast to BaseActivity in onAttach or, failing that, in onCreate; the host must
     * be a BaseActivity or the cast throws.
     */
    protected BaseActivity mActivity;

    protected String statisticsClassName;


    /**
     * The bean must be supplied here before the dialog is shown, because onCreateView reads its
     * flags and default choice; onSaveInstanceState keeps it for a recreated fragment.
     */
    public static SelectPreferentialFragment getInstance(PreferentialBean list) {
        SelectPreferentialFragment fragment = new SelectPreferentialFragment();
        fragment.setDataList(list);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
        appContext = mActivity.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers the case where onAttach(Activity) did not run and set the host; isAdded ensures
        // getActivity has a host to return.
        if (mActivity == null && isAdded()) {
            mActivity = (BaseActivity) getActivity();
            appContext = mActivity.getApplicationContext();
        }
        // A fragment the system makes again, for example after a rotation, gets its bean back
        // from the saved state.
        if (preferentialBean == null && savedInstanceState != null) {
            preferentialBean = (PreferentialBean) savedInstanceState.getSerializable("preferentialBean");
        }
        statisticsClassName = getClass().getSimpleName();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Builds its own Dialog with the BottomDialog style instead of the superclass's, so the
        // content layout and click wiring are set here.
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_vouchers);
        //点击外部，dialog消失
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Pins the window to the bottom edge at full screen width, giving a bottom sheet.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // Views are bound here because the dialog owns the content; onCreateView later relies on
        // these fields already being set.
        discountLayout = dialog.findViewById(R.id.rlDiscountPreferential);
        discountDescView = dialog.findViewById(R.id.tvDiscountDesc);
        discountLine = dialog.findViewById(R.id.vDiscountLine);
        discountSelector = dialog.findViewById(R.id.ivDiscountSelector);
        companyLayout = dialog.findViewById(R.id.rlValdeNixPreferential);
        companySelector = dialog.findViewById(R.id.ivValdeNixSelector);
        noPreferentialLayout = dialog.findViewById(R.id.rlNoPreferential);
        noPreferentialSelector = dialog.findViewById(R.id.ivNoPreferentialSelector);
        subscribeLayout = dialog.findViewById(R.id.rlSubscribePreferential);
        subscribeSelector = dialog.findViewById(R.id.ivSubscribeSelector);

        closeView = dialog.findViewById(R.id.tvClose);
        // Each row handler stores its code (discount "1", company "2", subscribe "3", none "-1"),
        // posts it and closes the dialog.
        closeView.setOnClickListener(v -> confirmSelection(dialog,v));
        discountLayout.setOnClickListener(v -> selectDiscount(dialog,v));
        companyLayout.setOnClickListener(v -> selectCompany(dialog,v));
        noPreferentialLayout.setOnClickListener(v ->selectNone(dialog,v));
        subscribeLayout.setOnClickListener(v ->selectSubscribe(dialog,v));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Option rows become visible only when their flag is exactly "1"; otherwise they keep the
        // layout's visibility, and the no-preferential row is never changed here. The discount
        // text replaces the layout text only when it is non-empty.
        if(TextUtils.equals("1",preferentialBean.hasDiscountPreferential)) {
            if(!TextUtils.isEmpty(preferentialBean.discountDes)) {
                discountDescView.setText(preferentialBean.discountDes);
            }

            discountLine.setVisibility(View.VISIBLE);
            discountLayout.setVisibility(View.VISIBLE);
        }
        if(TextUtils.equals("1",preferentialBean.hasValdeNixPreferential)) {
            companyLayout.setVisibility(View.VISIBLE);
        }
        if(TextUtils.equals("1",preferentialBean.hasSubscribePreferential)) {
            subscribeLayout.setVisibility(View.VISIBLE);
        }

        // The default choice marks just one selector: "1", "2" or "3" pick discount, company or
        // subscribe, and any other value, null included, marks no preferential. For example,
        // default "2" checks the company icon while the rest keep their layout icons.
        selectedType = preferentialBean.defaultPreferential;
        if(TextUtils.equals("1",selectedType)) {
            discountSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_evaluate_anonymous));
        } else if(TextUtils.equals("2",selectedType)) {
            companySelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_evaluate_anonymous));
        } else if(TextUtils.equals("3",selectedType)) {
            subscribeSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_evaluate_anonymous));
        } else {
            noPreferentialSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_evaluate_anonymous));
        }

        // The dialog already holds its content layout from onCreateDialog, so the superclass
        // result is returned as is.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SensorsDataInstrumented
    public final void confirmSelection(Dialog dialog, View view) {
        // Closing still publishes the selection, so subscribers receive the default or last chosen
        // type even when no row was tapped.
        EventBus.getDefault().post(new PreferentialTypeEvent(selectedType));

        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void selectCompany(Dialog dialog,View view) {
        // If "2" was already selected, setCurrentSelected dismisses at once without touching
        // icons; the event is still posted with the same type and dismiss is called again.
        setCurrentSelected("2");
        EventBus.getDefault().post(new PreferentialTypeEvent(selectedType));

        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void selectDiscount(Dialog dialog,View view) {
        setCurrentSelected("1");
        EventBus.getDefault().post(new PreferentialTypeEvent(selectedType));

        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void selectNone(Dialog dialog,View view) {
        setCurrentSelected("-1");
        EventBus.getDefault().post(new PreferentialTypeEvent(selectedType));

        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void selectSubscribe(Dialog dialog,View view) {
        setCurrentSelected("3");
        EventBus.getDefault().post(new PreferentialTypeEvent(selectedType));

        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds a fixed key-value entry and the bean to the saved state before the superclass
        // writes its own data.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        outState.putSerializable("preferentialBean", preferentialBean);
        super.onSaveInstanceState(outState);
    }

    /**
     * Updates the selection and its radio icons: the chosen row gets the checked drawable and the
     * other three the normal one, so exactly one appears checked. Repeating the current choice
     * only dismisses. The later branches test selectedType, which equals position once it is
     * assigned. For example, going from "-1" to "3" checks the subscribe icon and clears discount,
     * company and none.
     */
    public void setCurrentSelected(String position) {
        if(TextUtils.equals(position,selectedType)) {
            dismiss();
            return;
        }

        selectedType = position;
        if(TextUtils.equals("1",position)) {
            //选择折扣优惠
            discountSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_evaluate_anonymous));
            companySelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_radio_nomal));
            subscribeSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_radio_nomal));
            noPreferentialSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_radio_nomal));
        } else if(TextUtils.equals("2",selectedType)) {
            discountSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_radio_nomal));
            companySelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_evaluate_anonymous));
            subscribeSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_radio_nomal));
            noPreferentialSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_radio_nomal));
        } else if(TextUtils.equals("3",selectedType)) {
            discountSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_radio_nomal));
            companySelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_radio_nomal));
            subscribeSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_evaluate_anonymous));
            noPreferentialSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_radio_nomal));
        } else  {
            discountSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_radio_nomal));
            companySelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_radio_nomal));
            subscribeSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_radio_nomal));
            noPreferentialSelector.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.edu_evaluate_anonymous));
        }
    }

    public void setDataList(PreferentialBean list) {
        preferentialBean = list;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the following lifecycle overrides call the superclass first, then report the
        // event to the analytics helper for page tracking.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
