package com.sylemex.widget.bottombar

import android.graphics.drawable.Drawable

/**
 * One tab of ReadableBottomBar: a menu item's index, title and icon with the bar's text and
 * colour attributes. textColor colours the label, iconColor the icon.
 */
data class TabItem(
    val index: Int,
    val text: String,
    val textSize: Float,
    val textColor: Int,
    val iconColor: Int,
    val iconDrawable: Drawable?,
    val itemType: ReadableBottomBar.ItemType
)
