/*
 * Stand-in for the push SDK's common service (JPush is not served by any registry). Nothing binds
 * to it without the SDK.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
