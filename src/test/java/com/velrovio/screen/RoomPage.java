package com.velrovio.screen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdk;
import com.velrovio.screen.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The app's web page whose bridge opens the reception room, and the screens it starts, closed at the end. */
final class RoomPage {
    final WebViewActivity_V2 page;
    final KbInterfaceSdk kb;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    RoomPage() {
        ActivityController<WebViewActivity_V2> controller = Robolectric.buildActivity(WebViewActivity_V2.class,
                new Intent().setClassName("com.ValdeNix.InsuranceForAndroid", WebViewActivity_V2.class.getName())
                        .putExtra("webViewUrl", "https://m.insurance.example/h5/room")).setup();
        opened.add(controller);
        page = controller.get();
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(page).clearNextStartedActivities();
        kb = (KbInterfaceSdk) shadowOf(page.mWebView).getJavascriptInterface("kbAndroid");
    }

    /** The room's quick-click guard is one static time; an earlier test's click must not count. */
    static void allowNextClick() {
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", 0L);
    }

    /** The script the bridge last ran in the page. */
    String lastScript() {
        return shadowOf(page.mWebView).getLastEvaluatedJavascript();
    }

    /** Builds the screen that `from` started last, from the intent it started it with. */
    <T extends Activity> T open(Activity from, Class<T> screen) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getName() + " to start, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Builds a screen that open built again, as turning the phone does; returns the new instance. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T turn(T screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError(screen + " was not opened by this page");
    }

    /** Sends a screen open built to the background and brings it back, as leaving the app for a moment does. */
    void leaveAndReturn(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) controller.pause().stop().restart().start().resume();
        }
    }

    void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
    }
}
