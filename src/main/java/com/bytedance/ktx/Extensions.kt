/*
 * Wraps a LiveData in a MediatorLiveData that passes on the first value unconditionally and
 * afterwards only values that differ, by equals, from the value last emitted.
 */
package com.bytedance.ktx

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

@MainThread
fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> {
  val result = MediatorLiveData<X>()
  result.addSource(this, object : Observer<X> {
    var mFirstTime = true

    override fun onChanged(currentValue: X?) {
      val previousValue = result.value
      // A null that follows a null is dropped, while a null that follows a non-null is still
      // emitted.
      if (mFirstTime
          || (previousValue == null && currentValue != null)
          || (previousValue != null && previousValue != currentValue)
      ) {
        mFirstTime = false
        result.value = currentValue
      }
    }
  })
  return result
}
