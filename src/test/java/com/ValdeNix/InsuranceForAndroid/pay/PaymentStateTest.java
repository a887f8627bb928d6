package com.ValdeNix.InsuranceForAndroid.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.pay.alipay.PaySuccessActivity;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valdenix.baselibrary.utils.PreferenceProductUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Payment state: the pay flows store it through PreferenceProductUtil and the chat-app pay
 * callback reads it from there; with no wallet or chat app on the device a payment stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentStateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void termInsuranceRedirectReadsItsFlagFirst() {
        PreferenceProductUtil preferences = PreferenceProductUtil.getInstance(context);
        preferences.saveBoolean("isDqs", true);
        preferences.saveString("termInsureBackUrl", "https://m.insurance.example/term/back");

        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebViewActivity_V2.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.insurance.example/term/back", next.getStringExtra("webViewUrl"));
        assertTrue(activity.isFinishing());
        assertEquals("", preferences.getString("termInsureBackUrl", ""));
    }

    @Test
    public void chatAppPayFailureShowsUnpaid() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = -1;
        activity.onResp(resp);
        ShadowLooper.idleMainLooper();
        TextView notify = activity.findViewById(R.id.textView_notify);
        assertEquals(context.getString(R.string.order_nopay_success), notify.getText().toString());
    }

    @Test
    public void paymentResultWithoutStatusIsUnpaid() {
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, new Intent()).setup().get();
        TextView notify = activity.findViewById(R.id.textView_notify);
        assertEquals(context.getString(R.string.order_nopay_success), notify.getText().toString());
    }

    @Test
    public void walletAppResultStatusIsRead() {
        assertEquals("9000", new PayResult("resultStatus={9000};memo={};result={ok}").getResultStatus());
        assertEquals("6001", new PayResult("resultStatus={6001};memo={用户取消};result={}").getResultStatus());
        assertEquals(null, new PayResult("").getResultStatus());
    }
}
