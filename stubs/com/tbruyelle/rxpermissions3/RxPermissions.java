/*
 * Stand-in for RxPermissions 0.12 (JitPack only, no Maven Central artifact). Asks for runtime
 * permissions through a headless fragment of the activity (or of the fragment) it was made for.
 * Permissions already granted are answered at once without asking the system.
 */
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Asks for runtime permissions through a headless fragment of the given activity or fragment, and
 * answers permissions already granted at once without asking the system. The library throws
 * IllegalArgumentException when no permission is passed; this stub does not, so with none passed
 * request() emits true and requestEachCombined() emits a granted Permission with an empty name.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment headlessFragment() {
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RxPermissionsFragment headless = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (headless == null) {
            headless = new RxPermissionsFragment();
            manager.beginTransaction().add(headless, TAG).commitNow();
        }
        return headless;
    }

    /** One result per permission; granted ones without asking. */
    private Observable<Permission[]> requestAll(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            Permission[] results = new Permission[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = new Permission(permissions[i], true, false);
            }
            return Observable.just(results);
        }
        return Observable.defer(() -> {
            RxPermissionsFragment.Request request = new RxPermissionsFragment.Request(missing.toArray(new String[0]));
            headlessFragment().request(request);
            return request.subject;
        });
    }

    /** true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestAll(permissions).map(results -> {
            for (Permission permission : results) {
                if (!permission.granted) {
                    return false;
                }
            }
            return true;
        });
    }

    /** One Permission for the whole group: granted when all are, rationale when any needs one. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestAll(permissions).map(results -> {
            boolean granted = true;
            boolean rationale = false;
            StringBuilder names = new StringBuilder();
            for (Permission permission : results) {
                granted &= permission.granted;
                rationale |= permission.shouldShowRequestPermissionRationale;
            }
            for (String permission : permissions) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(permission);
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }
}
