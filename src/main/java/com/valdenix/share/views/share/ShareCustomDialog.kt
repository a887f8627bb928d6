/*
 * Shows a bottom sheet of share targets in up to two horizontal rows and reports which channel was
 * chosen. Callers first call setCustomChannels with pipe-separated channel keys and an optional
 * note, and then register a listener. When the view is built, convertView turns each key into a
 * ShareBean through createShareBean and binds it with ShareDialogAdapter. Picking an item
 * dismisses the dialog before the listener receives the item's UMSHARE_MEDIA.
 */
package com.valdenix.share.views.share

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdenix.baselibrary.utils.ScreenUtils
import com.valdenix.baselibrary.utils.ToastUtil
import com.valdenix.baselibrary.views.BlockQuickClickListener
import com.valdenix.baselibrary.views.dialog.base.BaseFragmentDialog
import com.valdenix.baselibrary.views.dialog.base.DViewHolder
import com.valdenix.share.R
import com.valdenix.share.beans.ShareBean
import com.valdenix.share.beans.UMSHARE_MEDIA

/**
 * function:自定义分享弹框
 */
class ShareCustomDialog : BaseFragmentDialog() {
    /**
     * Pipe-separated keys for the first row, for example "Wechat|QQFriend|Copy"; if this is null
     * or empty, that row gets no adapter.
     */
    private var topChannels: String? = null
    private var bottomChannels: String? = null
    /**
     * Any non-null value, even an empty one, makes the text area visible in convertView.
     */
    private var textContent: String? = null
    /**
     * If this stays null, a click only dismisses the dialog and shows the debug toast.
     */
    var dialogItemClickListener: OnDialogItemClickListener? = null

    /**
     * 根据带社交类型的id生成分享数据
     */
    private fun createShareBean(umShareMedia: String?): ShareBean? {
        // Keys must match exactly and are case-sensitive. An unknown key or null yields null and
        // the caller skips it, so "Wechat|Foo" gives one item.
        when (umShareMedia) {
            "Wechat" -> {
                return ShareBean(UMSHARE_MEDIA.WEIXIN_, getString(R.string.share_wei_chat_friend), R.drawable.icon_share_wechat)
            }
            "WechatTimeline" -> {
                return ShareBean(UMSHARE_MEDIA.WEIXIN_CIRCLE_, getString(R.string.share_wei_chat_circle), R.drawable.icon_share_wecircle)
            }
            "QQFriend" -> {
                return ShareBean(UMSHARE_MEDIA.QQ_, getString(R.string.share_qq_friend), R.drawable.icon_share_qq)
            }
            "DingDing" -> {
                return ShareBean(UMSHARE_MEDIA.DINGTALK_, getString(R.string.share_ding_task), R.drawable.icon_share_ding)
            }
            "QZone" -> {
                return ShareBean(UMSHARE_MEDIA.QZONE_, getString(R.string.share_qq_space), R.drawable.icon_share_qzone)
            }
            "WXWork" -> {
                return ShareBean(UMSHARE_MEDIA.WXWORK_, getString(R.string.share_wei_chat_work), R.drawable.icon_share_wxwork)
            }
            "Mail" -> {
                return ShareBean(UMSHARE_MEDIA.EMAIL_, getString(R.string.share_email), R.drawable.icon_share_mail)
            }
            "SMS" -> {
                return ShareBean(UMSHARE_MEDIA.SMS_, getString(R.string.share_sms), R.drawable.icon_share_sms)
            }
            "Copy" -> {
                return ShareBean(UMSHARE_MEDIA.COPY_URL, getString(R.string.share_copy_link), R.drawable.icon_share_link)
            }
            "Poster" -> {
                return ShareBean(UMSHARE_MEDIA.QRCODE_POST, getString(R.string.share_create_poster), R.drawable.icon_share_poster)
            }
            else -> return null
        }
    }


    override fun setUpLayoutId(): Int {
        return R.layout.share_view_dialog_share
    }

    override fun convertView(holder: DViewHolder?, dialog: BaseFragmentDialog?) {
        // A null holder throws here; the other views are looked up as optional, and every use of
        // them is null-safe.
        val rvShareTop = holder!!.getView<RecyclerView>(R.id.rvShareTop)
        val rvShareBottom = holder.getView<RecyclerView>(R.id.rvShareBottom)
        val viewHLine = holder.getView<View>(R.id.viewHLine)
        val shareCancel = holder.getView<View>(R.id.shareCancel)
        shareCancel?.setOnClickListener(object : BlockQuickClickListener() {
            override fun onBlockQuickClick(v: View?) {
                dismiss()
            }
        })
        val topShareList = ArrayList<ShareBean>()
        val bottomShareList = ArrayList<ShareBean>()
        // Row spacing drops from 20dp to 10dp when both rows are present, and the divider line is
        // shown only in that case.
        var topBottomSpace = 20f//上下距离
        if (!TextUtils.isEmpty(topChannels) && !TextUtils.isEmpty(bottomChannels)) {
            viewHLine?.visibility = View.VISIBLE
            topBottomSpace = 10f
        }
        if (!TextUtils.isEmpty(topChannels)) {
            val topChannels = topChannels
            // Splitting on the literal "|" keeps empty pieces, as in "Wechat||QQFriend"; these
            // fall to createShareBean's null case and are dropped.
            for (channel in topChannels?.split("|")!!) {
                val shareBean = createShareBean(channel)
                shareBean?.let { topShareList.add(it) }
            }
            rvShareTop?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            rvShareTop?.addItemDecoration(ShareCustomTopDecoration(ScreenUtils.dip2px(mContext, 20f), ScreenUtils.dip2px(mContext, topBottomSpace)))
            val adapter = ShareDialogAdapter(topShareList)
            rvShareTop?.adapter = adapter
            // The dialog is dismissed first, with state loss allowed, so a click that arrives
            // after state has been saved does not throw; the listener is called after that.
            adapter.setOnItemClickListener { adapter, view, position ->
                dismissAllowingStateLoss()
                // The lambda's adapter parameter shadows the local one, and its data is
                // topShareList, so position indexes the tapped item directly.
                val item = adapter.data[position] as ShareBean
                dialogItemClickListener?.onClick(item.umshare_media)
                mContext?.let { ToastUtil.showDebugToast(it, "点击分享：" + item.name) }
            }
        }
        // The bottom row goes through the same steps as the top row but uses the bottom
        // decoration; both rows report to the same listener.
        if (!TextUtils.isEmpty(bottomChannels)) {
            val bottomChannels = bottomChannels
            for (channel in bottomChannels?.split("|")!!) {
                val shareBean = createShareBean(channel)
                shareBean?.let { bottomShareList.add(it) }
            }
            rvShareBottom?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            rvShareBottom?.addItemDecoration(ShareCustomBottomDecoration(ScreenUtils.dip2px(mContext, 20f), ScreenUtils.dip2px(mContext, topBottomSpace)))
            val adapter = ShareDialogAdapter(bottomShareList)
            rvShareBottom?.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->
                dismissAllowingStateLoss()
                val item = adapter.data[position] as ShareBean
                dialogItemClickListener?.onClick(item.umshare_media)
                mContext?.let { ToastUtil.showDebugToast(it, "点击分享：" + item.name) }
            }
        }
        if (this.textContent != null) {
            // The views are cast as nullable, so a layout without them simply skips showing the
            // note.
            val rlTextContent = holder.getView<View>(R.id.rlTextContent) as RelativeLayout?
            val tvTextContent = holder.getView<View>(R.id.tvTextContent) as TextView?
            rlTextContent?.visibility = View.VISIBLE
            tvTextContent?.text = this.textContent
        }
    }

    /**
     * This stores the values convertView reads, so call it before the dialog is shown. The mark
     * argument becomes textContent. It returns this so it can be chained with
     * setDialogItemCLickListener.
     */
    fun setCustomChannels(
            customTop: String?,
            customBottom: String?,
            mark: String?
    ): ShareCustomDialog {
        topChannels = customTop
        bottomChannels = customBottom
        textContent = mark
        // Presentation is fixed: 0.4 dim, no margin, shown at the bottom, cancelable by touching
        // outside, with the share animation style.
        this.setDimAmout(0.4f).setMargin(0).setShowBottom(true).setOutCancel(true).setAnimStyle(R.style.ShareBottomDialogAnim)
        return this
    }

    fun setDialogItemCLickListener(dialogItemClickListener: OnDialogItemClickListener): ShareCustomDialog {
        this.dialogItemClickListener = dialogItemClickListener
        return this
    }

    interface OnDialogItemClickListener {

        /**
         * Items built by createShareBean always carry a non-null channel, even though the type
         * allows null.
         */
        fun onClick(umShareMedia: UMSHARE_MEDIA?)

    }

    /**
     * Binds each ShareBean's drawable resource and name into one item view.
     */
    internal class ShareDialogAdapter(data: MutableList<ShareBean>) : BaseQuickAdapter<ShareBean, BaseViewHolder>(R.layout.share_item_share_dialog, data) {

        override fun convert(holder: BaseViewHolder, item: ShareBean) {
            holder.setImageDrawable(R.id.cimShareIcon, ContextCompat.getDrawable(context, item.imageId))
            holder.setText(R.id.tvShareName, item.name)
        }

    }
}
