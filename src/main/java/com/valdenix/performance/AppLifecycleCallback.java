/*
 * Tracks app launch and page timing through Android activity lifecycle callbacks and reports it to
 * one registered LauncherListener, measuring every interval on the SystemClock.uptimeMillis clock.
 * Created activities are pushed to the shared ActivityStack and destroyed ones are popped from it;
 * its start and stop marks decide when the app moves to the background or returns to the
 * foreground. The first resume after construction reports a cold start measured from the supplied
 * app start time. Later resumes report a hot start once the window gains focus. Nothing is
 * reported until register has supplied a listener.
 */
package com.valdenix.performance;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdenix.performance.launcher.ActivityStack;
import com.valdenix.performance.launcher.LauncherListener;

/**
 * 功能描述:全局App生命周期
 */
public class AppLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * True until the first onActivityResumed, so the cold-start branch runs only once per
     * instance.
     */
    public boolean firstLaunch;
    /**
     * Must use the uptimeMillis time base, because the cold start is computed as current uptime
     * minus this value.
     */
    public long appStartTime;
    public long activityCreateTime;
    public long resumeTime;
    public boolean inBackground;
    public LauncherListener launcherListener;
    public AppLifecycleCallback(long appStartTime) {
        this.appStartTime = appStartTime;
        activityCreateTime = SystemClock.uptimeMillis();
        firstLaunch = true;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        //保存Activity的创建时间点
        activityCreateTime = SystemClock.uptimeMillis();
        ActivityStack.getInstance().push(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        /*
         * 移除记录的Activity
         */
        ActivityStack.getInstance().pop(activity);
    }

    @Override
    public void onActivityResumed(@NonNull final Activity activity) {
        if (firstLaunch) {
            //记录冷启动时间
            firstLaunch = false;
            // Example: with appStartTime 1000 and a resume at 3500, the cold start reported is
            // 2500 ms.
            long coldStartTime = SystemClock.uptimeMillis() - appStartTime;
            if(launcherListener!=null){
                launcherListener.coldStartUp(coldStartTime);
            }
        }else {
            //热启动
            resumeTime = SystemClock.uptimeMillis();
            // The hot start ends at the first focus gain after the resume, not at the resume
            // itself. The listener removes itself so it reports only once per resume.
            activity.getWindow().getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        //等View渲染顺序后再回调出去,获得热启动结束时间
                        if(launcherListener!=null){
                            launcherListener.hotStartUp(SystemClock.uptimeMillis()-resumeTime);
                        }
                        activity.getWindow().getDecorView().getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                    }
                }
            });
        }
        //同时计算页面的渲染时间
        if(!inBackground){
            // The page time runs from the most recent onActivityCreated of any activity, so
            // resuming an existing activity measures from whichever activity was created last.
            if(launcherListener!=null){
                launcherListener.activityStartUp(SystemClock.uptimeMillis()-activityCreateTime);
            }
        }


    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        //保存堆栈
        ActivityStack.getInstance().markStart();
        if(inBackground){
            //返回了前台
            inBackground = false;
            if(launcherListener!=null){
                launcherListener.onForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        /*
         * 保存堆栈
         */
        ActivityStack.getInstance().markStop();
        // markStop must run before this check so that ActivityStack already counts this stop when
        // deciding whether the app is in the background.
        if (ActivityStack.getInstance().isInBackGround()) {
            //退到后台
            if(launcherListener!=null){
                launcherListener.onBackground();
                inBackground = true;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    /**注册App启动结果的监听
     * @param launcherListener 启动结果的监听
     */
    public AppLifecycleCallback register(LauncherListener launcherListener) {
        this.launcherListener = launcherListener;
        return this;
    }
}
