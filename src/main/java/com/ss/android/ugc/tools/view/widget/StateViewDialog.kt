/*
 * Shows a StateView inside a dialog, so a loading, empty or error view can be displayed over an
 * activity. The StateView is built in onCreate. show switches it to LOADING, and dismiss hides it
 * and returns it to NONE. Both do nothing unless the owner activity exists and is not finishing.
 */
package com.ss.android.ugc.tools.view.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.StateView
import com.ss.android.ugc.tools.view.widget.state.stateEmptyView
import com.ss.android.ugc.tools.view.widget.state.stateErrorView
import com.ss.android.ugc.tools.view.widget.state.stateLoadingView
import com.volcano.publish.album.R

class StateViewDialog(context: Activity): Dialog(context, R.style.tools_bg_trans) {
    var stateView: StateView? = null
    fun initStateView() {
        // Each state maps to a factory that builds its view inside the given parent; NONE has no
        // entry.
        val stateDelegate1 = mapOf(
            CommonUiState.LOADING to { parent: ViewGroup -> stateLoadingView(parent)},
            CommonUiState.EMPTY to { parent: ViewGroup -> stateEmptyView(parent)},
            CommonUiState.ERROR to { parent: ViewGroup -> stateErrorView(parent)}
        )
        stateView = StateView(context, stateDelegate1, CommonUiState.NONE)
        setContentView(stateView!!)
    }

    override fun dismiss() {
        ownerActivity?.run {
            if (!isFinishing) {
                try{
                    // Exceptions are ignored here, so the state reset below still runs.
                    super.dismiss()
                } catch (e: Exception) {
                }
                stateView?.visibility = View.GONE
                stateView?.state = CommonUiState.NONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStateView()
    }

    override fun show() {
        ownerActivity?.run {
            if (!isFinishing) {
                super.show()
                // super.show runs onCreate on first display, so stateView exists by this point.
                stateView?.visibility = View.VISIBLE
                stateView?.state = CommonUiState.LOADING
            }
        }
    }
}
