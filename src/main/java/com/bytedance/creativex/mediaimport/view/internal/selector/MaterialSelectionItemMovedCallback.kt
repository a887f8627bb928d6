/*
 * Turns drag gestures on the selection list into a stream of SelectionItemTouchEvent. Picking up a
 * row emits ItemDrag, each swap emits ItemMoved, and the end of a drag emits ItemReleased with the
 * overall start and end positions. The callback from provideItemTouchCallback keeps those
 * positions between onMove and clearView. When supportDragAnimator is set, onChildDraw also scales
 * the row on pick-up and drop, and it always keeps vertical movement inside the list.
 */
package com.bytedance.creativex.mediaimport.view.internal.selector

import android.graphics.Canvas
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectionItemMovedCallback
import com.bytedance.creativex.mediaimport.view.internal.SelectionItemTouchEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MaterialSelectionItemMovedCallback(
        private val supportDragAnimator: Boolean = false,
        dragStartAnimatorProvider: ((viewHolder: RecyclerView.ViewHolder, animatorDuration: Long) -> ViewPropertyAnimator)? = null,
        dragEndAnimatorProvider: ((viewHolder: RecyclerView.ViewHolder, animatorDuration: Long) -> ViewPropertyAnimator)? = null
) : IMaterialSelectionItemMovedCallback {

    /**
     * A PublishSubject delivers only events raised after subscription, so observers must subscribe
     * before a drag begins.
     */
    private val itemTouchSubject = PublishSubject.create<SelectionItemTouchEvent>()

    /**
     * Created on the first request, and every caller gets this one instance, which owns the drag
     * position state.
     */
    private val itemTouchCallback by lazy {
        MaterialSelectorItemTouchCallback()
    }

    /**
     * The default pick-up animation enlarges the row to 120% over the duration that
     * ItemTouchHelper computes.
     */
    @Suppress("UNCHECKED_CAST")
    private val dragStartAnimatorProvider = dragStartAnimatorProvider
            ?: { viewHolder: RecyclerView.ViewHolder, duration: Long ->
                viewHolder.itemView.animate().scaleX(1.2f).scaleY(1.2f)
                        .setDuration(duration)
            }

    /**
     * The default drop animation restores scale and also resets translation, because onChildDraw
     * skips the superclass while the released row settles.
     */
    private val dragEndAnimatorProvider = dragEndAnimatorProvider
            ?: { viewHolder: RecyclerView.ViewHolder, duration: Long ->
                viewHolder.itemView.animate().scaleX(1f).scaleY(1f).translationX(0f)
                        .translationY(0f)
                        .setDuration(duration)
            }

    private fun emitItemDrag(dragIndex: Int) {
        itemTouchSubject.onNext(SelectionItemTouchEvent.ItemDrag(dragIndex))
    }

    private fun emitItemMoved(fromPosition: Int, toPosition: Int) {
        itemTouchSubject.onNext(SelectionItemTouchEvent.ItemMoved(fromPosition, toPosition))
    }

    private fun emitItemReleased(fromPosition: Int, toPosition: Int) {
        itemTouchSubject.onNext(
                SelectionItemTouchEvent.ItemReleased(
                        fromPosition,
                        toPosition
                )
        )
    }

    override fun observeItemTouchEvent(): Observable<SelectionItemTouchEvent> {
        // hide() exposes the subject only as an Observable, so outside code cannot push events
        // into it.
        return itemTouchSubject.hide()
    }

    override fun provideItemTouchCallback(): ItemTouchHelper.Callback = itemTouchCallback

    inner class MaterialSelectorItemTouchCallback : ItemTouchHelper.Callback() {

        /**
         * Makes the start and end animators run once per drag instead of on every drawn frame.
         */
        var isDragAnimating = false

        /** 拖拽起始位置 */
        private var fromPosition = -1

        /** 拖拽过程中覆盖到的最后一个mView的位置 */
        private var toPosition = -1

        /**
         * Dragging is allowed in all four directions; the swipe flags are 0, so onSwiped stays
         * empty.
         */
        override fun getMovementFlags(
                recyclerView: RecyclerView,
                holder: RecyclerView.ViewHolder
        ): Int {
            return makeMovementFlags(
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    0
            )
        }

        override fun onMove(
                recyclerView: RecyclerView,
                from: RecyclerView.ViewHolder,
                to: RecyclerView.ViewHolder
        ): Boolean {
            val fromAdapterPosition = from.adapterPosition
            val toAdapterPosition = to.adapterPosition
            // The first move of a drag fixes the start. Later moves advance the end only when they
            // begin from the last end, which means the dragged row is moving on. Example: dragging
            // row 2 down gives moves 2→3 then 3→4, so fromPosition is 2 and toPosition is 4.
            if (fromPosition == -1) {
                fromPosition = fromAdapterPosition
                toPosition = toAdapterPosition
            } else if (fromAdapterPosition == toPosition) {
                toPosition = toAdapterPosition
            }
            // Only an event is emitted and adapter data is not reordered here; returning true
            // tells ItemTouchHelper the swap is accepted.
            this@MaterialSelectionItemMovedCallback.emitItemMoved(
                    fromAdapterPosition,
                    toAdapterPosition
            )
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // A non-idle state means a row was just picked up, so its current position is reported
            // as the drag index.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder?.let {
                    emitItemDrag(viewHolder.adapterPosition)
                }
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // A release with no move leaves both at -1, and a drag that ends where it began emits
            // nothing. Resetting to -1 lets the next drag record a fresh start.
            if (fromPosition != -1 && toPosition != -1) {
                if (fromPosition != toPosition) {
                    this@MaterialSelectionItemMovedCallback.emitItemReleased(
                            fromPosition,
                            toPosition
                    )
                }
                fromPosition = -1
                toPosition = -1
            }
            super.clearView(recyclerView, viewHolder)
        }

        override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
        ) {
            // 禁止超过父控件边界拖拽
            val itemBottomOffset = viewHolder.itemView.height * 0.25 / 2.0
            // Both offsets are 12.5% of the row height, the overhang on each side of a row
            // enlarged by 25%.
            val itemTopOffset = viewHolder.itemView.height * 0.25 / 2.0
            // Clamps dY so the enlarged row stays inside the list. Example: height 100, top 50,
            // offset 12.5 and dY -60 give 37.5 - 60 < 0, so limitDy becomes -37.5 and the enlarged
            // top edge stops at 0.
            val limitDy =
                    when {
                        (viewHolder.itemView.top - itemTopOffset) + dY < 0 -> -(viewHolder.itemView.top - itemTopOffset).toFloat()
                        (viewHolder.itemView.height * 1.25F + (viewHolder.itemView.top - itemTopOffset) + dY) > recyclerView.height -> (recyclerView.bottom - (viewHolder.itemView.bottom + itemBottomOffset)).toFloat()
                        else -> dY
                    }
            if (supportDragAnimator) {
                when {
                    // The first frame of an active drag starts the pick-up animation; later frames
                    // fall through to default drawing.
                    actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive && !isDragAnimating -> {
                        isDragAnimating = true
                        dragStartAnimatorProvider.invoke(
                                viewHolder,
                                getAnimationDuration(recyclerView, ItemTouchHelper.ANIMATION_TYPE_DRAG, dX, limitDy)
                        ).start()
                    }
                    // After release every frame skips the superclass, so only the drop animator
                    // brings the row back.
                    actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isCurrentlyActive -> {
                        if (isDragAnimating) {
                            isDragAnimating = false
                            dragEndAnimatorProvider.invoke(
                                    viewHolder,
                                    getAnimationDuration(recyclerView, ItemTouchHelper.ANIMATION_TYPE_DRAG, dX, limitDy)
                            ).start()
                        }
                    }
                    else -> super.onChildDraw(
                            c,
                            recyclerView,
                            viewHolder,
                            dX,
                            limitDy,
                            actionState,
                            isCurrentlyActive
                    )
                }
            } else {
                // Without animators, the clamped dY is the only change from default drawing; dX
                // passes through unclamped.
                super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        limitDy,
                        actionState,
                        isCurrentlyActive
                )
            }
        }
    }
}
