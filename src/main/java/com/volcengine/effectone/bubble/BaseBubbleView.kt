/*
 * Base class for anchored popup bubble menus. A subclass supplies layout, usually built from
 * createParentLayout, createLineItem and createLineView. show lazily creates one
 * EOBubblePopupWindow, lets configBubbleView style it and attach layout, binds the click and
 * dismiss listeners, positions it from the given rectangle, point, angle and top margin, and shows
 * it over contentView. hide dismisses the window and drops the reference, so the next show builds
 * and configures a fresh window. bubbleCallback hears about each show and about each hide of a
 * visible bubble.
 */
package com.volcengine.effectone.bubble

import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.volcano.publish.album.R
import com.volcengine.effectone.utils.SizeUtil

/**
 * 气泡View基类
 */
abstract class BaseBubbleView(val contentView: View, var bubbleCallback: IBubbleCallback?) {
    /**
     * Taken from contentView, so every view built here uses its resources and theme.
     */
    val context: Context = contentView.context

    // 气泡
    var bubble: EOBubblePopupWindow? = null

    // 隐藏气泡时用于移除所有待处理消息
    private val handler: Handler = Handler()

    // 文字在一行的水平LinearLayout
    fun createLineItem(imgId: Int, textId: Int): LinearLayout {
        // Resolves the string resource and delegates to the String overload below.
        val text = context.getString(textId)
        return createLineItem(imgId, text)
    }

    // 创建分割线
    fun createLineView(): View {
        // A full-width divider 0.5dp tall, drawn in the line colour at 20% opacity.
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtil.dp2px(0.5f))
        val lineView = View(context)
        lineView.layoutParams = lp
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.eo_editor_sticker_bubble_line_color))
        lineView.alpha = 0.2f
        return lineView
    }

    /**
     * 创建父布局
     */
    fun createParentLayout(): LinearLayout {
        // A vertical column of rows, wrap-content both ways but never narrower than 104dp, the
        // same minimum as each row.
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        val parent = LinearLayout(context)
        parent.layoutParams = lp
        parent.orientation = LinearLayout.VERTICAL
        parent.minimumWidth = SizeUtil.dp2px(104f)
        parent.gravity = Gravity.CENTER_VERTICAL
        return parent
    }

    /**
     * Read each time a window is created, inside configBubbleView.
     */
    abstract val layout: View

    /**
     * Open so subclasses can restyle the window. An override that does not call super must attach
     * layout itself, because setBubbleView is the only place the content is set.
     */
    open fun configBubbleView(bubble: BubblePopupWindow) {
        bubble.setNeedOverShoot(true)
        bubble.setInAnimTime(ANIM_TIME)
        bubble.setAutoDismissDelayMillis(-1L)
        bubble.setBgColor(ContextCompat.getColor(context, R.color.eo_editor_sticker_bubble_bg_color))
        bubble.setNeedPath(true)
        bubble.setNeedPressFade(false)
        bubble.setBubbleView(layout)
        bubble.setAnimOffset(SizeUtil.dp2px(15f))
    }

    // hide menu
    @MainThread
    fun hide(delayMillis: Long = 0) {
        // Any positive delay selects the window's delayed dismissal, and zero or a negative value
        // dismisses at once. Both paths clear the bubble reference.
        if (delayMillis > 0) {
            dismissWithDelay()
        } else {
            dismissImmediately()
        }
    }

    @MainThread
    open fun show(
        activity: FragmentActivity,
        helpBoxRect: RectF,
        upX: Int,
        upY: Int,
        angle: Float,
        topMargin: Float,
    ) {
        // A window is created only when none exists, so repeated shows reuse it until hide clears
        // it.
        if (bubble == null) {
            bubble = EOBubblePopupWindow(activity, false)
            configBubbleView(bubble!!)
        }
        val bubbleWindow = bubble

        // Listeners are bound again on every show, including on a reused window.
        bindListeners(bubbleWindow!!)
        showBubbleAt(
            bubbleWindow,
            helpBoxRect,
            upX, upY, angle, topMargin
        )
        bubbleCallback?.onBubbleShown()
    }

    private fun dismissImmediately() {
        dismiss(true)
    }

    private fun dismissWithDelay() {
        dismiss(false)
    }

    private fun bindListeners(bubbleWindow: BubblePopupWindow) {
        bubbleWindow.setListener(SetBubbleListener())
        bubbleWindow.setOnDismissListener { onBubbleDismissed() }
    }

    private fun showBubbleAt(
        bubbleWindow: EOBubblePopupWindow,
        helpBoxRect: RectF,
        upX: Int,
        upY: Int,
        angle: Float,
        topMargin: Float = 0f,
    ) {
        val location = IntArray(2)
        contentView.getLocationOnScreen(location)
        // The window is measured, then given the target rectangle, the point (upX, upY), the angle
        // and the top margin, and then shown with contentView as the anchor.
        bubbleWindow.measureAtMost()
        bubbleWindow.setLocationParams(helpBoxRect, upX, upY, angle, topMargin)
        bubbleWindow.show(contentView)
    }

    private fun dismiss(directly: Boolean) {
        // 移除所有消息
        handler.removeCallbacksAndMessages(null)
        // onBubbleHidden fires only if the window was showing. The reference is cleared either
        // way.
        var showing = false
        if (bubble != null) {
            showing = bubble!!.isShowing
        }
        if (showing) {
            if (directly) {
                bubble?.dismissDirectly()
            } else {
                bubble?.dismissDelay()
            }
            bubbleCallback?.onBubbleHidden()
        }
        bubble = null
    }

    companion object {
        //气泡默认动画时长
        const val ANIM_TIME = 200L
        /**
         * Child positions of the icon and the text inside a row from createLineItem.
         */
        const val IMAGE_INDEX = 0
        const val TEXT_INDEX = 1

        private fun onBubbleDismissed() {

        }
    }

    /**
     * Builds a 44dp-high row at least 104dp wide, with the icon first and single-line bold 14dp
     * text second. Spacing is 12dp before the icon, 4dp between icon and text, and 12dp after, so
     * a 24dp icon with 60dp of text gives 112dp.
     */
    fun createLineItem(imgId: Int, text: String): LinearLayout {
        // 必须有文字文字大小、文字颜色、文字加粗、文字最小宽度
        val w = LinearLayout.LayoutParams.WRAP_CONTENT
        val h = SizeUtil.dp2px(44f)
        val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(w, h)
        val parent = LinearLayout(context)
        parent.layoutParams = lp
        parent.orientation = LinearLayout.HORIZONTAL
        parent.gravity = Gravity.CENTER_VERTICAL
        parent.minimumWidth = SizeUtil.dp2px(104f)
        val textView = TextView(context)
        textView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.eo_editor_sticker_bubble_text_color
            )
        )
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        textView.maxLines = 1
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.text = text
        val paint = textView.paint
        paint?.isFakeBoldText = true
        val textItemLp = LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT)
        textItemLp.leftMargin = SizeUtil.dp2px(4f)
        textItemLp.rightMargin = SizeUtil.dp2px(12f)
        // The start and end margins repeat the left and right values, so the spacing stays the
        // same whichever pair the layout applies.
        textItemLp.marginStart = SizeUtil.dp2px(4f)
        textItemLp.marginEnd = SizeUtil.dp2px(12f)
        textView.layoutParams = textItemLp
        val imageView = ImageView(context)
        imageView.setImageResource(imgId)
        val imageItemLp =
            LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT)
        imageItemLp.leftMargin = SizeUtil.dp2px(12f)
        imageItemLp.marginStart = SizeUtil.dp2px(12f)
        imageView.layoutParams = imageItemLp
        parent.addView(imageView, IMAGE_INDEX)
        parent.addView(textView, TEXT_INDEX)
        imageView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        return parent
    }

    /**
     * Given to the window on every show. Taps on the bubble body are ignored.
     */
    private class SetBubbleListener : BubbleLayoutController.OnClickBubbleListener {
        override fun clickBubble() {
            // 点击气泡本身不做处理
        }
    }
}
