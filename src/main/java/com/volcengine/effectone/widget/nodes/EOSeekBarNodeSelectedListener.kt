/*
 * Callback that receives the node chosen from a seek bar's node list, possibly null.
 */
package com.volcengine.effectone.widget.nodes

import com.volcengine.effectone.base.ComposerNode

interface EOSeekBarNodeSelectedListener {

    fun onNodeSelected(node: ComposerNode?)
}
