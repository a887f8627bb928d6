/*
 * Something that shows a UI state (loading, empty, error, ...).
 */
package com.ss.android.ugc.tools.view.widget.state

interface IStateAware<STATE> {
    var state: STATE
}
