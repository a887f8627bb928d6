/*
 * GestureDetector listener whose implementations take the events as nullable, so they compile
 * against SDKs before and after API 33 (which annotated the events non-null).
 */
package com.ss.android.ugc.aweme.compat

import android.view.GestureDetector

interface OnGestureListenerCompileSDK33 : GestureDetector.OnGestureListener
