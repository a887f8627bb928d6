/*
 * Abstract callback contract that receives an AIIBaseActivity plus a string at create, pause,
 * resume and destroy; subclasses must implement all four.
 */
package com.velrovio.screen.base;

/**
 * <ul>
 * <li>Title: GlobalLifeCircleListener.java</li>
 * </ul>
 */
public abstract class GlobalLifeCircleListener {

    public abstract void onDestroy(AIIBaseActivity activity, String desc);

    public abstract void onCreate(AIIBaseActivity activity, String value);

    public abstract void onPause(AIIBaseActivity activity, String value);

    public abstract void onResume(AIIBaseActivity activity, String value);

    /**
     * Window-focus hook with an empty body, so subclasses override it only when they need focus
     * changes.
     */
    public void WindowFocus(AIIBaseActivity activity, String value, boolean attrsBoolean) {

    }
}
