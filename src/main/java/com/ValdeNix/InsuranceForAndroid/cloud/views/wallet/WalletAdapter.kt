/*
 * Binds WalletBean items to item_wallet rows, filling in the value and description texts. Each row
 * also has a status badge that shows an animated GIF for recently acquired items, a fixed drawable
 * for items that will expire soon, or is hidden when neither applies.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.wallet

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.ValdeNix.InsuranceForAndroid.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdenix.net.beans.home.WalletBean

class WalletAdapter(fieldList: List<WalletBean>?) :
    BaseQuickAdapter<WalletBean, BaseViewHolder>(R.layout.item_wallet, fieldList as MutableList<WalletBean>?) {
    override fun convert(holder: BaseViewHolder, item: WalletBean) {
        holder.setText(R.id.tvWalletNum, item.filedValue)
        holder.setText(R.id.rvWalletDesc, item.fileDesc)
        val imageView = holder.getView<ImageView>(R.id.ivItemStatus)
        Glide.with(context).clear(imageView)
        imageView.setTag(R.id.ivItemStatus, item)

        // The GIF load is posted to the view's queue, so it starts after convert returns. When
        // both flags are set, it is therefore started after the expiring-soon drawable below has
        // been assigned. Memory and disk caching are both turned off for this animation.
        if (item.recentlyAcquired) {
            imageView.post {
                if (imageView.getTag(R.id.ivItemStatus) !== item) return@post
                Glide.with(context).asGif().load(R.drawable.wallet_voucher_new)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageView)
            }
        }

        if (item.willExpireSoon) {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.wallet_voucher_end
                )
            )
        }
        // Rows are reused, so the badge has to be hidden explicitly when neither flag holds; any
        // image it held stays set but is not shown.
        if (item.recentlyAcquired || item.willExpireSoon) {
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }
}
