/*
 * Wires the performance module together as a process-wide singleton. setConfigListener stores the
 * config and the caller's listeners, and initLifecycleCallback then registers an
 * AppLifecycleCallback with the application, so the setter must run first. Startup timings are
 * forwarded to the caller's LauncherListener only while usePerformance is set. Background and
 * foreground changes can also stop and start FpsWatcher. Activity creation is reported by class
 * name to the creation listener. The getters expose config flags and the network listener.
 */
package com.valdenix.performance;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdenix.performance.crash.OnActivityCreatedListener;
import com.valdenix.performance.fps.FpsWatcher;
import com.valdenix.performance.fps.OnInputLagListener;
import com.valdenix.performance.launcher.ActivityStack;
import com.valdenix.performance.launcher.LauncherListener;
import com.valdenix.performance.net.NetWorkListener;

public class PerformanceManager {
    public OnActivityCreatedListener activityCreatedListener;
    public PerformanceConfig config;
    public long appStartTime;
    public LauncherListener launcherListener;
    public NetWorkListener netWorkListener;
    public AppLifecycleCallback lifecycleCallback;
    public OnInputLagListener inputLagListener;


    /**
     * The holder class creates the instance only when getInstance first touches it, and JVM class
     * initialization yields a single instance.
     */
    public static class PerformanceManagerHolder{
        public final static PerformanceManager instance = new PerformanceManager();
    }

    public static PerformanceManager getInstance() {
        return PerformanceManagerHolder.instance;
    }

    /**
     * 用于注册全局生命周期回调
     */
    public void initLifecycleCallback(Application application) {
        // Without a config there is no way to tell which trackers to enable, so nothing is
        // registered.
        if (config == null) {
            Log.e("PerformanceManager", "需要配置监听设置后,注册生命周期监听");
            return;
        }
        // Calls super first, so the creation time and the ActivityStack push are recorded before
        // the class name is reported.
        lifecycleCallback = new AppLifecycleCallback(appStartTime){
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                if (activityCreatedListener != null) {
                    activityCreatedListener.onActivityCreated(activity.getLocalClassName());
                }
            }
        };
        application.registerActivityLifecycleCallbacks(lifecycleCallback);
        //注册启动时间监听
        if (config.userStartUpTrack) {
            // Registered only when startup tracking is on; otherwise the callback still maintains
            // the activity stack but reports nothing.
            lifecycleCallback.register(new LauncherListener() {
                @Override
                public void activityStartUp(long timeStamp) {
                    // usePerformance is read at each event, so setUserPerformance can switch
                    // reporting on or off after initialization.
                    if (config.usePerformance) {
                        launcherListener.activityStartUp(timeStamp);
                    }
                }

                @Override
                public void coldStartUp(long timeStamp) {
                    if (config.usePerformance) {
                        launcherListener.coldStartUp(timeStamp);
                    }
                }

                @Override
                public void hotStartUp(long timeStamp) {
                    if (config.usePerformance) {
                        launcherListener.hotStartUp(timeStamp);
                    }
                }

                /**退到后台,
                 * 回调FPS Window status 停止监听
                 */
                @Override
                public void onBackground() {
                    // Background and foreground events are always passed on to the caller; only
                    // the FPS watching depends on the flags.
                    if (config.userInputLagTrack && config.usePerformance) {
                        FpsWatcher.getInstance().stop();
                    }
                    launcherListener.onBackground();
                }

                /**回到前台,
                 * 回调FPS Window status 开始监听
                 */
                @Override
                public void onForeground() {
                    if (config.userInputLagTrack && config.usePerformance) {
                        FpsWatcher.getInstance().start();
                    }
                    launcherListener.onForeground();
                }
            });
        }
        //注册Fps值监听
        if (config.userInputLagTrack&& config.usePerformance) {
            // FpsWatcher starts here only if the app is in the foreground. Otherwise only the
            // onForeground callback above starts it, and that callback exists only when startup
            // tracking is enabled.
            FpsWatcher.getInstance().setInputLagListener(inputLagListener);
            //非前台,不开启监听
            if(!ActivityStack.getInstance().isInBackGround()) FpsWatcher.getInstance().start();
        }
    }


    /**
     * 具体配置在初始化部分
     */
    public PerformanceManager setConfigListener(PerformanceConfig config,long appStartTime,
                                                OnInputLagListener inputLagListener,
                                                LauncherListener launcherListener,
                                                NetWorkListener netWorkListener,
                                                OnActivityCreatedListener activityCreatedListener) {
        // Only stores values; initLifecycleCallback reads them when it runs, so this must be
        // called before it.
        this.config = config;
        this.appStartTime = appStartTime;
        this.inputLagListener = inputLagListener;
        this.launcherListener = launcherListener;
        this.netWorkListener = netWorkListener;
        this.activityCreatedListener = activityCreatedListener;
        return this;
    }

    /**是否使用该性能监测模块 */
    public boolean getUsePerformance() {
        return config.usePerformance;
    }

    public void setUserPerformance(boolean usePerformance) {
        if(config!=null){
            config.usePerformance = usePerformance;
        }
    }

    /**是否上传MQState/*通路状态*/
    public boolean getMqStateTrack() {
        return config.mqStateTrack;
    }

    /**当前网络状态监听
     * @return  当前网络状态监听
     */
    public NetWorkListener getNetWorkListener() {
        // Returns null when either flag is off or when no listener was supplied.
        if (config.usePerformance&&config.userNetTrack) {
            if( netWorkListener!=null)return netWorkListener;
            return null;
        }
        return null;
    }
}
