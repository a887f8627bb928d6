/*
 * Application class that turns on debug mode and fully initializes the TIC SDK when the process
 * starts, then releases it on termination. The constructor records each created instance for
 * getInstance.
 */
package com.velrovio.screen.ui;

import android.app.Application;

public class AIScreenApp  extends Application {

    public static synchronized AIScreenApp getInstance() {
        if (app == null) {
            app = new AIScreenApp();
        }
        return app;
    }
    private static AIScreenApp app ;
    public AIScreenApp() {

        app = this;
    }
     public static AIScreenApp sApp;
    private static final String TAG       = "TICSDKDemoApp";


    @Override
    public void onCreate() {
        super.onCreate();
        AITICManager.getInstance().setDebug(true);
        AITICManager.getInstance().initSDk(getApplicationContext(), "YOUR_WECHAT_APP_ID");

    }

    @Override
    public void onTerminate() {
        AITICManager.getInstance().unInit();
        super.onTerminate();
    }
}
