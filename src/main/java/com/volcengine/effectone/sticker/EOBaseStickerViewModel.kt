/*
 * Keeps the sticker panel's state for one activity: the chosen sticker, its fold state and
 * selected index, the tab list and the default beauty data. Views get the shared instance through
 * get, which asks the factory's provider. selectItem feeds selectedItem, which getReportParam
 * reads to build the report action.
 */
package com.volcengine.effectone.sticker

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.volcengine.effectone.InnerEffectOneConfigList
import com.volcengine.effectone.base.ComposerNode
import com.volcengine.effectone.beauty.data.ComposerItem
import com.volcengine.effectone.sticker.data.EOBaseStickerItem
import com.volcengine.effectone.sticker.data.EOBaseStickerTabItem
import com.volcengine.effectone.sticker.data.EOBaseStickerUIConfig
import com.volcengine.effectone.viewmodel.BasePanelViewModel
import com.volcengine.effectone.viewmodel.EffectOneViewModelFactory

class EOBaseStickerViewModel(activity: FragmentActivity) :
    BasePanelViewModel<EOBaseStickerUIConfig>(activity) {
    /**
     * Null when no EOBaseStickerUIConfig is registered in the config map or the entry has another
     * type.
     */
    override val uiConfig: EOBaseStickerUIConfig? =
        InnerEffectOneConfigList.getConfigMap()[EOBaseStickerUIConfig::class.java] as? EOBaseStickerUIConfig

    val selectedItem: LiveData<EOBaseStickerItem>
        get() = _selectItem

    private val _selectItem = MutableLiveData<EOBaseStickerItem>()

    // <折叠的状态，选中的index>
    val selectedPos = MutableLiveData<Pair<Int, Int>>().also {
        // Posted asynchronously, so observers see the (-1, -1) start value only after the main
        // thread runs it.
        it.postValue(Pair(-1, -1))
    }

    val stickerTabList = mutableListOf<EOBaseStickerTabItem>()

    val defaultSelectSticker = MutableLiveData<Boolean>()

    val defaultBeautyData = mutableListOf<ComposerItem>()

    val applyDefaultBeauty = MutableLiveData<Boolean>()

    /**
     * Flattens every valid node of every item in the default beauty data, in list order.
     */
    fun getDefaultBeautyComposeNodes(): List<ComposerNode> {
        val nodeList = mutableListOf<ComposerNode>()
        defaultBeautyData.forEach { node ->
            node.items.forEach {
                nodeList.addAll(it.getValidNodes())
            }
        }
        return nodeList
    }

    override fun getReportParam(): Map<String, String> {
        return mutableMapOf<String, String>().also {
            // With nothing selected this yields the text sticker:null.
            it["action"] = "sticker:${selectedItem.value?.resource?.title}"
        }
    }


    fun selectItem(item: EOBaseStickerItem) {
        _selectItem.value = item
    }

    companion object {
        fun get(activity: FragmentActivity): EOBaseStickerViewModel {
            val vmProvider = EffectOneViewModelFactory.viewModelProvider(activity)
            return vmProvider.get(EOBaseStickerViewModel::class.java)
        }
    }
}
