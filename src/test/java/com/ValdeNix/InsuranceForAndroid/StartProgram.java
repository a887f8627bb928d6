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

import com.ValdeNix.InsuranceForAndroid.base.RecordingDevice;
import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.splash.SplashActivity;
import com.valdenix.net.utils.HostConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * The README's start command (mvn test -Dtest=StartProgram): starts the backend stand-in, then the app from its
 * launcher intent as a tap on the icon would, accepts the agreement, walks the guide pages and opens the home screen;
 * prints each screen's visible texts and draws it to target/screenshots/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Backend backend = Backend.start();
        System.setProperty(HostConfig.PROPERTY, backend.baseUrl());
        RecordingDevice.install(); // the phone's encoders, for the dual recording
        try {
            Context context = RuntimeEnvironment.getApplication();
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
        } finally {
            RxJavaPlugins.reset();
            System.clearProperty(HostConfig.PROPERTY);
            backend.stop();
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
