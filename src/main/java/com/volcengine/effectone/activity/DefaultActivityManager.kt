/*
 * Tracks at most one activity per concrete class, keyed by that class. It can finish every tracked
 * activity that is not already finishing or destroyed, optionally setting a result on each one
 * first.
 */
package com.volcengine.effectone.activity

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.util.WeakHashMap

class DefaultActivityManager : IActivityManager {
    @get:JvmName("lazyActivityMap")
    private val activityMap by lazy {
        // Only the class keys are held weakly. The activity values are strong references, so an
        // entry stays until releaseActivity removes it.
        WeakHashMap<Class<out AppCompatActivity>, AppCompatActivity>()
    }

    private fun getActivityMap() = activityMap

    override fun <T : AppCompatActivity> getActivity(clazz: Class<T>): T? {
        return getActivityMap()[clazz] as? T
    }

    override fun registerActivity(activity: AppCompatActivity) {
        // Registering a second instance of the same class replaces the first one in the map.
        getActivityMap()[activity::class.java] = activity
    }

    override fun releaseActivity(activity: AppCompatActivity) {
        if (getActivityMap()[activity::class.java] === activity) {
            getActivityMap().remove(activity::class.java)
        }
    }

    override fun finishActivities(
        filter: ((AppCompatActivity) -> Boolean)?,
        resultCode: Int?,
        result: Intent?
    ) {
        getActivityMap().values.filter {
            !it.isFinishing && !it.isDestroyed && (filter == null || filter(it))
        }.forEach {
            if (resultCode != null) {
                // When an Intent is given, both the code and the data are set; otherwise only the
                // code is set.
                if (result != null) {
                    it.setResult(resultCode, result)
                } else {
                    it.setResult(resultCode)
                }
            }
            it.finish()
        }
    }


}
