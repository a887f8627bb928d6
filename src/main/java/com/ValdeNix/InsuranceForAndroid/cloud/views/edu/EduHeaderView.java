/*
 * Header for the learning home page, showing the user's avatar, name, agent code, an employee
 * badge and study-time totals. initView only inflates the binding. setData stores the context and
 * callback, then posts a request with no parameters. All view filling and click wiring happens in
 * the success callback, so the header stays as inflated until a non-null body arrives. Empty
 * server fields fall back to values stored in UserInfoDataManager. Both click handlers read the
 * first model of the first child of the passed ContentBean.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduUserInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.enums.DRMIconEnum;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsBaseView;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewHeaderEduLayoutBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.TextSpanUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;

public class EduHeaderView extends NewsBaseView {

    /**
     * Assigned only in setData. setMargin10Top reads it for the dp conversion, so it is null if
     * setMargin10Top runs before setData.
     */
    protected Context mContext;
    private IOnViewClickCallBack onViewClickCallBack;
    private ViewHeaderEduLayoutBinding mViewBinding;

    public EduHeaderView(@NonNull Context context) {
        super(context);
    }

    public EduHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EduHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View initView(Context context, AttributeSet attrs) {
        // Passing false for attachToParent means the root is inflated with this view's layout
        // params but not added here; it is handed back as the return value.
        mViewBinding = ViewHeaderEduLayoutBinding.inflate(LayoutInflater.from(context), this, false);
        return mViewBinding.getRoot();
    }

    /**
     * Left empty, so requests to show or hide a top line have no effect on this header.
     */
    @Override
    public void setTopLineVisible(int visible) {

    }

    @Override
    public void setMargin10Top(String topMarginState, ViewGroup.MarginLayoutParams contentParams) {
        // Maps the state string to an internal code: "1" becomes 3, "2" becomes 0, "3" becomes 1,
        // and anything else stays -1. Only code 0 gets a margin: "2" becomes 0, which gives a 10dp
        // top margin, and every other code gives 0. A null state throws NullPointerException from
        // the string switch.
        int sate = -1;
        switch (topMarginState) {
            case "1":
                sate = 3;
                break;
            case "2":
                sate = 0;
                break;
            case "3":
                sate = 1;
                break;
        }
        switch (sate) {
            case 0:
                contentParams.topMargin = ScreenUtils.dip2px(mContext, 10);
                break;
            case 1:
                contentParams.topMargin = 0;
                break;
            default:
                contentParams.topMargin = 0;
                break;
        }
    }

    /**
     * 视图与数据的绑定
     */
    public void setData(Context context, ContentBean content, IOnViewClickCallBack callBack) {
        mContext = context;
        onViewClickCallBack = callBack;
        // The request carries an empty parameter map.
        ArrayMap<String, Object> params = new ArrayMap<>();
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_USER_INFO),
                params, new MyNetSuccessState(mContext, EduUserInfo.class) {
                    @Override
                    public void Failure(String errorMsg) {
                        // On failure only a toast is shown, and the views keep whatever they
                        // showed before.
                        ToastUtil.showToastShort(EduHeaderView.this.mContext, errorMsg);
                    }

                    @Override
                    public void Success(Object response) {
                        EduUserInfo userInfo = (EduUserInfo) response;
                        // With a null response or body, no views are updated and neither click
                        // listener is set, so taps do nothing.
                        if (userInfo == null || userInfo.body == null) {
                            return;
                        }
                        EduUserInfo.BodyBean data = userInfo.body;
                        // An empty headImage falls back to the stored avatar. The last argument,
                        // 0, is passed through to GlideUtil.
                        GlideUtil.loadImage(TextUtils.isEmpty(data.headImage) ? UserInfoDataManager.getInstance(context).getAvatar() : data.headImage, mViewBinding.ivAvatar, 0);
                        mViewBinding.tvUsername.setText(TextUtils.isEmpty(data.realName) ? UserInfoDataManager.getInstance(context).getUserName() : data.realName);
                        //工号
                        if (!TextUtils.isEmpty(UserInfoDataManager.getInstance(context).getAgentCode())) {
                            String jobNumber = String.format("工号：%s", UserInfoDataManager.getInstance(context).getAgentCode());
                            mViewBinding.tvEmployeeId.setText(jobNumber);
                        }
                        // Both badge views are made visible first, and the branches below only
                        // choose icons or hide the small one.
                        if (UserInfoDataManager.getInstance(context).isEmployee()) {
                            mViewBinding.ivDrmBadgeSmall.setVisibility(VISIBLE);
                            mViewBinding.rlDrmBadge.setVisibility(VISIBLE);
                            DRMIconEnum drmIconEnum = DRMIconEnum.getByLevel(data.level);
                            if (drmIconEnum != null) {
                                //是获得荣誉等级 显示正常图标
                                if (TextUtils.equals("1", data.gloryStatus)) {
                                    GlideUtil.loadImage(drmIconEnum.getIconSmall(), mViewBinding.ivDrmBadgeSmall);
                                    GlideUtil.loadImage(drmIconEnum.getIcon(), mViewBinding.ivDrmBadge);
                                } else {
                                    //没有获得荣誉 显示置灰图标
                                    GlideUtil.loadImage(drmIconEnum.getIconSmallFail(), mViewBinding.ivDrmBadgeSmall);
                                    GlideUtil.loadImage(drmIconEnum.getIconFail(), mViewBinding.ivDrmBadge);
                                }
                            } else {
                                //为空显示DRM1
                                GlideUtil.loadImage(DRMIconEnum.DRM1.getIconSmallFail(), mViewBinding.ivDrmBadgeSmall);
                                GlideUtil.loadImage(DRMIconEnum.DRM1.getIconFail(), mViewBinding.ivDrmBadge);
                                mViewBinding.ivDrmBadgeSmall.setVisibility(INVISIBLE);
                            }
                        } else {
                            //是否是非员工
                            mViewBinding.ivDrmBadgeSmall.setVisibility(INVISIBLE);
                            mViewBinding.rlDrmBadge.setVisibility(INVISIBLE);
                        }
                        //本日学习时间
                        String toDayTime = Util.minutesToHours(safeParseInt(data.todayTotalTime));
                        //本周学习时间
                        String weakTime = Util.minutesToHours(safeParseInt(data.weekViewTime));
                        //本月学习时间
                        String monthTime = Util.minutesToHours(safeParseInt(data.currentMonthTotalTime));

                        // Each line is built from a label, the converted value and the unit, with
                        // two colour and size pairs passed to TextSpanUtils. The three calls
                        // differ only in label and value.
                        mViewBinding.includeStudyEdu.tvStudyInfo.setText(TextSpanUtils.createHighlightText(context, "本日学习 ", toDayTime,
                                " 小时", Color.parseColor("#FFFFFF"), 10, Color.parseColor("#FFDEAE"), 15));
                        mViewBinding.includeStudyEdu.tvStudyInfoDay.setText(TextSpanUtils.createHighlightText(context, "本周学习 ", weakTime,
                                " 小时", Color.parseColor("#FFFFFF"), 10, Color.parseColor("#FFDEAE"), 15));
                        mViewBinding.includeStudyEdu.tvStudyInfoCourse.setText(TextSpanUtils.createHighlightText(context, "本月学习 ", monthTime,
                                " 小时", Color.parseColor("#FFFFFF"), 10, Color.parseColor("#FFDEAE"), 15));
                        //跳转我的学吧
                        mViewBinding.ivAvatar.setOnClickListener(new BlockQuickClickListener() {
                            @Override
                            public void onBlockQuickClick(View v) {
                                // With no callback, taps on the avatar are ignored.
                                if (callBack != null) {
                                    // A new AuthBean is built on every tap with the fixed values
                                    // "3" and "app_myEdu", and a HomeSensorBean labelling the
                                    // header, element and module is attached to it.
                                    AuthBean auth = new AuthBean("3", "app_myEdu", null);
                                    HomeSensorBean sensorBean = new HomeSensorBean();
                                    sensorBean.assemblyName = "学吧首页头部";
                                    sensorBean.relatedUrl = "app_myEdu";
                                    sensorBean.elementName = "我的学吧";
                                    sensorBean.sourceModule = "学吧首页";

                                    auth.sensorBean = sensorBean;
                                    // content.children and its first model must be non-empty;
                                    // otherwise get(0) throws IndexOutOfBoundsException on tap.
                                    callBack.onViewClick(auth, content.children.get(0).model.get(0).attr);
                                }
                            }
                        });
                        //跳转我的DOSM
                        mViewBinding.rlDrmBadge.setOnClickListener(new BlockQuickClickListener() {
                            @Override
                            public void onBlockQuickClick(View v) {
                                // Employee status is checked again at tap time, so taps from
                                // non-employees are ignored even though the badge is only
                                // invisible.
                                if (!UserInfoDataManager.getInstance(context).isEmployee()) {
                                    return;
                                }
                                if (callBack != null) {
                                    // The model's own AuthBean is reused when present, so setting
                                    // actionType and actionUrl below changes the bean held inside
                                    // content. A new bean is created only when it is null.
                                    AuthBean auth = content.children.get(0).model.get(0).auth;
                                    String appUrl = UrlManager.appendBaseDefaultUrl(context, UrlManager.CAMP_MY_DOSM);
                                    if (auth == null) {
                                        auth = new AuthBean("1", appUrl, null);
                                    }
                                    auth.actionType = "1";
                                    auth.actionUrl = appUrl;

                                    HomeSensorBean sensorBean = new HomeSensorBean();
                                    sensorBean.assemblyName = "学吧首页头部";
                                    sensorBean.relatedUrl = appUrl;
                                    sensorBean.elementName = "我的DOSM";
                                    sensorBean.sourceModule = "学吧首页";

                                    auth.sensorBean = sensorBean;
                                    callBack.onViewClick(auth, content.children.get(0).model.get(0).attr);
                                }
                            }
                        });

                    }

                    // An empty result is ignored, and the header is left unchanged.
                    @Override
                    public void noData() {
                    }
                });
    }

    /**
     * Any exception becomes 0, including NumberFormatException from null. For example, "90" gives
     * 90, while "" or "1.5" gives 0.
     */
    private int safeParseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
