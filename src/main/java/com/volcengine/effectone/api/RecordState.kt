/*
 * Record button states: idle, recording, and stopping recording.
 */
package com.volcengine.effectone.api

enum class RecordState {
    NO_RECORD,
    IS_RECORDING,
    IS_STOPRECORDING;
}
