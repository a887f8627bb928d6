/*
 * Bottom sheet that offers three choices about album access: add more photos through a callback
 * supplied by the caller, open the system permission settings, or cancel. Every choice dismisses
 * the sheet.
 */
package com.volcengine.ck.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.volcano.publish.album.R
import com.volcengine.effectone.permission.PermissionUtil
import com.volcengine.effectone.ui.BaseBottomSheetDialogFragment

class LocalAlbumSettingPanel : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "LocalAlbumSettingPanel"
    }

    /**
     * Nullable, so a tap on the add-more-photos option with no callback set only dismisses the
     * sheet. The callback is held only in this field, so a fragment rebuilt by the system starts
     * without one.
     */
    private var morePhotosCallback: (() -> Unit)? = null

    override fun getFragmentTag(): String {
        // Falls back to TAG when the fragment was shown without a tag.
        return tag ?: TAG
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.album_import_setting_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.eo_album_auth_add_more_photos).setOnClickListener {
            // The callback runs before dismiss, while the sheet is still attached.
            morePhotosCallback?.invoke()
            dismiss()
        }
        view.findViewById<TextView>(R.id.eo_album_auth_go_to_set).setOnClickListener {
            PermissionUtil.openPermissionSettings(requireActivity())
            dismiss()
        }
        view.findViewById<TextView>(R.id.eo_album_cancel).setOnClickListener {
            dismiss()
        }
    }

    fun setMorePhotosCallback(callback: () -> Unit) {
        morePhotosCallback = callback
    }
}
