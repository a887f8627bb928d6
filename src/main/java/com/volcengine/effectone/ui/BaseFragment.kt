/*
 * A base fragment that keeps its root view, announces each page show on a shared event bus, and
 * provides a coroutine scope tied to the view's lifetime. onViewCreated stores the view and then
 * calls onFragmentShow, which posts a PageShowEvent carrying the subclass's getFragmentTag value.
 * The bus entry is keyed by the PageShowEvent class and is created on first use.
 * requireCoroutineScope creates its scope lazily, and onDestroyView cancels and drops it.
 */
package com.volcengine.effectone.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.volcengine.effectone.event.NextLiveData
import com.volcengine.effectone.event.OneLiveDataBus
import com.volcengine.effectone.event.PageShowEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseFragment : Fragment() {
    /**
     * Assigned only in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    /**
     * Null until requireCoroutineScope first runs, and null again after onDestroyView.
     */
    var scope: CoroutineScope? = null

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope?.cancel()
        // A cancelled scope cannot be reused; let requireCoroutineScope create a new one
        scope = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.rootView = view
        onFragmentShow()
    }

    @Suppress("UNCHECKED_CAST")
    open fun onFragmentShow() {
        val event = PageShowEvent(getFragmentTag())
        // putIfAbsent keeps the first instance registered under this key, so every fragment posts
        // to the same shared object.
        OneLiveDataBus.bus.putIfAbsent(PageShowEvent::class.java, NextLiveData<PageShowEvent>())
        val liveData = OneLiveDataBus.bus[PageShowEvent::class.java] as NextLiveData<PageShowEvent>
        liveData.postValue(event)
    }

    abstract fun getFragmentTag(): String

    fun requireCoroutineScope(): CoroutineScope {
        if (scope == null) {
            scope = object : CoroutineScope {
                // A SupervisorJob stops one failing child coroutine from cancelling its siblings
                // or the scope.
                val job: CompletableJob = SupervisorJob()
                override val coroutineContext: CoroutineContext
                    get() = Dispatchers.Default + job
            }
        }
        return scope!!
    }

    /**
     * Returning false reports the key as unhandled; subclasses return true to consume it.
     */
    open fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }
}
