/*
 * Shows the prize-draw records for one goodsId and lets the user claim a prize from that list.
 * onCreate builds the views and starts requestData, which posts the goodsId plus the caller's
 * identity and fills LiveDrawRecordAdapter. Tapping a row's check button opens LuckyPrizeDialog.
 * Entering contact details in it calls submitPrize. Closing it opens LuckyMessageDialog to confirm
 * giving up the prize. A successful claim reloads the list and closes both dialogs. An
 * unregistered result keeps the prize dialog open and switches it to code verification. Both
 * requests send userId/Token and unionId for a logged-in user and the device UUID otherwise.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.LiveDrawPrizeBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.LiveDrawRecordResult;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityLiveDrawRecordBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.view.eduview.LuckyMessageDialog;
import com.ValdeNix.InsuranceForAndroid.view.eduview.LuckyPrizeDialog;
import com.valdenix.baselibrary.R;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

public class EduDrawRecordActivity extends ScreenClipBaseActivity implements PageStateView.PageStateClickListener {
    public ActivityLiveDrawRecordBinding binding;
    /**
     * Read from the launching intent's "goodsId" extra and sent with every list request; it is
     * assigned before initView so the first requestData already has it.
     */
    public String goodsId;
    public LiveDrawRecordAdapter drawAdapter;
    /**
     * Replaced by each showDialog call, so dismissAllDialog and the unregistered branch of
     * submitPrize always act on the most recently opened prize dialog.
     */
    public LuckyPrizeDialog prizeDialog;
    public LuckyMessageDialog messageDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局
        binding = ActivityLiveDrawRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        goodsId = getIntent().getStringExtra("goodsId");
        initView();
    }

    /**
     * Called by PageStateView when its state view is clicked, so a retry simply repeats the list
     * request.
     */
    @Override
    public void reload() {
        requestData();
    }

    /**
     * The null and isShowing checks let this run before either dialog was ever created or after
     * one was already closed, without failing.
     */
    private void dismissAllDialog(){
        //撤销中奖弹窗
        if (null != prizeDialog && prizeDialog.isShowing()){
            prizeDialog.dismiss();
        }
        //撤销二次确认弹窗
        if (null != messageDialog && messageDialog.isShowing()){
            messageDialog.dismiss();
        }
    }

    private void initView() {
        binding.drawTitle.setTitleLeftImage(R.drawable.base_title_back_black)
                .setTitleLeftClick(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).setTextTitle("中奖记录");

        // The loading view is started once here; every requestData callback stops it, so each
        // request outcome leaves the page out of the loading state.
        binding.pageStateView.startLoadView();
        binding.rvDrawList.setLayoutManager(new LinearLayoutManager(appContext,
                LinearLayoutManager.VERTICAL,false));
        // Starts empty; rows arrive only through setNewInstance once the request succeeds.
        drawAdapter=new LiveDrawRecordAdapter(null);
        binding.rvDrawList.setAdapter(drawAdapter);
        drawAdapter.setOnCheckClickListener(new LiveDrawRecordAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(LiveDrawPrizeBean prizeBean) {
                showDialog(prizeBean);
            }
        });
        requestData();
    }

    /**
     * Each call replaces the whole list rather than appending. An empty or missing body switches
     * the page to the no-data view, and a failure only shows a toast with the message.
     */
    private void requestData() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("goodsId",goodsId+"");
        // Logged-in users are identified by userId and unionId, guests by the device UUID, so
        // guest records are tied to this device.
        if (UserInfoDataManager.getInstance(getApplicationContext()).isLogin()) {
            params.put("userId", UserInfoDataManager.getInstance(getApplicationContext()).getUserId());
            params.put("unionId", UserInfoDataManager.getInstance(getApplicationContext()).getUnionId()+"");
        } else {
            params.put("mobileId", ApkInfoToolUtil.getDeviceUuid(this));
        }
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("live/prize/award/log"), params,
                new MyNetSuccessState(appContext, LiveDrawRecordResult.class) {
                    @Override
                    public void Failure(String error) {
                        binding.pageStateView.stopLoadView();
                        ToastUtil.showToastShort(appContext, error);
                    }

                    @Override
                    public void Success(Object data) {
                        binding.pageStateView.stopLoadView();
                        LiveDrawRecordResult body = (LiveDrawRecordResult) data;
                        // When body is empty the adapter is not updated, so the no-data view is
                        // shown over whatever rows it already held.
                        if (ListUtil.isEmpty(body.body)){
                            binding.pageStateView.startNoDataView();
                        }else {
                            drawAdapter.setNewInstance(body.body);
                        }
                    }

                    @Override
                    public void noData() {
                        binding.pageStateView.startNoDataView();
                    }
                });
    }

    /**
     * 中奖弹窗
     */
    public void showDialog(LiveDrawPrizeBean prizeBean){
        // A new dialog is built on every tap, bound to the tapped record so personInfo submits
        // that record's awardPrizeId.
        prizeDialog = new LuckyPrizeDialog(this)
                .setPrizeInfo(prizeBean)
                .setPersonInfoCallBack(new LuckyPrizeDialog.AwardPersonInfoCallBack() {
                    @Override
                    public void closeAward() {
                        // Only the left button (give up) acts: it closes both this confirmation
                        // and the prize dialog. The right button adds no handling here.
                        messageDialog=new LuckyMessageDialog(EduDrawRecordActivity.this)
                                .setMessage("真的要离开吗？关闭后将无法领取已抽取的奖品")
                                .setBtnLeftText("放弃领奖")
                                .setBtnRightText("继续领奖")
                                .setBtnClickListener(new LuckyMessageDialog.BtnClickListener() {
                                    @Override
                                    public void inLeftClick() {
                                        dismissAllDialog();
                                    }

                                    @Override
                                    public void onRightClick() {

                                    }
                                });
                        messageDialog.show();
                    }

                    @Override
                    public void personInfo(String phone, String name, String address) {
                        // Always passes type "1", so phone and name are always part of the claim
                        // sent from this screen.
                        submitPrize(prizeBean,"1",phone,name,address);
                    }
                });
        prizeDialog.show();
    }

    /**
     * 确定
     * @param phone
     * @param name
     * @param address
     */
    public final void submitPrize(LiveDrawPrizeBean prizeBean,String type,String phone,String name,String address) {
        // A transparent loading overlay blocks the page while the claim is posted. On success it
        // is left running until the follow-up requestData stops it.
        binding.pageStateView.startTranLoadView();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("awardPrizeId", prizeBean.awardPrizeId);
        map.put("type", type);
        if (UserInfoDataManager.getInstance(getApplicationContext()).isLogin()) {
            map.put("Token", UserInfoDataManager.getInstance(getApplicationContext()).getToken());
            map.put("unionId", UserInfoDataManager.getInstance(getApplicationContext()).getUnionId());
        } else {
            map.put("mobileId", ApkInfoToolUtil.getDeviceUuid(this));
        }
        if (TextUtils.equals(type,"1")){
            map.put("phone", phone);
            map.put("name", name);
        }
        if (TextUtils.equals("5",prizeBean.prizeType)){
            map.put("address", address);
        }
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_LIVE_PRIZE_PERSON), map,
                new MyNetSuccessState(getApplicationContext(), null) {
                    @Override
                    public void Failure(String error) {
                        binding.pageStateView.stopLoadView();
                        ToastUtil.showToastShort(appContext, error);
                    }

                    @Override
                    public void Success(Object data) {
                        try {
                            JSONObject jsonObject = new JSONObject((String) data);
                            // optJSONObject returns null when "body" is absent, so the getString
                            // calls then throw and the catch below shows the error instead.
                            JSONObject body = jsonObject.optJSONObject("body");
                            String msg = body.getString("msg");
                            // Only a result of "1" counts as a claimed prize. The list is
                            // refreshed so the record shows its new state, and then both dialogs
                            // are closed.
                            if (TextUtils.equals("1", body.getString("result"))) {//领取成功
                                ToastUtil.showToastShort(appContext, msg);
                                requestData();
                                dismissAllDialog();
                            } else {//尚未注册,无法领取
                                binding.pageStateView.stopLoadView();
                                ToastUtil.showToastShort(appContext, "尚未注册，暂无法领取奖品！");
                                // Any other result keeps the prize dialog open and asks it to show
                                // its verification-code step, so the user can register and
                                // resubmit from the same dialog.
                                prizeDialog.showVerifyCode();
                            }
                        } catch (Exception e) {
                            binding.pageStateView.stopLoadView();
                            ToastUtil.showToastShort(appContext, e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void noData() {
                        binding.pageStateView.stopLoadView();
                    }
                });
    }

}
