/*
 * A vertical bar that reads its tab entries and styling from styled attributes, then after each
 * size change rebuilds itself as an indicator strip above a horizontal row of equal-width tabs.
 * Tapping an unselected tab slides the indicator by animating its left margin, moves the selected
 * state to that tab and notifies the listener. pendingIndex ties these steps together: it starts
 * from the initial-index attribute and follows every selection. It also decides which tab is
 * marked selected and where the indicator starts whenever the bar is rebuilt.
 */
package com.sylemex.widget.bottombar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.Styleables
import app.ui.extensions.ViewVisibilityKt
import com.sylemex.R

class ReadableBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var width: Float = 0.0f
    private var height: Float = 0.0f
    private var itemWidth: Float = 0.0f
    private var itemHeight: Float = 0.0f
    private var selectedView: TabView? = null
    private var indicator: View? = null
    private val items: List<TabItem>
    /**
     * The setter copies each value into pendingIndex, so a rebuild after a resize reselects the
     * tab the user last chose rather than the initial one.
     */
    private var selectedIndex = 0
        set(value) {
            field = value
            pendingIndex = value
        }
    private var backgroundColor = Color.WHITE
    private var indicatorColor = Color.BLACK
    private var indicatorHeight = 10
    private var onItemSelectListener: ((Int) -> Unit)? = null
    private var animator: ValueAnimator? = null
    private var pendingIndex = 0


    init {
        // The 0..0 range is only a placeholder. animateIndicator sets the real endpoints before
        // each start, and every frame of the 300 ms run is passed to updateIndicatorPosition.
        animator = ValueAnimator.ofFloat(0.0f, 0.0f).apply {
            duration = 300
            addUpdateListener(::updateIndicatorPosition)
        }
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            Styleables.readableBottomBar, defStyleAttr, defStyleAttr
        )
        backgroundColor = attributes.getColor(R.styleable.ReadableBottomBar_rbb_backgroundColor, Color.WHITE)
        indicatorColor = attributes.getColor(R.styleable.ReadableBottomBar_rbb_indicatorColor, Color.BLACK)
        indicatorHeight =
            attributes.getDimensionPixelSize(R.styleable.ReadableBottomBar_rbb_indicatorHeight, 10)
        pendingIndex = attributes.getInt(R.styleable.ReadableBottomBar_rbb_initialIndex, 0)
        val textSize = attributes.getDimension(R.styleable.ReadableBottomBar_rbb_textSize, 15.0f)
        val selectedTextColor =
            attributes.getColor(R.styleable.ReadableBottomBar_rbb_selectedTextColor, Color.BLACK)
        val textColor =
            attributes.getColor(R.styleable.ReadableBottomBar_rbb_textColor, Color.BLACK)
        val tabType =
            ItemType.fromValue(attributes.getInt(R.styleable.ReadableBottomBar_rbb_tabType,
                ItemType.Icon.value
            )
            )
        val tabMenuId = attributes.getResourceId(R.styleable.ReadableBottomBar_rbb_tabs, 0)
        val tabItems = TabDataReader(context, tabMenuId).read()
        setBackgroundColor(backgroundColor)
        orientation = VERTICAL
        items = tabItems.map {
            TabItem(
                it.index,
                it.text,
                textSize,
                selectedTextColor,
                textColor,
                it.iconDrawable,
                tabType
            )
        }
        // All reads from the attribute array happen above this line, because the array must not be
        // used once it is recycled.
        attributes.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w.toFloat()
        height = h.toFloat()
        // For example, a width of 1080 px with 4 items gives 270 px per tab.
        itemWidth = width / items.size
        itemHeight = height
        // The rebuild runs on a later message-loop turn rather than inside this size callback.
        post { layoutTabs() }
    }

    fun setOnItemSelectListener(listener: (Int) -> Unit) {
        onItemSelectListener = listener
    }

    private fun animateIndicator(index: Int) {
        // Starting from the current margin lets a tap during a running animation continue from
        // where the strip is now. The start is 0 if there is no indicator yet.
        val startMargin = (indicator?.layoutParams as? LayoutParams)?.leftMargin?.toFloat() ?: 0.0f
        // With index 2 and itemWidth 270, the indicator slides to a left margin of 540.
        animator?.setFloatValues(startMargin, index * itemWidth)
        animator?.start()
    }

    private fun buildTabs() {
        val centerContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                this@ReadableBottomBar.width.toInt(),
                this@ReadableBottomBar.height.toInt()
            )
            orientation = HORIZONTAL
            tag = "TAG_CONTAINER"
        }
        items.forEach { item ->
            val v = TabView(context)
            // The indicator's height is subtracted so the strip and the tab row together fill the
            // bar: a bar 150 px tall with a 10 px indicator gives tabs 140 px tall.
            v.layoutParams = LayoutParams(itemWidth.toInt(), itemHeight.toInt() - indicatorHeight)
            v.text = item.text
            v.itemType = item.itemType
            v.iconDrawable = item.iconDrawable
            v.iconColor = item.iconColor
            v.textSize = item.textSize
            v.textColor = item.textColor
            v.tabColor = backgroundColor
            v.setOnClickListener {
                // A tap on the tab that is already selected is ignored, so there is no haptic
                // feedback, no animation and no listener call.
                if (it == selectedView) return@setOnClickListener
                ViewVisibilityKt.performHapticFeedback(it)
                selectTab(item.index, v)
            }
            centerContainer.addView(v)
            // The match uses the item's own index from the menu data, not its position in the
            // list.
            if (item.index == pendingIndex) {
                selectedView = v
                // Marking the tab selected waits until the tab's first global layout.
                v.viewTreeObserver.addOnGlobalLayoutListener(IndicatorLayoutListener(v))
            }
        }
        addView(centerContainer)
    }

    private fun addIndicator() {
        indicator = View(context).apply {
            layoutParams = LayoutParams(itemWidth.toInt(), indicatorHeight).apply {
                // The indicator is placed directly under the pending tab with no animation:
                // pendingIndex 1 with itemWidth 270 gives a left margin of 270.
                this.setMargins((pendingIndex * itemWidth).toInt(), 0, 0, 0)
            }
            setBackgroundColor(indicatorColor)
        }
        addView(indicator)
    }

    private fun updateIndicatorPosition(
        animator: ValueAnimator
    ) {
        val leftValue = animator.animatedValue as Float
        val layoutParams = indicator?.layoutParams as LayoutParams
        layoutParams.setMargins(
            leftValue.toInt(),
            layoutParams.topMargin,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        // Assigning the layout params again makes the view apply the new margin on every frame.
        indicator?.layoutParams = layoutParams
    }

    // Marks the initially selected tab once it has been laid out.
    private class IndicatorLayoutListener(
        private val tab: TabView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            tab.select()
            // The listener removes itself, so the tab is selected only on its first layout pass.
            tab.viewTreeObserver.removeGlobalOnLayoutListener(this)
        }
    }

    /**
     * The animation is started first, so it reads the indicator's old margin. Setting
     * selectedItemIndex also updates pendingIndex for later rebuilds, and the listener is called
     * last, after the tab views have changed state.
     */
    private fun selectTab(index: Int,v: TabView) {
        animateIndicator(index)
        selectedItemIndex=index
        selectedView?.deselect()
        selectedView = v
        selectedView?.select()
        onItemSelectListener?.invoke(index)
    }

    private fun layoutTabs() {
        // The indicator is added first, so in this vertical bar it sits above the tab row. Those of
        // an earlier size go first.
        removeAllViews();addIndicator();buildTabs()
    }

    enum class ItemType(val value: Int) {
        Text(0),
        Icon(1);
        companion object {
            /**
             * Any unknown value falls back to Icon, the same as the attribute's default.
             */
            fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: Icon
        }
    }

    /**
     * The setter only stores the index. It does not move the indicator or change the tab views
     * until the next rebuild uses pendingIndex.
     */
    var selectedItemIndex: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }
}
