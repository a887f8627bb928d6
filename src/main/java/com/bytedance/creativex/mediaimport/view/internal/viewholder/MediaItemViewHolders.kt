/*
 * Holds the identity resizer, which returns width and height unchanged.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewholder

internal val DEFAULT_RESIZER: (Int, Int) -> Pair<Int, Int> = { w, h -> w to h }
