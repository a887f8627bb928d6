/*
 * Runs the whole app start in one Robolectric test against a local MQTT broker and backend, wiring
 * the app to them through system properties set before any activity is built. Timed Rx work is
 * driven by a TestScheduler that stands in for the computation scheduler, so the test advances it
 * by hand, while idle drains the main looper between steps. Screens.waitFor polls for slow
 * results, show prints and draws each screen, and centre samples pixels from those drawings to
 * tell images apart. The finally block undoes the scheduler hook and properties and stops both
 * servers whether or not an assertion failed.
 */
package com.ValdeNix.InsuranceForAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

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
import java.util.HashSet;
import java.util.Set;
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
        // Every computation-scheduler request now returns this clock, so the app's delayed Rx
        // steps fire only when the test calls advanceTimeBy; RxJavaPlugins.reset in the finally
        // block removes the hook.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        TestBroker broker = TestBroker.start();
        TestBroker.trustClients();
        // Set before the first activity is built so the app reads the broker port and backend URL
        // of this run; each property is cleared again in the finally block.
        System.setProperty(Store.MQTT_PORT, String.valueOf(broker.port()));
        Backend backend = Backend.start();
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        System.setProperty(AgentLogin.LOCATION, "31.2397,121.4998");
        RecordingDevice.install(); // the phone's encoders, for the dual recording
        try {
            Context context = RuntimeEnvironment.getApplication();
            // the device's MQTT service answers the app's bind
            TestBroker.bindMqttService(RuntimeEnvironment.getApplication());
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            // Moves the test clock past the first 600 ms, then idle runs what that posted to the
            // main looper, after which the latest dialog is taken as the agreement.
            clock.advanceTimeBy(600, TimeUnit.MILLISECONDS);
            idle();
            Dialog agreement = ShadowDialog.getLatestDialog();
            show("agreement", agreement.getWindow().getDecorView());
            agreement.findViewById(R.id.buttonOK).performClick();
            idle();
            show("splash", splash.getWindow().getDecorView());

            ViewPager2 guide = splash.findViewById(R.id.vpGuidePager);
            Set<Integer> pageColours = new HashSet<>();
            // Each of the four pages is selected without animation, and its image is awaited
            // because it is set asynchronously. The centre pixel of each drawing goes into a set,
            // so identical pages shrink it: two alike give size 3 and the assertion below fails.
            for (int page = 0; page < 4; page++) {
                guide.setCurrentItem(page, false);
                idle();
                ImageView image = ((RecyclerView) guide.getChildAt(0)).findViewHolderForAdapterPosition(page)
                        .itemView.findViewById(R.id.ivGuideImage);
                Screens.waitFor(() -> image.getDrawable() != null);
                Bitmap drawn = show("guide" + (page + 1), splash.getWindow().getDecorView());
                pageColours.add(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
            }
            assertEquals("the four guide pages tell apart", 4, pageColours.size());
            ((RecyclerView) guide.getChildAt(0)).findViewHolderForAdapterPosition(3).itemView.performClick();
            idle();

            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            Screens.waitFor(() -> Screens.texts(home.getWindow().getDecorView()).contains("全部"));
            // the bottom tab bar: the selected tab shows its active icon, the others their plain one
            ImageView selectedTab = home.findViewById(R.id.ivFirstFG);
            ImageView otherTab = home.findViewById(R.id.ivSecondBG);
            Screens.waitFor(() -> selectedTab.getDrawable() != null && otherTab.getDrawable() != null);
            Bitmap homeDrawn = show("home", home.getWindow().getDecorView());
            // Compares the drawn pixel at the centre of each tab icon.
            assertNotEquals("the selected tab's icon tells apart", centre(homeDrawn, selectedTab), centre(homeDrawn, otherTab));

            AgentLogin.login(context, backend);
            EventBus.getDefault().post(new LoginSuccessEvent());
            MqttServiceHelper mq = MqttServiceHelper.getInstance();
            // Each poll moves the test clock on one second so timed connect steps on the
            // computation scheduler can run. waitFor gives up after 20 s of real time without
            // failing, so a missing connection shows up only as "not connected" in the printed
            // line below.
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
            System.clearProperty(AgentLogin.LOCATION);
            System.clearProperty(Store.MQTT_PORT);
            backend.stop();
            broker.stop();
        }
    }

    /**
     * Runs every task already due on the main looper, including those posted by the tasks it runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawn colour at the middle of a view. */
    private static int centre(Bitmap drawn, View view) {
        // getLocationInWindow gives the view's top-left in window coordinates, which match the
        // decor view bitmap; a view at (40, 1800) sized 80×60 is sampled at (80, 1830).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return drawn.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /**
     * Prints the texts always, but draws only a laid-out root: with zero width or height it writes
     * no file and returns null. Files go to the screenshot.dir property, or target/screenshots by
     * default, named after the screen.
     */
    private static Bitmap show(String name, View root) throws Exception {
        System.out.println("== " + name + ": " + Screens.texts(root));
        Bitmap bitmap = null;
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   drawn to " + new File(dir, name + ".png"));
        }
        return bitmap;
    }

}
