/*
 * Bottom sheet with a rounded-corner frame: onCreateView inflates the frame and puts the
 * subclass's content layout inside its content_view, then onViewCreated runs initData, initView
 * and a page-show event in that order. The companion show reuses an existing fragment by tag so
 * repeated calls don't add duplicates.
 */
package com.volcengine.effectone.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.ImmersionBar
import com.volcano.publish.album.R
import com.volcengine.effectone.event.OneLiveDataBus
import com.volcengine.effectone.event.PageShowEvent

internal abstract class BaseCornerBottomDialogFragment : BaseBottomSheetDialogFragment() {

    protected lateinit var dialogHandle: View
    protected lateinit var root: View

    abstract fun initData()

    open fun initView(root: View) {
        setUpInnerViews(root)
    }

    fun onCloseBtnClick() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(roundCornerResId, container, false)
        dialogHandle = root.findViewById(R.id.dialog_handle_bar)
        // If the frame has no content_view, the frame is returned without the subclass content.
        val contentView = root.findViewById<ViewGroup>(R.id.content_view) ?: return root
        LayoutInflater.from(context).inflate(contentResId, contentView, true)
        return root
    }

    abstract val contentResId: Int

    open val roundCornerResId: Int
        get() = R.layout.one_base_layout_round_corner_bottom_sheet_dialog

    open fun onFragmentShow() {
        OneLiveDataBus.with<PageShowEvent>().postValue(PageShowEvent(getFragmentTag()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data comes first so initView can use it; the show event is posted last, once the view is
        // set up.
        initData()
        initView(view)
        onFragmentShow()
    }

    /**
     * sheet 自适应内部view，如有需要可以重写
     */
    open fun setUpInnerViews(root: View) {
        // Black status and navigation bars with light icons, applied by init.
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.Black)
            navigationBarColor(R.color.Black)
            statusBarDarkFont(false)
        }.init()
        dialogHandle.visibility = View.VISIBLE
    }

    companion object {
        fun show(
            fm: FragmentManager?,
            tag: String,
            newInstance: () -> BaseCornerBottomDialogFragment
        ) {
            if (fm == null) return
            // A fragment under this tag of another type casts to null, so a new dialog is created.
            var dialog = fm.findFragmentByTag(tag) as? BaseCornerBottomDialogFragment
            if (dialog == null) {
                dialog = newInstance()
            }
            // isAdded guards against showing the same instance twice.
            if (!dialog.isAdded) {
                dialog.show(fm, tag)
            }
        }
    }
}
