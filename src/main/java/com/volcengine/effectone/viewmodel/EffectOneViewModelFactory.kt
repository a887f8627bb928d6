/*
 * Builds ViewModels that extend BaseViewModel by calling their single-FragmentActivity constructor
 * with the factory's activity, and hands every other class to AndroidViewModelFactory. Results
 * that are LifecycleObservers are registered on the activity's lifecycle. The companion offers a
 * shared factory and providers scoped to an activity.
 */
package com.volcengine.effectone.viewmodel

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.InvocationTargetException

class EffectOneViewModelFactory(
    val activity: FragmentActivity
) : ViewModelProvider.AndroidViewModelFactory(activity.application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = if (BaseViewModel::class.java.isAssignableFrom(modelClass)) {
            try {
                // getConstructor finds only public constructors, so a subclass without a public
                // (FragmentActivity) constructor fails with NoSuchMethodException, rethrown below
                // as a RuntimeException naming the class. Exceptions thrown inside the constructor
                // arrive as InvocationTargetException.
                val constructor = modelClass.getConstructor(
                        FragmentActivity::class.java
                    )
                val result = (constructor.newInstance(activity) as T)
                if(result is LifecycleObserver) {
                    activity.lifecycle.addObserver(result)
                }
                result
            }
            catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
            catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
            catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
            catch (e: InvocationTargetException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        } else super.create(modelClass)
        return model
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var sharedInstance: EffectOneViewModelFactory? = null

        /**
         * Returns the shared factory, creating a new one bound to the given activity when none
         * exists yet or when the shared one is bound to a different activity.
         */
        fun getInstance(activity: FragmentActivity): EffectOneViewModelFactory {
            if(null ==sharedInstance || sharedInstance?.activity !== activity) {
                sharedInstance = EffectOneViewModelFactory(activity)
            }
            return sharedInstance ?: EffectOneViewModelFactory(activity)
        }

        fun viewModelProvider(fragment: Fragment): ViewModelProvider {
            // Uses the fragment's activity as the store owner, so fragments of one activity share
            // the same instances; a fragment with no activity throws.
            return fragment.activity?.let {
                ViewModelProvider(
                    it,
                    EffectOneViewModelFactory(it)
                )
            } ?: throw NullPointerException("non null activity is allowed")
        }

        @JvmStatic
        fun viewModelProvider(activity: FragmentActivity): ViewModelProvider {
            return ViewModelProvider(activity, EffectOneViewModelFactory(activity))
        }
    }
}
