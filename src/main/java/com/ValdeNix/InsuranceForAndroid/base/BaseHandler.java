/*
 * Handler base that holds its host activity or fragment only weakly and drops messages once that
 * host is gone, finishing or being removed. Messages that pass the check go to the subclass's
 * two-argument handleMessage together with msg.what.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.ValdeNix.InsuranceForAndroid.utils.Util;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseHandler extends Handler {
    protected WeakReference<Activity> activityWeakReference;
    protected WeakReference<Fragment> fragmentWeakReference;
    /**
     * 1 means an activity host and 2 a fragment host; the no-argument constructor leaves it 0, so
     * every message is then delivered with no host check.
     */
    public int hostKind;
    public BaseHandler(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.hostKind = 1;
    }

    public BaseHandler(Fragment fragment) {
        this.fragmentWeakReference = new WeakReference<>(fragment);
        this.hostKind = 2;
    }

    public BaseHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.hostKind == 1) {
            Reference activityRef = this.activityWeakReference;
            // A dropped message is only logged and the method returns without calling the
            // subclass.
            if (activityRef == null || activityRef.get() == null || this.activityWeakReference.get().isFinishing()) {
                Util.showLogError("TAG","Activity is gone");
                return;
            }
        }else if (this.hostKind == 2){
            Reference fragmentRef = this.fragmentWeakReference;
            if (fragmentRef == null || fragmentRef.get() == null || this.fragmentWeakReference.get().isRemoving()) {
                Util.showLogError("TAG", "Fragment is gone");
                return;
            }
        }

        this.handleMessage(msg, msg.what);
    }

    /**
     * Subclasses handle messages for a live host here; what is the same value as msg.what.
     */
    public abstract void handleMessage(Message msg, int what);

}
