/*
 * Base activity that registers itself with the SDK's activity manager on create and releases
 * itself on destroy; a marker saved in onSaveInstanceState lets onCreate spot a recreation after
 * the system destroyed it and finish at once.
 */
package com.volcengine.effectone.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.volcengine.effectone.EffectOneSdk

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val stateValue = savedInstanceState?.getString(STATE_KEY) ?: ""
        if (stateValue.isNotEmpty()) {
            // 如果保存过状态 说明页面之前被销毁过 这时必须 finish
            finish()
        }
        // Runs even when finishing, so onDestroy's release stays paired.
        EffectOneSdk.activityManager.registerActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EffectOneSdk.activityManager.releaseActivity(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_KEY, STATE_VALUE)
    }

    companion object {
        const val STATE_KEY = "activity_state_key"
        const val STATE_VALUE = "activity_state_value"
    }
}
