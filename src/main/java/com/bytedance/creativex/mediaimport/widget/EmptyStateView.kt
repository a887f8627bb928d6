/*
 * A state holder that always reports NONE and ignores every state assigned to it.
 */
package com.bytedance.creativex.mediaimport.widget

import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.IStateAware

object EmptyStateView : IStateAware<CommonUiState> {
    override var state: CommonUiState
        get() = CommonUiState.NONE
        set(value) {}

}
