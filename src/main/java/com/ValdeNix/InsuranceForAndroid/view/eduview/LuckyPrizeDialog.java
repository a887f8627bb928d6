/*
 * Shows a prize-claim dialog that cannot be cancelled, and its form depends on the prize type.
 * Type "5" asks for name, phone and address, type "7" shows a saveable image, and any other type
 * asks for name and phone. The caller must call setPrizeInfo before the view is built.
 * setPersonInfoCallBack receives the checked contact details or a close request. When the
 * verify-code row is visible, claiming first registers the phone with an SMS code through the
 * network API, and only a successful registration reaches the callback. A shared 60-second
 * countdown paces resending the code.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.LiveDrawPrizeBean;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.plv.thirdpart.blankj.utilcode.util.KeyboardUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LuckyPrizeDialog extends NewBaseDialog {

    /**
     * Read with no null check in onCreateView and in both click handlers, so it must be set before
     * the view is created; prizeType and sendResult are compared as strings.
     */
    public LiveDrawPrizeBean prizeInfo;
    /**
     * Optional: when null, the award button still checks input but hands nothing on, and the close
     * button does nothing for an unclaimed prize whose type is not "7".
     */
    public AwardPersonInfoCallBack personInfoCallBack;

    public ImageView prizeImage;
    public TextView prizeNameView;
    public ImageView elecDataImage;
    public TextView inputLabel;
    public EditText nameInput;
    public EditText phoneInput;
    public EditText addressInput;
    public EditText verifyCodeInput;

    public TextView awardButton;
    public TextView verifyCodeButton;
    public ImageView closeImage;
    public LinearLayout verifyCodeLayout;
    /**
     * Kept so that a running countdown can be cancelled before a new one starts or when the
     * verify-code row is hidden.
     */
    public CountDownTimer countDownTimer;
    /**
     * Seconds shown on the resend button; each timer tick lowers it, and onFinish or
     * hiddentVerifyCode reset it to 60, so a restarted countdown begins from 60 again.
     */
    public int countdownSeconds = 60;

    public LuckyPrizeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        // With both flags off, neither the back key nor a tap outside closes the dialog, so
        // closing goes through the close image handler or dismiss calls in the code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View contentView = View.inflate(context, R.layout.dialog_luck_prize, null);
        prizeImage = contentView.findViewById(R.id.ivPrizePic);
        prizeNameView = contentView.findViewById(R.id.tvPrizeName);
        elecDataImage = contentView.findViewById(R.id.ivElecData);
        inputLabel = contentView.findViewById(R.id.tvInputLab);
        nameInput = contentView.findViewById(R.id.etGetPrizePName);
        phoneInput = contentView.findViewById(R.id.etGetPrizePPhone);
        addressInput = contentView.findViewById(R.id.etGetPrizePAddress);
        awardButton = contentView.findViewById(R.id.tvAwardPrize);
        closeImage = contentView.findViewById(R.id.tvClose);
        verifyCodeLayout = contentView.findViewById(R.id.verifyCocdeSuper);
        verifyCodeInput = contentView.findViewById(R.id.etVerifyCocde);
        verifyCodeButton = contentView.findViewById(R.id.btnVerifyCocde);
        // The verify-code row always starts hidden; showVerifyCode reveals it and
        // hiddentVerifyCode hides it again.
        verifyCodeLayout.setVisibility(View.GONE);
        // Only the type picks which inputs show. For example, type "7" hides all three inputs and
        // loads prizeDataUrl into elecDataImage, while a type such as "3" falls to the last branch
        // with name and phone only.
        if (TextUtils.equals("5", prizeInfo.prizeType)) {
            nameInput.setVisibility(View.VISIBLE);
            phoneInput.setVisibility(View.VISIBLE);
            addressInput.setVisibility(View.VISIBLE);
            elecDataImage.setVisibility(View.GONE);
        }else if(TextUtils.equals("7", prizeInfo.prizeType)){ //电子资料
            nameInput.setVisibility(View.GONE);
            phoneInput.setVisibility(View.GONE);
            addressInput.setVisibility(View.GONE);
            elecDataImage.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(prizeInfo.prizeDataUrl, elecDataImage, R.drawable.zhanwei);
        } else {
            nameInput.setVisibility(View.VISIBLE);
            phoneInput.setVisibility(View.VISIBLE);
            addressInput.setVisibility(View.GONE);
            elecDataImage.setVisibility(View.GONE);
        }
        verifyCodeButton.setOnClickListener(this::onSendVerifyCodeClick);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();
                // A trimmed length other than 11 while the row is visible calls hiddentVerifyCode,
                // which hides the row, cancels the countdown and returns the button to plain
                // claiming; an 11-character number leaves the row as it is.
                if (phone.length() != 11 && verifyCodeLayout.getVisibility() != View.GONE) {
                    hiddentVerifyCode();
                }
            }
        });

        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank code text disables the award button with the same colors showVerifyCode
                // applies; any non-blank text enables it, white on red_D94C3D.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    awardButton.setTextColor(Integer.MAX_VALUE);
                    awardButton.setBackgroundColor(0x7fD94C3D);
                    awardButton.setEnabled(false);
                } else {
                    awardButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                    awardButton.setBackgroundColor(ContextCompat.getColor(context, R.color.red_D94C3D));
                    awardButton.setEnabled(true);
                }
            }
        });

        if (!TextUtils.isEmpty(prizeInfo.prizePicUrl)) {
            ImageViewUtils.getInstance().loadImage(prizeInfo.prizePicUrl, prizeImage, R.drawable.zhanwei);
        }
        if (!TextUtils.isEmpty(prizeInfo.prizeName)) {
            prizeNameView.setText(prizeInfo.prizeName);
        }
        if (!TextUtils.isEmpty(prizeInfo.prizeTips)) {
            inputLabel.setText(prizeInfo.prizeTips);
        }
        // Order matters: the logged-in user's name and phone are written first, then any non-empty
        // name, phone or address in prizeInfo overwrites them. Setting the phone here fires the
        // phone watcher, which does nothing because the code row is still hidden.
        if (UserInfoDataManager.getInstance(context).isLogin()) {
            nameInput.setText(UserInfoDataManager.getInstance(context).getUserName());
            phoneInput.setText(UserInfoDataManager.getInstance(context).getPhone());
        }
        if (!TextUtils.isEmpty(prizeInfo.name)) {
            nameInput.setText(prizeInfo.name);
        }
        if (!TextUtils.isEmpty(prizeInfo.phone)) {
            phoneInput.setText(prizeInfo.phone);
        }
        if (!TextUtils.isEmpty(prizeInfo.address)) {
            addressInput.setText(prizeInfo.address);
        }
        // sendResult "1" leaves the button grey and disabled with a fixed label. Otherwise it is
        // enabled on red, and only type "7" gets a different label, since type "5" and all other
        // types share one.
        if (TextUtils.equals("1", prizeInfo.sendResult)) {
            awardButton.setText("已领取");
            awardButton.setEnabled(false);
            awardButton.setBackgroundResource(R.color.gray_d7);
        } else {
            if (TextUtils.equals("5", prizeInfo.prizeType)) {
                awardButton.setText("确认领取");
            }else if(TextUtils.equals("7", prizeInfo.prizeType)){
                awardButton.setText("保存领奖图片");
            } else {
                awardButton.setText("确认领取");
            }
            awardButton.setEnabled(true);
            awardButton.setBackgroundResource(R.color.red_D94C3D);
        }
        return contentView;

    }


    public LuckyPrizeDialog setPrizeInfo(LiveDrawPrizeBean prizeInfo) {
        this.prizeInfo = prizeInfo;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
        // Click handlers are attached here rather than in onCreateView; the null checks skip them
        // if the views have not been found yet.
        if (awardButton != null) {
            awardButton.setOnClickListener(this::onAwardClick);
        }
        if (closeImage != null) {
            closeImage.setOnClickListener(this::onCloseClick);
        }

    }

    @SensorsDataInstrumented
    private void onAwardClick(View v) {
        // Type "7" skips all checks: it saves prizeDataUrl through GlideUtil and dismisses without
        // calling personInfoCallBack.
        if(TextUtils.equals("7", prizeInfo.prizeType)){ //电子资料
            GlideUtil.saveImage(context, prizeInfo.prizeDataUrl);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The keyboard is closed before any check toast or callback.
        KeyboardUtils.hideSoftInput(nameInput);
        KeyboardUtils.hideSoftInput(phoneInput);
        KeyboardUtils.hideSoftInput(verifyCodeInput);
        String phone = phoneInput.getText().toString().trim();
        // The phone must start with "1" and be exactly 11 characters after trimming. For example,
        // "12345" fails on length and "21234567890" fails on the first digit. Each early return
        // tracks the click itself, because the final trackViewOnClick is not reached.
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtil.showToastShort(context, R.string.phone_error);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToastShort(context, R.string.name_notnull);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String address = addressInput.getText().toString().trim();
        // Address is required only for type "5"; other types pass the address string on, which may
        // be empty.
        if (TextUtils.equals("5", prizeInfo.prizeType) && TextUtils.isEmpty(address)) {
            ToastUtil.showToastShort(context, R.string.address_notnull);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (personInfoCallBack != null) {
            String verifyCodeStr = verifyCodeInput.getText().toString().trim();
            // With the code row hidden, the details go straight to the callback. With it visible,
            // register must succeed first, and a failed request only shows a toast.
            if (verifyCodeLayout.getVisibility() != View.VISIBLE) {
                personInfoCallBack.personInfo(phone, name, address);
            }else{
                register(phone, verifyCodeStr, new RegisterCallBack() {
                    @Override
                    public void success() {
                        personInfoCallBack.personInfo(phone, name, address);
                    }

                    @Override
                    public void onFailure() {
                        ToastUtil.showToastShort(context, "注册失败 ");
                    }
                });
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // An already claimed prize or a type "7" prize closes at once. Otherwise closing is left
        // to closeAward, and the dialog does not dismiss itself here.
        if (TextUtils.equals("1", prizeInfo.sendResult)) {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if(TextUtils.equals("7", prizeInfo.prizeType)){ //电子资料
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (personInfoCallBack != null) {
            personInfoCallBack.closeAward();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 使用手机号和验证码注册
     */
    public final void register(String phone, String code, RegisterCallBack registerCallBack) {
        // A code shorter than six characters stops here with a toast and calls neither
        // registerCallBack method, so onAwardClick gets no outcome.
        if (TextUtils.isEmpty(code) || code.length() < 6) {
            ToastUtil.showToastShort(context, "请正确填写验证码");
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("registerFrom", "edu");
        // The request runs on the io scheduler and both results arrive on the main thread, where
        // they may touch views; any emitted result counts as success, and its contents are not
        // read.
        RetrofitAPIManager.getInstance().defaultBaseUrl(context)
                .appRegister(RequestBodyUtil.toAddDefaultRequest(context, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    if(registerCallBack != null){
                        registerCallBack.success();
                    }
                }, throwable -> {
                    if(registerCallBack != null){
                        registerCallBack.onFailure();
                    }
                });
    }

    public final void sendVerifyCode(String phone) {
        // Same phone rule as onAwardClick. The button is disabled only after the number passes, so
        // an invalid number leaves it usable.
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtil.showToastShort(context, context.getString(R.string.phone_error));
            return;
        }
        // Disabled before the request, so taps are ignored while it is in flight; onFinish of the
        // countdown, a failed request or hiddentVerifyCode enable it again.
        verifyCodeButton.setEnabled(false);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("phone", phone);
        RetrofitAPIManager.getInstance().defaultBaseUrl(context)
                .getAppRegisterSMS(RequestBodyUtil.toAddDefaultRequest(context, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    // On success the resend button takes the inactive colors, the award button is
                    // enabled before any code is typed, and the countdown starts.
                    ToastUtil.showToastShort(context, "验证码已发送至：" + phone);
                    verifyCodeButton.setTextColor(Integer.MAX_VALUE);
                    verifyCodeButton.setBackgroundColor(0x7fD94C3D);
                    awardButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                    awardButton.setBackgroundColor(ContextCompat.getColor(context, R.color.red_D94C3D));
                    awardButton.setEnabled(true);
                    // 开始倒计时
                    startCountDown();

                }, throwable -> {
                    // Shows the throwable's message when there is one, otherwise a fallback text
                    // naming the phone.
                    String message = throwable.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = "获取验证码失败：" + phone;
                    }
                    ToastUtil.showToastShort(context, message);
                    verifyCodeButton.setEnabled(true);
                });
    }

    @SensorsDataInstrumented
    public final void onSendVerifyCodeClick(View view) {
        String phone = phoneInput.getText().toString().trim();
        sendVerifyCode(phone);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Switches to register-then-claim mode: the award button stays disabled until the code watcher
     * sees non-blank input.
     */
    public void showVerifyCode() {
        awardButton.setText("注册并领取");
        awardButton.setTextColor(Integer.MAX_VALUE);
        awardButton.setBackgroundColor(0x7fD94C3D);
        awardButton.setEnabled(false);
        verifyCodeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes showVerifyCode and any running countdown: both buttons return to white on red_D94C3D
     * and are enabled, and countdownSeconds goes back to 60.
     */
    public void hiddentVerifyCode() {
        awardButton.setText("确认领取");
        awardButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        awardButton.setBackgroundColor(ContextCompat.getColor(context, R.color.red_D94C3D));
        verifyCodeButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        verifyCodeButton.setBackgroundColor(ContextCompat.getColor(context, R.color.red_D94C3D));
        awardButton.setEnabled(true);
        verifyCodeLayout.setVisibility(View.GONE);
        verifyCodeButton.setEnabled(true);
        verifyCodeButton.setText("发送验证码");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countdownSeconds = 60;
    }

    /**
     * 开始倒计时
     */
    public final void startCountDown() {
        // Cancelling the old timer first means only one timer lowers countdownSeconds at a time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for sixty seconds in one-second ticks. Each tick lowers countdownSeconds by one, so
        // from 60 the label reads 59 after the first tick; a value already below zero is set to 0
        // rather than lowered further.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long l) {
                if (countdownSeconds < 0) {
                    countdownSeconds = 0;
                } else {
                    countdownSeconds--;
                }
                verifyCodeButton.setText(countdownSeconds + "S后 重新发送");
            }

            @Override
            public void onFinish() {
                // Resets the counter to 60 and restores the resend button so a new code can be
                // asked for.
                countdownSeconds = 60;
                countDownTimer.cancel();
                verifyCodeButton.setEnabled(true);
                verifyCodeButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                verifyCodeButton.setBackgroundColor(ContextCompat.getColor(context, R.color.red_D94C3D));
                verifyCodeButton.setText("发送验证码");
            }
        }.start();
    }

    public LuckyPrizeDialog setPersonInfoCallBack(AwardPersonInfoCallBack personInfoCallBack) {
        this.personInfoCallBack = personInfoCallBack;
        return this;
    }


    /**
     * personInfo receives the trimmed phone, name and address once the checks pass, and
     * registration when the code row shows; closeAward is called when the user closes an unclaimed
     * prize whose type is not "7".
     */
    public interface AwardPersonInfoCallBack {
        void personInfo(String phone, String name, String address);

        void closeAward();
    }

    /**
     * Reports the result of register's network request; neither method runs when the code is
     * rejected before sending.
     */
    public interface RegisterCallBack {
        void success();

        void onFailure();
    }
}
