/*
 * Shows or hides a cell's preselected marker based only on the state's preselected flag; the data
 * item is never read. The marker is found by id on the first bind and then cached, and the lookup
 * can be overridden.
 */
package com.bytedance.creativex.mediaimport.view.internal.bindhandler

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindHandler
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaViewHolder
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.creativex.setVisibleOrGone
import com.volcano.publish.album.R

abstract class ViewHolderPreselectHandler<DATA>(itemView: View) : IMediaViewHolderBindHandler<DATA, BaseMediaViewHolder.State>, IMaterialPropertyGetter<DATA> {
    open fun providePreselectView(content: View): View {
        return content.findViewById(R.id.txt_multi_selected)
    }

    val preselectedView by lazy { providePreselectView(itemView) }

    override fun handleBind(data: DATA, position: Int, state: BaseMediaViewHolder.State) {
        // The flag is set on each bind, so a recycled holder never keeps the marker from its
        // previous item.
        preselectedView.setVisibleOrGone(state.preselected)
    }

    class Default(itemView: View) : ViewHolderPreselectHandler<IMaterialItem>(itemView), IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default

}
