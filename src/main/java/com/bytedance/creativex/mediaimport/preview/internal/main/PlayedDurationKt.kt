/*
 * Playback state values used by PlayedDuration.
 */
package com.bytedance.creativex.mediaimport.preview.internal.main

const val STATE_STOPPED = 2

const val STATE_PLAYING = 1
