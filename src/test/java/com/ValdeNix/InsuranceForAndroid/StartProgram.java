package com.ValdeNix.InsuranceForAndroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;
import com.ValdeNix.InsuranceForAndroid.base.RecordingDevice;
import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.mq.MqttServiceHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.splash.SplashActivity;
import com.valdenix.mqttlib.TestBroker;
import com.valdenix.net.utils.HostConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Store;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * The README's start command (mvn test -Dtest=StartProgram): starts the MQTT broker and the backend stand-in beside
 * it, then the app from its launcher intent as a tap on the icon would, accepts the agreement, walks the guide pages
 * and opens the home screen; then logs the agent in as the login page does, and the home screen opens its MQ channel
 * to the broker. Prints each screen's visible texts and draws it to target/screenshots/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the broker speaks TLS with its own certificate, trusted through the JDK's trust store settings
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartProgram {

    @Test
    public void start() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        TestBroker broker = TestBroker.start();
        TestBroker.trustClients();
        System.setProperty(Store.MQTT_PORT, String.valueOf(broker.port()));
        Backend backend = Backend.start();
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        RecordingDevice.install(); // the phone's encoders, for the dual recording
        try {
            Context context = RuntimeEnvironment.getApplication();
            // the device's MQTT service answers the app's bind
            TestBroker.bindMqttService(RuntimeEnvironment.getApplication());
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            clock.advanceTimeBy(600, TimeUnit.MILLISECONDS);
            idle();
            Dialog agreement = ShadowDialog.getLatestDialog();
            show("agreement", agreement.getWindow().getDecorView());
            agreement.findViewById(R.id.buttonOK).performClick();
            idle();
            show("splash", splash.getWindow().getDecorView());

            ViewPager2 guide = splash.findViewById(R.id.vpGuidePager);
            guide.setCurrentItem(3, false);
            idle();
            ((RecyclerView) guide.getChildAt(0)).findViewHolderForAdapterPosition(3).itemView.performClick();
            idle();

            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            Screens.waitFor(() -> Screens.texts(home.getWindow().getDecorView()).contains("全部"));
            show("home", home.getWindow().getDecorView());

            AgentLogin.login(context, backend);
            EventBus.getDefault().post(new LoginSuccessEvent());
            MqttServiceHelper mq = MqttServiceHelper.getInstance();
            Screens.waitFor(() -> {
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                return mq.mqttClient != null && mq.mqttClient.isConnected();
            });
            System.out.println("== MQ channel: " + (mq.mqttClient != null && mq.mqttClient.isConnected()
                    ? "connected to " + broker.serverUri() : "not connected"));
            home.finish();
        } finally {
            RxJavaPlugins.reset();
            System.clearProperty(HostConfig.PROPERTY);
            System.clearProperty(Store.MQTT_PORT);
            backend.stop();
            broker.stop();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name + ": " + Screens.texts(root));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   drawn to " + new File(dir, name + ".png"));
        }
    }

}
