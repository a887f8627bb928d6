/*
 * A FrameLayout that shows a snapping, scrollable strip of selectable model labels over a small
 * indicator view, taking its look from XML attributes. The constructor loads attributes first,
 * then fixes the scroll direction and adds the lazily built indicator and list, so each lazy view
 * sees the configured values. Data arrives only through init, which wraps every item in a shared
 * style, builds the adapter and wires up click and scroll handling; setCurrentItem depends on init
 * having run. A selection comes from either the snapped centre view or an explicit index, goes
 * into the adapter and then into currentItem, and the listener fires only when the item actually
 * changes.
 */
package com.volcengine.effectone.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.volcano.publish.album.R
import com.volcengine.effectone.api.EOModelChangeLayoutListener
import com.volcengine.effectone.singleton.AppSingleton
import kotlin.math.roundToInt

class EOModelSelectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**------------可以配置的属性--------------**/
    // 布局方向
    var orientation: Int = 0

    // 每个item大小
    var itemSize: Float = 0f

    // 普通状态下的颜色
    @ColorInt
    var normalTextColor: Int = 0

    // 选中状态下的颜色
    @ColorInt
    var selectedTextColor: Int = 0

    // 字体大小
    var textSize: Float = 0f

    // 字体样式
    var textStyle: Int = 0

    // 底部指示器位置
    var pointGravity: Int = 0

    // 底部指示器宽高
    var pointWidth: Float = 0f
    /**
     * Both indicator sizes are pixel values read only when the indicator is first built in the
     * constructor, so later assignments do not resize it.
     */
    var pointHeight: Float = 0f

    // 底部指示器背景
    @DrawableRes
    var pointBackground: Int = 0

    // 当前选中的数据
    var currentItem: IEOModelItem? = null

    // 切换监听
    var modelChangeListener: EOModelChangeLayoutListener? = null

    /**------------可以配置的属性--------------**/

    // 是否是选择横向还是竖向
    private var vertical: Boolean = false

    /**
     * Built with this layout's own attrs and defStyleAttr, so attributes set on the layout in XML
     * also reach the list, which fills the frame.
     */
    private val recyclerView: RecyclerView by lazy {
        RecyclerView(context, attrs, defStyleAttr).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            overScrollMode = OVER_SCROLL_NEVER
        }
    }

    /**
     * Size, gravity and drawable are read on first access, which happens in the constructor after
     * loadAttributes has filled them in.
     */
    private val pointView: View by lazy {
        View(context).apply {
            layoutParams = LayoutParams(
                pointWidth.toInt(),
                pointHeight.toInt(),
            ).apply {
                gravity = pointGravity
            }
            background = ContextCompat.getDrawable(context, pointBackground)
        }
    }

    /**
     * The orientation is fixed on first access, which happens in init, after the constructor has
     * set vertical.
     */
    private val linearLayoutManager: HorizontalCenterLinearLayoutManager by lazy {
        HorizontalCenterLinearLayoutManager(
            context,
            if (vertical) LinearLayoutManager.VERTICAL else RecyclerView.HORIZONTAL
        )
    }

    private val linearSnapHelper: LinearSnapHelper by lazy {
        LinearSnapHelper()
    }

    /**
     * Set only by init, so calling setCurrentItem before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eoDurationSelectAdapter: EODurationSelectAdapter

    init {
        // Must run first, because vertical and both lazy views read the loaded values.
        loadAttributes(attrs, defStyleAttr)
        vertical = orientation == RecyclerView.VERTICAL
        // Added before the list, so the list draws on top of the indicator inside the frame.
        addView(pointView)
        addView(recyclerView)
    }

    /**
     * 加载配置
     */
    private fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.EOModelSelectLayout, defStyleAttr, 0
        )
        typedArray.apply {
            orientation = getInt(R.styleable.EOModelSelectLayout_android_orientation, 0)

            itemSize = getDimension(
                R.styleable.EOModelSelectLayout_itemSize,
                AppSingleton.instance.resources.getDimension(R.dimen.eo_base_model_select_item_width)
            )

            normalTextColor = getColor(
                R.styleable.EOModelSelectLayout_normal_textColor,
                ContextCompat.getColor(context, R.color.TextTertiary)
            )

            selectedTextColor = getColor(
                R.styleable.EOModelSelectLayout_select_textColor,
                ContextCompat.getColor(context, R.color.TextPrimary)
            )

            // The default is 13dp converted with the system display metrics and rounded to whole
            // pixels; at density 3 this gives 39px.
            textSize = getDimension(
                R.styleable.EOModelSelectLayout_android_textSize,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    13f,
                    Resources.getSystem().displayMetrics
                ).roundToInt().toFloat()
            )

            textStyle = getInt(R.styleable.EOModelSelectLayout_android_textStyle, 0)

            // With no gravity attribute the indicator sits at the bottom centre.
            pointGravity =
                getInt(R.styleable.EOModelSelectLayout_android_gravity, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

            // The default is 5dp rounded to pixels; at density 2.75 that is 13.75, rounded to
            // 14px.
            pointWidth = getDimension(
                R.styleable.EOModelSelectLayout_point_width,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    Resources.getSystem().displayMetrics
                ).roundToInt().toFloat()
            )

            pointHeight = getDimension(
                R.styleable.EOModelSelectLayout_point_height,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    Resources.getSystem().displayMetrics
                ).roundToInt().toFloat()
            )

            pointBackground = getResourceId(
                R.styleable.EOModelSelectLayout_point_background,
                R.drawable.one_base_model_select_bg
            )
        }
        // Called after every read, because the TypedArray must not be used once recycled.
        typedArray.recycle()
    }

    /**
     * 滚动到指定的Item
     */
    private fun scrollToItem(dataIndex: Int) {
        // Adapter positions run one ahead of data indices, so data index 0 scrolls to adapter
        // position 1.
        linearLayoutManager.smoothScrollToPosition(recyclerView, null, dataIndex+1)
    }

    /**
     * 初始化数据
     */
    fun init(data: List<IEOModelItem>) {
        // 各个模型数据
        val dataList = data.map {
            EOModelItem(
                item = it, selected = false,
                itemStyle = EOModelItemStyle(
                    itemViewSize = itemSize,
                    itemNormalTextColor = normalTextColor,
                    itemSelectTextColor = selectedTextColor,
                    itemTextSize = textSize,
                    itemTextStyle = textStyle,
                )
            )
        }

        // 初始化adapter
        eoDurationSelectAdapter = EODurationSelectAdapter(dataList, itemSize, vertical)

        // 配置recyclerview
        recyclerView.apply {
            adapter = eoDurationSelectAdapter
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
        }

        // 让当前item吸附在屏幕中心
        linearSnapHelper.attachToRecyclerView(recyclerView)

        // item点击
        eoDurationSelectAdapter.onItemClick = {
            // The value is shifted down here and back up in scrollToItem, so the list scrolls to
            // exactly the value passed in; for example 3 becomes 2 and then 3 again.
            scrollToItem(it - 1)
        }

        // recyclerview滑动监听
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a settled list is read, so positions passed during a fling never change the
                // selection.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取吸附在中心的view
                    val view = linearSnapHelper.findSnapView(linearLayoutManager) ?: return
                    // Turns the snapped adapter position back into a data index; for example
                    // adapter position 4 becomes data index 3.
                    val position = recyclerView.getChildAdapterPosition(view) - 1
                    eoDurationSelectAdapter.selectItem(position)
                    // 切换数据选中
                    val current = eoDurationSelectAdapter.getCurrentItem(position)
                    // Compared with equals, so snapping again onto the same item notifies nobody,
                    // and a null item is stored but not reported.
                    if (current != currentItem) {
                        currentItem = current
                        currentItem?.let {
                            modelChangeListener?.onModelChanged(it)
                        }
                    }
                }
            }
        })
    }

    /**
     * 设置当前选中的模式
     */
    fun setCurrentItem(dataIndex: Int) {
        // The smooth scroll is asynchronous, so the selection and notification below happen before
        // the list settles; once it is idle, the scroll listener finds the same item and does not
        // notify again.
        scrollToItem(dataIndex)
        eoDurationSelectAdapter.selectItem(dataIndex)
        val current = eoDurationSelectAdapter.getCurrentItem(dataIndex)
        if (current != currentItem) {
            currentItem = current
            currentItem?.let {
                modelChangeListener?.onModelChanged(it)
            }
        }
    }

    /**
     * 添加切换监听
     */
    fun setOnModelChangedListener(listener: EOModelChangeLayoutListener) {
        // Has the same effect as assigning modelChangeListener directly and replaces any earlier
        // listener.
        this.modelChangeListener = listener
    }
}
