/*
 * Defines tracking of activities by their class and finishing them in bulk. Every finishActivities
 * parameter defaults to null, so it can be called with no arguments to simply finish everything
 * shown.
 */
package com.volcengine.effectone.activity

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

interface IActivityManager {

    fun <T : AppCompatActivity> getActivity(clazz: Class<T>): AppCompatActivity?

    /**
     * 注册Activity，必须在[onActivityCreated]之后调用
     */
    fun registerActivity(activity: AppCompatActivity)

    /**
     * 释放Activity，应在[onActivityDestroyed]中调用
     */
    fun releaseActivity(activity: AppCompatActivity)

    /**
     * 关闭所有展示的Activity
     * @param filter 过滤器
     * @param resultCode 返回码
     */
    fun finishActivities(
        filter: ((AppCompatActivity) -> Boolean)? = null,
        resultCode: Int? = null,
        result: Intent? = null
    )
}
