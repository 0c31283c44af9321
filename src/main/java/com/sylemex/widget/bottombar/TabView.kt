/*
 * A FrameLayout that stacks an ImageView and a TextView at its centre, showing only one of them at
 * a time. Each property setter pushes its value to the matching child or background immediately.
 * itemType, select and deselect all recompute which child is visible through showFace. The
 * defaults are Icon and unselected, so a new tab shows its icon until configured.
 */
package com.sylemex.widget.bottombar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * One tab of ReadableBottomBar. A deselected tab shows the face its itemType names (icon or
 * text); the selected tab shows the other one, so an icon tab reads as its label when chosen.
 */
class TabView(context: Context) : FrameLayout(context) {

    private val iconView = ImageView(context)
    private val textView = TextView(context).apply { gravity = Gravity.CENTER }
    /**
     * Changed only by select and deselect. showFace reads it together with itemType.
     */
    private var tabSelected = false

    var text: String = ""
        set(value) {
            field = value
            textView.text = value
        }
    var itemType = ReadableBottomBar.ItemType.Icon
        set(value) {
            field = value
            showFace()
        }
    var iconDrawable: Drawable? = null
        set(value) {
            field = value
            iconView.setImageDrawable(value)
        }
    var iconColor = Color.BLACK
        set(value) {
            field = value
            // Tints the icon drawable with this colour, whatever colours the drawable carries.
            iconView.setColorFilter(value)
        }
    // In pixels, as read from the bar's dimension attribute.
    var textSize = 15.0f
        set(value) {
            field = value
            // The one-argument setTextSize would treat the value as sp and scale it again. The
            // explicit unit stops that.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }
    var textColor = Color.BLACK
        set(value) {
            field = value
            textView.setTextColor(value)
        }
    var tabColor = Color.WHITE
        set(value) {
            field = value
            // Fills the whole tab, behind both the icon and the text.
            setBackgroundColor(value)
        }

    init {
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Sets the initial visibility. Without this call, both children would start visible and
        // overlap.
        showFace()
    }

    fun select() {
        tabSelected = true
        showFace()
    }

    fun deselect() {
        tabSelected = false
        showFace()
    }

    private fun showFace() {
        // XOR of the two flags. A Text tab shows its text when deselected and its icon when
        // selected. An Icon tab shows its icon when deselected and its text when selected.
        val showText = (itemType == ReadableBottomBar.ItemType.Text) != tabSelected
        textView.visibility = if (showText) VISIBLE else GONE
        iconView.visibility = if (showText) GONE else VISIBLE
    }
}
