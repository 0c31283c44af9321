/*
 * Builds a detached MenuBuilder, inflates the menu resource into it and maps each item to a
 * TabData holding the item's position, its title text and its icon. Indexes start at 0 and follow
 * menu order, so a tab's index is its item's position in the menu.
 */
package com.sylemex.widget.bottombar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MenuInflater
import androidx.appcompat.view.menu.MenuBuilder

/**
 * Reads ReadableBottomBar's tabs from a menu resource: each item's title and icon, in menu order.
 */
class TabDataReader(private val context: Context, private val menuId: Int) {

    fun read(): List<TabData> {
        // Without a menu resource the bar has no tabs.
        if (menuId == 0) return emptyList()
        // MenuInflater needs a Menu to fill, and MenuBuilder supplies one without an activity or
        // toolbar.
        val menu = MenuBuilder(context)
        MenuInflater(context).inflate(menuId, menu)
        return (0 until menu.size()).map { index ->
            val item = menu.getItem(index)
            // A missing title becomes "", while a missing icon stays null. With no title, the
            // tab's label is therefore empty.
            TabData(index, item.title?.toString() ?: "", item.icon)
        }
    }

    data class TabData(val index: Int, val text: String, val iconDrawable: Drawable?)
}
