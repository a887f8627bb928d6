/*
 * Shows or hides a cell's multi-select indicator based only on the state's supportMultiSelect
 * flag; the data item is never read. The indicator is found by id on the first bind and then
 * cached. Subclasses may override the lookup.
 */
package com.bytedance.creativex.mediaimport.view.internal.bindhandler

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindHandler
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaViewHolder
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.creativex.setVisibleOrGone
import com.volcano.publish.album.R

abstract class ViewHolderMultiSelectHandler<DATA>(itemView: View) : IMediaViewHolderBindHandler<DATA, BaseMediaViewHolder.State>, IMaterialPropertyGetter<DATA> {
    open fun provideMultiSelectView(content: View): View {
        return content.findViewById(R.id.fl_image_select_indicator)
    }

    val selectorRoot by lazy { provideMultiSelectView(itemView) }

    override fun handleBind(data: DATA, position: Int, state: BaseMediaViewHolder.State) {
        // The flag is reapplied in both directions on every bind, so a recycled holder always
        // matches the current state.
        selectorRoot.setVisibleOrGone(state.supportMultiSelect)
    }

    class Default(itemView: View) : ViewHolderMultiSelectHandler<IMaterialItem>(itemView), IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default

}
