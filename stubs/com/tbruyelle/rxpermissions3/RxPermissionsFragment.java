/*
 * Stand-in for RxPermissions 0.12 (JitPack only): the headless fragment that asks the system for
 * permissions and hands the answer to the waiting request.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.Deque;

import io.reactivex.rxjava3.subjects.ReplaySubject;

/**
 * Asks the system for permissions and completes the waiting request's subject with one result per
 * permission. Each answer with code 42 goes to the oldest pending request, unlike the library,
 * which keeps one subject per permission name.
 */
public class RxPermissionsFragment extends Fragment {
    static final int REQUEST_CODE = 42;
    private final Deque<Request> requests = new ArrayDeque<>();

    static final class Request {
        final String[] permissions;
        final ReplaySubject<Permission[]> subject = ReplaySubject.create();

        Request(String[] permissions) {
            this.permissions = permissions;
        }
    }

    @SuppressWarnings("deprecation")
    void request(Request request) {
        requests.add(request);
        requestPermissions(request.permissions, REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || requests.isEmpty()) {
            return;
        }
        Request request = requests.poll();
        Permission[] results = new Permission[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            results[i] = new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i]));
        }
        request.subject.onNext(results);
        request.subject.onComplete();
    }
}
