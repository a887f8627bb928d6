/*
 * Shows a horizontal beauty list in which adapter position 0 is a fixed "none" cell and every
 * later position p shows composerItems[p - 1]. Selection lives in the isSelected flags on the
 * items and on closeItem. selectedPosition mirrors those flags in adapter coordinates. A click
 * updates the flags first, then rebuilds every cell with notifyDataSetChanged, and bind reads the
 * flags back to pick a style. The number of title lines is worked out once, from the longest
 * title, so every cell uses the same text height.
 */
package com.volcengine.effectone.beauty

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.volcano.publish.album.R
import com.volcengine.effectone.EffectOneSdk
import com.volcengine.effectone.beauty.data.ComposerCloseItem
import com.volcengine.effectone.beauty.data.ComposerItem
import com.volcengine.effectone.image.ImageOption
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.utils.NoDoubleClickUtils
import com.volcengine.effectone.utils.SizeUtil
import com.volcengine.effectone.utils.inflate
import com.volcengine.effectone.widget.EOToaster

open class BeautyItemAdapter(
    private val composerItems: List<ComposerItem>,
    private var closeItem: ComposerCloseItem,
    private val itemClickListener: OnItemClickListener,
    private val showPoint: Boolean = true,
) :
    RecyclerView.Adapter<BeautyItemAdapter.ViewHolder>() {

    /**
     * Adapter coordinates: 0 means the close cell, -1 means nothing is selected, and otherwise the
     * value is the list index + 1.
     */
    var selectedPosition = -1
    private var lineWidth = SizeUtil.dp2px(62f)
    private var textSize = SizeUtil.dp2px(12f)
    private var maxLines = 2
    private var lines = 1

    /**
     * closeItem takes precedence; otherwise the first selected item is found, so a selected item
     * at index 2 gives selectedPosition 3.
     */
    init {
        when {
            closeItem.isSelected -> {
                selectedPosition = 0
            }

            else -> {
                val position = composerItems.indexOfFirst { it.isSelected }
                if (position != -1) {
                    selectedPosition = position + 1
                }
            }
        }
        computeMaxLines()
    }

    /**
     * Picks the title with the most characters, which is not always the widest one in pixels, and
     * measures it at 12dp. The width is divided by the 62dp line width, 1 is added and the result
     * is capped at 2. For example, with a 186px line width, a 100px title gives 0 + 1 = 1 line and
     * a 200px title gives 1 + 1 = 2. An empty list measures "" and gives 1 line.
     */
    private fun computeMaxLines() {
        val paint = TextPaint().apply {
            textSize = this@BeautyItemAdapter.textSize.toFloat()
            typeface = Typeface.DEFAULT
        }
        val lineCount =
            (paint.measureText(composerItems.maxByOrNull { it.title.length }?.title.orEmpty()) / lineWidth).toInt() + 1
        lines = if (lineCount > maxLines) maxLines else lineCount
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelectState() {
        // Callers (resetBeauty observers) run after the view model has reset the flags to their
        // defaults, so only the index is dropped and every cell is redrawn from those flags.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun getItemByPosition(position: Int): ComposerItem? {
        // Turns an adapter position into a list index. Position 0 maps to -1 and positions past
        // the end fall outside the list, and both return null.
        return composerItems.getOrNull(position - 1)
    }

    override fun getItemCount(): Int {
        // The extra 1 is the close cell at position 0.
        return composerItems.size + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            holder.bindCloseItem()
        } else {
            getItemByPosition(position)?.apply {
                holder.bind(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            parent.inflate(
                R.layout.eo_base_layout_beauty_item
            )
        )
    }

    /**
     * As an inner class it reads the adapter's closeItem, composerItems, lines and showPoint
     * directly, so any change to them shows up at the next bind.
     */
    @SuppressLint("NotifyDataSetChanged")
    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView = itemView.findViewById<ShapeableImageView>(
            R.id.eo_recorder_beauty_item_image
        )
        private val defaultScaleType = imageView.scaleType
        private val textView = itemView.findViewById<TextView>(
            R.id.eo_recorder_beauty_item_text
        )

        private val pointView = itemView.findViewById<ShapeableImageView>(
            R.id.eo_recorder_beauty_item_point
        )

        init {

            // The listener is attached once per holder, and the position is read when the click
            // happens, so a recycled holder acts on the row it currently shows.
            itemView.setOnClickListener {
                if (!NoDoubleClickUtils.isDoubleClick(it)) {
                    val position = absoluteAdapterPosition
                    when (position) {
                        0 -> {
                            // A second tap on an already selected close cell does nothing. Item
                            // flags are not cleared here; bind draws every item dimmed and
                            // unselected while closeItem is selected.
                            if (!closeItem.isSelected) {
                                closeItem.isSelected = true
                                selectedPosition = 0
                                itemClickListener.onCloseClick()
                                notifyDataSetChanged()
                            }
                        }

                        else -> {
                            getItemByPosition(position)?.apply {

                                // A disabled item only shows its disableToast; return@apply leaves
                                // the selection unchanged and the listener is not called.
                                if (!enable) {
                                    EOToaster.show(
                                        AppSingleton.instance,
                                        disableToast
                                    )
                                    return@apply
                                }
                                // Selection is exclusive: clicking position 3 sets only index 2 to
                                // selected.
                                composerItems.forEachIndexed { index, item ->
                                    item.isSelected = index == position - 1
                                }
                                closeItem.isSelected = false
                                selectedPosition = position
                                notifyDataSetChanged()
                                // The listener gets the adapter position, which is the list index
                                // + 1, not the list index.
                                itemClickListener.onItemClick(
                                    this,
                                    position
                                )
                            }

                        }
                    }
                }
            }
        }


        /**
         * 0.34 is the dimmed alpha that bind uses for disabled items and for all items while the
         * close cell is selected.
         */
        private fun setItemAlpha(alpha: Float) {
            imageView.alpha = alpha
            textView.alpha = alpha
            pointView.alpha = alpha
        }

        private fun applySelectedStyle() {
            imageView.strokeColor = ContextCompat.getColorStateList(
                AppSingleton.instance,
                R.color.Primary
            )
            textView.setTextColor(
                ContextCompat.getColor(
                    AppSingleton.instance,
                    R.color.Primary
                )
            )
            textView.typeface = Typeface.DEFAULT_BOLD
            pointView.setImageResource(R.color.Primary)
        }

        private fun applyUnselectedStyle() {
            imageView.strokeColor = null
            textView.setTextColor(
                ContextCompat.getColor(
                    AppSingleton.instance,
                    R.color.ConstTextInverse5
                )
            )
            pointView.setImageResource(R.color.ConstTextInverse1)
            textView.typeface = Typeface.DEFAULT
        }

        fun bind(item: ComposerItem) {
            if (item.resourceItem.icon.isNotEmpty()) {
                // Items whose nodes include "whiten" use the filter item size and a CENTER scale
                // type; other items use the custom item size.
                val iconSize: Float = if (item.composeNodeList.any { it.key == "whiten" }) {
                    imageView.scaleType = ImageView.ScaleType.CENTER
                    itemView.context.resources.getDimension(R.dimen.eo_editor_filter_item_size)
                } else {
                    imageView.scaleType = defaultScaleType
                    itemView.context.resources.getDimension(R.dimen.eo_editor_beauty_custom_item_size)
                }

                EffectOneSdk.imageLoader
                    .loadImageView(
                        imageView,
                        item.resourceItem,
                        ImageOption.Builder()
                            .width(iconSize.toInt())
                            .height(iconSize.toInt())
                            .build()
                    )
            }
            if (item.title.isNotEmpty()) {
                textView.text = item.title
                // The shared line count from computeMaxLines keeps all cells the same height.
                textView.setLines(lines)
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }

            // When the adapter-wide showPoint is false, the point is hidden whatever
            // item.showPoint() returns.
            if (showPoint) {
                setPointVisible(item.showPoint())
            } else {
                setPointVisible(false)
            }

            // Order of checks: a disabled item and any item shown while the close cell is selected
            // are both dimmed and unselected. An item that has children and is not a suit never
            // gets the selected style. Only after that does isSelected decide.
            if (item.enable) {
                if (closeItem.isSelected) {
                    applyUnselectedStyle()
                    setItemAlpha(0.34f)
                } else {
                    setItemAlpha(1.0f)
                    // Handle selected state
                    if (item.hasChild() && !item.isSuit) {
                        // 有子列表且未套装
                        applyUnselectedStyle()
                    } else if (item.isSelected) {
                        // 选中状态
                        applySelectedStyle()
                    } else {
                        // 未选中状态
                        applyUnselectedStyle()
                    }

                }
            } else {
                applyUnselectedStyle()
                setItemAlpha(0.34f)
            }
        }

        /**
         * Open so that subclasses can change how the close cell looks. Alpha is reset to 1 because
         * this holder may have been dimmed by bind on an earlier row.
         */
        open fun bindCloseItem() {
            textView.text = AppSingleton.instance.getString(R.string.eo_base_item_none)
            textView.visibility = View.VISIBLE
            imageView.scaleType = defaultScaleType
            imageView.setImageResource(R.drawable.eo_base_item_none)
            // applyUnselectedStyle below sets the stroke back to null, so this stroke only stays
            // when the close cell is selected.
            imageView.strokeColor = ContextCompat.getColorStateList(
                AppSingleton.instance,
                R.color.Primary
            )
            imageView.alpha = 1.0f
            textView.alpha = 1.0f
            pointView.alpha = 1.0f
            if (closeItem.isSelected) {
                // Selected style
                applySelectedStyle()

            } else {
                // Unselected style
                applyUnselectedStyle()
            }
            // The close cell never shows a point.
            pointView.visibility = View.INVISIBLE
        }


        /**
         * INVISIBLE instead of GONE keeps the point's space, so cells keep the same layout whether
         * or not a point is shown.
         */
        private fun setPointVisible(show: Boolean) {
            if (show) {
                pointView.visibility = View.VISIBLE
            } else {
                pointView.visibility = View.INVISIBLE
            }
        }
    }
}
