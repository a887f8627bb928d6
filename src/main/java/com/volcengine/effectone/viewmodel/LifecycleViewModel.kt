/*
 * Application-scoped view model base of the effect panels.
 */
package com.volcengine.effectone.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class LifecycleViewModel(application: Application) : AndroidViewModel(application)
