/*
 * A material placed on the preview canvas that touch gestures act on.
 */
package com.volcengine.effectone.gesture

interface IMaterial
