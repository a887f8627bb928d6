/*
 * A RecyclerView row holder for a music list that finds its child views once and gives the adapter
 * methods to fill and restyle them for each item. The binding methods read an
 * EOBaseMusicResultItem: the cover and title come from its resourceItem, the author and duration
 * from its params, and the download indicator from its downloadStatus. Selecting a row changes the
 * stroke, the title and the layout together, and the play status asks EOBaseMusicPlayer whether
 * the item is playing. Visibility changes go through View extension helpers declared as members,
 * so only this class and its subclasses can use them.
 */
package com.volcengine.effectone.music.base

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.volcano.publish.album.R
import com.volcengine.effectone.EffectOneSdk
import com.volcengine.effectone.music.data.DownloadStatus
import com.volcengine.effectone.music.data.EOBaseMusicResultItem
import com.volcengine.effectone.music.player.EOBaseMusicPlayer
import com.volcengine.effectone.widget.DownloadView

open class EOBaseMusicItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val itemLayout = itemView.findViewById<ConstraintLayout>(R.id.eo_base_music_item_layout)
    private val coverImage = itemView.findViewById<ShapeableImageView>(R.id.eo_img_music_cover)
    private val strokeView = itemView.findViewById<ImageView>(R.id.eo_base_music_item_stroke_view)
    private val playerView = itemView.findViewById<ImageView>(R.id.eo_img_music_play)
    private val titleTextView = itemView.findViewById<TextView>(R.id.eo_txt_music_name)
    private val authorTextView = itemView.findViewById<TextView>(R.id.eo_txt_music_singer)
    private val durationTextView = itemView.findViewById<TextView>(R.id.eo_txt_music_duration)
    private val downloadView = itemView.findViewById<DownloadView>(R.id.eo_download_view)
    private val playAnimation = itemView.findViewById<ImageView>(R.id.eo_img_music_play_animation)
    /**
     * Layouts without eo_btn_use leave this null, and changeSongUseBtnImageStatus then does
     * nothing.
     */
    val songUseBtn: Button? =
        itemView.findViewById<Button>(R.id.eo_btn_use)


    fun changeDownloadStatus(
        musicItem: EOBaseMusicResultItem,
        @DrawableRes customRes: Int? = null
    ) {
        // Any status other than DOWNLOADING or DOWNLOADED shows the REMOTE state; customRes is
        // passed through unchanged in every branch.
        when (musicItem.downloadStatus) {
            DownloadStatus.DOWNLOADING -> {
                downloadView.show()
                downloadView.setState(DownloadView.DownloadState.DOWNLOADING, customRes)
            }

            DownloadStatus.DOWNLOADED -> {
                // The view is set GONE, but its state is still set to DOWNLOADED.
                downloadView.gone()
                downloadView.setState(DownloadView.DownloadState.DOWNLOADED, customRes)
            }

            else -> {
                downloadView.show()
                downloadView.setState(DownloadView.DownloadState.REMOTE, customRes)
            }
        }
    }

    fun changeSelectStatus(isSelect: Boolean) {
        // 显示/隐藏描边
        setStrokeVisible(isSelect)
        // 设置名称是否选中
        setTitleSelected(isSelect)
        setLayoutSelected(isSelect)
    }

    /**
     * Uses GONE rather than INVISIBLE, so the button gives up its layout space when unselected.
     */
    fun changeSongUseBtnImageStatus(isSelect: Boolean) {
        songUseBtn?.setVisible(isSelect)
    }

    private fun setLayoutSelected(isSelect: Boolean) {
        itemLayout.isSelected = isSelect
    }

    private fun setStrokeVisible(isSelect: Boolean) {
        if (isSelect) {
            strokeView?.show()
        } else {
            strokeView?.hide()
        }
    }

    private fun setTitleSelected(isSelect: Boolean) {
        titleTextView.isSelected = isSelect
    }

    // Non-ASCII chars count as two units; text longer than maxLen is cut and ends with "..."
    private fun truncateByWidth(content: String, maxLen: Int): String {
        if (TextUtils.isEmpty(content)) {
            return content
        }
        var len = 0
        var index = 0
        for (i in 0 until content.length) {
            if (content[i].code < 0x80) {
                len += 1
            } else {
                len += 2
            }
            // index keeps the last character at which the width reaches maxLen exactly, or
            // maxLen+1 on a wide character; substring(0, index) leaves that character out.
            // Example: for "abcdef" with maxLen 4, the width hits 4 at i=3, so the total 6 gives
            // "abc...". For "ab中文" with maxLen 4, 中 brings the width to 4 at i=2, giving "ab...".
            if (maxLen == len || (content[i].code >= 0x80 && maxLen + 1 == len)) {
                index = i
            }
        }
        // A string whose total width fits is returned unchanged, even though index may have been
        // set.
        if (len <= maxLen) {
            return content
        }
        return content.substring(0, index) + "..."
    }

    val View.visible: Boolean
        get() = visibility == View.VISIBLE

    fun View.gone() {
        visibility = View.GONE
    }

    fun View.hide() {
        visibility = View.INVISIBLE
    }

    fun setImageCover(musicItem: EOBaseMusicResultItem) {
        // resourceItem is force-unwrapped, so a null throws here, while setMusicTitle falls back
        // to an empty title.
        EffectOneSdk.imageLoader
            .loadImageView(
                coverImage,
                musicItem.resourceItem!!
            )
    }

    fun setMusicAuthor(musicItem: EOBaseMusicResultItem) {
        val author =
            musicItem.params?.author ?: itemView.context.getString(R.string.eo_base_music_author_unknown)
        // A missing author falls back to the localized unknown string, and either value is cut to
        // 40 width units.
        authorTextView.text = truncateByWidth(author, 40)
    }

    fun setMusicDuration(musicItem: EOBaseMusicResultItem) {
        durationTextView.text = musicItem.params?.duration ?: "00:00"
    }

    fun setMusicTitle(musicItem: EOBaseMusicResultItem) {
        titleTextView.text = musicItem.resourceItem?.title ?: ""
    }

    fun View.setVisible(value: Boolean) {
        this.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun View.show() {
        visibility = View.VISIBLE
    }

    /**
     * hide() uses INVISIBLE, so the cover keeps its space and the row layout does not shift.
     */
    fun showImagerCover(isShow: Boolean) {
        if (isShow) {
            coverImage.show()
        } else {
            coverImage.hide()
        }
    }

    /**
     * For local items the download indicator is removed and the play icon is shown.
     */
    fun showLocalStatus() {
        downloadView.gone()
        showSongPlayerView(true)
    }

    fun showMusicAuthor(isShow: Boolean) {
        if (isShow) {
            authorTextView.show()
        } else {
            authorTextView.hide()
        }
    }

    fun showPlayStatus(musicItem: EOBaseMusicResultItem) {
        EffectOneSdk.imageLoader
            .loadImageView(playAnimation, R.drawable.eo_base_music_playing)
        // The animated indicator replaces the play icon when the player reports this item as
        // playing, or when it is downloaded and selected. Otherwise the play icon comes back, the
        // animation is set GONE and the duration is shown. The animation image is reloaded on
        // every call.
        if (EOBaseMusicPlayer.isPlaying(musicItem) || (musicItem.downloadStatus == DownloadStatus.DOWNLOADED && musicItem.isSelect)) {
            showSongPlayerView(false)
            playAnimation.show()
        } else {
            showSongPlayerView(true)
            playAnimation.gone()
            durationTextView.show()
        }
    }

    fun showSongPlayerView(isShow: Boolean) {
        if (isShow) {
            playerView.show()
        } else {
            playerView.gone()
        }
    }
}
