/*
 * Collects details of uncaught exceptions into one shared CrashBean and hands the bean to a save
 * listener. init creates the bean and installs this singleton as the default uncaught exception
 * handler, keeping the previous handler. The setters fill in app, user, device, network, page and
 * breadcrumb data; those that check for the bean do nothing before init. On a crash, the exception
 * class, a formatted time and the stack trace text are written into the bean before the listener
 * is called. The crash then goes on to the previous handler or ends the process.
 */
package com.valdenix.performance.crash;

import android.os.Process;
import android.util.Log;

import com.valdenix.performance.bean.CrashBean;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 功能描述: 程序的Crash处理类
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";

    /**
     * 系统默认的UncaughtException处理类
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Created by init and reused for every report, so values set earlier carry into each crash
     * report.
     */
    public CrashBean crashBean;
    public OnCrashSaveListener crashSaveListener;

    public static CrashHandler getInstance() {
        return CrashHandler.CrashHandlerHandle.instance;
    }
    public static class CrashHandlerHandle {
        public final static CrashHandler instance = new CrashHandler();
    }



    /**
     * 用来收集其它所有异常信息
     *
     * @param t : Thread
     * @param e : Throwable
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // handleException returns false in every case, so a saved previous handler always receives
        // the crash. This branch runs only when no previous handler existed.
        if (!handleException(e) && defaultHandler != null) {
            // 如果自定义的没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(t, e);

        } else {
            try {
                // Waits three seconds on the crashing thread, then kills the process and exits
                // with status 1.
                Thread.sleep(3000);
            } catch (InterruptedException ex) {
                Log.e(TAG, "error : ", ex);
            }
            Process.killProcess(Process.myPid());
            System.exit(1);
        }


    }

    /**
     * 自定义错误处理
     *
     * @param ex : Throwable
     * @return true:如果处理了该异常信息;否则返回false
     */
    public final boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        collectCrashInfo(ex);

        return false;
    }

    /**
     * 收集设备参数信息
     *
     * @param e 抛出的过错
     */
    public final void collectCrashInfo(Throwable e) {
        // Requires init to have run, because the bean is written here without a null check.
        crashBean.errorName = e.getClass().getName();
        // Formats the current time as year-month-day hour:minute:second using the device's default
        // locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        crashBean.errorTime = format.format(new Date());

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        // Each cause is printed again as its own full trace after the outer trace, which already
        // lists its cause chain.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // Closing flushes the PrintWriter, so the StringWriter holds the complete text before
        // toString.
        printWriter.close();
        crashBean.errorContent = writer.toString();
        if (crashSaveListener != null) {
            crashSaveListener.crashSave(crashBean);
        }
    }



    /**
     * 初始化
     *
     */
    public void init() {
        crashBean = new CrashBean();
        // The existing handler is saved before it is replaced, so uncaughtException can delegate
        // to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 设置崩溃保存监听
     *
     * @param crashSaveListener : OnCrashSaveListener
     */
    public void setOnCrashSaveListener(OnCrashSaveListener crashSaveListener) {
        this.crashSaveListener = crashSaveListener;
    }

    public CrashHandler() {
    }

    /**
     * 设置软件的基本信息
     *
     * @param appVersion   : 程序的内部版本号
     * @param tenantId : 账户ID(租户)
     */
    public void setApkInfo( String appVersion, String tenantId) {

        // Does nothing before init, because the bean does not exist yet.
        if (null != crashBean) {

            crashBean.appVersion = appVersion;
            crashBean.tenantId = tenantId;
        }
    }

    /**
     * 设置用户的基本信息
     *
     * @param userId   : 用户ID
     * @param userName : 用户名
     */
    public void setUserInfo( String userId, String userName) {

        if (null != crashBean) {

            crashBean.userId = userId;
            crashBean.userName = userName;
        }
    }

    /**
     * 设置设备的基本信息
     *
     * @param deviceId         : 机器的唯一ID
     * @param deviceType   : 设备名称
     * @param systemVersion : Android系统版本号
     */
    public void setDeviceInfo( String deviceId, String deviceType, String systemVersion) {

        if (null != crashBean) {

            crashBean.deviceId = deviceId;
            crashBean.deviceType = deviceType;
            crashBean.systemVersion = systemVersion;
        }
    }
    /**
     * 设置设备的网络基本信息
     *
     * @param networkType         : 网络类型
     */
    public void setNetInfo( String networkType) {

        if (null != crashBean) {

            crashBean.networkType = networkType;
        }
    }


    /*****
     *  设置面包屑信息
     * @param bean 用户足迹
     */
    public void setErrorBreadcrumbs(CrashBean.BreadcrumbsBean bean){
      //超过最大容量,就移除,保证最新记录存在

        if(crashBean.breadcrumbs == null){
            // Unlike the other setters, this one reads the bean without a null check, so init must
            // have run first.
            crashBean.breadcrumbs = new ArrayList<>();
            crashBean.breadcrumbs.add(bean);
        }else if(crashBean.breadcrumbs.size()<3){
            crashBean.breadcrumbs.add(bean);
        }
        else {
            // Keeps only the three newest entries: with three already stored, a fourth removes the
            // oldest at index 0 and is appended at the end.
            crashBean.breadcrumbs.remove(0);
            crashBean.breadcrumbs.add(bean);
        }


    }

    /*****
     *  设置错误发生的目标页面
     * @param pageName 错误发生的目标页面
     */
    public void setErrorPage(String pageName){
        if(crashBean != null){
            crashBean.errorPage = pageName;
        }
    }

    /*****
     *  设置错误ID
     * @param errorId  本次错误ID
     */
    public void setCrashId(String errorId){
        if(crashBean != null){
            crashBean.errorId = errorId;
        }
    }

    /*****
     *  设置IP地址
     * @param host  连接IP地址
     */
    public void setIpAddress(String host){
        if(crashBean != null){
            crashBean.ipAddress = host;
        }
    }
}
