/*
 * Asks for a safety password before a guarded action may continue. The caller's intent decides
 * what happens afterwards: with isChangeFragment it reposts a TabClickEvent on EventBus, otherwise
 * it passes an AuthBean to handleClickEvent. The typed password is trimmed and posted to
 * walletVerifyPassword. On success a shared flag records the pass, the screen closes and the
 * deferred action runs; on failure the server message or a default text is shown. The loading view
 * starts before the request and is stopped in both result handlers.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.HandleBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.TabClickEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivitySafePasswordBinding;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.wallet.VerifyPasswordResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SafePasswordActivity extends HandleBaseActivity {

    public ActivitySafePasswordBinding binding;

    /**
     * Read from the intent in onCreate; decides which of the next two fields is used after a
     * successful check.
     */
    public boolean isChangeFragment;
    public TabClickEvent tabClickEvent;
    public AuthBean authBean;
    /**
     * Held so onDestroy can dispose a request still in flight.
     */
    public Disposable verifyDisposable;

    private void initView() {
        binding.safePasswordTitle.setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black).setTitleLeftClick(this::closeActivity).setTextTitle(getString(R.string.input_safe_password));
    }

    private void closeActivity(View view) {
        finish();
    }

    private void setListener() {
        binding.btnOpen.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                verifyPassword();
            }
        });
        binding.forgotPassword.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                // isBackAction=1 is appended to the relative path before the base URL is joined.
                ActivityJumpUtil.openCommonWebActivity(appContext,
                        UrlManager.appendBaseDefaultUrl(appContext, "ucs/account".concat("?isBackAction=1")), true);
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The selected state is only a visual cue; the button stays clickable. For
                // example, input of only spaces selects the button, but verifyPassword trims it to
                // empty and refuses it.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.btnOpen.setSelected(true);
                } else {
                    binding.btnOpen.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public final void handleVerifyResult(VerifyPasswordResult result) throws Throwable {
        binding.pageStateView.stopLoadView();
        VerifyPasswordResult.DatasBean datas = result.datas;
        //验证密码是否成功
        if (datas.result) {
            // The shared pass flag is set first, so other screens can see that the check was
            // passed.
            MemorySaveManager.getInstance().isPassPassword = true;
            // finish() only schedules the close, so the deferred action below still runs from this
            // activity.
            finish();
            // The branch replays either the tab event or the auth click, each relying on the extra
            // that came with the intent.
            if (isChangeFragment) {
                EventBus.getDefault().post(tabClickEvent); //前往相应界面
            } else {
                handleClickEvent(authBean);
            }
        } else {
            // An empty server message falls back to a default failure text.
            if (TextUtils.isEmpty(datas.message)) {
                ToastUtil.showToastShort(appContext, "验证密码失败");
            } else {
                ToastUtil.showToastShort(appContext, result.datas.message);
            }
        }
    }

    public final void handleVerifyError(Throwable throwable) throws Throwable {
        binding.pageStateView.stopLoadView();
        // Any request error ends loading and shows one fixed message; no retry is made.
        ToastUtil.showToastShort(appContext, "验证密码失败！");
    }

    //验证密码
    public final void verifyPassword() {
        // Two guards: a null Editable and a blank trimmed value both stop before loading starts.
        // For example, three spaces trim to an empty string.
        if (binding.etPassword.getText() == null) {
            ToastUtil.showToastShort(appContext, "请输入密码！");
            return;
        }
        String password = binding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToastShort(appContext, "请输入密码");
            return;
        }
        // Loading starts only after validation, which matches the stop calls in both handlers.
        binding.pageStateView.startTranLoadView();
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        // The DESTROY binding and the disposal in onDestroy both end the request with the screen.
        // The result is delivered on the main thread, where the views are updated.
        verifyDisposable = RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).walletVerifyPassword(RequestBodyUtil.toAddDefaultRequest(appContext, map)).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleVerifyResult, ex-> handleVerifyError(ex));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySafePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Starts unselected because the field begins empty.
        binding.btnOpen.setSelected(false);
        isChangeFragment = getIntent().getBooleanExtra("isChangeFragment", false);
        // Either extra may be absent, in which case the cast yields null.
        tabClickEvent = (TabClickEvent) getIntent().getSerializableExtra("tabClickEvent");
        authBean = (AuthBean) getIntent().getSerializableExtra("authBean");
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (verifyDisposable != null && !verifyDisposable.isDisposed()) {
            verifyDisposable.dispose();
        }
        // Cleared so a finished activity keeps no reference to the subscription.
        verifyDisposable = null;
    }
}
