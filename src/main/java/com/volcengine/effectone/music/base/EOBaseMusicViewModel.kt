/*
 * Activity-level view model that links music panels and fragments through shared event streams and
 * holds the music and sound-effect result lists. Business events are MutableLiveData carrying
 * selections, clears and toggles. UI events are NextLiveData flags asking panels to show or hide
 * lists. EOBaseMusicPanel, for example, writes applyMusicEvent and volumeControlSelectEvent and
 * observes the hide events and applyMusicEvent.
 */
package com.volcengine.effectone.music.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.volcengine.effectone.InnerEffectOneConfigList
import com.volcengine.effectone.event.NextLiveData
import com.volcengine.effectone.music.data.EOBaseMusicItem
import com.volcengine.effectone.music.data.EOBaseMusicResultItem
import com.volcengine.effectone.viewmodel.BasePanelViewModel
import com.volcengine.effectone.viewmodel.EffectOneViewModelFactory

class EOBaseMusicViewModel(activity: FragmentActivity): BasePanelViewModel<EOBaseMusicUIConfig>(activity) {

    // --------------- 数据定义 ---------------
    val musicItemList: MutableList<EOBaseMusicResultItem> = mutableListOf()

    /**
     * Kept apart from musicItemList so music and sound-effect results are stored separately. Both
     * lists start empty and are filled by callers.
     */
    val soundEffectItemList: MutableList<EOBaseMusicResultItem> = mutableListOf()


    // --------------- 业务事件定义 ---------------
    // 音乐- 选中
    val musicRecorderSelectEvent = MutableLiveData<EOBaseMusicItem?>()
    //音乐-编辑页 选中
    val musicEditorSelectEvent = MutableLiveData<EOBaseMusicItem?>()
    // 音乐-编辑页 Pro 版本选中
    val musicEditorProSelectEvent = MutableLiveData<EOBaseMusicItem?>()

    // 音效
    val soundEffectSelectEvent = MutableLiveData<EOBaseMusicItem?>()
    // 选中音乐删除
    val musicClearEvent = MutableLiveData<Boolean?>()
    val musicUIClearEvent = MutableLiveData<Boolean?>()
    // 音效- 替换
    val soundEffectReplaceEvent = MutableLiveData<EOBaseMusicItem?>()
    // 应用音乐
    val applyMusicEvent = MutableLiveData<Boolean?>()

    // 音量调整选中
    val volumeControlSelectEvent = MutableLiveData<Boolean?>()


    /**
     * Looked up by class in the shared config map; it is null when no EOBaseMusicUIConfig is
     * registered there.
     */
    override val uiConfig:EOBaseMusicUIConfig? = InnerEffectOneConfigList.getConfigMap()[EOBaseMusicUIConfig::class.java] as? EOBaseMusicUIConfig


    // --------------- UI 事件定义 ---------------


    val updateEditorMusicSelectEvent = NextLiveData<Boolean>()

    val isShowAddMusicEvent = NextLiveData<Boolean>()

    val isShowRecorderAddMusicEvent = NextLiveData<Boolean>()

    val showEditorMusicListEvent = NextLiveData<Boolean>()

    val showEditorProMusicListEvent = NextLiveData<Boolean>()

    val showEditorProMusicReplaceListEvent = NextLiveData<Boolean>()

    val showEditorProSoundEffectListEvent = NextLiveData<Boolean>()

    val showEditorProSoundEffectReplaceListEvent = NextLiveData<Boolean>()

    val showEditorProMusicFunMenuList = NextLiveData<Boolean>()

    /**
     * Posting any non-null value closes open EDITOR_PRO_MUSIC panels, while panels of other types
     * ignore it.
     */
    val hideEditorProMusicListEvent = NextLiveData<Boolean>()
    val hideEditorMusicBottomConfigEvent = NextLiveData<Boolean>()

    /**
     * The sound-effect counterpart: only EDITOR_SOUND_EFFECT panels close on a non-null value.
     */
    val hideEditorProSoundEffectListEvent = NextLiveData<Boolean>()



    companion object  {
        // Always asks the provider that EffectOneViewModelFactory builds for the given activity,
        // so callers passing the same activity request this class from the same provider.
        fun get(activity: FragmentActivity): EOBaseMusicViewModel {
            return EffectOneViewModelFactory.viewModelProvider(activity)
                .get(EOBaseMusicViewModel::class.java)
        }
    }
}
