/*
 * Process-wide holder of the TICManager instance and of the config object carrying the SDK app id
 * and share app id. initSDk stores the application context, initializes preferences, writes both
 * ids into the config and fetches TICManager, running its init only when asked. unInit releases
 * TICManager and clears the reference, so getTICManager returns null before initSDk and after
 * unInit.
 */
package com.velrovio.screen.ui;

import android.content.Context;
import android.util.Log;

import com.velrovio.screen.core.TICManager;
import com.velrovio.screen.utils.cache.PreferenceManager;

public class AITICManager {
    private static final String TAG = AITICManager.class.getSimpleName();
    private Context                  context;
    private boolean isDebug;

    private AIGetUserIDAndUserSig mUserInfoLoader;
    /**
     * Volatile, so the reference written inside the synchronized methods is seen by unsynchronized
     * readers such as isInitialized.
     */
    private volatile TICManager       mTIC;
    /**
     * Set once TICManager.init has run, cleared by unInit.
     */
    private volatile boolean ticInitialized;
    private static volatile AITICManager   manager;

    private AITICManager() {

    }
    public static AITICManager getInstance(){
        if (manager == null) {
            synchronized (AITICManager.class) {
                if (manager == null) {
                    manager = new AITICManager();
                }
            }
        }
        return manager;
    }
    public AIGetUserIDAndUserSig getConfig() {
        return mUserInfoLoader;
    }

    public Context getContext() {
        return context;
    }

    private void setContext(final Context context) {
        PreferenceManager.init(context);
        // Only the application context is kept, so no activity is held by this singleton.
        this.context = context.getApplicationContext();
    }

    public TICManager getTICManager() {

        return mTIC;
    }

    public void initSDk(Context context,String appId) {

        initSDk(context,appId,true);
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * True once initSDk stored the TICManager and ran its init; a setup with isInit false does not
     * count, so a later room start still initializes the SDK.
     */
    public boolean isInitialized () {
        return mTIC != null && ticInitialized;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public synchronized void unInit  () {
        try {
            if (mTIC != null) {
                mTIC.unInit();
                mTIC = null;
                ticInitialized = false;
                Log.d(TAG, "TICManager uninitialized");
            }
        } catch (Exception e) {
            // If TICManager.unInit throws, the exception is logged and mTIC keeps its reference.
            Log.e(TAG, "unInit failed", e);
        }
    }

    public synchronized void initSDk(Context context, String appId,boolean isInit) {
        try {
            // 保存应用上下文
            setContext(context);

            // 获取用户信息加载器
            mUserInfoLoader = AIGetUserIDAndUserSig.getInstance();

            isDebug();

            // 设置SDK应用ID
            mUserInfoLoader.setSdkAppIdFromConfig(1400561489);
            mUserInfoLoader.setShareAppIdFromConfig(appId);

            // 初始化TICManager单例实例
            mTIC = TICManager.getInstance();

            // 调用init方法进行实际的SDK初始化
            if(isInit){
                // The app id is read back from the config, so init receives the value set just
                // above.
                mTIC.init(context, mUserInfoLoader.getSdkAppIdFromConfig());
                ticInitialized = true;
                // 添加日志记录，表明TICManager已成功初始化
                Log.d(TAG, "TICManager initialized successfully");
            }
        } catch (Exception e) {
            // 捕获并记录初始化过程中可能出现的异常
            Log.e(TAG, "initSDk failed: " + e.getMessage(), e);
        }
    }

}
