/*
 * Process-wide holder for the user and data preference stores: init must run once before
 * getInstance, which otherwise throws IllegalStateException. The constructor keeps only the
 * application context, so an Activity passed to init is not retained, and builds both stores up
 * front. The getters still rebuild a store under the instance lock if its field is null, and
 * return the same object on later calls.
 */
package com.velrovio.screen.utils.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velrovio.screen.utils.cache.base.IDataPreferences;
import com.velrovio.screen.utils.cache.base.IUserPreferences;

public class PreferenceManager {

    /**
     * volatile, so the double-checked init publishes a fully built instance to other threads.
     */
    private volatile static PreferenceManager instance;
    private volatile Context appContext;
    private volatile IUserPreferences userPreferences;
    private volatile IDataPreferences dataPreferences;

    /**
     * 初始化
     */
    private PreferenceManager(Context context) {
        appContext = context.getApplicationContext();
        initialize();
    }

    /**
     * 获取实例
     */
    @NonNull
    public static PreferenceManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("必须先调用PreferenceManager.init()进行初始化");
        }
        return instance;
    }

    /**
     * 初始化偏好设置
     */
    public static void init(@NonNull Context context) {
        // Only the first call takes effect; later calls and their Context are ignored.
        if (instance == null) {
            synchronized (PreferenceManager.class) {
                if (instance == null) {
                    instance = new PreferenceManager(context);
                }
            }
        }
    }

    private synchronized void initialize() {
        userPreferences = new UserPreferences(appContext);
        dataPreferences = new AIDataPreference(appContext);
    }

    /**
     * 获取用户缓存设置
     *
     * @return 存储偏好
     */
    @NonNull
    public IUserPreferences getUserPreferences() {
        // Reads the volatile field once into a local, so the usual path takes no lock and returns
        // a single consistent value.
        IUserPreferences preferences = userPreferences;
        if (preferences == null) {
            synchronized (this) {
                preferences = userPreferences;
                if (preferences == null) {
                    preferences = new UserPreferences(appContext);
                    userPreferences = preferences;
                }
            }
        }
        return preferences;
    }

    /**
     * 获取缓存
     *
     * @return 缓存
     */
    @NonNull
    public IDataPreferences getKxbDataPreference() {
        IDataPreferences preferences = dataPreferences;
        if (preferences == null) {
            synchronized (this) {
                preferences = dataPreferences;
                if (preferences == null) {
                    preferences = new AIDataPreference(appContext);
                    dataPreferences = preferences;
                }
            }
        }
        return preferences;
    }
}
