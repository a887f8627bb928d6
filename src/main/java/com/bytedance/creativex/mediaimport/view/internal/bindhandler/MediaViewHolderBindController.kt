/*
 * Keeps an ordered list of bind handlers and passes each view-holder bind to every one of them, in
 * the order they were added. Handlers come in through addHandler or the withDefault factory, and
 * they can be removed one at a time or by predicate.
 */
package com.bytedance.creativex.mediaimport.view.internal.bindhandler

import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindController
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindHandler

/**
 * 负责管理IMediaViewHolderBindHandler
 */
class MediaViewHolderBindController<DATA, STATE> :
    IMediaViewHolderBindController<DATA, STATE> {

    /**
     * Insertion order is the order handlers run in. Adding the same handler twice keeps both
     * entries, so it runs twice on each bind.
     */
    private val handlers: MutableList<IMediaViewHolderBindHandler<DATA, STATE>> = mutableListOf()

    override fun addHandler(handler: IMediaViewHolderBindHandler<DATA, STATE>) {
        this.handlers.add(handler)
    }

    override fun handleBind(data: DATA, position: Int, state: STATE) {
        this.handlers.forEach {
            it.handleBind(data, position, state)
        }
    }

    override fun removeHandler(handler: IMediaViewHolderBindHandler<DATA, STATE>) {
        // Removes only the first matching entry, so a handler that was added twice will still run
        // once.
        this.handlers.remove(handler)
    }

    override fun removeHandler(predicate: (IMediaViewHolderBindHandler<DATA, STATE>) -> Boolean) {
        // Removes every handler the predicate accepts.
        this.handlers.removeAll(predicate)
    }

    companion object {
        fun <DATA, STATE> withDefault(defaultHandlers: List<IMediaViewHolderBindHandler<DATA, STATE>>): IMediaViewHolderBindController<DATA, STATE> {
            val controller = MediaViewHolderBindController<DATA, STATE>()
            defaultHandlers.forEach {
                controller.addHandler(it)
            }
            return controller
        }
    }
}
