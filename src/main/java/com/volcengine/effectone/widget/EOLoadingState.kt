/*
 * Selects the screen a loading view shows: spinner or network error.
 */
package com.volcengine.effectone.widget

enum class EOLoadingState {
    LOADING, NETWORK_ERROR
}
