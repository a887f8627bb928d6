/*
 * Shows one child view per CommonUiState, building each lazily from a provider factory on first
 * use and then reusing it by toggling visibility. Setting state hides the old state's view, then
 * shows the new one. A state without a provider shows nothing.
 */
package com.ss.android.ugc.tools.view.widget.state

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class StateView(
    context: Context,
    providers: Map<CommonUiState, (parent: ViewGroup) -> View>,
    initState: CommonUiState = CommonUiState.NONE,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IStateAware<CommonUiState> {

    private val views = mutableMapOf<CommonUiState, View>()
    private val viewProviders = mutableMapOf<CommonUiState, (parent: ViewGroup) -> View>()

    init {
        viewProviders.putAll(providers)
    }

    /**
     * The initial value bypasses this setter, so the view for initState is not built or shown
     * until state is assigned.
     */
    override var state: CommonUiState = initState
        set(value) {
            hideStateView()
            field = value
            showStateView()
        }

    private fun showStateView() {
        viewProviders[state]?.let { factory ->
            if (!views.containsKey(state)) {
                val view = factory(this).apply {
                    layoutParams =
                        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                addView(view)
                views[state] = view
            }
            views[state]?.visibility = View.VISIBLE
        }
    }

    private fun hideStateView() {
        views[state]?.visibility = View.GONE
    }

    /**
     * Only affects states whose view is not built yet; a state that already has a cached view
     * keeps showing its old view.
     */
    fun updateViewProvider(state: CommonUiState, provider: (parent: ViewGroup) -> View) {
        viewProviders[state] = provider
    }
}
