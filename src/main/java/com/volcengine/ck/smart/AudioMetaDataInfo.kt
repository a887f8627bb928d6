/*
 * Audio metadata holding a duration that is 4000 when none is given.
 */
package com.volcengine.ck.smart

data class AudioMetaDataInfo(val duration: Int = 4000)
