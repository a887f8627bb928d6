/*
 * Exercises how the app settles a payment under Robolectric: the chat-app pay callback screen, the
 * pay result screen, the wallet result parser, and the full flow in which an order page's
 * JavaScript bridge opens the pay-method sheet. The preference keys isDqs and termInsureBackUrl
 * are process-wide state shared by the tests, so a test that sets them either expects them
 * consumed or resets them in finally. Network tests start a Backend, log an agent in with
 * AgentLogin, and always log out and stop the backend in finally. With no wallet app on the
 * device, each end-to-end payment is expected to finish unpaid or be refused.
 */
package com.ValdeNix.InsuranceForAndroid.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.Screens;
import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdk;
import com.google.gson.JsonElement;
import com.ValdeNix.InsuranceForAndroid.pay.alipay.PaySuccessActivity;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valdenix.baselibrary.utils.PreferenceProductUtil;
import com.valdenix.mqttlib.TestBroker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/**
 * Payment state: the pay flows store it through PreferenceProductUtil and the chat-app pay
 * callback reads it from there; with no wallet or chat app on the device a payment stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentStateTest {
    /**
     * The Robolectric application, through which preferences and resource strings are read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void termInsuranceRedirectReadsItsFlagFirst() {
        // Both keys are saved before WXPayEntryActivity is built, because the test expects the
        // activity to act on them while it is being created.
        PreferenceProductUtil preferences = PreferenceProductUtil.getInstance(context);
        preferences.saveBoolean("isDqs", true);
        preferences.saveString("termInsureBackUrl", "https://m.insurance.example/term/back");

        // Only create() is driven, so the redirect and the finish must already have happened
        // inside onCreate.
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebViewActivity_V2.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.insurance.example/term/back", next.getStringExtra("webViewUrl"));
        assertTrue(activity.isFinishing());
        // The return URL must be cleared once it is used, so a later callback does not redirect
        // again. The empty default makes a missing key read the same as a cleared one.
        assertEquals("", preferences.getString("termInsureBackUrl", ""));
    }

    @Test
    public void chatAppPayFailureShowsUnpaid() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        // The screen receives a non-zero error code and must show the unpaid text for it.
        resp.errCode = -1;
        activity.onResp(resp);
        // Idling the main looper runs any work that onResp posted, before the text is read.
        ShadowLooper.idleMainLooper();
        TextView notify = activity.findViewById(R.id.textView_notify);
        assertEquals(context.getString(R.string.order_nopay_success), notify.getText().toString());
    }

    @Test
    public void termReturnUrlWithoutTheTermFlagStillShowsTheResult() {
        PreferenceProductUtil preferences = PreferenceProductUtil.getInstance(context);
        // With isDqs false, the stored return URL must be ignored and the normal result text shown
        // in its place.
        preferences.saveBoolean("isDqs", false);
        preferences.saveString("termInsureBackUrl", "https://m.insurance.example/term/back");
        try {
            WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
            PayResp resp = new PayResp();
            resp.errCode = -1;
            activity.onResp(resp);
            ShadowLooper.idleMainLooper();
            TextView notify = activity.findViewById(R.id.textView_notify);
            assertEquals(context.getString(R.string.order_nopay_success), notify.getText().toString());
        } finally {
            // The URL is reset in finally so it does not leak into other tests in the same
            // process, even when an assertion fails.
            preferences.saveString("termInsureBackUrl", "");
        }
    }

    @Test
    public void paymentResultWithoutStatusIsUnpaid() {
        // An empty Intent carries no payment status, so the screen must fall back to the unpaid
        // text.
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, new Intent()).setup().get();
        TextView notify = activity.findViewById(R.id.textView_notify);
        assertEquals(context.getString(R.string.order_nopay_success), notify.getText().toString());
    }

    @Test
    public void walletAppResultStatusIsRead() {
        // PayResult takes the value inside the braces after resultStatus=, whatever the memo and
        // result fields hold. An empty string gives null rather than throwing.
        assertEquals("9000", new PayResult("resultStatus={9000};memo={};result={ok}").getResultStatus());
        assertEquals("6001", new PayResult("resultStatus={6001};memo={用户取消};result={}").getResultStatus());
        assertEquals(null, new PayResult("").getResultStatus());
    }

    /** An order page asks the app to pay an order; returns the page once the pay-method sheet is up. */
    private static WebViewActivity_V2 payOrderFromAPage(Backend backend, String order) throws Exception {
        // The page is opened on the backend's order path, so the page's requests reach the test
        // backend.
        WebViewActivity_V2 page = Robolectric.buildActivity(WebViewActivity_V2.class, new Intent()
                .putExtra("webViewUrl", backend.baseUrl() + "h5/order")).setup().get();
        // Activities started while the page was set up are cleared, so later
        // getNextStartedActivity calls see only what the payment starts.
        shadowOf(page).clearNextStartedActivities();
        // Calls the object the page registered as the kbpay JavaScript interface, as the page's
        // script would.
        KbInterfaceSdk kb = (KbInterfaceSdk) shadowOf(page.mWebView).getJavascriptInterface("kbpay");
        // topay takes a JSON string holding the order number and the pay source.
        kb.topay("{\"ordernum\":\"" + order + "\",\"paySource\":\"KB\"}");
        // Waits until the newest dialog contains the alipay_method row, which marks it as the
        // pay-method sheet rather than some other dialog.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.alipay_method) != null);
        return page;
    }

    @Test
    public void payFromAPageEndsUnpaidWithTheOrderNumber() throws Exception {
        Backend backend = Backend.start();
        try {
            AgentLogin.login(context, backend);
            WebViewActivity_V2 page = payOrderFromAPage(backend, "PO20240615002");
            // the pay-method sheet shows its rows and the balance the app fetched
            Dialog sheet = ShadowDialog.getLatestDialog();
            // getRootView reaches the sheet's whole window, so texts covers every row and not only
            // the one found by id.
            View content = sheet.findViewById(R.id.alipay_method).getRootView();
            // The message argument prints everything the sheet shows when the check fails.
            assertTrue(Screens.texts(content).toString(), Screens.texts(content).containsAll(
                    java.util.Arrays.asList("支付宝支付", "账户余额：¥1280.00", "取消")));

            // the wallet app can't take the payment: the result screen says unpaid
            sheet.findViewById(R.id.alipay_method).performClick();
            // A one-element array lets the lambda keep the intent it found, since a lambda can
            // only capture effectively final locals.
            Intent[] next = new Intent[1];
            // getNextStartedActivity removes the intent it returns, so the loop stores the first
            // non-null result instead of calling it a second time.
            Screens.waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
            assertEquals(PaySuccessActivity.class.getName(), next[0].getComponent().getClassName());
            // The result screen is built from the captured intent, because Robolectric does not
            // launch started activities by itself.
            PaySuccessActivity result = Robolectric.buildActivity(PaySuccessActivity.class, next[0]).setup().get();
            assertTrue(Screens.texts(result.getWindow().getDecorView()).contains(context.getString(R.string.order_nopay_success)));
            // the comment link comes for the order the page paid
            Screens.waitFor(() -> result.commentUrl != null);
            assertEquals(backend.baseUrl() + "h5/comment?orderId=PO20240615002", result.commentUrl);
            assertEquals(View.VISIBLE, result.commentText.getVisibility());

            // recorded is OR-ed over every stored payment. One unpaid record for this order is
            // enough to pass, whatever else the collection holds.
            boolean recorded = false;
            for (JsonElement payment : backend.store().collection("payments")) {
                recorded |= "PO20240615002".equals(payment.getAsJsonObject().get("orderId").getAsString())
                        && "unpaid".equals(payment.getAsJsonObject().get("payStatus").getAsString());
            }
            assertTrue(recorded);
        } finally {
            AgentLogin.logout(context);
            backend.stop();
        }
    }

    @Test
    public void anOrderNotTheAgentsIsRefusedWithTheAppsMessage() throws Exception {
        Backend backend = Backend.start();
        try {
            // the second agent, paying the first agent's order: the sheet shows their own balance, the payment is refused
            AgentLogin.login(context, backend, "13800000002", "Passw0rd");
            WebViewActivity_V2 page = payOrderFromAPage(backend, "PO20240615002");
            Dialog sheet = ShadowDialog.getLatestDialog();
            View content = sheet.findViewById(R.id.alipay_method).getRootView();
            // The balance arrives after the sheet appears, so the test waits for this agent's
            // amount before asserting it.
            Screens.waitFor(() -> Screens.texts(content).contains("账户余额：¥36.50"));
            assertTrue(Screens.texts(content).toString(), Screens.texts(content).contains("账户余额：¥36.50"));

            sheet.findViewById(R.id.alipay_method).performClick();
            // Requiring a dialog other than the sheet keeps the sheet's own texts from satisfying
            // the wait.
            Screens.waitFor(() -> ShadowDialog.getLatestDialog() != sheet
                    && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("订单不存在"));
            Dialog refusal = ShadowDialog.getLatestDialog();
            assertTrue(refusal.isShowing());
            assertTrue(Screens.texts(refusal.getWindow().getDecorView()).toString(),
                    Screens.texts(refusal.getWindow().getDecorView()).contains("订单不存在"));
            // No activity started and no payment stored: the refusal must stop the flow before the
            // result screen opens.
            assertEquals(null, shadowOf(page).getNextStartedActivity());
            assertEquals(0, backend.store().collection("payments").size());
        } finally {
            AgentLogin.logout(context);
            backend.stop();
        }
    }

    @Test
    public void anOrderAlreadyUnderwrittenIsRefusedAsAnUnknownOne() throws Exception {
        Backend backend = Backend.start();
        try {
            TestBroker.bindMqttService(RuntimeEnvironment.getApplication()); // the login may open the MQ channel: the manifest's MQTT service answers the bind
            AgentLogin.login(context, backend);
            WebViewActivity_V2 page = payOrderFromAPage(backend, "PO20240601001");
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.alipay_method).performClick();
            Dialog[] refusal = new Dialog[1];
            // The test searches all shown dialogs rather than only the latest, so the refusal is
            // found even when it is not the newest dialog. Only a dialog that is still showing and
            // has the refusal text counts.
            Screens.waitFor(() -> (refusal[0] = ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing()
                    && Screens.texts(dialog.getWindow().getDecorView()).contains("订单不存在")).findFirst().orElse(null)) != null);
            Screens.assertShown(refusal[0].getWindow().getDecorView(), "订单不存在");
            assertEquals(null, shadowOf(page).getNextStartedActivity());
            // An empty payments collection shows that the refusal came before anything was
            // recorded.
            assertEquals(0, backend.store().collection("payments").size());
        } finally {
            AgentLogin.logout(context);
            backend.stop();
        }
    }
}
