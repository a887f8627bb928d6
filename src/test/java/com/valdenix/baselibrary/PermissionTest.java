/*
 * Exercises BasePermissionUtils.requestEachCombined with a listener that records "success" or
 * "fail". When the utility asks the system, the test plays the system's reply by calling
 * onRequestPermissionsResult on the activity with the last requested permissions. A permission
 * already granted must succeed without any request, a denial must fail, and a grant must succeed.
 */
package com.valdenix.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Runtime permission requests: granted groups succeed, a refusal fails and offers the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionTest {

    /**
     * Each result appends one word, so the assertions catch a missing callback as well as a
     * doubled one.
     */
    private static BasePermissionResultI recorder(List<String> results) {
        return new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFail() {
                results.add("fail");
            }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alreadyGrantedPermissionSucceedsWithoutAsking() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the activity exists, so the utility finds it held and
        // never asks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> results = new ArrayList<>();

        new BasePermissionUtils(activity).requestEachCombined(new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA}, recorder(results));
        idle();

        assertEquals(List.of("success"), results);
    }

    /** The system's answer, delivered the way Android delivers it: to the activity. */
    private static void answer(AppCompatActivity activity, int result) {
        // Fails fast with a message if the utility never asked the system.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the system was asked", request);
        // One result per requested permission, all set to the same value, matching the shape of
        // Android's reply.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    @Test
    public void refusalFails() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> results = new ArrayList<>();

        new BasePermissionUtils(activity).requestEachCombined(new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA}, recorder(results));
        idle();
        // Every requested permission denied leads to a single "fail".
        answer(activity, PackageManager.PERMISSION_DENIED);

        assertEquals(List.of("fail"), results);
    }

    @Test
    public void grantSucceeds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> results = new ArrayList<>();

        new BasePermissionUtils(activity).requestEachCombined(new BasePermissionsEnum[]{BasePermissionsEnum.RECORD_AUDIO}, recorder(results));
        idle();
        // The permission is granted on the shadow before the reply arrives, so it is both held and
        // reported as granted.
        shadowOf(activity).grantPermissions(Manifest.permission.RECORD_AUDIO);
        answer(activity, PackageManager.PERMISSION_GRANTED);

        assertEquals(List.of("success"), results);
    }
}
