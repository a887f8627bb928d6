/*
 * Tracks the app's open activities in one static stack, shared by every caller, with the newest on
 * top. Activities register through pushActivity and unregister through deleteActivity, and each
 * call reports to an optional static listener, which also hears when the last one leaves. The kill
 * and finish methods look entries up by instance or by exact class and ask them to finish. exit
 * finishes everything, asks the system to kill background processes for the package and ends the
 * process.
 */
package com.velrovio.screen.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Activity 堆栈管理工具类
 */
public class AIAppManager {


    /**
     * Bottom is the oldest activity, top the last pushed; iteration runs bottom to top.
     */
    private
    static Stack<AIIBaseActivity> activityStack = new Stack<>();

    private static AIAppManager instance;


    private static OnActivityStatusChangeListener onActivityStatusChangeListener;

    private AIAppManager() {
        // Nothing
    }

    public static Stack<AIIBaseActivity> getActivityStack() {
        return activityStack;
    }

    public static AIAppManager getInstance() {
        if (instance == null) {
            // Created lazily on the first call; all state is static, so every instance sees the
            // same stack.
            instance = new AIAppManager();
        }
        return instance;
    }

    public static OnActivityStatusChangeListener getOnActivityStatusChangeListener() {
        return onActivityStatusChangeListener;
    }

    public static void setOnActivityStatusChangeListener(OnActivityStatusChangeListener listener) {
        onActivityStatusChangeListener = listener;
    }

    /**
     * 返回当前Activity栈顶的实例activity
     * 非强转安全的
     */
    public AIIBaseActivity currentActivity() {

        AIIBaseActivity activity = null;
        if (!activityStack.empty()) {
            // Returns null when the stack is empty, so callers must check.
            activity = activityStack.lastElement();
        }
        return activity;
    }

    /**
     * 把一个activity压入到任务栈中
     *
     * @param activity
     */
    public void pushActivity(AIIBaseActivity activity) {
        if (null == activityStack) {
            activityStack = new Stack<>();
        }
        // add appends to the end of the Vector, which is the top of the stack, the same as push.
        activityStack.add(activity);
        //通知启动
        if (onActivityStatusChangeListener != null) {
            onActivityStatusChangeListener.onActivityCreate(activity);
        }
    }

    /**
     * 删除一个 activity 注意区分 Activity #finish()
     *
     * @param activity
     */
    public void deleteActivity(AIIBaseActivity activity) {
        if (activity != null) {
            try {
                if (null != activityStack && !activityStack.isEmpty()) {
                    // Removes by equals; a missing activity leaves the stack unchanged, but the
                    // destroy callback still fires.
                    activityStack.remove(activity);
                }
                //通知销毁
                if (onActivityStatusChangeListener != null) {
                    onActivityStatusChangeListener.onActivityDestroy(activity);
                    // 全部Activity都Destroy时，通知APP完全关闭
                    if (activityStack == null || activityStack.isEmpty()) {
                        onActivityStatusChangeListener.onAllActivityClose();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 移除指定的Activity<br/>
     * <font color="red">(非正常调用退出慎用)</font>
     *
     * @param cls 需要移除的Activity
     */
    public void killActivity(Class<?> cls) {
        if (null != activityStack && !activityStack.isEmpty()) {
            AIIBaseActivity resultActivity = null;
            // No early exit: the last match in bottom-to-top order wins, so the topmost instance
            // of that exact class is finished; subclasses do not match.
            for (AIIBaseActivity activity : activityStack) {
                if (activity != null && activity.getClass().equals(cls)) {
                    resultActivity = activity;
                }
            }
            if (null != resultActivity) {
                resultActivity.finish();
            }
        }
    }

    /**
     * 移除其他Activity，
     * 传入的Activity首先判断存不存在，若存在，则跳过关闭。
     *
     * @param eClass
     */
    public void killOtherActivityExclude(Class<?>... eClass) {
        List<Class<?>> excludedActivities = Arrays.asList(eClass);
        if (null != activityStack) {
            // Iterates a copy so that changes to activityStack while activities finish cannot
            // break this loop.
            Stack<AIIBaseActivity> activityStackSafe = new Stack<>();
            activityStackSafe.addAll(activityStack);
            for (Iterator<AIIBaseActivity> iterator = activityStackSafe.iterator(); iterator.hasNext(); ) {
                AIIBaseActivity activity = iterator.next();
                // Class equality only: null entries and any class not listed exactly are finished;
                // with no arguments every activity is finished.
                if (activity == null || !excludedActivities.contains(activity.getClass())) {
                    iterator.remove();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * 结束栈顶Activity（最后压入的Activity）
     */
    public void finishActivity() {
        if (null != activityStack) {
            if (!activityStack.empty()) {
                AIIBaseActivity activity = activityStack.lastElement();
                // Finishes the top entry and removes it from the stack immediately.
                killActivity(activity);
            }
        }
    }


    /**
     * 根据 Activity 的 Class 获取任务栈中已经存在的 Activity 实例对象
     *
     * @param activityClass
     * @return AIIBaseActivity 如果该类型Activity之前被注册进堆栈 则返回其实例<br/>
     * 如果该类型Activity之前还未被注册进堆栈 则返回null
     */
    public AIIBaseActivity getActivityInstance(Class<?> activityClass) {
        AIIBaseActivity resultActivity = null;
        if (null != activityStack && !activityStack.empty()) {
            // 反转栈中顺序，循环遍历时则由栈顶向栈底遍历
            Stack<AIIBaseActivity> reverseActivityStack = new Stack<>();
            reverseActivityStack.addAll(activityStack);
            Collections.reverse(reverseActivityStack);
            for (AIIBaseActivity activity : reverseActivityStack) {
                if (activity != null && activity.getClass().equals(activityClass)) {
                    resultActivity = activity;
                    break;
                }
            }
        }
        return resultActivity;
    }

    /**
     * 结束指定的Activity
     *
     * @param activity Activity
     */
    public void killActivity(AIIBaseActivity activity) {
        if (activity == null)
            return;
        // Removal here does not wait for deleteActivity; the entry leaves the stack right after
        // finishActivity returns.
        activity.finishActivity();
        if (null != activityStack && !activityStack.isEmpty()) {
            activityStack.remove(activity);
        }
    }

    public void killAllActivity() {
        if (activityStack != null) {
            while (!activityStack.empty()) {
                // Each pass finishes and removes the current top, so the stack shrinks by one per
                // pass.
                killActivity(currentActivity());
            }
            activityStack.clear();
        }
    }


    @Deprecated
    public void AppExit(Context context) {
        exit(context);
    }

    /**
     * 功能描述：退出应用程序,包括后台运行的<br/>
     * 方法名称：exit<br/>
     * 输入参数：Context context<br/>
     * 返回类型：void<br/>
     *
     * @param context
     */
    @SuppressLint("MissingPermission")
    public void exit(Context context) {
        try {
            killAllActivity();
            // context must be non-null; a failure anywhere is swallowed, and then System.exit is
            // not reached.
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
        }
    }

    /**
     * 应用程序生命周期结束
     */
    public void onDestroy() {
        // Replaces the stack with an empty one without finishing anything; activities still open
        // are simply no longer tracked.
        activityStack = new Stack<AIIBaseActivity>();
    }

    public interface OnActivityStatusChangeListener {
        void onActivityCreate(AIIBaseActivity createActivity);

        void onActivityDestroy(AIIBaseActivity destroyedActivity);

        void onAllActivityClose();
    }
}
