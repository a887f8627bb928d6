/*
 * Shows music or sound-effect items in a RecyclerView and tracks three indices into musicItemList:
 * the selected row, the highlighted row and the row whose audio is playing. Clicks flow through
 * onItemClicked, which stops current playback, toggles or moves the selection, asks the host to
 * scroll and reports the click. Playback goes through the shared EOBaseMusicPlayer, whose
 * callbacks update playingPosition and the progress map and refresh rows. The editor music panel
 * types never start playback here. reset clears the list and every index together.
 */
package com.volcengine.effectone.music.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.volcano.publish.album.R
import com.volcengine.effectone.music.data.DownloadStatus
import com.volcengine.effectone.music.data.EOBaseMusicResultItem
import com.volcengine.effectone.music.lisenter.EOBaseAudioPlayListener
import com.volcengine.effectone.music.lisenter.EOBaseItemClickListener
import com.volcengine.effectone.music.lisenter.EOBaseScrollRequest
import com.volcengine.effectone.music.player.EOBaseMusicPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

open class EOBaseMusicAdapter(
    val itemClickListener: EOBaseItemClickListener<EOBaseMusicResultItem>?,
    val scrollRequest: EOBaseScrollRequest?,
    val panelType: String,
    val needDefaultSelect: Boolean,
    val absPath: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {

    /**
     * Runs on the main dispatcher, so work launched in this scope can touch views and adapter
     * state.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    val musicItemList = ArrayList<EOBaseMusicResultItem>()
    /**
     * Playback progress as a 0..1 fraction per row position, written by the player's progress
     * callback.
     */
    private val progressMap = HashMap<Int, Float>()
    /**
     * -1 means no row; it is the scroll target when playback starts and the row refreshed on
     * completion.
     */
    var highlightPosition = -1 // 高亮显示
    /**
     * Row whose audio is playing, or -1; set from the player's start callback.
     */
    var playingPosition = -1
    private var playingPath: String? = null
    /**
     * onItemClicked compares this with the clicked row to choose between deselecting and moving
     * the selection.
     */
    private var selectedPosition = -1 // 选中
    open var audioPlayListener: EOBaseAudioPlayListener? = null

    /**
     * A null list is ignored and keeps the current contents; an empty list clears everything.
     */
    fun setMusicList(musicList: List<EOBaseMusicResultItem>?) {
        if (musicList != null) {
            musicItemList.clear()
            musicItemList.addAll(musicList)
            notifyDataSetChanged()
        }
    }

    /**
     * Adds items after the existing ones, then either selects and clicks the first item of the first page, or
     * selects, scrolls to and may play the item whose path equals absPath. For example, if the
     * third item's path matches, index 2 becomes selected and highlighted.
     */
    fun append(musicList: List<EOBaseMusicResultItem>?) {
        musicList?.let {
            val start = musicItemList.size
            musicItemList.addAll(it)
            if (needDefaultSelect) {
                // This branch returns early, so the absPath match below is skipped.
                if (start == 0 && musicItemList.isNotEmpty()) {
                    musicItemList.first().isSelect = true
                    onItemClicked(musicItemList.first(), 0)
                }
                notifyItemRangeInserted(start, it.size)
                return
            }
            // An empty absPath leaves every item unselected.
            if (absPath.isNotEmpty()) {
                val matcherPosition = musicItemList.indexOfFirst { musicItem ->
                    musicItem.resourceItem?.absPath == absPath
                }
                if (matcherPosition != -1) {
                    musicItemList[matcherPosition].isSelect = true
                    selectedPosition = matcherPosition
                    highlightPosition = matcherPosition
                    scrollRequest?.requestScroll(matcherPosition)
                    if (shouldPlayAudio()) {
                        playSong(matcherPosition)
                    }
                }
            }
            notifyItemRangeInserted(start, it.size)
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout depends on panelType, but every row uses the same holder class.
        val resId = getLayoutResId()
        val view = LayoutInflater.from(container.context).inflate(resId, container, false)
        return EOBaseMusicItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindMusicItem(viewHolder as EOBaseMusicItemViewHolder, position)
    }

    override fun getItemCount(): Int {
        return musicItemList.size
    }

    private fun bindMusicItem(holder: EOBaseMusicItemViewHolder, position: Int) {
        val realPosition = getRealPosition(position)
        // Positions outside the list bind nothing.
        if (musicItemList.isEmpty() || realPosition >= musicItemList.size || realPosition < 0) return
        val musicResultItem = musicItemList[realPosition]
        holder.setMusicTitle(musicResultItem)
        holder.setMusicAuthor(musicResultItem)
        holder.setMusicDuration(musicResultItem)
        holder.showLocalStatus()
        holder.showPlayStatus(musicResultItem)
        holder.changeSelectStatus(musicResultItem.isSelect)
        // Sound-effect rows hide the cover and author, and show the use button only when the item
        // is both selected and flagged by changeSongUseBtnImageStatus.
        val soundEffect = panelType == EOBaseMusicPanel.EOMusicPanelType.EDITOR_SOUND_EFFECT.name
        if (soundEffect) {
            //音效
            updateSoundEffectDownload(holder, musicResultItem)
            holder.changeSongUseBtnImageStatus(musicResultItem.isSelect && musicResultItem.isShowUseBtn)
            holder.showImagerCover(false)
            holder.showMusicAuthor(false)
        } else {
            //音乐
            holder.changeDownloadStatus(musicResultItem)
            holder.setImageCover(musicResultItem)
            holder.showMusicAuthor(true)
        }

        // The listeners capture this bind's item and position, so each rebind replaces them.
        holder.itemView.setOnClickListener {
            onItemClicked(musicResultItem, realPosition)
        }
        holder.songUseBtn?.setOnClickListener {
            itemClickListener?.onUseBtnClick(musicResultItem, realPosition)
        }
    }

    /**
     * Maps the adapter position to the list index one to one.
     */
    private fun getRealPosition(position: Int): Int {
        return position
    }

    fun changeDownloadStatus(position: Int, downloadStatus: DownloadStatus) {
        // DOWNLOADED is final and later statuses are ignored; a row is refreshed only when its
        // status actually changes.
        if (musicItemList[position].downloadStatus == DownloadStatus.DOWNLOADED) return
        if (musicItemList[position].downloadStatus != downloadStatus) {
            musicItemList[position].downloadStatus = downloadStatus
            notifyItemChanged(position)
        }
    }

    /**
     * Flags only the given index to show the use button; nothing is notified, so rows show the
     * change on their next bind.
     */
    fun changeSongUseBtnImageStatus(position: Int) {
        musicItemList.forEachIndexed { index, item ->
            if (index == position) {
                item.isShowUseBtn = true
            } else {
                item.isShowUseBtn = false
            }
        }
    }

    /**
     * getOrNull skips the -1 old index that is left when nothing was selected.
     */
    private fun updateSelection(realPosition: Int) {
        val oldPosition = selectedPosition
        selectedPosition = realPosition
        musicItemList.getOrNull(oldPosition)?.isSelect = false
        musicItemList.getOrNull(realPosition)?.isSelect = true
        notifyItemChanged(oldPosition)
        notifyItemChanged(realPosition)
    }

    /**
     * Moving the highlight drops any stored progress for the new row.
     */
    private fun updateHighlight(position: Int) {
        if (highlightPosition != position) {
            highlightPosition = position
            if (progressMap.containsKey(position)) {
                progressMap.remove(highlightPosition)
            }
        }
    }

    /**
     * The count is read before clearing so the removal covers every old row.
     */
    fun reset() {
        val size = itemCount
        musicItemList.clear()
        highlightPosition = -1
        playingPosition = -1
        selectedPosition = -1
        playingPath = null
        progressMap.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun onDestroy() {
        EOBaseMusicPlayer.clear()
    }

    /**
     * The playing row is refreshed before playingPosition is cleared.
     */
    open fun onPause() {
        pauseMusic()
        notifyItemChanged(playingPosition)
        playingPosition = -1
    }

    /**
     * Scans the isSelect flags rather than selectedPosition, returning the first selected index or
     * -1.
     */
    fun getCurrentPosition(): Int {
        for (i in musicItemList.indices) {
            if (musicItemList[i].isSelect) return i
        }
        return -1
    }

    fun getLayoutResId(): Int {
        return if (panelType == EOBaseMusicPanel.EOMusicPanelType.RECORDER_MUSIC.name) {
            R.layout.eo_base_recorder_music_item
        } else if (panelType == EOBaseMusicPanel.EOMusicPanelType.EDITOR_SOUND_EFFECT.name) {
            R.layout.eo_base_editor_sound_effect_item
        } else if (panelType == EOBaseMusicPanel.EOMusicPanelType.EDITOR_PRO_MUSIC.name || panelType == EOBaseMusicPanel.EOMusicPanelType.EDITOR_MUSIC.name) {
            R.layout.eo_base_editor_music_item
        } else {
            R.layout.eo_base_recorder_music_item
        }
    }

    /**
     * Pauses and redraws the playing row. It returns false only when the clicked row was the one
     * playing, which is then marked as stopped; otherwise it returns true.
     */
    private fun stopPreviousPlayback(position: Int) : Boolean {
        if (playingPosition != -1) {//停止正在播放的
            pauseMusic()
            notifyItemChanged(playingPosition)
            if (playingPosition == position) {
                playingPosition = -1
            }
            if (playingPosition == -1) {
                return false
            }
        }
        return true
    }

    /**
     * 音效和音乐使用同一个播放器播放音频，编辑页的音乐面板不在此处播放
     */
    fun shouldPlayAudio() : Boolean {
        return panelType != EOBaseMusicPanel.EOMusicPanelType.EDITOR_PRO_MUSIC.name
                && panelType != EOBaseMusicPanel.EOMusicPanelType.EDITOR_MUSIC.name
    }

    /**
     * When shouldPlayAudio is false, playback is left alone. Clicking the selected row again
     * deselects it and clears the highlight; any other row becomes highlighted and selected and is
     * scrolled to. The listener hears about both cases.
     */
    private fun onItemClicked(musicItem: EOBaseMusicResultItem, position: Int) {
        if (shouldPlayAudio()) {
            stopPreviousPlayback(position)
        }

        if (musicItem.isSelect && position == selectedPosition) {
            musicItem.isSelect = false
            selectedPosition = -1
            highlightPosition = -1
            notifyItemChanged(position)
        } else {
            updateHighlight(position)
            updateSelection(position)
            scrollRequest?.requestScroll(position)
        }
        itemClickListener?.onItemClick(musicItem, position)
    }

    private fun updateSoundEffectDownload(holder: EOBaseMusicItemViewHolder, musicItem: EOBaseMusicResultItem) {
        // Any status other than DOWNLOADING shows the remote sound-effect icon; downloading rows
        // use the holder's overload without a drawable.
        if (musicItem.downloadStatus != DownloadStatus.DOWNLOADING) {
            holder.changeDownloadStatus(
                musicItem,
                R.drawable.eo_base_music_sound_effect_remote
            )
        } else {
            holder.changeDownloadStatus(musicItem)
        }
    }

    fun playSong(position: Int) {
        // The player callbacks run later and use the musicItem and position captured here.
        val musicItem = musicItemList[position]
        EOBaseMusicPlayer.play(
            musicItem,
            true,
            { isPlaying ->
                audioPlayListener?.onStart(isPlaying, musicItem)
                // A start callback with isPlaying false clears playingPosition.
                playingPosition = if (isPlaying) getRealPosition(position) else -1
                playingPath = musicItem.resourceItem?.absPath ?: ""
                scrollRequest?.requestScroll(highlightPosition)
                notifyItemChanged(getRealPosition(position))
            },
            { currentTime, totalTime ->
                if (totalTime != 0) {
                    val progress = currentTime.toFloat() / totalTime
                    progressMap[position] = progress
                    audioPlayListener?.onProgress(currentTime, totalTime)
                    // 更新进度
                }
            },
            {
                // On completion the highlighted row is redrawn, which is not necessarily the row
                // that was playing.
                audioPlayListener?.onComplete()
                playingPosition = -1
                notifyItemChanged(highlightPosition)
            }
        )
    }

    /**
     * Subclasses can extend pausing; the listener gets onPause(false) on every call.
     */
    open fun pauseMusic() {
        EOBaseMusicPlayer.pause()
        audioPlayListener?.onPause(false)
    }

}
